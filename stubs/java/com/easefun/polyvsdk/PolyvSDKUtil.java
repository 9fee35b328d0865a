// Stand-in for the Polyv SDK utilities: a video's information is read from the replacement
// server (base URL from the system property bobo.1) at "polyv/videojson/<vid>", a JSON object
// {"title", "df_num", "duration", "filesize": [bytes per bitrate]} as in Polyv's videojson.
// See README.
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PolyvSDKUtil {

    /** Loads the information of the video vid; blocking, so call it off the main thread. */
    public static PolyvVideoVO loadVideoJSON2Video(String vid) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("bobo.1") + "polyv/videojson/" + vid).build();
        String body;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("video info of " + vid + ": HTTP " + response.code());
            }
            body = response.body().string();
        }
        JSONObject json = new JSONObject(body);
        JSONArray sizes = json.optJSONArray("filesize");
        long[] filesize = new long[sizes == null ? 0 : sizes.length()];
        for (int i = 0; i < filesize.length; i++) {
            filesize[i] = sizes.getLong(i);
        }
        return new PolyvVideoVO(vid, json.optString("title"), json.getInt("df_num"), json.optString("duration"), filesize);
    }

    /** The stack trace of e, cut to maxLines lines (all when maxLines < 0). */
    public static String getExceptionFullMessage(Throwable e, int maxLines) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        String[] lines = out.toString().split("\n");
        int n = maxLines < 0 ? lines.length : Math.min(maxLines, lines.length);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(lines[i]).append('\n');
        }
        return sb.toString();
    }
}
