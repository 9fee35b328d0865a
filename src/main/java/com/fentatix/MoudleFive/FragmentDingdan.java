/*
 * Shows the user's orders in a paged pull-to-refresh list and lets them pay for, open or delete
 * each order. getData posts to ExamOrder/LoadCombineOrderList, asking for pages of 10 filtered by
 * the "type" argument. The fields page and isRefresh are set by onRefresh, onLoadMore and
 * rxChargeSuccess, and the shared callback reads them to decide whether to replace or append rows.
 * Unpaid rows show a pay button that goes through xiadan (course orders) or doCharge (other
 * orders). Deletes go to one of two endpoints and then post TAB_DINGDAN_MANAGE, which
 * rxChargeSuccess turns into a reload from page 1.
 */
package com.fentatix.MoudleFive;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.PersonDingdan;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.engine.PurchesEngine;
import com.norvinex.tc5.features.PayActivity;
import com.norvinex.tc5.features.personal.DingdanDetailActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the list's refresh and load-more listener, so pulls on xListView call back into
 * onRefresh and onLoadMore.
 */
public class FragmentDingdan extends BaseFragment implements XListView.IXListViewListener{

    @BindView(R.id.dingdan_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    /**
     * Backing list handed to the adapter by reference: a refresh clears and refills it in place,
     * load-more appends to it, and a delete removes one entry, each followed by
     * notifyDataSetChanged.
     */
    private List<PersonDingdan> listZixun = new ArrayList<>();

    /**
     * One-based page index sent as pageIndex; onLoadMore raises it before the request, and the
     * error callback lowers it again for a failed load-more.
     */
    private int page = 1;
    /**
     * Read by the response callback: true replaces the whole list and stops the refresh spinner,
     * false appends a page and stops load-more.
     */
    private boolean isRefresh = true;
    /**
     * Created lazily on the first successful refresh and reused afterwards, so later refreshes
     * only notify it.
     */
    private BaseAdapter adapter = null;

    /**
     * Built on the first doCharge call and kept for reuse by later charges.
     */
    private PurchesEngine purchesEngine;

    @Override
    public int getContentView() {
        return R.layout.fragment_dingdan;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener must be in place before the first load so that later pull gestures reach
        // onRefresh and onLoadMore.
        xListView.setXListViewListener(this);
        // The first load relies on the field defaults page = 1 and isRefresh = true.
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 1 and 2 are shown, this sends pageIndex 3.
        page ++;
        isRefresh = false;
        getData();
    }

    /**
     * Posts the list request and handles the reply in an inline callback. Without a stored user,
     * it falls back to userid "0" and an empty username.
     */
    private void getData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser userBean = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (userBean != null) {
            userid = String.valueOf(userBean.getUserid());
        }
        String username = "";
        if (userBean != null) {
            username = String.valueOf(userBean.getUsername());
        }
        String sid = (String) PreferenceUtils.get( "subject_cid","");
        String subject = (String) PreferenceUtils.get( "subject_sid", "");
        String sid1 = (String) PreferenceUtils.get( "subject_tid", "");
        TextUtils.isEmpty(sid);
        // An empty stored subject_sid is sent as sid "0".
        if (TextUtils.isEmpty(subject)) {
            subject = "0";
        }
        TextUtils.isEmpty(sid1);
        // Needs the fragment to be created with arguments; getArguments() returns null otherwise
        // and this call would throw.
        String status = getArguments().getString("type");
        // The signature covers only userid and the device token, not the paging or status values.
        String token = getParamSign(userid, iden);
        params.put("status", status);
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", subject);
        params.put("token", token);
        params.put("pageIndex", page+"");
        // A fixed page size of 10 is also the threshold below for deciding whether another page
        // may exist.
        params.put("pageSize", "10");
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        String url = Constant.BASE_URL + "ExamOrder/LoadCombineOrderList";
        okHttpManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<List<PersonDingdan>>>() {
            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                // On error a failed load-more steps page back, so the next attempt asks for it again.
                toast(errorMsg, R.drawable.toast_error);
                hideProgress();
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<List<PersonDingdan>> response) {
                hideProgress();
                List<PersonDingdan> list = response.data;
                if (isRefresh) {
                    // The list is cleared and refilled in place rather than replaced, because the
                    // adapter holds this same list object.
                    listZixun.clear();
                    listZixun.addAll(list);
                    xListView.stopRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // Each row is bound by convert from item_dingdan. Because rows are
                        // recycled, every view whose content depends on the item is set in both
                        // branches.
                        adapter = new CommonListViewAdapter<PersonDingdan>(mContext, listZixun, R.layout.item_dingdan) {
                            @Override
                            public void convert(CommonListViewHolder holder, final PersonDingdan item, final int position) {
                                holder.setText(R.id.tv_order_num, item.getOrderid());
                                holder.setText(R.id.tv_price, "￥"+item.getPrice());
                                TextView textView = holder.getTextView(R.id.tv_price_old);
                                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                // The pay button starts hidden and is shown again below only for
                                // unpaid orders.
                                holder.getView(R.id.tv_zhifu).setVisibility(View.GONE);
                                holder.setText(R.id.tv_time, "下单日期："+item.getAddTime());
                                // Ordertype 1 is shown with its short title, video title, validity
                                // string and fee as the struck-through price. Any other value is
                                // shown as a VIP order with its month count and original price.
                                if (item.getOrdertype() == 1) {
                                    holder.setText(R.id.tv_title1, item.getShortertitle());
                                    holder.setText(R.id.tv_name, item.getShipin_title());
                                    holder.setText(R.id.tv_youxiaoqi, "视频有效期："+item.getCanusedaysstring());
                                    holder.setText(R.id.tv_price_old, "￥"+item.getFee());
                                }else {
                                    holder.setText(R.id.tv_title1, "VIP");
                                    holder.setText(R.id.tv_name, item.getVipname());
                                    holder.setText(R.id.tv_youxiaoqi, "会员有效期："+item.getMonths()+"个月");
                                    holder.setText(R.id.tv_price_old, "￥"+item.getOrigprice());
                                }
                                // Orderstatus 0 gets the pending label in amber plus the pay
                                // button. Every other status gets the finished label in grey and
                                // no pay button.
                                if (item.getOrderstatus() == 0) {
                                    holder.setText(R.id.tv_order_status, "待付款");
                                    holder.getTextView(R.id.tv_order_status).setTextColor(Color.parseColor("#FFB300"));
                                    holder.getView(R.id.tv_zhifu).setVisibility(View.VISIBLE);
                                }else {
                                    holder.setText(R.id.tv_order_status, "完成");
                                    holder.getTextView(R.id.tv_order_status).setTextColor(Color.parseColor("#999999"));
                                    holder.getView(R.id.tv_zhifu).setVisibility(View.GONE);
                                }
                                // The view with id right from sivin.com.banner.R deletes at once,
                                // with no confirmation, unlike the long press below.
                                holder.getView(sivin.com.banner.R.id.right).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item.getOrdertype() == 1) {
                                            deleteCourseOrder(item.getId(), position);
                                        }else {
                                            deleteTikuOrder(item.getId(), position);
                                        }
                                    }
                                });
                                // A tap opens DingdanDetailActivity only for ordertype 1, passing
                                // the item's id as "orderid". Taps on other rows do nothing.
                                holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item.getOrdertype() == 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("orderid", item.getId());
                                            openActivity(DingdanDetailActivity.class, bundle);
                                        }
                                    }
                                });
                                holder.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {

                                        // A long press asks for confirmation first and runs the
                                        // same delete choice only on the positive button.
                                        BaseDialog.Builder builder = new BaseDialog.Builder(mContext, R.style.ShareDialogStyle);
                                        builder.setTitle("温馨提示").setMessage("确定删除该项订单？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (item.getOrdertype() == 1) {
                                                    deleteCourseOrder(item.getId(), position);
                                                }else {
                                                    deleteTikuOrder(item.getId(), position);
                                                }
                                            }
                                        }).setNegativeButton("取消", null)
                                                .show();
                                        // Returning true consumes the long press, so the click
                                        // does not also fire.
                                        return true;
                                    }
                                });

                                // Course orders go through xiadan with the stored paytype, video
                                // id, price, coupon code and order id. Other orders go through
                                // doCharge with the VIP type and the id as a string.
                                holder.getView(R.id.tv_zhifu).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item.getOrdertype() == 1) {
                                            xiadan(item.getPaytype(), item.getShipin_id(), item.getPrice(), item.getCouponCode(), item.getId());
                                        }else {
                                            doCharge(item.getPaytype(), item.getViptype(), item.getPrice(), item.getId()+"");
                                        }
                                    }
                                });
                            }
                        };
                        // The adapter is attached only once, when it is first created.
                        xListView.setAdapter(adapter);
                    }
                } else {
                    listZixun.addAll(list);
                    adapter.notifyDataSetChanged();
                    // A load-more page with fewer than 10 rows passes false. For example, 7 rows
                    // give stopLoadMore(false) and 10 rows give stopLoadMore(true).
                    if (list.size() != 10) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }

                // Pull-to-load stays enabled only when the last reply held exactly 10 rows. With
                // 10 total orders, this means one more request is made and it comes back empty.
                if (list.size() == 10) {
                    xListView.setPullLoadEnable(true);
                }else{
                    xListView.setPullLoadEnable(false);
                }

                // The empty view follows the size of the whole list, not of the last page.
                if (listZixun.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Deletes an order of a type other than 1 through ExamOrder/DeleteOrder. The token signs
     * orderid, userid and iden in that order, and an empty stored subject_sid is sent as sid "0".
     */
    private void deleteTikuOrder(final int orderid, final int position) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser userBean = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (userBean != null) {
            userid = String.valueOf(userBean.getUserid());
        }
        String username = "";
        if (userBean != null) {
            username = String.valueOf(userBean.getUsername());
        }
        String sid = (String) PreferenceUtils.get( "subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        String token = getParamSign(orderid+"", userid, iden);

        params.put("order_id", orderid+"");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        String url = Constant.BASE_URL + "ExamOrder/DeleteOrder";
        okHttpManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                hideProgress();
                toast(errorMsg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();
                // Removes the row with that order id, so a list reloaded or reordered while the
                // request was in flight keeps its other rows.
                for (int i = 0; i < listZixun.size(); i++) {
                    if (listZixun.get(i).getId() == orderid) {
                        listZixun.remove(i);
                        break;
                    }
                }
                // The list is redrawn and the empty view updated right away, before the event
                // below triggers a refetch.
                adapter.notifyDataSetChanged();
                if (listZixun.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
                // rxChargeSuccess reacts to this tag by reloading from page 1, so the list is
                // fetched again after every successful delete.
                EventBus.getDefault().post(new EvenBusBean("TAB_DINGDAN_MANAGE", ""));
            }
        });
    }

    /**
     * Deletes a course order (ordertype 1) through Course/DeleteOrder. It builds the same
     * parameters and signature as deleteTikuOrder.
     */
    private void deleteCourseOrder(final int orderid, final int position) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser userBean = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (userBean != null) {
            userid = String.valueOf(userBean.getUserid());
        }
        String username = "";
        if (userBean != null) {
            username = String.valueOf(userBean.getUsername());
        }
        String sid = (String) PreferenceUtils.get( "subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        String token = getParamSign(orderid+"", userid, iden);

        params.put("order_id", orderid+"");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        String url = Constant.BASE_URL + "Course/DeleteOrder";
        okHttpManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String errorMsg, String errorCode, Exception e) {
                hideProgress();
                toast(errorMsg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();
                // Removes the row with that order id, so a list reloaded or reordered while the
                // request was in flight keeps its other rows.
                for (int i = 0; i < listZixun.size(); i++) {
                    if (listZixun.get(i).getId() == orderid) {
                        listZixun.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                if (listZixun.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new EvenBusBean("TAB_DINGDAN_MANAGE", ""));
            }
        });
    }

    /**
     * Checks the app needed for the chosen paytype, then hands the existing order to
     * PurchesEngine. Paytype 1 requires checkAliPayInstalled and paytype 2 requires
     * isWXAppInstalled; any other value skips the check.
     */
    private void doCharge(int paytype, String mVipType, double price, String orderid) {
        if (paytype == 1) {
            boolean b = AppUtils.checkAliPayInstalled(mContext);
            if (!b) {
                toast("你尚未安装支付宝，请切换支付方式或安装支付宝后再试一次");
                return;
            }
        } else if (paytype == 2) {
            boolean b = AppUtils.isWXAppInstalled(mContext);
            if (!b) {
                toast("你尚未安装微信，请切换支付方式或安装微信后再试一次", 0);
                return;
            }
        }
        if (purchesEngine == null) {
            // The cast requires the host activity to be a BaseActivity.
            purchesEngine = new PurchesEngine((BaseActivity)mContext, 1);
        }
        purchesEngine.setVipPurchesExtra(mVipType);
        // The price is sent as Java's double text, so 99 becomes "99.0".
        purchesEngine.doGetPrepayOrderId(orderid, "", paytype, price+"", user);
    }

    /**
     * Opens PayActivity on a server-side pay page for a course order. It returns early only when
     * neither app is installed.
     */
    private void xiadan(int paytype, int shipinid, double price, String promocode, int orderid) {
        boolean b = AppUtils.checkAliPayInstalled(mContext);
        boolean b1 = AppUtils.isWXAppInstalled(mContext);
        // Example: if only the app checked by isWXAppInstalled is present, b is false and b1 is
        // true, so the order goes ahead and paytype 1 is switched to 2 below.
        if (!b && !b1) {
            toast("你尚未安装支付宝或微信，请安装后再试一次");
            return;
        }

        // fall back to the other installed payment app
        if (paytype == 1) {
            // A paytype other than 1 or 2 is left as it is.
            b = AppUtils.checkAliPayInstalled(mContext);
            if (b) {
                paytype = 1;
            }else if (b1) {
                paytype = 2;
            }
        }else if(paytype == 2){
            b1 = AppUtils.isWXAppInstalled(mContext);
            if (b1) {
                paytype = 2;
            }else if (b) {
                paytype = 1;
            }
        }

        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser userBean = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (userBean != null) {
            userid = String.valueOf(userBean.getUserid());
        }
        String username = "";
        if (userBean != null) {
            username = String.valueOf(userBean.getUsername());
        }
        String sid = (String) PreferenceUtils.get( "subject_sid", "");
        TextUtils.isEmpty(sid);
        // The signature is computed after any switch of paytype, so it matches the paytype sent.
        // It covers orderid, username, userid, price, paytype and iden in that order.
        String token = getParamSign(orderid+"", username, userid, price+"", paytype+"", iden);

        params.put("username", username);
        params.put("userid", userid);
        params.put("price", price+"");
        params.put("paytype", paytype+"");
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        params.put("couponCode", promocode);
        params.put("GlobalAppType", "206");
        params.put("shipinid", shipinid+"");
        params.put("orderid", orderid+"");

        // Query values are URL encoded. HashMap key order is not fixed, so the parameter order in
        // the URL can vary.
        StringBuilder sb = new StringBuilder(Constant.BASE_URL + "H5Pay/CoursePay?");
        // Every parameter, coupon code included, becomes a query pair, and each value is encoded
        // with Uri.encode.
        Set<String> strings = params.keySet();
        for (String key: strings) {
            sb.append(key).append("=").append(Uri.encode(params.get(key))).append("&");
        }
        // Drops the trailing "&". Since params is never empty, there is always one to drop; for
        // example "…?a=1&b=2&" becomes "…?a=1&b=2".
        StringBuilder b2 = new StringBuilder(sb.substring(0, sb.length() - 1));
        Log.e("pay_url===>>>", b2.toString()+"&test=1");

        Intent intent = new Intent(mContext, PayActivity.class);
        intent.putExtra("dd_name", "购买课程");
        intent.putExtra("type", paytype);
        // The page URL gets the same "&test=1" suffix that is logged above, and PayActivity also
        // receives the final paytype.
        intent.putExtra("url", b2.toString()+"&test=1");
        mContext.startActivity(intent);
    }

    /**
     * Runs on the main thread. Only the two tags shown reset paging and refetch; events with other
     * tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChargeSuccess(EvenBusBean aBoolean) {
        if (aBoolean.isTag("TAB_DINGDAN_MANAGE") || aBoolean.isTag("personal_purches_ok")) {
            page = 1;
            isRefresh = true;
            getData();
        }
    }

}
