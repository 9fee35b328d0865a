/*
 * Wraps one shared OkHttp client so that other code can send GET, form POST, multipart upload and
 * file download requests, with each result handed back on the Android main thread. Callers pass a
 * ResultCallback subclass. Its generic argument sets the Gson target type, and its hooks decide
 * whether a JSON reply counts as a server success. Requests go through deliveryRequest or a direct
 * enqueue. The worker-thread OkHttp callbacks then go to successResponse or failedResponse, which
 * post to mHandler. The static request fields and the cache flag on the single interceptor are
 * shared by every call and are overwritten by each new one.
 */
package com.norvinex.tc5.manager.net;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.widget.CacheUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpManager {

    /**
     * User-facing error texts that failedResponse picks from, based on the exception type; only
     * NET_FAILED_JSON_MSG is not Chinese.
     */
    public static final String NET_FAILED_MSG = "网络异常！";
    public static final String NET_FAILED_FILE_MSG = "文件不存在";
    public static final String NET_FAILED_JSON_MSG = "error";
    public static final String NET_FAILED_TIMEOUT_MSG = "连接超时";
    public static final String NET_FAILED_LINK_UNAVIlABLE_MSG = "无法连接";

    /**
     * Seconds, applied to both the connect and the read timeout of clientDefault.
     */
    private static final int TIMEOUT = 15;//超时时间
    /**
     * volatile so that the double-checked locking in getInstance never exposes a half-built
     * instance to another thread.
     */
    private static volatile OkHttpManager mInstance = null;//唯一实例
    private Gson mGson = new Gson();//声明Gson对象
    private OkHttpClient clientDefault;//OkHttpClient客户端请求
    private Handler mHandler;//主线程Handler
    /**
     * The only cache interceptor; doGet, doPost, download and upload set its enable flag before
     * each enqueue, so it holds whatever the latest call chose.
     */
    private CacheInterceptor cacheInterceptor = new CacheInterceptor(); //缓存的拦截器

    /**
     * Last built GET and POST requests; each do* call rebuilds and reassigns them before
     * enqueuing, and the enqueued call keeps the Request object it was given.
     */
    private static Request simpleGetReq, simplePostReq;

    /**
     * Private so that getInstance is the only way in, which keeps one client, and with it one
     * connection pool, for the whole app.
     */
    private OkHttpManager() {
        clientDefault = new OkHttpClient.Builder()
                .addInterceptor(cacheInterceptor)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // Bound to the main looper, so every Runnable posted here runs on the UI thread whatever
        // thread OkHttp called back on.
        mHandler = new Handler(Looper.getMainLooper());
    }

    private class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            StringBuilder sb = new StringBuilder();
            sb.append(request.url().toString());
            //如果是post
            if ("POST".equals(request.method())) {
                RequestBody body = request.body();
                if (body instanceof FormBody) {
                    sb.append("?");
                    FormBody fb = (FormBody) body;
                    for (int i = 0; i < fb.size(); i++) {
                        sb.append(fb.encodedName(i) + "=" + fb.encodedValue(i) + "&");
                    }
                    //删除最后一个&
                    sb.delete(sb.length() - 1, sb.length());
                }
            }
            LogManager.e("request:" + sb.toString());
            sb.setLength(0);
            return chain.proceed(chain.request());
        }
    }

    /**
     * The first check skips locking once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from building two managers.
     */
    public static OkHttpManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager();
                }
            }
        }
        return mInstance;
    }

    //回调成功调用
    private void successResponse(final Object object, final ResultCallback callback) {
        // Posting rather than calling directly means onSuccess always runs on the main thread,
        // even when this is called from an OkHttp worker thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //响应成功
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }
        });
    }

    //回调失败调用
    private void failedResponse(final Exception e, final ResultCallback callback) {
        //响应失败
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is silently ignored here, though the public entry points reject
                // null before getting this far.
                if (callback != null) {
                    // The code argument is the same string in every branch, so callers can only
                    // tell the failure kinds apart by msg or by the exception; e.g. a
                    // SocketTimeoutException arrives as the timeout text.
                    if(e instanceof JsonParseException){
                        callback.onError(NET_FAILED_JSON_MSG,"975",e);
                    }else if(e instanceof JSONException){
                        callback.onError(NET_FAILED_JSON_MSG,"975",e);
                    }else if(e instanceof ConnectException){
                        callback.onError(NET_FAILED_LINK_UNAVIlABLE_MSG,"975",e);
                    }else if(e instanceof SocketTimeoutException){
                        callback.onError(NET_FAILED_TIMEOUT_MSG,"975",e);
                    }else if(e instanceof FileNotFoundException){//文件找不到
                        callback.onError(NET_FAILED_FILE_MSG,"975",e);
                    }else if(e instanceof IllegalArgumentException){//参数异常
                        callback.onError("参数异常-"+e.getMessage(),"975",e);
                    }else {
                        callback.onError(NET_FAILED_MSG,"975",e);
                    }
                }
            }
        });
    }

    /**
     * Never touches the cache flag, so the interceptor keeps the setting left by the previous
     * call, while deliveryRequest is told not to use the cache.
     */
    public void doGet(String url, ResultCallback<? extends Object > callback) {
        if (callback == null) {
            throw new IllegalArgumentException("回调不能为空");
        }
        // The first call builds from scratch; later calls start from the previous GET via
        // newBuilder, and header() replaces rather than appends, so the fixed headers stay single.
        if(simpleGetReq == null){
            simpleGetReq = new Request.Builder()
                    .header("User-Agent", "com.gardetec.exam.bay")
                    .header("AppVersion", "3.7.0")
                    .get()
                    .url(url)
                    .build();
        }else {
            simpleGetReq = simpleGetReq.newBuilder()
                    .header("User-Agent", "com.gardetec.exam.bay")
                    .header("AppVersion", "3.7.0")
                    .get()
                    .url(url)
                    .build();
        }

        //请求
        deliveryRequest(simpleGetReq, false, callback);
    }
    public void doGet(String url, boolean cache, ResultCallback<? extends Object> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("回调不能为空");
        }
        if(simpleGetReq == null){
            simpleGetReq = new Request.Builder()
                    .header("User-Agent", "com.gardetec.exam.bay")
                    .header("AppVersion", "3.7.0")
                    .get()
                    .url(url)
                    .build();
        }else {
            simpleGetReq = simpleGetReq.newBuilder()
                    .header("User-Agent", "com.gardetec.exam.bay")
                    .header("AppVersion", "3.7.0")
                    .get()
                    .url(url)
                    .build();
        }
        // The flag is set after the request is built but before it is enqueued, so the interceptor
        // sees this call's choice unless another call changes it first.
        if (cache) {
            cacheInterceptor.setCacheEnable(true);
        } else {
            cacheInterceptor.setCacheEnable(false);
        }
        //请求
        deliveryRequest(simpleGetReq, cache, callback);
    }

    /**
     * Full form-POST variant: custom headers go in first with addHeader, then the two fixed
     * headers are set with header(), which overwrites any caller value of the same name.
     */
    public void doPost(String url, Map<String, String> params, Map<String, String> headers, boolean cache, ResultCallback<? extends Object> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("回调不能为空");
        }
        // Both arms of this check build a fresh request, so the previous simplePostReq has no
        // effect on the result; a null params map sends a zero-length body instead of a form.
        if (simplePostReq == null) {
            if (headers == null) {
                simplePostReq = new Request.Builder()
                        .header("User-Agent", "com.gardetec.exam.bay")
                        .header("AppVersion", "3.7.0")
                        .url(url)
                        .post(params == null ? buildEmptyBody() : buildBody(params,url))
                        .build();
            } else {
                // addHeader keeps duplicates, so a caller header is sent as many times as it is
                // added; the map gives each key once.
                Request.Builder t = new Request.Builder();
                for (String key : headers.keySet()) {
                    t.addHeader(key, headers.get(key));
                }
                simplePostReq = t.header("User-Agent", "com.gardetec.exam.bay")
                        .header("AppVersion", "3.7.0")
                        .url(url)
                        .post(params == null ? buildEmptyBody() : buildBody(params,url))
                        .build();
            }
        }else {
            if (headers == null) {
                simplePostReq = new Request.Builder()
                        .header("User-Agent", "com.gardetec.exam.bay")
                        .header("AppVersion", "3.7.0")
                        .url(url)
                        .post(params == null ? buildEmptyBody() : buildBody(params,url))
                        .build();
            } else {
                // A fresh builder is used, so headers from the previous request are not carried
                // over. header() replaces, so User-Agent and AppVersion stay single.
                Request.Builder t = new Request.Builder();
                for (String key : headers.keySet()) {
                    t.addHeader(key, headers.get(key));
                }
                simplePostReq = t.header("User-Agent", "com.gardetec.exam.bay")
                        .header("AppVersion", "3.7.0")
                        .url(url)
                        .post(params == null ? buildEmptyBody() : buildBody(params,url))
                        .build();
            }
        }
        if (cache) {
            cacheInterceptor.setCacheEnable(true);
        } else {
            cacheInterceptor.setCacheEnable(false);
        }
        //请求
        deliveryRequest(simplePostReq, cache, callback);
    }
    /**
     * params must be non-null and mutable because the defaults are written into the caller's own
     * map, which therefore still holds them after the call.
     */
    public void doPost(String url, Map<String, String> params, ResultCallback<? extends Object> callback) {
        // Only a missing or null entry is filled in, so a caller-supplied GlobalAppType or
        // localetoken is kept as is.
        if(params.get("GlobalAppType")==null){
            params.put("GlobalAppType","206");
        }
        if(params.get("localetoken")==null){
            // The token comes from the value CacheUtils stored under SAVE_LOCALTOKEN in the app
            // context.
            params.put("localetoken", CacheUtils.getString(BaseApplication.getAppContext(),"SAVE_LOCALTOKEN"));
        }
        doPost(url,params,null,false,callback);
    }
    /**
     * Same defaults as the three-argument overload, but passes the caller's cache flag through
     * instead of false.
     */
    public void doPost(String url, Map<String, String> params, boolean cache, ResultCallback<? extends Object> callback) {
        if(params.get("GlobalAppType")==null){
            params.put("GlobalAppType","206");
        }
        if(params.get("localetoken")==null){
            params.put("localetoken", CacheUtils.getString(BaseApplication.getAppContext(),"SAVE_LOCALTOKEN"));
        }
        doPost(url,params,null,cache,callback);
    }

    //构建RequestBody
    private RequestBody buildBody(Map<String, String> params,String url) {
        FormBody.Builder builder = new FormBody.Builder();
        // An empty map yields an empty form body rather than an error; key order follows the map's
        // own iteration order.
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                // Thrown synchronously on the caller's thread before anything is enqueued, so this
                // never reaches failedResponse; the message names the key and URL.
                if (value == null) {
                    throw new RuntimeException("请求参数异常：" + key + "对应的 value为空，请求链接为: "+url);
                }
                builder.add(key, value);
            }
        }
        return builder.build();
    }

    private RequestBody buildEmptyBody() {
        // Zero bytes with no media type, so the POST still carries a body, as OkHttp requires for
        // that method.
        return RequestBody.create(null, new byte[0]);
    }

    //发送请求
    private void deliveryRequest(Request request, boolean cache, ResultCallback callback) {
        //构建call对象
        Call call = clientDefault.newCall(request);
        if (callback == null) {
            throw new RuntimeException("callback can't be null");
        }
        // CacheCall wraps the real call and is given the callback's target type plus the cache
        // flag, so it can produce typed cached data through onLoadCahce.
        CacheCall cacheCall = new CacheCall(call);
        cacheCall.dataClassName(callback.mType)
                .useCache(cache);
        cacheCall.enqueue(new CacheCallback() {
            @Override
            public void onLoadCahce(Object data) {
                // Cached data is forwarded only when non-null; a network response may still follow
                // later and trigger a second onSuccess.
                if (data != null) {
                    successResponse(data, callback);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                failedResponse(e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads and closes the whole body; an IOException while reading lands
                    // in the catch at the end and is reported as a network failure.
                    String respString = response.body().string();
                    LogManager.e(respString);
                    // A reply that begins with an HTML tag is treated as if the server could not
                    // be reached, so the caller gets the connection-unavailable message.
                    if (respString.startsWith("<html>") || respString.startsWith("<HTML>")) {
                        failedResponse(new ConnectException(),callback);
                        return;
                    }
                    // With a String type argument the raw text is returned as is: no JSON check
                    // and no Gson parse.
                    if (callback.mType == String.class) {
                        successResponse(respString, callback);
                    } else {
                        // needVarifyResult defaults to true, so unless a subclass overrides it,
                        // the reply must parse as a JSONObject and pass isSuccess before Gson
                        // runs.
                        if (callback.needVarifyResult()) {
                            //若需要验证服务端返回数据的合法性，回调至主线程
                            try {
                                JSONObject obj = new JSONObject(respString);
                                // With the default isSuccess, a body whose CodeID is "0" is parsed
                                // into mType and delivered; any other CodeID goes to the error
                                // branch; a missing CodeID throws JSONException and goes to the
                                // catch below.
                                boolean isOk = callback.isSuccess(obj);
                                if (isOk) {
                                    Object responseObj = mGson.fromJson(respString, callback.mType);
                                    successResponse(responseObj, callback);
                                } else {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // This Runnable runs on the main thread; if
                                                // getServerCode or getServerFailedMessage throws,
                                                // the exception is only printed and the callback
                                                // gets neither onSuccess nor onError.
                                                String serverCode = callback.getServerCode(obj);
                                                // Server code "4" sends an explicit broadcast to the
                                                // app's multi-device-login receiver component and
                                                // then reports an empty message, so callers should
                                                // not show msg for this code.
                                                if("4".equals(serverCode)){
                                                    Context context = BaseApplication.getAppContext();
                                                    Intent intent = new Intent("com.norvinex.tc5.multidevice_login");
                                                    ComponentName component = new ComponentName("com.gardetec.exam.bay","com.norvinex.tc5.receiver.MultiDeviceLoginReceiver");
                                                    intent.setComponent(component);
                                                    context.sendBroadcast(intent);
                                                    callback.onError("",serverCode,new Exception("服务异常~"));
                                                }else {
                                                    callback.onError(callback.getServerFailedMessage(obj),serverCode,new Exception("服务异常~"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }catch (JSONException e){
                                // Covers a reply that is not a JSON object at all; it is reported
                                // through the JSON-error text.
                                e.printStackTrace();
                                failedResponse(e,callback);
                            }
                        } else {
                            // Verification turned off: the body goes straight to Gson, and a
                            // JsonParseException from a bad body is caught by the outer handler.
                            Object responseObj = mGson.fromJson(respString, callback.mType);
                            successResponse(responseObj, callback);
                        }
                    }
                }catch (JsonParseException e){
                    failedResponse(e,callback);
                } catch (IOException e) {
                    failedResponse(e,callback);
                }
            }
        });
    }

    /**
     * Streams the response into fileAbsolutePath and hands back the File; progress goes to
     * callback.onDownloadProgress through onDownloadProgress.
     */
    public void download(String url, final String fileAbsolutePath, final ResultCallback<File> callback) {
        // The download never uses the cache, and because the interceptor is shared this also
        // changes the flag for later requests.
        cacheInterceptor.setCacheEnable(false);
        final Request request = new Request.Builder().url(url).build();

        // newBuilder shares the pool and settings of clientDefault, including the shared cache
        // interceptor, while the added progress interceptor stays on the copy.
        final OkHttpClient.Builder builder = clientDefault.newBuilder();

        ProgressResponseBody.DownloadProgressListener progressListener = new ProgressResponseBody.DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                onDownloadProgress(bytesRead,contentLength,done,callback);
            }
        };

        //添加拦截器 更新进度
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The body is wrapped after proceed returns, so progress is counted as the app
                // reads the stream, not while the network receives it.
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), progressListener))
                        .build();
            }
        });
        // 进度拦截器只用于本次下载，不加到共享的客户端上
        OkHttpClient downloadClient = builder.build();

        downloadClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //回调请求失败
                failedResponse(e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // The check comes after the stream is opened, so the finally block still
                    // closes it for a non-2xx reply, which ends as an IOException failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // FileOutputStream creates or truncates the target; a missing parent directory
                    // raises FileNotFoundException, which is reported with the file-not-found
                    // text.
                    File file = new File(fileAbsolutePath);
                    fos = new FileOutputStream(file);
                    // Copies in 2048-byte chunks; read returns -1 only at the end of the stream,
                    // so a 5000-byte body takes three writes of 2048, 2048 and 904 bytes.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    // The stream is closed here before success is posted; the finally block closes
                    // it again, and its IOException, if any, is swallowed.
                    fos.flush();
                    fos.close();
                    //回调请求成功
                    successResponse(file, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                    //回调请求失败
                    failedResponse(e, callback);
                } finally {
                    // Runs on both the success and failure paths, with close errors ignored so
                    // they cannot trigger a second callback.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 上传
     *
     * @param url
     * @param uploadFilePath    传入的文件路径
     * @param formFieldName     form表单name属性
     * @param isImageType       上传的类型是否为图片
     * @param headers
     * @param callback
     */
    public void upload(String url,
                       String uploadFilePath,
                       String formFieldName,
                       boolean isImageType,
                       Map<String, String> headers,
                       ResultCallback<? extends Object> callback) {

        cacheInterceptor.setCacheEnable(false);

        if (callback == null) {
            throw new RuntimeException("回调不能为空");
        }
        // The existence check happens before any network work; a missing file is reported through
        // failedResponse with the file-not-found text, and nothing is sent.
        final File file = new File(uploadFilePath);
        if (!file.exists()) {
            failedResponse(new FileNotFoundException(),callback);
            return;
        }
        ProgressRequestBody.UploadProgressListener progressListener = new ProgressRequestBody.UploadProgressListener() {
            @Override
            public void onRequestProgress(long bytesWrite, long contentLength, boolean done) {
                //在这里拿到进度，回调主线程，暴露给用户
                onUploadProgress(bytesWrite, contentLength, done,callback);
            }
        };

        String originalFileName = getFileName(uploadFilePath);
        MediaType fileType = isImageType ? MediaType.parse("image/*") : MediaType.parse("application/octet-stream");
        RequestBody fileBody = RequestBody.create(fileType, file);
        // Wrapping the file body in ProgressRequestBody gives upload progress as bytes are written
        // to the socket; the part filename is the last path segment found by getFileName.
        MultipartBody body = new MultipartBody.Builder("-")
                .setType(MultipartBody.FORM)
                .addFormDataPart(formFieldName, originalFileName, new ProgressRequestBody(fileBody, progressListener))
                .build();

        clientDefault = clientDefault.newBuilder().build();

        // The upload request is built without the fixed headers that doPost and doGet set, and it
        // is stored in the same shared simplePostReq field.
        if(simplePostReq == null){
            if (headers == null) {
                simplePostReq = new Request.Builder()
                        .post(body)
                        .url(url).build();
            }else{
                Request.Builder b = new Request.Builder();
                for(String key :headers.keySet()){
                    b.addHeader(key, headers.get(key));
                }
                simplePostReq = b.post(body)
                        .url(url).build();
            }
        }else {
            if (headers == null) {
                simplePostReq = new Request.Builder()
                        .post(body)
                        .url(url).build();
            }else{
                Request.Builder b = simplePostReq.newBuilder();
                for(String key :headers.keySet()){
                    b.addHeader(key, headers.get(key));
                }
                simplePostReq = b.url(url).post(body).build();
            }
        }

        // Captured in a local so the enqueued call uses this exact request even if another call
        // reassigns simplePostReq.
        final Request request = simplePostReq;
        clientDefault.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failedResponse(e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String respString = response.body().string();
                    // Unlike deliveryRequest, there is no HTML check and no isSuccess check: the
                    // body is either returned as text or parsed straight into mType.
                    if (callback.mType == String.class) {
                        successResponse(respString, callback);
                    } else {
                        Object responseObj = mGson.fromJson(respString, callback.mType);
                        successResponse(responseObj, callback);
                    }
                } catch (JsonParseException e) {
                    failedResponse(e,callback);
                } catch (IOException e) {
                    failedResponse(e,callback);
                }
            }
        });
    }

    /**
     * Returns the text after the last platform separator, e.g. "/sdcard/a/b.jpg" gives "b.jpg";
     * with no separator lastIndexOf is -1, so start + 1 is 0 and the whole string is returned;
     * null or empty gives "".
     */
    public String getFileName(String pathandname) {
        if (TextUtils.isEmpty(pathandname)) return "";
        int start = pathandname.lastIndexOf(File.separator);
        return pathandname.substring(start + 1);
    }

    public void cancelRequest() {}

    //请求回调
    public static abstract class ResultCallback<T> {

        /**
         * Target type read once at construction from the subclass's generic argument; Gson parses
         * into it, and String.class switches off parsing.
         */
        Type mType;

        /**
         * getClass() is the concrete subclass, so an anonymous new ResultCallback<User>(){}
         * records User; creating the callback through a raw subclass throws at construction.
         */
        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass(), 0);
        }

        /**
         * Reads only the direct superclass, so the type argument has to be written on the class
         * that extends ResultCallback itself.
         */
        public static Type getSuperclassTypeParameter(Class<?> subclass, int typeErgotIndex) {
            Type type = subclass.getGenericSuperclass();
            // A Class here means the superclass was extended without a type argument, so there is
            // nothing to read and the constructor fails at once.
            if (type instanceof Class) {
                throw new RuntimeException("ResultCallback泛型缺少对象类型");
            }
            ParameterizedType ptype = (ParameterizedType) type;
            Type[] typeArgs = ptype.getActualTypeArguments();
            // Canonicalize turns a nested argument such as List<Item> into a Gson-usable Type, so
            // collection replies are parsed with their element type.
            return $Gson$Types.canonicalize(typeArgs[typeErgotIndex]);
        }

        public abstract void onSuccess(T response);

        public abstract void onError(String msg,String code, Exception e);

        public void onUploadProgress(long currentByte, long totalByte, boolean done){}
        public void onDownloadProgress(long currentByte, long totalByte, boolean done){}

        /**
         * Override to return false for endpoints whose replies lack the CodeID envelope, so the
         * body goes straight to Gson.
         */
        public boolean needVarifyResult(){
            return true;
        }

        public boolean isSuccess(JSONObject object) throws JSONException {
            if(object != null){
                // getString throws JSONException when CodeID is missing, which deliveryRequest
                // reports as a JSON error; the isEmpty test is implied by the equals check.
                String codeID = object.getString("CodeID");
                if(!TextUtils.isEmpty(codeID) && "0".equals(codeID)){
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }

        /**
         * Default server error text read from the "msg" field; throws JSONException if it is
         * absent, which the main-thread Runnable only prints.
         */
        public String getServerFailedMessage(JSONObject object) throws JSONException {
            return object.getString("msg");
        }

        /**
         * The same CodeID field isSuccess checks; deliveryRequest compares it to "4" to choose the
         * multi-device-login path.
         */
        public String getServerCode(JSONObject object) throws JSONException {
            return object.getString("CodeID");
        }
    }

    private void onDownloadProgress(final long progress,final long allLength,final boolean done, final ResultCallback callback){
        // Called directly when already on the main thread, otherwise posted, so the callback
        // always sees progress on the UI thread in the order it was reported.
        if(Looper.myLooper() == Looper.getMainLooper()){
            callback.onDownloadProgress(progress,allLength,done);
        }else{
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDownloadProgress(progress,allLength,done);
                }
            });
        }
    }

    /**
     * Always posts, even from the main thread, so each upload progress step reaches the callback
     * asynchronously through mHandler.
     */
    private void onUploadProgress(final long progress,final long allLength,final boolean done, final ResultCallback callback){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadProgress(progress,allLength,done);
            }
        });
    }
}
