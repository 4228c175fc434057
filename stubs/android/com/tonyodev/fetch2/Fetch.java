/*
 * Stand-in for Fetch2's Fetch (Fetch2 is not served): downloads each enqueued Request over HTTP with
 * OkHttp into its file, on a pool of configuration.concurrentLimit threads, and reports added,
 * queued, started, progress, completed, error and cancelled to the listeners on the main thread.
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class Fetch {
    private final FetchConfiguration configuration;
    private final ExecutorService executor;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, Future<?>> active = new ConcurrentHashMap<>();
    /**
     * Downloads live only in these in-memory maps, unlike Fetch2, which keeps them in a database
     * that outlives the process.
     */
    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();

    private Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        this.executor = Executors.newFixedThreadPool(configuration.concurrentLimit);
    }

    public static final class Impl {
        private static FetchConfiguration defaultConfiguration;
        private static Fetch defaultInstance;

        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }

        public static synchronized void setDefaultInstanceConfiguration(FetchConfiguration configuration) {
            defaultConfiguration = configuration;
        }

        public static synchronized Fetch getDefaultInstance() {
            if (defaultInstance == null) {
                if (defaultConfiguration == null) throw new IllegalStateException("No default FetchConfiguration set");
                defaultInstance = new Fetch(defaultConfiguration);
            }
            return defaultInstance;
        }
    }

    public Fetch addListener(FetchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        int id = request.getId();
        if (active.containsKey(id)) {
            if (func2 != null) main.post(() -> func2.call(Error.REQUEST_WITH_FILE_PATH_ALREADY_EXIST));
            return this;
        }
        Download download = new Download(request);
        downloads.put(id, download);
        dispatch(l -> l.onAdded(download));
        dispatch(l -> l.onQueued(download, false));
        if (func != null) main.post(() -> func.call(request));
        active.put(id, executor.submit(() -> run(download)));
        return this;
    }

    /** Stops a running download; its partial file is kept. */
    public Fetch cancel(int id) {
        Future<?> future = active.remove(id);
        Download download = downloads.get(id);
        if (future != null && download != null) {
            future.cancel(true);
            dispatch(l -> l.onCancelled(download));
        }
        return this;
    }

    private void run(Download download) {
        int id = download.getId();
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(download.getUrl()).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                fail(download, response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL,
                        new IOException("HTTP " + response.code()));
                return;
            }
            download.total = response.body().contentLength();
            dispatch(l -> l.onStarted(download, new ArrayList<>(), 1));
            File file = new File(download.getFile());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                fail(download, Error.FILE_NOT_CREATED, new IOException("Cannot create " + parent));
                return;
            }
            long start = System.currentTimeMillis();
            long lastReport = start;
            // The file is always opened from its start and overwritten, unlike Fetch2, which can
            // continue a partly written file.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) return;
                    out.write(buffer, 0, n);
                    download.downloaded += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= configuration.progressInterval) {
                        lastReport = now;
                        long perSecond = download.downloaded * 1000 / Math.max(1, now - start);
                        long eta = download.total > 0 && perSecond > 0
                                ? (download.total - download.downloaded) * 1000 / perSecond : -1;
                        dispatch(l -> l.onProgress(download, eta, perSecond));
                    }
                }
            }
            if (download.total < 0) download.total = download.downloaded;
            active.remove(id);
            dispatch(l -> l.onCompleted(download));
        } catch (IOException e) {
            if (!Thread.currentThread().isInterrupted()) {
                // Every IOException is reported here as CONNECTION_TIMED_OUT, while Fetch2 chooses
                // the Error from the failure it gets.
                fail(download, Error.CONNECTION_TIMED_OUT, e);
            }
        }
    }

    private void fail(Download download, Error error, Throwable throwable) {
        active.remove(download.getId());
        download.error = error;
        dispatch(l -> l.onError(download, error, throwable));
    }

    private interface Event {
        void send(FetchListener listener);
    }

    private void dispatch(Event event) {
        main.post(() -> {
            for (FetchListener listener : new ArrayList<>(listeners)) event.send(listener);
        });
    }
}
