// Stand-in for CameraKit's CameraView (com.wonderkiln.camerakit): there is no camera here, so
// start() and captureImage() report a CameraKitError to the listeners and the preview area says so;
// the flash setting is kept.
// See README.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraKitEventListener> listeners = new ArrayList<>();
    private int flash = CameraKit.Constants.FLASH_OFF;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraKitListener(CameraKitEventListener listener) {
        listeners.add(listener);
    }

    public void start() {
        reportNoCamera("no camera available: cannot start the preview");
    }

    /**
     * Does nothing in this stub, because start() never opens a camera. CameraKit's own stop()
     * closes the open camera and ends its preview.
     */
    public void stop() {
    }

    public void captureImage() {
        reportNoCamera("no camera available: cannot capture an image");
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFlash() {
        return flash;
    }

    private void reportNoCamera(String message) {
        if (getChildCount() == 0) {
            TextView tv = new TextView(getContext());
            tv.setText("没有可用的相机");
            tv.setTextColor(0xFFFFFFFF);
            tv.setGravity(Gravity.CENTER);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        final CameraKitError error = new CameraKitError(new IllegalStateException(message));
        post(new Runnable() {
            @Override
            public void run() {
                for (CameraKitEventListener listener : new ArrayList<>(listeners)) {
                    listener.onEvent(error);
                    listener.onError(error);
                }
            }
        });
    }
}
