/*
 * Runs the purchase of one course through three chained server calls: onCreate loads the course
 * detail, its success loads usable coupons for a logged-in user who has not bought the course, and
 * submit creates the order, whose id is then paid on a web page opened in PayActivity. price holds
 * the server price and currentMoney the amount after any coupon picked in CashCouponActivity;
 * currentMoney is what the pay page receives. The pay type chosen with the two buttons goes into
 * both the order and the payment.
 */
package com.norvinex.tc5.features.kecheng;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.kecheng.CreateDingdan;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.CashCouponResp;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.features.personal.CashCouponActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单: shows the course of the "shipinid" extra with its price, lets the user pick a coupon and
 * a pay way, then creates the order (Course/GenerateOrder) and pays it on the server's
 * H5Pay/CoursePay page in PayActivity, as the order screens pay an unpaid order.
 */
public class QuerenDingdanActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the coupon screen's result.
     */
    private static final int COUPON_RESULT = 1;
    /**
     * ALI and WX are sent to the server as paytype and passed to PayActivity as its type extra.
     */
    public static final int ALI = 1;
    public static final int WX = 2;

    private TextView tvName, tvKeshi, tvPrice, tvCoupon, tvTotal, tvWeixin, tvZhifubao;
    private int shipinid;
    private double price;
    /**
     * Amount to pay: price until a coupon is chosen, then the discounted value.
     */
    private double currentMoney;
    private int payType = WX;
    /**
     * Empty until a coupon is chosen; sent as couponCode to the pay page either way.
     */
    private String CouponCode = "";
    /**
     * Filled only by a successful coupon request, so it stays empty for guests and for bought
     * courses, which blocks the coupon screen.
     */
    private List<CashCouponResp.Coupon> mCouponList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_queren_dingdan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvName = findViewById(R.id.tv_name);
        tvKeshi = findViewById(R.id.tv_keshi);
        tvPrice = findViewById(R.id.tv_price);
        tvCoupon = findViewById(R.id.tv_coupon);
        tvTotal = findViewById(R.id.tv_total);
        tvWeixin = findViewById(R.id.tv_weixin);
        tvZhifubao = findViewById(R.id.tv_zhifubao);
        findViewById(R.id.ll_coupon).setOnClickListener(this::onViewClicked);
        tvWeixin.setOnClickListener(this::onViewClicked);
        tvZhifubao.setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_submit).setOnClickListener(this::onViewClicked);
        selectPayType(WX);

        shipinid = getIntent().getIntExtra("shipinid", 0);
        // A missing extra reads as 0, so no request is made and the screen closes.
        if (shipinid == 0) {
            toast("未找到要购买的课程");
            finish();
            return;
        }
        getDetail();
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                if (mCouponList.isEmpty()) {
                    toast("暂无可用优惠券");
                    return;
                }
                Intent intent = new Intent(mContext, CashCouponActivity.class);
                intent.putExtra("title", "课程优惠券");
                // The cast is needed because the field is typed List; it holds while the list
                // stays an ArrayList, which is Serializable.
                intent.putExtra("MyCanUseCouponList", (Serializable) mCouponList);
                startActivityForResult(intent, COUPON_RESULT);
                break;
            case R.id.tv_weixin:
                selectPayType(WX);
                break;
            case R.id.tv_zhifubao:
                selectPayType(ALI);
                break;
            case R.id.tv_submit:
                // Guests go to login instead; no order is created until user is set.
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                    return;
                }
                createDingdan();
                break;
        }
    }

    private void selectPayType(int type) {
        payType = type;
        tvWeixin.setSelected(type == WX);
        tvZhifubao.setSelected(type == ALI);
        tvWeixin.setTextColor(getResources().getColor(type == WX ? R.color.main : R.color.text_black));
        tvZhifubao.setTextColor(getResources().getColor(type == ALI ? R.color.main : R.color.text_black));
    }

    /**
     * Guests are sent as user id "0" and an empty name.
     */
    private String userId() {
        return user == null ? "0" : String.valueOf(user.getUserid());
    }

    private String userName() {
        return user == null ? "" : String.valueOf(user.getUsername());
    }

    private String sid() {
        // The stored subject id is read as a String; unset or empty becomes "0".
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        return TextUtils.isEmpty(sid) ? "0" : sid;
    }

    private void getDetail() {
        showProgress();
        String iden = getDeviceToken();
        Map<String, String> params = new HashMap<>();
        params.put("shipinid", shipinid + "");
        params.put("playid", "0");
        params.put("userid", userId());
        params.put("iden", iden);
        params.put("sid", sid());
        // The token is built by getParamSign from shipinid, user id and device token, in that
        // order.
        params.put("token", getParamSign(shipinid + "", userId(), iden));
        params.put("username", userName());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Course/LoadCourseDetail", params, new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<KechengDetail> resp) {
                hideProgress();
                KechengDetail.CoursebasicinfoBean info = resp.data.getCoursebasicinfo();
                tvName.setText(info.getTitle());
                tvKeshi.setText("讲师：" + info.getLec_name() + "    总时长：" + info.getHours() + "分钟");
                // Both amounts start at the server price, so with no coupon the order is paid in
                // full.
                price = info.getBuyprice();
                currentMoney = price;
                // This label shows the raw double, e.g. 99.5 as ￥99.5, while showTotal pads it to
                // ￥99.50.
                tvPrice.setText("￥" + price);
                showTotal(price);
                // A bought course disables submit and skips the coupon request, leaving the list
                // empty.
                if (info.isHasBuy()) {
                    toast("你已购买该课程");
                    findViewById(R.id.tv_submit).setEnabled(false);
                    return;
                }
                if (user != null) {
                    reqCouponList(price + "");
                }
            }
        });
    }

    private void showTotal(double money) {
        // Rounds to two decimals and floors negatives at zero, e.g. 80.0 shows ￥80.00 and -5 shows
        // ￥0.00.
        tvTotal.setText("￥" + new DecimalFormat("0.00").format(Math.max(money, 0)));
    }

    private void reqCouponList(String orderprice) {
        String iden = getDeviceToken();
        Map<String, String> map = new HashMap<>();
        map.put("Purpose", "3");
        map.put("PriceId", shipinid + "");
        // orderprice is the double's string form, e.g. 100.0 gives "100.0", and is signed in the
        // token after the user id.
        map.put("orderprice", orderprice);
        map.put("username", userName());
        map.put("userid", userId());
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", getParamSign(userId(), orderprice, iden));
        okManager.doPost(Constant.BASE_URL + "SignIn/LoadMyCanUseCouponList", map, new OkHttpManager.ResultCallback<BaseResp<CashCouponResp>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // On failure only the label changes; the list keeps what it held.
                tvCoupon.setText("暂无可用");
            }

            @Override
            public void onSuccess(BaseResp<CashCouponResp> resp) {
                // Cleared first so a repeated request replaces the list rather than appending to
                // it.
                mCouponList.clear();
                if (resp.data != null && resp.data.getCoupon() != null) {
                    mCouponList.addAll(resp.data.getCoupon());
                }
                tvCoupon.setText(mCouponList.isEmpty() ? "暂无可用" : mCouponList.size() + "张可用");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the coupon request that carries data is applied, whatever its resultCode.
        if (requestCode != COUPON_RESULT || data == null) {
            return;
        }
        CouponCode = data.getStringExtra("CouponCode");
        tvCoupon.setText(data.getStringExtra("CouponName"));
        // A missing amount reads as 0.
        int couponMoney = data.getIntExtra("CouponMoney", 0);
        // A "折" coupon counts in tenths of the price; any other coupon takes off its amount.
        if ("折".equals(data.getStringExtra("CouponCategory"))) {
            // Each discount starts from price, not currentMoney, so picking a second coupon
            // replaces the first. Example: price 100 with an 8 折 coupon gives 100 * 8 / 10 = 80.0.
            currentMoney = price * couponMoney / 10;
        } else {
            // Example: price 100 minus a 30 coupon gives 70.0; a 120 coupon floors at 0.
            currentMoney = Math.max(price - couponMoney, 0);
        }
        showTotal(currentMoney);
    }

    //生成课程订单
    private void createDingdan() {
        showProgress();
        String iden = getDeviceToken();
        Map<String, String> params = new HashMap<>();
        params.put("shipin_id", shipinid + "");
        params.put("paytype", payType + "");
        params.put("userid", userId());
        params.put("iden", iden);
        // The token signs shipinid, pay type, user id and device token, in that order.
        params.put("token", getParamSign(shipinid + "", payType + "", userId(), iden));
        params.put("username", userName());
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        params.put("sid", sid());
        okManager.doPost(Constant.BASE_URL + "Course/GenerateOrder", params, new OkHttpManager.ResultCallback<BaseResp<CreateDingdan>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<CreateDingdan> resp) {
                hideProgress();
                // The new order's id from the reply is what the pay page is opened for.
                xiadan(resp.data.getId());
            }
        });
    }

    /**
     * Pays the new order on the server's pay page. Stops, leaving the order unpaid, when the app of
     * the chosen pay way is not installed.
     */
    private void xiadan(int orderId) {
        if (payType == ALI && !AppUtils.checkAliPayInstalled(mContext)) {
            toast("你尚未安装支付宝，请切换支付方式或安装支付宝后再试一次");
            return;
        }
        if (payType == WX && !AppUtils.isWXAppInstalled(mContext)) {
            toast("你尚未安装微信，请切换支付方式或安装微信后再试一次");
            return;
        }
        String iden = getDeviceToken();
        // Sent as the double's string form, e.g. 80.0 as "80.0", not the two-decimal text shown on
        // screen.
        String money = String.valueOf(currentMoney);
        Map<String, String> params = new HashMap<>();
        params.put("username", userName());
        params.put("userid", userId());
        params.put("price", money);
        params.put("paytype", payType + "");
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        // The token signs order id, name, user id, price, pay type and device token, in that
        // order.
        params.put("token", getParamSign(orderId + "", userName(), userId(), money, payType + "", iden));
        params.put("couponCode", CouponCode);
        params.put("GlobalAppType", "206");
        params.put("shipinid", shipinid + "");
        params.put("orderid", orderId + "");
        StringBuilder sb = new StringBuilder(Constant.BASE_URL + "H5Pay/CoursePay?");
        // HashMap gives no fixed parameter order; each value is escaped with Uri.encode while keys
        // are used as written.
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(Uri.encode(params.get(key))).append("&");
        }
        // Drops the trailing &; the map always has entries, so there is one to drop.
        sb.setLength(sb.length() - 1);
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("dd_name", "购买课程");
        intent.putExtra("type", payType);
        intent.putExtra("url", sb.toString());
        startActivity(intent);
        // Closes so going back from PayActivity does not return to this order form.
        finish();
    }
}
