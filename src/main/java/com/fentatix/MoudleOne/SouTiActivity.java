/*
 * Question search screen that takes a typed keyword, one of two stored history entries or a spoken
 * query. Each source opens SearchActivity with a keyList and type 3. Speech goes through either a
 * Tencent one-sentence recognizer or the recognizer inherited from ActivityRecog; a recogSDK value
 * of 1 from RecognizeUseSDKUtils selects Tencent. Pressing the mic button asks for RECORD_AUDIO
 * and releasing it stops recognition. onResume refreshes the history and creates the Tencent
 * recognizer if it is missing, while onStop stops it and drops it so the next resume builds a new
 * one. Recognizer callbacks flow into the onRecog overrides, which show or hide progress and
 * launch the search.
 */
package com.fentatix.MoudleOne;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.RecognizeUseSdkBean;
import com.norvinex.tc5.bean.TencentSpeechBean;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.speek.ActivityRecog;
import com.norvinex.tc5.utils.GsonUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.RecognizeUseSDKUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener;
import com.wanjian.permission.OneKeyPerm;

import java.util.ArrayList;

public class SouTiActivity extends ActivityRecog {
    /**
     * Reused for every launch and cleared first, so each search carries at most one keyword.
     */
    private ArrayList<String> keyList = new ArrayList<String>();

    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.tv_jilu_one)
    TextView tv_jilu_one;
    @BindView(R.id.tv_jilu_two)
    TextView tv_jilu_two;
    @BindView(R.id.iv_yuyin)
    ImageView iv_yuyin;

    /**
     * Null after onStop until the next onResume recreates it; the touch handler checks this before
     * using it.
     */
    private QCloudOneSentenceRecognizer recognizer;//腾讯语音
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Initialises the Baidu OCR singleton with this activity as context when the screen is
        // created.
        OCR.getInstance(this).init(this);
        initRecog();//初始化语音识别SDK
        setRecordTouch();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The history is re-read each time the screen returns to the foreground, so the labels
        // show the stored values as they are now.
        initdata();
        initRecognizer();
    }

    private void initdata() {
        // Both labels are hidden first and shown again only when their entry is non-empty. The
        // second stays hidden when it equals the first, so a duplicate entry appears only once.
        tv_jilu_one.setVisibility(View.GONE);
        tv_jilu_two.setVisibility(View.GONE);
        if (!TextUtils.isEmpty((String) PreferenceUtils.get("JILU_SEARCH_HISTORY_ONE", ""))) {
            tv_jilu_one.setVisibility(View.VISIBLE);
            tv_jilu_one.setText((String) PreferenceUtils.get("JILU_SEARCH_HISTORY_ONE", ""));
        }
        if (!TextUtils.isEmpty((String) PreferenceUtils.get("JILU_SEARCH_HISTORY_TWO", ""))
                && !((String)PreferenceUtils.get("JILU_SEARCH_HISTORY_ONE", "")).equals((String)PreferenceUtils.get("JILU_SEARCH_HISTORY_TWO", ""))) {
            tv_jilu_two.setVisibility(View.VISIBLE);
            tv_jilu_two.setText((String) PreferenceUtils.get("JILU_SEARCH_HISTORY_TWO", ""));
        }
        // Setting the listener on each resume replaces the earlier one, so a search action is
        // never handled twice.
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key; the action is consumed even when the field is
                // empty, and in that case nothing opens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    CharSequence charSequence = etSearchKeyword.getText();

                    if (!TextUtils.isEmpty(charSequence)) {

                        keyList.clear();
                        keyList.add(charSequence.toString());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("keyList", keyList);
                        bundle.putInt("type", 3);
                        openActivity(SearchActivity.class, bundle);
                    }
                    return true;
                }
                return false;
            }

        });
    }

    @OnClick({R.id.tv_clear, R.id.tv_jilu_one, R.id.tv_jilu_two, R.id.ll_souti})
    public void onViewClicked(View view) {
        // The list is cleared before every branch, so the clear button leaves it empty too. That
        // branch writes "" to both keys and re-runs initdata to hide the labels.
        keyList.clear();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_clear:
                PreferenceUtils.put("JILU_SEARCH_HISTORY_ONE", "");
                PreferenceUtils.put("JILU_SEARCH_HISTORY_TWO", "");
                initdata();
                break;
            case R.id.tv_jilu_one:
                keyList.add((String) PreferenceUtils.get("JILU_SEARCH_HISTORY_ONE", ""));
                bundle.putStringArrayList("keyList", keyList);
                bundle.putInt("type", 3);
                openActivity(SearchActivity.class, bundle);
                break;
            case R.id.tv_jilu_two:
                keyList.add((String) PreferenceUtils.get("JILU_SEARCH_HISTORY_TWO", ""));
                bundle.putStringArrayList("keyList", keyList);
                bundle.putInt("type", 3);
                openActivity(SearchActivity.class, bundle);
                break;
            // This entry opens the search screen with an empty keyword list.
            case R.id.ll_souti:

                bundle.putStringArrayList("keyList", keyList);
                bundle.putInt("type", 3);
                openActivity(SearchActivity.class, bundle);
                break;
            default:
                break;
        }

    }

    @Override
    public int getContentView() {
        return R.layout.activity_sou_ti;
    }

    private void setRecordTouch() {
        iv_yuyin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes the whole gesture, so the image gets no separate click
                // event; actions other than press and release are ignored.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        applyPermissionOne();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Release stops whichever recognizer is in use: the Tencent one when it
                        // is the configured one, otherwise the base recognizer.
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
    }

    private void applyPermissionOne() {
        // The first granted press only stores "1" under permission_record_audio and does not start
        // recognition. Each later granted press starts Tencent recognition when recogSDK is 1 and
        // the base recognizer otherwise. A denial stops the base recognizer.
        OneKeyPerm.request(Manifest.permission.RECORD_AUDIO, "APP将使用“麦克风”," +
                "为了正常使用语音搜索、语音输入等服务，请允许" + getResources().getString(com.umeng.R.string.app_name)
                + "APP使用麦克风。你可以通过系统“设置”进行权限的管理。", new OneKeyPerm.OnPermResultListener() {
            @Override
            public void onPermResult(String perm, boolean isGran) {
                if (isGran) {
                    if ("1".equals((String) PreferenceUtils.get("permission_record_audio", "0"))) {
                        RecognizeUseSdkBean result = RecognizeUseSDKUtils.Companion.getRecognize();
                        if (result != null && result.getRecogSDK() == 1) {
                            startTencentASR();
                        } else {
                            startASR();
                        }
                    } else {
                        PreferenceUtils.put("permission_record_audio", "1");
                    }
                } else {
                    recogStop();
                }
            }
        });
    }


    private void initRecognizer() {
        // The app id and both keys come from NativeClass by index each time the screen resumes,
        // even when the recognizer already exists.
        String appId = NativeClass.get(this, 5);
        String secretId = NativeClass.get(this, 6);
        String secretkey = NativeClass.get(this, 7);
        // The recognizer and its callback are created only once between onStop calls, so there is
        // never more than one listener.
        if (recognizer == null) {
            recognizer = new QCloudOneSentenceRecognizer(this, appId, secretId, secretkey);
            recognizer.setCallback(new QCloudOneSentenceRecognizerListener() {
                //开始录音回调
                @Override
                public void didStartRecord() {
                    Log.i("腾讯语音", "didStartRecord");
                    // Recording start calls onRecogStopSpeaking, so the "正在识别..." progress appears
                    // as soon as the Tencent recorder begins.
                    onRecogStopSpeaking();
                }

                //结束录音回调
                @Override
                public void didStopRecord() {
                    Log.i("腾讯语音", "didStopRecord");
                     // Recording end is routed to onRecogStop, which does nothing here; progress
                     // stays until a result or an error arrives.
                     onRecogStop();
                }

                //语音识别结果回调
                @Override
                public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception exception) {
                    Log.i("腾讯语音", "recognizeResult：" + result);
                    // An exception or an empty result goes to onRecogError, which hides the
                    // progress without starting a search.
                    if (exception != null || TextUtils.isEmpty(result)) {
                        onRecogError(exception != null ? exception.getMessage() : "");
                        return;
                    }
                    TencentSpeechBean bean = GsonUtils.GsonToBean(result, TencentSpeechBean.class);
                    // A payload without a result string ends recognition without a search.
                    if (bean == null || bean.getResponse() == null || bean.getResponse().getResult() == null) {
                        onRecogError("");
                        return;
                    }
                    // The recognised sentence is trimmed before it is used as the only keyword, so
                    // surrounding whitespace never reaches the search.
                    onRecogFinished(bean.getResponse().getResult().trim());
                }
            });
        }
    }

    private void startTencentASR() {
        try {
            // An exception while starting is only printed, so the press produces no progress, no
            // message and no search.
            recognizer.setDefaultParams(0, 0, 1, 1, null);
            recognizer.recognizeWithRecorder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared by both recognizers; an empty result only hides the progress, and a non-empty one
     * replaces keyList and opens the search.
     */
    @Override
    public void onRecogFinished(String result) {
        hideProgress();
        if (!TextUtils.isEmpty(result)) {
            keyList.clear();
            keyList.add(result);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("keyList", keyList);
            bundle.putInt("type", 3);
            openActivity(SearchActivity.class, bundle);
        }
    }

    @Override
    public void onRecogStop() {
    }

    @Override
    public void onRecogAsrVolume(int i, int i1) {

    }

    /**
     * Called when the base recognizer is ready, prompting the user to start speaking.
     */
    @Override
    public void onRecogReady() {
        toast("请开始说话");
    }

    @Override
    public void onRecogSpeaking() {

    }

    @Override
    public void onRecogStopSpeaking() {
        showProgress("正在识别...");
    }

    @Override
    public void onRecogError(String error) {
        hideProgress();

    }

    /**
     * When a Tencent recognizer exists it is stopped and dropped so onResume builds a new one;
     * otherwise the base recognizer is stopped instead.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (recognizer == null) {
            recogStop();
        } else {
            recognizer.stopRecognizeWithRecorder();
            recognizer = null;
        }
    }

    @Override
    public void onDestroy() {
        // The base recognizer is released before the superclass tears the activity down.
        recogRelease();
        super.onDestroy();
    }


}
