/*
 * Shows one question and its answers, and from there lets the user collect it, report an error, or
 * start a new search by typed text, voice or photo. getIntentData decides at start whether to
 * rebuild the page from a cached SubjectSearchRecord or fetch it by id from the detail and answer
 * endpoints; inflateAnswer shows the answers, and saveHistoryToDb writes them back to the local
 * record table when a search keyword came in. Voice input runs through either the base class
 * recognizer or a QCloudOneSentenceRecognizer, as RecognizeUseSDKUtils selects. Photo input goes
 * camera or gallery, then crop, then CutImageActivity, then OCR per image, gated by OCRLimiter,
 * whose refusals lead to purchase dialogs. Every search path collects its strings in keyList and
 * ends in jump2Search, which replaces any open SearchActivity and finishes this screen.
 */
package com.norvinex.tc5.features.question;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.gson.Gson;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.ImgRenewBean;
import com.norvinex.tc5.bean.RecognizeUseSdkBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.TencentSpeechBean;
import com.norvinex.tc5.bean.ques.AnswerBean;
import com.norvinex.tc5.bean.ques.QuestionDetail;
import com.norvinex.tc5.bean.ques.SubjectSearchRecord;
import com.norvinex.tc5.bean.resp.AnswerResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ImgRenewBeanWrapper;
import com.norvinex.tc5.bean.resp.QuestionDetailResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.OCRLimiter;
import com.norvinex.tc5.engine.PurchesEngine;
import com.norvinex.tc5.engine.VipChecker;
import com.norvinex.tc5.features.dialog.JiuCuoDialog;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.gen.SubjectSearchRecordDao;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.speek.ActivityRecog;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.GsonUtils;
import com.norvinex.tc5.utils.InputMethodUitle;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.RecognizeTencentUtils;
import com.norvinex.tc5.utils.RecognizeUseSDKUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.ImageChooseDialog;
import com.norvinex.tc5.widget.ImgRenewDialog;
import com.norvinex.tc5.widget.PreviewDialog;
import com.norvinex.tc5.widget.VoiceLineView;
import com.norvinex.tc5.widget.WordImgChaosTextView;
import com.norvinex.tc5.widget.cropper.CropImage;
import com.norvinex.tc5.widget.cropper.CropImageView;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 题目详情页面。展示问题，解析
 */
@RuntimePermissions
public class QuestionDetailActivity extends ActivityRecog {
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.btn_see_bstask)
    Button btnSeeBstask;
    @BindView(R.id.subject)
    WordImgChaosTextView subject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.aswer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_no_answer)
    TextView tvNoAnswer;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.sdk_anim)
    VoiceLineView waveForm;
    @BindView(R.id.et_search_keyword)
    EditText et_search_keyword;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_sousuo)
    LinearLayout ll_sousuo;
    @BindView(R.id.rl_askmore)
    RelativeLayout rlAskmore;
    /**
     * Required "qid" extra: an empty value makes getIntentData finish the activity. It is also the
     * id sent with every question, answer and collect request.
     */
    private String questionId;

    private OkHttpManager manager;
    private final String askDetailUrl = "ask/getinfo.ashx";
    private final String answerUrl = "ask/getzuijia.ashx";
    private AnimatorSet scaleSet;
    /**
     * Copy of the answers currently shown; inflateAnswer clears and refills it before filling one
     * item view per entry.
     */
    private List<AnswerBean> answers = new ArrayList<>();
    /**
     * Prices for the image-recognition renewal dialog. requestPriceList loads them once; while
     * non-null, later dialogs reuse them without a request.
     */
    private List<ImgRenewBean> renewPrices;
    private ImgRenewDialog renewDialog;
    /**
     * Last answer response, from the server or parsed from the cached record; saveHistoryToDb
     * serializes it, including after a collect.
     */
    private AnswerResp answerResp;
    /**
     * Search keyword passed in by the caller; while it is empty, saveHistoryToDb writes nothing.
     */
    private String keyword;
    private boolean isJumpFromHistory;
    private SubjectSearchRecord record;
    /**
     * Collect status as a string, "1" meaning collected, which is when inflateQuestion shows the
     * red icon. It becomes "1" after a successful collect and is stored with the history record.
     */
    private String isCollect = "0";
    private String askContent;
    private String askTitle;
    private String askTimestamp;
    ImageChooseDialog imgChooseDialog;
    /**
     * Number of cropped images in the current OCR batch; searchSize below counts finished
     * recognitions, and when the two meet the batch ends and searchSize returns to 0.
     */
    private int pathSize = 0;
    private int searchSize = 0;
    /**
     * Search strings handed to SearchActivity. A new OCR batch, a voice result or a typed keyword
     * each clears it first, so entries never mix across inputs.
     */
    private ArrayList<String> keyList = new ArrayList<>();
    private PackageManager pm;
    private PurchesEngine purchesEngine;
    /**
     * Checks and records image-recognition usage per user and device; created in onCreate and used
     * by startOcrWithCheck and recGeneral.
     */
    private OCRLimiter limitor;
    private PreviewDialog previewDialog;
    /**
     * Set by onBackPressed so that answer callbacks arriving afterwards return before touching
     * views.
     */
    boolean shouldDestroy;
    private boolean isSuperVip;
    /**
     * Request codes for CutImageActivity and the camera. onActivityResult also handles a third
     * code, 203, read as a crop result.
     */
    private static final int CUT_IMAGE_EXTRA_RESULT = 100;
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Set by rxPurchesOk when a purchase event carries 1; onResume then clears it and reloads the
     * answers once.
     */
    boolean needShowAnswerAfterPurchessVip;
    /**
     * Built by initRecognizer from onResume and released in onStop, so it exists only between
     * those two calls.
     */
    private QCloudOneSentenceRecognizer recognizer;

    @Override
    public int getContentView() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        manager = OkHttpManager.getInstance();
        getIntentData();
        initRecog();
        shouldDestroy = false;
        pm = getPackageManager();
        limitor = new OCRLimiter(this);
        //语音输入
        tv_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A stored "permission_record_audio" flag of "1" means the permission was
                        // granted before, so the request goes straight to the dispatcher.
                        // Otherwise an explanation dialog comes first, and only its continue
                        // button asks for the permission.
                        if ("1".equals(PreferenceUtils.get("permission_record_audio", "0"))) {
                            QuestionDetailActivityPermissionsDispatcher.requestMicrophoneWithPermissionCheck(QuestionDetailActivity.this);
                        } else {
                            ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“麦克风”", "为了正常使用语音搜索、语音输入等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用麦克风。你可以通过系统“设置”进行权限的管理。", "继续", "关闭", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    QuestionDetailActivityPermissionsDispatcher.requestMicrophoneWithPermissionCheck(QuestionDetailActivity.this);
                                }
                            }, null);
                        }
                        break;
                    // Releasing the button ends recording. It stops whichever recognizer is in
                    // use: the SDK recognizer when that engine is configured and exists,
                    // otherwise the base class's recogStop.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        RecognizeUseSdkBean sdkBean = RecognizeUseSDKUtils.Companion.getRecognize();
                        if (recognizer == null || sdkBean == null || sdkBean.getRecogSDK() != 1) {
                            recogStop();
                        } else {
                            recognizer.stopRecognizeWithRecorder();
                        }
                        break;
                }
                return true;

            }
        });
        //输入法的监听
        new SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, the search box opened by iv_ask_more is hidden and the
                // ask-more bar is shown again, so the two always swap back.
                ll_search.setVisibility(View.GONE);
                rlAskmore.setVisibility(View.VISIBLE);
            }
        });
        // An extra "hide" with the value "hide" removes the search section from this screen.
        if ("hide".equals(getIntent().getStringExtra("hide"))) {
            ll_sousuo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // VIP status is re-read on each resume because it can change while another screen is on
        // top, for example after a purchase.
        isSuperVip = VipChecker.isTikuVip(mContext, user);
        if (needShowAnswerAfterPurchessVip) {
            needShowAnswerAfterPurchessVip = false;
            requestAnswer(prepareQuestionParam(), "0");
        }
        // A new recognizer is built only when onStop has released the previous one.
        initRecognizer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxModifyPwd(EvenBusBean evenBean) {
        // Only events tagged "personal_modify_pwd" are handled; the new password replaces the one
        // on the in-memory user.
        if (!evenBean.isTag("personal_modify_pwd")) return;
        String pwd = (String) evenBean.getData();
        if (user != null) {
            user.setPwd(pwd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxPurchesOk(EvenBusBean evenBean) {
        if (!evenBean.isTag("personal_purches_ok")) return;
        Integer need = (Integer) evenBean.getData();
        // Any value other than 1 clears the pending reload flag.
        needShowAnswerAfterPurchessVip = (need == 1);

    }

    /**
     * 初始化一些参数
     */
    private void getIntentData() {
        Intent intent = getIntent();
        questionId = intent.getStringExtra("qid");
        keyword = intent.getStringExtra("keyword");
        isJumpFromHistory = intent.getBooleanExtra("isJumpFromHistory", false);
        record = (SubjectSearchRecord) intent.getSerializableExtra("record");
        // Without a question id nothing can be loaded, so the activity finishes at once.
        if (TextUtils.isEmpty(questionId)) {
            finish();
        } else {
            isSuperVip = VipChecker.isTikuVip(mContext, user);
            final Map<String, String> param = prepareQuestionParam();
            // A record means the screen came from history. Its cached answer JSON and title let
            // the page be built with no request; if either is empty, both requests run instead.
            if (record != null) {
                isCollect = record.collect_status;
                String aswer = record.getAswer();
                String title = record.getAskTitle();
                if (TextUtils.isEmpty(aswer) || TextUtils.isEmpty(title)) {//如果缓存没有完整数据，就重新加载
                    requestQuestionDetail(param);
                    requestAnswer(param, "0");
                } else {//缓存有效
                    // The cached record keeps a single question text, so it serves as both title
                    // and content of the rebuilt detail.
                    QuestionDetail detail = new QuestionDetail();
                    detail.setId(questionId);
                    detail.setAddDate(record.getAskwerTimastap());
                    detail.setTitle(title);
                    detail.setContext(title);
                    detail.setCollect_status(record.getCollect_status());
                    inflateQuestion(detail);

                    // This is the JSON that saveHistoryToDb wrote with Gson. A parsed response
                    // without answers shows the no-answer label.
                    AnswerResp resp = new Gson().fromJson(aswer, AnswerResp.class);
                    this.answerResp = resp;
                    if (resp != null) {
                        List<AnswerBean> answers = resp.data.ZJAnswer;
                        if (answers != null && answers.size() > 0) {
                            inflateAnswer(answers, resp);
                        } else {
                            tvNoAnswer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Without a record the question always loads, but answers load automatically only
                // for super VIP users; other users must tap btn_see_bstask.
                requestQuestionDetail(param);
                if (isSuperVip) {
                    requestAnswer(param, "0");
                }
            }
        }
    }

    @NonNull
    private Map<String, String> prepareQuestionParam() {
        String username = user == null ? "" : user.getUsername();
        String userid = user == null ? "0" : String.valueOf(user.getUserid());
        String iden = getDeviceToken();
        String param = questionId;//问题id
        String token = getParamSign(param, username, userid, iden);
        Map<String, String> map = new HashMap<>();
        map.put("id", param);
        map.put("username", username);
        map.put("userid", userid);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("channelId", "1");
        map.put("token", token);
        map.put("versionsType", "3");
        return map;
    }

    /**
     * 请求问题详情
     */
    private void requestQuestionDetail(Map<String, String> param) {
        // Progress shows until the response arrives. An error is only toasted, which leaves the
        // question area empty, and a response without AskInfo changes nothing.
        showProgress();
        manager.doPost(Constant.BASE_URL + askDetailUrl, param, new OkHttpManager.ResultCallback<QuestionDetailResp>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(QuestionDetailResp resp) {
                hideProgress();
                final QuestionDetail questionDetail = resp.data.AskInfo;
                if (questionDetail != null) {
                    inflateQuestion(questionDetail);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * 填充问题详情并显示
     */
    private void inflateQuestion(QuestionDetail questionDetail) {
        // The views are hidden only when there is no answer; when an answer exists, their
        // visibility is left as it was.
        if (!questionDetail.isExistAnswer()) {//如果不存在答案
            btnSeeBstask.setVisibility(View.GONE);
            tvNoAnswer.setVisibility(View.VISIBLE);
            answerLayout.setVisibility(View.GONE);
        }
        // The icon and isCollect both follow the server value, so a later collect starts from the
        // status shown.
        ivCollect.setImageResource("1".equals(questionDetail.getCollect_status()) ?
                R.drawable.collect_red : R.drawable.collect_white);
        isCollect = questionDetail.getCollect_status();
        askContent = questionDetail.getContext();
        askTitle = questionDetail.getTitle();
        askTimestamp = questionDetail.getAddDate();
        // Images inside the question text open in the shared preview dialog.
        subject.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
            @Override
            public void clicked(String imgUrl) {
                popPreviewDialog(imgUrl);
            }
        });
        // Content is preferred, with the title as fallback when content is empty.
        if (TextUtils.isEmpty(askContent)) {
            subject.setHtmlFromString(askTitle);
        } else {
            subject.setHtmlFromString(askContent);
        }
        tvTime.setText(askTimestamp);
    }

    private void popPreviewDialog(String imgUrl) {
        // One preview dialog is reused. Dismissing it before show lets a new image replace one
        // already on screen. onStop sets the field to null, so the next preview builds a fresh
        // dialog.
        if (previewDialog == null)
            previewDialog = new PreviewDialog(mContext, R.style.ShareDialogStyle);
        previewDialog.setImgUrl(imgUrl);
        if (previewDialog.isShowing()) previewDialog.dismiss();
        previewDialog.show();
    }

    private void prepareAnimation() {
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(btnSeeBstask, "scaleX", 1f, 0);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(btnSeeBstask, "scaleY", 1f, 0);
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(btnSeeBstask, "alpha", 1f, 0);
        scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleX, scaleY, alpha);
        scaleSet.setInterpolator(new AccelerateInterpolator());
        scaleSet.setDuration(260);
        scaleSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                btnSeeBstask.setVisibility(View.GONE);
                answerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void initToolbar() {
        // The icon and the label both call doCollect, so either one collects.
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCollect();
            }
        });
        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCollect();
            }
        });
    }

    /**
     * 收藏
     */
    private void doCollect() {
        // A guest is sent to login and nothing is posted. For this endpoint the signature covers
        // userid, question id and device token, unlike prepareQuestionParam.
        if (user == null) {
            JumpUtils.jumpToLogin(mContext);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userid", String.valueOf(this.user.getUserid()));
            params.put("username", this.user.getUsername());
            params.put("askid", questionId);
            params.put("iden", this.getDeviceToken());
            params.put("type", this.getDeviceModel());
            params.put("token", getParamSign(String.valueOf(this.user.getUserid()),
                    questionId, getDeviceToken()));
            manager.doPost(Constant.BASE_URL + "ask/Ask_Collect_MySavaItemsAdd.ashx",
                    params, new OkHttpManager.ResultCallback<BaseResp<String>>() {
                        @Override
                        public void onError(String msg, String code, Exception e) {
                            hideProgress();
                            // Error code 330 opens the VIP purchase dialog. The "1001" counter in
                            // CacheUtils only counts the first three such errors: 0 becomes 1,
                            // then 2, then 3. From the fourth on, with the count above 2,
                            // tongji("2") runs each time instead.
                            if ("330".equals(code)) {
                                if (CacheUtils.getInt(mContext, "1001") > 2) {
                                    tongji("2");
                                } else {
                                    CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                                }
                                new BaseDialog.Builder(mContext, R.style.ShareDialogStyle).setTitle("温馨提示").setMessage(msg).setPositiveButton("马上开通", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                                        intent.putExtra("needJump2Update", true);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", null).show();

                            } else {
                                toast(msg);
                            }
                        }

                        @Override
                        public void onSuccess(BaseResp<String> resp) {
                            hideProgress();
                            // On success the icon animates to red and isCollect becomes "1" before
                            // the history record is rewritten, so the stored record carries the
                            // collected status when a keyword exists.
                            animCollect();
                            isCollect = "1";
                            saveHistoryToDb(answerResp);
                            toast("收藏成功");
                        }

                        @Override
                        public boolean needVarifyResult() {
                            return true;
                        }
                    });
        }
    }

    private void animCollect() {
        // Scales the icon from 1.0 to 1.3 over 230 ms, then once back in reverse, so one collect
        // plays a 460 ms grow-and-shrink.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 1.3f);
        valueAnimator.setDuration(230);
        valueAnimator.setTarget(ivCollect);
        valueAnimator.setRepeatCount(1);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float scaleFactor = (Float) animation.getAnimatedValue();
            ivCollect.setScaleX(scaleFactor);
            ivCollect.setScaleY(scaleFactor);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            boolean isReverse = false;

            @Override
            public void onAnimationStart(Animator animation) {
                // The red drawable is set when the animation starts, so the change is visible
                // while the icon grows.
                if (!isReverse) ivCollect.setImageResource(R.drawable.collect_red);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isReverse = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Open dialogs are dismissed so none stay on screen when the activity leaves the
        // foreground.
        if (imgChooseDialog != null && imgChooseDialog.isShowing()) {
            imgChooseDialog.dismiss();
        }
        if (renewDialog != null && renewDialog.isShowing()) {
            renewDialog.dismiss();
        }
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialogs dismissed in onPause are dropped, so each next use builds a new one.
        previewDialog = null;
        // Recording is stopped in whichever engine exists. The cloud recognizer is also released
        // here, and onResume rebuilds it through initRecognizer.
        if (recognizer == null) {
            recogStop();
        } else {
            recognizer.stopRecognizeWithRecorder();
            recognizer = null;
        }
        imgChooseDialog = null;
        renewDialog = null;
    }

    @OnClick({R.id.iv_back, R.id.iv_camera, R.id.btn_see_bstask, R.id.iv_ask_more, R.id.btn_search_key
            , R.id.tv_exam_error, R.id.tv_no_answer, R.id.rl_askmore, R.id.et_search_keyword, R.id.rl_exam_error, R.id.rl_no_answer})
    public void onClick(View view) {
        // The keyboard is hidden for every click first; the iv_ask_more case then shows it again
        // for the search field.
        InputMethodUitle.hideSoftKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_ask_more:
                ll_search.setVisibility(View.VISIBLE);
                rlAskmore.setVisibility(View.GONE);
                // Focus is enabled before requestFocus so the keyboard can attach to the field.
                et_search_keyword.setFocusable(true);
                et_search_keyword.setFocusableInTouchMode(true);
                et_search_keyword.requestFocus();
                InputMethodUitle.showSoftKeyboard(et_search_keyword);
                break;
            case R.id.tv_exam_error:
                // Reporting an error needs a login; a guest is sent to LoginWeixinActivity instead
                // of the error dialog.
                if (user == null) {
                    startActivity(new Intent(mContext, LoginWeixinActivity.class));
                    return;
                }
                JiuCuoDialog.showDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("questionId", questionId);
                        Intent intent = new Intent(QuestionDetailActivity.this, QuestionErrorActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.btn_see_bstask: {
                // Type "1" marks a tap. A 202 error from the answer endpoint then opens the
                // purchase screen through showTipDialog.
                requestAnswer(prepareQuestionParam(), "1");
            }
            break;
            case R.id.btn_search_key:
                // An empty field only shows a toast. Otherwise the keyword becomes the only
                // keyList entry, and the search opens with type 3.
                CharSequence keyCharSequence = et_search_keyword.getText();
                if (!TextUtils.isEmpty(keyCharSequence)) {
                    keyList.clear();
                    keyList.add(keyCharSequence.toString());
                    jump2Search(3);
                } else {
                    toast("请输入关键字！");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_camera:
                // startOcrWithCheck checks for a camera and the usage limit before any picker
                // appears.
                startOcrWithCheck();
                break;
            default:
                break;
        }
    }

    /**
     * 请求答案
     *
     * @param type 调用接口的场景：0表示问题详情自动调用，1表示点击查看解析调用查询
     */
    private void requestAnswer(Map<String, String> param, final String type) {
        // Callbacks return early once shouldDestroy is set. Code 202 goes to showTipDialog with
        // the caller's type, and other errors are toasted unless the message is "error". On
        // success the response is kept in answerResp, and a non-empty ZJAnswer list is shown.
        showProgress();
        manager.doPost(Constant.BASE_URL + answerUrl, param, new OkHttpManager.ResultCallback<AnswerResp>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                if (shouldDestroy) return;
                hideProgress();
                if ("202".equals(code)) {
                    showTipDialog(type);
                } else {
                    if (!msg.equals("error")) {
                        toast(msg, R.drawable.toast_error);
                    }
                }
            }

            @Override
            public void onSuccess(AnswerResp resp) {
                if (shouldDestroy) return;
                hideProgress();
                List<AnswerBean> answers = resp.data.ZJAnswer;
                answerResp = resp;
                if (answers != null && answers.size() > 0) {
                    inflateAnswer(answers, answerResp);
                } else {
                    animIt();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private void inflateAnswer(List<AnswerBean> answers, AnswerResp resp) {
        // Visibility switches to the answer area before the shouldDestroy check. The answers are
        // then copied into the field list that the loops below read.
        btnSeeBstask.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        tvNoAnswer.setVisibility(View.GONE);
        if (shouldDestroy) return;
        LogManager.e("调用答案查看");
        QuestionDetailActivity.this.answers.clear();
        QuestionDetailActivity.this.answers.addAll(answers);
        //初始化答案布局,创建子view
        {
            for (int i = 0; i < QuestionDetailActivity.this.answers.size(); i++) {
                final View inflate = getLayoutInflater().inflate(R.layout.item_subject_choice_question, answerLayout, false);
                answerLayout.addView(inflate);
                inflate.measure(0, 0);//触发其显示所需的尺寸
            }
        }
        //装载数据
        for (int i = 0; i < this.answers.size(); i++) {
            final View childAt = answerLayout.getChildAt(i + 1);//答案从第1个子view开始
            if (childAt == null) continue;//避免null
            // A child without the item text view is skipped, so its slot stays blank.
            final WordImgChaosTextView tv_content = childAt.findViewById(R.id.item);
            if (tv_content == null) continue;//避免null
            tv_content.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String imgUrl) {
                    popPreviewDialog(imgUrl);
                }
            });
            tv_content.setHtmlFromString(this.answers.get(i).getContext());
        }
        // The shown answers are written to history from the same response object.
        saveHistoryToDb(resp);
        animIt();
    }

    private void saveHistoryToDb(final AnswerResp data) {
        // Writes only when a search keyword was passed in, and does the database work on a
        // ThreadManager worker thread.
        if (TextUtils.isEmpty(keyword)) return;
        ThreadManager.getInstance().get().execute(new Runnable() {
            boolean onSaving;

            @Override
            public void run() {
                if (onSaving) return;
                onSaving = true;
                //先查询这个qid是否已经有记录。有就覆盖。没有就加。实际上还是replace，但是需要预先查询
                List<SubjectSearchRecord> records = GreenDaoManager.getInstance(mContext,
                        "sxb_db_normal").getDaoSession().getSubjectSearchRecordDao()
                        .queryBuilder().where(SubjectSearchRecordDao.Properties.AskId.eq(questionId)).list();
                SubjectSearchRecord record = new SubjectSearchRecord();
                record.askId = questionId;
                // The stored title is the content when present, matching what inflateQuestion
                // displayed.
                record.askTitle = TextUtils.isEmpty(askContent) ? askTitle : askContent;
                // A non-empty "content" extra takes priority over keyword as the stored search
                // text.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
                    record.searchKeyWord = getIntent().getStringExtra("content");
                } else {
                    record.searchKeyWord = keyword;
                }
                record.searchTime = System.currentTimeMillis();
                record.askwerTimastap = askTimestamp;
                // Gson JSON of the response; getIntentData parses it back into AnswerResp when the
                // record is reopened.
                record.aswer = new Gson().toJson(data);
                record.collect_status = isCollect;
                if (records == null || records.size() == 0) {
                    GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getSubjectSearchRecordDao().insert(record);
                } else {
                    // Reusing the found row's _id makes insertOrReplace overwrite that row, so a
                    // question keeps one history entry. Only the first match is used.
                    record._id = records.get(0)._id;
                    GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getSubjectSearchRecordDao().insertOrReplace(record);
                }
                onSaving = false;
            }
        });
    }


    /**
     * 点击查看解析时跳转开通会员页面
     */
    private void showTipDialog(final String type) {
        // Only the tap case "1" opens the purchase screen; for the automatic load "0", the 202
        // error shows nothing.
        if ("1".equals(type)) {
            Intent intent = new Intent(mContext, KaiTongVipActivity.class);
            intent.putExtra("needJump2Update", true);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super so answer callbacks still in flight see it.
        shouldDestroy = true;
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The share library receives every result first, including cancelled ones.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK ends here, so a cancelled camera, crop or cut step does
        // nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CUT_IMAGE_EXTRA_RESULT: {
                // pathSize is set before recognition starts so each callback can tell when the
                // last image is done. For example, three paths give pathSize 3 and three
                // recGeneral calls; the third completion brings searchSize to 3 and starts the
                // search.
                ArrayList<String> paths = intent.getStringArrayListExtra("CUT_IMAGE_EXTRA_RESULT_PATHS");
                pathSize = paths.size();
                keyList.clear();
                for (int i = 0; i < paths.size(); i++) {
                    recGeneral(paths.get(i));
                }
            }
            break;
            case REQUEST_CODE_CAMERA:
                // openCamera gave the camera this file as its output. If the file exists, it is
                // cropped into coco_xx.png, the same output file that openImage uses.
                final String filePath = FileUtils.createPathBasedOnApp(mContext, "/ocrimg") +
                        "/coco.png";
                {
                    final File file = new File(filePath);
                    if (file.exists()) {
                        final String appscheme = FileUtils.createPathBasedOnApp(mContext, "/ocrimg") +
                                "/coco_xx.png";
                        File fileout = new File(appscheme);
                        final Uri uri = Uri.fromFile(file);
                        final Uri outputUri = Uri.fromFile(fileout);
                        CropImage.activity(uri)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setOutputUri(outputUri)
                                .setGuidelinesThickness(1)
                                .start(this);
                    }
                }
                break;
            case 203: {
                // A non-empty crop result path sends the same intent, with its crop extras, on to
                // CutImageActivity. The cut paths come back under CUT_IMAGE_EXTRA_RESULT. A result
                // without a Uri is ignored.
                final CropImage.ActivityResult activityResult = CropImage.getActivityResult(intent);
                if (null != activityResult) {
                    final Uri resultUri = activityResult.getUri();
                    if (null != resultUri) {
                        if (!TextUtils.isEmpty(resultUri.getPath())) {
                            intent.setClass(mContext, CutImageActivity.class);
                            startActivityForResult(intent, CUT_IMAGE_EXTRA_RESULT);
                        } else {
                            PhoneUtils.toast(mContext, "抱歉，没有获取到图片，再来一次试试");
                        }
                    }
                }
            }
            break;
            default:
                break;
        }

    }

    private void recGeneral(String path) {
        // Recognizes one image with the engine RecognizeUseSDKUtils selects. Each completion
        // increments searchSize, and the completion that makes it equal pathSize resets the
        // counter and starts the search with the texts collected.
        RecognizeUseSdkBean recognizeUseSdkBean = RecognizeUseSDKUtils.Companion.getRecognize();
        //是腾讯的自己接入
        if (recognizeUseSdkBean != null && recognizeUseSdkBean.getRecogSDK() == 1) {
            // In this branch progress is shown for each image and hidden only when the whole batch
            // has finished.
            showProgress();
            RecognizeTencentUtils.imgCOS(this, new File(path), (needSearchWord) -> {
                searchSize++;

                if ((!TextUtils.isEmpty(needSearchWord))) {
                    if (limitor != null) {
                        // Each successful recognition is recorded with OCRLimiter under the
                        // freshly read user. A logged-in user sends the stored token, a guest a
                        // signature over username, userid and device token.
                        this.user = application.getUser_2();
                        String username = user != null ? user.getUsername() : "";
                        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
                        String iden = getDeviceToken();
                        String token = user != null ? user.getToken() : getParamSign(username,
                                userid, iden);
                        limitor.updateRecord(username, userid, iden, token);
                    }
                    keyList.add(needSearchWord);
                }
                if (searchSize == pathSize) {
                    hideProgress();
                    searchSize = 0;
                    if (keyList.isEmpty()) {
                        toast("木有识别出来");
                    } else {
                        jump2Search(1);
                    }
                }
                return null;
            });
        } else {
            // The other engine runs general OCR with direction detection; the OCR instance is
            // initialized with the application context before every call.
            GeneralParams param = new GeneralParams();
            param.setDetectDirection(true);
            param.setImageFile(new File(path));
            OCR.getInstance(mContext).init(BaseApplication.getAppContext());
            final OCR ocr = OCR.getInstance(mContext);
            ocr.recognizeGeneral(param, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    searchSize++;
                    // Recognized lines are joined with newlines and trimmed, so one image becomes
                    // one keyList entry.
                    StringBuilder strBuild = new StringBuilder();
                    for (WordSimple word : result.getWordList()) {
                        strBuild.append(word.getWords());
                        strBuild.append("\n");
                    }
                    // In this branch progress is hidden on every result, not only the last one of
                    // the batch.
                    hideProgress();
                    LogManager.d("隐藏进度条");
                    String strorcResult = strBuild.toString();
                    if ((!TextUtils.isEmpty(strorcResult))) {
                        if (limitor != null) {
                            user = application.getUser_2();
                            String username = user != null ? user.getUsername() : "";
                            String userid = user != null ? String.valueOf(user.getUserid()) : "0";
                            String iden = getDeviceToken();
                            String token = user != null ? user.getToken() : getParamSign(username,
                                    userid, iden);
                            limitor.updateRecord(username, userid, iden, token);
                        }
                        String needSearchWord = strorcResult.trim();
                        keyList.add(needSearchWord);
                    } else {
                        PhoneUtils.toast(mContext, "木有识别出来");
                    }
                    // The search goes out after the last image of the batch, with the texts found.
                    if (searchSize == pathSize) {
                        searchSize = 0;
                        if (!keyList.isEmpty()) jump2Search(1);
                    }
                }

                @Override
                public void onError(OCRError error) {
                    // A failed image still counts toward pathSize. Without this, one failure would
                    // leave the batch waiting forever; the search then runs with whatever keyList
                    // already holds, if it holds anything.
                    searchSize++;
                    if (searchSize == pathSize) {
                        searchSize = 0;
                        if (keyList.isEmpty()) {
                            toast("木有识别出来");
                        } else {
                            jump2Search(1);
                        }
                    }

                }
            });
        }


    }


    @Override
    protected void onDestroy() {
        // The inflated answer views are removed before super.onDestroy.
        if (answerLayout != null) {
            answerLayout.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the action bar and portrait shows it; any other orientation value leaves
        // it as it is.
        int orientation = getResources().getConfiguration().orientation;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (Configuration.ORIENTATION_LANDSCAPE == orientation) { //横屏
                actionBar.hide();
            } else if (Configuration.ORIENTATION_PORTRAIT == orientation) { //竖屏
                actionBar.show();
            }
        }

    }

    @Override
    public void onRecogReady() {
        Log.e("onBeginningOfSpeech", "onReadyForSpeech:  ");
        toast("请开始说话");
        // The waveform appears once the recognizer reports it is ready.
        waveForm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecogStopSpeaking() {
        // Recording has ended. Progress shows until onRecogFinished or onRecogError hides it, and
        // the waveform is reset to 2 and hidden.
        showProgress("正在识别...");
        waveForm.setVolume(2);
        waveForm.setVisibility(View.GONE);
    }

    @Override
    public void onRecogAsrVolume(int volumePercent, int volume) {
        // Integer division by 500 scales the raw volume for the waveform: 1499 gives 2, and
        // anything under 500 gives 0.
        waveForm.setVolume(volume / 500);
        Log.e("onBeginningOfSpeech", "onRmsChanged:  ");
    }

    @Override
    public void onRecogSpeaking() {
    }

    @Override
    public void onRecogError(String msg) {

        // The waveform and progress are cleared on error; keyList is left untouched and no search
        // starts.
        waveForm.setVolume(2);
        waveForm.setVisibility(View.GONE);
        hideProgress();
    }

    @Override
    public void onRecogFinished(String content) {
        hideProgress();
        waveForm.setVolume(2);
        waveForm.setVisibility(View.GONE);
        // An empty result only closes the progress and waveform. Otherwise the spoken text becomes
        // the only keyList entry, and the search opens with type 2.
        if ((!TextUtils.isEmpty(content))) {
            keyList.clear();
            keyList.add(content);
            jump2Search(2);
        }
    }

    private void jump2Search(int typeId) {
        // Type 1 comes from photo OCR, 2 from voice and 3 from the typed keyword. Any open
        // SearchActivity is killed first, so only the new one with this keyList remains, and this
        // screen then finishes.
        if (AppManager.getInstance().isHasActivity(SearchActivity.class)) {
            AppManager.getInstance().killActivity(SearchActivity.class);
        }
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("keyList", keyList);
        intent.putExtra("type", typeId);
        startActivity(intent);
        QuestionDetailActivity.this.finish();
    }

    @Override
    public void onRecogStop() {

    }


    private void popNocameraDialog() {
        // Informational only: the OK button just closes the dialog.
        new BaseDialog.Builder(this).setTitle(
                "温馨提示").setMessage("很抱歉！没有检测到相机的存在，你无法使用图片识别功能").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).show();

    }

    private void startOcr() {

        // The access token is initialized first. The callback checks isDestroyed because it can
        // arrive after the screen is gone, and a toast replaces the chooser if no app handles
        // image capture.
        BaseApplication.getAppContext().initAccessToken(new BaseApplication.AccessTokenCallback() {
            @Override
            public void onSuccess() {

                if (isDestroyed) {// 页面已销毁时不再继续
                    return;
                }

                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (pm != null && pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    toast("拍照识别暂时不可用！", R.drawable.toast_error);
                    return;
                }
                popImgChooseDialog();
            }
        });

    }

    private void startOcrWithCheck() {

        // The user comes from application.getUser_2(). A guest sends an empty name and id "0", and
        // the token is a signature over name, id and device token.
        final StorageUser user = application.getUser_2();
        final String userName = user != null ? user.getUsername() : "";
        final String userId = user != null ? String.valueOf(application.getUserId_2()) : "0";
        final String iden = getDeviceToken();
        final String token = getParamSign(userName, userId, iden);

        //检测设备是否有摄像头存在。没有摄像头事实上根本无法进行OCR相关任务
        if (pm == null || !(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA))) {
            popNocameraDialog();
            return;
        }
        // The limiter check runs asynchronously. onStartCheck shows progress, and both outcomes
        // hide it before going on.
        limitor.check(userName, userId, iden, token, new OCRLimiter.OnCheckListner() {

            @Override
            public void onStartCheck() {
                showProgress();
            }

            @Override
            public void avilable() {
                hideProgress();
                startOcr();
            }

            @Override
            public void unavilable(String msg, final String err_no) {
                hideProgress();
                // Code 206 opens the VIP purchase prompt and uses the same "1001" counter rule as
                // doCollect.
                if ("206".equals(err_no)) {
                    if (CacheUtils.getInt(mContext, "1001") > 2) {
                        tongji("2");
                    } else {
                        CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                    }
                    new BaseDialog.Builder(QuestionDetailActivity.this, R.style.ShareDialogStyle).setTitle(
                            "温馨提示").setMessage("哎呀！你的图片识别使用次数用完啦！来个会员体验下？").setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = new Intent(QuestionDetailActivity.this, KaiTongVipActivity.class
                            );
                            startActivity(intent);
                        }
                    }).setNegativeButton("不了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    }).show();

                } else if ("205".equals(err_no)) {
                    // Code 205 offers a renewal. On confirm, the price list is requested the first
                    // time, and later confirms reuse renewPrices.
                    new BaseDialog.Builder(QuestionDetailActivity.this).setTitle(
                            "温馨提示").setMessage("很抱歉！图片识别功能目前设定了使用次数限制，你的额度已经使用完毕, 是否续费使用？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (renewPrices == null) {
                                requestPriceList();
                            } else {
                                popRenewDialog();
                            }
                        }
                    }).setNegativeButton("取消", null).show();

                } else {
                    toast(msg);
                }
            }
        });

    }

    private void popRenewDialog() {
        // A new dialog is built on every call from the current renewPrices.
        renewDialog = new ImgRenewDialog(this, renewPrices);
        renewDialog.setOnClickiListener(new ImgRenewDialog.OnClickiListener() {

            @Override
            public void onImgRenewClick(String name, int payType, int price, int money) {
                // A guest who picks a price is sent to login. Otherwise a PurchesEngine, created
                // once and kept, receives the renewal extras before the prepay order request with
                // the chosen amount.
                if (QuestionDetailActivity.this.user == null) {
                    JumpUtils.jumpToLogin(QuestionDetailActivity.this);
                    return;
                }
                if (purchesEngine == null) {
                    purchesEngine = new PurchesEngine(QuestionDetailActivity.this, 0);
                }
                purchesEngine.setImgRenewExtra(payType, price);
                purchesEngine.doGetPrepayOrderId(null, money, name, QuestionDetailActivity.this.user, payType, price);
            }

            @Override
            public void onCustomerClick() {
                KeFuUntils.doGet(mContext);
            }

            @Override
            public void onLogin(boolean isLogin) {
                // A logged-in user goes to PersonalInfoActivity; a guest goes to login.
                if (isLogin) {
                    startActivity(new Intent(QuestionDetailActivity.this, PersonalInfoActivity.class));
                } else {
                    JumpUtils.jumpToLogin(QuestionDetailActivity.this);
                }

            }

        });
        renewDialog.show();

    }

    public void startQQ(final int action, final String url) {
        // Stops with a toast when AppUtils reports the app is not installed. Action 1 builds a
        // one-to-one chat URI with url as the target id.
        if (!AppUtils.isQQInstalled(this)) {
            toast("你尚未安装手机QQ");
            return;
        }
        String qqUrl = null;
        switch (action) {
            case 1://单独聊天
            {
                qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + url;
            }
            break;
            default:
                break;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
    }

    private void requestPriceList() {
        // The list is stored only when it is non-empty, and then the dialog opens. An empty list
        // leaves renewPrices null, so the next confirm requests again.
        showProgress();
        final Map<String, String> map = prepareParam();
        manager.doPost(Constant.BASE_URL + "ask/BuyPhotoNumber.ashx", map, new OkHttpManager.ResultCallback<BaseResp<ImgRenewBeanWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<ImgRenewBeanWrapper> resp) {
                hideProgress();
                final List<ImgRenewBean> beanList = resp.data.PhotoNumber;
                if (beanList != null && beanList.size() > 0) {
                    renewPrices = new ArrayList<>(beanList);
                    popRenewDialog();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    @NonNull
    private Map<String, String> prepareParam() {
        // A guest sends userid "0" and a signature over the device token; a logged-in user sends
        // the stored token.
        Map<String, String> map = new HashMap<>();
        final String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        final String iden = getDeviceToken();
        String token = user != null ? user.getToken() : getParamSign(iden);
        map.put("userid", userid);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }

    private void popImgChooseDialog() {
        // The PackageManager is fetched again if missing; without one, no dialog is shown.
        if (null == pm) {

            pm = mContext.getPackageManager();
            if (null == pm) {
                return;
            }
        }
        imgChooseDialog = new ImageChooseDialog(this, R.style.ShareDialogStyle);
        imgChooseDialog.setOnClickiListener(new ImageChooseDialog.OnClickiListener() {
            @Override
            public void onCameraClick() {
                // Same flag rule as the microphone: with "permission_camera" at "1", the
                // permission is requested directly, otherwise after the explanation dialog. The
                // gallery button applies the same rule to "permission_storage".
                if ("1".equals(PreferenceUtils.get("permission_camera", "0"))) {
                    QuestionDetailActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(QuestionDetailActivity.this);
                } else {
                    ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“摄像头”", "为了正常使用拍照搜索、扫码等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用摄像头。你可以通过系统“设置”进行权限的管理。", "继续", "关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QuestionDetailActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(QuestionDetailActivity.this);
                        }
                    }, null);
                }
            }

            @Override
            public void onGallaryClick() {
                if ("1".equals(PreferenceUtils.get("permission_storage", "0"))) {
                    QuestionDetailActivityPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(QuestionDetailActivity.this);
                } else {
                    ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“存储权限”", "为了正常使用图像搜索、下载等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用存储权限。你可以通过系统“设置”进行权限的管理。", "继续", "关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QuestionDetailActivityPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(QuestionDetailActivity.this);
                        }
                    }, null);
                }
            }

        });
        // The dialog is not shown once the activity is finishing.
        if (imgChooseDialog != null && !isFinishing())
            imgChooseDialog.show();
    }


    private void openImage() {
        // Starts the cropper with no source Uri and writes to coco_xx.png, the same output the
        // camera path uses.
        final String appscheme = FileUtils.createPathBasedOnApp(this, "/ocrimg") + "/coco_xx.png";
        File fileout = new File(appscheme);
        final Uri outputUri = Uri.fromFile(fileout);
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setOutputUri(outputUri).setGuidelinesThickness(1).start(this);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera intent is checked against the installed apps first; with no match, only a
        // toast is shown.
        boolean isExists = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
        if (!isExists) {
            toast("拍照识别暂时不可用！", R.drawable.toast_error);
        } else {
            final String filePath = FileUtils.createPathBasedOnApp(this, "/ocrimg") + "/coco.png";
            File file = new File(filePath);
            Uri imageUri;
            // From Android N, handing a file Uri to another app throws, so the output Uri goes
            // through FileProvider with read permission granted. Older versions use the plain file
            // Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(getApplicationContext(),
                        BaseApplication.getFileProviderName(),
                        file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                imageUri = Uri.fromFile(file);
            }

            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    private void showRefusePermissionDialog(String permission) {
        new BaseDialog.Builder(mContext).setTitle("温馨提示").setMessage(permission).setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }).setNegativeButton("取消", null).show();

    }


    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    public void requestMicrophone() {
        // Runs after the permission is granted. With the stored flag "1", recognition starts in
        // the engine RecognizeUseSDKUtils selects. Otherwise only the flag is stored, so
        // recognition starts on the next press.
        if ("1".equals(PreferenceUtils.get("permission_record_audio", "0"))) {
            RecognizeUseSdkBean recognizeUseSdkBean = RecognizeUseSDKUtils.Companion.getRecognize();
            //是腾讯的自己接入
            if (recognizeUseSdkBean != null && recognizeUseSdkBean.getRecogSDK() == 1) {
                startTencentASR();
            } else {
                startASR();
            }
        } else {
            PreferenceUtils.put("permission_record_audio", "1");
        }
    }

    private void initRecognizer() {
        // Reads three values from NativeClass by index and creates the recognizer only when none
        // exists. Its callback maps recorder events onto the same onRecog methods the base class
        // engine uses.
        String appid = NativeClass.get(this, 5);
        String secretId = NativeClass.get(this, 6);
        String secretKey = NativeClass.get(this, 7);
        if (recognizer == null) {
            recognizer = new QCloudOneSentenceRecognizer(this, appid, secretId, secretKey);
            recognizer.setCallback(new QCloudOneSentenceRecognizerListener() {
                @Override
                public void didStartRecord() {
                    Log.i("腾讯语音", "didStartRecord");
                    // onRecogStopSpeaking shows the "正在识别..." progress and hides the waveform. The
                    // lines after it show the waveform again at volume 10, so this order keeps it
                    // visible while recording.
                    onRecogStopSpeaking();
                    waveForm.setVolume(10);
                    waveForm.setVisibility(View.VISIBLE);
                }

                @Override
                public void didStopRecord() {
                    Log.i("腾讯语音", "didStopRecord");
                    onRecogStop();
                    waveForm.setVolume(2);
                    waveForm.setVisibility(View.GONE);
                }

                @Override
                public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception e) {
                    Log.i("腾讯语音", "recognizeResult：" + result);
                    // An exception or an empty result ends in onRecogError, which hides progress
                    // and the waveform.
                    if (e != null || TextUtils.isEmpty(result)) {
                        onRecogError(e != null ? e.getMessage() : "");
                        return;
                    }
                    TencentSpeechBean tencentSpeechBean = GsonUtils.GsonToBean(result, TencentSpeechBean.class);
                    // The result JSON is expected to contain Response.Result. A missing part ends
                    // recognition without a search.
                    if (tencentSpeechBean == null || tencentSpeechBean.getResponse() == null
                            || tencentSpeechBean.getResponse().getResult() == null) {
                        onRecogError("");
                        return;
                    }
                    // The trimmed text goes to onRecogFinished, which starts a search when it is
                    // non-empty.
                    onRecogFinished(tencentSpeechBean.getResponse().getResult().trim());
                }

            });
        }
    }

    private void startTencentASR() {
        try {

            // Exceptions from starting are printed and dropped, so a failed start leaves the
            // screen unchanged.
            recognizer.setDefaultParams(0, 0, 1, 1, null);
            recognizer.recognizeWithRecorder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestMicrophoneFail() {

    }


    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void requestStoragePermission() {
        // The stored flag lets the next gallery tap skip the explanation dialog.
        PreferenceUtils.put("permission_storage", "1");
        openImage();
    }

    public void requestStoragePermissionFail() {
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    public void requestCameraPermission() {
        // The stored flag lets the next camera tap skip the explanation dialog.
        PreferenceUtils.put("permission_camera", "1");
        openCamera();

    }

    public void requestCameraPermissionFail() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        QuestionDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void animIt() {
    }

}
