package com.norvinex.tc5.manager.net;

import okhttp3.Callback;

/**
 * The network callback plus the early delivery of a cached reply.
 */
public interface CacheCallback extends Callback {

    /**
     * The saved reply of the same request, already parsed; null when there is none to show.
     */
    void onLoadCahce(Object data);
}
