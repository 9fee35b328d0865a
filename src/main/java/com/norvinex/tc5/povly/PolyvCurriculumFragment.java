/*
 * Shows a course's chapters and sections in a two-level expandable list, plays the chosen
 * section's video through the hosting activity, and offers exercises, purchase and note-taking for
 * that course. Loading starts in findIdAndNew, which posts LoadCourseDetail with playid 0, fills
 * PList (chapter order) and datasets (chapter to section list), draws the list through initView
 * and, when the arguments name a playid, hands off to getData. getData reposts with a playid,
 * records playId and loreid, starts playback and rebuilds both collections, so PList and datasets
 * must always be rebuilt together because the adapter reaches every section through PList. The
 * course ids stored after loading feed checkAppType, which routes the exercise and purchase
 * buttons, and a purchase event reloads everything.
 */
package com.norvinex.tc5.povly;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.UrlBean;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.dialog.BijiDialog;
import com.norvinex.tc5.features.exam.ExamPointActivity;
import com.norvinex.tc5.features.exam.ExamPointEntryActivity;
import com.norvinex.tc5.features.exam.ExamRoomActivity;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.features.kecheng.QuerenDingdanActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:课程
 */
public class PolyvCurriculumFragment extends BaseFragment {

    /**
     * Views bound by ButterKnife from polyv_fragment_tab_cur; they are written in the load
     * callbacks, so those callbacks assume the view is still bound.
     */
    @BindView(R.id.expandablelistview)
    ExpandableListView listview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;
    @BindView(R.id.ll_biji)
    LinearLayout llBiji;
    @BindView(R.id.rl_goumai)
    RelativeLayout rlGoumai;
    private MyExpandableListViewAdapter adapter;
    /**
     * Sections per chapter, keyed by the chapter bean taken from PList; a chapter whose section
     * list is null is never put here, so lookups for it return null.
     */
    private Map<KechengDetail.CoursezhanglstBean, List<KechengDetail.CoursezhanglstBean.CoursejielstBean>> datasets = new HashMap<>();
    /**
     * Chapters in display order; group position n in the list is PList.get(n).
     */
    private List<KechengDetail.CoursezhanglstBean> PList = new ArrayList<>();
    /**
     * The section list most recently built by a load loop; after a loop it is the last chapter's
     * list and is still held by datasets.
     */
    private List<KechengDetail.CoursezhanglstBean.CoursejielstBean> childEntities = null;
    /**
     * Group position of the last header click, -1 until the first click; it is kept across adapter
     * rebuilds.
     */
    private int lastClick = -1;
    /**
     * Play id of the section last requested through getData; 0 means none, which blocks note
     * saving and sends exercises to the entry screen.
     */
    private int playId = 0;
    /**
     * ciid, siid and tiid come from the course's basic info and stay 0 until a full load succeeds;
     * they are sent to CheckHasLore and the exercise screens.
     */
    private int ciid = 0;
    private int siid = 0;
    private int tiid = 0;
    /**
     * Point id from the latest getData response; when it is non-zero the exercise button opens
     * that point directly.
     */
    private int loreid = 0;

    /**
     * Set from the course info on each full load.
     */
    private boolean isHasBuy = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment arguments must be present, since every request reads shipinid from them.
        findIdAndNew();
    }

    @Override
    public int getContentView() {
        return R.layout.polyv_fragment_tab_cur;
    }

    @OnClick({R.id.rl_biji, R.id.rl_zuoti, R.id.tv_goumai})
    public void onViewClicked(View view) {
        // All three actions treat a null inherited user as logged out and open the login screen
        // instead.
        switch (view.getId()) {
            case R.id.rl_zuoti:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    // Type 1 is the exercise flow and type 2 the purchase flow; checkAppType
                    // decides the screen from the server's answer.
                    checkAppType(ciid, siid, tiid, 1);
                }
                break;
            case R.id.tv_goumai:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    checkAppType(ciid, siid, tiid, 2);
                }
                break;
            case R.id.rl_biji:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    // A note belongs to a section's play id, so nothing can be saved before a
                    // section has been requested.
                    if (playId == 0) {
                        toast("请先选择课程视频进行学习！");
                    } else {
                        BijiDialog.showBiji(getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //保存笔记
                                if (!StringUtils.isEmpty(BijiDialog.getContent())) {
                                    // Empty content is not sent; the dialog's item value is passed
                                    // as the ispublic string.
                                    saveBiji(BijiDialog.getContent(), "" + BijiDialog.getItem());
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Asks the server whether the course's cid/sid/tid has knowledge points, then opens a screen
     * chosen by that answer and type. Example: haslore true, type 1, playId 7, loreid 12 opens
     * ExamPointActivity with pointId 12; with loreid 0 or playId 0 it opens ExamPointEntryActivity
     * with the three ids as strings. haslore false with type 1 opens ExamRoomActivity with the ids
     * as first/second/third_type.
     */
    private void checkAppType(final int cid, final int sid, final int tid, final int type) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid + "");
        params.put("sid", sid + "");
        params.put("tid", tid + "");
        params.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/CheckHasLore", params, new OkHttpManager.ResultCallback<BaseResp<UrlBean>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                // The progress indicator is hidden on both paths so a failed check does not leave
                // it showing.
                toast(message, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<UrlBean> resp) {
                hideProgress();
                // resp.data is read without a null check, so a success response must carry data.
                if (resp.data.isHaslore()) {
                    if (type == 1) {
                        // Without a loaded section there is no loreid to target, so the generic
                        // entry screen is used.
                        if (playId == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", ciid + "");
                            bundle.putString("sid", siid + "");
                            bundle.putString("tid", tiid + "");
                            openActivity(ExamPointEntryActivity.class, bundle);
                        } else {

                            if (loreid == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", ciid + "");
                                bundle.putString("sid", siid + "");
                                bundle.putString("tid", tiid + "");
                                openActivity(ExamPointEntryActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("cid", ciid + "");
                                bundle.putString("sid", siid + "");
                                bundle.putString("tid", tiid + "");
                                bundle.putInt("pointId", loreid);
                                openActivity(ExamPointActivity.class, bundle);
                            }
                        }
                    } else if (type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("shipinid", getArguments().getInt("shipinid", 0));
                        openActivity(QuerenDingdanActivity.class, bundle);
                    }
                } else {
                    if (type == 1) {
                        // This branch starts the activity through mContext with an explicit Intent
                        // rather than openActivity.
                        Intent intent = new Intent(mContext, ExamRoomActivity.class);
                        intent.putExtra("first_type", ciid + "");
                        intent.putExtra("second_type", siid + "");
                        intent.putExtra("third_type", tiid + "");
                        intent.putExtra("exam_single_type_name", "");
                        intent.putExtra("compatibleType", 0);
                        mContext.startActivity(intent);
                    } else if (type == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("shipinid", getArguments().getInt("shipinid", 0));
                        openActivity(QuerenDingdanActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Posts a note for the current section to SaveStudy, sending the same identity fields as the
     * load requests plus the note text and ispublic flag.
     */
    private void saveBiji(String note, String ispublic) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        // This local user, taken from the application, is separate from the inherited user field
        // tested by the click handlers.
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // Defaults are userid "0", sid "0" and an empty username; each is replaced only when a
        // stored user or a non-empty subject_sid preference exists.
        String userid = "0";
        String sid = "0";
        String username = "";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String subject_sid = (String) PreferenceUtils.get("subject_sid", "");
        if (!TextUtils.isEmpty(subject_sid)) {
            sid = subject_sid;
        }

        // The signature here covers four values, shipinid, playId, userid and iden, unlike the
        // three-value signature of the load requests.
        String token = getParamSign("" + getArguments().getInt("shipinid", 0), "" + playId, userid, iden);
        params.put("shipinid", getArguments().getInt("shipinid", 0) + "");
        params.put("playid", playId + "");
        params.put("notecontent", note);
        params.put("ispublic", ispublic);
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/SaveStudy", params, new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<KechengDetail> resp) {
                hideProgress();
                toast("保存笔记成功！");
            }
        });
    }

    /**
     * Fetches the course detail without a section (playid "0") and rebuilds the list from scratch;
     * clearing first keeps a reload after purchase from appending duplicate chapters.
     */
    private void findIdAndNew() {
        PList.clear();
        datasets.clear();
        childEntities = null;
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        String sid = "0";
        String username = "";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String subject_sid = (String) PreferenceUtils.get("subject_sid", "");
        if (!TextUtils.isEmpty(subject_sid)) {
            sid = subject_sid;
        }

        // Signed over shipinid, userid and iden only; playid is not part of this signature.
        String token = getParamSign("" + getArguments().getInt("shipinid", 0), userid, iden);
        params.put("shipinid", getArguments().getInt("shipinid", 0) + "");
        params.put("playid", "0");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadCourseDetail", params, new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<KechengDetail> resp) {
                hideProgress();
                KechengDetail respData = resp.data;
                // For each chapter with a section list, a fresh list is stored in datasets; the
                // same pass looks for the section whose playid equals the argument playid.
                PList.addAll(respData.getCoursezhanglst());
                int p = 0, c = 0;
                for (int i = 0; i < PList.size(); i++) {//初始化一级条目
                    childEntities = new ArrayList<>();
                    if (PList.get(i) != null && PList.get(i).getCoursejielst() != null) {
                        childEntities.addAll(PList.get(i).getCoursejielst());
                        datasets.put(PList.get(i), childEntities);
                        for (int j = 0; j < PList.get(i).getCoursejielst().size(); j++) {
                            if (getArguments().getInt("playid", 0) != 0) {
                                if (PList.get(i).getCoursejielst().get(j).getPlayid() == getArguments().getInt("playid", 0)) {
                                    // If several sections match, the last one wins; with no match
                                    // p and c stay 0, so the first chapter is used.
                                    p = i;
                                    c = j;
                                }
                            }
                        }
                    }
                }
                // The first chapter is shown expanded at once; when a target playid exists,
                // getData later redraws the list with that section's chapter expanded and
                // selected.
                initView(0, 0);
                if (getArguments().getInt("playid", 0) != 0)
                    getData(getArguments().getInt("playid", 0), p, c);
                // A bought course blanks the price texts and hides the buy bar; otherwise price,
                // original fee and buyer count are shown. The note bar is hidden either way.
                if (respData.getCoursebasicinfo().isHasBuy()) {
                    isHasBuy = true;
                    tvPrice.setText("");
                    tvOldPrice.setText("");
                    tvZongji.setText("");
                    tv_renshu.setText("");
                    llBiji.setVisibility(View.GONE);
                    rlGoumai.setVisibility(View.GONE);
                } else {
                    isHasBuy = false;
                    tvZongji.setText("￥");
                    tvPrice.setText(respData.getCoursebasicinfo().getBuyprice() + "");
                    tvOldPrice.setText("￥" + respData.getCoursebasicinfo().getFee());
                    tv_renshu.setText(respData.getCoursebasicinfo().getBuy_times() + "人购买");
                    llBiji.setVisibility(View.GONE);
                    rlGoumai.setVisibility(View.VISIBLE);
                }
                // setFlags replaces the paint's flags with strike-through only, rather than adding
                // it to the existing ones.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // These ids are stored last, so the exercise and purchase buttons use 0 until a
                // load has succeeded.
                ciid = respData.getCoursebasicinfo().getCid();
                siid = respData.getCoursebasicinfo().getSid();
                tiid = respData.getCoursebasicinfo().getTid();
            }
        });
    }

    /**
     * Loads the detail for one section, starts its video and redraws the list with chapter p
     * expanded and child c selected. playId is set before the request, so it changes even if the
     * request fails or returns no video.
     */
    private void getData(int playid, int p, int c) {
        this.playId = playid;
        showProgress();
        Map<String, String> params = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        String sid = "0";
        String username = "";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        if (user != null) {
            username = String.valueOf(user.getUsername());
        }
        String subject_sid = (String) PreferenceUtils.get("subject_sid", "");
        if (!TextUtils.isEmpty(subject_sid)) {
            sid = subject_sid;
        }

        // Like the full load, the signature leaves out playid even though playid is sent.
        String token = getParamSign("" + getArguments().getInt("shipinid", 0), userid, iden);
        params.put("shipinid", getArguments().getInt("shipinid", 0) + "");
        params.put("playid", playid + "");
        params.put("userid", userid);
        params.put("iden", iden);
        params.put("sid", sid);
        params.put("token", token);
        params.put("username", username);
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadCourseDetail", params, new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                hideProgress();
                toast(message, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<KechengDetail> resp) {
                hideProgress();
                KechengDetail respData = resp.data;
                // Nothing is updated unless the response has a video id; loreid, playback and the
                // list refresh all depend on it.
                if (!StringUtils.isEmpty(respData.getPlayinfo().getPolyv_vid())) {
                    loreid = respData.getLoreid();
                    if (respData.getPlayinfo().getPolyv_vid() != null) {
                        String vid = respData.getPlayinfo().getPolyv_vid();
                        ((KechengDetailActivity) getActivity()).play(vid, PolyvBitRate.ziDong.getNum(), true, false, "1");
                    }
                    PList.clear();
                    // childEntities was last set to the list of the final chapter, which datasets
                    // still references, so this clear empties that chapter's list before datasets
                    // itself is cleared. If the first load had no chapters, it is still null.
                    if (childEntities != null) childEntities.clear();
                    datasets.clear();
                    PList.addAll(respData.getCoursezhanglst());
                    for (int i = 0; i < PList.size(); i++) {//初始化一级条目
                        childEntities = new ArrayList<>();
                        if (PList.get(i) != null && PList.get(i).getCoursejielst() != null) {
                            childEntities.addAll(PList.get(i).getCoursejielst());
                            datasets.put(PList.get(i), childEntities);
                        }
                    }
                    // playId is already non-zero here, so initView also selects child c of chapter
                    // p.
                    initView(p, c);
                }
            }
        });
    }

    /**
     * Serves the two-level list straight from PList and datasets; ids are plain positions and are
     * declared unstable, so a rebuild does not keep selection by id.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        public Object getChild(int groupPosition, int childPosition) {
            return datasets.get(PList.get(groupPosition)).get(childPosition);
        }

        public int getGroupCount() {
            // datasets is initialised at declaration and only ever cleared, never set to null.
            // Group positions index PList, so the count is PList's size.
            if (datasets == null) {
                toast("暂无数据");
                return 0;
            } else {
                return PList.size();
            }
        }

        /**
         * Chapters left out of datasets because their section list was null report no children.
         */
        public int getChildrenCount(int groupPosition) {
            if (datasets.get(PList.get(groupPosition)) == null) {
                return 0;
            } else {
                return datasets.get(PList.get(groupPosition)).size();
            }
        }

        public Object getGroup(int groupPosition) {
            // The group object returned is the chapter's section list, not the chapter bean.
            return datasets.get(PList.get(groupPosition));
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        public boolean hasStableIds() {
            return false;
        }

        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            // Rows are reused, so every field below is set on each bind, not only when the row is
            // inflated.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_expandlistview_father, null);
            }
            // Both positions are stored as tags keyed by the layout ids; a header row stores -1 as
            // its child position.
            convertView.setTag(R.layout.item_expandlistview_father, groupPosition);
            convertView.setTag(R.layout.item_expandlistview_child, -1);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            // The icon follows the list's own expanded state.
            if (isExpanded) {
                ivCheck.setImageResource(R.drawable.icon_jian);
            } else {
                ivCheck.setImageResource(R.drawable.icon_jia);
            }
            tvName.setText(PList.get(groupPosition).getZhangname());
            return convertView;
        }

        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_expandlistview_child, null);
            }
            convertView.setTag(R.layout.item_expandlistview_father, groupPosition);
            convertView.setTag(R.layout.item_expandlistview_child, childPosition);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvShiting = (TextView) convertView.findViewById(R.id.tv_shiting);
            TextView tvXuexi = (TextView) convertView.findViewById(R.id.tv_xuexi);
            ImageView ivXuexi = (ImageView) convertView.findViewById(R.id.iv_xuexi);
            tvName.setText(datasets.get(PList.get(groupPosition)).get(childPosition).getJiename());
            // Colour and icons are reset first so a reused row does not keep another section's
            // highlight.
            tvXuexi.setVisibility(View.GONE);
            tvName.setTextColor(Color.parseColor("#666666"));
            ivXuexi.setVisibility(View.GONE);
            // Three states: studied shows tv_xuexi; in progress but not studied shows the name in
            // the main colour with icon_bofang; neither shows icon_suo.
            if (datasets.get(PList.get(groupPosition)).get(childPosition).isHasstudy() || datasets.get(PList.get(groupPosition)).get(childPosition).isIsstuding()) {
                if (datasets.get(PList.get(groupPosition)).get(childPosition).isHasstudy()) {
                    tvXuexi.setVisibility(View.VISIBLE);
                    ivXuexi.setVisibility(View.GONE);
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.main));
                    tvXuexi.setVisibility(View.GONE);
                    ivXuexi.setVisibility(View.VISIBLE);
                    ivXuexi.setImageResource(R.drawable.icon_bofang);
                }
            } else {
                tvXuexi.setVisibility(View.GONE);
                ivXuexi.setVisibility(View.VISIBLE);
                ivXuexi.setImageResource(R.drawable.icon_suo);
            }
            tvShiting.setVisibility(View.GONE);
            // Only a fee value of exactly 1 shows the tv_shiting label; any other value hides it.
            if (datasets.get(PList.get(groupPosition)).get(childPosition).getFee() == 1) {
                tvShiting.setVisibility(View.VISIBLE);
            } else {
                tvShiting.setVisibility(View.GONE);
            }
            return convertView;
        }

        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Rebuilds the adapter and listeners and expands chapter p. Nothing happens when either
     * collection is empty, which leaves the previous adapter in place. The callers shown always
     * pass p of 0 or more.
     */
    private void initView(final int p, final int c) {
        if (PList.size() == 0 || datasets.size() == 0) {
            return;
        }
        adapter = new MyExpandableListViewAdapter();
        listview.setAdapter(adapter);
        //如果是两级表，则默认展开哪条一级条目的话就在这里写
        if (p != -1) {
            //展开一级条目第几条的二级条目
            listview.expandGroup(p);
            // Selecting a child only after a section has been requested keeps the first full load
            // from highlighting a row.
            if (playId != 0)
                listview.setSelectedChild(p, c, true);
        }
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            // Returning true replaces the list's default toggle. The very first click only
            // expands; every later click toggles the group, since both later branches do the same
            // thing. Example: clicks on 1, 1, 3 expand 1, collapse 1, then toggle 3.
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (lastClick == -1) {
                    listview.expandGroup(groupPosition);
                }
                if (lastClick == groupPosition) {
                    if (listview.isGroupExpanded(groupPosition)) {
                        listview.collapseGroup(groupPosition);
                    } else if (!listview.isGroupExpanded(groupPosition)) {
                        listview.expandGroup(groupPosition);
                    }
                } else if (lastClick != -1) {
                    if (listview.isGroupExpanded(groupPosition)) {
                        listview.collapseGroup(groupPosition);
                    } else if (!listview.isGroupExpanded(groupPosition)) {
                        listview.expandGroup(groupPosition);
                    }
                }
                lastClick = groupPosition;
                return true;
            }
        });
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A logged-in tap loads that section by its playid and keeps its group and child
                // positions for the redraw.
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    getData(datasets.get(PList.get(groupPosition)).get(childPosition).getPlayid(), groupPosition, childPosition);
                }
                return true;
            }
        });

    }

    /**
     * EventBus delivers this on the main thread; only the personal_purches_ok tag triggers a full
     * reload, which refreshes the bought state and price bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxPurchesOk(EvenBusBean msg) {
        if (!msg.isTag("personal_purches_ok")) {
            return;
        }
        findIdAndNew();
    }
}
