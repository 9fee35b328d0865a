/*
 * Lets a user pick an exam category and a practice type, then fetches a paper and opens it in
 * StartExamActivity. onCreate reads the launch extras, then requestType loads the category list;
 * on success it marks the first entry selected and chains into loadPractiseTypeList, which does
 * the same for the second list and shows the start button. The two selections live in currentType
 * and practiseType, which the single-choice click handlers overwrite. Pressing start, or a
 * matching EventBus event, calls requestPaperId, whose resulting paperId feeds generatePaper.
 * pageType, taken from the intent, changes labels, visible views and request parameters
 * throughout.
 */
package com.norvinex.tc5.features.exam;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.FastExamClassAdapter;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.exam.ExamFastSubjectType;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ExamFastSubjectTypeWrapper;
import com.norvinex.tc5.bean.resp.SinglePaperIdResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleOne.StartExamActivity;
import com.fentatix.bean.StartExamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastPricticeActivity extends BaseActivity {
    /**
     * Values expected in the pageType extra; any other value, including the -1 default when the
     * extra is missing, matches none of the branches below.
     */
    public static final int PAGE_REAL_FAST = 1;
    public static final int PAGE_EXAM_POINT = 2;
    public static final int PAGE_ERROR_SUBJECT = 3;
    @BindView(R.id.recycle_class)
    RecyclerView subjectTypeRecycle;
    @BindView(R.id.recycle_class2)
    RecyclerView subjectTypeRecycle2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.start)
    Button start;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_test_tixing)
    TextView tv_test_tixing;
    private FastExamClassAdapter adapter;
    /**
     * Backing list for the first adapter, which is built over this same list, so it is cleared and
     * refilled rather than replaced.
     */
    private List<ExamFastSubjectType> data = new ArrayList<>();
    /**
     * Same role for the practice-type list shown by adapter2.
     */
    private List<ExamFastSubjectType> typeData = new ArrayList<>();
    private FastExamClassAdapter adapter2;
    /**
     * Set from the paper-id response and sent as pid by prepareFastParam; null until
     * requestPaperId first succeeds.
     */
    private String paperId;
    /**
     * Id of the selected category as a string; it starts as the first returned item and is sent as
     * examTestType.
     */
    private String currentType;
    /**
     * Reveal origin from the x and y extras; 0 when absent, which turns the animation off.
     */
    int animX;
    int animY;

    @Override
    public int getContentView() {
        return R.layout.activity_fast_prictice;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Must run first, because initToolbar, requestType and the parameter builders all read the
        // pageType and examPointId set here.
        getIntentData();
        initToolbar();
        requestType();
        animCircle();
    }

    // 从点击位置做圆形展开的入场动画
    private void animCircle() {
        // Circular reveal needs API 21, and a coordinate of exactly 0 counts as no origin, so a
        // tap at x=0 also skips the animation.
        if (animX == 0 || animY == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the reveal starts only once, on the first layout pass, when
                // the decor view has a real height.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Grows from radius 0 to the decor view height around the tap point, over 350 ms.
                Animator anim = ViewAnimationUtils.createCircularReveal(decorView, animX, animY, 0, decorView.getHeight());
                anim.setDuration(350).start();
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // -1 when missing, which leaves the title unset and keeps both type views visible.
        pageType = intent.getIntExtra("pageType", -1);
        // -1 when missing; practiseParam still sends it as loid, so the server receives "-1".
        examPointId = intent.getIntExtra("examPointId", -1);
        animX = intent.getIntExtra("x", 0);
        animY = intent.getIntExtra("y", 0);

        // Only hides the views: loadPractiseTypeList still runs and must succeed for the start
        // button to appear, though preparePaperIdParam then overrides the choice with "3".
        if (pageType == PAGE_ERROR_SUBJECT) {
            tv_test_tixing.setVisibility(View.GONE);
            subjectTypeRecycle2.setVisibility(View.GONE);
        } else {
            tv_test_tixing.setVisibility(View.VISIBLE);
            subjectTypeRecycle2.setVisibility(View.VISIBLE);
        }
    }

    private int pageType;
    private int examPointId;
    /**
     * Path appended to Constant.BASE_URL in generatePaper.
     */
    private String fastUrl = "BaDaYuan/BDY_TestKDItemTestView_Sign.ashx";

    private void requestType() {
        showProgress();
        // Cleared before the request so a repeat call does not append duplicates.
        data.clear();
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_TestKDItemSelect.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ExamFastSubjectTypeWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<ExamFastSubjectTypeWrapper> respObj) {
                hideProgress();
                List<ExamFastSubjectType> result = respObj.data.examType;
                // A null or empty list stops the chain here, so the second list never loads and
                // the start button stays as it was.
                if (result != null && result.size() > 0) {
                    // Preselects the first category so a selection exists even if the user never
                    // taps; ids [4, 7] give currentType "4".
                    result.get(0).isChecked = true;
                    currentType = String.valueOf(result.get(0).id);
                    data.addAll(result);
                    configRecycle();

                    // Chained here rather than from onCreate, so the second request starts only
                    // after the first succeeds.
                    loadPractiseTypeList();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Signs the userid and device token; userid is "" when no user is logged in, and the signature
     * is computed over that empty value too.
     */
    private Map<String, String> prepareParam() {
        Map<String, String> map = new HashMap<>();
        String userid = "";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        String iden = getDeviceToken();
        String token = getParamSign(userid, iden);

        map.put("Userid", userid);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }

    private void loadPractiseTypeList() {
        showProgress();
        typeData.clear();
        okManager.doPost(Constant.BASE_URL + "PaperCommon/LoadPractiseTypeList", practiseParam(), new OkHttpManager.ResultCallback<BaseResp<ExamFastSubjectTypeWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<ExamFastSubjectTypeWrapper> respObj) {
                hideProgress();
                List<ExamFastSubjectType> result = respObj.data.examType;
                if (result != null && result.size() > 0) {
                    // Preselects the first practice type in the same way, setting practiseType.
                    result.get(0).isChecked = true;
                    practiseType = String.valueOf(result.get(0).id);
                    typeData.addAll(result);
                    configRecycle2();

                    // The only place the start button is made visible, so starting requires both
                    // lists to have loaded.
                    start.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private Map<String, String> practiseParam() {
        Map<String, String> map = new HashMap<>();
        // Stored subject id, replaced by a non-empty sid extra from the launching intent.
        String sid = String.valueOf(PreferenceUtils.get("subject_sid", ""));

        if (!StringUtils.isEmpty(getIntent().getStringExtra("sid"))) {
            sid = getIntent().getStringExtra("sid");
        }
        String userid = "";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        }
        String username = "";
        if (user != null) {
            username = user.getUsername();
        }
        String iden = getDeviceToken();
        String token = getParamSign(userid, iden);

        map.put("sid", sid);
        map.put("userid", userid);
        map.put("username", username);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("loid", String.valueOf(examPointId));
        map.put("token", token);
        return map;
    }

    private void configRecycle() {
        // Built once; later calls keep the existing adapter, which shares the data list.
        if (adapter == null) {
            adapter = new FastExamClassAdapter(mContext, data);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            subjectTypeRecycle.setLayoutManager(layoutManager);
            subjectTypeRecycle.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, long model_pos) {
                    updateChoice(position, data);
                }
            });
        }
    }

    private void configRecycle2() {
        if (adapter2 == null) {
            adapter2 = new FastExamClassAdapter(mContext, typeData);
            // Item counts are shown only in quick-practice mode.
            if(pageType == PAGE_REAL_FAST){
                adapter2.showCount();
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            subjectTypeRecycle2.setLayoutManager(layoutManager);
            subjectTypeRecycle2.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, long model_pos) {
                    updateChoice2(position, typeData);
                }
            });
        }
    }

    /**
     * label is passed on to generatePaper; the start button sends "" and the event handler sends
     * the event tag.
     */
    private void requestPaperId(final String label) {
        showProgress();
        String url = Constant.BASE_URL + "BaDaYuan/BDY_TestKDItemSelectSubmit.ashx";
        okManager.doPost(url, preparePaperIdParam(), new OkHttpManager.ResultCallback<BaseResp<SinglePaperIdResp>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // Code 312 opens the upgrade dialog with the server message; every other error is
                // toasted.
                if ("312".equals(code)) {
                    popVipCharge(msg);
                } else {
                    toast(msg);
                }
            }

            @Override
            public void onSuccess(BaseResp<SinglePaperIdResp> obj) {
                hideProgress();
                SinglePaperIdResp result = obj.data;
                // A success with no data ends silently, leaving paperId unchanged.
                if (result != null) {
                    paperId = result.pid;
                    generatePaper(label);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private String practiseType;
    private String paperTitle;

    /**
     * Like prepareParam, userid and username are empty strings when nobody is logged in.
     */
    private Map<String, String> preparePaperIdParam() {
        Map<String, String> map = new HashMap<>();
        // sid and tid go through String.valueOf, so any stored type works, while cid is cast and
        // must be stored as a String; an empty cid becomes "0".
        String sid = String.valueOf(PreferenceUtils.get("subject_sid", ""));
        String tid = String.valueOf(PreferenceUtils.get("subject_tid", ""));
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        String userid = "";
        String username = "";
        if (user != null) {
            userid = String.valueOf(user.getUserid());
            username = user.getUsername();
        }
        String iden = getDeviceToken();

        String sign;
        // The token is computed over userid, sid, tid and iden in that order, so it must match
        // exactly those values as they are sent.
        sign = getParamSign(userid, sid, tid, iden);
        String examTestType = currentType;
        map.put("sid", sid);
        map.put("tid", tid);
        // Quick practice sends cid and a lower-case userid key; the other modes send Userid and no
        // cid.
        if (pageType == PAGE_REAL_FAST) {
            map.put("cid", cid);
            map.put("userid", userid);
        } else {
            map.put("Userid", userid);
        }
        map.put("username", username);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", sign);

        if (pageType == PAGE_EXAM_POINT) {
            map.put("loid", String.valueOf(examPointId));
        }
        // practiseType comes from the second list but is replaced by "3" in error-subject mode; a
        // chosen type 2 on that page is still sent as 3.
        map.put("useritemtype", practiseType);
        if (pageType == PAGE_ERROR_SUBJECT) {
            map.put("useritemtype", "3");
        }
        // currentType, from the first list, is sent in every mode.
        map.put("examTestType", examTestType);
        return map;
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the three known page types set a title, and the content text changes only for quick
        // practice and error review.
        if (pageType == PAGE_EXAM_POINT) {
            title.setText("考点练习");
        } else if (pageType == PAGE_REAL_FAST) {
            title.setText("快速练习");
            tv_content.setText("以下题型已分类，默认全部快速做题");
        } else if (pageType == PAGE_ERROR_SUBJECT) {
            title.setText("错题重练");
            tv_content.setText("以下题型已分类，默认全部错题集");
        }

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPaperId("");
            }
        });
    }

    private void updateChoice(int position, List<ExamFastSubjectType> data) {
        // Single choice: every item is unchecked before the tapped one is checked, so tapping
        // position 1 of ids [4, 7, 9] sets currentType "7".
        for (ExamFastSubjectType d : data) {
            d.isChecked = false;
        }
        ExamFastSubjectType subjectty = data.get(position);
        currentType = String.valueOf(subjectty.id);
        subjectty.isChecked = true;

        // Redraws all rows because the previously checked row is not tracked.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same selection logic for the practice-type list, updating practiseType and adapter2.
     */
    private void updateChoice2(int position, List<ExamFastSubjectType> data) {
        for (ExamFastSubjectType d : data) {
            d.isChecked = false;
        }
        ExamFastSubjectType subjectty = data.get(position);
        practiseType = String.valueOf(subjectty.id);
        subjectty.isChecked = true;

        adapter2.notifyDataSetChanged();
    }

    private void popVipCharge(String msg) {
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle).setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the VIP screen with needJump2Update set; the negative button has
                        // no listener.
                        Intent vip = new Intent(mContext, KaiTongVipActivity.class);
                        vip.putExtra("needJump2Update", true);
                        startActivity(vip);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void generatePaper(final String label) {
        showProgress();
        String fast = fastUrl;
        okManager.doPost(Constant.BASE_URL + fast, prepareFastParam(), new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // In error-subject mode every failure, including the empty-list case below, shows
                // a fixed message instead of msg.
                if (pageType == PAGE_ERROR_SUBJECT) {
                    toast("抱歉，当前科目中暂无你的错题记录.");
                } else {
                    toast(msg);
                }
            }

            @Override
            public void onSuccess(BaseResp<StartExamBean> respObj) {
                hideProgress();
                StartExamBean obj = respObj.data;
                // Null data ends silently, with no navigation.
                if (obj == null) {
                    return;
                }

                ArrayList<StartExamBean.StlistBean> stlist = (ArrayList<StartExamBean.StlistBean>) obj.getStlist();
                // 题目数据加密下发时逐题解密
                if (obj.getIsDataEncry() == 1 && stlist != null) {
                    for (StartExamBean.StlistBean subject : stlist) {
                        subject.decrypt(mContext);
                    }
                }

                // The record id reaches the exam screen as paperTestId.
                String paperTestId = "" + obj.getRecid();

                if (stlist != null && stlist.size() > 0) {
                    Intent intent = new Intent(mContext, StartExamActivity.class);

                    intent.putExtra("paperSubjects", stlist);
                    intent.putExtra("paperMode", 2);
                    intent.putExtra("type_", 2);
                    intent.putExtra("paperId", paperId);

                    // Default title by page type, then replaced by a non-empty paperTitle extra
                    // from the launching intent.
                    if (pageType == PAGE_REAL_FAST) {
                        paperTitle = "快速练习";
                        intent.putExtra("zhentikaoshi", "zhentikaoshi");
                    } else if (pageType == PAGE_EXAM_POINT) {
                        paperTitle = "考点练习";
                    } else if (pageType == PAGE_ERROR_SUBJECT) {
                        paperTitle = "错题重练";
                    }

                    if (!StringUtils.isEmpty(getIntent().getStringExtra("paperTitle"))) {
                        paperTitle = getIntent().getStringExtra("paperTitle");
                    }
                    if (!StringUtils.isEmpty(getIntent().getStringExtra("zhishidian"))) {
                        intent.putExtra("zhishidian", "zhishidian");
                    }

                    intent.putExtra("paperTitle", paperTitle);
                    intent.putExtra("paperTestId", paperTestId);
                    // Two preference values are reset just before launch: the current timestamp
                    // and 0L.
                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                    PreferenceUtils.put("sxb_etpd", 0l);
                    startActivity(intent);
                } else {
                    // An empty question list goes through onError with code 976, so it gets the
                    // same message handling as a server failure.
                    onError("没有找到相关试题", "976", new Exception());
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Builds the request for the paper's questions and asks for encrypted data, which the success
     * path above decrypts.
     */
    private Map<String, String> prepareFastParam() {
        Map<String, String> map = new HashMap<>();
        String examTestId = paperId;
        String userId = String.valueOf(user.getUserid());
        String username = user.getUsername();
        String iden = getDeviceToken();
        // The leading "1" in the signature matches the isDataEncry value sent below.
        String token = getParamSign("1", examTestId, username, userId, iden);

        map.put("isDataEncry", "1");
        map.put("pid", examTestId);
        map.put("Userid", userId);
        map.put("username", username);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }

    /**
     * EventBus delivers on the main thread, so the network call and UI work start there; events
     * with any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishExam(EvenBusBean evenBus) {
        if (!evenBus.isTag("finish_exam_score_result")) {
            return;
        }

        String tag = (String) evenBus.getData();
        // Both tags fetch a fresh paper id with the current selections; any other data value does
        // nothing.
        if ("jixu".equals(tag)) {
            requestPaperId("jixu");
        } else if ("chongxin".equals(tag)) {
            requestPaperId("chongxin");
        }
    }
}
