/*
 * Uploads files and form fields as one multipart/form-data POST on a new background thread per
 * call, reporting through an optional listener that is called on that same thread. The public
 * upload methods only build an ordered map from form key to files and hand it to upload, which
 * adds the fields, checks and adds each file, sends the request with the shared OkHttpClient and
 * records how long it took. Every outcome ends in done, which wraps plain failure text in a
 * {"code","msg"} JSON object before calling onUploadDone.
 */
package com.ixdarix.doctorend.util;

import com.common.http.ApiService;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单方式（multipart/form-data）上传文件和参数。
 * 在子线程中上传，监听器也在子线程中回调：onUploadDone 的 message 是服务器返回的 json，
 * 失败时是同样格式的 {"code":..,"msg":".."}。
 */
public class UploadUtil {
    public static final int UPLOAD_SUCCESS_CODE = 1; // 上传成功
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2; // 文件不存在
    public static final int UPLOAD_SERVER_ERROR_CODE = 3; // 服务器出错或网络异常
    /**
     * Every file part is sent as a generic binary stream, whatever its real content.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    /**
     * One client for all instances, so connections are reused and the same timeouts apply to every
     * upload.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Static, so it holds the time of whichever upload wrote it last across all instances, in
     * whole seconds; concurrent uploads overwrite each other.
     */
    private static int requestTime = 0; // 请求耗时（秒）
    // 有的调用方在 uploadFile 之后才设置监听器，子线程回调时再读取
    private volatile OnUploadProcessListener onUploadProcessListener;

    /**
     * All callbacks run on the upload thread, so an implementer that touches views must post that
     * work to the main thread.
     */
    public interface OnUploadProcessListener {
        /**
         * 上传结束
         *
         * @param responseCode UPLOAD_SUCCESS_CODE 等
         * @param message      服务器返回的 json
         */
        void onUploadDone(int responseCode, String message);

        /**
         * 已上传的大小
         */
        void onUploadProcess(int uploadSize);

        /**
         * 要上传的总大小
         */
        void initUpload(int fileSize);
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    /**
     * Whole seconds of the latest upload by any instance; 0 before any has finished and also for
     * uploads shorter than one second.
     */
    public static int getRequestTime() {
        return requestTime;
    }

    public void uploadFile(String filePath, String fileKey, String requestURL, Map<String, String> param) {
        uploadFile(new File(filePath), fileKey, requestURL, param);
    }

    /**
     * A null file still reaches upload and is reported there as missing, through onUploadDone with
     * UPLOAD_FILE_NOT_EXISTS_CODE.
     */
    public void uploadFile(File file, String fileKey, String requestURL, Map<String, String> param) {
        Map<String, List<File>> files = new LinkedHashMap<>();
        files.put(fileKey, Collections.singletonList(file));
        upload(files, requestURL, param);
    }

    /**
     * 多个文件，同一个 key（如 pic[]）
     */
    public void uploadFileMore(List<File> fileList, String fileKey, String requestURL, Map<String, String> param) {
        // The same key is repeated for each file part in list order; an empty list sends only the
        // form fields, with initUpload(0).
        Map<String, List<File>> files = new LinkedHashMap<>();
        files.put(fileKey, fileList);
        upload(files, requestURL, param);
    }

    /**
     * 三组文件路径，各自一个 key
     */
    public void uploadFileMoreMultikey(String fileKey1, List<String> paths1, String fileKey2, List<String> paths2,
                                       String fileKey3, List<String> paths3, String requestURL, Map<String, String> param) {
        // A null path list throws NullPointerException in toFiles here, before any thread starts;
        // if two keys are equal, the later list replaces the earlier one at the first key's
        // position.
        Map<String, List<File>> files = new LinkedHashMap<>();
        files.put(fileKey1, toFiles(paths1));
        files.put(fileKey2, toFiles(paths2));
        files.put(fileKey3, toFiles(paths3));
        upload(files, requestURL, param);
    }

    /**
     * Existence is not checked here; upload rejects missing paths later on its own thread.
     */
    private static List<File> toFiles(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) files.add(new File(path));
        return files;
    }

    private void upload(final Map<String, List<File>> files, final String requestURL, final Map<String, String> param) {
        // Everything below runs on a fresh thread, so the public methods return at once and
        // results come only through the listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // A null map means no form fields; null values are sent as empty strings rather
                // than skipped.
                if (param != null) {
                    for (Map.Entry<String, String> entry : param.entrySet()) {
                        builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                    }
                }
                long total = 0;
                for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                    for (File file : entry.getValue()) {
                        // The first missing path or directory aborts the whole upload before any
                        // network call, so initUpload is never called and the parts already added
                        // are discarded.
                        if (file == null || !file.isFile()) {
                            done(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
                            return;
                        }
                        builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
                        // total is the sum of file lengths in bytes, e.g. files of 204800 and
                        // 307200 bytes give 512000.
                        total += file.length();
                    }
                }
                // The listener field is read into a local before each use so a listener set or
                // cleared by another thread can't change between the null check and the call.
                OnUploadProcessListener listener = onUploadProcessListener;
                if (listener != null) listener.initUpload((int) total);
                // requestTime is taken right after execute returns, before the body is read, so it
                // covers connecting, sending and waiting for the response headers.
                long start = System.currentTimeMillis();
                Request request = new Request.Builder().url(ApiService.url(requestURL)).post(builder.build()).build();
                // try-with-resources closes the response and its body on the success, error and
                // exception paths.
                try (Response response = client.newCall(request).execute()) {
                    requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
                    String body = response.body() == null ? "" : response.body().string();
                    // Success is any 2xx status; progress is not tracked while sending, so
                    // onUploadProcess fires once, with the full total, just before onUploadDone.
                    if (response.isSuccessful()) {
                        listener = onUploadProcessListener;
                        if (listener != null) listener.onUploadProcess((int) total);
                        done(UPLOAD_SUCCESS_CODE, body);
                    } else {
                        // A server error body that starts with { is passed through; otherwise only
                        // the status is kept, e.g. a 502 with an HTML page becomes 上传失败：code=502,
                        // which done then wraps as JSON.
                        done(UPLOAD_SERVER_ERROR_CODE, body.startsWith("{") ? body : "上传失败：code=" + response.code());
                    }
                } catch (IOException e) {
                    requestTime = (int) ((System.currentTimeMillis() - start) / 1000);
                    done(UPLOAD_SERVER_ERROR_CODE, "上传失败：" + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 失败时把说明包成和服务器相同格式的 json，调用方统一按 json 解析
     */
    private void done(int responseCode, String message) {
        // Success bodies pass unchanged even if not JSON, and failure text already starting with {
        // is kept as is; otherwise done(2, "文件不存在") yields {"code":2,"msg":"文件不存在"}.
        if (responseCode != UPLOAD_SUCCESS_CODE && !message.startsWith("{")) {
            JsonObject json = new JsonObject();
            json.addProperty("code", responseCode);
            json.addProperty("msg", message);
            message = json.toString();
        }
        OnUploadProcessListener listener = onUploadProcessListener;
        // Without a listener the result is dropped.
        if (listener != null) listener.onUploadDone(responseCode, message);
    }
}
