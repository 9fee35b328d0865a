/*
 * Shows the signed-in user's saved questions in a paged, pull-to-refresh list and lets the user
 * remove them. onRefresh and onLoadMore set page and isRefresh and then call getData. Its server
 * callback replaces or extends listWenti, builds the adapter on the first successful load, and
 * switches the empty view on or off. Tapping a row opens the question detail screen, while the
 * right-hand view or a confirmed long press calls deleteCollect, which posts the removal and drops
 * the matching row once it succeeds. The callbacks read page and isRefresh as they stand when the
 * response arrives, not as they were when the request was sent.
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
import com.norvinex.tc5.bean.ques.AskCollectBean;
import com.norvinex.tc5.bean.resp.AskCollectBeanWrapper;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.question.QuestionDetailActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.DrawableUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCollectWenti extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.wenti_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;

    /**
     * Backing list handed to the adapter, so it is changed in place with clear, addAll and remove
     * rather than replaced; notifyDataSetChanged only redraws this same instance.
     */
    private List<AskCollectBean> listWenti = new ArrayList<>();
    /**
     * One-based page number sent to the server; onLoadMore raises it before the request and
     * onError lowers it again, so a failed load-more retries the same page.
     */
    private int page = 1;
    /**
     * Tells both callbacks whether a response replaces the list (true) or is appended to it
     * (false).
     */
    private boolean isRefresh = true;
    /**
     * Stays null until the first successful refresh creates it; later refreshes reuse it and only
     * notify it.
     */
    private BaseAdapter adapter = null;

    @Override
    public int getContentView() {
        return R.layout.fragment_collect_wenti;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is registered before the first request so pull gestures reach onRefresh and
        // onLoadMore; that first load uses the initial values, page 1 and isRefresh true.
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
        // For example, page goes from 2 to 3 before the request, and a failed request puts it back
        // to 2.
        page++;
        isRefresh = false;
        getData();
    }

    private void getData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String identifer = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // With no stored user the request is sent with userid "0".
        String userid = user == null ? "0" : String.valueOf(user.getUserid());
        String username = user == null ? "" : String.valueOf(user.getUsername());
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) cid = "0";
        if (TextUtils.isEmpty(sid)) sid = "0";
        if (TextUtils.isEmpty(tid)) tid = "0";
        // The signature covers only userid and the device token, not the page.
        String token = getParamSign(userid, identifer);

        params.put("userid", userid);
        params.put("page", "" + page);
        // The success callback compares each batch with 10 to decide whether more pages exist, so
        // this size and those checks must change together.
        params.put("pagesize", "" + 10);
        params.put("iden", identifer);
        params.put("type", getDeviceModel());
        params.put("token", token);
        okHttpManager.doPost(Constant.BASE_URL + "ask/Ask_Collect_MySavaItems.ashx", params, new OkHttpManager.ResultCallback<BaseResp<AskCollectBeanWrapper>>() {
            @Override
            public void onError(String errorMsg, String code, Exception e) {
                toast(errorMsg, R.drawable.toast_error);
                hideProgress();
                // A failed refresh only stops the refresh indicator; a failed load-more also
                // undoes the page increment and closes the footer.
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<AskCollectBeanWrapper> askCollectBeanWrapper) {
                hideProgress();
                List<AskCollectBean> temp = askCollectBeanWrapper.data.askCollectList;
                if (isRefresh) {
                    // Clearing and refilling keeps the list instance the adapter already holds.
                    listWenti.clear();
                    listWenti.addAll(temp);
                    xListView.stopRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new CommonListViewAdapter<AskCollectBean>(getActivity(), listWenti, R.layout.item_collect_wenti) {
                            @Override
                            public void convert(CommonListViewHolder h, final AskCollectBean askCollectBean, final int position) {
                                // The question text is rendered as HTML, with an image getter tied
                                // to the same tv_name view so inline images load into it.
                                h.setText(R.id.tv_name, Html.fromHtml(askCollectBean.context,
                                        new DrawableUtils.MImageGetter(h.getTextView(R.id.tv_name), mContext), null));
                                h.setText(R.id.tv_time, askCollectBean.addTime);
                                h.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                                        // The detail screen receives the question's askid as a
                                        // string, plus a fixed "hide" extra.
                                        intent.putExtra("qid", String.valueOf(askCollectBean.askid));
                                        intent.putExtra("hide", "hide");
                                        startActivity(intent);
                                    }
                                });
                                h.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The right-hand view deletes at once, without the
                                        // confirmation dialog that the long press shows.
                                        deleteCollect(askCollectBean.id + "", position);
                                    }
                                });
                                h.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle).setTitle("温馨提示").setMessage("确定删除该问题？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                deleteCollect(askCollectBean.id + "", position);
                                            }
                                        }).setNegativeButton("取消", null).show();
                                        // Returning true consumes the long press, so the content
                                        // view does not also receive its click after the dialog
                                        // opens.
                                        return true;
                                    }
                                });
                            }
                        };
                        xListView.setAdapter(adapter);
                    }
                } else {
                    listWenti.addAll(temp);
                    adapter.notifyDataSetChanged();
                    // A full batch of 10 keeps load-more available; a shorter batch, for example
                    // 7, marks the last page. A final page of exactly 10 therefore leads to one
                    // more request that returns fewer.
                    if (temp.size() == 10) {
                        xListView.stopLoadMore(true);
                    } else {
                        xListView.stopLoadMore(false);
                    }
                }
                // This runs after both refresh and load-more, so the footer follows the size of
                // the latest batch.
                if (temp.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // The empty view depends on the whole list, not on the latest batch.
                if (listWenti.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    private void deleteCollect(final String ids, final int position) {
        showProgress();
        // The user id and the ids to delete are passed as key/value pairs; genParam adds the
        // device and signature fields.
        Map<String, String> params = genParam(user, "userid", String.valueOf(user.getUserid()), "ids", ids);
        okHttpManager.doPost(Constant.BASE_URL + "ask/Ask_Collect_MySavaItemsDel.ashx", params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String errorMsg, String code, Exception e) {
                hideProgress();
                toast(errorMsg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> stringBaseResp) {
                hideProgress();
                // Only the first row whose id equals ids is removed, and the loop stops there.
                for (int i = 0; i < listWenti.size(); i++) {
                    if (ids.equals(listWenti.get(i).id)) {
                        listWenti.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                if (listWenti.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds request parameters from alternating key/value pairs, plus device and signature fields.
     */
    public Map<String, String> genParam(StorageUser user, String... strings) {
        // Signed over the same two values as the list request: user id and device token.
        String token = getParamSign(String.valueOf(user.getUserid()), getDeviceToken());
        Map<String, String> paramsString = new HashMap<String, String>();
        int len = strings.length;
        // Even indexes hold keys and the next index holds the value, so the arguments must come in
        // pairs; for example ("userid", "5", "ids", "9") gives {userid=5, ids=9}.
        for (int i = 0; i < len; ++i) {
            if (i % 2 == 0) {
                paramsString.put(strings[i], strings[i + 1]);
            }
        }
        // These fields are put after the pairs, so they overwrite any pair that uses the same key.
        paramsString.put("iden", getDeviceToken());
        paramsString.put("type", getDeviceModel());
        paramsString.put("token", token);
        return paramsString;
    }
    
}
