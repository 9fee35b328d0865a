/*
 * Fills MyCollectShitiDetailActivity's fourteen view fields from a source view and routes clicks
 * on the arrow image to its onViewClicked. The arrow view is also kept in this binding, so unbind
 * can remove its listener after the activity's fields are nulled. unbind works once per binding.
 */
package com.fentatix.MoudleOne;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.WordImgChaosTextView;

public class MyCollectShitiDetailActivity_ViewBinding implements Unbinder {
  private MyCollectShitiDetailActivity target;

  /**
   * Holds the arrow separately from target.iv_jiantou, because unbind nulls that field before it
   * detaches the listener.
   */
  private View ivJiantouView;

  public MyCollectShitiDetailActivity_ViewBinding(MyCollectShitiDetailActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectShitiDetailActivity_ViewBinding(final MyCollectShitiDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", WordImgChaosTextView.class);
    target.tv_tixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tv_tixing'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WordImgChaosTextView.class);
    target.listview_xuanzeti = Utils.findRequiredViewAsType(source, R.id.listview_xuanzeti, "field 'listview_xuanzeti'", NoScrollListView.class);
    target.tv_anwer = Utils.findRequiredViewAsType(source, R.id.tv_anwer, "field 'tv_anwer'", WordImgChaosTextView.class);
    target.tv_jiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tv_jiexi'", WordImgChaosTextView.class);
    target.ll_yuedulijie = Utils.findRequiredViewAsType(source, R.id.ll_yuedulijie, "field 'll_yuedulijie'", LinearLayout.class);
    // The scroll id comes from the com.jaeger.library R class rather than the app's own, so the
    // layout must give the view that id.
    target.scroll = Utils.findRequiredViewAsType(source, com.jaeger.library.R.id.scroll, "field 'scroll'", ScrollView.class);
    // Fetched as a plain View so that one instance both fills the field and takes the listener.
    // The message names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_jiantou, "field 'iv_jiantou' and method 'onViewClicked'");
    target.iv_jiantou = Utils.castView(view, R.id.iv_jiantou, "field 'iv_jiantou'", ImageView.class);
    ivJiantouView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap cannot open and shut the area at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", WordImgChaosTextView.class);
    target.listview_xuanzeti2 = Utils.findRequiredViewAsType(source, R.id.listview_xuanzeti2, "field 'listview_xuanzeti2'", NoScrollListView.class);
    target.tv_anwer2 = Utils.findRequiredViewAsType(source, R.id.tv_anwer2, "field 'tv_anwer2'", WordImgChaosTextView.class);
    target.tv_jiexi2 = Utils.findRequiredViewAsType(source, R.id.tv_jiexi2, "field 'tv_jiexi2'", WordImgChaosTextView.class);
  }

  @Override
  public void unbind() {
    MyCollectShitiDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_miaoshu = null;
    target.tv_tixing = null;
    target.tv_content = null;
    target.listview_xuanzeti = null;
    target.tv_anwer = null;
    target.tv_jiexi = null;
    target.ll_yuedulijie = null;
    target.scroll = null;
    target.iv_jiantou = null;
    target.tv_content2 = null;
    target.listview_xuanzeti2 = null;
    target.tv_anwer2 = null;
    target.tv_jiexi2 = null;

    // Removing the listener drops its captured reference to the activity.
    ivJiantouView.setOnClickListener(null);
    ivJiantouView = null;
  }
}
