/*
 * Wires a HomeFragment to its layout. The constructor looks up each required view in the source
 * hierarchy, stores it in the matching fragment field, and routes clicks on the keyword and
 * search-button views to the fragment's onClick. unbind reverses this by clearing the fields and
 * detaching both listeners, and it can succeed only once per binding.
 */
package com.norvinex.tc5.features.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvinex.tc5.R;
import com.norvinex.tc5.widget.RecordButton;
import com.norvinex.tc5.widget.RecordWaveView;
import com.norvinex.tc5.widget.VoiceLineView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The two clickable views are kept here, apart from the fragment fields, so unbind can still
   * remove their listeners after it has dropped the target reference.
   */
  private View keywordView;
  private View imgSearchView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw when the id is absent or the view has the wrong type,
    // using the quoted field description in the message, so a layout missing any of these views
    // fails at bind time.
    target.searchVoice = Utils.findRequiredViewAsType(source, R.id.search_voice, "field 'searchVoice'", RecordButton.class);
    target.waveForm = Utils.findRequiredViewAsType(source, R.id.wave_form, "field 'waveForm'", VoiceLineView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.keyword, "field 'keyword' and method 'onClick'");
    target.keyword = Utils.castView(view, R.id.keyword, "field 'keyword'", TextView.class);
    keywordView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.tvErrorHolder =
        Utils.findRequiredViewAsType(source, R.id.error_holder, "field 'tvErrorHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageButton.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RelativeLayout.class);
    target.record_wave_view = Utils.findRequiredViewAsType(source, R.id.record_wave_view, "field 'record_wave_view'", RecordWaveView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling target before clearing anything makes a second unbind fail with this exception
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchVoice = null;
    target.waveForm = null;
    target.keyword = null;
    target.hint = null;
    target.tvErrorHolder = null;
    target.imgSearch = null;
    target.search = null;
    target.record_wave_view = null;

    keywordView.setOnClickListener(null);
    keywordView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
