/*
 * Fills ImgRenewDialog's purchase views by resource ID and nulls them in unbind. The one-argument
 * constructor looks them up in the dialog window's decor view.
 */
package com.norvinex.tc5.widget;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvinex.tc5.R;

/**
 * Binds ImgRenewDialog's views (ButterKnife 10 generated shape).
 */
public class ImgRenewDialog_ViewBinding implements Unbinder {
  private ImgRenewDialog target;

  @UiThread
  public ImgRenewDialog_ViewBinding(ImgRenewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgRenewDialog_ViewBinding(ImgRenewDialog target, View source) {
    this.target = target;

    // Several field names differ from their IDs: btnBuy is recharge_now, rlWx is rl_buy_wx,
    // rlAlipay is rl_buy_alipay and gvPrice is gv. Renaming an ID in the layout therefore means
    // editing the ID here, not the field.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.recharge_now, "field 'btnBuy'", Button.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.customerService = Utils.findRequiredViewAsType(source, R.id.customer_service, "field 'customerService'", TextView.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_buy_wx, "field 'rlWx'", RelativeLayout.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_buy_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.gvPrice = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gvPrice'", GridView.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ImgRenewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind throw, and nulling the fields leaves the dialog
    // with no references to these views.
    this.target = null;

    target.btnBuy = null;
    target.login = null;
    target.customerService = null;
    target.rlWx = null;
    target.rlAlipay = null;
    target.gvPrice = null;
    target.newPrice = null;
  }
}
