// Stand-in for the Polyv SDK downloader listeners; see README.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {
    /** @param speed bytes per second over the last second */
    void onSpeed(int speed);
}
