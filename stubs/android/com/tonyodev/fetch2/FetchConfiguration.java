/*
 * Stand-in for Fetch2's FetchConfiguration (Fetch2 is not served): how many downloads run at once
 * and how often progress is reported.
 */
package com.tonyodev.fetch2;

import android.content.Context;

public final class FetchConfiguration {
    final Context context;
    final int concurrentLimit;
    final long progressInterval;

    FetchConfiguration(Context context, int concurrentLimit, long progressInterval) {
        this.context = context;
        this.concurrentLimit = concurrentLimit;
        this.progressInterval = progressInterval;
    }

    public static final class Builder {
        private final Context context;
        private int concurrentLimit = 1;
        private long progressInterval = 2000;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            // Any limit below 1 becomes 1 in this stub, while Fetch2 keeps 0 and throws a
            // FetchException for a negative limit.
            this.concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setProgressReportingInterval(long millis) {
            this.progressInterval = millis;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context, concurrentLimit, progressInterval);
        }
    }
}
