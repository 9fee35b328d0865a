/*
 * Shows the signed-in user's collected courses in a paged pull-to-refresh list, where each row can
 * be opened or removed. The list gestures call onRefresh and onLoadMore, which set the shared page
 * and isRefresh fields and then call getData. When getData succeeds it either replaces or extends
 * listKc, builds the adapter on the first refresh, and uses the size of the returned page to
 * decide whether more pages can be pulled. Rows call deleteCollect, which posts a delete request
 * and, when it succeeds, drops the matching row from listKc.
 */
package com.norvinex.tc5.features.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.PersonKec;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCollectKecheng extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.kc_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;

    /**
     * Backing list that the adapter holds directly. A refresh clears it, a load-more appends to it
     * and deleteCollect shrinks it, and each of these changes is followed by notifyDataSetChanged.
     */
    private List<PersonKec> listKc = new ArrayList<>();
    /**
     * Page number sent as pageIndex. It starts at 1, onRefresh resets it to 1 and onLoadMore
     * advances it.
     */
    private int page = 1;
    /**
     * Tells the response handlers whether the result replaces the list or extends it. It starts as
     * true, so the first getData call from onViewCreated is handled as a refresh.
     */
    private boolean isRefresh = true;
    /**
     * Stays null until the first successful refresh creates it. The load-more and delete success
     * handlers call it without a null check, so they depend on a refresh having succeeded first.
     */
    private BaseAdapter adapter = null;

    @Override
    public int getContentView() {
        return R.layout.fragment_collect_kecheng;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is registered before the first load, so pull gestures on the list reach
        // onRefresh and onLoadMore.
        xListView.setXListViewListener(this);
        getData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 together with isRefresh means the response replaces every row
        // loaded so far.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and onError steps it back if the load-more
        // fails.
        page++;
        isRefresh = false;
        getData();
    }

    /**
     * Builds the signed request for the current page and posts it. The handler chosen by isRefresh
     * then updates listKc, the adapter, the footer state and the empty view.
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
        // Subject selections that were never saved are sent as "0" rather than empty, and the same
        // values go into the signature.
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        if (TextUtils.isEmpty(tid)) {
            tid = "0";
        }
        // The token signs cid, sid, tid, userid, the page and the device token, in that order.
        // username, type, pageSize and GlobalAppType are sent but not signed.
        String token = getParamSign(cid, sid, tid, userid, page + "", iden);
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("cid", cid);
        params.put("sid", sid);
        params.put("tid", tid);
        params.put("token", token);
        params.put("pageIndex", page + "");
        // The page size of 10 must match the size checks in onSuccess, which take a shorter page
        // to be the last one.
        params.put("pageSize", "10");
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadMyCollectList", params, new OkHttpManager.ResultCallback<BaseResp<List<PersonKec>>>() {
            @Override
            public void onError(String msg, String errorCode, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
                // Only the gesture that started the request is stopped. A failed load-more also
                // steps the page back.
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<List<PersonKec>> resp) {
                hideProgress();
                List<PersonKec> data = resp.data;
                if (isRefresh) {
                    // A refresh replaces the whole list, so rows from later pages are dropped.
                    listKc.clear();
                    listKc.addAll(data);
                    xListView.stopRefresh();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // The adapter is created once over listKc itself, so later refreshes only
                        // need notifyDataSetChanged.
                        adapter = new CommonListViewAdapter<PersonKec>(mContext, listKc, R.layout.item_collect_kc) {
                            @Override
                            public void convert(CommonListViewHolder holder, PersonKec item, int position) {
                                // Position 0 gives (0+1)&1 = 1 and shows the first drawable;
                                // position 1 gives 2&1 = 0 and shows the second.
                                ImageView ivKc = (ImageView) holder.getView(R.id.iv_cover);
                                // alternate the cover image from row to row
                                if ((position + 1 & 1) == 1) {
                                    ivKc.setImageResource(R.drawable.kc_bskc_yuwen);
                                } else {
                                    ivKc.setImageResource(R.drawable.kc_bskc_yingyu);
                                }
                                holder.setText(R.id.tv_name, item.getTitle());
                                holder.setText(R.id.tv_num, item.getBuy_times() + "人学习");
                                // Only a buyprice of exactly 0 gets the free-trial label and its
                                // background. Every other price gets the details label.
                                if (item.getBuyprice() == 0) {
                                    holder.setText(R.id.tv_detail, "免费试听");
                                    holder.getTextView(R.id.tv_detail).setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg55));
                                } else {
                                    holder.setText(R.id.tv_detail, "查看详情");
                                    holder.getTextView(R.id.tv_detail).setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg63));
                                }
                                // Tapping the right view deletes at once without asking, while a
                                // long press on the content asks for confirmation first.
                                holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteCollect(item.getShipin_id(), position);
                                    }
                                });
                                holder.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                                .setTitle("温馨提示").setMessage("确定删除该项课程？")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        deleteCollect(item.getShipin_id(), position);
                                                    }
                                                }).setNegativeButton("取消", null).show();
                                        // Returning true consumes the long press.
                                        return true;
                                    }
                                });
                                holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the course detail screen keyed by the row's shipin
                                        // id and short title.
                                        Intent it = new Intent(getActivity(), KechengDetailActivity.class);
                                        it.putExtra("shortertitle", item.getShortertitle());
                                        it.putExtra("shipinid", item.getShipin_id());
                                        it.putExtra("isVlmsOnline", true);
                                        getActivity().startActivity(it);
                                    }
                                });
                            }
                        };
                        xListView.setAdapter(adapter);
                    }
                } else {
                    // A load-more appends to the rows already shown.
                    listKc.addAll(data);
                    adapter.notifyDataSetChanged();
                    // A page shorter than 10 is taken as the last one. For example, 7 rows on page
                    // 3 calls stopLoadMore(false), and the check below disables pull-load.
                    if (data.size() != 10) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }
                // This runs after both branches, so a refresh that returns 10 rows enables
                // load-more and one that returns fewer disables it.
                if (data.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // The empty view follows the full list, not the last page, so an empty load-more
                // keeps the rows already shown.
                if (listKc.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Signs only the course id, userid and device token; sid, username, type and GlobalAppType are
     * sent unsigned.
     */
    private void deleteCollect(final int shipinId, final int position) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (user != null) {
            userid = user.getUserid() + "";
        }
        String username = "";
        if (user != null) {
            username = user.getUsername() + "";
        }
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        String token = getParamSign(shipinId + "", userid, iden);
        params.put("shipin_id", shipinId + "");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");

        okHttpManager.doPost(Constant.BASE_URL + "Course/DeleteCollect", params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String msg, String errorCode, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<Object> resp) {
                hideProgress();
                // Removes the row with that course id, so a list changed before the response
                // arrives keeps its other rows.
                for (int i = 0; i < listKc.size(); i++) {
                    if (listKc.get(i).getShipin_id() == shipinId) {
                        listKc.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                if (listKc.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        });
    }
}
