// Stand-in for CameraKit (com.wonderkiln.camerakit): a recorded video file; see README.
package com.wonderkiln.camerakit;

import java.io.File;

public class CameraKitVideo extends CameraKitEvent {
    private final File videoFile;

    public CameraKitVideo(File videoFile) {
        super("CameraKitEvent.TYPE_VIDEO_CAPTURED");
        this.videoFile = videoFile;
    }

    public File getVideoFile() {
        return videoFile;
    }
}
