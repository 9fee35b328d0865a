/*
 * Shows the signed-in user's saved questions or wrong questions as a paged list, lets the user
 * select rows and delete them on the server, and opens a question's detail page. The intent's
 * "type" extra chooses which pair of list and delete endpoints is used. requestSubjectList posts
 * the current page and appends the results to erList, which the adapter renders; load-more
 * advances page and calls it again. Edit mode gathers rows into prepareDeleteList, and doDelete
 * joins their ids for deleteErrorSubject. A successful delete removes those rows from erList and
 * reloads page 1 if nothing is left.
 */
package com.norvinex.tc5.features.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.MyCollectionAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.personal.ErrorSubject;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ErCollectionResp;
import com.norvinex.tc5.bean.resp.ErrorSubjectWrapper;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.RecyclerLoadMoreView;
import com.fentatix.MoudleFive.KaiTongVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's load-more listener, so every list request, the first included, goes
 * through requestSubjectList with the shared page counter.
 */
public class MyCollectionActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Values of the "type" intent extra. Any value other than TYPE_COLLECTION is treated as the
     * wrong-question list, because every branch below only tests type == TYPE_COLLECTION.
     */
    public static final int TYPE_COLLECTION = 0;
    public static final int TYPE_ERR = 1;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView tvEdit;
    @BindView(R.id.iv_trash)
    ImageView ivDelete;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.recycle_error)
    RecyclerView recycleError;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    @BindView(R.id.data_layout)
    RelativeLayout dataLayout;

    private int type;
    private MyCollectionAdapter adapter;
    /**
     * erList is passed to the adapter and is the list that every later append, removal and
     * position lookup uses. prepareDeleteList holds the entries of erList that are marked for
     * deletion.
     */
    private List<ErrorSubject> erList, prepareDeleteList;
    private final String listErrorUrl = "BaDaYuan/BDY_UserMyCuoItems.ashx";
    private final String listCollectionUrl = "BaDaYuan/BDY_UserMySavaItems.ashx";
    private final String deleteErrorSubjectUrl = "exam/t_exam_MyCuoItemsDel.ashx";
    private final String deleteCollectionSubjectUrl = "exam/t_exam_MySavaItemsDel.ashx";
    private final String seeDetailUrl = "BaDaYuan/BDY_UserMyItemView.ashx";
    /**
     * A 1-based page number sent with each list request. It is advanced before a load-more request
     * and stepped back when that request fails.
     */
    private int page = 1;

    private OkHttpManager okManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to TYPE_ERR when the extra is absent. It must be read before initToolbar, which
        // picks the title from type.
        type = getIntent().getIntExtra("type", TYPE_ERR);

        initToolbar();

        erList = new ArrayList<>();
        prepareDeleteList = new ArrayList<>();
        okManager = OkHttpManager.getInstance();
        // With no signed-in user no request is made, since prepareParam reads user.getUserid();
        // the empty view is shown instead.
        if (user == null) {
            rlNodata.setVisibility(View.VISIBLE);
        } else {
            requestSubjectList();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (user == null) {
            tvEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the current page for the chosen list. Results are always appended to erList and never
     * replace it, so the first load and each load-more share the same success path.
     */
    private void requestSubjectList() {
        showProgress();
        String url = type == TYPE_COLLECTION ? listCollectionUrl : listErrorUrl;
        okManager.doPost(Constant.BASE_URL + url, prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ErrorSubjectWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // Undoes the increment made in onLoadMoreRequested, so the next load-more asks for
                // the same page again. For example, if page 3 fails, page drops back to 2 and the
                // retry requests 3.
                page--;
                hideProgress();
                // If nothing has been loaded yet, a failure shows the empty view and hides the
                // edit button. Otherwise only the load-more footer switches to its failed state.
                if (adapter == null || erList.size() == 0) {
                    rlNodata.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.GONE);
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseResp<ErrorSubjectWrapper> resp) {
                hideProgress();
                List<ErrorSubject> list = resp.data.stjiexilist;
                // An empty page after earlier data marks the end of load-more through loadMoreEnd.
                // An empty first page shows the empty view instead.
                if (list == null || list.size() <= 0) {
                    if (adapter == null || erList.size() == 0) {
                        rlNodata.setVisibility(View.VISIBLE);
                        tvEdit.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd();
                    }

                } else {
                    // pos is the index where the new page starts. For example, with 20 rows loaded
                    // and 20 arriving, pos is 20 and rows 20 to 39 are the new ones.
                    int pos = erList.size();
                    erList.addAll(list);
                    configAdapter(pos);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * The first successful page creates and wires the adapter, and the pos argument is ignored.
     * Later pages only complete the load-more state and notify the inserted range.
     */
    private void configAdapter(int pos) {

        if (adapter == null) {
            adapter = new MyCollectionAdapter(mContext, erList, type == TYPE_COLLECTION);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recycleError.setLayoutManager(layoutManager);
            recycleError.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, recycleError);
            adapter.loadMoreComplete();
            adapter.setLoadMoreView(new RecyclerLoadMoreView());
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ErrorSubject sb = (ErrorSubject) adapter.getItem(position);
                    // The row's right-hand button deletes just that row. Every selection is
                    // cleared first, so prepareDeleteList holds only this item when doDelete runs,
                    // and the edit label is reset to match whether edit mode is on.
                    if (view.getId() == R.id.right) {
                        if (MyCollectionActivity.this.adapter.isEdting()) {
                            tvEdit.setText("全选");
                        } else {
                            tvEdit.setText("编辑");
                        }
                        for (ErrorSubject errorSubject : erList) {
                            errorSubject.selected = false;
                        }
                        MyCollectionActivity.this.adapter.setSelectedAll(false);
                        prepareDeleteList.clear();

                        MyCollectionActivity.this.adapter.notifyDataSetChanged();
                        prepareDeleteList.add(sb);
                        doDelete();
                        return;
                    }

                    // A tap toggles the row's selected flag and keeps prepareDeleteList in step.
                    // The row is added only if it is absent, so an entry is never listed twice.
                    if (MyCollectionActivity.this.adapter.isEdting()) {//如果在编辑模式中，直接更新状态
                        ErrorSubject subject = erList.get(position);
                        boolean selected = subject.selected = !subject.selected;

                        if (selected) {//选中
                            if (!prepareDeleteList.contains(subject)) {
                                prepareDeleteList.add(subject);
                            }
                        } else {
                            if (prepareDeleteList.contains(subject)) {
                                prepareDeleteList.remove(subject);
                            }

                        }
                        MyCollectionActivity.this.adapter.notifyItemChanged(position);
                    } else {
                        // Outside edit mode a tap opens the detail page, passing "0" as the item
                        // type for saved questions and "1" for wrong questions.
                        seeSubjectDetail(erList.get(position).stid, type==TYPE_COLLECTION?"0":"1");
                    }
                }
            });

        } else {
            adapter.loadMoreComplete();
            // Every row of the appended page is announced, starting at pos.
            adapter.notifyItemRangeInserted(pos, erList.size() - pos);
        }
    }


    /**
     * Builds the list request body: the project sid, user id and page, plus the device fields and
     * a token signed from the device token. It needs a non-null user.
     */
    private Map<String, String> prepareParam() {
        String curSid = (String) PreferenceUtils.get("subject_sid", "");//存放的是当前选中项目的sid
        // An unset or empty stored sid is sent as "0".
        if (TextUtils.isEmpty(curSid)) {
            curSid = "0";
        }
        Map<String, String> params = new HashMap<>();
        params.put("sid", curSid);
        params.put("userid", String.valueOf(user.getUserid()));
        params.put("page", String.valueOf(page));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("token", getParamSign(getDeviceToken()));
        return params;
    }

    private void initToolbar() {
        title.setText(type == TYPE_COLLECTION ? "我的收藏" : "我的错题");
        toolbar.setNavigationOnClickListener(view -> finish());

    }

    @Override
    public int getContentView() {

        return R.layout.activity_my_collection;
    }

    @OnClick({R.id.edit, R.id.iv_trash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                doSelectAll();
                break;
            case R.id.iv_trash:
                doDelete();
                break;
        }
    }

    /**
     * Does nothing when the selection is empty, which also keeps getIdsFromList from running on an
     * empty list.
     */
    private void doDelete() {
        if (prepareDeleteList.size() > 0) {
            String ids = getIdsFromList(prepareDeleteList);
            LogManager.e("待删除的ids = " + ids);
            deleteErrorSubject(ids);

        }
    }

    /**
     * Joins the ids with commas. For example, ids 12, 7 and 30 give "12,7,30".
     */
    private String getIdsFromList(List<ErrorSubject> prepareDeleteList) {
        StringBuffer sb = new StringBuffer();
        for (ErrorSubject stid : prepareDeleteList) {
            sb.append(stid.id).append(",");
        }
        // Drops the trailing comma. The list must be non-empty, because on an empty buffer this
        // call would be delete(-1, 0).
        sb.delete(sb.length() - 1, sb.length());
        return sb.toString();
    }

    /**
     * 如果可以编辑，全选、取消全选
     */
    private void doSelectAll() {
        // The first tap enters edit mode and shows the trash icon. Later taps switch between
        // selecting every loaded row and selecting none, with prepareDeleteList following that
        // choice. Before any page has loaded, adapter is null and the tap does nothing.
        if (adapter != null) {
            if (adapter.isEdting()) {//在编辑状态下，全选/取消

                if (!adapter.isSelectedAll()) {//设置全选状态
                    tvEdit.setText("取消全选");
                    for (ErrorSubject errorSubject : erList) {
                        errorSubject.selected = true;
                    }
                    adapter.setSelectedAll(true);
                    prepareDeleteList.clear();
                    // Only the rows loaded so far are selected; pages fetched afterwards are not
                    // added to prepareDeleteList.
                    prepareDeleteList.addAll(erList);
                } else {//设置非全选状态
                    tvEdit.setText("全选");
                    for (ErrorSubject errorSubject : erList) {
                        errorSubject.selected = false;
                    }
                    adapter.setSelectedAll(false);
                    prepareDeleteList.clear();
                }
            } else {//进入编辑状态
                tvEdit.setText("全选");
                adapter.edit(true);
                ivDelete.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除所选题目
     *
     * @param id 以逗号分隔的id
     */
    private void deleteErrorSubject(String id) {
        showProgress();
        String url = type == TYPE_COLLECTION ? deleteCollectionSubjectUrl : deleteErrorSubjectUrl;
        // Sends the comma-joined ids to the delete endpoint that matches type. On failure, erList
        // and prepareDeleteList are left unchanged, so the same selection can be sent again.
        okManager.doPost(Constant.BASE_URL + url, genParam(user, "userid", String.valueOf(user.getUserid()), "ids", id), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);

            }

            @Override
            public void onSuccess(BaseResp<String> result) {

                hideProgress();
                // Removes each deleted entry with List.remove(Object), which matches by equals.
                // The whole list is then redrawn, because the removed rows need not be next to
                // each other.
                for (int i = 0; i < prepareDeleteList.size(); i++) {
                    ErrorSubject sub = prepareDeleteList.get(i);
                    if (erList.contains(sub)) {

                        erList.remove(sub);
                    }
                }
                adapter.notifyDataSetChanged();
                prepareDeleteList.clear();
                toast("删除成功");
                //列表已清空时，从第一页重新加载
                if (erList.size() == 0) {
                    page = 1;
                    requestSubjectList();
                }
            }
        });
    }

    /**
     * Builds a request body from alternating key and value arguments, then adds the device fields
     * and the signed token. For example, ("userid", "5", "ids", "1,2") gives two entries; args
     * must have an even length.
     */
    public Map<String, String> genParam(StorageUser user, String... args) {
        String path = getParamSign(getDeviceToken());
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (i % 2 == 0) {
                params.put(args[i], args[i + 1]);
            }
        }
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("token", path);
        return params;
    }

    /**
     * 查看题目详情，进入题目详情页面
     *
     * @param stid
     */
    private void seeSubjectDetail(String stid,String itemType) {
        // Requests one question's full content by stid, then opens CollectionSubjectDetailActivity
        // with the paper, the list type and the ExamPoint list. Unlike the list request, it sets
        // isDataEncry to "1" and signs with "1" plus the device token.
        Map<String, String> params = new HashMap<>();
        String curSid = (String) PreferenceUtils.get("subject_sid", "");//存放的是当前选中项目的sid
        if (TextUtils.isEmpty(curSid)) {
            curSid = "0";
        }

        params.put("sid", curSid);
        params.put("isDataEncry", "1");
        params.put("userid", String.valueOf(user.getUserid()));

        params.put("stid", stid);
        params.put("itemtype", itemType);
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("token", getParamSign("1", getDeviceToken()));
        showProgress();
        okManager.doPost(Constant.BASE_URL + seeDetailUrl, params, new OkHttpManager.ResultCallback<BaseResp<ErCollectionResp>>() {

            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // Code "326" opens a dialog whose positive button starts KaiTongVipActivity; any
                // other error is only shown as a toast.
                if ("326".equals(code)) {

                    // The counter stored under "1001" is raised on each such error until it
                    // exceeds 2; after that tongji("2") is called instead. For example, stored
                    // values 0, 1 and 2 become 1, 2 and 3, and the fourth error calls tongji.
                    int limit = CacheUtils.getInt(mContext, "1001");
                    if (limit > 2) {
                        tongji("2");
                    } else {
                        CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                    }
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示").setMessage(msg)
                            .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent(mContext, KaiTongVipActivity.class);
                                    i.putExtra("needJump2Update", true);
                                    startActivity(i);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    toast(msg);
                }
            }

            @Override
            public void onSuccess(BaseResp<ErCollectionResp> result) {
                hideProgress();
                ErCollectionResp data = result.data;
                if (data == null) {
                    return;
                }
                PaperSubjectBean paperSubject = data.stlist;

                // Decryption runs only when a paper is present and the response sets
                // getIsDataEncry() to 1.
                if (paperSubject != null && data.getIsDataEncry() == 1) {
                    paperSubject.decrypt(mContext);
                }
                ArrayList<ExamPoint> points = data.loidlist;

                // If either part is missing, the call ends with no navigation and no message.
                if (paperSubject == null || points == null) {
                    return;
                }
                Intent intent = new Intent(mContext, CollectionSubjectDetailActivity.class);
                intent.putExtra("paper", paperSubject);
                intent.putExtra("type", type);
                intent.putParcelableArrayListExtra("points", points);
                startActivity(intent);

            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {

        // In edit mode, back leaves edit mode and hides the trash icon. Only a back press outside
        // edit mode closes the screen.
        if (adapter != null && adapter.isEdting()) {
            tvEdit.setText("编辑");
            adapter.edit(false);
            ivDelete.setVisibility(View.GONE);
            adapter.setSelectedAll(false);
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }


    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestSubjectList();
    }

}
