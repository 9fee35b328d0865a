/*
 * Lists the knowledge points under one first-level class as a tree and opens practice or a video
 * for the chosen node. onResume triggers a single request, guarded by isRequested, that posts sid,
 * tid, the user and loid taken from the pointId extra. Returned items are appended to mDatas, and
 * configAdapter builds the tree adapter on a worker thread, then sets it on the list on the UI
 * thread. A leaf click or the combine action opens FastPricticeActivity, the study action opens
 * KechengDetailActivity, and code 308 or an empty list shows the no-data layout.
 */
package com.norvinex.tc5.features.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ExamPointSecondClassWrapper;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.zhy.SimpleTreeAdapter;
import com.zhy.bean.Node;
import com.zhy.bean.TreeListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamPointActivity extends BaseActivity {

    private List<ExamPoint> mDatas;
    private SimpleTreeAdapter mAdapter;
    @BindView(R.id.lv_point)
    ListView mTree;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    private int firstClassId;
    @BindView(R.id.title)
    TextView title;
    private OkHttpManager okManager;
    private boolean hideTitle;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    /**
     * Set before the first request, so a later onResume, such as after returning from practice,
     * neither requests again nor appends duplicate items to mDatas.
     */
    boolean isRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDatas = new ArrayList<>();
        okManager = OkHttpManager.getInstance();
        getIntentData();
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isRequested) {
            isRequested = true;
            requestData();
        }
    }

    private void getIntentData() {
        // -1 marks a missing pointId extra, and in that case the screen closes.
        this.firstClassId = getIntent().getIntExtra("pointId", -1);
        this.hideTitle = getIntent().getBooleanExtra("hideTitle", false);
        if (firstClassId == -1) {
            finish();
        }
    }

    private void initToolbar() {
        toolbar
                .setNavigationOnClickListener(v -> finish());
        // Blanks the toolbar title when the caller passes hideTitle true; otherwise the layout's
        // title stays.
        if (hideTitle) {
            title.setText("");
        }
    }

    private void requestData() {
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_TestKDLore2.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ExamPointSecondClassWrapper>>() {
            @Override
            public void onError(String msg,String errorBizCode, Exception e) {
                hideProgress();
                // Code 308 is shown as the empty state rather than as an error toast.
                if ("308".equals(errorBizCode)){
                    rlNodata.setVisibility(View.VISIBLE);
                }else {
                    toast(msg);
                }
            }

            @Override
            public void onSuccess(BaseResp<ExamPointSecondClassWrapper> response) {
                List<ExamPoint> lorelist2 = response.data.lorelist2;
                if (lorelist2 != null && lorelist2.size() > 0) {
                    // Items are appended rather than replacing the list. isRequested limits this
                    // to one response per activity instance.
                    mDatas.addAll(lorelist2);
                    configAdapter();
                } else {
                    rlNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private Map<String, String> prepareParam() {
        final Map<String, String> map = new HashMap<>();
        // Defaults come from the stored subject_sid and subject_tid preferences, and non-empty sid
        // or tid extras override them. For example, a stored sid of "5" with an extra sid of "12"
        // sends "12".
        String sid= String.valueOf(PreferenceUtils.get("subject_sid", ""));
        String tid= String.valueOf(PreferenceUtils.get("subject_tid", ""));
        if(!StringUtils.isEmpty(getIntent().getStringExtra("sid"))){
            sid= getIntent().getStringExtra("sid");
        }
        if(!StringUtils.isEmpty(getIntent().getStringExtra("tid"))){
            tid= getIntent().getStringExtra("tid");
        }
        // Without a user, Userid is sent as an empty string.
        String userId = user != null ? String.valueOf(user.getUserid()) : "";
        String iden = getDeviceToken();
        // The signature covers userId, sid and iden only; tid and loid are sent unsigned.
        String token = getParamSign(userId, sid, iden);
        map.put("sid", sid);
        map.put("tid", tid);
        map.put("Userid", userId);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        // firstClassId is the pointId extra, already checked not to be -1.
        map.put("loid", String.valueOf(firstClassId));
        return map;
    }


    private void configAdapter() {
        // The adapter and its listeners are built on a ThreadManager worker. Only the steps that
        // touch views are posted back to the UI thread below.
        ThreadManager.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mAdapter = new SimpleTreeAdapter(mTree, mContext, mDatas, 0);
                    mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                        @Override
                        public void onClick(Node node, int position) {
                            // Only leaf nodes open practice; a click on an inner node does nothing
                            // in this listener. The sid, tid and cid extras are forwarded only
                            // when non-empty.
                            if (node.isLeaf()) {
                                    Intent intent = new Intent(mContext, FastPricticeActivity.class);
                                    intent.putExtra("pageType", 2);
                                    intent.putExtra("examPointId", node.getId());
                                if(!StringUtils.isEmpty(getIntent().getStringExtra("sid"))){
                                    intent.putExtra("sid", getIntent().getStringExtra("sid"));
                                }
                                if(!StringUtils.isEmpty(getIntent().getStringExtra("tid"))){
                                    intent.putExtra("tid", getIntent().getStringExtra("tid"));
                                }
                                if(!StringUtils.isEmpty(getIntent().getStringExtra("cid"))){
                                    intent.putExtra("cid", getIntent().getStringExtra("cid"));
                                }
                                    startActivity(intent);
                            }
                        }
                    });
                    mAdapter.setOnComplexCombineClickListener(new SimpleTreeAdapter.OnComplexCombineClickListener() {
                        @Override
                        public void onClick(Node node, int position) {
                            // This path calls tongjiButton with "4042" before opening the same
                            // practice screen; the leaf-click path does not.
                            tongjiButton("4042");
                            Intent intent = new Intent(mContext, FastPricticeActivity.class);
                            intent.putExtra("pageType", 2);
                            intent.putExtra("examPointId", node.getId());
                            if(!StringUtils.isEmpty(getIntent().getStringExtra("sid"))){
                                intent.putExtra("sid", getIntent().getStringExtra("sid"));
                            }
                            if(!StringUtils.isEmpty(getIntent().getStringExtra("tid"))){
                                intent.putExtra("tid", getIntent().getStringExtra("tid"));
                            }
                            if(!StringUtils.isEmpty(getIntent().getStringExtra("cid"))){
                                intent.putExtra("cid", getIntent().getStringExtra("cid"));
                            }
                            startActivity(intent);
                        }
                    });
                    mAdapter.setOnComplexStudyClickListener(new SimpleTreeAdapter.OnComplexStudyClickListener() {
                        @Override
                        public void onClick(Node node, int position) {
                            // Opens the course detail screen with the node's shortertitle,
                            // nodeSpid and nodePid, and isVlmsOnline set to true.
                            Intent intent = new Intent(ExamPointActivity.this, KechengDetailActivity.class);
                            intent.putExtra("shortertitle",node.shortertitle);
                            intent.putExtra("shipinid",node.nodeSpid);
                            intent.putExtra("isVlmsOnline",true);
                            intent.putExtra("playid",node.nodePid);
                            startActivity(intent);
                        }
                    });
                    // hideProgress and setAdapter touch views, so they are run on the UI thread
                    // once the adapter is ready.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            mTree.setAdapter(mAdapter);
                        }
                    });

                } catch (Exception e) {
                    // A failure while building the adapter is only printed, and in that case no
                    // adapter is set on the list.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_exam_point;
    }
}
