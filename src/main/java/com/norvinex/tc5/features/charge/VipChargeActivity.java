/*
 * Runs the VIP and course-package purchase screen: it loads member price plans, a digit-by-digit
 * count strip, the subject's course package with its combo offers, and the usable coupons, then
 * sends the chosen item to payment. onCreate starts two requests; buyVip's success fills the plan
 * grid and then calls getShipinTaocan, whose result can override the default plan selection. Every
 * selection handler writes the same shared state (shipinChecked, currentMoney, currentVipType,
 * times, shipinId, CouponCode) and requests the coupon list again for the new price. On "recharge
 * now" a selected course package goes through createDingdan and then xiadan to PayActivity, while
 * a member plan goes through doCharge to PurchesEngine.
 */
package com.norvinex.tc5.features.charge;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.MemberPriceAdapter;
import com.norvinex.tc5.adapter.VipStaticsAdapter;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.MemberPrice;
import com.norvinex.tc5.bean.ShipinTaocan;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.bean.exam.TiKuBigClass;
import com.norvinex.tc5.bean.kecheng.CreateDingdan;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.CashCouponResp;
import com.norvinex.tc5.bean.resp.MemberPriceWrapper;
import com.norvinex.tc5.engine.PurchesEngine;
import com.norvinex.tc5.engine.VipChecker;
import com.norvinex.tc5.engine.VipChecker2;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.features.personal.CashCouponActivity;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.SelectPayWayDialog;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife, and the user, okManager and mContext fields come from
 * BaseActivity; onCreate reads views and user only after super.onCreate has run.
 */
public class VipChargeActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.recharge_now)
    TextView rechargeNow;
    @BindView(R.id.tv_select_pay_way)
    TextView tv_select_pay_way;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_day)
    TextView tv_price_day;

    @BindView(R.id.lv_member_price)
    RecyclerView lvMemberPrice;

    @BindView(R.id.ll_cash_coupon)
    LinearLayout ll_cash_coupon;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.recycle_count)
    RecyclerView recycleCount;
    /**
     * Read from the "askId" intent extra in onCreate and not read again in the code shown here.
     */
    private String askId;

    @BindView(R.id.title)
    TextView title;
    private boolean isAskVipChargeFromDetail;

    //1：问答 2：题库
    private int rechargeType;
    /**
     * Holds the leading digits of the exam count, one Character per cell of the horizontal count
     * strip.
     */
    private List<Character> statisticCountList;
    //会员价格集合
    private List<MemberPrice> listPrice;
    /**
     * Built on the first prepareStatistics call and reused after that; onDestroy sets it back to
     * null.
     */
    private VipStaticsAdapter statisticAdapter;
    /**
     * Adapter for the two-column plan grid, created once in preparePrices over listPrice; several
     * handlers check it for null because course data can arrive before it exists.
     */
    private MemberPriceAdapter memberAdapter;

    //充值金额
    private double currentMoney;
    //支付方式
    public static final int ALI = 1;
    public static final int WX = 2;
    //会员类型
    private int currentVipType;

    /**
     * Low nibble of myVipType marks an exam VIP; ASK_VIP_MASK uses the next nibble, so a user who
     * is both has 0x00ff.
     */
    public static final int EXAM_VIP_MASK = 0x000f;
    public static final int ASK_VIP_MASK = 0x00f0;

    /**
     * Bitmask of the user's current VIP kinds, rebuilt from VipChecker2 callbacks on each
     * onResume.
     */
    private int myVipType;
    /**
     * Created lazily in onResume and reused on later resumes.
     */
    private VipChecker2 checker;
    /**
     * Created on the first doCharge and kept for later calls.
     */
    private PurchesEngine purchesEngine;

    public static final int RECHRGE_ASK = 1;

    //更多课程套餐
    @BindView(R.id.tv_more_kc)
    TextView tvMoreKc;
    @BindView(R.id.ll_kecheng_tc)
    LinearLayout llKechengTc;
    @BindView(R.id.ll_tuijian_kc)
    LinearLayout llTuijianKc;
    @BindView(R.id.listview_tuijian_kc)
    NoScrollListView listviewTuijianKc;
    @BindView(R.id.rl_tiku_counts)
    RelativeLayout rlTikuCounts;
    @BindView(R.id.ll_subject)
    LinearLayout coutLayout;
    /**
     * Dismissed and cleared in onPause if it is showing.
     */
    BaseDialog foolDialog;
    public static final int RECHRGE_TIKU = 2;

    private boolean KEMU = false;

    /**
     * Last course package returned by getShipinTaocan; stays null until that request succeeds, and
     * the package tile's click handler returns early while it is null.
     */
    private ShipinTaocan data = null;
    //课程套餐
    @BindView(R.id.rl_kecheng_shipin)
    RelativeLayout rlKechengShipin;
    @BindView(R.id.tv_kc_type)
    TextView tvKcType;
    @BindView(R.id.tv_kc_old_price)
    TextView tvKcOldPrice;
    @BindView(R.id.tv_kc_new_price)
    TextView tvKcNewPrice;
    @BindView(R.id.tv_kc_name)
    TextView tvKcName;
    @BindView(R.id.tv_kemu_name)
    TextView tvKemuName;
    @BindView(R.id.tv_kecheng_biaoqian)
    TextView tvKechengBiaoqian;
    @BindView(R.id.tv_member_kc_name)
    TextView tvMemberKcName;

    /**
     * Combo offers shown in the "more packages" list; it is cleared and refilled on every package
     * response, and each bean's click flag marks the selected row.
     */
    private List<ShipinTaocan.LstRelativeCourseBean> listTuiJianCourse = new ArrayList<>();
    /**
     * Adapter of the combo list; the plan-grid and package-tile handlers refresh it so that
     * cleared click flags are redrawn.
     */
    private BaseAdapter Tadapter = null;

    private boolean DISPALY_QUESTION_BANK = false;
    private String mVvid = "";
    /**
     * Category ids taken from the intent when a "sid" extra is present; when ccid is set, packages
     * are looked up with them instead of the saved subject ids, and onActivityResult clears them
     * for request code 100.
     */
    private String ccid, ssid, ttid;

    /**
     * Coupons usable at the current price, from reqCouponList; the full list goes to
     * CashCouponActivity.
     */
    private List<CashCouponResp.Coupon> mCouponList = new ArrayList<>();
    /**
     * times is the length of the current selection. For a course it is the package's sendmonth,
     * shown as days and used as a day divisor; for a member plan the coupon per-day math divides
     * by times*30. shipinTimes keeps the course value.
     */
    private int times = 1, shipinTimes = 1;
    /**
     * Package id sent to the order endpoints; it differs from shipin_id, the id taken from the
     * intent and used only to look up packages.
     */
    private int shipinId = 0;
    private double shipinMoney;
    /**
     * Defaults to WeChat and changes only through the pay-way dialog; xiadan checks that the
     * matching app is installed.
     */
    private int payType = WX;
    //优惠码
    private String CouponCode = "";

    /**
     * Request code used for CashCouponActivity; onActivityResult reads the coupon fields only for
     * this code.
     */
    public static final int COUPON_RESULT = 1;
    //课程视频
    private int shipin_id = 0;
    //是否选了课程视频
    private boolean shipinChecked = false;

    /**
     * Any user value other than null continues; otherwise the login screen opens and this activity
     * finishes before any request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //是否登录
        if (user == null) {
            startActivity(new Intent(this, LoginWeixinActivity.class));
            finish();
            return;
        }

        // 0 when the caller did not pass a package id; it is sent as is to the package lookup.
        shipin_id = getIntent().getIntExtra("shipinid", 0);

        mVvid = (String) PreferenceUtils.get("vvid", "");
        // Without the extra the type defaults to the question-bank kind (2).
        rechargeType = getIntent().getIntExtra("rechargeType", RECHRGE_TIKU);
        askId = getIntent().getStringExtra("askId");
        isAskVipChargeFromDetail = getIntent().getBooleanExtra("isFromAskDetail", false);
        listPrice = new ArrayList<>();

        // The three category ids are copied only when "sid" is non-empty, so a caller that passes
        // only "cid" leaves all three null.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("sid"))) {
            ccid = getIntent().getStringExtra("cid");
            ssid = getIntent().getStringExtra("sid");
            ttid = getIntent().getStringExtra("tid");

        }
        lvMemberPrice.setLayoutManager(new GridLayoutManager(this, 2));
        // Counter stored under "1002": the first three opens raise it 0→1→2→3, and from the fourth
        // open on, when it reads 3, tongji("3") runs each time instead of incrementing.
        if (CacheUtils.getInt(mContext, "1002") > 2) {
            tongji("3");
        } else {
            CacheUtils.putInt(mContext, "1002", CacheUtils.getInt(mContext, "1002") + 1);
        }
        // These two requests run in parallel; getSname fills only the member course name, while
        // buyVip starts the chain that loads plans and then the course package.
        getSname();
        buyVip();

    }

    /**
     * Loads coupons that apply to the given price string and shows the coupon row only when at
     * least one comes back; the token signs userid, price and device token in that order.
     */
    private void reqCouponList(String orderprice) {
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("orderprice", orderprice);
        reqParam.put("username", user.username);
        reqParam.put("userid", String.valueOf(user.userid));
        reqParam.put("iden", getDeviceToken());
        reqParam.put("type", getDeviceModel());
        String token = getParamSign(String.valueOf(user.userid), orderprice, getDeviceToken());
        reqParam.put("token", token);
        showProgress();
        okManager.doPost(Constant.BASE_URL + "SignIn/LoadMyCanUseCouponList", reqParam, new OkHttpManager.ResultCallback<BaseResp<CashCouponResp>>() {
            @Override
            public void onError(String error, String code, Exception e) {
                hideProgress();
                toast(error);
            }

            @Override
            public void onSuccess(BaseResp<CashCouponResp> data) {
                hideProgress();

                // A null payload, a null list or an empty list all hide the coupon row, so the
                // user cannot open the picker with nothing in it.
                if (data.data != null && data.data.getCoupon() != null) {
                    mCouponList = data.data.getCoupon();
                    if (mCouponList == null || mCouponList.size() == 0) {
                        ll_cash_coupon.setVisibility(View.GONE);
                    } else {
                        ll_cash_coupon.setVisibility(View.VISIBLE);
                    }

                } else {
                    ll_cash_coupon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds myVipType from scratch-free bit operations on each resume: grants OR in a mask, and
     * expiry ANDs with the other mask to drop one kind.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (checker == null) {
            checker = new VipChecker2();
        }

        checker.check(this, user, new VipChecker2.Callback() {
            @Override
            public void isAskVip(boolean isAskVip, long askEndTime) {
                if (isAskVip)
                    myVipType |= ASK_VIP_MASK;
            }

            @Override
            public void isExamVip(boolean isExamVip, long examEndTime) {
                if (isExamVip) {
                    myVipType |= EXAM_VIP_MASK;

                }
            }

            @Override
            public void isAskVipOverdure() {
                //问答vip过期
                myVipType &= EXAM_VIP_MASK;
            }

            @Override
            public void isExamVipOverdure() {
                //题库vip过期
                myVipType &= ASK_VIP_MASK;
            }

            @Override
            public void notVip() {
                myVipType = 0;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (foolDialog != null && foolDialog.isShowing()) {
            foolDialog.dismiss();
            foolDialog = null;
        }


    }

    //获取课程套餐
    private void getShipinTaocan(int shipin_id, String cid1, String sid1, String tid1, int couseType) {
        // Looks up the course package for the given category ids. couseType 1 shows the package
        // block and combo list and may preselect the package; any other value hides the package UI
        // and shows the member course name. The result is flagged for verification through
        // needVarifyResult.
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("cid", cid1);
        reqParam.put("sid", sid1);
        reqParam.put("tid", tid1);
        reqParam.put("shipinid", shipin_id + "");
        reqParam.put("GlobalAppType", "206");
        // The "source" parameter is "0" when the caller passed a non-empty "source" extra and "1"
        // when it did not.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("source"))) {
            reqParam.put("source", "0");
        } else {
            reqParam.put("source", "1");
        }
        okManager.doPost(Constant.BASE_URL + "Course/LoadShiPinSendTiKuMonth", reqParam, false, new OkHttpManager.ResultCallback<BaseResp<ShipinTaocan>>() {
            @Override
            public void onError(String error, String code, Exception e) {
                toast(error);
            }

            @Override
            public void onSuccess(BaseResp<ShipinTaocan> mshipinTaocan) {
                data = mshipinTaocan.data;
                // The list price is drawn struck through next to the discounted price, which is
                // what gets charged.
                tvKcOldPrice.setText(data.getAndroidprice() + " 元");
                tvKcOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvKcNewPrice.setText(data.getAndroiddiscountprice() + "");
                tvKcType.setText("会员有效期：" + data.getSendmonth() + "天");
                tvKemuName.setText("科目:" + data.getThreecategoryname());
                tvKcName.setText(data.getCoursename());


                if (couseType == 1) {
                    //判断组合套餐是否为空
                    llKechengTc.setVisibility(View.VISIBLE);
                    rlTikuCounts.setVisibility(View.GONE);
                    tvMemberKcName.setVisibility(View.GONE);
                    listTuiJianCourse.clear();
                    // Each combo entry is copied into a LstRelativeCourseBean so the same row
                    // layout can show it; every copy takes the outer package's sendmonth because
                    // the combo entry supplies no duration of its own.
                    if (data.getLstCombine() != null && data.getLstCombine().size() > 0) {
                        for (ShipinTaocan.LstCombineBean obj : data.getLstCombine()) {
                            ShipinTaocan.LstRelativeCourseBean bean = new ShipinTaocan.LstRelativeCourseBean();
                            bean.setShipintitle(obj.getVipName());
                            bean.setAndroidprice(obj.getAndroidprice());
                            bean.setAndroiddiscountprice(obj.getAndroiddiscountprice());
                            bean.setShipinid(obj.getId());
                            bean.setSendmonth(data.getSendmonth());
                            listTuiJianCourse.add(bean);
                        }
                    } else
                        //更多套餐
                    {
                        llTuijianKc.setVisibility(View.GONE);
                        UIHelper.setCompoundDrawable(mContext,tvMoreKc, 0,R.mipmap.my_vip_add);
                        tvMoreKc.setText("更多课程套餐");
                        listviewTuijianKc.setVisibility(View.GONE);
                    }

                    // When there are combos, the header with the "more" toggle is shown but the
                    // list stays collapsed until tv_more_kc opens it.
                    if (listTuiJianCourse.size() > 0) {
                        llTuijianKc.setVisibility(View.VISIBLE);
                        listviewTuijianKc.setVisibility(View.GONE);
                    }

                    //推荐课程按钮集合

                    listviewTuijianKc.setAdapter(Tadapter = new CommonListViewAdapter<ShipinTaocan.LstRelativeCourseBean>(mContext, listTuiJianCourse, R.layout.item_vip_course) {
                        @Override
                        public void convert(CommonListViewHolder holder, ShipinTaocan.LstRelativeCourseBean bean, int position) {

                            RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_parent);
                            holder.setText(R.id.tv_kc_type, "会员有效期：" + bean.getSendmonth() + "天");
                            holder.setText(R.id.tv_name, bean.getShipintitle());
                            holder.setText(R.id.old_price, data.getAndroidprice() + " 元");
                            holder.getTextView(R.id.old_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.setText(R.id.des, bean.getAndroiddiscountprice() + "");
                            if (bean.isClick()) {
                                relativeLayout.setBackgroundResource(R.drawable.sp_vip_price_check);
                            } else {
                                relativeLayout.setBackgroundResource(R.drawable.sp_vip_price_uncheck);
                            }

                            // Selecting a combo row clears every other row's flag and makes that
                            // combo the order target. The main package tile is drawn unchecked,
                            // yet shipinChecked is true, so "recharge now" still takes the
                            // course-order path with this row's shipinId.
                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (int i = 0; i < listTuiJianCourse.size(); i++) {
                                        listTuiJianCourse.get(i).setClick(false);
                                    }
                                    listTuiJianCourse.get(position).setClick(true);
                                    if (Tadapter != null)
                                        Tadapter.notifyDataSetChanged();

                                    shipinChecked = true;
                                    shipinId = bean.getShipinid();
                                    rlKechengShipin.setBackgroundResource(R.drawable.sp_vip_price_uncheck);
                                    shipinMoney = bean.getAndroiddiscountprice();

                                    currentMoney = shipinMoney;
                                    currentVipType = -1;
                                    // For a course, times is the duration in days; both fields are
                                    // set so that later coupon math divides by it.
                                    times = shipinTimes = bean.getSendmonth();
                                    CouponCode = "";
                                    tv_coupon.setText("未选择");
                                    reqCouponList(currentMoney + "");
                                    DecimalFormat df1 = new DecimalFormat("0.00");
                                    tv_price.setText(currentMoney + " 元");
                                    // The price is truncated to whole units before the float
                                    // division. A price of 199.0 over 365 days is 199/365 ≈ 0.545,
                                    // shown as "0.55".
                                    tv_price_day.setText(df1.format((float) (new Double(currentMoney).intValue() - 0) / (times * 1)) + "");
                                    //取消会员选择
                                    for (MemberPrice item : listPrice) {
                                        item.setChecked(false);
                                    }
                                    if (memberAdapter != null)
                                        memberAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });

                    // These values describe the main package whether it ends up selected or not,
                    // so a later tile tap or order has them ready.
                    shipinMoney = data.getAndroiddiscountprice();
                    shipinTimes = data.getSendmonth();
                    shipinId = data.getShipinid();
                    currentMoney = data.getAndroiddiscountprice();
                    times = data.getSendmonth();
                    CouponCode = "";
                    tv_coupon.setText("未选择");
                    // When the server marks the package as checked, it becomes the default
                    // selection, and all member plans are unchecked so that only one item looks
                    // chosen.
                    if (data.getIscheck() == 1) {
                        shipinChecked = true;

                        currentVipType = -1;
                        times = shipinTimes = data.getSendmonth();
                        reqCouponList(currentMoney + "");
                        DecimalFormat df1 = new DecimalFormat("0.00");
                        tv_price.setText(currentMoney + " 元");
                        tv_price_day.setText(df1.format((float) (new Double(currentMoney).intValue() - 0) / (times * 1)) + "");
                        //取消会员选择
                        for (MemberPrice item : listPrice) {
                            item.setChecked(false);
                        }
                        if (memberAdapter != null)
                            memberAdapter.notifyDataSetChanged();
                    } else {
                        shipinChecked = false;
                        rlKechengShipin.setBackgroundResource(R.drawable.sp_vip_price_uncheck);
                        // Otherwise the default member plan is restored, but only if the plan grid
                        // already exists; before that, preparePrices sets the default itself.
                        if (memberAdapter != null) {
                            initCurrentMoney();
                            memberAdapter.setData(listPrice);
                        }
                    }

                } else {
                    // Non-course types clear shipinChecked, so "recharge now" always falls through
                    // to the member purchase path.
                    shipinChecked = false;
                    llKechengTc.setVisibility(View.GONE);
                    llTuijianKc.setVisibility(View.GONE);
                    rlTikuCounts.setVisibility(View.GONE);
                    tvMemberKcName.setVisibility(View.VISIBLE);
                    //更多套餐
                    UIHelper.setCompoundDrawable(mContext,tvMoreKc, 0,R.mipmap.my_vip_add);
                    tvMoreKc.setText("更多课程套餐");
                    listviewTuijianKc.setVisibility(View.GONE);
                }

            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });

    }

    //获取会员
    private void buyVip() {
        // Loads member plans and the exam count for a subject. The sid comes from the intent when
        // present, then from the saved subject, then "0". On success it fills the count strip and
        // the plans, and preparePrices then requests the course package.
        Map<String, String> reqParam = new HashMap<>();
        String userId = "0";
        if (user != null) {
            userId = String.valueOf(user.getUserid());
        }
        String iden = getDeviceToken();
        String token = getParamSign(userId, iden);
        if (!StringUtils.isEmpty(ssid)) {
            reqParam.put("sid", ssid);
        } else {
            String sid = (String) PreferenceUtils.get("subject_sid", "");
            reqParam.put("sid", TextUtils.isEmpty(sid) ? "0" : sid);
        }
        reqParam.put("userid", userId);
        reqParam.put("iden", iden);
        reqParam.put("type", getDeviceModel());
        reqParam.put("token", token);
        okManager.doPost(Constant.BASE_URL + "user/BDY_USys_VipExam_BuyVip.ashx", reqParam, false, new OkHttpManager.ResultCallback<BaseResp<MemberPriceWrapper>>() {
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String error, String code, Exception e) {
                toast(error);
            }

            @Override
            public void onSuccess(BaseResp<MemberPriceWrapper> data) {
                long examcount = data.data.getExamcount();
                prepareStatistics(examcount);
                // If getMember returns null, preparePrices treats it like an empty list.
                List<MemberPrice> listprice = data.data.getMember();
                preparePrices(listprice);
                //设置默认科目
                tvKemuName.setText("科目:" + (String) PreferenceUtils.get("subject_name", ""));
                tvKcName.setText((String) PreferenceUtils.get("subject_name", ""));

            }
        });
    }

    /***
     * 购买会员列表
     */
    private void preparePrices(List<MemberPrice> _list) {
        //空数据检测
        if (_list == null || _list.size() == 0) {
            listPrice = new ArrayList<>();
        } else {
            // Clearing and refilling keeps the same list object that memberAdapter was built over,
            // so notifyDataSetChanged in the click handler sees the new plans.
            listPrice.clear();//一定得
            listPrice.addAll(_list);
        }
        // The first call builds the adapter, picks the default plan and wires the click handler;
        // later calls only reselect the default and pass the list back with setData.
        if (memberAdapter == null) {
            memberAdapter = new MemberPriceAdapter(mContext, listPrice);
            initCurrentMoney();
            memberAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, long id) {
                    //统计
                    switch (position) {
                        case 0:
                            tongjiButton("4065");
                            break;
                        case 1:
                            tongjiButton("4066");
                            break;
                        case 2:
                            tongjiButton("4067");
                            break;
                        case 3:
                            tongjiButton("4068");
                            break;
                    }

                    // Choosing a plan deselects the course package, so "recharge now" takes the
                    // member path with this plan's price and type.
                    shipinChecked = false;
                    rlKechengShipin.setBackgroundResource(R.drawable.sp_vip_price_uncheck);
                    MemberPrice item = listPrice.get(position);
                    for (MemberPrice item1 : listPrice) {
                        item1.setChecked(false);
                    }
                    // Every item has just been cleared, so this toggle always leaves the tapped
                    // plan checked.
                    item.setChecked(!item.isChecked());
                    currentMoney = item.getPrice();
                    currentVipType = item.getType();
                    tv_price.setText(currentMoney + " 元");
                    tv_price_day.setText(item.getDayprice() + "");
                    if (memberAdapter != null)
                        memberAdapter.notifyDataSetChanged();
                    // times takes the plan's own value, which the coupon math later multiplies by
                    // 30 to get days.
                    times = item.getTimes();
                    CouponCode = "";
                    tv_coupon.setText("未选择");
                    reqCouponList(currentMoney + "");
//                    取消推荐视频选择
                    for (int i = 0; i < listTuiJianCourse.size(); i++) {
                        listTuiJianCourse.get(i).setClick(false);
                    }
                    if (Tadapter != null)
                        Tadapter.notifyDataSetChanged();
                }
            });

            lvMemberPrice.setAdapter(memberAdapter);

        } else {
            initCurrentMoney();
            if (memberAdapter != null) {
                memberAdapter.setData(listPrice);
            }
        }
        // Package lookup always follows the plan load. With intent ids it uses the caller's ids
        // and forces couseType 1; otherwise it uses the saved subject ids, with any empty one
        // replaced by "0", and the stored APP_TYPE_TYPE, default 0.
        if (!StringUtils.isEmpty(ccid)) {
            getShipinTaocan(shipin_id, ccid, ssid, ttid, 1);

        } else {
            String cid1 = (String) PreferenceUtils.get("subject_cid", "");
            String sid1 = (String) PreferenceUtils.get("subject_sid", "");
            String tid1 = (String) PreferenceUtils.get("subject_tid", "");

            if (TextUtils.isEmpty(cid1)) {
                cid1 = "0";
            }
            if (TextUtils.isEmpty(sid1)) {
                sid1 = "0";
            }
            if (TextUtils.isEmpty(tid1)) {
                tid1 = "0";
            }
            getShipinTaocan(shipin_id, cid1, sid1, tid1, (Integer) PreferenceUtils.get("APP_TYPE_TYPE", Integer.valueOf(0)));
        }
    }

    //设置默认已选金额
    private void initCurrentMoney() {
        // Selects a default plan: the third plan when there are three or more, otherwise the
        // first. With 4 plans, index 2 is checked; with 2 plans, index 0. With no plans,
        // currentMoney keeps its old value, yet coupons are still requested for it.
        if (listPrice.size() > 1) {
            MemberPrice item = listPrice.size() > 2 ? listPrice.get(2) : listPrice.get(0);
            item.setChecked(true);
            currentMoney = item.getPrice();
            tv_price.setText(currentMoney + " 元");
            tv_price_day.setText(item.getDayprice() + "");
            currentVipType = item.getType();
            times = item.getTimes();

        } else if (listPrice.size() > 0) {
            MemberPrice item = listPrice.get(0);
            item.setChecked(true);
            currentMoney = item.getPrice();
            tv_price.setText(currentMoney + " 元");
            tv_price_day.setText(item.getDayprice() + "");
            currentVipType = item.getType();
            times = item.getTimes();
        }
        reqCouponList(currentMoney + "");
    }


    /**
     * Fills the count strip with all digits of the count except the last four. For 1234567 the
     * loop runs while i < 3 and adds '1','2','3'; a count of four digits or fewer gives an empty
     * strip.
     */
    private void prepareStatistics(long data) {
        String dataStr = String.valueOf(data);
        statisticCountList = new ArrayList<>();
        statisticCountList.clear();
        for (int i = 0; i < dataStr.length() - 4; i++) {
            statisticCountList.add(dataStr.charAt(i));
        }
        // The layout manager, adapter and divider are attached only on the first call, and only
        // when the RecyclerView was bound.
        if (statisticAdapter == null) {
            statisticAdapter = new VipStaticsAdapter(mContext, statisticCountList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            if (recycleCount != null) {
                recycleCount.setLayoutManager(linearLayoutManager);
                recycleCount.setAdapter(statisticAdapter);
                LinearLayoutDivider divider = new LinearLayoutDivider(mContext, 0);
                divider.setDividerStyle(5, 0);
                recycleCount.addItemDecoration(divider);
            }

        } else {
            statisticAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Dropping the adapters means a later preparePrices or prepareStatistics on this instance
     * would build new ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        statisticAdapter = null;
        memberAdapter = null;
    }

    /**
     * Central handler for the toolbar, purchase, coupon, package and subject controls listed in
     * the annotation.
     */
    @OnClick({R.id.back, R.id.iv_kefu,
            R.id.recharge_now, R.id.ll_cash_coupon, R.id.rl_kecheng_shipin, R.id.tv_more_kc, R.id.tv_vip_disclaimer, R.id.ll_select_pay_way, R.id.ll_kemu_qiehuan, R.id.tv_kemu_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.iv_kefu:
                tongjiButton("4064");
                KeFuUntils.doGet(this);
                break;


            case R.id.recharge_now:

                // A selected course or combo skips the repeat-VIP warning and goes straight to
                // order creation; it still bumps the "1003" counter the same way doCharge does.
                if (shipinChecked) {
                    if (CacheUtils.getInt(mContext, "1003") > 2) {
                        tongji("4");
                    } else {
                        CacheUtils.putInt(mContext, "1003", CacheUtils.getInt(mContext, "1003") + 1);
                    }
                    createDingdan();
                    return;

                }
                //会员
                if (VipChecker.isTikuVip(mContext, user)) // 不能重复买
                {
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("重复充值")
                            .setMessage("你已经是会员，重复充值会延长会员的逾期时间，是否继续充值？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doCharge();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    return;
                }
                doCharge();
                break;
            case R.id.ll_cash_coupon:
                // The picker gets the coupons valid for the current price and returns the chosen
                // one to onActivityResult under COUPON_RESULT.
                Intent intent6 = new Intent(mContext, CashCouponActivity.class);
                intent6.putExtra("MyCanUseCouponList", (Serializable) mCouponList);
                startActivityForResult(intent6, COUPON_RESULT);
                break;
            case R.id.tv_vip_disclaimer:
                getWebUrl("会员须知");
                break;
            case R.id.ll_select_pay_way:
                popImgChooseDialog();
                break;
            case R.id.rl_kecheng_shipin:
                // The package tile does nothing until getShipinTaocan has stored a package.
                if (data == null) {
                    return;
                }
                // Tapping the tile makes the main package the order target, drops any coupon,
                // requests coupons for its price, and clears both the member plan and any combo
                // row.
                shipinMoney = data.getAndroiddiscountprice();
                shipinTimes = data.getSendmonth();
                shipinId = data.getShipinid();
                times = data.getSendmonth();

                shipinChecked = true;
                rlKechengShipin.setBackgroundResource(R.drawable.sp_vip_price_check);

                currentMoney = shipinMoney;
                currentVipType = -1;
                times = shipinTimes;
                CouponCode = "";
                tv_coupon.setText("未选择");
                reqCouponList(currentMoney + "");
                DecimalFormat df1 = new DecimalFormat("0.00");
                tv_price.setText(currentMoney + " 元");
                tv_price_day.setText(df1.format((float) (new Double(currentMoney).intValue() - 0) / (times * 1)) + "");
                //取消会员选择
                for (MemberPrice item : listPrice) {
                    item.setChecked(false);
                }
                if (memberAdapter != null)
                    memberAdapter.notifyDataSetChanged();
                //取消推荐视频选择
                for (int t = 0; t < listTuiJianCourse.size(); t++) {
                    listTuiJianCourse.get(t).setClick(false);
                }
                if (Tadapter != null)
                    Tadapter.notifyDataSetChanged();


                break;
            case R.id.tv_more_kc:
                // Toggles the combo list, and the label and icon switch between "more packages"
                // and "collapse".
                if (listviewTuijianKc.getVisibility() == View.GONE) {
                    //更多课程
                    UIHelper.setCompoundDrawable(mContext,tvMoreKc,0,R.mipmap.my_vip_an);
                    tvMoreKc.setText("收起更多课程套餐");
                    listviewTuijianKc.setVisibility(View.VISIBLE);
                } else {
                    UIHelper.setCompoundDrawable(mContext,tvMoreKc,0,R.mipmap.my_vip_add);
                    tvMoreKc.setText("更多课程套餐");
                    listviewTuijianKc.setVisibility(View.GONE);
                }

                break;

            case R.id.ll_kemu_qiehuan:
            case R.id.tv_kemu_name:
                tongjiButton("4071");

                // Collects the saved parent name and cid with zero sid and tid for a subject
                // switch; nothing further happens with the bundle in this branch.
                Bundle bundle = new Bundle();
                bundle.putString("name", (String) PreferenceUtils.get("subject_parent_name", ""));
                bundle.putString("cid", (String) PreferenceUtils.get("subject_cid", ""));
                bundle.putString("sid", "0");
                bundle.putString("tid", "0");
                bundle.putString("type", "qiehuan");
                break;
        }
    }

    /**
     * Asks the server for the page path of the "MemberNote" notice and opens it in
     * WebPictureActivity under the given title; a null payload just hides the progress.
     */
    private void getWebUrl(final String title) {
        showProgress();
        Map<String, String> reqParam = new HashMap<>();
        reqParam.put("filename", "MemberNote");
        reqParam.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "user/GetH5XieYiPath", reqParam, new OkHttpManager.ResultCallback<BaseResp<XieyiPathBean>>() {
            @Override
            public void onError(String error, String code, Exception e) {
                toast(error, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<XieyiPathBean> data) {
                hideProgress();
                if (data.data == null) {
                    return;
                }
                String url = data.data.getXieyipath();
                Intent intent = new Intent(mContext, WebPictureActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });

    }

    /**
     * Fetches the class name for the saved subject (sid "0" when none is saved) and shows it as
     * the member course name; errors are ignored, so the text keeps its layout default.
     */
    private void getSname() {
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        String token = getParamSign(sid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "exam/LoadClassName", params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onSuccess(BaseResp<Object> data) {
                if (data.data != null) {
                    tvMemberKcName.setText((String) data.data);
                }
            }

            @Override
            public void onError(String error, String code, Exception e) {
            }
        });
    }

    //生成课程订单
    private void createDingdan() {
        // Creates a course order for shipinId with the chosen pay type, then passes the returned
        // order id to xiadan. The user comes from BaseApplication rather than the activity's user
        // field, with userid "0" and an empty name when it is null.
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        String iden = getDeviceToken();
        String userId = "0";
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        if (user != null) {
            userId = String.valueOf(user.getUserid());
        }
        String userNameText = "";
        if (user != null) {
            userNameText = String.valueOf(user.getUsername());
        }


        // The caller's sid wins; otherwise the saved subject sid is used, with "0" when it is
        // empty.
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (StringUtils.isEmpty(ssid)) {
            if (TextUtils.isEmpty(sid)) {
                sid = "0";
            }
        } else {
            sid = ssid;
        }

        // The token signs shipin id, pay type, user id and device token in that order.
        String token = getParamSign(shipinId + "", payType + "", userId, iden);
        params.put("shipin_id", shipinId + "");
        params.put("paytype", "" + payType);
        params.put("userid", "" + userId);
        params.put("iden", "" + iden);
        params.put("token", "" + token);
        params.put("username", "" + userNameText);
        params.put("type", "" + getDeviceModel());
        params.put("GlobalAppType", "206");
        params.put("sid", "" + sid);

        okManager.doPost(Constant.BASE_URL + "Course/GenerateOrder", params, new OkHttpManager.ResultCallback<BaseResp<CreateDingdan>>() {
            @Override
            public void onError(String error, String code, Exception e) {
                hideProgress();
                toast(error, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<CreateDingdan> data) {
                hideProgress();
                CreateDingdan bean = data.data;
                xiadan(bean.getId());
            }


        });
    }

    /**
     * Builds the H5 course-payment URL for an order and opens PayActivity with it, then finishes
     * this screen. It stops with a toast, building nothing, when the app for the chosen pay type
     * is not installed.
     */
    private void xiadan(int orderId) {
        if (payType == ALI && !AppUtils.checkAliPayInstalled(mContext)) {
            toast("你尚未安装支付宝，请切换支付方式或安装支付宝后再试一次");
            return;

        }
        if (payType == WX && !AppUtils.isWXAppInstalled(mContext)) {
            toast("你尚未安装微信，请切换支付方式或安装微信后再试一次", 0);
            return;
        }


        Map<String, String> params = new HashMap<String, String>();
        String iden = getDeviceToken();
        String userId = "0";
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        if (user != null) {
            userId = String.valueOf(user.getUserid());
        }
        String userNameText = "";
        if (user != null) {
            userNameText = String.valueOf(user.getUsername());
        }
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        // The token covers order id, user name, user id, the price before any coupon, pay type and
        // device token, in that order.
        String token = getParamSign(orderId + "", userNameText, userId, currentMoney + "", payType + "", iden);
        params.put("username", userNameText);
        params.put("userid", userId);
        params.put("price", currentMoney + "");
        params.put("paytype", "" + payType);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        params.put("couponCode", CouponCode);
        params.put("GlobalAppType", "206");
        params.put("shipinid", "" + shipinId);
        params.put("orderid", "" + orderId);

        //创建连接字符串
        StringBuilder sb = new StringBuilder(Constant.BASE_URL + "H5Pay/CoursePay?");
        // HashMap order is not fixed, so the query parameter order can vary between runs. Values
        // are URL encoded.
        for (String key : params.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(Uri.encode(params.get(key)));
            sb.append("&");
        }
        // Drops the trailing "&" left by the loop; there is always at least one parameter, so the
        // string always ends with one.
        sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        Log.e("pay_url===>>>", sb.toString() + "&test=1");
        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("dd_name", "购买课程");
        intent.putExtra("type", payType);
        // PayActivity receives the built query with "&test=1" appended after it.
        intent.putExtra("url", sb.toString() + "&test=1");
        mContext.startActivity(intent);
        finish();
    }

    /**
     * A null result Intent returns at once, so backing out of the coupon picker keeps the previous
     * coupon and prices.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == COUPON_RESULT) {
            CouponCode = data.getStringExtra("CouponCode");
            //优惠券名称
            tv_coupon.setText(data.getStringExtra("CouponName"));
            // The coupon value arrives as an int: a tenths rate for a "折" coupon and an amount
            // otherwise. Missing values default to 0.
            int couponMoney = data.getIntExtra("CouponMoney", 0);
            DecimalFormat df1 = new DecimalFormat("0.0");
            DecimalFormat df2 = new DecimalFormat("0.00");
            if ("折".equals(data.getStringExtra("CouponCategory"))) {
                //打几折
                tv_price.setText(df1.format((float) (new Double(currentMoney).intValue() * couponMoney / 10)) + " 元");
                if (shipinChecked) {
                    // A course divides by its day count and a member plan by times*30. A 79 total
                    // over a 3-unit plan is 79/90 ≈ 0.878, shown as "0.88".
                    tv_price_day.setText(df2.format((float) (new Double(currentMoney).intValue() * couponMoney / 10) / (times * 1)) + "");
                } else {
                    tv_price_day.setText(df2.format((float) (new Double(currentMoney).intValue() * couponMoney / 10) / (times * 30)) + "");
                }
            } else {
                // 减去优惠金额后的总价和日均价
                tv_price.setText(df1.format((float) (new Double(currentMoney).intValue() - couponMoney)) + " 元");
                if (shipinChecked) {
                    tv_price_day.setText(df2.format((float) (new Double(currentMoney).intValue() - couponMoney) / (times * 1)) + "");
                } else {
                    tv_price_day.setText(df2.format((float) (new Double(currentMoney).intValue() - couponMoney) / (times * 30)) + "");
                }

            }

        }else if(requestCode==100){

            //清空当前科目的参数
            shipin_id=0;
            // Clearing the intent ids makes buyVip and the package lookup fall back to the saved
            // subject ids, which the subject switch has updated.
            ccid = null;
            ssid = null;
            ttid = null;
            // Other screens subscribed on EventBus get the "TAB_KECHENG_KEMU" tag with "setting"
            // as data.
            EventBus.getDefault().post(new EvenBusBean("TAB_KECHENG_KEMU","setting"));
            //设置默认科目
            tvKemuName.setText("科目:" + (String) PreferenceUtils.get("subject_name", ""));
            tvKcName.setText((String) PreferenceUtils.get("subject_name", ""));

            //更多课程
            UIHelper.setCompoundDrawable(mContext,tvMoreKc,0,R.mipmap.my_vip_add);
            tvMoreKc.setText("更多课程套餐");
            listviewTuijianKc.setVisibility(View.GONE);
            // Reloading plans also reloads the course package, because preparePrices ends with
            // getShipinTaocan.
            buyVip();

        }
    }

    /**
     * Starts the member purchase: bumps the "1003" counter (the same three increments, then
     * tongji("4")), passes the plan type as extra data, requests a prepay order for the current
     * price, coupon and pay type, then finishes this screen.
     */
    private void doCharge() {
        if (CacheUtils.getInt(mContext, "1003") > 2) {
            tongji("4");
        } else {
            CacheUtils.putInt(mContext, "1003", CacheUtils.getInt(mContext, "1003") + 1);
        }

        if (purchesEngine == null) {
            purchesEngine = new PurchesEngine(this, 1);
        }
        purchesEngine.setVipPurchesExtra(String.valueOf(currentVipType));
        purchesEngine.doGetPrepayOrderId(null, CouponCode, payType, currentMoney + "", user);
        finish();

    }

    /**
     * The dialog opens with the current pay type; each choice updates payType and the label, and
     * the dialog's own code decides when to close.
     */
    private void popImgChooseDialog() {
        SelectPayWayDialog pwvDialog=new SelectPayWayDialog(mContext, R.style.ShareDialogStyle,payType);
        pwvDialog.setOnClickiListener(new SelectPayWayDialog.OnClickiListener() {
            @Override
            public void onWeChat() {
                tongjiButton("4069");
                payType=WX;
                tv_select_pay_way.setText("微信支付");
            }

            @Override
            public void onALi() {
                tongjiButton("4070");
                payType=ALI;
                tv_select_pay_way.setText("支付宝支付");
            }
        });
        pwvDialog.show();
    }

    /**
     * Reacts only to events tagged "VipSelectExamPost" and stores the chosen class id in mVvid;
     * other tags return at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxMsgRequestHideTmp(final EvenBusBean rxActionBean) {
        if (!rxActionBean.isTag("VipSelectExamPost")) {
            return;
        }
        TiKuBigClass classType = (TiKuBigClass) rxActionBean.getData();
        mVvid = String.valueOf(classType.id);
    }

    /**
     * Layout inflated by BaseActivity before the ButterKnife bindings are used.
     */
    @Override
    public int getContentView() {
        return R.layout.vip_recharge;
    }
}
