/*
 * Shows the signed-in user's saved questions or wrong-answer questions in a paged list, chosen by
 * the "type" intent extra. onCreate and loadMore call requestSubjectList, which posts
 * prepareParam's page number and appends each returned page to erList, the same list the adapter
 * displays. The edit button first switches the adapter into selection mode and then toggles
 * select-all. Row taps either toggle selection into prepareDeleteList or fetch one question's
 * detail and open CollectionSubjectDetailActivity. The trash button confirms and then deletes the
 * selected ids on the server before removing them locally.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.ErrorSubjectAdapter;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.adapter.recycle.OnLoadMoreListener;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.personal.ErrorSubject;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ErCollectionResp;
import com.norvinex.tc5.bean.resp.ErrorSubjectWrapper;
import com.norvinex.tc5.engine.ParamGenerator;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.KaiTongVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorSubjectCollectionActivity extends BaseActivity implements OnLoadMoreListener {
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
    /**
     * Values of the "type" intent extra; anything other than TYPE_COLLECTION takes the
     * wrong-answer endpoints, and a missing extra defaults to TYPE_ERR.
     */
    public static final int TYPE_COLLECTION = 0;
    public static final int TYPE_ERR = 1;
    private final String listErrorUrl = "BaDaYuan/BDY_UserMyCuoItems.ashx";
    private final String listCollectionUrl = "BaDaYuan/BDY_UserMySavaItems.ashx";
    private final String deleteErrorSubjectUrl = "exam/t_exam_MyCuoItemsDel.ashx";
    private final String deleteCollectionSubjectUrl = "exam/t_exam_MySavaItemsDel.ashx";
    private final String seeDetailUrl = "BaDaYuan/BDY_UserMyItemView.ashx";
    private int type;
    /**
     * One-based page sent with each list request; loadMore increments it before requesting and
     * onError steps it back, so a failed page is requested again on the next load.
     */
    private int page = 1;
    private OkHttpManager okManager;
    /**
     * The adapter is built around this same list instance, so every add or remove here must be
     * followed by a notify call on the adapter.
     */
    private List<ErrorSubject> erList;
    private ErrorSubjectAdapter adapter;
    /**
     * Holds the selected items themselves, not copies, so deleteErrorSubject can remove them from
     * erList by equality after the server confirms.
     */
    private List<ErrorSubject> prepareDeleteList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type has to be read before initToolbar, which picks the title from it.
        type = getIntent().getIntExtra("type", TYPE_ERR);
        initToolbar();
        erList = new ArrayList<>();
        prepareDeleteList = new ArrayList<>();
        okManager = OkHttpManager.getInstance();
        // Without a signed-in user no request is sent; prepareParam and the other requests read
        // user.getUserid() and need a user.
        if(user == null){
            rlNodata.setVisibility(View.VISIBLE);
        }else {
            requestSubjectList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the edit button on every resume while there is no user, so there is nothing to
        // select.
        if(user == null){
            tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_error_subject_collection;
    }

    /**
     * Outcomes: a non-empty page is appended; an empty page either marks the adapter as drained,
     * when rows already exist, or shows the empty view when there are none.
     */
    private void requestSubjectList() {
        showProgress();
        String url = type == TYPE_COLLECTION ? listCollectionUrl : listErrorUrl;
        okManager.doPost(Constant.BASE_URL + url, prepareParam(),
                new OkHttpManager.ResultCallback<BaseResp<ErrorSubjectWrapper>>() {
                    @Override
                    public boolean needVarifyResult() {
                        return true;
                    }

                    @Override
                    public void onError(String errMsg, String code, Exception e) {
                        // Rolls back loadMore's increment, for example page 3 fails and returns to
                        // 2, so the next loadMore asks for page 3 again.
                        page--;
                        hideProgress();
                        // With rows already shown only the load-more footer reports failure;
                        // otherwise the whole screen switches to the empty view.
                        if(adapter!=null && erList.size()!= 0){
                            adapter.setLoadFailed();
                        }else {
                            rlNodata.setVisibility(View.VISIBLE);
                            tvEdit.setVisibility(View.GONE);
                        }
                        toast(errMsg);
                    }

                    @Override
                    public void onSuccess(BaseResp<ErrorSubjectWrapper> response) {
                        hideProgress();
                        List<ErrorSubject> data = response.data.stjiexilist;
                        if (data != null && data.size() > 0) {
                            // The size before appending is where the new rows begin, e.g. 20 rows
                            // plus a page of 10 gives inserts at positions 20 to 29.
                            int preIndex = erList.size();
                            erList.addAll(data);
                            configAdapter(preIndex);
                        } else {
                            if(adapter != null && erList.size()!=0){
                                adapter.setDataDrain();
                            }else {
                                rlNodata.setVisibility(View.VISIBLE);
                                tvEdit.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * The first call builds the adapter, layout manager, divider and listeners; later calls only
     * announce the appended range, because adding decorations and listeners again would stack
     * them.
     */
    private void configAdapter(int scrollTo) {
        if (adapter == null) {
            adapter = new ErrorSubjectAdapter(mContext, erList,type == TYPE_COLLECTION);
            LinearLayoutManager eLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
            recycleError.setLayoutManager(eLayoutManager);
            recycleError.setAdapter(adapter);
            LinearLayoutDivider divider = new LinearLayoutDivider(mContext, OrientationHelper.VERTICAL);
            divider.setDividerStyle(35, getResources().getColor(R.color.transparent));
            recycleError.addItemDecoration(divider);
            adapter.setOnLoadMoreListener(this);
            adapter.setLoadSuccess();
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int pos, long id) {
                    // In edit mode a tap toggles the row's flag and keeps prepareDeleteList in
                    // step, skipping duplicate adds; outside edit mode it opens the detail,
                    // passing "0" for the collection list and "1" for the error list.
                    if (adapter.isEdting()) {
                        ErrorSubject es = erList.get(pos);
                        es.selected = !es.selected;
                        if (es.selected) {
                            if (!prepareDeleteList.contains(es)) {
                                prepareDeleteList.add(es);
                            }
                        } else {
                            if (prepareDeleteList.contains(es)) {
                                prepareDeleteList.remove(es);
                            }
                        }
                        adapter.notifyItemChanged(pos);
                    } else {
                        seeSubjectDetail(erList.get(pos).stid,type == TYPE_COLLECTION ? "0" : "1");
                    }
                }
            });

        } else {
            adapter.setLoadSuccess();
            // Every row added by this page is notified as inserted, starting at the old size.
            adapter.notifyItemRangeInserted(scrollTo, erList.size() - scrollTo);
        }
    }

    /**
     * An empty stored "subject_sid" is sent as "0"; the current page field is sent as-is, so page
     * must be set before this is called.
     */
    private Map<String, String> prepareParam() {
        String subjectId = "";
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            subjectId = "0";
        } else {
            subjectId = sid;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sid", subjectId);
        map.put("userid", String.valueOf(user.getUserid()));
        map.put("page", String.valueOf(page));
        map.put("iden",getDeviceToken());
        map.put("type", getDeviceModel());
        map.put("token", getParamSign(getDeviceToken()));
        return map;
    }

    private void initToolbar() {
        title.setText(type == TYPE_COLLECTION ? "我的收藏" : "我的错题");
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Both toolbar actions share one handler, which dispatches on the clicked view's id.
     */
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
     * Nothing happens when no row is selected, which also keeps getIdsFromList from running on an
     * empty list.
     */
    private void doDelete() {
        int total = prepareDeleteList.size();
        if (total > 0) {
            BaseDialog.Builder builder = new BaseDialog.Builder(mContext, R.style.ShareDialogStyle);
            builder.setTitle("删除警告")
                    .setMessage("确认删除？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String ids = getIdsFromList(prepareDeleteList);
                            LogManager.e("待删除的ids = " + ids);
                            deleteErrorSubject(ids);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Joins item ids with commas and trims the final comma, e.g. ids 5 and 9 give "5,9"; an empty
     * list would make the delete range negative, so callers must pass at least one item.
     */
    private String getIdsFromList(List<ErrorSubject> list) {
        StringBuffer sb = new StringBuffer();
        for (ErrorSubject id : list) {
            sb.append(id.id + ",");
        }
        sb.delete(sb.length() - 1, sb.length());
        return sb.toString();
    }

    /**
     * The first press enters edit mode and shows the trash icon; later presses alternate between
     * selecting every loaded row and clearing all selections, rebuilding prepareDeleteList to
     * match each time.
     */
    private void doSelectAll() {
        if (adapter != null) {
            if (adapter.isEdting()) {
                if (!adapter.isSelectedAll()) {
                    tvEdit.setText("取消全选");
                    for (ErrorSubject es : erList) {
                        es.selected = true;
                    }
                    adapter.setSelectedAll(true);
                    prepareDeleteList.clear();
                    prepareDeleteList.addAll(erList);
                } else {
                    tvEdit.setText("全选");
                    for (ErrorSubject es : erList) {
                        es.selected = false;
                    }
                    adapter.setSelectedAll(false);
                    prepareDeleteList.clear();
                }
            } else {
                tvEdit.setText("全选");
                adapter.edit(true);
                ivDelete.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The endpoint follows type as the list request does; the ids string comes from
     * getIdsFromList.
     */
    private void deleteErrorSubject(String ids) {
        showProgress();
        String url = type == TYPE_COLLECTION ? deleteCollectionSubjectUrl : deleteErrorSubjectUrl;
        okManager.doPost(Constant.BASE_URL + url, new ParamGenerator(this).genParam(user, "userid", String.valueOf(user.getUserid()), "ids", ids), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String errMsg, String code, Exception e) {
                hideProgress();
                toast(errMsg);
            }

            @Override
            public void onSuccess(BaseResp<String> response) {
                hideProgress();
                // Local rows are removed only after the server reports success, so a failed delete
                // leaves both the list and the selection unchanged.
                for(int i=0;i<prepareDeleteList.size();i++){
                    ErrorSubject es = prepareDeleteList.get(i);
                    if(erList.contains(es)){
                        erList.remove(es);
                    }
                }
                adapter.notifyDataSetChanged();
                prepareDeleteList.clear();
                toast("删除成功");
                // When every loaded row has been deleted, the list starts again from page 1 so
                // that any remaining server rows, or the empty view, appear.
                if(erList.size() == 0){
                    page = 1;
                    requestSubjectList();
                }
            }
        });
    }

    /**
     * 点击列表 查看详情
     */
    private void seeSubjectDetail(String stid,String itemType) {
        // Uses the same "0" fallback for an empty stored subject id as prepareParam.
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String subjectId = "";
        if (TextUtils.isEmpty(sid)) {
            subjectId = "0";
        } else {
            subjectId = sid;
        }
        showProgress();
        okManager.doPost(Constant.BASE_URL + seeDetailUrl,
                new ParamGenerator(this).genParam(user, "userid", String.valueOf(user.getUserid()), "stid", stid, "sid", subjectId, "itemtype", itemType),
                new OkHttpManager.ResultCallback<BaseResp<ErCollectionResp>>() {
                    @Override
                    public boolean needVarifyResult() {
                        return true;
                    }

                    @Override
                    public void onError(String errMsg, String code, Exception e) {
                        hideProgress();
                        // Only code "326" gets the dialog that can open KaiTongVipActivity; a
                        // stored counter under key "1001" is incremented until it exceeds 2, and
                        // from then on tongji("2") is called instead.
                        if("326".equals(code)){
                            if(CacheUtils.getInt(mContext,"1001") > 2){
                                tongji("2");
                            }else {
                                CacheUtils.putInt(mContext,"1001",CacheUtils.getInt(mContext,"1001") + 1);
                            }
                            BaseDialog.Builder builder = new BaseDialog.Builder(mContext,R.style.ShareDialogStyle);
                            builder.setTitle("温馨提示")
                                    .setMessage(errMsg)
                                    .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(mContext,KaiTongVipActivity.class);
                                            intent.putExtra("needJump2Update",true);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消",null)
                                    .show();
                        }else {
                            toast(errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp<ErCollectionResp> response) {
                        hideProgress();
                        PaperSubjectBean stlist = response.data.stlist;
                        ArrayList<ExamPoint> loidlist = response.data.loidlist;
                        // The detail screen opens only when both parts of the response are
                        // present; otherwise the progress is hidden and nothing else happens.
                        if(stlist !=null && loidlist!=null) {
                            Intent intent = new Intent(mContext, CollectionSubjectDetailActivity.class);
                            intent.putExtra("paper",stlist);
                            intent.putExtra("type",type);
                            intent.putParcelableArrayListExtra("points",loidlist);
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * While the list is in edit mode, Back leaves edit mode, hides the trash icon and clears
     * select-all instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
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

    /**
     * Called by the adapter's load-more listener, which configAdapter sets up when it first builds
     * the adapter.
     */
    @Override
    public void loadMore() {
        page++;
        requestSubjectList();
    }
}
