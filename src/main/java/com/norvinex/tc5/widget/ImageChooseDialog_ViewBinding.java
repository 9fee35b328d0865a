/*
 * Assigns ImageChooseDialog's imgCamera, imgGallary and cancle fields by ID and nulls them in
 * unbind. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content must be set first.
 */
package com.norvinex.tc5.widget;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ImageChooseDialog's views (ButterKnife 10 generated shape).
 */
public class ImageChooseDialog_ViewBinding implements Unbinder {
  private ImageChooseDialog target;

  @UiThread
  public ImageChooseDialog_ViewBinding(ImageChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageChooseDialog_ViewBinding(ImageChooseDialog target, View source) {
    this.target = target;

    // A missing ID, or a view that is not a TextView, throws IllegalStateException naming the
    // quoted field.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imgCamera'", TextView.class);
    target.imgGallary = Utils.findRequiredViewAsType(source, R.id.img_gallary, "field 'imgGallary'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.imgCamera = null;
    target.imgGallary = null;
    target.cancle = null;
  }
}
