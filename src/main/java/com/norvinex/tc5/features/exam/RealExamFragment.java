/*
 * Shows one exam question, lets the user answer it and, depending on the paper mode, reveals the
 * answer and analysis. onCreate reads the question bean and paper ids from the arguments and
 * derives realPaperMode. onViewCreated then runs configView, which picks the visible panels for
 * that mode, and initData, which builds the answer widgets for the item type: option grids or text
 * choice rows for single and multiple choice, two radio buttons for true/false, and a text box
 * with voice input for subjective items. Every answer is written into the shared PaperSubjectBean
 * and posted to the server key by key through commitSmallItem; choice and true/false answers are
 * also announced with rxPost, and onPause copies the bean over its stored database row. EventBus
 * events clear answers, resize text, refresh adapters after a skin change and reveal answers after
 * a purchase. showAnswer switches the page to mode 3 and rebuilds it read-only.
 */
package com.norvinex.tc5.features.exam;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.GeneratChooseAdapter;
import com.norvinex.tc5.adapter.GeneratOptionsAdapter;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.ExamRealChoose;
import com.norvinex.tc5.bean.exam.ExamRealOption;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.exam.ShiTiChooseBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ExamBesidesInfoResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.features.question.QuestionError2Activity;
import com.norvinex.tc5.gen.PaperSubjectBeanDao;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.speek.FragmentRecog;
import com.norvinex.tc5.utils.ConstantWay;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.PreviewDialog;
import com.norvinex.tc5.widget.WordImgChaosTextView;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.fentatix.dialog.TiKuAddBijiDialog;
import com.wanjian.permission.OneKeyPerm;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealExamFragment extends FragmentRecog implements View.OnTouchListener {
    @BindView(R.id.generated_options)
    LinearLayout generatedOptionsLayout;
    @BindView(R.id.subject_content)
    WordImgChaosTextView subjectContent;
    @BindView(R.id.beside_info)
    WordImgChaosTextView besidesInfo;
    @BindView(R.id.subject_options)
    WordImgChaosTextView subjectOptions;
    @BindView(R.id.subject_index)
    TextView subjectIndex;
    @BindView(R.id.subject_exam_type)
    TextView subjectExamType;
    @BindView(R.id.see_beside_info)
    TextView seeBesidesInfo;
    @BindView(R.id.see_beside_info_layout)
    RelativeLayout seeBesidesInfoLayout;
    @BindView(R.id.resolution_layout)
    LinearLayout resolutionLayout;
    @BindView(R.id.fast_prictice_see)
    TextView fastPricticeSeeAnswer;

    @BindView(R.id.right_answer)
    WordImgChaosTextView tvRightAnswer;
    @BindView(R.id.judge_maybe)
    RadioGroup judgeLayout;
    @BindView(R.id.right)
    RadioButton rightBox;
    @BindView(R.id.wrong)
    RadioButton wrongBox;
    @BindView(R.id.answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.ll_choose)
    LinearLayout ll_choose;

    @BindView(R.id.tv_tongji)
    TextView tvTongji;
    @BindView(R.id.tv_kaodian)
    TextView tvKaodian;
    @BindView(R.id.tv_huifu)
    WordImgChaosTextView tvHuifu;
    @BindView(R.id.tv_my_answer)
    WordImgChaosTextView tvMyAnswer;
    @BindView(R.id.ll_tongji)
    LinearLayout llTongji;
    @BindView(R.id.ll_huifu)
    LinearLayout llHuifu;
    @BindView(R.id.ll_kaodian)
    LinearLayout llKaodian;
    @BindView(R.id.ll_my_answer)
    LinearLayout llMyAnswer;
    @BindView(R.id.ll_jiexi)
    LinearLayout llJiexi;
    @BindView(R.id.ll_jiexi_content)
    LinearLayout llJiexiContent;

    @BindView(R.id.ll_type_question_mark)
    LinearLayout llTypeQuestionMark;

    @BindView(R.id.et_zuoda)
    EditText etZuoda;
    @BindView(R.id.iv_zuoda)
    ImageView ivZuoda;
    @BindView(R.id.tv_zuoda_cancel)
    TextView tvZuodaCancel;
    @BindView(R.id.tv_zuoda_save)
    TextView tvZuodaSave;
    @BindView(R.id.tv_daan)
    TextView tv_daan;
    @BindView(R.id.tv_xuanxiang)
    TextView tv_xuanxiang;
    /**
     * Question shown on this page; every answer handler mutates it in place and updateDB writes it
     * back, so it holds all answer state here. It must be present in the "item" argument, because
     * onResume and initData dereference it without a check.
     */
    private PaperSubjectBean dataBundle;
    /**
     * Saved and restored across recreation; once true, configView forces realPaperMode to 3.
     */
    private boolean hasbeenOpened;//是否已经查看过答案，查看过则以查看模式显示
    private String paperTestId;//试卷作答记录id

    /**
     * Keeps the mode exactly as passed in, before the subjective-item override in onCreate; only
     * checkIfHasPermission reads it, to pick the endpoint for mode 4.
     */
    private int maybeOtherPaperMode;//真题模式有可能是每日一练

    private OkHttpManager okManager;
    private PreviewDialog previewDialog;
    private boolean hasStuffOpened;//是否请求了主观题的扩展信息
    private String stuffStr;     //请求过后的富文本内容
    private String paperId;//试卷id
    /**
     * Values written to dataBundle.isDone: 1 once the question holds any answer, 0 when the answer
     * is cleared.
     */
    private final Integer IS_DONE = 1, IS_NOT_DONE = 0;
    /**
     * Set in onDestroy so that any later call to inflateAnswer returns before touching views.
     */
    private boolean isOnDestroying;
    /**
     * Starts as the paperMode argument. It is forced to 2 for subjective items in onCreate and to
     * 3 once answers are revealed. Modes 1 and 4 hide the answer panels and ask for a jump after a
     * single-blank single choice or a true/false answer; mode 2 shows the reveal button.
     */
    private int realPaperMode;//3：查看已做过的试卷，显示答案解析
    /**
     * Touch-down position, used by onTouch to tell a tap from a swipe.
     */
    private float x;
    private float y;
    long[] bf = new long[2];
    int totalIndex = 0;
    /**
     * Paper-level subject and category ids; when set, they take precedence over the ids stored in
     * preferences in every request built here.
     */
    private String paperSid;
    private String paperCid;
    private String paperTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dataBundle = bundle.getParcelable("item");
            paperTestId = bundle.getString("paperTestId");
            paperId = bundle.getString("paperId");
            // Both mode fields start from the same argument, defaulting to 1.
            maybeOtherPaperMode = realPaperMode = bundle.getInt("paperMode", 1);
            paperTitle = bundle.getString("title");
            // Sid and cid are taken only when present; otherwise they stay null, so the
            // StringUtils.isEmpty checks fall back to the preference values.
            if(bundle.getString("paperSid")!=null){
                paperSid = bundle.getString("paperSid");
            }
            if(bundle.getString("paperCid")!=null){
                paperCid = bundle.getString("paperCid");
            }
            if (dataBundle != null) {
                // Subjective items always start in mode 2 whatever mode was passed; configView
                // still reads the original argument to decide whether to show the analysis at
                // once.
                if (dataBundle.itemtype == 3) {
                    realPaperMode = 2;
                }
            }
        }

        // Only the reveal and extension flags and the extension text are restored here; the
        // question itself comes back from the arguments.
        if (savedInstanceState != null) {//页面被回收后恢复状态
            LogManager.e(savedInstanceState.toString());
            hasbeenOpened = savedInstanceState.getBoolean("isOpened");
            hasStuffOpened = savedInstanceState.getBoolean("isOpenedStuff");//是否展开了主观题扩展
            stuffStr = savedInstanceState.getString("stuffStr");
        }
        okManager = OkHttpManager.getInstance();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogManager.e("调用状态保存方法");
        // These keys must match the ones read in onCreate.
        outState.putBoolean("isOpened", hasbeenOpened);
        outState.putBoolean("isOpenedStuff", hasStuffOpened);
        outState.putString("stuffStr", stuffStr);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the view, and skin colours are applied to the whole tree before it
        // is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            SkinManager.getInstance().injectSkin(view);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // configView runs first because it may switch realPaperMode to 3, and initData reads that
        // mode to decide whether widgets accept clicks.
        configView();
        initData();
        if (realPaperMode == 3) {
            inflateAnswer();//显示解析相关的信息
        }
        // Text sizes are applied after the views are filled; rxChangeTextSize calls the same
        // method to apply them again.
        setMultipleTextSize();

        //准备录音
        initRecog();
        setRecordTouch();
        // While the answer box can scroll, the parent is asked not to intercept the gesture, so
        // dragging scrolls the text rather than the page; the request is dropped on ACTION_UP.
        // Returning false keeps the normal EditText handling.
        etZuoda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_zuoda) {
                    if (canVerticalScroll(etZuoda)) {
                        //输入框可滚动时不让外层拦截滑动
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment's own onTouch is attached to the root view on every resume; it handles taps
        // and the bottom swipe.
        View view = getView();
        if (view != null) {
            view.setOnTouchListener(this);
        }
        // When the bean holds no answer, both true/false buttons are unchecked and the subjective
        // box is emptied, so the views match the bean. The null checks cover views that are not
        // bound yet.
        if(TextUtils.isEmpty(dataBundle.userAnswerStr)){
            if(rightBox!=null&&wrongBox!=null){
                rightBox.setChecked(false);
                wrongBox.setChecked(false);
            }
        }

       if(TextUtils.isEmpty(dataBundle.userAnswerStr)){
           if(etZuoda!=null){
               etZuoda.setText("");
               etZuoda.setHint("请在此处作答~");
           }
       }
        
    }


    /**
     * Builds one horizontal choice row per blank from content_new. Example: options "2" gives two
     * rows numbered 1 and 2, filled from content_new.get(0) and content_new.get(1), so content_new
     * needs at least as many entries as there are blanks. Row lists are cached in
     * dataBundle.myChooseList, so a rebuilt view keeps the earlier selections.
     */
    private void createChoose() {
        int optionNumer = Integer.valueOf(dataBundle.options);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 50;
        if (optionNumer > 0) {
            for (int i = 0; i < optionNumer; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose, null);
                RecyclerView container = (RecyclerView) view.findViewById(R.id.container);
                TextView mark = (TextView) view.findViewById(R.id.mark);
                if (optionNumer > 1) {   //多个选择题才显示序号
                    mark.setVisibility(View.VISIBLE);
                    mark.setText(String.valueOf(i + 1));
                }
                // The cached row is reused if it has entries; a missing or empty row is built
                // fresh and stored back under the same index.
                List<ExamRealChoose> listMine = dataBundle.getMyChooseList().get(i);
                if (listMine == null || listMine.size() <= 0) {    //初始化
                    listMine = new ArrayList<>();
                    fillChooseList(listMine, i, dataBundle.content_new.get(i));
                    dataBundle.myChooseList.put(i, listMine);
                }
                // In view mode every option of the row is given a reference to the bean's
                // userAnswerList.
                if(realPaperMode==3){
                    for(int k=0;k<listMine.size();k++){
                        listMine.get(k).userAnswerList=dataBundle.userAnswerList;
                    }
                }
                chooseRecycle(container, listMine);
                ll_choose.addView(view, layoutParams);
            }
        }
    }

    /**
     * Turns each option map of one row into an ExamRealChoose: index is its position, num the map
     * key and contant the map value. If a map held several keys, the last one iterated wins. Each
     * option also carries the right-answer array, the row index and the question type; the click
     * handler reads the type to tell single from multiple choice.
     */
    private void fillChooseList(List<ExamRealChoose> listMine, int row, ShiTiChooseBean shiTiChooseBean) {
        for (int i = 0; i < shiTiChooseBean.options.size(); i++) {
            ExamRealChoose examRealChoose = new ExamRealChoose();
            examRealChoose.index=i;
            for (String key : shiTiChooseBean.options.get(i).keySet()) {
                examRealChoose.num=key;
                examRealChoose.contant=shiTiChooseBean.options.get(i).get(key);
            }
            examRealChoose.answerAr=dataBundle.getRightAnswerAr();
            examRealChoose.row = row;
            examRealChoose.type = dataBundle.itemtype;
            listMine.add(examRealChoose);
        }
    }
    /**
     * 按每一空的选项个数生成选项列表
     *
     * @param options
     * @param strRightAnswer
     */
    private void createOptions(int options, String[] strRightAnswer) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 50;
        // Rows are built only when strRightAnswer lists one option count per blank. Example:
        // options 2 with optionsNum "4,3" builds a row of 4 options and a row of 3; optionsNum "4"
        // with options 2 builds nothing.
        if (options > 0 && strRightAnswer != null && strRightAnswer.length == options) {
            for (int i = 0; i < options; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.generated_options, null);
                RecyclerView container = (RecyclerView) view.findViewById(R.id.container);
                TextView mark = (TextView) view.findViewById(R.id.mark);
                if (options > 1) {   //多个选择题才显示序号
                    mark.setVisibility(View.VISIBLE);
                    mark.setText(String.valueOf(i + 1));
                }
                // parseInt throws on a non-numeric count, so each comma-separated part must be a
                // plain integer.
                int optionNumer = Integer.parseInt(strRightAnswer[i]);
                // The cached row is reused if it has entries; otherwise it is built and stored in
                // dataBundle.myOptionList under its row index.
                List<ExamRealOption> listMine = dataBundle.getMyOptionList().get(i);
                if (listMine == null || listMine.size() <= 0) {    //初始化
                    listMine = new ArrayList<>();
                    fillList(listMine, i, optionNumer);
                    dataBundle.myOptionList.put(i, listMine);
                }
                // In view mode every option of the row is given a reference to the bean's
                // userAnswerList.
                if(realPaperMode==3){
                    for(int k=0;k<listMine.size();k++){
                        listMine.get(k).userAnswerList=dataBundle.userAnswerList;
                    }
                }
                configRecycle(container, listMine);
                generatedOptionsLayout.addView(view, layoutParams);
            }
        }
    }

    /**
     * Shows one row's options in a four-column grid and, outside mode 3, turns clicks into answer
     * updates. optionNumer here is the number of blanks; it decides the jump and bounds the
     * emptiness check. The adapter is kept in mlistOptionAdapter so event handlers can refresh or
     * clear it later.
     */
    private void configRecycle(RecyclerView recyclerView, final List<ExamRealOption> listMine) {
        final int optionNumer = Integer.parseInt(dataBundle.options);
        final GeneratOptionsAdapter adapter = new GeneratOptionsAdapter(mContext, listMine);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        if (realPaperMode != 3) {
            adapter.setOnItemClickListener((itemView, position, viewType) -> {
                        // A clear request from rxCleanAnswer is applied on the first click after
                        // it: every option in this row is unchecked and its answer set to empty
                        // before the click itself is handled. The flag is a single field, reset by
                        // whichever grid row is clicked first.
                        if (isCleanMultiAnswer) {    //清除多选题答案回调到这里
                            isCleanMultiAnswer = false;
                            for (ExamRealOption examRealOption : listMine) {
                                examRealOption.checked = 0;
                                dataBundle.userAnswerList.put(examRealOption.row, "");
                            }
                        }
                        // A position of -1 still lets the pending clear above run, then stops.
                        if (position == -1) {    //不响应
                            return;
                        }
                        ExamRealOption examRealOption = listMine.get(position);
                        String myAnswerItem = StringUtils.getCharactorIndex(examRealOption.index);
                        // Type 0, single choice: the clicked option replaces the row's answer.
                        // Only a question with one blank, answered in mode 1 or 4, posts the jump
                        // tag; every other case posts the no-jump tag.
                        if (examRealOption.type == 0) {
                            checkCurrent(false, examRealOption, listMine);
                            dataBundle.isDone = IS_DONE;
                            dataBundle.userAnswerList.put(examRealOption.row, myAnswerItem);
                            if (optionNumer == 1) {
                                if (realPaperMode == 1 || realPaperMode == 4) {
                                    rxPost("update_with_jump", dataBundle);
                                } else {
                                    rxPost("update_no_jump", dataBundle);
                                }
                            } else {
                                rxPost("update_no_jump", dataBundle);
                            }
                            // Every answered blank is sent again, not only the clicked row.
                            commitSingleMulti(dataBundle);
                        } else if (examRealOption.type == 1) {
                            checkCurrent(true, examRealOption, listMine);
                            if (examRealOption.checked == 1) {
                                String oldAnswer = dataBundle.userAnswerList.get(examRealOption.row);
                                oldAnswer = oldAnswer == null ? "" : oldAnswer;
                                String newAnswer = oldAnswer + myAnswerItem;
                                dataBundle.userAnswerList.put(examRealOption.row, newAnswer);
                                dataBundle.isDone = IS_DONE;
                            } else {
                                String oldAnswer = dataBundle.userAnswerList.get(examRealOption.row);
                                // Removal uses replace, so every occurrence of the item text is
                                // stripped. If the row becomes empty, isDone drops to 0 only when
                                // every blank is empty; when another blank still holds an answer,
                                // isDone is left unchanged.
                                if (!TextUtils.isEmpty(oldAnswer) && oldAnswer.contains(myAnswerItem)) {
                                    String newAnswer = oldAnswer.replace(myAnswerItem, "");
                                    dataBundle.userAnswerList.put(examRealOption.row, newAnswer);
                                    if (!TextUtils.isEmpty(newAnswer)) {
                                        dataBundle.isDone = IS_DONE;
                                    } else {
                                        if (isAllEmpty(optionNumer, dataBundle.userAnswerList)) {
                                            dataBundle.isDone = IS_NOT_DONE;
                                        }
                                    }
                                }
                            }
                            rxPost("update_no_jump", dataBundle);
                            commitSingleMulti(dataBundle);
                        }
                        // The option objects were changed in place, so a full refresh redraws
                        // their checked states.
                        adapter.notifyDataSetChanged();
                        adapter.cleanAnswerSelct(-1);
                    }
            );
        }
        mlistOptionAdapter.add(adapter);
    }

    /**
     * Counterpart of configRecycle for text choice rows. It uses a horizontal list with the same
     * single and multiple choice rules and the same commit path, but it does not consume the
     * pending clear flag set by rxCleanAnswer.
     */
    private void chooseRecycle(RecyclerView recyclerView, final List<ExamRealChoose> listMine) {
        final int optionNumer = Integer.parseInt(dataBundle.options);
        final GeneratChooseAdapter adapter = new GeneratChooseAdapter(mContext, listMine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        if (realPaperMode != 3) {
            adapter.setOnItemClickListener((itemView, position, viewType) -> {
                        if (position == -1) {    //不响应
                            return;
                        }
                        ExamRealChoose examRealOption = listMine.get(position);
                        String myAnswerItem = StringUtils.getCharactorIndex(examRealOption.index);
                        if (examRealOption.type == 0) {
                            checkCurrentChoose(false, examRealOption, listMine);
                            dataBundle.isDone = IS_DONE;
                            dataBundle.userAnswerList.put(examRealOption.row, myAnswerItem);
                            if (optionNumer == 1) {
                                if (realPaperMode == 1 || realPaperMode == 4) {
                                    rxPost("update_with_jump", dataBundle);
                                } else {
                                    rxPost("update_no_jump", dataBundle);
                                }
                            } else {
                                rxPost("update_no_jump", dataBundle);
                            }
                            commitSingleMulti(dataBundle);
                        } else if (examRealOption.type == 1) {
                            checkCurrentChoose(true, examRealOption, listMine);
                            if (examRealOption.checked == 1) {
                                String oldAnswer = dataBundle.userAnswerList.get(examRealOption.row);
                                oldAnswer = oldAnswer == null ? "" : oldAnswer;
                                String newAnswer = oldAnswer + myAnswerItem;
                                dataBundle.userAnswerList.put(examRealOption.row, newAnswer);
                                dataBundle.isDone = IS_DONE;
                            } else {
                                String oldAnswer = dataBundle.userAnswerList.get(examRealOption.row);
                                if (!TextUtils.isEmpty(oldAnswer) && oldAnswer.contains(myAnswerItem)) {
                                    String newAnswer = oldAnswer.replace(myAnswerItem, "");
                                    dataBundle.userAnswerList.put(examRealOption.row, newAnswer);
                                    if (!TextUtils.isEmpty(newAnswer)) {
                                        dataBundle.isDone = IS_DONE;
                                    } else {
                                        if (isAllEmpty(optionNumer, dataBundle.userAnswerList)) {
                                            dataBundle.isDone = IS_NOT_DONE;
                                        }
                                    }
                                }
                            }
                            rxPost("update_no_jump", dataBundle);
                            commitSingleMulti(dataBundle);
                        }
                        adapter.cleanAnswerSelct(-1);
                        adapter.notifyDataSetChanged();
                    }
            );
        }
        mListChooseAdapter.add(adapter);
    }

    /**
     * Returns true when blanks 0 to optionNumer-1 all hold null or an empty string; the loop stops
     * at the first non-empty blank. With optionNumer 0 the loop never runs and the result is true.
     * Example: {0:"", 1:item} gives false at j = 1.
     */
    private boolean isAllEmpty(int optionNumer, SparseArray<String> userAnswerList) {
        boolean isAllEmpty = true;
        for (int j = 0; j < optionNumer; j++) {
            String item = userAnswerList.get(j);
            boolean itemEmpty = !TextUtils.isEmpty(item);
            if (itemEmpty) {
                isAllEmpty = false;
                break;
            }
            isAllEmpty = true;
        }
        return isAllEmpty;
    }

    /**
     * 按选项个数生成一空的选项数据
     *
     * @param listMine
     * @param optionNumer
     */
    private void fillList(List<ExamRealOption> listMine, int row, int optionNumer) {
        // Options carry only their position; the answer item is derived from index when an option
        // is clicked, so index must follow the display order.
        for (int i = 0; i < optionNumer; i++) {
            ExamRealOption examRealOption = new ExamRealOption();
            examRealOption.index = i;
            examRealOption.row = row;
            examRealOption.type = dataBundle.itemtype;
            examRealOption.answerAr = dataBundle.getRightAnswerAr();
            listMine.add(examRealOption);
        }
    }



    /**
     * 判断题的判断逻辑
     */
    private void bindJudgeBtnEvent() {
        // True stores "1" and false stores "0". Unlike choice questions, the commit key has no
        // blank suffix: itemtype 2 and stid 88 give "itemMyAns_2_88".
        rightBox.setOnClickListener((view) -> {
            dataBundle.isDone = IS_DONE;
            dataBundle.userAnswerStr = "1";
            // Only modes 1 and 4 ask for a jump after a true/false answer.
            if (realPaperMode == 1 || realPaperMode == 4) {
                rxPost("update_with_jump", dataBundle);
            } else {
                rxPost("update_no_jump", dataBundle);
            }
            commitSmallItem("itemMyAns_" + dataBundle.itemtype + "_" + dataBundle.stid, "1");
        });
        wrongBox.setOnClickListener((view) -> {
            dataBundle.isDone = IS_DONE;
            //回传的封装信息也需要更新数据
            dataBundle.userAnswerStr = "0";
            if (realPaperMode == 1 || realPaperMode == 4) {
                rxPost("update_with_jump", dataBundle);
            } else {
                rxPost("update_no_jump", dataBundle);
            }
            commitSmallItem("itemMyAns_" + dataBundle.itemtype + "_" + dataBundle.stid, "0");
        });
    }


    /**
     * 保存笔记
     */
    private void saveBiji(String biaoqian, String authtype) {
        // Posts the note content with the type selected in the dialog as authtype. sid takes the
        // paper's own subject id first, then the stored preference, then "0".
        showProgress();
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // Without a signed-in user the request is still sent, with userid "0" and an empty token.
        String Userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        if(!StringUtils.isEmpty(paperSid)){
            sid = paperSid;
        }
        String type = getDeviceModel();//手机型号

        map.put("content", biaoqian);
        map.put("stid", dataBundle.stid);
        map.put("authtype", authtype);
        map.put("userid", Userid);
        map.put("iden", iden);
        map.put("sid", sid);
        map.put("token", user != null ? user.token : "");
        map.put("username", username);
        map.put("type", type);
        map.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "exam/AddUserNote", map, new OkHttpManager
                .ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String info, String errorCode, Exception e) {
                hideProgress();
                // Error code 326 offers the purchase screen. A counter kept in CacheUtils under
                // "1001" is raised on each such failure until it exceeds 2; from then on
                // tongji("2") is called instead and the counter stays put. Example: a stored 2
                // becomes 3, and the next failure sees 3 and calls tongji.
                if ("326".equals(errorCode)) {
                    if (CacheUtils.getInt(mContext, "1001") > 2) {
                        tongji("2");//weikaitong
                    } else {
                        CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                    }
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示")
                            .setMessage(info)
                            .setPositiveButton("去开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                                    intent.putExtra("needJump2Update", true);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", null).show();
                } else {
                    // Any other error only shows the server message.
                    toast(info, R.drawable.toast_error);
                }
            }

            @Override
            public void onSuccess(BaseResp<Object> baseResp) {
                hideProgress();
                toast("保存笔记成功！");
            }
        });
    }








    /**
     * Sends one key for each answered blank, numbered from 1. For example, itemtype 1 and stid 88
     * give "itemMyAns_1_88_1" for blank 0. Blanks never answered are skipped; a blank whose
     * letters were all unchecked is sent empty, so the cleared answer is kept.
     */
    private void commitSingleMulti(PaperSubjectBean paperSubjectBeanBeanOutter) {
        // Integer.parseInt throws if options is not numeric, so the bean must carry the blank
        // count as a plain integer string.
        SparseArray<String> userAnswerList = paperSubjectBeanBeanOutter.userAnswerList;
        int optionNumer = Integer.parseInt(paperSubjectBeanBeanOutter.options);
        for (int i = 0; i < optionNumer; i++) {
            String singleMulti = userAnswerList.get(i);
            if (singleMulti != null) {
                String slid = "itemMyAns_" + paperSubjectBeanBeanOutter.itemtype + "_" + paperSubjectBeanBeanOutter.stid + "_" + (i + 1);
                commitSmallItem(slid, singleMulti);
            }

        }

    }

    /**
     * 提交真题更新作答情况
     */
    private void commitSmallItem(String key, String value) {
        // Nothing is sent without a paper id; the answer then exists only in the bean and its
        // database row.
        if (StringUtils.isEmpty(paperId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String Userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        // cid and sid come from preferences with "0" as the fallback, and the paper's own ids take
        // precedence when set.
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        if(!StringUtils.isEmpty(paperSid)){
            sid = paperSid;
        }
        if(!StringUtils.isEmpty(paperCid)){
            cid = paperCid;
        }
        String type = getDeviceModel();//手机型号
        // The token is a getParamSign signature over cid, user id, paper id, record id and device
        // id, in that order.
        String token = getParamSign(cid, Userid, paperId, paperTestId, iden);

        map.put("cid", cid);
        map.put("pid", paperId);
        map.put("recid", paperTestId);
        map.put("key", key);
        map.put("value", value);
        map.put("username", username);
        map.put("userid", Userid);
        map.put("iden", iden);
        map.put("sid", sid);
        map.put("token", token);
        map.put("type", type);
        map.put("GlobalAppType", "206");
        // Both callbacks are empty: a failed commit shows nothing to the user, while the answer
        // stays changed in the bean.
        okHttpManager.doPost(Constant.BASE_URL + "BaDaYuan/CommitSmallItem", map, new OkHttpManager
                .ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String info, String errorCode, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<Object> baseResp) {
            }

        });
    }





    /**
     * 开通VIP成功后显示答案
     *
     * @param updateVipUserState
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChargeSuccess(EvenBusBean updateVipUserState) {
        // Reveals answers for any item type once a purchase succeeds, without another permission
        // request.
        if (!updateVipUserState.isTag("charge_success")) {
            return;
        }
        showAnswer();
    }

    /**
     * 当前用户是否有权限查看解析, 需要VIP
     */
    private void checkIfHasPermission() {
        // Reached only for subjective items. An original mode of 4 selects the other endpoint.
        String url = "exam/t_exam_jiexilimits.ashx";
        if (maybeOtherPaperMode == 4) {
            url = "exam/t_ItemResultDayJXlimits.ashx";//每日一练
        }
        showProgress();
        okManager.doPost(Constant.BASE_URL + url, preparePermissionParam(), new
                OkHttpManager.ResultCallback<BaseResp<String>>() {

                    @Override
                    public void onError(String info, String errorCode, Exception e) {
                        hideProgress();
                        // Code 311 opens the purchase dialog instead of showing a toast.
                        if (!"311".equals(errorCode)) {
                            toast(info);
                        } else {
                            popPerchursDialog();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp<String> baseResp) {
                        hideProgress();
                        showAnswer();//显示答案和解析
                    }

                    @Override
                    public boolean needVarifyResult() {
                        return true;
                    }

                }
        );
    }

    /**
     * Uses the user field from the base class rather than reading getUser_2 again, and sends that
     * user's stored token as is rather than a getParamSign value.
     */
    private Map<String, String> preparePermissionParam() {
        Map<String, String> map = new HashMap<>();
        String paperTestId = this.paperTestId;
        String username = user != null ? user.getUsername() : "";
        String Userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String iden = getDeviceToken();
        String token = user != null ? user.getToken() : "";
        map.put("recid", paperTestId);
        map.put("username", username);
        map.put("Userid", Userid);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }

    /**
     * 显示答案解析
     */
    private void showAnswer() {
        // Answer content is filled first; then the reveal button shrinks and fades over 300 ms.
        inflateAnswer();//显示解析相关的信息
        ViewCompat.animate(fastPricticeSeeAnswer).setDuration(300).scaleX(0f).
                scaleY(0f).alpha(0f).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
            }

            @Override
            public void onAnimationEnd(View view) {
                // When the animation ends, the resolution panel shows and hasbeenOpened makes
                // configView switch to mode 3. The option rows are then removed and rebuilt, and
                // since mode 3 attaches no click listeners, they are read-only.
                fastPricticeSeeAnswer.setVisibility(View.GONE);
                resolutionLayout.setVisibility(View.VISIBLE);
                hasbeenOpened = true;
                //移除之前生成的选项，防止重新生成时重复
                while (generatedOptionsLayout.getChildCount() > 1) {
                    generatedOptionsLayout.removeViewAt(1);
                }
                configView();
                initData();//切换到查看答案模式后重新显示
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        }).start();
    }

    /**
     * Sets panel visibility for realPaperMode; any mode outside 1 to 4 leaves the layout as
     * inflated.
     */
    private void configView() {
        // A revealed page stays in view mode across recreation, because hasbeenOpened is restored
        // in onCreate.
        if (hasbeenOpened) {
            realPaperMode = 3;
        }
        switch (realPaperMode) {
            case 1:
            case 4:
                answerLayout.setVisibility(View.GONE);
                resolutionLayout.setVisibility(View.GONE);
                break;

            // Mode 2 comes either from the argument or from the subjective override in onCreate.
            // Example: a subjective item opened with paperMode 3 has realPaperMode 2 but argument
            // 3, so it shows the analysis at once instead of the reveal button.
            case 2:
                if (getArguments().getInt("paperMode", 1) == 3) {
                    answerLayout.setVisibility(View.VISIBLE);
                    fastPricticeSeeAnswer.setVisibility(View.GONE);
                    resolutionLayout.setVisibility(View.VISIBLE);
                    inflateAnswer();
                } else {
                    answerLayout.setVisibility(View.VISIBLE);
                    fastPricticeSeeAnswer.setVisibility(View.VISIBLE);
                }

                break;

            case 3:
                answerLayout.setVisibility(View.VISIBLE);
                fastPricticeSeeAnswer.setVisibility(View.GONE);
                resolutionLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initData() {
        if (dataBundle != null) {
            switch (dataBundle.itemtype) {
                case 0:
                case 1:
                    // Single and multiple choice use text choice rows when content_new has
                    // entries, and otherwise the numbered option grid with the HTML option text.
                    if (this.dataBundle.content_new != null && this.dataBundle.content_new.size() > 0) {
                        generatedOptionsLayout.setVisibility(View.GONE);
                        subjectOptions.setVisibility(View.GONE);
                        ll_choose.setVisibility(View.VISIBLE);
                    } else {
                        generatedOptionsLayout.setVisibility(View.VISIBLE);
                        subjectOptions.setVisibility(View.VISIBLE);
                        ll_choose.setVisibility(View.GONE);
                    }
                    judgeLayout.setVisibility(View.GONE);
                    break;

                case 2:
                    generatedOptionsLayout.setVisibility(View.GONE);
                    ll_choose.setVisibility(View.GONE);
                    judgeLayout.setVisibility(View.VISIBLE);
                    // In view mode the buttons only show the stored answer; otherwise the click
                    // handlers are bound.
                    if (realPaperMode == 3) {    //真题做过，不允许再点击，以查看情况为主
                        rightBox.setClickable(false);
                        wrongBox.setClickable(false);
                    } else {
                        bindJudgeBtnEvent();
                    }
                    break;

                case 3:  //主观题
                    generatedOptionsLayout.setVisibility(View.GONE);
                    ll_choose.setVisibility(View.GONE);
                    judgeLayout.setVisibility(View.GONE);
                    llTypeQuestionMark.setVisibility(View.VISIBLE);
                    // The answer box, the voice button and the cancel and save actions are
                    // disabled, and the answer bar is hidden, when the page was opened in mode 3
                    // or has been revealed.
                    if (getArguments().getInt("paperMode", 1) == 3 || realPaperMode == 3) {
                        etZuoda.setClickable(false);
                        etZuoda.setFocusable(false);
                        ivZuoda.setClickable(false);
                        ivZuoda.setFocusable(false);
                        tvZuodaCancel.setClickable(false);
                        tvZuodaCancel.setFocusable(false);
                        tvZuodaSave.setClickable(false);
                        tvZuodaSave.setFocusable(false);
                        llTypeQuestionMark.setVisibility(View.GONE);//隐藏作答操作区
                    }
                    if (realPaperMode == 3) {
                        inflateAnswer();
                    }
                    break;


            }
        }
        // These run for every item type, after the visibility choices above.
        showQuestionSubject();
        showQuestionOption();
        // Restores the extension text after recreation without a new request; this needs both the
        // flag and non-empty content.
        if (hasStuffOpened && !TextUtils.isEmpty(stuffStr)) { //在回收的时候恢复状态和显示
            seeBesidesInfo.setVisibility(View.GONE);
            seeBesidesInfoLayout.setBackgroundResource(R.drawable.sp_stuff_box);
            besidesInfo.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String url) {
                    popPreviewDialog(url);
                }
            });
            besidesInfo.setHtmlFromString(stuffStr);
        }
    }

    /**
     * 主体题目的数据显示——区分不同的题型
     */
    private void showQuestionSubject() {
        // The heading uses the question's own bTitle when present and the name from getTypeString
        // otherwise; the paper title goes into the type line. Tapping an image in the content
        // opens the preview dialog.
        String type = getTypeString(dataBundle.itemtype);
        String bTitle = dataBundle.bTitle;
        if (StringUtils.isEmpty(bTitle)) {
            subjectIndex.setText(type);
        } else {
            subjectIndex.setText(bTitle);
        }
        String content = dataBundle.title;
        subjectExamType.setText(paperTitle);
        subjectContent.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
            @Override
            public void clicked(String url) {
                popPreviewDialog(url);
            }
        });
        subjectContent.setHtmlFromString(content);
    }

    /**
     * 显示选项信息-单项选择题、多项选择题、判断题
     */
    private void showQuestionOption() {
        // HTML option text is set whenever the bean carries it, even when initData keeps that view
        // hidden.
        if (!TextUtils.isEmpty(dataBundle.content)) {
            subjectOptions.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String url) {
                    popPreviewDialog(url);
                }
            });
            subjectOptions.setHtmlFromString(dataBundle.content);
        }
        switch (dataBundle.itemtype) {
            case 0:
            case 1:
                // Both builders can run for one question; initData has already chosen which of
                // their containers is visible.
                int options = Integer.parseInt(dataBundle.options);
                String optionsNum = dataBundle.optionsNum;
                if (!TextUtils.isEmpty(optionsNum)) {
                    String[] strRightAnswer = optionsNum.split(",");
                    createOptions(options, strRightAnswer);
                }
                if (dataBundle.content_new != null && dataBundle.content_new.size() > 0) {
                    createChoose();
                }
                break;

            case 2:
                String userAnswerStr = dataBundle.userAnswerStr;
                // A stored answer containing "1" checks true, and one containing "0" checks false,
                // tested in that order; view mode also applies the marked backgrounds. An empty
                // answer unchecks both buttons.
                if (!TextUtils.isEmpty(userAnswerStr)) {
                    if (userAnswerStr.contains("1")) {
                        if (realPaperMode == 3) {
                            rightBox.setBackground(getResources().getDrawable(R.drawable.sc_exam_real_judge_right));
                        }
                        rightBox.setChecked(true);
                    } else if (userAnswerStr.contains("0")) {
                        if (realPaperMode == 3) {
                            wrongBox.setBackground(getResources().getDrawable(R.drawable.sc_exam_real_judge_wrong));
                        }
                        wrongBox.setChecked(true);
                    }
                }else{
                    rightBox.setChecked(false);
                    wrongBox.setChecked(false);
                }
                break;
        }
        // type_gx 1 shows the entry that fetches extra material through requestSubjectBesidesInfo.
        if (1 == dataBundle.type_gx) {
            seeBesidesInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提示开通题库会员
     */
    private void popPerchursDialog() {
        // Without a host activity only a toast is shown and the counter is left untouched.
        // Otherwise the counter rule from saveBiji runs before the dialog that offers the purchase
        // screen.
        if (getActivity() == null) {
            toast("抱歉！查看答案是题库会员特权，请开通题库会员");
        } else {
            if (CacheUtils.getInt(mContext, "1001") > 2) {
                tongji("2");//weikaitong
            } else {
                CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
            }
            new BaseDialog.Builder(getActivity(), R.style.ShareDialogStyle)
                    .setTitle("温馨提示").setMessage("抱歉！查看答案是题库会员特权，是否开通题库会员？")
                    .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int i) {
                            Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                            intent.putExtra("needJump2Update", true);
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }


    /**
     * 请求并展开题目的扩展信息
     */
    private void requestSubjectBesidesInfo() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + "exam/t_ItemDetailView.ashx", prepareParam(), new OkHttpManager
                .ResultCallback<BaseResp<ExamBesidesInfoResp>>() {
            @Override
            public void onError(String info, String errorCode, Exception e) {
                hideProgress();
                toast(info);
            }

            @Override
            public void onSuccess(BaseResp<ExamBesidesInfoResp> baseResp) {
                hideProgress();
                // hasStuffOpened is set even when the title is empty, but stuffStr then stays
                // unset, so initData restores nothing. Only a non-empty title replaces the entry
                // button with the content.
                hasStuffOpened = true;
                String title = baseResp.data.title;
                if (!TextUtils.isEmpty(title)) {
                    stuffStr = title;
                    seeBesidesInfo.setVisibility(View.GONE);
                    seeBesidesInfoLayout.setBackgroundResource(R.drawable.sp_stuff_box);
                    besidesInfo.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                        @Override
                        public void clicked(String url) {
                            popPreviewDialog(url);
                        }
                    });
                    besidesInfo.setHtmlFromString(title);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private Map<String, String> prepareParam() {
        Map<String, String> map = new HashMap<>();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        if(!StringUtils.isEmpty(paperSid)){
            sid = paperSid;
        }
        String stid = dataBundle.stid;
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String userName = user != null ? user.getUsername() : "";
        String iden = getDeviceToken();
        // This signature covers user id, question id and device id, in that order; sid follows the
        // same precedence as the other requests.
        String token = getParamSign(userid, stid, iden);
        map.put("sid", sid);
        map.put("stid", stid);
        map.put("Userid", userid);
        map.put("username", userName);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;

    }

    /**
     * Fills the answer, personal answer, statistics, knowledge point, teacher reply and analysis
     * panels from the bean. It can run several times for one page, from onViewCreated, configView,
     * initData and showAnswer. The analysis container is emptied each time so entries do not pile
     * up, and the other views are overwritten.
     */
    private void inflateAnswer() {
        if (isOnDestroying) {
            return;
        }

        String answer = dataBundle.answer;
        String analysis = dataBundle.analyses;
        String WYanalysis = dataBundle.WYanalyses;
        if (!TextUtils.isEmpty(answer)) {
            // For true/false, "1" shows a check mark and any other value shows a cross.
            if (dataBundle.itemtype == 2) {//判断题的正确答案显示为√或X
                if ("1".equals(answer)) {
                    answer = "√";
                } else {
                    answer = "X";
                }
            }
            // Subjective items get the reference-answer label; other types get the answer label
            // followed by the answer in the main colour.
            answer = dataBundle.itemtype == 3 ? "<font color=" + getString(R.string.main) + ">参考答案：</font>" + answer : ("<font color=" + getString(R.string.main) + ">答案：</font>"
                    + "正确答案：" + "<font color=" + getString(R.string.main) + ">" + answer + "</font>");
            tvRightAnswer.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String url) {
                    popPreviewDialog(url);
                }
            });
            tvRightAnswer.setHtmlFromString(answer);
        }
        if (dataBundle.itemtype == 3) {
            if (!TextUtils.isEmpty(answer)) {
                tv_daan.setText("参考答案：");
            }
            // For subjective items the user's own text is shown. When that text is empty, a page
            // opened with argument mode 3 shows the not-answered text, and otherwise the row is
            // hidden. Site-wide accuracy is never shown for these items.
            if (!StringUtils.isEmpty(dataBundle.userAnswerStr)) {
                llMyAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setHtmlFromString("<font color=" + getString(R.string.main) + ">我的答案：</font>" + dataBundle.userAnswerStr);
            } else {
                if (getArguments().getInt("paperMode", 1) == 3) {
                    llMyAnswer.setVisibility(View.VISIBLE);
                    tvMyAnswer.setHtmlFromString("<font color=" + getString(R.string.main) + ">我的答案：</font>未作答");
                } else {
                    llMyAnswer.setVisibility(View.GONE);
                }
            }
            llTongji.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(answer)) {
                tv_daan.setText("答案：");
            }
            // Other types show site-wide accuracy only when siterate is set, and never show the
            // personal answer row.
            if (!StringUtils.isEmpty(dataBundle.siterate)) {
                llTongji.setVisibility(View.VISIBLE);
                tvTongji.setText(Html.fromHtml("全站正确率 <font color=" + getString(R.string.main) + ">" + dataBundle.siterate + "</font>"));
            } else {
                llTongji.setVisibility(View.GONE);
            }
            llMyAnswer.setVisibility(View.GONE);
        }
        if (dataBundle.lore != null && dataBundle.lore.size() > 0) {
            llKaodian.setVisibility(View.VISIBLE);
            // Knowledge points are joined with commas.
            tvKaodian.setText(StringUtils.listToString(dataBundle.lore, ","));
        } else {
            llKaodian.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(dataBundle.replaycontent)) {
            llHuifu.setVisibility(View.VISIBLE);
            tvHuifu.setText(Html.fromHtml("<font color=" + getString(R.string.main) + ">老师答疑：</font>" + dataBundle.replaycontent));
        } else {
            llHuifu.setVisibility(View.GONE);
        }
        llJiexiContent.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each analysis entry is inflated into llJiexiContent and then read back as its last child
        // to fill in the text.
        if (!TextUtils.isEmpty(analysis)) {
            View analysisView = LayoutInflater.from(mContext).inflate(R.layout.item_subject_choice, llJiexiContent, false);
            SkinManager.getInstance().injectSkin(analysisView);
            TextView mark = (TextView) analysisView.findViewById(R.id.index);
            llJiexiContent.addView(analysisView, layoutParams);
            analysisView.measure(0, 0); //先测量原来View的宽和高
            View tvAnalysis = llJiexiContent.getChildAt(llJiexiContent.getChildCount() - 1);
            if (tvAnalysis != null) {
                WordImgChaosTextView item = (WordImgChaosTextView) tvAnalysis.findViewById(R.id.item);
                if (item != null) {
                    item.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                        @Override
                        public void clicked(String url) {
                            popPreviewDialog(url);
                        }
                    });
                    item.setHtmlFromString("<font color=" + getString(R.string.main) + ">解析：</font>" + analysis);
                }
            }
        }
        //网友解析
        if (!TextUtils.isEmpty(WYanalysis)) {
            // The second entry gets its own label and has the badge background removed, but it
            // reuses the same analysis prefix.
            View analysisWebView = LayoutInflater.from(mContext).inflate(R.layout.item_subject_choice, llJiexiContent, false);
            TextView mark = (TextView) analysisWebView.findViewById(R.id.index);
            mark.setBackground(null);
            mark.setText("网友解析");
            llJiexiContent.addView(analysisWebView, layoutParams);
            analysisWebView.measure(0, 0); //先测量原来View的宽和高
            View tvAnalysisWeb = llJiexiContent.getChildAt(llJiexiContent.getChildCount() - 1);
            if (tvAnalysisWeb != null) {
                WordImgChaosTextView item = (WordImgChaosTextView) tvAnalysisWeb.findViewById(R.id.item);
                if (item != null) {
                    item.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                        @Override
                        public void clicked(String url) {
                            popPreviewDialog(url);
                        }
                    });
                    item.setHtmlFromString("<font color=" + getString(R.string.main) + ">解析：</font>" + WYanalysis);

                }

            }
        }
        // The whole analysis section hides when both texts are empty.
        if (TextUtils.isEmpty(analysis) && TextUtils.isEmpty(WYanalysis)) {
            llJiexi.setVisibility(View.GONE);
        } else {
            llJiexi.setVisibility(View.VISIBLE);
        }
    }

    private void popPreviewDialog(String url) {
        // A single dialog is reused; if it is already showing, it is dismissed and shown again
        // with the new URL.
        if (previewDialog == null) {
            previewDialog = new PreviewDialog(mContext, R.style.ShareDialogStyle);
        }
        previewDialog.setImgUrl(url);
        if (previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        previewDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause closes the preview and writes the bean to the database.
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        updateDB();
    }

    /**
     * 主要是更新保存的这个bundle数据对象
     */
    private void updateDB() {
        // Runs on a ThreadManager thread. The bean is saved only if a row with the same stid
        // already exists: its id is copied into the bean, so insertOrReplace overwrites that row
        // instead of adding a new one.
        ThreadManager.getInstance().get().execute(new Runnable() {
            boolean onSaving =false;
            @Override
            public void run() {
                if(onSaving){
                    return;
                }
                onSaving=true;
                List<PaperSubjectBean> lists = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession()
                        .getPaperSubjectBeanDao().queryBuilder().where(PaperSubjectBeanDao.Properties.Stid.eq(dataBundle.stid)).list();
                if (lists != null && lists.size() > 0) {
                    dataBundle.id = lists.get(0).id;
                    GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getPaperSubjectBeanDao().insertOrReplace(dataBundle);
                }
                onSaving=false;
            }
        });
    }

    /**
     * Single choice clears every option in the row and checks the clicked one; multiple choice
     * flips only the clicked one between 0 and 1.
     */
    private void checkCurrent(boolean isMulty, ExamRealOption examRealOptionOut, List<ExamRealOption> list) {
        if (!isMulty) {
            for (ExamRealOption examRealOptione : list) {
                examRealOptione.checked = 0;
            }
            examRealOptionOut.checked = 1;
        } else {
            examRealOptionOut.checked = examRealOptionOut.checked == 0 ? 1 : 0;
        }
    }
    /**
     * The same rule for text choice rows.
     */
    private void checkCurrentChoose(boolean isMulty, ExamRealChoose examRealOptionOut, List<ExamRealChoose> list) {
        if (!isMulty) {
            for (ExamRealChoose examRealOptione : list) {
                examRealOptione.checked = 0;
            }
            examRealOptionOut.checked = 1;
        } else {
            examRealOptionOut.checked = examRealOptionOut.checked == 0 ? 1 : 0;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();
                float disX = endX - x;   //向左滑动是负值，向右滑动是正值
                float disY = endY - y;   //向上滑动是负值，向下滑动是正值
                // Movement under 10 px in both directions counts as a tap: it toggles the host's
                // top and bottom bars and consumes the event. The host must be a RealExamActivity,
                // or the cast fails.
                if (Math.abs(disX) < 10 && Math.abs(disY) < 10) {    //视为点击，切换顶部和底部操作栏
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((RealExamActivity) activity).hideOrShowTopBottomOpera();
                    }
                    return true;
                }
                // An upward swipe of more than 50 px that started within 200 px of the screen
                // bottom opens the answer card, except in view mode. Example: with a height of
                // 1920, down at y 1800 and up at 1700 gives disY -100, and 1800 > 1720.
                if (disY < -50 && y > (getResources().getDisplayMetrics().heightPixels - 200) && realPaperMode != 3) {    //在屏幕底部上滑时显示答题卡
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((RealExamActivity) activity).showSubjectCard();
                    }
                }
                break;
        }
        // Returning false for other events leaves scrolling to the views underneath.
        return false;
    }

    /**
     * 文字调节逻辑
     *
     * @param changeTextSize
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChangeTextSize(EvenBusBean changeTextSize) {
        // Applies the fixed views' sizes again and refreshes every row adapter so the option rows
        // redraw.
        if (!changeTextSize.isTag("changeTextSize")) {
            return;
        }
        tongjiButton("4027");
        setMultipleTextSize();
        for (int i = 0; i < mListChooseAdapter.size(); i++) {
            GeneratChooseAdapter adapter = mListChooseAdapter.get(i);
            adapter.notifyDataSetChanged();
        }
        for (int i = 0; i < mlistOptionAdapter.size(); i++) {
            GeneratOptionsAdapter adapter = mlistOptionAdapter.get(i);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by rxCleanAnswer when it receives 1; the next option click in a grid row clears that row
     * first and resets the flag.
     */
    private boolean isCleanMultiAnswer = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxCleanAnswer(EvenBusBean cleanAnswerSelect) {
        if (!cleanAnswerSelect.isTag("cleanRealExamAnswerSelect")) {
            return;
        }
        // The event data must be an Integer, or the cast fails. The value is passed to
        // cleanAnswerSelct on every adapter, choice rows and grid rows alike.
        final int currentOption = (Integer) cleanAnswerSelect.getData();
        if (currentOption == 1) {    //下次点击选项时先清除多选题的选中状态
            isCleanMultiAnswer = true;
        }
        for (int i = 0; i < mListChooseAdapter.size(); i++) {
            GeneratChooseAdapter adapter = mListChooseAdapter.get(i);
            adapter.cleanAnswerSelct(currentOption);
            adapter.notifyDataSetChanged();
        }
        for (int i = 0; i < mlistOptionAdapter.size(); i++) {
            GeneratOptionsAdapter adapter = mlistOptionAdapter.get(i);
            adapter.cleanAnswerSelct(currentOption);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxCleanAnswerSubJudge(EvenBusBean bean) {
        if (!bean.isTag("cleanRealExamAnswerSubJudge")) {
            return;
        }
        // Checking id 0 matches no button, which clears the judge selection.
        // The stored answer of a judge question is reset as well.
        judgeLayout.check(0);
        if (dataBundle.itemtype == 2) {
            dataBundle.isDone = IS_NOT_DONE;
            dataBundle.userAnswerStr = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxCleanAnswerMind(EvenBusBean bean) {
        if (!bean.isTag("cleanRealExamAnswerMind")) {
            return;
        }
        // Clears the subjective answer locally only; nothing is sent to the server, and onPause
        // then saves the cleared bean.
        etZuoda.setText("");
        etZuoda.setHint("请在此处作答~");
        dataBundle.isDone = IS_NOT_DONE;
        dataBundle.userAnswerStr = "";
    }


    private void setMultipleTextSize() {
        // Only these eight views are resized here; option rows are redrawn through their adapters
        // in rxChangeTextSize.
        ConstantWay.setTextSize(mContext, subjectIndex, getResources().getDimension(R.dimen.common_text_size12));
        ConstantWay.setTextSize(mContext, subjectContent, getResources().getDimension(R.dimen.common_text_size16));
        ConstantWay.setTextSize(mContext, subjectOptions, getResources().getDimension(R.dimen.common_text_size16));
        ConstantWay.setTextSize(mContext, seeBesidesInfo, getResources().getDimension(R.dimen.common_text_size12));
        ConstantWay.setTextSize(mContext, besidesInfo, getResources().getDimension(R.dimen.common_text_size12));

        ConstantWay.setTextSize(mContext, tv_xuanxiang, getResources().getDimension(R.dimen.common_text_size12));
        ConstantWay.setTextSize(mContext, fastPricticeSeeAnswer, getResources().getDimension(R.dimen.common_text_size12));
        ConstantWay.setTextSize(mContext, tvRightAnswer, getResources().getDimension(R.dimen.common_text_size14));
    }

    /**
     * One adapter per built row, added in configRecycle and chooseRecycle; the event handlers loop
     * over these lists to refresh or clear them.
     */
    private List<GeneratOptionsAdapter> mlistOptionAdapter = new ArrayList<>();
    private List<GeneratChooseAdapter> mListChooseAdapter = new ArrayList<>();

    /**
     * 换肤后刷新选项列表
     *
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(EvenBusBean eventBean) {
        // Redraws every row adapter after a skin change.
        if (!eventBean.isTag("adapter_change_skin")) {
            return;
        }
        for (GeneratChooseAdapter adapter : mListChooseAdapter) {
            adapter.notifyDataSetChanged();
        }
        for (GeneratOptionsAdapter adapter : mlistOptionAdapter) {
            adapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxRequestUpdateAndJump(EvenBusBean eventBean) {
        if (!eventBean.isTag("update_with_jump")) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxRequestUpdate(EvenBusBean updateNoJump) {
        if (!updateNoJump.isTag("update_no_jump")) {
            return;
        }
    }

    @OnClick({2131296618, 2131297397, 2131297671, 2131297581, 2131296857, 2131297949, 2131297950})
    public void onClick(View view) {
        // Only views bound by the @OnClick annotation reach this switch.
        switch (view.getId()) {
            case R.id.fast_prictice_see:
                // Subjective items check the permission with the server first; every other type
                // reveals at once.
                if (dataBundle.itemtype == 3) {
                    checkIfHasPermission();
                } else {
                    showAnswer();
                }
                break;

            case R.id.see_beside_info://主客观题的扩展
                requestSubjectBesidesInfo();
                break;

            case R.id.tv_add_biji:
                // The note is saved only when the dialog returns non-empty content, and the
                // dialog's selected item becomes authtype.
                TiKuAddBijiDialog.showBiji(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(TiKuAddBijiDialog.getContent())) {
                            saveBiji(TiKuAddBijiDialog.getContent(), TiKuAddBijiDialog.getItem() + "");
                        }


                    }
                });
                break;

            case R.id.tv_exam_error:
                // Reporting an error needs a signed-in user; without one, the login screen opens.
                if (user == null) {
                    startActivity(new Intent(mContext, LoginWeixinActivity.class));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("questionId", dataBundle.stid);
                Intent intent = new Intent(mContext, QuestionError2Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.tv_zuoda_cancel:
                // Cancel clears the text and marks the question unanswered, without any server
                // call.
                etZuoda.setText("");
                etZuoda.setHint("请在此处作答~");
                dataBundle.isDone = IS_NOT_DONE;
                dataBundle.userAnswerStr = "";
                break;

            case R.id.tv_zuoda_save:
                // Saving is ignored when the page was opened with argument mode 3. The trimmed
                // text is committed under the key without a blank suffix. The success toast
                // appears right after the request is sent, before any reply, and the bean keeps
                // the trimmed text.
                if (getArguments().getInt("paperMode", 1) == 3) {
                    return;
                }
                if (StringUtils.isEmpty(etZuoda.getText().toString().trim())) {
                    toast("你还未作答哦~");
                } else {
                    commitSmallItem("itemMyAns_" + dataBundle.itemtype + "_" + dataBundle.stid, etZuoda.getText().toString().trim());
                    toast("保存成功！");
                    dataBundle.isDone = IS_DONE;
                    dataBundle.userAnswerStr = etZuoda.getText().toString().trim();
                }
                break;
        }
    }

    /**
     * 是否可以上下滑动
     * @param editText
     * @return
     */

    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDiff = scrollRange - scrollExtent;
        // Example: a text layout of 600 px in a 400 px box with 20 px padding top and bottom gives
        // an extent of 360 and a diff of 240; at scrollY 0 the result is true, because 0 < 239.
        // When the text is shorter than the box, diff is negative and the result at scrollY 0 is
        // false.
        if (scrollDiff == 0) {
            return false;
        }
        // True when the text is already scrolled down or not yet at the bottom.
        return (scrollY > 0) || (scrollY < scrollDiff - 1);
    }

    /**
     * 设置长按录音的融合逻辑
     */
    private void setRecordTouch() {
        // Pressing starts the microphone permission check and, if it is granted, recognition;
        // releasing stops it. Both are ignored when the argument mode or the current mode is 3.
        // Returning false leaves the image's other touch handling in place.
        ivZuoda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getArguments().getInt("paperMode", 1) != 3 && realPaperMode != 3) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            applyPermissionOne();
                            break;
                        case MotionEvent.ACTION_UP:
                            recogStop();
                            break;
                    }
                }

                return false;
            }
        });
    }

    private void applyPermissionOne() {
        // A denied permission stops recognition instead of starting it.
        OneKeyPerm.request("android.permission.RECORD_AUDIO", "APP将使用“麦克风”,为了正常使用语音搜索、语音输入等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用麦克风。你可以通过系统“设置”进行权限的管理。", new OneKeyPerm.OnPermResultListener() {
            @Override
            public void onPermResult(String perm, boolean isGranted) {
                if (isGranted) {
                    startASR();
                } else {
                    recogStop();
                }
            }
        });
    }


    @Override
    public void onRecogStop() {
    }

    @Override
    public void onRecogReady() {
        toast("请开始说话");
    }

    @Override
    public void onRecogFinished(String recog) {
        hideProgress();
        // Recognised text is appended to what is already typed. The cursor goes to the end of the
        // text, except when the recognised part alone exceeds 200 characters, where it is placed
        // at 200. Example: 30 typed characters plus 20 recognised puts it at 50.
        CharSequence old = etZuoda.getText();
        String strNew = "";
        if (!TextUtils.isEmpty(old)) {
            strNew = old.toString();
        }
        etZuoda.setText(strNew + recog);
        if (recog.length() > 200) {
            etZuoda.setSelection(200);
        } else {
            etZuoda.setSelection(strNew.length() + recog.length());
        }
    }


    @Override
    public void onRecogStopSpeaking() {
        // A progress message shows while speech is processed; onRecogFinished and onRecogError
        // hide it.
        showProgress("正在识别...");
    }

    @Override
    public void onRecogAsrVolume(int i, int i1) {

    }

    @Override
    public void onRecogSpeaking() {
    }

    @Override
    public void onRecogError(String s) {
        hideProgress();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dropping the dialog reference makes popPreviewDialog create a new one next time;
        // recognition also stops here.
        previewDialog = null;
        recogStop();
    }

    @Override
    public void onDestroy() {
        // Recognition is released first, and the flag is set before super so that inflateAnswer
        // returns early from then on.
        recogRelease();
        isOnDestroying = true;
        super.onDestroy();
        if (resolutionLayout != null) {
            resolutionLayout.removeAllViews();
        }
    }

    private String getTypeString(int type) {
        // Maps 0, 1 and 2 to the single choice, multiple choice and true/false names; every other
        // value, 3 included, gives the subjective name.
        String stringSubject = "主观题";
        switch (type) {
            case 0:
                stringSubject = "单选题";
                break;

            case 1:
                stringSubject = "多选题";
                break;

            case 2:
                stringSubject = "判断题";
                break;
        }
        return stringSubject;
    }


    /**
     * 设置布局
     */
    @Override
    public int getContentView() {
        return R.layout.frag_exam_real;
    }


}
