/*
 * Shows one saved exam question read-only, from the question, knowledge points and mode flag
 * passed in the launching Intent, and sends requests to collect or uncollect it, save a note, or
 * fetch extra info. Control runs onCreate → getIntentData → inflateData, which calls
 * showQuestionSubject, showQuestionOption, inflateAnswer and showPointInfo in turn, and then
 * initToolbar. Nearly every method reads the shared dataBundle. doCollect and deleteCollect update
 * its collect_status, and animCollect redraws the star from it. Each network call goes through the
 * shared OkHttpManager, shows progress first and hides it in both its error and its success
 * callback.
 */
package com.norvinex.tc5.features.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.GeneratOptionsAdapter;
import com.norvinex.tc5.adapter.recycle.GridStaggerDivider;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.ExamPoint;
import com.norvinex.tc5.bean.exam.ExamRealOption;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ExamBesidesInfoResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.PreviewDialog;
import com.norvinex.tc5.widget.WordImgChaosTextView;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.bean.ShiTiClassBiaoQian;
import com.fentatix.bean.TeacherReply;
import com.fentatix.dialog.ShiTiCollectDialog;
import com.fentatix.dialog.TiKuAddBijiDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Renders a question from its bean rather than letting the user answer it: true/false buttons are
 * made unclickable, and the answer block is revealed by the fast_prictice_see button.
 */
public class CollectionSubjectDetailActivity extends BaseActivity {

    @BindView(R.id.fast_prictice_see)
    TextView fastSeeAnswer;
    @BindView(R.id.resolution_layout)
    LinearLayout resolutionLayout;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.subject_point_layout)
    LinearLayout subjectPointLayout;
    @BindView(R.id.subject_content)
    WordImgChaosTextView subjectContent;
    @BindView(R.id.subject_options_content)
    WordImgChaosTextView subjectOptions;
    @BindView(R.id.judge_maybe)
    RadioGroup judgeMaybe;
    @BindView(R.id.generated_options)
    LinearLayout generatedOptions;
    @BindView(R.id.right_answer)
    WordImgChaosTextView rightAnswer;
    @BindView(R.id.see_beside_info)
    TextView seeBesideInfo;
    @BindView(R.id.beside_info)
    WordImgChaosTextView besideInfo;

    @BindView(R.id.see_beside_info_layout)
    RelativeLayout seeBesideInfoLayout;
    @BindView(R.id.wrong)
    RadioButton wrongBox;
    @BindView(R.id.right)
    RadioButton rightBox;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.subject_index)
    TextView subjectIndex;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subject_exam_type)
    TextView subjectExamType;
    @BindView(R.id.tv_daan)
    TextView tvDaan;
    @BindView(R.id.tv_my_answer)
    WordImgChaosTextView tvMyAnswer;
    @BindView(R.id.ll_my_answer)
    LinearLayout llMyAnswer;
    @BindView(R.id.tv_tongji)
    TextView tvTongji;
    @BindView(R.id.ll_tongji)
    LinearLayout llTongji;
    @BindView(R.id.tv_kaodian)
    TextView tvKaodian;
    @BindView(R.id.ll_kaodian)
    LinearLayout llKaodian;
    /**
     * Set first thing in onDestroy; inflateAnswer checks it and returns early, so no analysis rows
     * are added once teardown has begun.
     */
    boolean isOnDestroying;
    /**
     * Question from the "paper" extra; once getIntentData gets past its null check, the later
     * methods assume it is non-null.
     */
    private PaperSubjectBean dataBundle;
    /**
     * The "type" extra, or -1 when it is missing; only the value 1 keeps the collect star visible.
     */
    private int type;
    @BindView(R.id.tv_biji)
    TextView tvBiji;
    @BindView(R.id.ll_biji)
    LinearLayout llBiji;
    @BindView(R.id.tv_huifu)
    WordImgChaosTextView tvHuifu;
    @BindView(R.id.ll_huifu)
    LinearLayout llHuifu;
    @BindView(R.id.tv_add_biji)
    TextView tvAddBiji;
    @BindView(R.id.ll_jiexi)
    LinearLayout llJiexi;
    /**
     * Knowledge points from the "points" extra; may be null, in which case no point rows are
     * built.
     */
    private List<ExamPoint> listPoint;
    private OkHttpManager okManager;
    /**
     * Relative path, appended to Constant.BASE_URL by requestSubjectBesidesInfo.
     */
    private final String seeIndoUrl = "exam/t_ItemDetailView.ashx";
    /**
     * Created lazily by popPreviewDialog and reused for every image tap; onStop drops it so a new
     * one is built afterwards.
     */
    private PreviewDialog previewDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_collection_subject_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is fetched before getIntentData, because getTeacherReply may post a request
        // from inside that call.
        okManager = OkHttpManager.getInstance();
        getIntentData();
        // Runs after getIntentData so that type already holds the extra it tests.
        initToolbar();
    }

    /**
     * 获取传递过来的数据
     */
    private void getIntentData() {
        // The note request starts before the "paper" check, so it is sent even if the activity
        // then finishes for lack of a question.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("noteid"))) {
            getTeacherReply(getIntent().getStringExtra("noteid"));
        }
        // The activity needs a "paper" extra; without it finish() is called and this method
        // returns at once, since finish() only schedules closing.
        dataBundle = (PaperSubjectBean) getIntent().getParcelableExtra("paper");
        listPoint = getIntent().getParcelableArrayListExtra("points");
        type = getIntent().getIntExtra("type", -1);
        if (dataBundle == null) {
            finish();
            return;
        }
        inflateData();
    }

    /**
     * 填充数据
     */
    private void inflateData() {
        if (dataBundle != null) {
            // Filled star when collect_status is 1, empty star for any other value; animCollect
            // applies the same rule later.
            if (dataBundle.collect_status == 1) {
                ivCollect.setImageResource(R.mipmap.bank_test_starfill);
            } else {
                ivCollect.setImageResource(R.mipmap.bank_test_star);
            }
            // itemtype 0 and 1 are choice questions (see showQuestionOption) and 2 is a true/false
            // question; every other value falls to default and hides both containers.
            switch (dataBundle.itemtype) {
                case 0:
                case 1:
                    generatedOptions.setVisibility(View.GONE);
                    judgeMaybe.setVisibility(View.GONE);
                    break;
                case 2:
                    generatedOptions.setVisibility(View.GONE);
                    // True/false questions show the two radio buttons only as a display, so clicks
                    // on them are turned off.
                    judgeMaybe.setVisibility(View.VISIBLE);
                    rightBox.setClickable(false);
                    wrongBox.setClickable(false);
                    break;
                default:
                    generatedOptions.setVisibility(View.GONE);
                    judgeMaybe.setVisibility(View.GONE);
                    break;
            }
        }
        // These steps run after the visibility set-up above and read dataBundle; the point rows
        // are added only when the extra was present.
        showQuestionSubject();
        showQuestionOption();
        inflateAnswer();
        if (listPoint != null) {
            showPointInfo(listPoint);
        }
    }

    /**
     * 展示该题对应的考查点
     */
    private void showPointInfo(List<ExamPoint> listPoint) {
        // Builds one row per point; an empty list adds nothing.
        int size = listPoint.size();
        int mainColor = getResources().getColor(R.color.main);
        int otherColor = getResources().getColor(R.color.subTitleColor);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ExamPoint examPoint = listPoint.get(i);
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_subject_detail_point, null);
                TextView tv = rootView.findViewById(R.id.tv);
                tv.setText(examPoint.loname);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Points deeper than level 1 are indented and greyed: lv 3 gives a left margin of
                // (3 − 1) × 35 = 70 pixels, while lv 1 stays flush in the main colour.
                if (examPoint.lv > 1) {
                    params.leftMargin = (examPoint.lv - 1) * 35;
                    tv.setTextColor(otherColor);
                } else {
                    tv.setTextColor(mainColor);
                }
                // Padding and margin values are raw pixels, not density-scaled units.
                rootView.setPadding(25, 15, 35, 15);
                subjectPointLayout.addView(rootView, params);
            }
        }
    }

    /**
     * 题目内容展示和图片预览
     */
    private void showQuestionSubject() {
        final int sort = dataBundle.sort;
        String title = dataBundle.title;
        subjectIndex.setText(dataBundle.bTitle);
        // Any image inside the question body opens the shared preview dialog with that image's
        // URL.
        subjectContent.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
            @Override
            public void clicked(String url) {
                popPreviewDialog(url);
            }
        });
        // The title field is rendered as HTML with inline images.
        subjectContent.setHtmlFromString(title);
    }

    /**
     * 展示问题选项
     */
    private void showQuestionOption() {
        subjectOptions.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
            @Override
            public void clicked(String url) {
                popPreviewDialog(url);
            }
        });
        // Option text is rendered for every item type; the grids built below are added only for
        // types 0 and 1.
        subjectOptions.setHtmlFromString(dataBundle.content);
        switch (dataBundle.itemtype) {
            case 0:
            case 1:                 //单选和多选
                //动态添加答案选项
                int options = Integer.parseInt(dataBundle.options);
                String optionsNum = dataBundle.optionsNum;
                if (!TextUtils.isEmpty(optionsNum)) {
                    // optionsNum holds one count per row: "4,5" with options = 2 gives a row of 4
                    // cells and a row of 5 cells.
                    String[] str = optionsNum.split(",");
                    createOptions(options, str);
                }
                break;
        }
        /**
         * type_gx 为 1 时才展示该解析选项
         */
        if (1 == dataBundle.type_gx) {
            seeBesideInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 具体创建选项
     *
     * @param options       共有几项
     * @param optionsNumArr 每项有多少个选择
     */
    private void createOptions(int options, String[] optionsNumArr) {
        // One params object is shared by every row; each row gets a 50-pixel top margin.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 50;
        dataBundle.getRightAnswerAr();
        // Nothing is built unless the counts line up: options = 3 with optionsNum "4,4" gives two
        // entries, so the method returns without adding rows.
        if (options <= 0 || optionsNumArr == null || optionsNumArr.length != options) {
            return;
        }
        for (int i = 0; i < options; i++) {
            final View itemView = LayoutInflater.from(mContext).inflate(R.layout.generated_options, null);
            RecyclerView container = itemView.findViewById(R.id.container);
            TextView mark = itemView.findViewById(R.id.mark);
            // Row numbers 1, 2, … are shown only when there is more than one row.
            if (options > 1) {
                mark.setVisibility(View.VISIBLE);
                mark.setText(String.valueOf(i + 1));
            }
            String optionCountStr = optionsNumArr[i];
            // Each count must parse as an integer, or parseInt throws.
            int optionCount = Integer.parseInt(optionCountStr);
            // myOptionList is indexed by row, so it needs at least options entries; a null or
            // empty row is rebuilt as unchecked cells.
            List<ExamRealOption> list = dataBundle.myOptionList.get(i);
            if (list == null || list.size() <= 0) {
                //重新生成
                list = new ArrayList<>();
                fillList(list, i, optionCount);
            }
            configRecycle(container, list);
            generatedOptions.addView(itemView, params);
        }
    }

    /**
     * 处理正确答案的选项
     */
    private void dealRightOptionAnswer(List<ExamRealOption> optionList, String rightNeedStr) {
        // Each character of rightNeedStr is turned into an index by StringUtils.getNumIndex, and
        // the option at that index gets checked = 1; a repeated character sets the same flag
        // again, and an index past the list end throws.
        for (int j = 0; j < rightNeedStr.length(); j++) {
            optionList.get(StringUtils.getNumIndex(rightNeedStr.charAt(j))).checked = 1;
        }
    }

    /**
     * Lays out one row's cells in a 4-column vertical grid, so a row of 5 options shows as 4 cells
     * plus 1 on a second line.
     */
    private void configRecycle(RecyclerView container, List<ExamRealOption> list) {
        GeneratOptionsAdapter adapter = new GeneratOptionsAdapter(mContext, list);
        container.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        container.setAdapter(adapter);
        GridStaggerDivider divider = new GridStaggerDivider(mContext);
        // A 40-unit white divider separates the cells.
        divider.setDividerStyle(40, Color.WHITE);
        container.addItemDecoration(divider);
    }

    /**
     * Appends count fresh cells with indices 0 to count − 1, all unchecked, tagged with the row
     * and the question's itemtype; a count of 0 adds nothing.
     */
    private void fillList(List<ExamRealOption> realOptionList, int rowIndex, int count) {
        for (int i = 0; i < count; i++) {
            ExamRealOption option = new ExamRealOption();
            option.index = i;
            option.row = rowIndex;
            option.checked = 0;
            option.type = dataBundle.itemtype;
            realOptionList.add(option);
        }
    }

    /**
     * 弹出图片预览对话框
     */
    private void popPreviewDialog(String imgUrl) {
        // Builds the dialog once and reuses it across taps until onStop clears the reference.
        if (previewDialog == null) {
            previewDialog = new PreviewDialog(mContext, R.style.ShareDialogStyle);
        }
        // The URL is set before showing; if the dialog is already up, it is dismissed and shown
        // again so the new image is displayed.
        previewDialog.setImgUrl(imgUrl);
        if (previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        previewDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open preview when the activity leaves the foreground.
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the dialog reference; the next image tap builds a new dialog.
        previewDialog = null;
    }

    @Override
    public void onDestroy() {
        // The flag is raised before super.onDestroy so inflateAnswer sees it if it runs during
        // teardown.
        isOnDestroying = true;
        super.onDestroy();
        // Bound views are null-checked before their dynamically added children are cleared.
        if (resolutionLayout != null) {
            resolutionLayout.removeAllViews();
        }
        if (generatedOptions != null) {
            generatedOptions.removeAllViews();
        }
        if (subjectPointLayout != null) {
            subjectPointLayout.removeAllViews();
        }
    }


    private void initToolbar() {
        // Any value other than 1, including the default -1, hides the collect star for the whole
        // life of the activity.
        if (type != 1) {
            ivCollect.setVisibility(View.GONE);
        }
        // Back navigation in the toolbar just closes the activity.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.fast_prictice_see, R.id.iv_collect, R.id.see_beside_info, R.id.tv_add_biji})
    public void onViewClicked(View view) {
        // Four clickable views are routed here: reveal answer, collect star, extra-info link and
        // add-note button.
        switch (view.getId()) {
            case R.id.fast_prictice_see:
                // The answer was filled on create, so the explanation is ready when it becomes
                // visible at the end of the 300 ms animation.
                ViewCompat.animate(fastSeeAnswer)
                        .setDuration(300)
                        .scaleX(0.0f)
                        .scaleY(0.0f)
                        .alpha(0.0f)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                // The button is hidden and the analysis shown only on a normal
                                // end; a cancelled animation leaves both views as they were.
                                fastSeeAnswer.setVisibility(View.GONE);
                                resolutionLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(View view) {

                            }
                        }).start();
                break;
            case R.id.iv_collect:
                // Opens the collect dialog; removal is sent from its listener, and adding goes
                // through rxRequestShiTiCollect.
                dialogCollect();
                break;
            case R.id.see_beside_info:
                // Fetches the extra info on every tap; the link hides itself only after a
                // non-empty reply.
                requestSubjectBesidesInfo();
                break;
            case R.id.tv_add_biji:
                // The note dialog's confirm listener saves only non-empty text and passes the
                // dialog's selected item as a string.
                TiKuAddBijiDialog.showBiji(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(TiKuAddBijiDialog.getContent())) {
                            saveBiji(TiKuAddBijiDialog.getContent(), TiKuAddBijiDialog.getItem() + "");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Posts a note for the current question to exam/AddUserNote; type becomes the authtype
     * parameter, and the "type" key carries the device model instead.
     */
    private void saveBiji(String content, String type) {
        showProgress();
        Map<String, String> param = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // With no stored user, userid falls back to "0" and username to an empty string; an empty
        // stored subject_sid is sent as "0".
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String subjectSid = (String) PreferenceUtils.get("subject_sid", "");
        String sid = TextUtils.isEmpty(subjectSid) ? "0" : subjectSid;
        param.put("content", content);
        param.put("stid", dataBundle.stid);
        param.put("authtype", type);
        param.put("userid", userid);
        param.put("iden", iden);
        param.put("sid", sid);
        // The user's raw token is sent here, whereas getParam and genParam send a signature built
        // by getParamSign.
        param.put("token", user != null ? user.token : "");
        param.put("username", username);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "exam/AddUserNote", param, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String msg, String errorCode, Exception e) {
                hideProgress();
                // Error code "326" opens a dialog whose positive button starts KaiTongVipActivity;
                // any other error only shows an error toast.
                if ("326".equals(errorCode)) {
                    // A counter under key "1001" is bumped on each "326" until it passes 2: from 0
                    // it goes 1, 2, 3, and from then on every "326" calls tongji("2") without
                    // bumping it.
                    if (CacheUtils.getInt(mContext, "1001") > 2) {
                        tongji("2");
                    } else {
                        CacheUtils.putInt(mContext, "1001", (CacheUtils.getInt(mContext, "1001") + 1));
                    }

                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示").setMessage(msg)
                            .setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //去开通
                                    Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                                    // The extra needJump2Update = true is passed to the started
                                    // activity.
                                    intent.putExtra("needJump2Update", true);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", null).show();
                } else {
                    toast(msg, R.drawable.toast_error);
                }
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();
                // On success only a toast is shown; the note section on screen is not refreshed.
                toast("保存笔记成功！");
            }
        });
    }

    /**
     * The dialog gets the question's stid and a listener that removes the question from the
     * collection.
     */
    private void dialogCollect() {
        ShiTiCollectDialog.showDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal runs only if the question is currently collected; with any other status
                // the tap does nothing here.
                if (dataBundle != null && dataBundle.collect_status == 1) {
                    deleteCollect(dataBundle.stid);
                }
            }
        }, dataBundle.stid);
    }

    /**
     * 知识点收藏
     */
    private void doCollect(int tag) {
        // Adds the question to the collection under label tag; on success it records
        // collect_status = 1 and redraws the star.
        showProgress();
        okManager.doPost(Constant.BASE_URL + "exam/t_exam_MySavaItemsAdd.ashx",
                getParam(tag),
                new OkHttpManager.ResultCallback<BaseResp<String>>() {
                    @Override
                    public boolean needVarifyResult() {
                        return true;
                    }

                    @Override
                    public void onError(String msg, String errorCode, Exception e) {
                        hideProgress();
                        // Same "326" handling and counter as in saveBiji, but other errors show a
                        // plain toast without the error icon.
                        if ("326".equals(errorCode)) {
                            if (CacheUtils.getInt(mContext, "1001") > 2) {
                                tongji("2");
                            } else {
                                CacheUtils.putInt(mContext, "1001", (CacheUtils.getInt(mContext, "1001") + 1));
                            }

                            new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                    .setTitle("温馨提示").setMessage(msg)
                                    .setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //去开通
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
                    public void onSuccess(BaseResp<String> response) {
                        hideProgress();
                        // The status is changed before animCollect, which reads it to choose the
                        // icon.
                        dataBundle.collect_status = 1;
                        animCollect();
                        toast("收藏成功");
                    }
                });
    }

    /**
     * Builds the collect request; the subject sid falls back to "0" when empty, as in the other
     * builders.
     */
    private Map<String, String> getParam(int tag) {
        String subjectSid = (String) PreferenceUtils.get("subject_sid", "");
        String sid = TextUtils.isEmpty(subjectSid) ? "0" : subjectSid;
        Map<String, String> param = new HashMap<>();
        // Reads the user field inherited from BaseActivity rather than calling getUser_2 as the
        // other builders do.
        param.put("userid", String.valueOf(user.userid));
        param.put("username", user.username);
        param.put("sid", sid);
        param.put("tag", tag + "");
        param.put("stid", dataBundle.stid);
        param.put("iden", getDeviceToken());
        param.put("type", getDeviceModel());
        // The token is getParamSign applied to the device token.
        param.put("token", getParamSign(getDeviceToken()));
        return param;
    }

    /**
     * 取消收藏
     */
    private void deleteCollect(String stid) {
        showProgress();
        // Removes the question through genParam with userid and stids pairs; on success it records
        // collect_status = 0 and redraws the star.
        okManager.doPost(Constant.BASE_URL + "exam/t_exam_MySavaItemsDel.ashx", genParam(user, "userid", String.valueOf(user.getUserid()), "stids", stid),
                new OkHttpManager.ResultCallback<BaseResp<Object>>() {

                    @Override
                    public void onError(String msg, String errorCode, Exception e) {
                        hideProgress();
                        toast(msg, R.drawable.toast_error);
                    }

                    @Override
                    public void onSuccess(BaseResp<Object> response) {
                        hideProgress();
                        dataBundle.collect_status = 0;
                        animCollect();
                        toast("已取消收藏");
                    }
                });
    }

    /**
     * 接收试题收藏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxRequestShiTiCollect(EvenBusBean bean) {
        // Events with any other tag are ignored.
        if (!bean.isTag("shiti_collect")) {
            return;
        }
        // The payload is cast to ShiTiClassBiaoQian, and its id becomes the collect tag passed to
        // doCollect.
        int id = ((ShiTiClassBiaoQian) bean.getData()).getId();
        doCollect(id);
    }

    /**
     * Reads params as key/value pairs, so an even count is needed: ("userid", "7", "stids", "12")
     * gives userid → 7 and stids → 12. With an odd count, the last key reads past the array end
     * and throws.
     */
    public Map<String, String> genParam(StorageUser user, String... params) {
        String sign = getParamSign(getDeviceToken());
        Map<String, String> param = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            // Only even positions act as keys; each takes the next entry as its value.
            if (i % 2 == 0) {
                param.put(params[i], params[i + 1]);
            }
        }
        // The device token, device model and signature are added after the pairs, so a caller's
        // pair with one of those keys is overwritten.
        param.put("iden", getDeviceToken());
        param.put("type", getDeviceModel());
        param.put("token", sign);
        return param;
    }

    /**
     * 刷新收藏图标
     */
    private void animCollect() {
        // Only swaps the star image to match collect_status; no animation is run.
        if (dataBundle != null) {
            if (dataBundle.collect_status == 1) {
                ivCollect.setImageResource(R.mipmap.bank_test_starfill);
            } else {
                ivCollect.setImageResource(R.mipmap.bank_test_star);
            }
        }
    }

    /**
     * 展示正确答案和解析,点击立刻查看时
     */
    private void inflateAnswer() {
        // Stops before filling any views once onDestroy has started.
        if (isOnDestroying) {
            return;
        }
        String rightAnswerStr = dataBundle.answer;
        String localReason = dataBundle.analyses;
        String netReason = dataBundle.WYanalyses;
        if (!TextUtils.isEmpty(rightAnswerStr)) {
            String resultSign;
            // True/false answers are shown as a symbol: "1" becomes √, and any other value, for
            // example "0", becomes X; other item types show the stored answer text as is.
            if (dataBundle.itemtype == 2) {
                if ("1".equals(rightAnswerStr)) {
                    resultSign = "√";
                } else {
                    resultSign = "X";
                }
            } else {
                resultSign = rightAnswerStr;
            }
            // Type 3 gets a reference-answer label with the answer uncoloured; every other type
            // gets the answer label with the answer in the main colour.
            if (dataBundle.itemtype == 3) {
                rightAnswerStr = "<font color=" + getString(R.string.progress) + ">[参考答案]</font>" + resultSign;
            } else {
                rightAnswerStr = "<font color=" + getString(R.string.progress) + ">[答案]</font>" + "<font color=" + getString(R.string.main) + ">" + resultSign + "</font>";
            }
            rightAnswer.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String url) {
                    popPreviewDialog(url);
                }
            });
            // The answer is rendered as HTML, and its images open in the preview dialog.
            rightAnswer.setHtmlFromString(rightAnswerStr);
        } else {
            // With no stored answer, both the answer text and its label are hidden.
            rightAnswer.setVisibility(View.GONE);
            tvDaan.setVisibility(View.GONE);
        }

        //我的答案 和 统计
        if (dataBundle.itemtype == 3) {
            // rightAnswerStr now holds the wrapped HTML, which is non-empty exactly when a stored
            // answer existed, so this test still follows the stored answer.
            if (!TextUtils.isEmpty(rightAnswerStr)) {
                tvDaan.setText("参考答案：");
            }
            // The user's answer row is shown in both branches; an empty answer shows the
            // unanswered placeholder text instead.
            if (!StringUtils.isEmpty(dataBundle.userAnswerStr)) {
                llMyAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setHtmlFromString("<font color=" + getString(R.string.progress) + ">[我的答案]</font>" + dataBundle.userAnswerStr);
            } else {
                llMyAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setHtmlFromString("<font color=" + getString(R.string.progress) + ">[我的答案]</font>未作答");
            }
            // Type 3 never shows the site-wide accuracy row.
            llTongji.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(rightAnswerStr)) {
                tvDaan.setText("答案：");
            }
            // The site-wide accuracy row appears only when siterate is non-empty.
            if (!StringUtils.isEmpty(dataBundle.siterate)) {
                llTongji.setVisibility(View.VISIBLE);
                tvTongji.setText(Html.fromHtml("全站正确率 <font color=" + getString(R.string.main) + ">" + dataBundle.siterate + "</font>"));
            } else {
                llTongji.setVisibility(View.GONE);
            }
            llMyAnswer.setVisibility(View.GONE);
        }

        //考点
        if (dataBundle.lore != null && dataBundle.lore.size() > 0) {
            llKaodian.setVisibility(View.VISIBLE);
            tvKaodian.setText(StringUtils.listToString(dataBundle.lore, ","));
        } else {
            llKaodian.setVisibility(View.GONE);
        }

        final LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(localReason)) {
            // Inflating with resolutionLayout as parent but not attaching it gives the row correct
            // layout params before it is added with itemParam.
            final View subjectBesideInfoItem = LayoutInflater.from(mContext).inflate(R.layout.item_subject_choice, resolutionLayout, false);
            TextView index = subjectBesideInfoItem.findViewById(R.id.index);
            resolutionLayout.addView(subjectBesideInfoItem, itemParam);
            subjectBesideInfoItem.measure(0, 0);
            // The last child is the row just added, so tvItem below belongs to that row.
            View view = resolutionLayout.getChildAt(resolutionLayout.getChildCount() - 1);
            if (view != null) {
                WordImgChaosTextView tvItem = view.findViewById(R.id.item);
                if (tvItem != null) {
                    tvItem.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                        @Override
                        public void clicked(String url) {
                            popPreviewDialog(url);
                        }
                    });
                    // The local analysis goes into the row's item view with the analysis label in
                    // front.
                    tvItem.setHtmlFromString("<font color=" + getString(R.string.progress) + ">[解析]</font>" + localReason);
                }
            }
        }
        if (!TextUtils.isEmpty(netReason)) {
            final View subjectBesideInfoItem = LayoutInflater.from(mContext).inflate(R.layout.item_subject_choice, resolutionLayout, false);
            TextView index = subjectBesideInfoItem.findViewById(R.id.index);
            // The web-user analysis row differs from the local one only in its index view, which
            // loses its background and gets a text caption.
            index.setBackground(null);
            index.setText("网友解析");
            resolutionLayout.addView(subjectBesideInfoItem, itemParam);
            subjectBesideInfoItem.measure(0, 0);
            View view = resolutionLayout.getChildAt(resolutionLayout.getChildCount() - 1);
            if (view != null) {
                WordImgChaosTextView tvItem = view.findViewById(R.id.item);
                if (tvItem != null) {
                    tvItem.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                        @Override
                        public void clicked(String url) {
                            popPreviewDialog(url);
                        }
                    });
                    tvItem.setHtmlFromString("<font color=" + getString(R.string.progress) + ">[解析]</font>" + netReason);
                }
            }
        }
        // The analysis section is hidden only when both the local and the web-user analyses are
        // empty.
        if (TextUtils.isEmpty(localReason) && TextUtils.isEmpty(netReason)) {
            llJiexi.setVisibility(View.GONE);
        } else {
            llJiexi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求试题延伸信息
     */
    private void requestSubjectBesidesInfo() {
        showProgress();
        // Posts prepareParam to seeIndoUrl; on an error only the progress is hidden and the link
        // stays visible.
        okManager.doPost(Constant.BASE_URL + seeIndoUrl, prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ExamBesidesInfoResp>>() {
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String msg, String errorCode, Exception e) {
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<ExamBesidesInfoResp> response) {
                hideProgress();
                ExamBesidesInfoResp data = response.data;
                // The extra info is the response's title; an empty title changes nothing on
                // screen.
                String besideContent = data.title;
                if (!TextUtils.isEmpty(besideContent)) {
                    // The link is hidden once content arrives, so it is not offered again.
                    seeBesideInfo.setVisibility(View.GONE);
                    besideInfo.setHtmlFromString(besideContent);
                }
            }
        });
    }

    /**
     * 试题延伸信息的请求参数
     */
    private Map<String, String> prepareParam() {
        // User id "0" and an empty name are sent when no user is stored.
        Map<String, String> param = new HashMap<>();
        String userId = "0";
        String userName = "";
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String subjectSid = (String) PreferenceUtils.get("subject_sid", "");
        String sid = TextUtils.isEmpty(subjectSid) ? "0" : subjectSid;
        String stid = dataBundle.stid;
        if (user != null) {
            userId = String.valueOf(user.getUserid());
        }
        if (user != null) {
            userName = user.getUsername();
        }
        String iden = getDeviceToken();
        // The token here signs the user id, question id and device token together, unlike the
        // single-argument signature used for collecting.
        String token = getParamSign(userId, stid, iden);
        param.put("sid", sid);
        param.put("stid", stid);
        param.put("Userid", userId);
        param.put("username", userName);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", token);
        return param;
    }

    /**
     * Loads the user's note and the teacher's reply for the given note id and reveals each section
     * only when it has content.
     */
    private void getTeacherReply(String id) {
        showProgress();
        Map<String, String> param = new HashMap<>();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String subjectSid = (String) PreferenceUtils.get("subject_sid", "");
        String sid = TextUtils.isEmpty(subjectSid) ? "0" : subjectSid;
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? user.getUsername() : "";
        String iden = getDeviceToken();
        param.put("id", id);
        param.put("sid", sid);
        param.put("userid", userid);
        param.put("username", username);
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        // As in saveBiji, the stored user token is sent as is, or an empty string without a user.
        param.put("token", user != null ? user.token : "");
        okManager.doPost(Constant.BASE_URL + "exam/GetUserNote", param, new OkHttpManager.ResultCallback<BaseResp<TeacherReply>>() {
            @Override
            public void onError(String msg, String errorCode, Exception e) {
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<TeacherReply> response) {
                hideProgress();
                TeacherReply data = response.data;
                // The note row stays hidden unless a note exists with non-empty text.
                if (data.getUserNote() != null && !StringUtils.isEmpty(data.getUserNote().getNotecontent())) {
                    llBiji.setVisibility(View.VISIBLE);
                    tvBiji.setText(Html.fromHtml("<font color=" + getString(R.string.main) + ">笔记：</font>" + data.getUserNote().getNotecontent()));
                }
                // The reply row is shown only when a reply with non-empty content came back.
                if (data.getUserReply() != null && !StringUtils.isEmpty(data.getUserReply().getReply_content())) {
                    llHuifu.setVisibility(View.VISIBLE);
                    tvHuifu.setText(Html.fromHtml("<font color=" + getString(R.string.main) + ">老师答疑：</font>" + data.getUserReply().getReply_content()));
                }

            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only passes the change to the superclass; no views are rebuilt here.
        super.onConfigurationChanged(newConfig);
    }
}
