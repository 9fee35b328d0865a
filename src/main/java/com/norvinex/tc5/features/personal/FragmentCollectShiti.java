/*
 * Lists the user's saved questions page by page, where each row can be opened in a detail screen
 * or removed. onRefresh and onLoadMore set the shared page and isRefresh fields before calling
 * getData. Its handler takes the rows from the wrapper's stjiexilist, replaces or extends
 * listShiti with them, and uses the page size of 10 to decide whether more can be loaded. Tapping
 * a row calls seeSubjectDetail, which fetches the question, decrypts it when the response says so,
 * and opens CollectionSubjectDetailActivity. The remove button and the long press both go through
 * deleteCollect, whose parameters are built by genParam.
 */
package com.norvinex.tc5.features.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.personal.ErrorSubject;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ErCollectionResp;
import com.norvinex.tc5.bean.resp.ErrorSubjectWrapper;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.DrawableUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.XListView;
import com.fentatix.MoudleFive.KaiTongVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCollectShiti extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.shiti_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;

    /**
     * Backing list that the adapter holds directly. It is replaced on refresh, appended on
     * load-more, and shrunk by deleteCollect.
     */
    private List<ErrorSubject> listShiti = new ArrayList<>();
    /**
     * Page number sent as page. It starts at 1, is reset by onRefresh and is advanced by
     * onLoadMore.
     */
    private int page = 1;
    private boolean isRefresh = true;
    /**
     * Stays null until the first successful refresh. The load-more and delete handlers use it
     * without a null check.
     */
    private BaseAdapter adapter = null;

    @Override
    public int getContentView() {
        return R.layout.fragment_collect_shiti;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before the first load lets later pull gestures reach onRefresh and
        // onLoadMore.
        xListView.setXListViewListener(this);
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
        // The page is advanced before the request and is stepped back in onError if the request
        // fails.
        page++;
        isRefresh = false;
        getData();
    }

    /**
     * Posts the request for the current page. The token is signed over the device token alone, and
     * userid, page and pagesize are sent unsigned.
     */
    private void getData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // When no user is stored, userid falls back to "0".
        String userid = "0";
        if (user != null) {
            userid = user.getUserid() + "";
        }
        String username = "";
        if (user != null) {
            username = user.getUsername() + "";
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) {
        }
        if (TextUtils.isEmpty(sid)) {
        }
        if (TextUtils.isEmpty(tid)) {
        }
        String token = getParamSign(iden);
        params.put("userid", userid);
        params.put("page", page + "");
        // The page size of 10 must match the size checks in onSuccess.
        params.put("pagesize", "10");
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);

        okHttpManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_UserMySavaItems.ashx", params, new OkHttpManager.ResultCallback<BaseResp<ErrorSubjectWrapper>>() {
            @Override
            public void onError(String msg, String errorCode, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    // A failed load-more gives the page back, so the next pull asks for the same
                    // page again. For example, if page 3 fails, page returns to 2 and the next
                    // onLoadMore requests 3 once more.
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<ErrorSubjectWrapper> resp) {
                hideProgress();
                ErrorSubjectWrapper wrapper = resp.data;
                // The rows come from the wrapper's stjiexilist field, not from resp.data itself.
                List<ErrorSubject> data = wrapper.stjiexilist;
                if (isRefresh) {
                    // A refresh drops every row loaded so far before the first page is added.
                    listShiti.clear();
                    listShiti.addAll(data);
                    xListView.stopRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // The adapter is built once over listShiti, so later refreshes only need
                        // notifyDataSetChanged.
                        adapter = new CommonListViewAdapter<ErrorSubject>(getActivity(), listShiti, R.layout.item_collect_shiti) {
                            @Override
                            public void convert(CommonListViewHolder holder, ErrorSubject item, int position) {
                                // The title is rendered as HTML, with an image getter built for
                                // this row's own TextView.
                                holder.setText(R.id.tv_name, Html.fromHtml(item.title, new DrawableUtils.MImageGetter(holder.getTextView(R.id.tv_name), mContext), null));
                                holder.setText(R.id.tv_time, item.addTime);
                                holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The detail lookup uses the question's stid with item
                                        // type "0", while deletion uses the saved item's id.
                                        seeSubjectDetail(item.stid, "0");
                                    }
                                });
                                holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The right view deletes at once, while the long press
                                        // below asks for confirmation before making the same call.
                                        deleteCollect(item.id, position);
                                    }
                                });
                                holder.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                                .setTitle("温馨提示").setMessage("确定删除该试题？")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        deleteCollect(item.id + "", position);

                                                    }
                                                }).setNegativeButton("取消", null).show();
                                        return true;
                                    }
                                });
                            }
                        };
                        xListView.setAdapter(adapter);
                    }
                } else {
                    listShiti.addAll(data);
                    adapter.notifyDataSetChanged();
                    // A page shorter than 10 ends paging. For example, 4 rows gives
                    // stopLoadMore(false), and the check below also disables pull-load.
                    if (data.size() != 10) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }
                // This runs after both branches, so a full first page enables load-more and a
                // short one disables it.
                if (data.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // The empty view depends on the whole list, not on the page just received.
                if (listShiti.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Passes userid and ids as key/value pairs to genParam, which adds the device token, the
     * device model and the signature.
     */
    private void deleteCollect(final String ids, final int position) {
        showProgress();
        okHttpManager.doPost(Constant.BASE_URL + "exam/t_exam_MySavaItemsDel.ashx", genParam(user, "userid", user.getUserid() + "", "ids", ids),
                new OkHttpManager.ResultCallback<BaseResp<Object>>() {
                    @Override
                    public void onError(String msg, String errorCode, Exception e) {
                        hideProgress();
                        toast(msg, R.drawable.toast_error);
                    }

                    @Override
                    public void onSuccess(BaseResp<Object> resp) {
                        hideProgress();
                        // Removes the row by its id, not by the position captured when it was
                        // bound.
                        for (int i = 0; i < listShiti.size(); i++) {
                            // The match uses String equality on the saved item id. If no row
                            // matches, nothing is removed, but the adapter is still notified.
                            if (ids.equals(listShiti.get(i).id)) {
                                listShiti.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (listShiti.size() == 0) {
                            rlNodata.setVisibility(View.VISIBLE);
                        } else {
                            rlNodata.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //查看试题详情
    private void seeSubjectDetail(final String stid, final String stype) {
        // isDataEncry is set to "1" here, and the same "1" is one of the signed values below.
        Map<String, String> params = new HashMap<>();
        params.put("isDataEncry", "1");

        String iden = getDeviceToken();
        params.put("userid", user.getUserid() + "");
        params.put("stid", stid);
        params.put("itemtype", stype);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        // The signature covers the isDataEncry value and the device token only; userid, stid and
        // itemtype are sent unsigned.
        String token = getParamSign("1", iden);
        params.put("token", token);

        showProgress();
        okHttpManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_UserMyItemView.ashx", params, new OkHttpManager.ResultCallback<BaseResp<ErCollectionResp>>() {
            @Override
            public void onError(String msg, String errorCode, Exception e) {
                hideProgress();
                // For errorCode "326", a counter stored under "1001" is incremented while it is 2
                // or less. Once it is above 2, tongji("2") runs instead and the counter no longer
                // changes. For example, a stored 2 becomes 3, and the next such error calls
                // tongji. In both cases a dialog offers to open KaiTongVipActivity.
                if ("326".equals(errorCode)) {
                    if (CacheUtils.getInt(mContext, "1001") > 2) {
                        tongji("2");
                    } else {
                        CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                    }
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示").setMessage(msg).setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent it = new Intent(mContext, KaiTongVipActivity.class);
                            it.putExtra("needJump2Update", true);
                            startActivity(it);
                        }
                    }).setNegativeButton("取消", null).show();
                } else {
                    // Every other error code only shows the message.
                    toast(msg);
                }
            }

            @Override
            public void onSuccess(final BaseResp<ErCollectionResp> resp) {
                hideProgress();
                ErCollectionResp wrapper = resp.data;
                // When there is no payload, the handler returns without opening anything and shows
                // no message.
                if (wrapper == null) {
                    return;
                }
                PaperSubjectBean stlist = wrapper.stlist;
                // Decryption is applied in place before the bean is handed to the detail screen.
                if (wrapper.getIsDataEncry() == 1 && stlist != null) {
                    stlist.decrypt(mContext);
                }
                ArrayList<ExamPoint> points = wrapper.loidlist;
                // The detail screen opens only when both the question and its point list are
                // present. Otherwise the tap does nothing visible.
                if (stlist != null && points != null) {
                    Intent it = new Intent(mContext, CollectionSubjectDetailActivity.class);
                    it.putExtra("paper", stlist);
                    it.putExtra("type", 0);
                    it.putParcelableArrayListExtra("points", points);
                    startActivity(it);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }

        });
    }

    /**
     * Builds request parameters from alternating key and value strings, then adds iden, type and a
     * token signed over the device token. For example, ("userid","5","ids","9") gives userid=5 and
     * ids=9. Even indexes are keys, and each is paired with the element after it, so the strings
     * must come in pairs.
     */
    public Map<String, String> genParam(StorageUser user, String... params) {
        String iden = getDeviceToken();
        String token = getParamSign(iden);
        Map<String, String> map = new HashMap<>();
        // params holds key, value pairs
        for (int i = 0; i < params.length; i++) {
            if (i % 2 == 0) {
                map.put(params[i], params[i + 1]);
            }
        }
        map.put("iden", getDeviceToken());
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }
}
