/*
 * Loads one order's details from the server and fills the screen with them. Its status button then
 * either starts payment or opens the course. onCreate calls getData, which posts the "orderid"
 * extra from the launching intent together with user, device and signature fields. The success
 * callback fills the views and copies payType, price, CouponCode, orderId, shipinid, orderStatus
 * and shortertitle into fields. onViewClicked reads those fields later: status 0 leads to xiadan,
 * which builds an H5 pay URL and opens PayActivity, and status 1 or 2 opens KechengDetailActivity.
 * Until a response arrives orderStatus stays -1, so the button does nothing.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.PersonDingdanDetail;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StatusBarUtil;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Description : 个人中心 订单详情
 */
public class DingdanDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.dd_detail_tubiao)
    ImageView ddDetailTubiao;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_youhuidikou)
    TextView tvYouhuidikou;
    @BindView(R.id.tv_shifujine)
    TextView tvShifujine;
    @BindView(R.id.tv_jiaoyitime)
    TextView tvJiaoyitime;
    @BindView(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.dd_detail_sure)
    TextView ddDetailSure;
    @BindView(R.id.tv_youhuidikou_bq)
    TextView tvYouhuidikouBq;
    /**
     * Payment channel sent as "paytype". onSuccess replaces this default with the server's value,
     * and xiadan may swap it: 1 goes with the Alipay check and 2 with the WeChat check.
     */
    private int payType = 2;
    /**
     * Server order id taken from bean.getId(), not the intent's "orderid" extra; it stays 0 until
     * the detail loads.
     */
    private int orderId = 0;
    private int shipinid = 0;
    /**
     * Stays -1 until the detail loads; onViewClicked acts only on 0, 1 or 2.
     */
    private int orderStatus = -1;
    private double price = 0;
    /**
     * Empty until loaded; it is sent as "couponCode" when paying.
     */
    private String CouponCode = "";
    private String shortertitle = "";

    @Override
    public int getContentView() {
        return R.layout.activity_dingdan_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        StatusBarUtil.setStatusBarTranslucent(this, true, R.color.transparent);
        getData();

    }

    /**
     * Both the pay/study button and the service icon reach this method through the binding's
     * debounced click listeners.
     */
    @OnClick({R.id.dd_detail_sure, R.id.iv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dd_detail_sure:
                // orderStatus comes from the last successful load, so a tap before any response
                // matches neither branch and is ignored.
                if (orderStatus==0)
                    //点击立即支付
                    xiadan();
                else if (orderStatus==1||orderStatus==2) {
                    //点击马上学习
                    Intent intent=new Intent(DingdanDetailActivity.this,KechengDetailActivity.class);
                    intent.putExtra("shortertitle",shortertitle);
                    intent.putExtra("shipinid", shipinid);
                    intent.putExtra("isVlmsOnline",true);
                    startActivity(intent);
                }
                break;
            case R.id.iv_service:
                KeFuUntils.doGet(this);
            default:
                break;
        }
    }

    private void getData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String token = getDeviceToken();
        // Without a stored user the request goes out with userid "0" and an empty username.
        String userid = "0";
        String username = "";
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();
        if (storageUser != null) {
            userid = String.valueOf(storageUser.getUserid());
        }
        if (storageUser != null) {
            username = String.valueOf(storageUser.getUsername());
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        if (TextUtils.isEmpty(tid)) {
            tid = "0";
        }
        // This local comes from the launching intent (0 if absent) and shadows the field; the
        // field itself is set only from the response.
        int orderId = getIntent().getIntExtra("orderid", 0);
        // The "token" parameter carries this signature over order id, user id and device token,
        // while the raw device token is sent as "iden".
        String signature = getParamSign("" + orderId, userid, token);
        map.put("order_id", orderId + "");
        map.put("userid", userid);
        map.put("iden", token);
        //科目id
        map.put("sid", sid);
        map.put("token", signature);
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Course/LoadOrderDetail", map, new OkHttpManager.ResultCallback<BaseResp<PersonDingdanDetail>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // On failure the fields keep their initial values, so orderStatus stays -1 and the
                // button stays inert.
                toast(msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<PersonDingdanDetail> baseResp) {
                hideProgress();
                PersonDingdanDetail bean = baseResp.data;
                //标题
                tvName.setText(bean.getShipin_title());
                //课程时长
                tvKeshi.setText("总时长：" + bean.getHours() + "分钟");
                //现价
                tvPrice.setText(bean.getPrice() + "元");
                //原价
                tvPriceOld.setText(bean.getFee() + "元");
                //添加了中划线效果
                tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //课程名称
                tvMingcheng.setText(bean.getShipin_title());
                //订单状态
                tvZhuangtai.setText(bean.getStatus());
                //优惠折扣
                tvYouhuidikou.setText(bean.getCouponinfo());
                //课程有效期
                tvYouxiaoqi.setText(bean.getKeChengCanUseDays() + "天");
                //订单编号
                tvBianhao.setText(bean.getOrderid());
                //商品名
                tvTitle1.setText(bean.getShortertitile());

                // The coupon tag is shown only when the order carries a coupon code.
                if (StringUtils.isEmpty(bean.getCouponCode())){
                    tvYouhuidikouBq.setVisibility(View.GONE);
                }else {
                    tvYouhuidikouBq.setVisibility(View.VISIBLE);
                }

                // Status 0 counts as unpaid: the paid amount and time show "--" in grey. Any other
                // status is shown as paid, with the price in red and the pay time.
                if (bean.getOrderstatus() == 0) {
                    ddDetailSure.setText("立即支付");
                    ddDetailTubiao.setImageResource(R.drawable.my_dd_wrong);
                    tvStatus1.setText("未支付");
                    tvStatus2.setText("暂未购买的课程，赶紧去订购学习吧~");
                    tvShifujine.setText("--");
                    tvJiaoyitime.setText("--");
                    tvShifujine.setTextColor(Color.parseColor("#a2a5a6"));
                    tvJiaoyitime.setTextColor(Color.parseColor("#a2a5a6"));
                } else {
                    ddDetailSure.setText("马上学习");
                    ddDetailTubiao.setImageResource(R.drawable.my_for);
                    tvStatus1.setText("支付成功");
                    tvStatus2.setText("你的课程购买成功，马上开始学习");
                    tvShifujine.setText(bean.getPrice() + "元");
                    tvJiaoyitime.setText(bean.getPayTime());
                    tvShifujine.setTextColor(Color.parseColor("#e93b13"));
                    tvJiaoyitime.setTextColor(Color.parseColor("#000000"));
                }
                // These copies drive the button later: xiadan sends payType, price, CouponCode,
                // orderId and shipinid, and the study branch uses shipinid and shortertitle.
                payType = bean.getPaytype();
                price=bean.getPrice();
                CouponCode= bean.getCouponCode();
                // Qualified with the outer class because getData's local orderId shadows the field
                // inside this callback.
                DingdanDetailActivity.this.orderId=bean.getId();
                shipinid=bean.getShipin_id();
                orderStatus=bean.getOrderstatus();
                    shortertitle=bean.getShortertitile();
            }
        });

    }

    /**
     * 立即下单
     */
    private void xiadan() {
        // Paying needs Alipay or WeChat installed; with neither present it stops here with a
        // toast.
        if (!AppUtils.checkAliPayInstalled(mContext) && !AppUtils.isWXAppInstalled(mContext)) {
            toast("你尚未安装支付宝或微信，请安装后再试一次");
            return;
        }
        // The server's channel is kept if its app is installed, otherwise the other is used. For
        // example, payType 1 with only WeChat present becomes 2. Values other than 1 and 2 are
        // left unchanged.
        if (payType == 1) {
            if (AppUtils.checkAliPayInstalled(mContext)) {
                payType = 1;
            } else {
                payType = 2;
            }
        } else if (payType == 2) {
            if (AppUtils.isWXAppInstalled(mContext)) {
                payType = 2;
            } else {
                payType = 1;
            }
        }

        Map<String, String> map = new HashMap<>();
        String token = getDeviceToken();
        String userid = "0";
        String username = "";
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();
        if (storageUser != null) {
            userid = String.valueOf(storageUser.getUserid());
        }
        if (storageUser != null) {
            username = String.valueOf(storageUser.getUsername());
        }

        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }

        // The signature covers order id, username, user id, price, pay type and device token in
        // that order. It must come after the payType adjustment above so that it matches the
        // "paytype" actually sent.
        String signature = getParamSign(orderId + "", username, userid, price + "", payType + "", token);
        map.put("username", username);
        map.put("userid", userid);
        map.put("price", price + "");
        map.put("paytype", payType + "");
        map.put("iden", token);
        map.put("type", getDeviceModel());
        map.put("token", signature);
        map.put("couponCode", CouponCode);
        map.put("GlobalAppType", "206");
        map.put("shipinid", shipinid + "");
        map.put("orderid", orderId + "");

        // Builds BASE_URL + "H5Pay/CoursePay?" followed by "key=value&" for each map entry.
        StringBuilder payUrl = new StringBuilder(Constant.BASE_URL + "H5Pay/CoursePay?");
        // Values are URL encoded, and HashMap order is unspecified, so the parameter order can
        // vary between runs.
        for (String k : (Set<String>) map.keySet()) {
            payUrl.append(k).append("=").append(Uri.encode(map.get(k))).append("&");
        }
        // Drops the trailing '&'; the map always holds entries here, so there is one to remove.
        payUrl = new StringBuilder(payUrl.substring(0, payUrl.length() - 1));
        Log.e("pay_url===>>>", payUrl.toString() + "&test=1");

        // PayActivity receives the adjusted payType and the full pay URL with "&test=1" appended.
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("dd_name", "购买课程");
        intent.putExtra("type", payType);
        intent.putExtra("url", payUrl.toString() + "&test=1");
        mContext.startActivity(intent);


    }
}
