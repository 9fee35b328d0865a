/*
 * Binds CameraActivity's views. It finds the camera and flash views under a root view and stores
 * them in the activity's fields. Clicks on the flash, gallery, shutter and close views go to the
 * activity's onClick through debouncing listeners. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the fields and listeners and may run only once.
 */
package com.norvinex.tc5.features.question;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.wonderkiln.camerakit.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View ivFlashView;

  private View tvGalleryView;

  private View ivCameraView;

  private View ivCloseView;

  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing from the layout, and the quoted text names
   * the field or method that needed it.
   */
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'iv_flash' and method 'onClick'");
    target.iv_flash = Utils.castView(view, R.id.iv_flash, "field 'iv_flash'", ImageView.class);
    // Each clickable view is kept in a field only so that unbind can remove its listener later.
    ivFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
    tvGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // target becomes null after the first unbind, so a second call fails here instead of working
    // on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.iv_flash = null;

    ivFlashView.setOnClickListener(null);
    ivFlashView = null;
    tvGalleryView.setOnClickListener(null);
    tvGalleryView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
