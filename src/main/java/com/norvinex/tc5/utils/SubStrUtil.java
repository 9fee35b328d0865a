package com.norvinex.tc5.utils;

/**
 * Takes the file name out of a URL or path.
 */
public class SubStrUtil {
    private final String url;

    public SubStrUtil(String url) {
        this.url = url;
    }

    /**
     * The text after the last "/" and before any "?" or "#": "http://h/a/b.apk?x=1" -> "b.apk".
     */
    public String getFullName() {
        String name = url;
        // The query is cut before the fragment. With no "/" the whole text is returned; a trailing
        // "/" gives "".
        int cut = name.indexOf('?');
        if (cut >= 0) name = name.substring(0, cut);
        cut = name.indexOf('#');
        if (cut >= 0) name = name.substring(0, cut);
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
