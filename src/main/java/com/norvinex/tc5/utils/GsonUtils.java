package com.norvinex.tc5.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * Parses JSON into the class; null text gives null.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        // Malformed JSON throws JsonSyntaxException, a RuntimeException; VoiceInput catches this.
        return gson.fromJson(json, cls);
    }
}
