// Stand-in for the Polyv SDK downloader listeners; see README.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener {
    void onStart();
}
