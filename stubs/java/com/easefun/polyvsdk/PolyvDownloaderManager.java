// Stand-in for the Polyv SDK download manager: one PolyvDownloader per (vid, bitrate, fileType);
// at most setDownloadQueueCount downloads run at once, the others wait in order. See README.
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> downloaders = new HashMap<>();
    private static final LinkedList<PolyvDownloader> waiting = new LinkedList<>();
    private static int queueCount = 1;
    private static int running;

    private static String key(String vid, int bitrate, int fileType) {
        return vid + "_" + bitrate + "_" + fileType;
    }

    public static synchronized void setDownloadQueueCount(int count) {
        queueCount = Math.max(1, count);
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate, int fileType) {
        String key = key(vid, bitrate, fileType);
        PolyvDownloader downloader = downloaders.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
            downloaders.put(key, downloader);
        }
        return downloader;
    }

    public static synchronized boolean isWaitingDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = downloaders.get(key(vid, bitrate, fileType));
        return downloader != null && waiting.contains(downloader);
    }

    /** Stops the download and forgets its downloader, which is returned (e.g. to deleteVideo()). */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = getPolyvDownloader(vid, bitrate, fileType);
        downloader.stop();
        downloaders.remove(key(vid, bitrate, fileType));
        return downloader;
    }

    static synchronized void start(PolyvDownloader downloader) {
        if (downloader.isDownloading() || waiting.contains(downloader)) {
            return;
        }
        if (running < queueCount) {
            running++;
            downloader.launch();
        } else {
            waiting.add(downloader);
        }
    }

    static synchronized void stop(PolyvDownloader downloader) {
        if (!waiting.remove(downloader) && downloader.cancel()) {
            next();
        }
    }

    /** Called once when a running download ends by itself (success or failure). */
    static synchronized void finished() {
        next();
    }

    private static void next() {
        running--;
        PolyvDownloader downloader = waiting.poll();
        if (downloader != null) {
            running++;
            downloader.launch();
        }
    }
}
