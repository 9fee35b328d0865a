/*
 * Shows the signed-in user's course notes as a paged, pull-to-refresh list grouped by course, with
 * each group holding an inner list of note entries, and lets the user delete one entry or clear
 * them all. getData, deleteBiji and clearBiji each build a form of user, device and subject
 * parameters plus a token from getParamSign, and post it through okManager. Their callbacks then
 * change the shared listBiji in place and ask the outer adapter to redraw. onRefresh and
 * onLoadMore set page and isRefresh before getData runs, and those two fields decide how its
 * result is merged.
 */
package com.norvinex.tc5.features.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.PersonBiji;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程笔记
 */
public class WodeKcBijiActivity extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.biji_listview)
    XListView xListView;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    @BindView(R.id.clear_all)
    TextView clearAll;
    /**
     * Backing list for the outer adapter, which is given this same instance once, so later changes
     * must mutate it in place and then call notifyDataSetChanged.
     */
    private List<PersonBiji> listBiji = new ArrayList<>();
    /**
     * One-based page index sent as pageIndex; onLoadMore raises it and the load-more error path
     * lowers it again, so a failed page is requested again on the next pull.
     */
    private int page = 1;
    /**
     * True when the pending result should replace the list and false when it should be appended;
     * the callbacks also use it to pick which XListView indicator to stop.
     */
    private boolean isRefresh = true;
    /**
     * Created on the first successful refresh, so it is null until then.
     */
    private BaseAdapter adapter = null;
    /**
     * Holds only the inner adapter that convert built most recently.
     */
    private BaseAdapter childAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        // Pull-down then calls onRefresh and pull-up calls onLoadMore.
        xListView.setXListViewListener(this);
        // The first load uses the field defaults, page 1 with isRefresh true.
        getData();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_wode_biji;
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 is shown, a pull-up requests page 2.
        page++;
        isRefresh = false;
        getData();
    }

    private void getData() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String key = getDeviceToken();
        // With no stored user, userid stays 0 and username stays empty.
        long userid = 0;
        String username = "";
        StorageUser user_2 = BaseApplication.getAppContext().getUser_2();
        if (null != user_2) {
            userid = user_2.getUserid();
            // String.valueOf turns a null username into the text "null".
            username = String.valueOf(user_2.getUsername());
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        // Missing subject ids are sent as "0", so none of these parameters goes out empty.
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        OkHttpManager.ResultCallback<BaseResp<List<PersonBiji>>> resultCallback = new OkHttpManager.ResultCallback<BaseResp<List<PersonBiji>>>() {
            @Override
            public void onError(String msg, String tag, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    // Undoes the increment from onLoadMore so the same page is fetched next time;
                    // stopLoadMore(true) keeps further loading possible.
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<List<PersonBiji>> resp) {
                hideProgress();
                List<PersonBiji> data = resp.data;
                if (isRefresh) {
                    listBiji.clear();
                    listBiji.addAll(data);
                    xListView.stopRefresh();
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // Built once; convert fills one row per course and nests an inner adapter
                        // for that course's notes.
                        adapter = new CommonListViewAdapter<PersonBiji>(WodeKcBijiActivity.this, listBiji, R.layout.item_biji) {
                            @Override
                            public void convert(CommonListViewHolder holder, PersonBiji item, int
                                    groupPosition) {
                                NoScrollListView body_listview = holder.getView(R.id.listview_content);
                                holder.setText(R.id.tv_name, item.getTitle());
                                holder.setText(R.id.tv_teacher, "讲师：" + item.getLec_name());
                                holder.setText(R.id.tv_title1, item.getShortertitle());
                                // A new inner adapter is created each time a row is bound, built
                                // over that item's study list.
                                childAdapter = new CommonListViewAdapter<PersonBiji.StudylistBean>(WodeKcBijiActivity.this, item
                                        .getStudylist(), R.layout.item_biji2) {
                                    @Override
                                    public void convert(CommonListViewHolder vHolder, PersonBiji.StudylistBean iitem,
                                                        int childPosition) {
                                        vHolder.setText(R.id.tv_time, iitem.getStudy_time());
                                        vHolder.setText(R.id.tv_content, iitem.getNotecontent());
                                        // Tapping this control deletes the note straight away,
                                        // while the long-press path below asks first.
                                        vHolder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // groupPosition and childPosition are the positions
                                                // captured when the rows were bound; deleteBiji uses
                                                // them to index listBiji after the server answers.
                                                deleteBiji(iitem.getStudy_id(), groupPosition, childPosition);
                                            }
                                        });
                                        vHolder.getView(R.id.content).setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                // A long press shows a confirmation dialog and
                                                // deletes the same note only after the positive
                                                // button.
                                                new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                                        .setTitle("温馨提示").setMessage("确定删除该项课程笔记？")
                                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                deleteBiji(iitem.getStudy_id(), groupPosition, childPosition);
                                                            }
                                                        }).setNegativeButton("取消", null).show();
                                                return false;
                                            }
                                        });
                                    }
                                };
                                body_listview.setAdapter(childAdapter);
                                // Tapping the course header opens the course detail screen for
                                // this item's video.
                                holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(WodeKcBijiActivity.this, KechengDetailActivity.class);
                                        intent.putExtra("shortertitle", item.getShortertitle());
                                        intent.putExtra("shipinid", item.getShipin_id());
                                        intent.putExtra("isVlmsOnline", true);
                                        startActivity(intent);
                                    }
                                });
                            }
                        };
                        xListView.setAdapter(adapter);
                    }
                } else {
                    // Appends the new page to the end of listBiji.
                    listBiji.addAll(data);
                    adapter.notifyDataSetChanged();
                    // A page with exactly 10 items, the pageSize sent below, means more may
                    // follow; a page of 7, for example, stops load-more with false.
                    if (data.size() != 10) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }
                // The same 10-item rule turns pull-up loading on or off after both refresh and
                // append results.
                if (data.size() == 10) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // The empty-state view is shown only when no course groups remain.
                if (listBiji.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        };
        // The token is computed from cid, sid, tid, userid, page and the device key in that order;
        // username, pageSize and the other fields are not part of it.
        String token = getParamSign(cid, sid, tid, userid + "", page + "", key);
        params.put("userid", userid + "");
        params.put("iden", key);
        params.put("cid", cid);
        params.put("sid", sid);
        params.put("tid", tid);
        params.put("token", token);
        params.put("pageIndex", page + "");
        // Must match the 10 the success callback compares against to detect the last page.
        params.put("pageSize", "10");
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        // The result comes back through resultCallback, which merges it according to isRefresh.
        okManager.doPost(Constant.BASE_URL + "Course/LoadMyStduyList", params, resultCallback);
    }

    /**
     * Deletes one note on the server by its study id, then removes it locally at the given group
     * and child positions.
     */
    private void deleteBiji(int studyid, int groupPosition, int childPosition) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String key = getDeviceToken();
        long userid = 0;
        String username = "";
        StorageUser user_2 = BaseApplication.getAppContext().getUser_2();
        if (null != user_2) {
            userid = user_2.getUserid();
            username = String.valueOf(user_2.getUsername());
        }
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        // On failure only a toast is shown, and the local list is left unchanged.
        OkHttpManager.ResultCallback<BaseResp<Object>> resultCallback = new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String msg, String tag, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<Object> resp) {
                hideProgress();
                // Removes the note from its group; if the group is then empty, the whole group
                // goes too, so deleting the only note of a course drops that course row.
                listBiji.get(groupPosition).getStudylist().remove(childPosition);
                if (listBiji.get(groupPosition).getStudylist().isEmpty()) {
                    listBiji.remove(groupPosition);
                }
                // Redrawing the outer list rebinds its rows, which rebuilds each inner adapter
                // from the updated study lists.
                adapter.notifyDataSetChanged();
                if (listBiji.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        };
        // Here the token is computed only from study id, userid and the device key.
        String token = getParamSign(studyid + "", userid + "", key);
        params.put("userid", userid + "");
        params.put("iden", key);
        params.put("study_id", studyid + "");
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Course/DeleteStudy", params, resultCallback);
    }

    /**
     * Asks the server to clear every note for this user and subject sid, then empties the local
     * list.
     */
    private void clearBiji() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String key = getDeviceToken();
        long userid = 0;
        String username = "";
        StorageUser user_2 = BaseApplication.getAppContext().getUser_2();
        if (null != user_2) {
            userid = user_2.getUserid();
            username = String.valueOf(user_2.getUsername());
        }
        // Only the subject sid is sent; cid and tid are not read here.
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        OkHttpManager.ResultCallback<BaseResp<Object>> resultCallback = new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String msg, String tag, Exception e) {
                toast(msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<Object> resp) {
                hideProgress();
                // The list is emptied locally without fetching again, so the empty-state view
                // appears at once.
                listBiji.clear();
                adapter.notifyDataSetChanged();
                if (listBiji.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                } else {
                    rlNodata.setVisibility(View.GONE);
                }
            }
        };
        // This token is computed from just userid and the device key.
        String token = getParamSign(userid + "", key);
        params.put("username", username);
        params.put("userid", userid + "");
        params.put("iden", key);
        params.put("sid", sid);
        params.put("token", token);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Course/ClearStudy", params, resultCallback);
    }

    /**
     * Does nothing when the list is already empty; otherwise it asks for confirmation before
     * calling clearBiji.
     */
    @OnClick(R.id.clear_all) public void onViewClicked() {
        if (listBiji.size() == 0)
            return;
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                .setTitle("温馨提示").setMessage("确定清除课程笔记吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearBiji();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
}
