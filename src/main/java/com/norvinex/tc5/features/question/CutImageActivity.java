/*
 * Reads the cropped image's Uri from the incoming Intent, loads it into a CropImageView and lets
 * the user save framed pieces one at a time. Both buttons go through saveCut, which writes the
 * piece and records its path, and only a successful save updates the count or ends the screen.
 * Backing out with the toolbar arrow finishes without setting a result.
 */
package com.norvinex.tc5.features.question;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.cropper.CropImage;
import com.norvinex.tc5.widget.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Cuts the photo from the crop screen (its result Intent is handed over as this screen's Intent)
 * into one question per piece: "再切一题" saves the framed piece and lets the frame move on, "完成"
 * saves the framed piece too and returns every piece's path under CUT_IMAGE_EXTRA_RESULT_PATHS
 * for recognition.
 */
public class CutImageActivity extends BaseActivity {
    public static final String CUT_IMAGE_EXTRA_RESULT_PATHS = "CUT_IMAGE_EXTRA_RESULT_PATHS";
    /**
     * Holds the paths in save order, and its size also numbers the next file, so it grows only
     * when a write succeeds.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private CropImageView cropImageView;
    private TextView tvCount;

    @Override
    public int getContentView() {
        return R.layout.activity_cut_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        cropImageView = findViewById(R.id.cut_image_view);
        tvCount = findViewById(R.id.tv_count);
        CropImage.ActivityResult result = CropImage.getActivityResult(getIntent());
        Uri uri = result == null ? null : result.getUri();
        // A missing crop result or Uri ends the screen at once with a retry toast, before any
        // button is wired.
        if (uri == null) {
            toast("抱歉，没有获取到图片，再来一次试试");
            finish();
            return;
        }
        // try-with-resources closes the stream, and a failure to open or read it ends the screen
        // the same way.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            toast("抱歉，没有获取到图片，再来一次试试");
            finish();
            return;
        }
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            if (saveCut()) {
                tvCount.setText("已切 " + paths.size() + " 题");
            }
        });
        findViewById(R.id.tv_done).setOnClickListener(v -> {
            if (saveCut()) {
                Intent data = new Intent();
                data.putStringArrayListExtra(CUT_IMAGE_EXTRA_RESULT_PATHS, paths);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Writes the framed piece to ocrimg/cut_N.png.
     */
    private boolean saveCut() {
        Bitmap bitmap = cropImageView.getCroppedImage();
        // A null crop is reported as an image that has not loaded yet, and nothing is written.
        if (bitmap == null) {
            toast("图片还没有加载好，请稍后");
            return false;
        }
        // The name comes from the current count: with two pieces saved, the next one is cut_2.png.
        // An existing file with that name is overwritten.
        File file = new File(FileUtils.createPathBasedOnApp(mContext, "/ocrimg"), "cut_" + paths.size() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            toast("图片保存失败");
            return false;
        }
        // The path is added only after a successful write, which keeps the count and the file
        // numbering in step.
        paths.add(file.getAbsolutePath());
        return true;
    }
}
