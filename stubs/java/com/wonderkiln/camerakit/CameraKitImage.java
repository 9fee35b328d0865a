// Stand-in for CameraKit (com.wonderkiln.camerakit): a captured JPEG picture; see README.
package com.wonderkiln.camerakit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CameraKitImage extends CameraKitEvent {
    private final byte[] jpeg;

    public CameraKitImage(byte[] jpeg) {
        super("CameraKitEvent.TYPE_IMAGE_CAPTURED");
        this.jpeg = jpeg;
    }

    public byte[] getJpeg() {
        return jpeg;
    }

    public Bitmap getBitmap() {
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
