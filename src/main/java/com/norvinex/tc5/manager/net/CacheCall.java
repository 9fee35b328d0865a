package com.norvinex.tc5.manager.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * An OkHttp call that, with caching on, first hands over the reply saved for the same request
 * (see CacheInterceptor) and then makes the network call as usual.
 */
public class CacheCall {
    private final Call call;
    private Type dataType;
    private boolean useCache;

    public CacheCall(Call call) {
        this.call = call;
    }

    /**
     * The type a cached reply is parsed into.
     */
    public CacheCall dataClassName(Type type) {
        this.dataType = type;
        return this;
    }

    public CacheCall useCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    /**
     * The cached reply is handed over synchronously on the calling thread, before the request is
     * queued, so it always comes before any network callback.
     */
    public void enqueue(CacheCallback callback) {
        if (useCache) {
            // This is called even with null, when nothing usable is saved.
            callback.onLoadCahce(readCache());
        }
        call.enqueue(callback);
    }

    /**
     * The saved reply parsed into the data type: the raw text for String, otherwise only a
     * success reply (CodeID "0"). Null when there is nothing usable.
     */
    private Object readCache() {
        String body = CacheInterceptor.load(call.request());
        if (body == null) {
            return null;
        }
        if (dataType == String.class) {
            return body;
        }
        try {
            // A reply whose CodeID is missing or not "0" is not shown. Text that is not JSON ends
            // up as null in the catch.
            if (!"0".equals(new JSONObject(body).optString("CodeID"))) {
                return null;
            }
            return new Gson().fromJson(body, dataType);
        } catch (JSONException | JsonParseException e) {
            return null;
        }
    }
}
