/*
 * Looks up SearchActivity's views in a view tree, stores thirteen of them in the activity's fields
 * and sends taps on eight of them to the activity's single onClick method, which tells them apart
 * by the view passed in. The constructor does all the binding at once. unbind undoes it by
 * clearing the fields and detaching each listener, and it may run only once per instance.
 */
package com.norvinex.tc5.features.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.VoiceLineView;

public class SearchActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled. unbind sets it to null, which marks this binding as
   * spent.
   */
  private SearchActivity target;

  /**
   * Clicked views are held here as well as in the activity, so unbind can remove their listeners.
   * Five of them (refresh, home back, practice, personal, back) have no activity field at all.
   */
  private View ibSearchImgView;
  private View btnSearchKeyView;
  private View clearView;
  private View ivRefreshView;
  private View ivHomeBackView;
  private View ivPracticeView;
  private View ivPersonalView;
  private View ivBackView;

  /**
   * Binds against the activity's decor view, so any id anywhere in the window's hierarchy can be
   * found.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is absent from source, each lookup throws, and the quoted description names the field
   * or method. A layout missing any of these views therefore fails here, not later with a null
   * field.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
    View view;
    // Found once, then cast and given a listener, because this view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.ib_search_img, "field 'ibSearchImg' and method 'onClick'");
    target.ibSearchImg = Utils.castView(view, R.id.ib_search_img, "field 'ibSearchImg'", ImageButton.class);
    ibSearchImgView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has run
    // on the main thread. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_key, "field 'btnSearchKey' and method 'onClick'");
    target.btnSearchKey = Utils.castView(view, R.id.btn_search_key, "field 'btnSearchKey'", TextView.class);
    btnSearchKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear_all, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llVoiceRecord = Utils.findRequiredViewAsType(source, R.id.ll_voice_record, "field 'llVoiceRecord'", LinearLayout.class);
    target.llBottomOpreat = Utils.findRequiredViewAsType(source, R.id.ll_bottom_opreat, "field 'llBottomOpreat'", LinearLayout.class);
    target.lineRecycler = Utils.findRequiredViewAsType(source, R.id.line_recycler, "field 'lineRecycler'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.tv_all_answer = Utils.findRequiredViewAsType(source, R.id.tv_all_answer, "field 'tv_all_answer'", TextView.class);
    target.tvContactPost = Utils.findRequiredViewAsType(source, R.id.tv_contact_post, "field 'tvContactPost'", TextView.class);
    target.waveForm = Utils.findRequiredViewAsType(source, R.id.sdk_anim, "field 'waveForm'", VoiceLineView.class);
    // From here on the views serve only as click sources, so they are found without a cast and
    // kept only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onClick'");
    ivHomeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prictice, "method 'onClick'");
    ivPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal, "method 'onClick'");
    ivPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before anything else. A second call then hits
    // the check and throws instead of clearing twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds these views after
    // unbinding.
    target.etSearchKeyword = null;
    target.ibSearchImg = null;
    target.btnSearchKey = null;
    target.clear = null;
    target.toolbar = null;
    target.llVoiceRecord = null;
    target.llBottomOpreat = null;
    target.lineRecycler = null;
    target.tvNodata = null;
    target.rlNodata = null;
    target.tv_all_answer = null;
    target.tvContactPost = null;
    target.waveForm = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    ibSearchImgView.setOnClickListener(null);
    ibSearchImgView = null;
    btnSearchKeyView.setOnClickListener(null);
    btnSearchKeyView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivHomeBackView.setOnClickListener(null);
    ivHomeBackView = null;
    ivPracticeView.setOnClickListener(null);
    ivPracticeView = null;
    ivPersonalView.setOnClickListener(null);
    ivPersonalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
