/*
 * Binds ExamRoomActivity's toolbar, filter tabs, list and refresh views into its fields. It
 * attaches a debounced click listener to six of them, and all six call the activity's single
 * onViewClicked(View), which has to tell them apart by view id. The private View fields keep those
 * six clickable views so unbind() can remove their listeners after the activity's fields are
 * nulled.
 */
package com.norvinex.tc5.features.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NewSwipeRefresh;

/**
 * Binds ExamRoomActivity's views and clicks (ButterKnife 10 generated shape).
 */
public class ExamRoomActivity_ViewBinding implements Unbinder {
  private ExamRoomActivity target;
  /**
   * Each of these fields holds a clickable view only so unbind() can clear its listener. They are
   * set in the constructor and nulled in unbind().
   */
  private View exrmSubjectView;
  private View exrmTypeView;
  private View exrmHotView;
  private View exrmSortView;
  private View examFreeVideoView;
  private View rlJixuView;

  @UiThread
  public ExamRoomActivity_ViewBinding(ExamRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRoomActivity_ViewBinding(final ExamRoomActivity target, View source) {
    this.target = target;

    // One temporary reused for each clickable view: it is looked up, cast into the activity field,
    // remembered, and then given its listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The description text names both the field and the handler, so a missing id reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.exrm_subject, "field 'exrmSubject' and method 'onViewClicked'");
    target.exrmSubject = Utils.castView(view, R.id.exrm_subject, "field 'exrmSubject'", TextView.class);
    exrmSubjectView = view;
    // DebouncingOnClickListener drops a click that comes before an earlier one has finished being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so onViewClicked must branch on its id. Adding a new
        // clickable view here needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exrm_type, "field 'exrmType' and method 'onViewClicked'");
    target.exrmType = Utils.castView(view, R.id.exrm_type, "field 'exrmType'", TextView.class);
    exrmTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exrm_hot, "field 'exrmHot' and method 'onViewClicked'");
    target.exrmHot = Utils.castView(view, R.id.exrm_hot, "field 'exrmHot'", TextView.class);
    exrmHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exrm_sort, "field 'exrmSort' and method 'onViewClicked'");
    target.exrmSort = Utils.castView(view, R.id.exrm_sort, "field 'exrmSort'", TextView.class);
    exrmSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the layout id top_layout. Renaming either side needs this line
    // changed too.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'tabLayout'", LinearLayout.class);
    // The view under the rl_nodata id must be a LinearLayout in this layout, or the cast check
    // throws.
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'llNodata'", LinearLayout.class);
    target.recycleSubject = Utils.findRequiredViewAsType(source, R.id.recycle_subject, "field 'recycleSubject'", RecyclerView.class);
    target.swipeSubject = Utils.findRequiredViewAsType(source, R.id.swipe_subject, "field 'swipeSubject'", NewSwipeRefresh.class);
    view = Utils.findRequiredView(source, R.id.rl_jixu, "field 'rlJixu' and method 'onViewClicked'");
    target.rlJixu = Utils.castView(view, R.id.rl_jixu, "field 'rlJixu'", RelativeLayout.class);
    rlJixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJixu = Utils.findRequiredViewAsType(source, R.id.tv_jixu, "field 'tvJixu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_free_video, "field 'examFreeVideo' and method 'onViewClicked'");
    target.examFreeVideo = Utils.castView(view, R.id.exam_free_video, "field 'examFreeVideo'", TextView.class);
    examFreeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamRoomActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then the listeners are removed through the saved views, which stay
    // reachable after the activity fields are cleared.
    target.title = null;
    target.toolbar = null;
    target.exrmSubject = null;
    target.exrmType = null;
    target.exrmHot = null;
    target.exrmSort = null;
    target.tabLayout = null;
    target.llNodata = null;
    target.recycleSubject = null;
    target.swipeSubject = null;
    target.rlJixu = null;
    target.tvJixu = null;
    target.examFreeVideo = null;

    // Removing each listener breaks its anonymous class's capture of target. All six saved views
    // are cleared here.
    exrmSubjectView.setOnClickListener(null);
    exrmSubjectView = null;
    exrmTypeView.setOnClickListener(null);
    exrmTypeView = null;
    exrmHotView.setOnClickListener(null);
    exrmHotView = null;
    exrmSortView.setOnClickListener(null);
    exrmSortView = null;
    examFreeVideoView.setOnClickListener(null);
    examFreeVideoView = null;
    rlJixuView.setOnClickListener(null);
    rlJixuView = null;
  }
}
