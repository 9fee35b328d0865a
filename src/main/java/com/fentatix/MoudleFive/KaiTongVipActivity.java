/*
 * Shows the VIP plans for purchase, lets the user pick a plan, a payment type and a coupon, and
 * hands the order to PurchesEngine. onCreate sends a logged-out user to LoginWeixinActivity;
 * otherwise initGrid loads the plans, preselects those flagged info == 1 and calls reqCouponList,
 * which applies the first returned coupon to the shown prices. The fields currentMoney,
 * currentVipType, times, payType and CouponCode hold the shared selection: plan taps, the pay-type
 * toggles and the coupon picker result in onActivityResult update them, and doCharge reads them.
 * onResume also checks for a share-for-coupon offer and may show a dialog.
 */
package com.fentatix.MoudleFive;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.MemberPrice;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.CashCouponResp;
import com.norvinex.tc5.bean.resp.MemberPriceWrapper;
import com.norvinex.tc5.engine.PurchesEngine;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.features.personal.CashCouponActivity;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//开通会员
public class KaiTongVipActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	CustomToolbar toolbar;
	@BindView(R.id.tv_zhifubao)
	TextView tv_zhifubao;
	@BindView(R.id.tv_weixin)
	TextView tv_weixin;
	@BindView(R.id.tv_price)
	TextView tv_price;
	@BindView(R.id.tv_price_day)
	TextView tv_price_day;
	@BindView(R.id.tiku_gridview)
	NoScrollGridView tGridview;
	private BaseAdapter mAdapter;
	private List<MemberPrice> listMenber = new ArrayList<>();
	/**
	 * Marks that no plan is selected yet. doCharge does nothing while it stays -10, so a buy tap
	 * before initGrid's response, or with no info == 1 plan and no tap, is ignored.
	 */
	private int currentVipType = -10;
	/**
	 * Either 1 or 2, set by the tv_zhifubao and tv_weixin taps. It starts at 2, the same value the
	 * tv_weixin branch sets, and is passed to doGetPrepayOrderId as the pay type.
	 */
	private int payType = 2;
	private PurchesEngine purchesEngine;
	@BindView(R.id.tv_daijinquan)
	TextView tvDaijinquan;
	//选择优惠券的请求码
	public static final int COUPON_RESULT = 1;
	/**
	 * Coupons returned by reqCouponList, handed to CashCouponActivity as a Serializable extra;
	 * each successful response replaces the whole list.
	 */
	private List<CashCouponResp.Coupon> mCouponList = new ArrayList<>();
	private double currentMoney;//表示应该付的钱优惠之前
	/**
	 * Coupon sent with the order, filled from the first coupon in reqCouponList or from the picker
	 * result.
	 */
	private String CouponCode="";
	/**
	 * Number of 30-day units in the chosen plan; per-day prices after a coupon divide by times *
	 * 30.
	 */
	private int times=1;

	@Override
	public int getContentView() {
		return R.layout.activity_kai_tong_vip;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a user the later requests cannot be signed, so go to login and return before
		// initGrid runs.
		if (user == null) {
			openActivity(LoginWeixinActivity.class);
			finish();
			return;
		}
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		initGrid();
	}

	@OnClick({R.id.recharge_now, R.id.rl_huiyuan_xuzhi, R.id.iv_service,
			R.id.ll_youhui_dikou, R.id.tv_fuwuxieyi, R.id.tv_weixin, R.id.tv_zhifubao, R.id.tv_huiyuanxuzhi})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The notice row and its text link both open the same page, fetched by file name
			// through getWebUrl.
			case R.id.tv_huiyuanxuzhi:
			case R.id.rl_huiyuan_xuzhi:
				getWebUrl("MemberNote", "会员须知");
				break;
			case R.id.iv_service:
				KeFuUntils.doGet(mContext);
				break;
			case R.id.recharge_now:
				doCharge();
				break;
			case R.id.ll_youhui_dikou://优惠抵扣
				// The chosen coupon comes back through onActivityResult under COUPON_RESULT.
				Intent intent = new Intent(mContext, CashCouponActivity.class);
				intent.putExtra("title","题库优惠券");
				intent.putExtra("MyCanUseCouponList", (Serializable) mCouponList);
				startActivityForResult(intent, COUPON_RESULT);
				break;
			case R.id.tv_fuwuxieyi:
				getWebUrl("RegisterNote", "服务协议");
				break;
			case R.id.tv_weixin:
				// Each toggle swaps the check drawable between the two options, so only the chosen
				// one shows as selected.
				payType = 2;
				UIHelper.setCompoundDrawable(mContext, tv_weixin, 2, R.drawable.class_determine);
				UIHelper.setCompoundDrawable(mContext, tv_zhifubao, 2, R.drawable.class_determine2);
				break;
			case R.id.tv_zhifubao:
				payType = 1;
				UIHelper.setCompoundDrawable(mContext, tv_zhifubao, 2, R.drawable.class_determine);
				UIHelper.setCompoundDrawable(mContext, tv_weixin, 2, R.drawable.class_determine2);
				break;
		}
	}

	private void initGrid() {
		Map<String, String> map = new HashMap<>();
		// Falls back to 0 for the user id and the subject id, so the request still carries every
		// key; the sign covers uid and the device token.
		String uid = "0";
		if (user != null) {
			uid = String.valueOf(user.getUserid());
		}
		String token = getDeviceToken();
		String sign = getParamSign(uid, token);
		String sid = (String) PreferenceUtils.get("subject_sid", "");
		if (TextUtils.isEmpty(sid)) {
			sid = "0";
		}
		map.put("sid", sid);
		map.put("userid", uid);
		map.put("iden", token);
		map.put("type", getDeviceModel());
		map.put("token", sign);
		okManager.doPost(Constant.BASE_URL+"user/BDY_USys_VipExam_BuyVip.ashx", map, false, new OkHttpManager.ResultCallback<BaseResp<MemberPriceWrapper>>() {
			@Override
			public void onError(String message, String errorCode, Exception e) {
				toast(message);
			}

			@Override
			public void onSuccess(BaseResp<MemberPriceWrapper> response) {
				// An empty or missing plan list leaves the grid empty and currentVipType at -10.
				if (response.data == null || response.data.getMember() == null || response.data.getMember().isEmpty()) {
					return;
				} else {
					listMenber.clear();
					listMenber = response.data.getMember();
					// Every plan with info == 1 is checked and becomes the selection, and each one
					// fires its own coupon request. If several carry the flag, the last one's
					// values stay in the fields.
					for(MemberPrice bean:listMenber){
						if(bean.getInfo()==1){
							bean.setChecked(true);
							tv_price.setText(bean.getPrice() + "");
							tv_price_day.setText(bean.getDayprice() + "");
							currentMoney = bean.getPrice();
							currentVipType = bean.getType();
							times = bean.getTimes();
							reqCouponList(currentMoney + "");
						}
					}
					tGridview.setAdapter(mAdapter = new CommonListViewAdapter<MemberPrice>(mContext, listMenber, R.layout.item_kaitong_vip) {
						@Override
						public void convert(final CommonListViewHolder holder, final MemberPrice item, final int position) {
							holder.setText(R.id.tv_name, item.getTitle());
							holder.setText(R.id.des, item.getPrice() + "" );
							holder.setText(R.id.old_price,item.getCostprice()+" 元");
							// setFlags replaces the paint's flags with strike-through alone, which
							// marks the cost price as the old price.
							holder.getTextView(R.id.old_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
							if (item.isChecked()) {
								holder.getView(R.id.tv_chaozhi).setVisibility(View.VISIBLE);
								holder.getView(R.id.container).setBackgroundResource(R.drawable.sp_vip_price_check);
							} else {
								holder.getView(R.id.tv_chaozhi).setVisibility(View.INVISIBLE);
								holder.getView(R.id.container).setBackgroundResource(R.drawable.sp_vip_price_uncheck);
							}
							holder.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Tapping a plan updates the shown prices and the selection
									// state but does not call reqCouponList, so CouponCode and the
									// coupon label keep their earlier values.
									tv_price.setText(item.getPrice() + "");
									tv_price_day.setText(item.getDayprice() + "");
									times = item.getTimes();
									currentMoney = item.getPrice();
									currentVipType = item.getType();
									// Clears every check, then marks only this position, and
									// redraws so that exactly one card shows the checked
									// background.
									for(MemberPrice bean:listMenber) bean.setChecked(false);
									((MemberPrice)listMenber.get(position)).setChecked(true);
									mAdapter.notifyDataSetChanged();
								}
							});
						}
					});
				}
			}

			@Override
			public boolean needVarifyResult() {
				return true;
			}
		});
	}


	private void doCharge() {
		// The guards run in order: a plan must be selected, then the app for the chosen pay type
		// must be installed. Each failure returns before any order is made.
		if (currentVipType == -10)
			return;
		if (payType == 1 && !AppUtils.checkAliPayInstalled(mContext)) {
			toast("你尚未安装支付宝，请切换支付方式或安装支付宝后再试一次");
			return;
		}
		if (payType == 2 && !AppUtils.isWXAppInstalled(mContext)) {
			toast("你尚未安装微信，请切换支付方式或安装微信后再试一次");
			return;
		}
		// The engine is created once and reused on later taps.
		if (purchesEngine == null)
			purchesEngine = new PurchesEngine(this, 1);
		purchesEngine.setVipPurchesExtra(String.valueOf(currentVipType));
		// Sends the pre-coupon currentMoney together with CouponCode. The activity finishes right
		// after the order request starts.
		purchesEngine.doGetPrepayOrderId(null, CouponCode, payType, currentMoney + "", user);
		finish();

	}

	private void getWebUrl(String url, final String title) {
		// Progress is hidden on both error and success; a null data body stops without opening a
		// page.
		showProgress();
		Map<String, String> map = new HashMap<>();
		map.put("filename", url);
		map.put("GlobalAppType", "206");
		okManager.doPost(Constant.BASE_URL+"user/GetH5XieYiPath", map, new OkHttpManager.ResultCallback<BaseResp<XieyiPathBean>>() {
			@Override
			public void onError(String message, String errorCode, Exception e) {
				toast(message, R.drawable.toast_error);
				hideProgress();
			}

			@Override
			public void onSuccess(BaseResp<XieyiPathBean> response) {
				hideProgress();
				if (response.data == null)
					return;
				String msg = response.data.getXieyipath();
				startActivity(new Intent(mContext, WebPictureActivity.class).putExtra("url",msg).putExtra("title",title));
			}
		});
	}


	//获取优惠券列表
	private void reqCouponList(String orderprice) {
		showProgress();
		Map<String, String> map = new HashMap<>();
		// Asks for the coupons usable on orderprice. The sign covers the user id, orderprice and
		// device token, in that order.
		map.put("Purpose", "2");
		map.put("PriceId", "0");
		map.put("orderprice", orderprice);
		map.put("username", user.username);
		map.put("userid", String.valueOf(user.userid));
		map.put("iden", getDeviceToken());
		map.put("type", getDeviceModel());
		map.put("token", getParamSign(String.valueOf(user.userid), orderprice, getDeviceToken()));
		okManager.doPost(Constant.BASE_URL +"SignIn/LoadMyCanUseCouponList", map, new OkHttpManager.ResultCallback<BaseResp<CashCouponResp>>() {
			@Override
			public void onError(String message, String errorCode, Exception e) {
				hideProgress();
				toast(message);
			}

			@Override
			public void onSuccess(BaseResp<CashCouponResp> response) {
				hideProgress();
				mCouponList = response.data.getCoupon();
				if (mCouponList == null || mCouponList.size() == 0) {
					tvDaijinquan.setText("暂无可用优惠券");
				} else {
					// The first coupon is applied at once, both as CouponCode and in the shown
					// prices.
					CashCouponResp.Coupon bean = mCouponList.get(0);
					CouponCode=bean.getCouponCode();
					tvDaijinquan.setText(bean.getCouponName() + " ¥" + bean.getAmount());
					int CouponMoney = bean.getAmount();
					DecimalFormat df = new DecimalFormat("0.0");//保留一位小数点
					DecimalFormat df2 = new DecimalFormat("0.00");//保留两位小数点
					//优惠方式
					if (!"折".equals(bean.getCouponCategory())) {
						tv_price.setText("" + df.format((float) (new Double(currentMoney)
								.intValue() - CouponMoney)));
						tv_price_day.setText("" + df2.format((float) (new Double(
								currentMoney).intValue() - CouponMoney)
								/ (times * 30)));
					} else {
						tv_price.setText("" + df.format((float) (new Double(currentMoney)
								.intValue() * CouponMoney / 10)));
						tv_price_day.setText("" + df2.format((float) (new Double(
								currentMoney).intValue() * CouponMoney / 10)
								/ (times * 30)));
					}
				}
			}
		});
	}



	private void CheckCanShare() {
		// Skips the check when the user or username is missing. Errors only hide the progress,
		// with no toast.
		if (user == null || user.username == null) {
			return;
		}
		showProgress();
		Map<String, String> map = new HashMap<>();
		map.put("username", user.username);
		map.put("userid", String.valueOf(user.userid));
		map.put("iden", getDeviceToken());
		map.put("type", getDeviceModel());
		map.put("token", getParamSign(String.valueOf(user.userid), getDeviceToken()));
		okManager.doPost(Constant.BASE_URL+"ExamOrder/CheckCanShareCourse", map, new OkHttpManager.ResultCallback<BaseResp<AdResp>>() {
			@Override
			public void onError(String message, String errorCode, Exception e) {
				hideProgress();
			}

			@Override
			public void onSuccess(final BaseResp<AdResp> response) {
				hideProgress();
				// The offer dialog shows only when an ad link came back. Its share button opens
				// that link in WebActivity, titled with the returned name.
				if (response.data == null||response.data.getAdlinkUrl()==null) {
					return;
				}
				ReminderTishiDialog.showReminderDialog5(mContext, "分享领课程优惠券", "分享好友即可领取价值30元的课程优惠券，边练习，边听课， " +
						"学习才能更高效哦~", "分享", "取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext, WebActivity.class)
								.putExtra("title", response.data.getName())
								.putExtra("url", response.data.getAdlinkUrl()));
					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including returns from the coupon picker and the web pages, so the
		// offer dialog can appear again each time.
		CheckCanShare();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded before the null check so the share library sees every result.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		// A result without data, such as backing out of the picker, leaves the current coupon and
		// prices unchanged.
		if (data == null) {
			return;
		}
		switch (requestCode) {
			//我的优惠券界面返回
			case COUPON_RESULT:
				// Uses the same price formula as reqCouponList, fed from the picker's extras; a
				// missing CouponMoney reads as 0.
				CouponCode = data.getStringExtra("CouponCode");
				tvDaijinquan.setText(data.getStringExtra("CouponName"));
				int CouponMoney = data.getIntExtra("CouponMoney",0);
				DecimalFormat df = new DecimalFormat("0.0");//保留一位小数点
				DecimalFormat df2 = new DecimalFormat("0.00");//保留两位小数点
				//优惠方式
				if (!"折".equals(data.getStringExtra("CouponCategory"))) {
					tv_price.setText("" + df.format((float) (new Double(currentMoney).intValue() - CouponMoney)));
					tv_price_day.setText("" + df2.format((float) (new Double(currentMoney).intValue() - CouponMoney)/(times * 30)));
				} else {
					tv_price.setText("" + df.format((float) (new Double(currentMoney).intValue() * CouponMoney / 10)));
					tv_price_day.setText("" + df2.format((float) (new Double(currentMoney).intValue() * CouponMoney / 10)/(times * 30)));
				}
				break;
		}
	}
}
