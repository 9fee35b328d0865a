/*
 * Shows the MyPinTuan from extra "bean" (its name, original price and group price) and lets the
 * user pick one of two payment options before handing the payment to PurchesEngine. payType starts
 * at the value of the first option. Each option click sets payType and swaps the check icons, and
 * the pay button reuses one engine created on its first press.
 */
package com.fentatix.MoudleFour;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.engine.PurchesEngine;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.bean.MyPinTuan;

//确认订单：拼团成功后，按拼团价支付团的订单（H5Pay/GroupBuyingPay）
public class QueRenDingdanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_zhifubao)
    TextView tv_zhifubao;
    /**
     * Must be supplied as extra "bean". onCreate reads it with no null check.
     */
    private MyPinTuan bean;
    /**
     * 2 goes with tv_weixin and 1 with tv_zhifubao. Without a tap, 2 is used.
     */
    private int payType = 2;
    private PurchesEngine purchesEngine;

    @Override
    public int getContentView() {
        return R.layout.activity_que_ren_dingdan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        bean = (MyPinTuan) getIntent().getSerializableExtra("bean");
        tv_content.setText(bean.getPromotionName());
        tv_yuanjia.setText("原价：￥" + bean.getGoodsPrice());
        tv_price.setText("拼团价：￥" + bean.getSalePrice());
    }

    @OnClick({R.id.tv_weixin, R.id.tv_zhifubao, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_weixin:
                payType = 2;
                // The chosen option gets class_determine and the other gets class_determine2, so
                // one icon shows as checked at a time.
                UIHelper.setCompoundDrawable(mContext, tv_weixin, 2, R.drawable.class_determine);
                UIHelper.setCompoundDrawable(mContext, tv_zhifubao, 2, R.drawable.class_determine2);
                break;
            case R.id.tv_zhifubao:
                payType = 1;
                UIHelper.setCompoundDrawable(mContext, tv_zhifubao, 2, R.drawable.class_determine);
                UIHelper.setCompoundDrawable(mContext, tv_weixin, 2, R.drawable.class_determine2);
                break;
            case R.id.tv_btn:
                // The group buy is named by its id; the server's pay page places the team's order.
                if (purchesEngine == null)
                    purchesEngine = new PurchesEngine(this, PurchesEngine.TYPE_PINTUAN);
                // Set on every press, before the prepay call, so the engine carries this screen's
                // group-buy id.
                purchesEngine.setVipPurchesExtra(String.valueOf(bean.getGroupBuyingId()));
                // The amount sent is the group price, as a string.
                purchesEngine.doGetPrepayOrderId(null, payType, String.valueOf(bean.getSalePrice()), user);
                break;
        }
    }
}
