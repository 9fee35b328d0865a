/*
 * Builds its layout in code: a CropImageView filling the space above a two-button bar. onCreate
 * reads the options, then loads the source Uri, reloads a picture picked before recreation, or
 * launches the system picker. The picker's result comes back through onActivityResult into load.
 * load decodes a downsampled bitmap into the view. crop writes the view's cropped bitmap to the
 * target Uri and finishes with RESULT_OK. A failure in load ends the screen; a failure in crop
 * only shows a toast.
 */
package com.norvinex.tc5.widget.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The cropper screen that CropImage starts: picks a picture first when no source was given,
 * shows it in a CropImageView, and on "确定" writes the framed part to the output Uri (a cache
 * file when none was given) and returns that Uri.
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;
    /**
     * This caps the decoded picture's longer side, which bounds the bitmap's memory for large
     * photos.
     */
    private static final int MAX_SIDE = 2048;
    private CropImageView cropView;
    private Uri output;
    /**
     * Holds the Uri the picker returned. It is saved across recreation so the screen reloads it
     * instead of asking again.
     */
    private Uri picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        output = intent.getParcelableExtra(CropImage.EXTRA_OUTPUT);
        cropView = new CropImageView(this);
        cropView.setBackgroundColor(0xFF000000);
        // The enum name that CropImage put into the intent is turned back into the enum value
        // here.
        cropView.setGuidelines(CropImageView.Guidelines.valueOf(intent.getStringExtra(CropImage.EXTRA_GUIDELINES)));
        cropView.setGuidelinesThickness(intent.getFloatExtra(CropImage.EXTRA_THICKNESS, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF000000);
        // The arguments mean zero width, wrap-content height and weight 1, so the two buttons
        // split the bar equally.
        bar.addView(button("取消", () -> finish()), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(button("确定", this::crop), new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The crop view gets match-parent width and height 0 with weight 1, so it takes all the
        // height the bar leaves.
        root.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        // On recreation without a source extra, the saved picked Uri is loaded. If nothing was
        // picked yet, the picker is not launched again, because its result still arrives at the
        // recreated activity.
        if (source == null && savedInstanceState != null) {
            source = picked = savedInstanceState.getParcelable("picked");
        }
        if (source != null) {
            load(source);
        } else if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    private TextView button(String text, Runnable action) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(v -> action.run());
        return tv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other picker outcome, including a cancel or a result without data, closes the
        // cropper without setting a result, so the caller receives RESULT_CANCELED.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                picked = data.getData();
                load(picked);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picked", picked);
    }

    /** Decodes the picture, halving its size until its longer side is at most MAX_SIDE. */
    private void load(Uri source) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions. The stream is opened again for the second
            // pass because the first pass has already consumed it.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Example: for 5000×3000, 5000/1 and 5000/2 are still over 2048 but 5000/4 = 1250 is
            // not. So inSampleSize becomes 4 and the decode is about 1250×750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // decodeStream returns null for data it cannot decode; the throw sends that case into
            // the same toast-and-finish path.
            if (bitmap == null) {
                throw new IllegalArgumentException("not a picture: " + source);
            }
            cropView.setImageBitmap(bitmap);
        } catch (Exception e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void crop() {
        try {
            // Without an output Uri, every crop overwrites the same cache file name.
            Uri target = output != null ? output : Uri.fromFile(new File(getCacheDir(), "cropped.jpg"));
            // The format follows the target's extension: .png is written as PNG, anything else as
            // JPEG at quality 90.
            boolean png = target.toString().toLowerCase().endsWith(".png");
            try (OutputStream out = getContentResolver().openOutputStream(target)) {
                cropView.getCroppedImage().compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The Uri goes back in the extra that CropImage.getActivityResult reads.
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, target));
            finish();
        } catch (Exception e) {
            // On failure the screen stays open, so the user can try again or cancel.
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
