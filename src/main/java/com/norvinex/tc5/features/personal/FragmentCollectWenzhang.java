/*
 * Lists the user's saved articles page by page and lets the user open or remove them. getData
 * sends subject ids read from preferences, which default to "0", along with the user and the page,
 * to the collect-list endpoint. Its callback replaces or appends to listWenzhang depending on
 * isRefresh, creates the adapter once, and updates the load-more footer and the empty view.
 * Tapping a row opens a signed article page in WebActivity, while the right-hand view or a
 * confirmed long press calls deleteCollect. page and isRefresh are shared with the request
 * callbacks, which read them when the response arrives.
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
import com.norvinex.tc5.bean.kecheng.PersonWenz;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.WebActivity;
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

public class FragmentCollectWenzhang extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.wenzhang_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;

    /**
     * The adapter is given this instance, so it is only changed in place.
     */
    private List<PersonWenz> listWenzhang = new ArrayList<>();

    /**
     * One-based page number; onError lowers it again after a failed load-more.
     */
    private int page = 1;
    /**
     * True replaces the list on success, false appends to it.
     */
    private boolean isRefresh = true;

    /**
     * Created on the first successful refresh and reused after that.
     */
    private BaseAdapter adapter = null;

    @Override
    public int getContentView() {
        return R.layout.fragment_collect_wenzhang;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set before the first load so pull gestures reach onRefresh and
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
        page++;
        isRefresh = false;
        getData();
    }

    private void getData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String identifer = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = user == null ? "0" : String.valueOf(user.getUserid());
        String username = user == null ? "" : String.valueOf(user.getUsername());
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        // Missing subject ids are sent as "0" rather than as empty strings.
        if (TextUtils.isEmpty(cid)) cid = "0";
        if (TextUtils.isEmpty(sid)) sid = "0";
        if (TextUtils.isEmpty(tid)) tid = "0";
        // The signature covers cid, sid, tid, userid, page and the device token, so changing any
        // of these parameters means changing the signed arguments as well.
        String token = getParamSign(cid, sid, tid, userid, page + "", identifer);

        params.put("userid", userid);
        params.put("iden", identifer);

        params.put("cid", cid);
        params.put("sid", sid);
        params.put("tid", tid);
        // The keyword is always empty and zixuntype is fixed at "0" for this list.
        params.put("keyword", "");
        params.put("zixuntype", "0");

        params.put("token", token);
        // This endpoint uses pageIndex and pageSize; the size of 10 must match the batch checks in
        // onSuccess.
        params.put("pageIndex", "" + page);
        params.put("pageSize", "" + 10);
        params.put("username", username);
        params.put("type", getDeviceModel());
        // The same app-type value is sent by deleteCollect and put in the article URL.
        params.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "ZiXun/LoadMyCollectList", params, new OkHttpManager.ResultCallback<BaseResp<List<PersonWenz>>>() {
            @Override
            public void onError(String errorMsg, String code, Exception e) {
                toast(errorMsg, R.drawable.toast_error);
                hideProgress();
                // A refresh failure only stops the indicator; a load-more failure also undoes
                // page++ and closes the footer.
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<List<PersonWenz>> listBaseResp) {
                hideProgress();
                // When data is null, the empty view is shown and the method returns, leaving
                // listWenzhang and the adapter unchanged.
                if (listBaseResp.data == null) {
                    rlNodata.setVisibility(View.VISIBLE);
                    return;
                }
                List<PersonWenz> temp = listBaseResp.data;
                if (isRefresh) {
                    listWenzhang.clear();
                    listWenzhang.addAll(temp);
                    xListView.stopRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // Built once, against the same listWenzhang instance that later calls
                        // change in place.
                        adapter = new CommonListViewAdapter<PersonWenz>(mContext, listWenzhang, R.layout.item_collect_wenzhang) {
                            @Override
                            public void convert(CommonListViewHolder h, final PersonWenz personWenz, final int position) {
                                // The title is rendered as HTML, with images loaded into the
                                // tv_name view.
                                h.setText(R.id.tv_name, Html.fromHtml(personWenz.getTitle(),
                                        new DrawableUtils.MImageGetter(h.getTextView(R.id.tv_name), mContext), null));
                                // The second text view shows the date the article was saved.
                                h.setText(R.id.tv_keshi, personWenz.getCollectdate());
                                h.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Deletes by article id, and removal from the local list
                                        // also matches the article id.
                                        deleteCollect(personWenz.getArticle_id(), position);
                                    }
                                });
                                h.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle).setTitle("温馨提示").setMessage("确定删除该项文章？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                deleteCollect(personWenz.getArticle_id(), position);
                                            }
                                        }).setNegativeButton("取消", null).show();
                                        // Returning true consumes the long press, so the click
                                        // listener set below does not also fire.
                                        return true;
                                    }
                                });
                                h.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The user is read when the row is tapped, so the URL
                                        // carries whoever is signed in at that moment.
                                        StorageUser user = BaseApplication.getAppContext().getUser_2();
                                        String userid = user == null ? "0" : String.valueOf(user.getUserid());
                                        String username = user == null ? "" : String.valueOf(user.getUsername());
                                        // Signed over the article id, userid and device token, the
                                        // same three values deleteCollect signs.
                                        String token = getParamSign(personWenz.getArticle_id() + "", userid, getDeviceToken());
                                        // The page URL carries the same device, user and token
                                        // fields that the API requests send.
                                        String url = Constant.BASE_URL_H5 + "FaXian/html/ArticleDetail.html?article_id=" + personWenz.getArticle_id() +
                                                "&iden=" + getDeviceToken() + "&GlobalAppType=206&type=" + getDeviceModel() +
                                                "&userid=" + userid + "&username=" + username + "&token=" + token;
                                        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url));
                                    }
                                });
                            }
                        };
                        xListView.setAdapter(adapter);
                    }
                } else {
                    listWenzhang.addAll(temp);
                    adapter.notifyDataSetChanged();
                    // A full batch of 10 leaves the footer able to load again; fewer items, for
                    // example 4, closes it as the last page.
                    if (temp.size() == 10) {
                        xListView.stopLoadMore(true);
                    } else {
                        xListView.stopLoadMore(false);
                    }
                }
                // After either kind of load, pull-to-load stays on only when the latest batch held
                // exactly 10 items.
                if (temp.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // The empty view follows the total number of rows kept, not the size of the batch.
                if (listWenzhang.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Removes a saved article on the server and drops the row with that article id once that
     * succeeds.
     */
    private void deleteCollect(final int artickleid, final int position) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String identifer = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = user == null ? "0" : String.valueOf(user.getUserid());
        String username = user == null ? "" : String.valueOf(user.getUsername());
        // Only sid is read from the subject preferences here, and it defaults to "0" as in
        // getData.
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) sid = "0";
        // sid and username are sent but are not part of the signature.
        String token = getParamSign(artickleid + "", userid, identifer);

        params.put("article_id", "" + artickleid);
        params.put("userid", userid);
        params.put("iden", identifer);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "ZiXun/DeleteCollect", params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String errorMsg, String code, Exception e) {
                hideProgress();
                toast(errorMsg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> responseBaseResp) {
                hideProgress();
                // The row is removed by article id, so a list reloaded in the meantime keeps
                // its other rows.
                for (int i = 0; i < listWenzhang.size(); i++) {
                    if (listWenzhang.get(i).getArticle_id() == artickleid) {
                        listWenzhang.remove(i);
                        break;
                    }
                }
                // The adapter shares listWenzhang, so this redraw shows the removed row gone.
                adapter.notifyDataSetChanged();
                // Removing the last row brings the empty view back.
                if (listWenzhang.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }

}
