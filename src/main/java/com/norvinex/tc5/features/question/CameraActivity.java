/*
 * Runs a full-screen camera screen that gets a photo into the cropper and returns the cropper's
 * result to the screen that started this one. The preview runs only between onResume and onPause.
 * The shutter button starts an asynchronous capture whose bitmap arrives in the listener's
 * onImage. onImage saves it as coco.png in an "/ocrimg" folder from FileUtils, then starts the
 * cropper with that file as source and coco_xx.png as output. The gallery button starts the
 * cropper with the same output but no source image. isFlash holds the flash toggle state.
 */
package com.norvinex.tc5.features.question;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.utils.BitmapUtils;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.widget.cropper.CropImage;
import com.norvinex.tc5.widget.cropper.CropImageView;
import com.wonderkiln.camerakit.CameraKit;
import com.wonderkiln.camerakit.CameraKitError;
import com.wonderkiln.camerakit.CameraKitEvent;
import com.wonderkiln.camerakit.CameraKitEventListener;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraKitVideo;
import com.wonderkiln.camerakit.CameraView;

import java.io.File;

public class CameraActivity extends BaseActivity {

    @BindView(R.id.camera)
    CameraView cameraView;
    @BindView(R.id.iv_flash)
    ImageView iv_flash;
    /**
     * Starts false, so the first tap on the flash button switches the flash on and shows the
     * flash_on icon.
     */
    private boolean isFlash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and cleared again in onDestroy, so the full-screen flag lasts only for this
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        cameraView.addCameraKitListener(new CameraKitEventListener() {
            @Override
            public void onEvent(CameraKitEvent cameraKitEvent) {

            }

            @Override
            public void onError(CameraKitError cameraKitError) {

            }

            @Override
            public void onImage(CameraKitImage cameraKitImage) {
                // Every capture is written to the same coco.png path, so each new photo replaces
                // the last one.
                Bitmap bitmap = cameraKitImage.getBitmap();
                String pathBasedOnApp = FileUtils.createPathBasedOnApp(mContext, "/ocrimg");
                String imgPath = pathBasedOnApp + "/coco.png";
                BitmapUtils.saveBitmap(bitmap, imgPath);
                String imgPath2 = pathBasedOnApp + "/coco.png";

                File file2 = new File(imgPath2);
                // The cropper starts only when the saved file exists. If saving failed, the
                // capture is dropped without a message and the camera screen stays open.
                if (file2.exists()) {
                    String imgPathxx = pathBasedOnApp + "/coco_xx.png";

                    File imgfile = new File(imgPathxx);
                    Uri source_uri = Uri.fromFile(file2);
                    Uri uri = Uri.fromFile(imgfile);
                    CropImage
                            .activity(source_uri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setOutputUri(uri)
                            .setGuidelinesThickness(1)
                            .start(CameraActivity.this);
                    hideProgress();
                }

            }

            @Override
            public void onVideo(CameraKitVideo cameraKitVideo) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is started on every resume and stopped in onPause, before super.onPause, so
        // it is released whenever the screen leaves the foreground.
        cameraView.start();
    }

    @Override
    protected void onPause() {
        cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cropper's result code and data are forwarded as they are, and this screen then
        // closes.
        setResult(resultCode, data);
        // Neither requestCode nor resultCode is checked, so any returning result closes this
        // screen, including a cancelled crop.
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_gallery, R.id.iv_camera, R.id.iv_close, R.id.iv_flash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gallery:
                String pathBasedOnApp = FileUtils.createPathBasedOnApp(mContext, "/ocrimg");
                // Gallery crops use the same coco_xx.png output as camera crops, so the caller
                // reads one fixed file whichever path was taken.
                String imgPathxx = pathBasedOnApp + "/coco_xx.png";

                File imgfile = new File(imgPathxx);
                Uri uri = Uri.fromFile(imgfile);

                CropImage
                        .activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setOutputUri(uri)
                        .setGuidelinesThickness(1)
                        .start(this);
                break;
            case R.id.iv_camera:
                // The picture is not available here. It arrives later through the listener's
                // onImage, which saves it and opens the cropper.
                cameraView.captureImage();
                hideProgress();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_flash:
                // Each tap flips isFlash, the camera flash mode and the icon together, so the
                // three stay in step.
                if (isFlash) {
                    cameraView.setFlash(CameraKit.Constants.FLASH_OFF);
                    iv_flash.setImageDrawable(getResources().getDrawable(R.drawable.flash_off));
                    isFlash = false;
                } else {
                    cameraView.setFlash(CameraKit.Constants.FLASH_ON);
                    iv_flash.setImageDrawable(getResources().getDrawable(R.drawable.flash_on));
                    isFlash = true;
                }

                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_camera;
    }
}
