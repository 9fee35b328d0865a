/*
 * Shows one course's chapters and sections in an expandable list so the user can pick sections to
 * download through the Polyv SDK. The course detail is fetched from the server, and each section
 * bean is copied into datasets along with its selection flag and a "已下载" mark for sections already
 * finished in the local download database. The adapter reads only PList and datasets. The download
 * button passes a storage-permission step, then collects the selected sections, loads each video's
 * info on a background task, records and starts a download per video, and reports the selection to
 * the server. Counters shared by these callbacks decide when to open the downloading screen or
 * drop the saved course detail.
 */
package com.norvinex.tc5.features.kecheng;

import android.Manifest;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.speech.utils.LogUtil;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.SubClass;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.povly.PolyvDownloadInfo;
import com.norvinex.tc5.povly.PolyvDownloadSQLiteHelper;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.bean.SaveCourseDown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates PolyvDownloadActivityPermissionsDispatcher from this annotation;
 * its WithPermissionCheck method runs requestStoragePermisions only once both storage permissions
 * are granted.
 */
@RuntimePermissions
public class PolyvDownloadActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Maps each chapter bean to its own copies of the section beans, and those copies hold the
     * selection state. Chapters whose section list is null get no entry.
     */
    private Map<KechengDetail.CoursezhanglstBean, List<KechengDetail.CoursezhanglstBean.CoursejielstBean>> datasets = new HashMap<>();
    /**
     * Chapters in server order. Group positions in the list view index this list, and its elements
     * are the keys into datasets.
     */
    private List<KechengDetail.CoursezhanglstBean> PList = new ArrayList<>();
    /**
     * Scratch list, replaced for each chapter while datasets is rebuilt.
     */
    private List<KechengDetail.CoursezhanglstBean.CoursejielstBean> childEntities = null;
    @BindView(R.id.expandablelistview)
    ExpandableListView listview;
    /**
     * Records from the download database whose progress is 100, used to mark sections as already
     * downloaded.
     */
    private List<PolyvDownloadInfo> listInfoLoaded = new ArrayList<>();
    private List<PolyvDownloadInfo> listInfoLoading = new ArrayList<>();
    /**
     * Shared download database helper, read by downloadVideo when inserting new records.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    /**
     * listVid, listName and listCourseBean are filled in step, so index i of each refers to the
     * same selected section.
     */
    private ArrayList<String> listVid = new ArrayList<>();
    private ArrayList<String> listName = new ArrayList<>();
    private ArrayList<KechengDetail.CoursezhanglstBean.CoursejielstBean> listCourseBean = new ArrayList<>();
    /**
     * Group position of the previous header click, or -1 before the first click; used by the group
     * click toggle.
     */
    private int lastClick = -1;
    private boolean isSelectAll = false;
    /**
     * Number of sections picked in the current download run; loadingInsert and loadingFailed count
     * how many of them the info lookups have handled.
     */
    private int totalSelect = 0;
    private int loadingInsert = 0;
    private int loadingFailed = 0;
    private MyExpandableListViewAdapter adapter;
    /**
     * kechengTitle holds "title&&shortertitle"; kechengName holds the plain title and is also the
     * preference key under which the course detail JSON is stored.
     */
    private String kechengTitle = "";
    private String kechengName = "";
    private String jsonKdetail = "";
    private String curretntName = "";
    @BindView(R.id.rl_quanxuan)
    RelativeLayout rlQuanxuan;
    @BindView(R.id.rl_xiazai)
    RelativeLayout rlXiazai;
    /**
     * Count of sections that are not yet downloaded, e.g. chapters with 3 and 2 sections and one
     * finished download give 4; child clicks compare the selection count against it.
     */
    private int totalNum = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_polyv_download;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The singleton is kept in the static field so downloadVideo can insert records without
        // looking it up again.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(mContext);
        getData();
    }

    @OnClick({R.id.rl_quanxuan, R.id.rl_xiazai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_quanxuan:
                // datasets is only filled in the detail success callback just before initView
                // creates the adapter, so this return also keeps the adapter from being used
                // before it exists.
                if (datasets.isEmpty()) {
                    return;
                }
                // The map is rebuilt from the server's section beans, so selections made one by
                // one are replaced by the all-on or all-off state.
                datasets.clear();
                // Already selected as a whole, so this branch clears every flag but still keeps
                // the downloaded marks.
                if (isSelectAll) {
                    isSelectAll = false;
                    UIHelper.setCompoundDrawable(this, tvQuanxuan, 0, R.mipmap.pay_unchoose);
                    for (int i = 0; i < PList.size(); i++) {
                        childEntities = new ArrayList<>();
                        if (PList.get(i) != null && PList.get(i).getCoursejielst() != null) {
                            List<KechengDetail.CoursezhanglstBean.CoursejielstBean> listtemp = new ArrayList<>();
                            for (int j = 0; j < PList.get(i).getCoursejielst().size(); j++) {
                                KechengDetail.CoursezhanglstBean.CoursejielstBean bean = new KechengDetail.CoursezhanglstBean.CoursejielstBean();
                                bean.setFee(PList.get(i).getCoursejielst().get(j).getFee());
                                bean.setHasstudy(PList.get(i).getCoursejielst().get(j).isHasstudy());
                                bean.setIsstuding(PList.get(i).getCoursejielst().get(j).isIsstuding());
                                bean.setJieid(PList.get(i).getCoursejielst().get(j).getJieid());
                                bean.setJiename(PList.get(i).getCoursejielst().get(j).getJiename());
                                bean.setPlayid(PList.get(i).getCoursejielst().get(j).getPlayid());
                                bean.setVid(PList.get(i).getCoursejielst().get(j).getVid());
                                bean.setStrLoadStatus(PList.get(i).getCoursejielst().get(j).getStrLoadStatus());
                                bean.setSelect(false);
                                // Each stored record with the same vid marks the copy as
                                // downloaded.
                                for (PolyvDownloadInfo info : listInfoLoaded) {
                                    if (info.getVid().equals(PList.get(i).getCoursejielst().get(j).getVid())) {
                                        bean.setStrLoadStatus("已下载");
                                    }
                                }
                                listtemp.add(bean);
                            }
                            childEntities.addAll(listtemp);
                            datasets.put(PList.get(i), childEntities);
                        }
                    }
                } else {
                    // Selecting all flags every section except those already downloaded, so the
                    // selected count equals totalNum.
                    isSelectAll = true;
                    UIHelper.setCompoundDrawable(this, tvQuanxuan, 0, R.mipmap.erjian_my_id_function);
                    for (int i = 0; i < PList.size(); i++) {
                        childEntities = new ArrayList<>();
                        if (PList.get(i) != null && PList.get(i).getCoursejielst() != null) {
                            List<KechengDetail.CoursezhanglstBean.CoursejielstBean> listtemp = new ArrayList<>();
                            for (int j = 0; j < PList.get(i).getCoursejielst().size(); j++) {
                                KechengDetail.CoursezhanglstBean.CoursejielstBean bean = new KechengDetail.CoursezhanglstBean.CoursejielstBean();
                                bean.setFee(PList.get(i).getCoursejielst().get(j).getFee());
                                bean.setHasstudy(PList.get(i).getCoursejielst().get(j).isHasstudy());
                                bean.setIsstuding(PList.get(i).getCoursejielst().get(j).isIsstuding());
                                bean.setJieid(PList.get(i).getCoursejielst().get(j).getJieid());
                                bean.setJiename(PList.get(i).getCoursejielst().get(j).getJiename());
                                bean.setPlayid(PList.get(i).getCoursejielst().get(j).getPlayid());
                                bean.setVid(PList.get(i).getCoursejielst().get(j).getVid());
                                bean.setStrLoadStatus(PList.get(i).getCoursejielst().get(j).getStrLoadStatus());
                                bean.setSelect(true);
                                for (PolyvDownloadInfo info : listInfoLoaded) {
                                    if (info.getVid().equals(PList.get(i).getCoursejielst().get(j).getVid())) {
                                        bean.setStrLoadStatus("已下载");
                                        // A downloaded section is forced back to unselected so it
                                        // is not queued again.
                                        bean.setSelect(false);
                                    }
                                }
                                listtemp.add(bean);
                            }
                            childEntities.addAll(listtemp);
                            datasets.put(PList.get(i), childEntities);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Expands as many groups as datasets has entries, so chapters without sections
                // lower the count.
                for (int i = 0; i < datasets.size(); i++) {
                    listview.expandGroup(i);
                }
                break;
            case R.id.rl_xiazai:
                // "1" means an earlier request already went through, so the permission check runs
                // directly; otherwise an explanatory dialog comes first and its confirm button
                // starts the same check.
                if ("1".equals(PreferenceUtils.get("permission_storage", "0"))) {
                    PolyvDownloadActivityPermissionsDispatcher.requestStoragePermisionsWithPermissionCheck(PolyvDownloadActivity.this);
                } else {
                    ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“存储权限”",
                            "为了正常使用下载等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用存储权限。你可以通过系统“设置”进行权限的管理。", "继续", "关闭",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PolyvDownloadActivityPermissionsDispatcher.requestStoragePermisionsWithPermissionCheck(PolyvDownloadActivity.this);
                                }
                            }, null);
                }
                break;
        }
    }

    private void getData() {
        // Only finished records are loaded here; they drive the downloaded marks and the totalNum
        // reduction below.
        listInfoLoaded.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(mContext).getAll(), true));
        tvTitle.setText("下载视频");
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        String iden = getDeviceToken();
        StorageUser user_2 = BaseApplication.getAppContext().getUser_2();
        // Without a logged-in user the request sends userid "0" and an empty username.
        String userid = "0";
        if (null != user_2) {
            userid = String.valueOf(user_2.getUserid());
        }
        String username = "";
        if (null != user_2) {
            username = String.valueOf(user_2.getUsername());
        }
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        // The sign is computed over the same shipinid, userid and iden that go into the request.
        String token = getParamSign("" + getIntent().getIntExtra("shipinid", 0), userid, iden);
        params.put("shipinid", "" + getIntent().getIntExtra("shipinid", 0));
        params.put("playid", "0");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        String LoadcUrl = Constant.BASE_URL + "Course/LoadCourseDetail";
        okManager.doPost(LoadcUrl, params, new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {
            @Override
            public void onError(String errType, String errMsg, Exception e) {
                hideProgress();
                toast(errType, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<KechengDetail> response) {
                hideProgress();
                KechengDetail detail = response.data;
                // Serialized detail kept so requestStoragePermisions can store it in preferences
                // under kechengName.
                jsonKdetail = JSON.toJSONString(detail);
                LogUtil.e("jsonKdetail=======>>>", jsonKdetail);
                kechengName = detail.getCoursebasicinfo().getTitle();
                kechengTitle = detail.getCoursebasicinfo().getTitle() + "&&" + detail.getCoursebasicinfo().getShortertitle();
                PList.addAll(detail.getCoursezhanglst());
                for (int i = 0; i < PList.size(); i++) {
                    childEntities = new ArrayList<>();
                    if (PList.get(i) != null && PList.get(i).getCoursejielst() != null) {
                        totalNum = totalNum + PList.get(i).getCoursejielst().size();
                        List<KechengDetail.CoursezhanglstBean.CoursejielstBean> listtemp = new ArrayList<>();
                        for (int j = 0; j < PList.get(i).getCoursejielst().size(); j++) {
                            // Fresh copies mean later select flags change datasets and leave
                            // PList's beans untouched, which lets the select-all button rebuild
                            // from PList.
                            KechengDetail.CoursezhanglstBean.CoursejielstBean bean = new KechengDetail.CoursezhanglstBean.CoursejielstBean();
                            bean.setFee(PList.get(i).getCoursejielst().get(j).getFee());
                            bean.setHasstudy(PList.get(i).getCoursejielst().get(j).isHasstudy());
                            bean.setIsstuding(PList.get(i).getCoursejielst().get(j).isIsstuding());
                            bean.setJieid(PList.get(i).getCoursejielst().get(j).getJieid());
                            bean.setJiename(PList.get(i).getCoursejielst().get(j).getJiename());
                            bean.setPlayid(PList.get(i).getCoursejielst().get(j).getPlayid());
                            bean.setVid(PList.get(i).getCoursejielst().get(j).getVid());
                            bean.setSelect(PList.get(i).getCoursejielst().get(j).isSelect());
                            // The load status is reset here and becomes "已下载" only when a finished
                            // record with the same vid exists.
                            bean.setStrLoadStatus("");
                            for (PolyvDownloadInfo info : listInfoLoaded) {
                                if (info.getVid().equals(PList.get(i).getCoursejielst().get(j).getVid())) {
                                    bean.setStrLoadStatus("已下载");
                                    // Each downloaded section is removed from the selectable
                                    // total, e.g. 5 sections with 1 finished leave totalNum at 4.
                                    totalNum = totalNum - 1;
                                }
                            }
                            listtemp.add(bean);
                        }
                        childEntities.addAll(listtemp);
                        datasets.put(PList.get(i), childEntities);
                    }
                }
                // The adapter is created only after datasets is filled, and the class lookup runs
                // after that because it needs the course's cid, sid and tid.
                initView();
                getHomeIndexNew(detail.getCoursebasicinfo().getCid(), detail.getCoursebasicinfo().getSid(), detail.getCoursebasicinfo().getTid());
            }
        });

    }

    private void getHomeIndexNew(final int cid, final int sid, final int tid) {
        // The saved subject name stays in use when no class in the reply matches the course's tid
        // or the request fails.
        curretntName = (String) PreferenceUtils.get("subject_name", "");
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        String iden = getDeviceToken();
        String token = getParamSign(cid + "", sid + "", "0", iden);
        params.put("cid", cid + "");
        params.put("sid", sid + "");
        // The tid sent is always "0"; the course's own tid is used only to pick the matching class
        // from the reply.
        params.put("tid", "0");
        params.put("isFiterCourse", "0");
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", token);
        params.put("GlobalAppType", "206");
        showProgress();
        String url = Constant.BASE_URL + "exam/t_getclass.ashx";
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<SubClass>>() {

            @Override
            public void onError(String errType, String errMsg, Exception e) {
                toast(errType, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<SubClass> response) {
                hideProgress();
                List<SubClass.ClassBean> classlist = response.data.getClassb();
                for (SubClass.ClassBean bean : classlist) {
                    // Class tids come back as strings, so the int tid is turned into a string
                    // before comparing; the last match wins.
                    if (bean.getTid().equals("" + tid)) {
                        curretntName = bean.getName();
                    }
                }

            }
        });
    }

    private void initView() {
        adapter = new MyExpandableListViewAdapter();
        listview.setAdapter(adapter);
        // The first chapter is opened by default.
        listview.expandGroup(0);
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The first header click only expands, which changes nothing if the clicked group
                // is already open, as group 0 is after initView; every later click toggles the
                // clicked group open or closed.
                if (lastClick == -1) {
                    listview.expandGroup(groupPosition);
                }
                if (lastClick != -1 && lastClick != groupPosition) {
                    if (listview.isGroupExpanded(groupPosition)) {
                        listview.collapseGroup(groupPosition);
                    } else if (!listview.isGroupExpanded(groupPosition)) {
                        listview.expandGroup(groupPosition);
                    }
                } else if (lastClick == groupPosition) {
                    if (listview.isGroupExpanded(groupPosition)) {
                        listview.collapseGroup(groupPosition);
                    } else if (!listview.isGroupExpanded(groupPosition)) {
                        listview.expandGroup(groupPosition);
                    }
                }
                lastClick = groupPosition;
                // Returning true consumes the click, so the list view does not also run its own
                // expand or collapse.
                return true;
            }
        });
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Child rows handle clicks in their own listener in getChildView, so the
                // list-level click is consumed and does nothing.
                return true;
            }
        });
    }

    /**
     * 按完成状态筛选下载任务
     *
     * @param downloadInfos 下载list
     * @param isFinished    true取已完成的任务，false取未完成的任务
     * @return 筛选后的list
     */
    private List<PolyvDownloadInfo> getTask(List<PolyvDownloadInfo> downloadInfos, boolean isFinished) {
        if (downloadInfos == null) {
            return null;
        }
        List<PolyvDownloadInfo> list = new ArrayList<>();
        for (PolyvDownloadInfo downloadInfo : downloadInfos) {
            long percent = downloadInfo.getPercent();
            long total = downloadInfo.getTotal();
            // Progress is a whole percent, e.g. percent 50 of total 200 gives 25 and percent 200
            // of 200 gives 100; total 0 gives 0, so such a record counts as unfinished.
            int progress = total != 0 ? (int) (percent * 100 / total) : 0;
            if (progress == 100) {
                if (isFinished) {
                    list.add(downloadInfo);
                    LogUtil.e("downloadInfosTitle==isFinished>>", downloadInfo.getTitle());
                }
            } else {
                if (!isFinished) {
                    list.add(downloadInfo);
                    LogUtil.e("downloadInfosTitle==unFinished>>", downloadInfo.getTitle());
                }
            }
        }
        return list;
    }

    /**
     * 使用简单的下载方式
     */
    private void downloadVideo(final String vid, final String videotitle) {
        // doInBackground does the lookup off the main thread, and onloaded runs on the main thread
        // through onPostExecute.
        new LoadVideoInfoTask(new ILoadVideoInfoListener() {

            @Override
            public void onloaded(PolyvVideoVO video) {
                // Once every selected lookup has failed, the stored course detail under kechengName
                // is removed. The progress is hidden, so the remaining selected downloads no longer keep it shown.
                if (video == null) {
                    hideProgress();
                    toast("获取下载信息失败，请重试");
                    loadingFailed++;
                    if (loadingFailed == totalSelect) {
                        PreferenceUtils.removeKey(PreferenceUtils.spDefault2, kechengName);
                    }
                    return;
                }
                // Only videos with at least one bit rate can be queued; the highest bit rate is
                // chosen and the file size matches that format.
                if (PolyvBitRate.getBitRateNameArray(video.getDfNum()).length > 0) {
                    int videoFormat = PolyvBitRate.getMaxBitRate(video.getDfNum()).getNum();
                    PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(
                            vid, video.getDuration(), video.getFileSizeMatchVideoType(videoFormat, 0),
                            videoFormat, videotitle, 0);
                    Log.e("videoAdapter===>>>>", downloadInfo.toString());
                    // A video already in the database is not inserted or restarted, but it still
                    // counts toward loadingInsert in the else branch.
                    if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(downloadInfo)) {
                        downloadSQLiteHelper.insert(downloadInfo);
                        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, videoFormat, downloadInfo.getFileType());
                        // The listener writes completion into the database so getTask later sees
                        // the record as finished.
                        downloader.setPolyvDownloadProressListener(new MyDownloadListener(mContext, downloadInfo));
                        downloader.start(mContext);
                        loadingInsert++;
                        // The downloading screen opens once every selected item was inserted or
                        // already recorded; a single failed lookup means loadingInsert never
                        // reaches totalSelect.
                        if (totalSelect == loadingInsert) {
                            hideProgress();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", kechengName);
                            openActivity(PolyvDownloadingActivity.class, bundle);
                        }
                    } else {
                        // Counts an already recorded video as handled, so selecting it again can
                        // still open the downloading screen.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingInsert++;
                                if (totalSelect == loadingInsert) {
                                    hideProgress();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", kechengName);
                                    openActivity(PolyvDownloadingActivity.class, bundle);
                                }
                            }
                        });
                    }
                } else {
                    // A video without bit rates is handled the same way as a failed lookup.
                    hideProgress();
                    toast("获取下载信息失败，请重试");
                    loadingFailed++;
                    if (loadingFailed == totalSelect) {
                        PreferenceUtils.removeKey(PreferenceUtils.spDefault2, kechengName);
                    }
                }
            }
        }).execute(vid);
    }

    /**
     * Reads PList for group order and datasets for rows, so both must be filled before it is
     * attached.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            // datasets is created when the field is declared and is never reassigned, so it is not
            // null here. Group positions index PList, so the count is PList's size.
            if (datasets == null) {
                toast("暂无数据");
                return 0;
            }
            return PList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A chapter whose section list was null has no datasets entry and shows no rows.
            if (datasets.get(PList.get(groupPosition)) == null) {
                return 0;
            }
            return datasets.get(PList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Returns the chapter's section list rather than the chapter bean.
            return datasets.get(PList.get(groupPosition));
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return datasets.get(PList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_download_one, null);
            }
            // Views are tagged with their positions, keyed by the layout ids; a group view stores
            // -1 as its child position.
            convertView.setTag(R.layout.item_download_one, groupPosition);
            convertView.setTag(R.layout.item_download_two, -1);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            // The indicator shows class_closed while the chapter is open and class_open while it
            // is shut.
            if (isExpanded) {
                iv_check.setImageResource(R.drawable.class_closed);
            } else {
                iv_check.setImageResource(R.drawable.class_open);
            }
            tv_name.setText(PList.get(groupPosition).getZhangname());
            return convertView;
        }

        @Override
        public View getChildView(final int parentPos, final int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_download_two, null);
            }
            convertView.setTag(R.layout.item_download_one, parentPos);
            convertView.setTag(R.layout.item_download_two, childPos);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_shiting = (TextView) convertView.findViewById(R.id.tv_shiting);
            TextView tv_xuexi = (TextView) convertView.findViewById(R.id.tv_xuexi);
            ImageView iv_select = (ImageView) convertView.findViewById(R.id.iv_sel);
            RelativeLayout rl_parent_child = (RelativeLayout) convertView.findViewById(R.id.rl_parent_child);
            tv_name.setText(datasets.get(PList.get(parentPos)).get(childPos).getJiename());
            tv_xuexi.setVisibility(View.GONE);
            // A downloaded section shows the "已下载" label; the others hide it.
            if ("已下载".equals(datasets.get(PList.get(parentPos)).get(childPos).getStrLoadStatus())) {
                tv_xuexi.setVisibility(View.VISIBLE);
                tv_xuexi.setText("已下载");
            } else {
                tv_xuexi.setVisibility(View.GONE);
            }
            if (datasets.get(PList.get(parentPos)).get(childPos).isSelect()) {
                iv_select.setImageResource(R.mipmap.erjian_my_id_function);
            } else {
                iv_select.setImageResource(R.mipmap.pay_unchoose);
            }
            // parentPos and childPos are captured here, so a recycled row's listener always acts
            // on the section it was last bound to.
            rl_parent_child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting is always allowed; selecting works only for a section with an
                    // empty load status.
                    if (datasets.get(PList.get(parentPos)).get(childPos).isSelect()) {
                        datasets.get(PList.get(parentPos)).get(childPos).setSelect(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // 已下载的小节不可选中
                        if (StringUtils.isEmpty(datasets.get(PList.get(parentPos)).get(childPos).getStrLoadStatus())) {
                            datasets.get(PList.get(parentPos)).get(childPos).setSelect(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // All selected sections are counted again after each click and compared with
                    // totalNum to switch the select-all icon, e.g. 4 selectable sections all
                    // picked turn it on.
                    int countselect = 0;
                    for (int i = 0; i < PList.size(); i++) {
                        if (PList.get(i) != null) {
                            for (int j = 0; j < datasets.get(PList.get(i)).size(); j++) {
                                if (datasets.get(PList.get(i)).get(j).isSelect()) {
                                    countselect++;
                                }
                            }
                        }
                    }
                    if (totalNum == countselect) {
                        isSelectAll = true;
                        UIHelper.setCompoundDrawable(PolyvDownloadActivity.this, tvQuanxuan, 0, R.mipmap.erjian_my_id_function);
                    } else {
                        isSelectAll = false;
                        UIHelper.setCompoundDrawable(PolyvDownloadActivity.this, tvQuanxuan, 0, R.mipmap.pay_unchoose);
                    }

                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    private interface ILoadVideoInfoListener {
        public void onloaded(PolyvVideoVO v);
    }

    /**
     * Static, so the task keeps no hidden reference to the activity beyond the listener it is
     * given.
     */
    private static class LoadVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {

        private final ILoadVideoInfoListener listener;

        LoadVideoInfoTask(ILoadVideoInfoListener listener) {
            this.listener = listener;
        }

        @Override
        protected PolyvVideoVO doInBackground(String... params) {
            PolyvVideoVO video = null;
            try {
                // Any exception is logged and turns into a null result, which onloaded treats as a
                // failed lookup.
                video = PolyvSDKUtil.loadVideoJSON2Video(params[0]);
            } catch (Exception e) {
                Log.e("exception==>>", PolyvSDKUtil.getExceptionFullMessage(e, -1));
            }
            return video;
        }

        @Override
        protected void onPostExecute(PolyvVideoVO polyvVideoVO) {
            super.onPostExecute(polyvVideoVO);
            listener.onloaded(polyvVideoVO);
        }
    }

    /**
     * Marks the phone-state step as done, then follows the same storage-permission path as the
     * download button.
     */
    void requestReadPhoneStatePermissions() {
        PreferenceUtils.put("permission_read_phone_state", "1");
        if ("1".equals(PreferenceUtils.get("permission_storage", "0"))) {
            PolyvDownloadActivityPermissionsDispatcher.requestStoragePermisionsWithPermissionCheck(this);
        } else {
            ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“存储权限”",
                    "为了正常使用下载等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用存储权限。你可以通过系统“设置”进行权限的管理。", "继续", "关闭",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PolyvDownloadActivityPermissionsDispatcher.requestStoragePermisionsWithPermissionCheck(PolyvDownloadActivity.this);
                        }
                    }, null);
            return;
        }

    }

    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestStoragePermisions() {
        // Saved so later download clicks skip the explanatory dialog.
        PreferenceUtils.put("permission_storage", "1");
        showProgress();
        // Counters are reset before each run because the async callbacks compare them with
        // totalSelect.
        totalSelect = 0;
        loadingInsert = 0;
        loadingFailed = 0;
        listVid.clear();
        listName.clear();
        listCourseBean.clear();
        Map<KechengDetail.CoursezhanglstBean, List<KechengDetail.CoursezhanglstBean.CoursejielstBean>> datasets2 = new HashMap<>();
        datasets2.clear();
        // datasets2 holds the same section lists as datasets, so it sees the current selections.
        datasets2.putAll(datasets);
        // Sections are collected in chapter order, then row order.
        for (int j = 0; j < PList.size(); j++) {
            if (PList.get(j) != null) {
                for (int i = 0; i < datasets2.get(PList.get(j)).size(); i++) {
                    if (datasets2.get(PList.get(j)).get(i).isSelect()) {
                        totalSelect++;
                        listVid.add(datasets2.get(PList.get(j)).get(i).getVid());
                        // Every entry gets the same name, e.g. "SubjectName&&Title&&Short", built
                        // from the class name and kechengTitle.
                        listName.add(curretntName + "&&" + kechengTitle);
                        listCourseBean.add(datasets2.get(PList.get(j)).get(i));
                    }
                }
            }
        }
        // Nothing is stored, started or reported when no section is selected.
        if (totalSelect == 0) {
            hideProgress();
            toast("请先选择要缓存的课程！");
            return;
        }
        // The course detail is stored before any download starts. It is removed again in
        // downloadVideo once every selected info lookup has failed.
        PreferenceUtils.put(PreferenceUtils.spDefault2, kechengName, jsonKdetail);
        // Each call starts its own background lookup; the lookups can finish in any order, and the
        // counters in downloadVideo are shared by all of them.
        for (int i = 0; i < listVid.size(); i++) {
            downloadVideo(listVid.get(i), listName.get(i));
        }
        // The selection is reported right away, whatever happens to the lookups.
        saveCourseDown(listCourseBean);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionsDispatcher, which calls requestStoragePermisions when the
        // permissions were granted.
        PolyvDownloadActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Static and bound to one download record; it writes only on success.
     */
    private static class MyDownloadListener implements IPolyvDownloaderProgressListener {
        private PolyvDownloadInfo downloadInfo;
        private long total;
        private Context context;

        public MyDownloadListener(Context context, PolyvDownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
            this.context = context;
        }

        @Override
        public void onDownload(long current, long total) {
            // Keeps the latest total size so success can mark the record as complete.
            this.total = total;
            LogUtil.e("progress==>>", current + "/" + total);
        }

        @Override
        public void onDownloadSuccess() {
            // With a total of 0, getTask would compute progress 0; storing 1 of 1 gives 100, so
            // the record reads as finished.
            if (total == 0) total = 1;
            PolyvDownloadSQLiteHelper.getInstance(context)
                    .update(downloadInfo, total, total);
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
        }
    }

    /**
     * Each selected section is sent to the server as jieid, jiename, playid and its vid under the
     * field vvid, in one JSON array.
     */
    private void saveCourseDown(ArrayList<KechengDetail.CoursezhanglstBean.CoursejielstBean> listlb) {
        List<SaveCourseDown> downBeans = new ArrayList<>();
        for (KechengDetail.CoursezhanglstBean.CoursejielstBean bean : listlb) {
            SaveCourseDown saveCourseDown = new SaveCourseDown();
            saveCourseDown.setJieid(bean.getJieid());
            saveCourseDown.setJiename(bean.getJiename());
            saveCourseDown.setPlayid(bean.getPlayid());
            saveCourseDown.setVvid(bean.getVid());
            downBeans.add(saveCourseDown);
        }
        String list = JSON.toJSONString(downBeans);
        LogUtil.e("list转json对象==》》" + list);
        Map<String, String> params = new HashMap<String, String>();
        String iden = getDeviceToken();
        StorageUser user_2 = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (null != user_2) {
            userid = String.valueOf(user_2.getUserid());
        }
        String username = "";
        if (null != user_2) {
            username = String.valueOf(user_2.getUsername());
        }
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        // Signed over shipinid, userid and iden, the same as the course detail request.
        String token = getParamSign("" + getIntent().getIntExtra("shipinid", 0), userid, iden);
        params.put("xiaojiejsonarray", list);
        params.put("shipinid", "" + getIntent().getIntExtra("shipinid", 0));
        params.put("userid", userid);
        params.put("username", username);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        String url = Constant.BASE_URL + "Course/SaveCourseDown";
        // The reply is ignored, so a failed report changes nothing on screen.
        okManager.doPost(url, params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String errType, String errMsg, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
            }
        });
    }
}
