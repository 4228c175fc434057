/*
 * Uploads a batch of files one after another as multipart POST requests through Retrofit, starting
 * each upload from the response callback of the one before. uploadFiles stores the batch settings
 * and resets the shared counters, then uploadNext moves uploadIndex forward and either starts
 * uploadSingleFile or hands the filled responses array to onFinish. While OkHttp writes a file,
 * PRRequestBody reads the same counters to report progress for that file and for the whole batch.
 * A transport failure reports onError and starts no further uploads.
 */
package com.app.aaochat.retrofit;

import com.app.aaochat.model.FileAttachmentModel;
import com.app.aaochat.utils.Constant;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public class FileUploader {
     
    /**
     * Position of the file now uploading, or -1 before the first one; uploadNext increments it
     * before use, and progress reports pass uploadIndex+1 as a 1-based file number.
     */
    public int uploadIndex = -1;
     
    private String uploadURL = "";
    private String filekey = "";
    private String file_id = "";
    private String user_id = ""; 
    private String auth_token = ""; 
     
    private File[] files;
    public FileUploaderCallback fileUploaderCallback;
    /**
     * Built when the uploader is constructed, so every batch on this instance shares one Retrofit
     * service.
     */
    private UploadInterface uploadInterface = ApiInterface.APIRest.createFileUpload().create(UploadInterface.class);
    /**
     * Has one slot per entry in files, at the same index; a slot stays null if the server did not
     * answer successfully.
     */
    private FileAttachmentModel responses[];
    /**
     * Sum of all file sizes in the batch; totalFileUploaded counts only files already finished,
     * not the bytes of the current one.
     */
    private long totalFileLength = 0;
    private long totalFileUploaded = 0;
  
    
    public interface  FileUploaderCallback {
        void onProgressUpdate(String fileId, int currentpercent, int totalpercent, int filenumber);
        void onError();
        void onFinish(FileAttachmentModel responses[]);
    }
 

    public void uploadFiles(String uploadURL, String filekey, File[] files, FileUploaderCallback fileUploaderCallback) {

    }


    /**
     * Overwrites the instance fields the running chain reads, then starts the chain; the call
     * returns before any upload completes.
     */
    public void uploadFiles(String uploadURL, String filekey, File[] files, FileUploaderCallback fileUploaderCallback, String auth_token, String file_id, String user_id) throws UnsupportedEncodingException {
        this.fileUploaderCallback = fileUploaderCallback;
        this.files = files;
        this.file_id=file_id;
        this.user_id=user_id;
        this.uploadURL = uploadURL;
        this.filekey = filekey;
        this.auth_token = auth_token;
        totalFileUploaded = 0;
        totalFileLength = 0;
        uploadIndex = -1;
        responses = new FileAttachmentModel[files.length];

        // Example: files of 1000 and 3000 bytes give totalFileLength 4000, the denominator for the
        // batch percentage.
        for (int a = 0; a < files.length; a++) {
            totalFileLength += files[a].length();
        }
        uploadNext();
    }

    /**
     * Called once to start and then from each response callback, so the uploads run strictly one
     * at a time.
     */
    private void uploadNext() throws UnsupportedEncodingException {
        if (files.length > 0) {
            //Not the first one
            if (uploadIndex != -1) {
                // Counts the file just finished, e.g. after a 1000-byte first file
                // totalFileUploaded becomes 1000 before index 1 starts.
                totalFileUploaded += files[uploadIndex].length();
            }
            uploadIndex++;
            if (uploadIndex < files.length) {
                uploadSingleFile(uploadIndex);
            }
            else{
                fileUploaderCallback.onFinish(responses);
            }

        }
        else{
            // An empty batch finishes at once with a zero-length responses array and no request.
            fileUploaderCallback.onFinish(responses);
        }
    }

    private void uploadSingleFile(final int index) throws UnsupportedEncodingException {
        PRRequestBody prRequestBody = new PRRequestBody(files[index]);
        Constant.Companion.showlog("***uploadSingleFile*****   fileUploader jsonElement  getName " + files[index].getName());
        // The name is URL-encoded as UTF-8 before it becomes the multipart filename, so "my
        // photo.jpg" is sent as "my+photo.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData(filekey, URLEncoder.encode(files[index].getName(), "utf-8"), prRequestBody);
        Call<JsonElement> call;
        // An empty token selects the part-only request; otherwise the token goes both in the
        // Authorization header and in the auth_key part.
        if(auth_token.isEmpty()){
           call = uploadInterface.uploadFile(uploadURL, part);
        }else {
            Constant.Companion.showlog("fileUploader file_id    " + file_id);
            Constant.Companion.showlog("fileUploader user_id    " +user_id);
            String display_name = files[index].getName();
            RequestBody fileIdBody = RequestBody.create(MediaType.parse("text/plain"), file_id);
            RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), user_id);
            RequestBody auth_keyBody = RequestBody.create(MediaType.parse("text/plain"), auth_token);
            RequestBody display_nameBody = RequestBody.create(MediaType.parse("text/plain"), display_name);
            call = uploadInterface.uploadFile(uploadURL, part, auth_token, fileIdBody, userIdBody, auth_keyBody, display_nameBody);
        }
        // Asynchronous; the next upload is only started from onResponse below.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if(response.isSuccessful()){
                    JsonElement jsonElement = response.body();
                    Constant.Companion.showlog("****Response*****  fileUploader jsonElement    " +  jsonElement.toString());
                    // The JSON body is mapped to FileAttachmentModel and stored at this file's
                    // index.
                    FileAttachmentModel responseModel = (FileAttachmentModel) Constant.Companion.jsonToPojo(jsonElement.toString(), FileAttachmentModel.class);
                    responses[index] = responseModel;
                }
                else{
                    responses[index] = null;
                }
               // Chaining continues even after an unsuccessful HTTP status, so one rejected file
               // does not stop the batch.
               try{
                uploadNext();
               }
               catch (UnsupportedEncodingException e){
                   e.printStackTrace();
                   Constant.Companion.showlog("Exception UnsupportedEncodingException fileUploader getMessage    " +  e.getMessage());
               } 
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // uploadNext is not called here, so the remaining files are not sent and onFinish
                // does not fire for this batch.
                fileUploaderCallback.onError();
            }
        });
    }
      
    public class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;
        private String file_id;
        public ProgressUpdater(String file_id,long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
            this.file_id = file_id;
        }

        @Override
        public void run() {
            // Example: 500 of a 1000-byte file with 1000 bytes already finished out of 4000 gives
            // currentpercent 50 and totalpercent 1500*100/4000 = 37.
            int currentpercent = (int)(mUploaded*100/mTotal);;
            int totalpercent = (int)((mUploaded + totalFileUploaded)*100/totalFileLength);
            fileUploaderCallback.onProgressUpdate(file_id,currentpercent,totalpercent, uploadIndex+1);
        }
    }

    public class PRRequestBody extends RequestBody {
        private static final int DEFAULT_BUFFER_SIZE = 2048;
        private File mFile;

        public PRRequestBody(final File file) {
            mFile = file;
        }

        @Override
        public MediaType contentType() {
            // Every file is declared as an image type, whatever its actual content.
            return MediaType.parse("image/*");
        }

        @Override
        public long contentLength() throws IOException {
            // Reporting the real size lets OkHttp send a fixed Content-Length.
            return mFile.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long fileLength = mFile.length();
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            FileInputStream in = new FileInputStream(mFile);
            long uploaded = 0;

            try {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Progress is reported before each chunk is written, so a 5000-byte file with
                    // a 2048-byte buffer reports 0, 40 and 81 percent and never 100 here.
                    int currentpercent = (int)(uploaded*100/fileLength);
                    int totalpercent = (int)((uploaded + totalFileUploaded)*100/totalFileLength);
                    fileUploaderCallback.onProgressUpdate(file_id, currentpercent, totalpercent, uploadIndex+1);
                    uploaded += read;
                    sink.write(buffer, 0, read);
                }
            } finally {
                // Closing in finally releases the file even when writing to the sink throws.
                in.close();
            }
        }
    }
     
    public interface UploadInterface {

        @Multipart
        @POST()
        Call<JsonElement> uploadFile(@Url String url, @Part MultipartBody.Part file);

        @Multipart
        @POST()
        Call<JsonElement> uploadFile(@Url String url, @Part MultipartBody.Part file, @Header("Authorization") String token, @Part("file_id") RequestBody fileIdBody, @Part("user_id") RequestBody userIdBody, @Part("auth_key") RequestBody auth_keyBody, @Part("display_name") RequestBody display_nameBody);
    }




}
