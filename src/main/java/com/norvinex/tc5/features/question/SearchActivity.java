/*
 * Runs the question search screen: a query typed in the box, spoken, or read by OCR from a cropped
 * photo becomes a list of keywords that is posted to the search endpoint and shown page by page.
 * Every source ends up in prepareSearchData, which builds the signed request with prepareParam and
 * passes it to doRequest. Shared fields hold the state: keyList, keyword, page and searchSrcType.
 * Image searches first pass the OCRLimiter quota check, then the camera or crop screens, then a
 * cutting screen. The cut images are recognised one by one, and pathSize and searchSize count them
 * until the whole batch is done. Voice input uses either the inherited recogniser or a Tencent
 * one-sentence recogniser, chosen by RecognizeUseSDKUtils.
 */
package com.norvinex.tc5.features.question;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.speech.utils.LogUtil;
import com.google.gson.Gson;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.SearchQuestionAdapter;
import com.norvinex.tc5.adapter.recycle.OnLoadMoreListener;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.ImgRenewBean;
import com.norvinex.tc5.bean.RecognizeUseSdkBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.TencentSpeechBean;
import com.norvinex.tc5.bean.ques.QuestionSubject;
import com.norvinex.tc5.bean.resp.AdResp;
import com.norvinex.tc5.bean.resp.BaseListResp;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ImgRenewBeanWrapper;
import com.norvinex.tc5.engine.OCRLimiter;
import com.norvinex.tc5.engine.PurchesEngine;
import com.norvinex.tc5.features.AdHelper;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.speek.ActivityRecog;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.GsonUtils;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.RecognizeTencentUtils;
import com.norvinex.tc5.utils.RecognizeUseSDKUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.ImageChooseDialog;
import com.norvinex.tc5.widget.ImgRenewDialog;
import com.norvinex.tc5.widget.VoiceLineView;
import com.norvinex.tc5.widget.cropper.CropImage;
import com.norvinex.tc5.widget.cropper.CropImageView;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the load-more listener of SearchQuestionAdapter. The adapter calls loadMore when
 * the list needs another page, and that pushes page forward and reuses the current searchSrcType
 * and keyList.
 */
public class SearchActivity extends ActivityRecog implements OnLoadMoreListener {
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.btn_search_key)
    TextView btnSearchKey;
    @BindView(R.id.line_recycler)
    RecyclerView lineRecycler;
    @BindView(R.id.tv_all_answer)
    TextView tv_all_answer;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_contact_post)
    TextView tvContactPost;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.clear_all)
    ImageView clear;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_voice_record)
    LinearLayout llVoiceRecord;
    @BindView(R.id.ll_bottom_opreat)
    LinearLayout llBottomOpreat;
    @BindView(R.id.sdk_anim)
    VoiceLineView waveForm;
    @BindView(R.id.ib_search_img)
    ImageButton ibSearchImg;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     * CUT_IMAGE_EXTRA_RESULT (100) and CropImage's own code share that same switch, so they must
     * stay distinct from these two.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 101;
    private static final int REQUEST_CODE_CAMERA = 102;
    private SearchQuestionAdapter adapter;
    /**
     * Relative path of the search endpoint, joined to Constant.BASE_URL for every first page and
     * every further page.
     */
    final String searchUrl = "ask/SearchMultiplyAsk";
    private String keyword;
    private InputMethodManager imm;
    /**
     * Backing list shared with the adapter. doRequest clears or extends it in place, and the
     * adapter is only notified afterwards, so it must never be swapped for a new list.
     */
    private List<QuestionSubject> listResult = new ArrayList<>();
    /**
     * One-based page index. It resets to 1 for each new search and is bumped before each load-more
     * request. It is rolled back by one on a failed request while above 1.
     */
    private int page = 1;
    /**
     * Set in getSearchStr so that the first onResume runs the search handed over by the launching
     * intent exactly once.
     */
    private boolean isFromHomeFirstTime;
    /**
     * Source tag sent as "source". Typed searches set it to 3 (also the intent default), voice
     * results set 2, and OCR results set 1. loadMore reuses whatever the last search set.
     */
    private int searchSrcType;
    private static final int CUT_IMAGE_EXTRA_RESULT = 100;
    /**
     * Lets onNewIntent skip clearing the search box the first time it runs after onCreate. Every
     * later call clears the box.
     */
    private boolean isFromHomeFirstTime2 = true;
    private OkHttpManager manager;
    private List<AdResp> mAdList;
    private AdHelper mAdHelper;
    ImageChooseDialog imgChooseDialog;
    /**
     * Quota checker for image recognition. check gates the OCR flow, and updateRecord is called
     * after each image yields text.
     */
    private OCRLimiter limitor;
    /**
     * Tencent voice recogniser, built in onResume by initRecognizer and set back to null in
     * onStop. A null value makes the touch handler and onStop fall back to the inherited
     * recogStop.
     */
    private QCloudOneSentenceRecognizer recognizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromHomeFirstTime2 = true;
        // The Baidu OCR client is set up here so that recGeneral can call recognizeGeneral later
        // without further setup.
        OCR.getInstance(this).init(this);
        // Must run before init, because init copies the single intent keyword into the search box.
        getSearchStr();
        init();
        initRecog();
        pm = getPackageManager();
        mAdHelper = new AdHelper(this);
        // The ad list loads asynchronously. doRequest only inserts an ad into a first page that
        // arrives after this callback has filled mAdList.
        mAdHelper.requestAd("4", new AdHelper.CallBack() {
            @Override
            public void adList(List<AdResp> list) {
                mAdList = list;
            }
        });

        contactTeacher();
    }

    /**
     * Builds the footer sentence from five pieces. Only the "联系老师" and "上传试题" pieces are
     * clickable, and both are drawn in the main colour without underline.
     */
    private void contactTeacher() {
        SpannableString mSpan0 = new SpannableString("如搜索结果不匹配，");
        SpannableString mSpan1 = new SpannableString("联系老师 ");
        SpannableString mSpan2 = new SpannableString("或 ");
        SpannableString mSpan3 = new SpannableString("上传试题 ");
        SpannableString mSpan4 = new SpannableString("获取答案。");

        mSpan1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                getContactTeacher();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main));
                ds.setUnderlineText(false);
            }
        }, 0, mSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpan3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                getPostPaperAddress();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main));
                ds.setUnderlineText(false);
            }
        }, 0, mSpan3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContactPost.append(mSpan0);
        tvContactPost.append(mSpan1);
        tvContactPost.append(mSpan2);
        tvContactPost.append(mSpan3);
        tvContactPost.append(mSpan4);
        // LinkMovementMethod is what sends taps to the ClickableSpans. Without it the spans render
        // but never fire.
        tvContactPost.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight hides the flash that a TextView otherwise draws over a
        // tapped span.
        tvContactPost.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Posts the device token with its signature. The returned data string is opened as a URL in
     * WebPictureActivity, and on error only the message is toasted.
     */
    private void getContactTeacher() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("iden", getDeviceToken());
        map.put("token", getParamSign(getDeviceToken()));
        okManager.doPost(Constant.BASE_URL + "Contact/LoadContactLink", map, new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<String> data) {
                hideProgress();
                startActivity(new Intent(mContext, WebPictureActivity.class).putExtra("title", "联系老师").putExtra("url", data.data));
            }
        });
    }

    private void getPostPaperAddress() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        StorageUser u = BaseApplication.getAppContext().getUser_2();
        // A missing user still produces a request: userid and token fall back to "0" and username
        // to "". The same fallbacks are used elsewhere in the screen.
        String id = u == null ? "0" : u.getUserid() + "";
        String name = u == null ? "" : u.getUsername() + "";
        String token = u == null ? "0" : "" + u.getToken();
        map.put("userid", id + "");
        map.put("username", name);
        map.put("token", token);
        okManager.doPost(Constant.BASE_URL + "user/GetH5UploadShiTiAddress", map, new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<String> data) {
                hideProgress();
                startActivity(new Intent(mContext, WebPictureActivity.class).putExtra("title", "上传试题").putExtra("url", data.data));
            }
        });
    }

    /**
     * Reads the keywords handed over by the launching screen. A missing list becomes an empty one,
     * so later code can call clear and add on keyList without null checks.
     */
    private void getSearchStr() {
        keyList = getIntent().getStringArrayListExtra("keyList");

        // Without a "type" extra the source tag defaults to 3, the same value used for typed
        // searches.
        searchSrcType = getIntent().getIntExtra("type", 3);
        if (keyList == null) {
            keyList = new ArrayList<>();
        } else {
            // Only a single handed-over keyword is shown as text. With two or more, keyword stays
            // null, the box stays empty and the search still sends every entry.
            if (keyList.size() == 1) {
                keyword = keyList.get(0);
            }
        }
        page = 1;
        isFromHomeFirstTime = true;
    }

    /**
     * Wires the search box, the keyboard-search action and the press-to-talk button. It also fills
     * the box with the initial keyword and puts the cursor at its end, or at character 30 for
     * longer text.
     */
    private void init() {
        manager = OkHttpManager.getInstance();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        limitor = new OCRLimiter(this);

        etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextUtils.isEmpty(etSearchKeyword.getText());
            }
        });
        // Keyboard submit behaves like the search button. A non-empty box replaces keyList with
        // that single keyword, resets to page 1 and sets source 3 before searching.
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is accepted as well as IME_ACTION_SEARCH, so an enter key
                // that reports no specific action also submits.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    CharSequence search = etSearchKeyword.getText();
                    if (!TextUtils.isEmpty(search)) {
                        keyword = search.toString();

                        keyList.clear();
                        keyList.add(keyword);

                        page = 1;
                        searchSrcType = 3;
                        prepareSearchData(page, searchSrcType);
                    }
                    // The action is consumed even when the box is empty, so nothing else handles
                    // it and no search is sent.
                    return true;
                }
                return false;
            }
        });
        // 按下录音时先弹出麦克风权限说明
        llVoiceRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is always consumed so that UP and CANCEL reach this listener.
                // Releasing the button stops whichever recognizer is active: the Tencent
                // recognizer if it is the configured one, otherwise the default one.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The stored "1" flag means the explanation dialog has already been passed
                        // once. From then on a press goes straight to the permission check, and
                        // until then the dialog's "继续" button leads to the same check.
                        if ("1".equals(PreferenceUtils.get("permission_record_audio", "0"))) {
                            SearchActivityPermissionsDispatcher.requestMicrophoneWithPermissionCheck(SearchActivity.this);
                        } else {
                            ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“麦克风”", "为了正常使用语音搜索、语音输入等服务，请允许"
                                    + getResources().getString(R.string.app_name) + "APP使用麦克风。你可以通过系统“设置”进行权限的管理。", "继续", "关闭", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SearchActivityPermissionsDispatcher.requestMicrophoneWithPermissionCheck(SearchActivity.this);
                                }
                            }, null);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        RecognizeUseSdkBean recognize = RecognizeUseSDKUtils.Companion.getRecognize();
                        // The Tencent path is used only when the recogniser exists and the
                        // configured SDK value is 1. Any null, or any other value, stops the
                        // inherited recogniser instead.
                        if (recognizer == null || recognize == null || recognize.getRecogSDK() != 1) {
                            recogStop();
                        } else {
                            recognizer.stopRecognizeWithRecorder();
                        }
                        break;
                }

                return true;
            }
        });
        if (!TextUtils.isEmpty(keyword)) {
            etSearchKeyword.setText(keyword);
            // Example: a 45-character keyword gets its cursor at 30, and a 12-character one gets
            // it at 12.
            if (keyword.length() <= 30) {
                etSearchKeyword.setSelection(keyword.length());
            } else {
                etSearchKeyword.setSelection(30);
            }
        }
    }

    /**
     * The first resume after onCreate sends the intent's search. initRecognizer then rebuilds the
     * Tencent recogniser that onStop set to null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFromHomeFirstTime) {
            isFromHomeFirstTime = false;
            prepareSearchData(page, searchSrcType);
        }
        initRecognizer();
    }

    /**
     * Reused instances clear the old query on every new intent except the first. The soft keyboard
     * is then toggled if the input method manager is active.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isFromHomeFirstTime2) {
            etSearchKeyword.setText("");
        } else {
            isFromHomeFirstTime2 = false;
        }

        if (imm.isActive())
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Builds the vertical list and its adapter over listResult. It runs only when the first
     * non-empty result arrives, and later searches just notify this same adapter.
     */
    private void configAdapter(String kw) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lineRecycler.setLayoutManager(layoutManager);
        lineRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new SearchQuestionAdapter(this, listResult);
        adapter.setKeyword(kw);
        adapter.setStateDefault();
        lineRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // A row with an empty id is treated as an ad: it goes to AdHelper.clickAd, and tongji is
        // not called. The ad row built in doRequest never has its id set here.
        adapter.setOnItemClickListener((View view, int position, long id) -> {
            if (position != -1) {
                QuestionSubject question = listResult.get(position);
                if (TextUtils.isEmpty(listResult.get(position).id)) {
                    mAdHelper.clickAd(listResult.get(position).adResp);
                    return;
                } else {
                    String qid = question.id;
                    Intent intent = new Intent(SearchActivity.this, QuestionDetailActivity.class);
                    intent.putExtra("qid", qid);
                    intent.putExtra("keyword", keyword);
                    if (user != null) {
                        intent.putExtra("user", user);
                    }
                    if (!TextUtils.isEmpty(question.title)) {
                        intent.putExtra("content", question.title);
                    } else if (!TextUtils.isEmpty(question.content)) {
                        intent.putExtra("content", question.content);
                    }
                    startActivity(intent);
                }
            }
            // Reached for question rows and for position -1. Ad clicks return before this line.
            tongji("1");

        });
    }

    /**
     * Logs each keyword and then sends a first-page request. Load-more requests skip this and call
     * prepareParam and doRequest directly.
     */
    private void prepareSearchData(int page, int searchSrcType) {
        for (int i = 0; i < keyList.size(); i++) {
            LogManager.e("第" + (i + 1) + "个 keyWord: " + keyList.get(i));
        }
        Map<String, String> param = prepareParam(page, searchSrcType);
        doRequest(param, false);
    }

    /**
     * Posts the search with a progress indicator. isLoadmore decides whether results are appended
     * or replace listResult, and whether an empty or failed reply marks the adapter or shows the
     * no-data view.
     */
    private void doRequest(Map<String, String> param, final boolean isLoadmore) {
        showProgress();
        manager.doPost(Constant.BASE_URL + searchUrl, param, new OkHttpManager.ResultCallback<BaseListResp<QuestionSubject>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // loadMore has already bumped page, so a failure steps it back. Example: page 2
                // fails, page returns to 1, and the next loadMore asks for 2 again.
                if (SearchActivity.this.page > 1)
                    SearchActivity.this.page--;
                // Before any results exist there is no adapter to mark, so the no-data view is
                // shown instead of a load-failed footer.
                if (adapter == null) {
                    showNodataState();
                } else {
                    if (isLoadmore) {
                        adapter.setLoadFailed();
                    }
                }
            }

            @Override
            public void onSuccess(BaseListResp<QuestionSubject> data) {
                hideProgress();
                List<QuestionSubject> list = data.list;
                // Any non-empty page hides the no-data view first, whether it is a first page or
                // an appended one.
                if (list != null && list.size() > 0) {
                    restoreState();
                    if (isLoadmore) {
                        // The old size is the insert position. Example: 20 rows plus 10 new ones
                        // notify the range from 20 with count 10.
                        int size = listResult.size();
                        listResult.addAll(list);
                        if (adapter == null) {
                            configAdapter(SearchActivity.this.keyword);
                        } else {
                            adapter.setStateDefault();
                            adapter.setKeyword(SearchActivity.this.keyword);
                            adapter.notifyItemRangeInserted(size, list.size());
                        }
                    } else {
                        // An ad row is inserted only when the page has more than three results.
                        // Example: 10 results become 11, with the ad at index 3 carrying the ad's
                        // name, subtitle and response object.
                        if (null != mAdList && mAdList.size() > 0) {
                            if (list.size() > 3) {
                                QuestionSubject q = new QuestionSubject();
                                q.title = mAdList.get(0).getName();
                                q.content = mAdList.get(0).getAdSubtitle();
                                q.adResp = mAdList.get(0);
                                list.add(3, q);
                            }
                        }
                        listResult.clear();
                        listResult.addAll(list);
                        // Marks one row with isAddBanner. Lists longer than 5 mark index 4;
                        // shorter ones mark the last row. Example: 4 results plus the ad make 5,
                        // which is not above 5, so index 4 (the last) is marked. With 2 results
                        // and no ad, index 1 is marked.
                        if (listResult != null && listResult.size() > 0) {
                            if (listResult.size() > 5) {
                                listResult.get(4).isAddBanner = true;
                            } else {
                                listResult.get(listResult.size() - 1).isAddBanner = true;
                            }
                        }


                        if (adapter == null) {
                            configAdapter(SearchActivity.this.keyword);
                        } else {
                            adapter.setStateDefault();
                            adapter.setKeyword(SearchActivity.this.keyword);
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // An empty page during load-more means nothing is left, so the adapter is set
                    // to its data-drained state. With no adapter yet, the no-data view is shown.
                    if (isLoadmore) {
                        if (adapter == null) {
                            showNodataState();
                        } else {
                            adapter.setStateDefault();
                            adapter.setDataDrain();
                        }
                    } else {
                        // An empty first page clears the old results so they are not left on
                        // screen under the no-data message.
                        listResult.clear();
                        if (adapter == null) {
                            showNodataState();
                        } else {
                            adapter.setStateDefault();
                            adapter.notifyDataSetChanged();
                            showNodataState();
                        }
                    }

                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }

        });
    }

    /**
     * Builds the signed search form. Each keyword becomes a {"keyword": ...} object in a JSON
     * array under "keywords", and the signature is derived from name, id and device token.
     */
    private Map<String, String> prepareParam(int page, int searchSrcType) {
        String src = String.valueOf(searchSrcType);
        String pageStr = String.valueOf(page);
        String name = user == null ? "" : user.getUsername();
        String id = user == null ? "0" : String.valueOf(user.getUserid());
        String token = getDeviceToken();

        Map<String, String> param = new HashMap<>();
        // Raw List and Map types are used only so Gson can serialise them. Example: ["a","b"]
        // becomes [{"keyword":"a"},{"keyword":"b"}].
        List keyListt=new ArrayList();
        for (int i = 0; i < keyList.size(); i++) {
            Map m = new HashMap();
            m.put("keyword", keyList.get(i));
            keyListt.add(m);
            // Keeps two history slots in preferences. Both empty: ONE gets the keyword. ONE set
            // and TWO empty: TWO gets it. Both set: ONE is overwritten. Keywords are trimmed, and
            // the slots are written on every call, load-more pages included.
            if (!TextUtils.isEmpty((String) PreferenceUtils.get("JILU_SEARCH_HISTORY_ONE", ""))) {
                if (!TextUtils.isEmpty((String) PreferenceUtils.get("JILU_SEARCH_HISTORY_TWO", ""))) {
                    PreferenceUtils.put("JILU_SEARCH_HISTORY_ONE", keyList.get(i).trim());
                } else {
                    PreferenceUtils.put("JILU_SEARCH_HISTORY_TWO", keyList.get(i).trim());
                }
            } else {
                PreferenceUtils.put("JILU_SEARCH_HISTORY_ONE", keyList.get(i).trim());
            }
        }

        String listString = new Gson().toJson(keyListt);

        param.put("keywords",listString);
        param.put("source", src);
        param.put("page", pageStr);
        param.put("username", name);
        param.put("userid", id);
        param.put("iden", token);
        param.put("type", getDeviceModel());
        param.put("channelId", "1");
        // Without a user, name "" and id "0" go into the signature, the same values sent in the
        // form.
        String sign = getParamSign(name, id, token);
        param.put("token", sign);
        return param;
    }

    /**
     * Shows the empty-result view and hides the "all answers" label. When keyword is set, it is
     * named in the message in the main colour.
     */
    private void showNodataState() {
        rlNodata.setVisibility(View.VISIBLE);
        tv_all_answer.setVisibility(View.GONE);

        // The coloured range runs from index 10 to length minus 6, skipping the 10-character
        // prefix up to and including the opening quote and the 6-character tail. Example: keyword
        // "abc" gives length 19, so the span covers 10 to 13, which is exactly "abc".
        SpannableString spannableString = new SpannableString("很抱歉！没有找到与\"" + keyword + "\"相关的题目");
        if (TextUtils.isEmpty(keyword))
            spannableString = new SpannableString("很抱歉！没有找到相关的题目");
        else
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main)),
                    10, spannableString.length() - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvNodata.setText(spannableString);
    }

    /**
     * Undoes showNodataState once a non-empty page arrives.
     */
    private void restoreState() {
        rlNodata.setVisibility(View.GONE);
        tv_all_answer.setVisibility(View.VISIBLE);
    }

    /**
     * Dialogs are dismissed on pause so they do not remain attached to a window that is going
     * away.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (imgChooseDialog != null && imgChooseDialog.isShowing()) {
            imgChooseDialog.dismiss();
        }
        if (renewDialog != null && renewDialog.isShowing()) {
            renewDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Stops whichever recogniser is active and drops the Tencent one so onResume builds a fresh
     * one. The dialog references are cleared too, so onPause has nothing to dismiss after a
     * restart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (recognizer == null) {
            recogStop();
        } else {
            recognizer.stopRecognizeWithRecorder();
            recognizer = null;
        }
        imgChooseDialog = null;
        renewDialog = null;
    }

    /**
     * isDestroyed is set first so that late OCR token and dialog callbacks in startOcr and
     * popImgChooseDialog return early.
     */
    @Override
    protected void onDestroy() {
        isDestroyed = true;
        recogRelease();
        super.onDestroy();
    }




    /**
     * Butter Knife click handler for the toolbar and search-bar buttons. The image-search and
     * refresh buttons both start the quota-checked OCR flow.
     */
    @OnClick({R.id.btn_search_key, R.id.clear_all, R.id.ib_search_img, R.id.iv_refresh, R.id.iv_prictice, R.id.iv_home_back,
            R.id.iv_back, R.id.iv_personal})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_home_back:
                finish();
                break;
            case R.id.btn_search_key:
                // Same rules as the keyboard submit: the typed text replaces keyList, and page
                // resets to 1. An empty box only shows a toast.
                searchSrcType = 3;
                CharSequence search = etSearchKeyword.getText();
                if (!TextUtils.isEmpty(search)) {
                    keyword = search.toString();
                    page = 1;
                    keyList.clear();
                    keyList.add(keyword);
                    prepareSearchData(page, searchSrcType);
                } else {
                    toast("请输入关键字！");
                }
                break;
            // Clears only the visible text and keyword. keyList and the shown results stay as they
            // are.
            case R.id.clear_all:
                keyword = "";
                etSearchKeyword.setText("");
                break;
            case R.id.ib_search_img:
            case R.id.iv_refresh: {
                startOcrWithCheck();
            }
            break;
            case R.id.iv_personal:
                // A logged-in user opens the profile screen with the user attached; otherwise the
                // login screen opens.
                if (user != null) {
                    Intent intent = new Intent(this, PersonalInfoActivity.class);
                    intent.putExtra("user", user);
                    startActivity(intent);
                } else {
                    Intent intent3 = new Intent(mContext, LoginWeixinActivity.class);
                    startActivity(intent3);
                }
                break;
            // Empties the box, forces focus on it and toggles the soft keyboard.
            case R.id.iv_prictice:
                {
                    etSearchKeyword.setText("");
                    etSearchKeyword.setFocusable(true);
                    etSearchKeyword.setFocusableInTouchMode(true);
                    etSearchKeyword.requestFocus();
                    etSearchKeyword.requestFocusFromTouch();
                    if (imm.isActive())
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
    }


    /**
     * Signs the user's name, id and device token, then asks OCRLimiter whether a recognition is
     * allowed. Devices without a camera feature get a notice and no check. An allowed check leads
     * to startOcr, and a refusal leads to a purchase or renewal prompt chosen by code.
     */
    private void startOcrWithCheck() {
        StorageUser user = application.getUser_2();
        String name = user == null ? "" : user.getUsername();
        String id = user == null ? "0" : String.valueOf(application.getUserId_2());
        String token = getDeviceToken();
        String sign = getParamSign(name, id, token);
        // The camera feature is required even though the chooser also offers the gallery, so
        // camera-less devices cannot reach image search from here.
        if (pm != null && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            limitor.check(name, id, token, sign, new OCRLimiter.OnCheckListner() {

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
                public void unavilable(String msg, String code) {
                    hideProgress();
                    // Code "206" offers membership. Code "205" offers to renew the recognition
                    // allowance. Any other code only toasts the message.
                    if ("206".equals(code)) {
                        // Counter under key "1001": its first three "206" replies raise it from 0
                        // to 3. From the fourth reply on it stays at 3 and tongji("2") is sent
                        // each time.
                        if (CacheUtils.getInt(mContext, "1001") > 2) {
                            tongji("2");
                        } else {
                            CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                        }
                        // 弹框
                        final BaseDialog.Builder builder = new BaseDialog.Builder(SearchActivity.this, R.style.ShareDialogStyle);
                        builder.setTitle("温馨提示")
                                .setMessage("哎呀！你的图片识别使用次数用完啦！来个会员体验下？")
                                .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(SearchActivity.this, KaiTongVipActivity.class);
                                        intent.putExtra("isQuestion", false);
                                        intent.putExtra("rechargeType", 1);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("不了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    } else if ("205".equals(code)) {
                        // 弹框
                        new BaseDialog.Builder(SearchActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("很抱歉！图片识别功能目前设定了使用次数限制，你的额度已经使用完毕, 是否续费使用？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Prices are fetched once and cached in renewPrices, so
                                        // later confirmations show the dialog without another
                                        // request.
                                        if (renewPrices == null) {
                                            requestPriceList();
                                        } else {
                                            popRenewDialog();
                                        }
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    } else {
                        toast(msg);
                    }
                }
            });
        } else {
            popNocameraDialog();
        }
    }

    /**
     * Fetches the renewal price list with the short signed form. A null or empty list leaves the
     * dialog unshown, and errors are toasted.
     */
    private void requestPriceList() {
        showProgress();
        manager.doPost(Constant.BASE_URL + "ask/BuyPhotoNumber.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ImgRenewBeanWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<ImgRenewBeanWrapper> data) {
                hideProgress();
                // Reads data.data.PhotoNumber directly, so the reply is expected to carry a
                // wrapper object.
                List<ImgRenewBean> list = data.data.PhotoNumber;
                if (list != null && list.size() > 0) {
                    renewPrices = new ArrayList<>(list);
                    popRenewDialog();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }

        });
    }

    /**
     * Short signed form for purchase calls. A logged-in user's own token is sent as the signature;
     * anonymous users send a signature of the device token.
     */
    private Map<String, String> prepareParam() {
        Map<String, String> map = new HashMap<>();
        String id = user == null ? "0" : String.valueOf(user.getUserid());
        String token = getDeviceToken();
        // Unlike the search form, the signature here is not built from name and id.
        String sign = user == null ? getParamSign(token) : user.getToken();
        map.put("userid", id);
        map.put("iden", token);
        map.put("type", getDeviceModel());
        map.put("token", sign);
        return map;
    }


    /**
     * Renewal state: the dialog is kept so onPause can dismiss it, the prices are fetched once,
     * and the payment engine is made on first use.
     */
    private ImgRenewDialog renewDialog;
    private List<ImgRenewBean> renewPrices;
    private PurchesEngine purchesEngine;

    /**
     * Each tap on a price needs a logged-in user; otherwise it jumps to login. The engine gets the
     * item's id and price as extras before the prepay order request.
     */
    private void popRenewDialog() {
        renewDialog = new ImgRenewDialog(this, renewPrices);
        renewDialog.setOnClickiListener(new ImgRenewDialog.OnClickiListener() {
            @Override
            public void onImgRenewClick(String name, int id, int price, int type) {
                if (user == null) {
                    JumpUtils.jumpToLogin(SearchActivity.this);
                } else {
                    // One PurchesEngine is reused for every renewal tap while the activity lives.
                    if (purchesEngine == null)
                        purchesEngine = new PurchesEngine(SearchActivity.this, 0);
                    purchesEngine.setImgRenewExtra(id, price);
                    purchesEngine.doGetPrepayOrderId(null, type, name, user, id, price);
                }
            }

            @Override
            public void onCustomerClick() {
                KeFuUntils.doGet(mContext);
            }

            @Override
            public void onLogin(boolean isNav) {
                if (isNav) {
                    startActivity(new Intent(SearchActivity.this, PersonalInfoActivity.class));
                } else {
                    JumpUtils.jumpToLogin(SearchActivity.this);
                }
            }
        });
        renewDialog.show();
    }

    /**
     * Informational dialog with a single button that only closes it.
     */
    private void popNocameraDialog() {
        final BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.setTitle("温馨提示")
                .setMessage("很抱歉！没有检测到相机的存在，你无法使用图片识别功能")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * Fetches the OCR access token before showing the image chooser. The chooser opens only if the
     * activity still exists and some app can handle image capture.
     */
    private void startOcr() {
        BaseApplication.getAppContext().initAccessToken(new BaseApplication.AccessTokenCallback() {

            @Override
            public void onSuccess() {
                // Token callbacks can come back after the screen is gone, and opening a dialog
                // then would need a dead window.
                if (SearchActivity.this.isDestroyed)
                    return;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With pm unset the capture check is skipped and the chooser opens anyway.
                if (pm != null) {
                    if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                        SearchActivity.this.toast("拍照识别暂时不可用！", R.drawable.toast_error);
                        return;
                    }
                }
                popImgChooseDialog();
            }
        });
    }

    /**
     * Package manager set in onCreate and used for the camera-feature and capture-intent checks.
     * popImgChooseDialog fills it again if it is null.
     */
    private PackageManager pm;

    /**
     * Shows the camera/gallery chooser. Each option either goes straight to its permission check,
     * when its "permission_*" flag is "1", or first shows an explanation dialog whose "继续" runs
     * that check.
     */
    private void popImgChooseDialog() {
        if (isDestroyed)
            return;
        if (pm == null)
            pm = mContext.getPackageManager();
        if (pm == null)
            return;

        // When this activity is hosted inside a parent, the dialog is attached to the parent.
        // mContext is replaced for the rest of the activity's life.
        if (mContext.getParent() != null)
            mContext = mContext.getParent();
        imgChooseDialog = new ImageChooseDialog(mContext, R.style.ShareDialogStyle);
        imgChooseDialog.setOnClickiListener(new ImageChooseDialog.OnClickiListener() {
            @Override
            public void onCameraClick() {
                // Same two-step pattern as the microphone: the explanation dialog appears until
                // the camera flag is stored after a granted request.
                if ("1".equals(PreferenceUtils.get("permission_camera", "0"))) {
                    SearchActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(SearchActivity.this);
                } else {
                    // 先弹框询问
                    ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“摄像头”", "为了正常使用拍照搜索、扫码等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用摄像头。你可以通过系统“设置”进行权限的管理。", "继续", "关闭",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SearchActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(SearchActivity.this);
                                }
                            }, null);
                }
            }

            @Override
            public void onGallaryClick() {
                // The gallery option goes through the storage permission and ends in openImage.
                if ("1".equals(PreferenceUtils.get("permission_storage", "0"))) {
                    SearchActivityPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(SearchActivity.this);
                } else {
                    ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“存储权限”", "为了正常使用图像搜索、下载等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用存储权限。你可以通过系统“设置”进行权限的管理。", "继续", "关闭",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SearchActivityPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(SearchActivity.this);
                                }
                            }, null);
                }

            }
        });
        if (imgChooseDialog != null)
            imgChooseDialog.show();
    }

    /**
     * Starts the crop library without a source image, so it gets the image itself. Its output goes
     * to coco_xx.png, and the result returns through CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void openImage() {
        String path = FileUtils.createPathBasedOnApp(this, "/ocrimg") + "/coco_xx.png";
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setOutputUri(uri)
                .setGuidelinesThickness(1f)
                .start(this);
    }

    /**
     * The photo is written to coco.png in the app's ocrimg folder, which onActivityResult reads
     * back under the same path.
     */
    private void openCamera() {
        // 调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            toast("拍照识别暂时不可用！", R.drawable.toast_error);
            return;
        }

        // A fixed file name means each capture overwrites the last one.
        String path = FileUtils.createPathBasedOnApp(this, "/ocrimg") + "/coco.png";
        File file = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), BaseApplication.getFileProviderName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Chains the image steps: camera photo to crop, crop to the cutting screen, and the cut pieces
     * to OCR. Cancelled or failed results stop the chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking RESULT_OK first also keeps the later cases from reading a data intent that a
        // cancelled activity may not have returned.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Crops the captured coco.png into coco_xx.png, the same output file used by
            // openImage. A missing photo file ends the flow silently.
            case REQUEST_CODE_CAMERA: {
                String path = FileUtils.createPathBasedOnApp(this, "/ocrimg") + "/coco.png";
                File file = new File(path);
                if (file.exists()) {
                    String savePath = FileUtils.createPathBasedOnApp(this, "/ocrimg") + "/coco_xx.png";
                    File newFile = new File(savePath);
                    Uri imgUri = Uri.fromFile(file);
                    Uri saveUri = Uri.fromFile(newFile);
                    CropImage.activity(imgUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setOutputUri(saveUri)
                            .setGuidelinesThickness(1f)
                            .start(this);
                }
                break;
            }
            // A picked gallery image goes straight to recognition by its resolved file path, with
            // no crop or cut.
            case REQUEST_CODE_PICK_IMAGE: {
                String filePath = getRealPathFromURI(data.getData());
                recGeneral(filePath);
                break;
            }
            // The crop result intent itself is redirected to CutImageActivity, so the cutter
            // receives the crop extras unchanged.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (result != null) {
                    Uri uri = result.getUri();
                    if (uri != null) {
                        if (!TextUtils.isEmpty(uri.getPath())) {
                            data.setClass(this, CutImageActivity.class);
                            startActivityForResult(data, CUT_IMAGE_EXTRA_RESULT);
                        } else {
                            toast("抱歉！没有获取到图片，再来一次试试");
                        }
                    }
                }
                break;
            // The cut screen returns a list of image paths. pathSize is set to its length and
            // keyList is emptied before any recognition starts, because each callback adds to
            // keyList and counts toward pathSize.
            case CUT_IMAGE_EXTRA_RESULT:
                LogUtil.e("切割图片地址==》》", "" + data.getStringArrayListExtra("CUT_IMAGE_EXTRA_RESULT_PATHS"));
                ArrayList<String> imgPaths = data.getStringArrayListExtra("CUT_IMAGE_EXTRA_RESULT_PATHS");
                // Example: three pieces set pathSize to 3, and the search runs once the third
                // callback, success or error, brings searchSize to 3.
                pathSize = imgPaths.size();
                keyList.clear();
                for (int i = 0; i < imgPaths.size(); i++) {
                    recGeneral(imgPaths.get(i));
                }
        }
    }

    /**
     * Keywords for the next search request: one typed or spoken text, the handed-over list, or one
     * recognised text per image in a batch.
     */
    private List<String> keyList = new ArrayList<>();

    /**
     * Number of images in the current OCR batch, compared with searchSize to tell when every
     * callback has come back.
     */
    private int pathSize = 0;

    /**
     * Callbacks received in the current batch. It resets to 0 when it reaches pathSize, which
     * readies it for the next batch.
     */
    private int searchSize = 0;

    /**
     * 通用文字识别
     */
    private void recGeneral(String filePath) {
        // The configured SDK value picks the engine: 1 sends the file through
        // RecognizeTencentUtils.imgCOS; anything else, or no configuration, uses the Baidu general
        // OCR below.
        RecognizeUseSdkBean recognize = RecognizeUseSDKUtils.Companion.getRecognize();
        if (recognize != null && recognize.getRecogSDK() == 1) {
            showProgress();
            RecognizeTencentUtils.imgCOS(SearchActivity.this, new File(filePath), str -> {
                // Every callback is counted, including ones with empty text, so the batch still
                // completes when an image yields nothing.
                searchSize++;
                if (!TextUtils.isEmpty(str)) {
                    if (limitor != null) {
                        String name = user == null ? "" : user.getUsername();
                        String id = user == null ? "0" : String.valueOf(user.getUserid());
                        String token = getDeviceToken();
                        // Logged-in users sign with their stored token; otherwise a signature of
                        // name "", id "0" and the device token is used.
                        String sign = user == null ? getParamSign(name, id, token) : user.getToken();
                        limitor.updateRecord(name, id, token, sign);
                    }

                    keyList.add(str);
                }

                // On the Tencent path the progress indicator is hidden here. On the Baidu path,
                // preSearch hides it, so a batch that finds no text there leaves the indicator to
                // a later call.
                if (searchSize == pathSize) {
                    hideProgress();
                    searchSize = 0;
                    if (keyList.isEmpty()) {
                        toast("木有识别出来");
                    } else {
                        preSearch();
                    }
                }
                return null;
            });
            return;
        }
        // 设置识别参数
        GeneralParams param = new GeneralParams();
        // Direction detection lets the service read rotated photos. The file is uploaded as it is.
        param.setDetectDirection(true);
        param.setImageFile(new File(filePath));
        // 调用通用文字识别服务
        OCR.getInstance(this).recognizeGeneral(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // 调用成功，返回GeneralResult对象
                searchSize++;
                // Joins every recognised line with newlines and trims the result. Example: lines
                // "1+1=" and "?" give "1+1=\n?".
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    Word word = (Word) wordSimple;
                    sb.append(word.getWords()).append("\n");
                }
                String recStr = sb.toString();
                if (!TextUtils.isEmpty(recStr)) {
                    if (limitor != null) {
                        String name = user == null ? "" : user.getUsername();
                        String id = user == null ? "0" : String.valueOf(user.getUserid());
                        String token = getDeviceToken();
                        String sign = user == null ? getParamSign(name, id, token) : user.getToken();
                        limitor.updateRecord(name, id, token, sign);
                    }

                    // Only non-empty texts are stored, so one image contributes at most one
                    // keyword.
                    recStr = recStr.trim();
                    keyList.add(recStr);
                } else {
                    toast("木有识别出来~");
                }
                // The search goes out after the last image of the batch, with the texts found.
                if (searchSize == pathSize) {
                    searchSize = 0;
                    if (!keyList.isEmpty()) preSearch();
                }
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OcrError对象
                searchSize++;
                // A failed image still counts toward pathSize, so one bad image among several does
                // not stall the batch. The search then goes out with whatever texts the other
                // images produced, if they produced any.
                if (searchSize == pathSize) {
                    searchSize = 0;
                    if (keyList.isEmpty()) {
                        toast("木有识别出来");
                    } else {
                        preSearch();
                    }
                }
            }
        });
    }

    /**
     * Turns the recognised texts into a search with source 1. The box shows the text only when
     * exactly one image produced any; with several, it is cleared, while keyList still carries
     * every text.
     */
    private void preSearch() {
        hideProgress();
        // An empty keyList still leads to a search with no keywords; the two OCR callers simply
        // never call this then.
        if (keyList.size() > 1) {
            keyword = "";
        } else if (keyList.isEmpty()) {
            keyword = "";
        } else {
            keyword = keyList.get(0);
        }
        page = 1;
        etSearchKeyword.setText(keyword);
        if (keyword.length() > 30)
            etSearchKeyword.setSelection(30);
        else
            etSearchKeyword.setSelection(keyword.length());
        // Setting searchSrcType as well keeps later loadMore pages tagged as image search.
        searchSrcType = 1;
        prepareSearchData(page, 1);

        if (imm.isActive())
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Clears and hides the results before leaving so they do not show during the exit transition.
     */
    @Override
    public void onBackPressed() {
        etSearchKeyword.setText("");
        lineRecycler.setVisibility(View.INVISIBLE);
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * 通过Uri返回文件路径
     */
    private String getRealPathFromURI(Uri uri) {
        // Resolves a content URI to a filesystem path through the MediaStore DATA column. When the
        // resolver returns no cursor, the URI's own path is used.
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The query asks for every column, and the DATA index is then looked up by name.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);

        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return filePath;
    }

    /**
     * Adapter callback for the next page. page is pre-incremented here, and doRequest's error path
     * undoes it.
     */
    @Override
    public void loadMore() {
        Map<String, String> param = prepareParam(++page, searchSrcType);
        doRequest(param, true);
    }

    @Override
    public void onRecogAsrVolume(int type, int volume) {
        // Integer division scales the raw volume for the wave view. Example: 2600 becomes 5, and
        // anything under 500 becomes 0.
        waveForm.setVolume(volume / 500);
    }

    /**
     * Final text from either voice engine. It replaces keyList with that one text, shows it in the
     * box with the cursor capped at 30, and searches page 1 with source 2.
     */
    @Override
    public void onRecogFinished(String keyword) {
        hideProgress();
        waveForm.setVolume(2);
        waveForm.setVisibility(View.GONE);
        etSearchKeyword.setText(keyword);
        if (keyword.length() > 30)
            etSearchKeyword.setSelection(30);
        else
            etSearchKeyword.setSelection(keyword.length());
        this.keyword = keyword;
        page = 1;
        keyList.clear();
        keyList.add(this.keyword);
        searchSrcType = 2;
        prepareSearchData(page, 2);

        if (imm.isActive())
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The wave view becomes visible only when the recogniser reports it is ready.
     */
    @Override
    public void onRecogReady() {
        toast("请开始说话");
        waveForm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecogStop() {
        waveForm.setVisibility(View.GONE);
    }

    @Override
    public void onRecogSpeaking() {

    }

    @Override
    public void onRecogStopSpeaking() {
    }

    /**
     * Resets the wave to its idle level and hides it. No message is shown for the error text.
     */
    @Override
    public void onRecogError(String error) {
        waveForm.setVolume(2);
        waveForm.setVisibility(View.GONE);
        hideProgress();
    }

    /**
     * Offers to open this app's system settings page so a denied permission can be granted by
     * hand.
     */
    private void showRefusePermissionDialog(final String msg) {
        final BaseDialog.Builder builder = new BaseDialog.Builder(mContext);
        builder.setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Reached through SearchActivityPermissionsDispatcher when the microphone permission is held.
     * With the flag already "1", it starts the engine picked by the same SDK value used when the
     * press ends.
     */
    public void requestMicrophone() {
        if ("1".equals(PreferenceUtils.get("permission_record_audio", "0"))) {
            RecognizeUseSdkBean recognize = RecognizeUseSDKUtils.Companion.getRecognize();
            if (recognize != null && recognize.getRecogSDK() == 1) {
                startTencentASR();
            } else {
                startASR();
            }
        } else {
            // On the first grant only the flag is stored and no recording starts; recording begins
            // from the next press.
            PreferenceUtils.put("permission_record_audio", "1");
        }
    }

    public void requestMicrophoneFail() {
    }

    /**
     * Credentials come from NativeClass by index. The recogniser is built only when none exists,
     * so repeated resumes reuse it until onStop clears it.
     */
    private void initRecognizer() {
        String appId = NativeClass.get(this, 5);
        String secretId = NativeClass.get(this, 6);
        String secretKey = NativeClass.get(this, 7);
        // The callback sends the Tencent events into the same onRecog* methods the inherited
        // recogniser uses, so both engines drive the wave view and the search in the same way.
        if (null == recognizer) {
            recognizer = new QCloudOneSentenceRecognizer(this, appId, secretId, secretKey);
            recognizer.setCallback(new QCloudOneSentenceRecognizerListener() {
                @Override
                public void didStartRecord() {
                    Log.i("腾讯语音", "didStartRecord");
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
                public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String text, Exception e) {
                    Log.i("腾讯语音", "recognizeResult：" + text);
                    // A thrown error or empty reply ends as onRecogError, which only resets the
                    // wave and hides progress.
                    if (e != null || TextUtils.isEmpty(text)) {
                        onRecogError(e == null ? "" : String.valueOf(e.getMessage()));
                        return;
                    }

                    // The reply is JSON; the trimmed Response.Result text becomes the search
                    // keyword.
                    TencentSpeechBean ths = GsonUtils.GsonToBean(text, TencentSpeechBean.class);
                    onRecogFinished(ths.getResponse().getResult().trim());

                }
            });
        }
    }

    /**
     * Starts recording with the parameters below. Any exception is printed and swallowed, so a
     * failed start leaves the UI unchanged.
     */
    private void startTencentASR() {
        try {
            recognizer.setDefaultParams(0, 0, 1, 1, null);
            recognizer.recognizeWithRecorder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once storage access is allowed: it stores the flag so later gallery taps skip the
     * explanation dialog, then opens the cropper.
     */
    public void requestStoragePermission() {
        PreferenceUtils.put("permission_storage", "1");
        openImage();
    }

    public void requestStoragePermissionFail() {
    }

    /**
     * Stores the camera flag and opens the system camera.
     */
    public void requestCameraPermission() {
        PreferenceUtils.put("permission_camera", "1");
        openCamera();
    }

    public void requestCameraPermissionFail() {
    }

    // 权限结果交给 SearchActivityPermissionsDispatcher 处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls the matching request method or its Fail
        // variant depending on the grant results.
        SearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Layout inflated by the base activity, whose ids the Butter Knife bindings above refer to.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

}
