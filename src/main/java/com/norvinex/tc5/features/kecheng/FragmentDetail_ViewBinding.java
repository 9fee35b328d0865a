/*
 * Wires FragmentDetail to its layout: eight text views become plain fields, the favourite icon and
 * the notes text become fields that also take clicks, and the download view only takes clicks. All
 * three clicks go to the fragment's onViewClicked with the clicked view, so that method must tell
 * them apart itself. unbind nulls the fields, then detaches the three listeners through the views
 * kept here.
 */
package com.norvinex.tc5.features.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds FragmentDetail's views and clicks (ButterKnife 10 generated shape).
 */
public class FragmentDetail_ViewBinding implements Unbinder {
  private FragmentDetail target;
  /**
   * The click views are kept here rather than read back from the fragment, because tv_xiazai has
   * no field there and unbind nulls the other two fields before it removes the listeners.
   */
  private View ivShoucangView;
  private View tvLookBijiView;
  private View tvXiazaiView;

  public FragmentDetail_ViewBinding(final FragmentDetail target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvJiangshi = Utils.findRequiredViewAsType(source, R.id.tv_jiangshi, "field 'tvJiangshi'", TextView.class);
    target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // A view that is both a field and a click target is found once, then cast; the cast throws if
    // the layout gives it another class.
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    ivShoucangView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_biji, "field 'tvLookBiji' and method 'onViewClicked'");
    target.tvLookBiji = Utils.castView(view, R.id.tv_look_biji, "field 'tvLookBiji'", TextView.class);
    tvLookBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets no field, only the click, so tvXiazaiView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_xiazai, "method 'onViewClicked'");
    tvXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvKeshi = null;
    target.tvJiangshi = null;
    target.tvRenshu = null;
    target.tvFree = null;
    target.tvPrice = null;
    target.tvDanwei = null;
    target.tvOldPrice = null;
    target.ivShoucang = null;
    target.tvLookBiji = null;

    // Each anonymous listener captures target, so leaving them set would keep the fragment
    // reachable from its views.
    ivShoucangView.setOnClickListener(null);
    ivShoucangView = null;
    tvLookBijiView.setOnClickListener(null);
    tvLookBijiView = null;
    tvXiazaiView.setOnClickListener(null);
    tvXiazaiView = null;
  }
}
