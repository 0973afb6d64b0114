/*
 * Sends HTTP requests asynchronously through one shared OkHttpClient and hands the outcome to a
 * ResultCallback. GET, form POST, upload and download all build a Request and pass it to enqueue.
 * Its callbacks run on an OkHttp worker thread, turn non-2xx replies into errors, and, for
 * downloads, stream the body to a file. sendSuccess and sendFailure then post the callback to the
 * main looper. The upload and download delegates are single static instances.
 */
package com.jalvevex.pilot_education.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * OkHttp 异步请求. Every callback runs on the main thread. A network failure or a reply outside
 * 2xx goes to onError; otherwise onResponse gets the body as text (a download gets the saved
 * file's path).
 */
public class OkHttpClientManager {

    /**
     * One client serves all calls, so they share its connection pool and settings.
     */
    private static final OkHttpClient mOkHttpClient = new OkHttpClient();
    private static final UploadDelegate mUploadDelegate = new UploadDelegate();
    private static final DownloadDelegate mDownloadDelegate = new DownloadDelegate();

    /**
     * GET, 返回内容文本.
     */
    public static void getAsyn(String url, ResultCallback<String> callback) {
        Request request = new Request.Builder().url(url).build();
        enqueue(request, callback, null);
    }

    /**
     * 表单 POST. A null value is sent as "".
     */
    public static void postAsyn(String url, Map<String, String> params, ResultCallback<String> callback) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Parameters are added in the map's iteration order.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        enqueue(request, callback, null);
    }

    public static UploadDelegate getUploadDelegate() {
        return mUploadDelegate;
    }

    public static DownloadDelegate getDownloadDelegate() {
        return mDownloadDelegate;
    }

    /**
     * With destFileDir null the body text is delivered; otherwise the body is saved there and
     * the file's path is delivered.
     */
    private static void enqueue(Request request, final ResultCallback<String> callback, final String destFileDir) {
        // Both methods below run on an OkHttp worker thread, not the caller's, so results go
        // through sendSuccess and sendFailure.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailure(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The unread body is closed to free the connection before the status
                        // becomes an error. A 404, for example, reaches onError as IOException
                        // "HTTP 404".
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // string() reads the whole body into memory. Downloads instead stream to disk
                    // and deliver only the path.
                    String result = destFileDir == null ? response.body().string()
                            : saveFile(response, destFileDir).getAbsolutePath();
                    sendSuccess(result, callback);
                } catch (IOException e) {
                    // Read and save failures land here too, so they reach onError like network
                    // failures.
                    sendFailure(response.request(), e, callback);
                }
            }
        });
    }

    private static void sendFailure(final Request request, final Exception e, final ResultCallback<String> callback) {
        // A Handler on the main looper runs the callback on the UI thread, whatever thread calls
        // this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    private static void sendSuccess(final String result, final ResultCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    private static File saveFile(Response response, String destFileDir) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            response.body().close();
            throw new IOException("cannot create " + destFileDir);
        }
        // The name is the URL's last path segment, so .../files/a.pdf gives a.pdf. A URL ending in
        // "/" yields an empty segment and falls back to download_ plus the current time in
        // milliseconds. A file with the same name is overwritten.
        List<String> segments = response.request().httpUrl().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if (name.isEmpty()) {
            name = "download_" + System.currentTimeMillis();
        }
        File file = new File(dir, name);
        InputStream in = response.body().byteStream();
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            // Copies in 4096-byte chunks, so a large file never sits whole in memory.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    /**
     * 上传: multipart POST of one file plus form fields.
     */
    public static class UploadDelegate {

        public void postAsyn(String url, String fileKey, File file, Param[] params,
                             ResultCallback<String> callback, Object tag) {
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            if (params != null) {
                for (Param param : params) {
                    // Fields are added before the file part, in array order.
                    builder.addFormDataPart(param.key, param.value == null ? "" : param.value);
                }
            }
            String fileName = file.getName();
            // The type is guessed from the file extension; for example, photo.png gives image/png.
            // An unknown extension falls back to application/octet-stream.
            String contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
            if (contentType == null) {
                contentType = "application/octet-stream";
            }
            builder.addFormDataPart(fileKey, fileName, RequestBody.create(MediaType.parse(contentType), file));
            // The caller's tag is attached only here and in downloads. GET and form POST requests
            // carry none.
            Request request = new Request.Builder().url(url).post(builder.build()).tag(tag).build();
            enqueue(request, callback, null);
        }
    }

    /**
     * 下载: saves the reply into destFileDir under the URL's last path segment and hands back
     * the file's path.
     */
    public static class DownloadDelegate {

        public void downloadAsyn(String url, String destFileDir, ResultCallback<String> callback, Object tag) {
            Request request = new Request.Builder().url(url).tag(tag).build();
            enqueue(request, callback, destFileDir);
        }
    }

    public static class Param {
        /**
         * Package-private and read directly by UploadDelegate. A null value is sent as "".
         */
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * enqueue always delivers a String, so this class only ever takes ResultCallback<String>.
     */
    public static abstract class ResultCallback<T> {

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
