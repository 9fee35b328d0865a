// Stand-in for CameraKit (com.wonderkiln.camerakit): an event reported by the CameraView; see README.
package com.wonderkiln.camerakit;

public class CameraKitEvent {
    public static final String TYPE_ERROR = "CameraKitError";

    private final String type;
    private String message = "";

    public CameraKitEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
