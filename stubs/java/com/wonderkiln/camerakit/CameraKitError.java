// Stand-in for CameraKit (com.wonderkiln.camerakit): a camera error; see README.
package com.wonderkiln.camerakit;

public class CameraKitError extends CameraKitEvent {
    private final Exception exception;

    public CameraKitError(Exception exception) {
        super(TYPE_ERROR);
        this.exception = exception;
        setMessage(exception.getMessage());
    }

    public Exception getException() {
        return exception;
    }
}
