/*
 * Displays a single exam question passed in through the fragment arguments and records the user's
 * answer to it. Depending on the item type, the answer comes from a grid of lettered options, two
 * judge radio buttons, or a text field that can also be filled by speech recognition. Every answer
 * is written onto the shared StartExamBean.StlistBean, sent to the server through commitSmallItem,
 * and published locally with rxPost. The paperMode value decides whether answering is allowed and
 * whether the answer and analysis are shown; mode 3 locks answering and reveals them.
 * checkIfHasPermission switches the fragment into mode 3 once the server accepts the request.
 */
package com.fentatix.MoudleOne;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.speek.FragmentRecog;
import com.norvinex.tc5.utils.ConstantWay;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.norvinex.tc5.widget.PreviewDialog;
import com.norvinex.tc5.widget.WordImgChaosTextView;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.bean.Common;
import com.fentatix.bean.StartExamBean;
import com.wanjian.permission.OneKeyPerm;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the FragmentRecog base class for the speech callbacks (recogStop, recogRelease,
 * startASR), the request helpers (rxPost, okHttpManager, getParamSign), and mContext and user.
 */
public class StartExamFragment extends FragmentRecog {

    @BindView(R.id.tv_content)
    WordImgChaosTextView tv_content;
    @BindView(R.id.gridview_options)
    NoScrollGridView gridview_options;
    @BindView(R.id.tv_anwer)
    WordImgChaosTextView tv_anwer;
    @BindView(R.id.tv_jiexi)
    WordImgChaosTextView tv_jiexi;
    @BindView(R.id.tv_look_jiexi)
    TextView tv_look_jiexi;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.tv_xuanxiang)
    TextView tv_xuanxiang;
    @BindView(R.id.judge_maybe)
    RadioGroup judgeLayout;
    @BindView(R.id.wrong)
    RadioButton wrongBox;
    @BindView(R.id.right)
    RadioButton rightBox;
    @BindView(R.id.et_zuoda)
    EditText etZuoda;
    @BindView(R.id.iv_zuoda)
    ImageView ivZuoda;
    @BindView(R.id.ll_type_question_mark)
    LinearLayout llTypeQuestionMark;

    /**
     * Holds one Common per option button, in the same order as the grid. isClick marks whether
     * that option is currently selected, and the adapter draws each row from this flag.
     */
    List<Common> commonList = new ArrayList<>();
    private BaseAdapter oAdapter;
    private List<String> mLetters;
    //图片预览弹窗
    private PreviewDialog previewDialog;
    /**
     * The question being shown, read from the "bean" argument. Its myAnswer field is changed in
     * place every time the user answers.
     */
    private StartExamBean.StlistBean stlistBean = null;
    /**
     * Modes 1 to 4 are handled below. Mode 3 blocks every answer path and shows the answer and
     * analysis, mode 2 shows tv_look_jiexi and skips the DATITIAOZHUAN post, and mode 4 uses a
     * separate endpoint in checkIfHasPermission.
     */
    private int paperMode;
    private ArrayList<StartExamBean.StlistBean> paperData = new ArrayList<>();

    /**
     * Applies the common text size to the question, answer and analysis views. It also stores that
     * size on every option so the adapter's convert picks it up on the next redraw.
     */
    private void setMultipleTextSize() {
        ConstantWay.setTextSize(mContext, tv_content, getResources().getDimension(R.dimen.common_text_size15));
        ConstantWay.setTextSize(mContext, tv_anwer, getResources().getDimension(R.dimen.common_text_size15));
        ConstantWay.setTextSize(mContext, tv_jiexi, getResources().getDimension(R.dimen.common_text_size15));
        ConstantWay.setTextSize(mContext, tv_look_jiexi, getResources().getDimension(R.dimen.common_text_size15));
        // On the first call from onViewCreated the adapter does not exist yet, so only the text
        // views are resized. Later calls from rxChangeTextSize also refresh the options.
        if(oAdapter != null && !commonList.isEmpty()){
            for (Common common : commonList) {
                common.setTextSize(getResources().getDimension(R.dimen.common_text_size15));
            }
            oAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            SkinManager.getInstance().injectSkin(view);
        }
        return view;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_startexam;
    }

    /**
     * The call order matters here: mLetters has to be loaded before getOptions, because initData
     * turns each option index into a letter through mLetters.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Option i is labelled with the i-th entry of this array resource, so the array needs at
        // least as many entries as the largest option count.
        mLetters = Arrays.asList(getResources().getStringArray(R.array.waveSideBarLetters));
        setMultipleTextSize();
        getOptions();
        initRecog();
        setRecordTouch();
        // While the answer field has text it can scroll vertically, touches stay with it so the
        // parent does not steal the scroll. The lock is released on ACTION_UP.
        etZuoda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_zuoda) {
                    if (canVerticalScroll(etZuoda)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText handle the event as usual, so focus and cursor
                // placement still work.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_look_jiexi,R.id.tv_zuoda_save,R.id.tv_zuoda_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the typed answer and posts an empty answer for this stid. Unlike saving, this
            // branch does not check paperMode.
            case R.id.tv_zuoda_cancel://取消作答
                etZuoda.setText("");
                etZuoda.setHint("请输入您的答案~");
                Common commonC = new Common();
                commonC.setName("");
                commonC.setStid(stlistBean.getStid());
                rxPost("SAVEEXAMANSWER", commonC);
                break;
            case R.id.tv_zuoda_save://保存作答
                // In mode 3 answers are locked, so saving does nothing.
                if (paperMode == 3) {
                    return;
                }
                // An answer that is empty after trimming is rejected with a toast, and nothing is
                // stored or sent.
                if(StringUtils.isEmpty(etZuoda.getText().toString().trim())){
                    toast("你还未作答哦~");
                    return;
                }
                toast("保存成功！");
                // The same trimmed text goes to three places: the bean, the server under the key
                // itemMyAns_<itemtype>_<stid>, and a local SAVEEXAMANSWER post.
                stlistBean.setMyAnswer(etZuoda.getText().toString().trim());
                //保存作答我的答案
                commitSmallItem("itemMyAns_" + stlistBean.getItemtype() + "_" + stlistBean.getStid(),
                        etZuoda.getText().toString().trim());

                Common common1 = new Common();
                common1.setName(etZuoda.getText().toString().trim());
                common1.setStid(stlistBean.getStid());
                rxPost("SAVEEXAMANSWER", common1);
                // In mode 2 the fragment stays on the current question after an answer. In every
                // other mode DATITIAOZHUAN is posted as well.
                if (paperMode != 2) {
                    rxPost("DATITIAOZHUAN", "");
                }
                break;
            case R.id.tv_look_jiexi://查看解析
                // The SAVEEXAMJIEXI post happens before the server check, so it is sent even if
                // the server later refuses.
                rxPost("SAVEEXAMJIEXI", "1");//标记查看了解析
                checkIfHasPermission();
                break;
            default:
                break;

        }
    }

    /**
     * Asks the server whether the analysis may be shown. On success it switches to mode 3 and
     * reveals the answer and analysis. On failure it either offers a VIP upgrade or shows the
     * server message.
     */
    private void checkIfHasPermission() {
        // Mode 4 uses its own endpoint, and every other mode uses the exam endpoint. Both receive
        // the same parameters from preParam.
        String method = paperMode == 4 ? "exam/t_ItemResultDayJXlimits.ashx" : "exam/t_exam_jiexilimits.ashx";
        showProgress(false);
        okHttpManager.doPost(Constant.BASE_URL + method, preParam(), new OkHttpManager.ResultCallback<BaseResp<String>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                // Codes 311, 304 and 307 open the upgrade dialog. Any other error code only shows
                // the message as a toast.
                if ("311".equals(code) || "304".equals(code) || "307".equals(code)) {
                    popVipDialog(msg);
                } else {
                    toast(msg);
                }
            }

            @Override
            public void onSuccess(BaseResp<String> result) {
                hideProgress();
                // Setting mode 3 here locks the option grid, the judge buttons, the save button
                // and the record button, because each of them checks paperMode before acting.
                paperMode = 3;
                rightBox.setClickable(false);
                wrongBox.setClickable(false);
                tv_look_jiexi.setVisibility(View.GONE);
                tv_anwer.setVisibility(View.VISIBLE);
                tv_jiexi.setVisibility(View.VISIBLE);
                // Views were just made visible, but those with no content are hidden again. A
                // question without analysis therefore shows no empty [解析] line.
                if (TextUtils.isEmpty(stlistBean.getAnalyses())) {
                    tv_jiexi.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(stlistBean.getAnswer())) {
                    tv_anwer.setVisibility(View.GONE);
                }
                //初始化操作
                if (oAdapter != null && !commonList.isEmpty()) {
                    for (Common common : commonList) {
                        if (common.isClick()) {
                            common.setClick(true);
                        } else {
                            common.setClick(false);
                        }
                    }
                    oAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Builds the signed parameter set for the analysis check. The token is made by getParamSign
     * over recid, username, userid and the device token, in that order.
     */
    private Map<String, String> preParam() {
        Map<String, String> paramp = new HashMap<>();
        String recid = getArguments().getString("paperTestId");
        // With no logged-in user, the username becomes "" and the userid becomes "0", and both are
        // signed with those values.
        String username = user != null ? user.getUsername() : "";
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String deviceToken = getDeviceToken();
        String token = getParamSign(recid, username, userid, deviceToken);
        paramp.put("recid", recid);
        paramp.put("username", username);
        paramp.put("Userid", userid);
        paramp.put("iden", deviceToken);
        paramp.put("type", getDeviceModel());
        paramp.put("token", token);
        return paramp;
    }

    /**
     * Shows a dialog with the server message. Its positive button opens KaiTongVipActivity with
     * needJump2Update set to true, and its negative button just closes the dialog.
     */
    public void popVipDialog(final String msg) {
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                        intent.putExtra("needJump2Update",true);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview dialog is dismissed when the fragment pauses, so it is not left open over
        // another screen.
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the reference makes popPreviewDialog build a new dialog the next time it is
        // needed. Recognition is stopped so the microphone is not kept running in the background.
        previewDialog = null;
        recogStop();
    }

    @Override
    public void onDestroy() {
        // The recognizer is released before super.onDestroy, while the base fragment is still
        // intact.
        recogRelease();
        super.onDestroy();
    }

    /**
     * Reads the question list, mode and current question from the arguments. The "bean" argument
     * must be present, because it is dereferenced straight away.
     */
    private void getOptions() {
        paperData = (ArrayList<StartExamBean.StlistBean>) getArguments().getSerializable("paperSubjects");
        paperMode = getArguments().getInt("paperMode");
        stlistBean = (StartExamBean.StlistBean) getArguments().getSerializable("bean");
        // A question marked with isChakanJiexi opens in mode 3 no matter which mode was passed in.
        if(stlistBean.isChakanJiexi()){
            paperMode = 3;
        }
        // initData has to come after paperMode is final, because almost every branch in it depends
        // on the mode.
        initData();
    }

    /**
     * 题目、选项、答案及解析
     */
    private void initData() {
        tv_xuanxiang.setVisibility(View.VISIBLE);
        // Title and content are joined into one HTML string. Any image in it can be tapped to open
        // the preview dialog.
        tv_content.setHtmlFromString(stlistBean.getTitle() + stlistBean.getContent());
        tv_content.setOnImgClickListener((url) -> StartExamFragment.this.popPreviewDialog(url));
        // Item types 0 and 1 use the option grid.
        if (stlistBean.getItemtype() == 0 || stlistBean.getItemtype() == 1) {
            gridview_options.setVisibility(View.VISIBLE);
            judgeLayout.setVisibility(View.GONE);
            tv_look_jiexi.setVisibility(View.GONE);
            llTypeQuestionMark.setVisibility(View.GONE);
        } else if (stlistBean.getItemtype() == 3) {
            tv_xuanxiang.setVisibility(View.GONE);
            gridview_options.setVisibility(View.GONE);
            judgeLayout.setVisibility(View.GONE);
            tv_look_jiexi.setVisibility(View.GONE);
            llTypeQuestionMark.setVisibility(View.VISIBLE);
        } else {
            llTypeQuestionMark.setVisibility(View.GONE);
            gridview_options.setVisibility(View.GONE);
            judgeLayout.setVisibility(View.VISIBLE);
            tv_look_jiexi.setVisibility(View.GONE);
            // Each judge button saves the answer the same way the save button does: on the bean,
            // to the server and as a local post. Like the save button, it skips DATITIAOZHUAN in
            // mode 2.
            rightBox.setOnClickListener(v -> {
                stlistBean.setMyAnswer("1");
                commitSmallItem("itemMyAns_" + stlistBean.getItemtype() + "_" + stlistBean.getStid(), "1");//保存作答我的答案
                Common common1 = new Common();
                common1.setName("1");
                common1.setStid(stlistBean.getStid());
                rxPost("SAVEEXAMANSWER", common1);
                if (paperMode != 2) {
                    rxPost("DATITIAOZHUAN", "");
                }
            });
            wrongBox.setOnClickListener(v -> {
                stlistBean.setMyAnswer("0");
                commitSmallItem("itemMyAns_" + stlistBean.getItemtype() + "_" + stlistBean.getStid(), "0");//保存作答我的答案
                Common common2 = new Common();
                common2.setName("0");
                common2.setStid(stlistBean.getStid());
                rxPost("SAVEEXAMANSWER", common2);
                if (paperMode != 2) {
                    rxPost("DATITIAOZHUAN", "");
                }
            });
            // A stored "1" or "0" checks the matching button again when the question is redrawn.
            if ("1".equals(stlistBean.getMyAnswer())) {
                if (paperMode == 3) {
                    // In mode 3 the checked button gets a red variant if the answer was wrong. For
                    // example, with answer "0" and myAnswer "1", the right button shows
                    // sc_exam_real_judge_right_red.
                    rightBox.setBackground(getResources().getDrawable(stlistBean.getAnswer().equals(stlistBean.getMyAnswer()) ? R.drawable.sc_exam_real_judge_right : R.drawable.sc_exam_real_judge_right_red));
                }
                rightBox.setChecked(true);
            } else if ("0".equals(stlistBean.getMyAnswer())) {
                if (paperMode == 3) {
                    wrongBox.setBackground(getResources().getDrawable(stlistBean.getAnswer().equals(stlistBean.getMyAnswer()) ? R.drawable.sc_exam_real_judge_wrong : R.drawable.sc_exam_real_judge_wrong_red));
                }
                wrongBox.setChecked(true);
            }
        }
        // Rebuilds the option list from scratch, so calling initData again does not add duplicate
        // options.
        if ((stlistBean.getItemtype() == 0 || stlistBean.getItemtype() == 1)) {
            commonList.clear();
            List<String> list = StringUtils.getList(stlistBean.getOptionsNum(), ",");
            // The first comma-separated field of getOptionsNum is the option count. For example,
            // "5,…" creates five options labelled with mLetters entries 0 through 4.
            for (int i = 0; i < Integer.parseInt(list.get(0)); i++) {
                Common common = new Common();
                common.setName(mLetters.get(i));
                common.setTextSize(getResources().getDimension(R.dimen.common_text_size15));
                common.setIndex(mLetters.get(i));
                if (!TextUtils.isEmpty(stlistBean.getMyAnswer())) {
                    if (stlistBean.getItemtype() == 0) {
                        if (mLetters.get(i).equals(stlistBean.getMyAnswer().toUpperCase())) {
                            common.setClick(true);
                        }
                    } else {
                        List<String> myAnswerList = StringUtils.getList(stlistBean.getMyAnswer(), "");
                        for (String s : myAnswerList) {
                            if (mLetters.get(i).equals(s.toUpperCase())) {
                                common.setClick(true);
                            }
                        }
                    }
                }
                commonList.add(common);
            }
            // More than four options use a five-column grid, and four or fewer use four columns.
            // Seven options therefore span two rows of five.
            if (commonList.size() > 4) {
                gridview_options.setNumColumns(5);
            } else {
                gridview_options.setNumColumns(4);
            }
            // Draws each option as a lettered dot and handles taps on it. The click listener is
            // rebound in every convert call, so it always uses the current position.
            oAdapter = new CommonListViewAdapter<Common>(mContext, commonList, R.layout.item_options) {
                @Override
                public void convert(CommonListViewHolder holder, Common commons, int position) {
                    ConstantWay.setTextSize(mContext, holder.getTextView(R.id.iv_name), commons.getTextSize());
                    holder.setText(R.id.iv_name, commons.getIndex());
                    // A selected option is drawn as white text on dot_blue, and an unselected one
                    // as dark text on dot_gray.
                    if (commons.isClick()) {
                        holder.getTextView(R.id.iv_name).setTextColor(Color.parseColor("#ffffff"));
                        holder.getTextView(R.id.iv_name).setBackground(getResources().getDrawable(R.drawable.dot_blue));
                    } else {
                        holder.getTextView(R.id.iv_name).setTextColor(Color.parseColor("#333333"));
                        holder.getTextView(R.id.iv_name).setBackground(getResources().getDrawable(R.drawable.dot_gray));
                    }
                    // The listener is attached to the whole row, rl_parent, rather than only to
                    // the letter view.
                    holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps are ignored in mode 3, so the options can be viewed but not
                            // changed.
                            if (paperMode == 3) {
                                return;
                            }
                            // For item type 0 the tapped letter replaces the previous answer, and
                            // only that option stays selected.
                            if (stlistBean.getItemtype() == 0) {//单选选择
                                stlistBean.setMyAnswer(mLetters.get(position));
                                for (Common common : commonList) {
                                    common.setClick(false);
                                }
                                commonList.get(position).setClick(true);
                                oAdapter.notifyDataSetChanged();

                                // Option answers are saved under itemMyAns_<itemtype>_<stid>_1.
                                // This key has the _1 suffix, which the judge and text answer keys
                                // do not have.
                                commitSmallItem("itemMyAns_" + stlistBean.getItemtype() + "_" + stlistBean.getStid() + "_1", mLetters.get(position));//保存作答我的答案
                                if (paperMode != 2) {
                                    rxPost("DATITIAOZHUAN", "");
                                }

                                Common common1 = new Common();
                                common1.setName(mLetters.get(position));
                                common1.setStid(stlistBean.getStid());
                                rxPost("SAVEEXAMANSWER", common1);
                            } else {
                                // For multiple choice, every option is first cleared and then
                                // reselected from the updated answer string. This keeps the grid
                                // exactly in line with myAnswer.
                                for (Common common : commonList) {
                                    common.setClick(false);
                                }
                                // myAnswer is kept as a comma-separated list of letters. Tapping a
                                // letter that is not in the list adds it, and tapping one that is
                                // already there removes it.
                                if (TextUtils.isEmpty(stlistBean.getMyAnswer())) {//多选
                                    stlistBean.setMyAnswer(mLetters.get(position));
                                    commitSmallItem("itemMyAns_" + stlistBean.getItemtype() + "_" + stlistBean.getStid() + "_1", mLetters.get(position));//保存作答我的答案
                                } else {
                                    List<String> listMy = new ArrayList<>();
                                    listMy.addAll(StringUtils.getList(stlistBean.getMyAnswer(), ","));
                                    // The check looks for the letter in either case. For example,
                                    // with "A,C", tapping C gives "A" and tapping B gives "A,C,B".
                                    // Only an addition is sent through commitSmallItem, while both
                                    // additions and removals reach the SAVEEXAMANSWER post.
                                    if (stlistBean.getMyAnswer().contains(mLetters.get(position)) || stlistBean.getMyAnswer().contains(mLetters.get(position).toLowerCase())) {
                                        listMy.remove(mLetters.get(position));
                                        listMy.remove(mLetters.get(position).toLowerCase());
                                    } else {
                                        listMy.add(mLetters.get(position));
                                        commitSmallItem("itemMyAns_" + stlistBean.getItemtype() + "_" + stlistBean.getStid() + "_1", mLetters.get(position));//保存作答我的答案
                                    }
                                    stlistBean.setMyAnswer(StringUtils.listToString(listMy, ","));
                                }

                                // Each stored letter is upper-cased and matched against the option
                                // indexes. Stored lower-case letters still select the right
                                // options this way.
                                for (int i = 0; i < StringUtils.getList(stlistBean.getMyAnswer(), ",").size(); i++) {
                                    for (Common common : commonList) {
                                        if (common.getIndex().equals(StringUtils.getList(stlistBean.getMyAnswer(), ",").get(i).toUpperCase())) {
                                            common.setClick(true);
                                        }
                                    }
                                }
                                oAdapter.notifyDataSetChanged();

                                Common common1 = new Common();
                                common1.setName(stlistBean.getMyAnswer());
                                common1.setStid(stlistBean.getStid());
                                rxPost("SAVEEXAMANSWER", common1);

                            }
                        }
                    });
                }
            };
            gridview_options.setAdapter(oAdapter);
        }

        // This block runs after the type-specific setup and overrides its visibility settings. In
        // mode 3 the input is hidden, the answer and analysis are shown, and the judge buttons are
        // locked.
        if (paperMode == 3) {
            llTypeQuestionMark.setVisibility(View.GONE);
            tv_look_jiexi.setVisibility(View.GONE);
            tv_anwer.setVisibility(View.VISIBLE);
            tv_jiexi.setVisibility(View.VISIBLE);
            rightBox.setClickable(false);
            wrongBox.setClickable(false);
        } else if (paperMode == 2) {
            tv_look_jiexi.setVisibility(View.VISIBLE);
        } else if (paperMode == 1 || paperMode == 4) {
            tv_look_jiexi.setVisibility(View.GONE);
        }

        // The answer and analysis are filled in after the mode block. If either text is empty, its
        // view is hidden again even when mode 3 had made it visible.
        if (!TextUtils.isEmpty(stlistBean.getAnswer())) {
            String myAnswers = "";
            // For item type 2, a stored answer of "1" is shown as "√" and any other value as "X".
            // Other item types show the stored answer as it is.
            if (stlistBean.getItemtype() == 2) {
                myAnswers = "1".equals(stlistBean.getAnswer()) ? "√" : "X";//判断题答案
            } else {
                myAnswers = stlistBean.getAnswer();
            }
            String answer = "<font color=#000000>" + "[答案]" + "</font>" + " <font color=" + getResources().getString(R.string.main) + ">" + myAnswers + "</font>";
            tv_anwer.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String url) {
                    popPreviewDialog(url);
                }
            });
            tv_anwer.setHtmlFromString(answer);

        } else {
            tv_anwer.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(stlistBean.getAnalyses())) {
            String jiexi = "<font color=#000000>" + "[解析]" + "</font>" + " <font color=#000000>" + stlistBean.getAnalyses() + "</font>";
            tv_jiexi.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String url) {
                    popPreviewDialog(url);
                }
            });
            tv_jiexi.setHtmlFromString(jiexi);
        } else {
            tv_jiexi.setVisibility(View.GONE);
        }
    }

    /**
     * 图片预览弹窗
     */
    private void popPreviewDialog(String url) {
        // Creates one preview dialog and reuses it. If it is already open, it is dismissed and
        // shown again so the newly set url is displayed.
        if (previewDialog == null) {
            previewDialog = new PreviewDialog(mContext, R.style.ShareDialogStyle);
        }
        previewDialog.setImgUrl(url);

        if (previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        previewDialog.show();
    }

    /**
     * Sends one answer as a key/value pair to the server. Both callbacks are empty, so a failed
     * request is not reported and the local answer stays as it is.
     */
    private void commitSmallItem(String key, String value) {
        Map<String, String> paramp = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser currentUser = BaseApplication.getAppContext().getUser_2();
        // Uses the application's stored user rather than the base field user. With no user, userid
        // becomes "0" and username becomes "".
        String userid = currentUser != null ? String.valueOf(currentUser.getUserid()) : "0";
        String username = currentUser != null ? String.valueOf(currentUser.getUsername()) : "";
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        // A missing or empty subject cid or sid is sent as "0".
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        // The signature covers cid, userid, paperId, paperTestId and iden, in that order. sid, key
        // and value are sent but are not part of the signature.
        String token = getParamSign(cid, userid, getArguments().getString("paperId"), getArguments().getString("paperTestId"), iden);
        paramp.put("cid", cid);
        paramp.put("pid", getArguments().getString("paperId"));
        paramp.put("recid", getArguments().getString("paperTestId"));
        paramp.put("key", key);
        paramp.put("value", value);
        paramp.put("username", username);
        paramp.put("userid", userid);
        paramp.put("iden", iden);
        paramp.put("sid", sid);
        paramp.put("token", token);
        paramp.put("type", getDeviceModel());
        paramp.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "BaDaYuan/CommitSmallItem", paramp, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<Object> result) {
            }
        });
    }

    /**
     * Reports whether the text in the field is taller than its visible area and can still move up
     * or down from its current position.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // When the content fits exactly, the field cannot scroll.
        if (scrollDifference == 0) {
            return false;
        }
        // If the content is shorter than the field, scrollDifference is negative and scrollY is 0,
        // so this returns false. For example, content height 300 with a visible height of 200
        // gives a difference of 100, so a scrollY of 0 returns true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Runs on the main thread because it touches views. It reacts only to the changeTextSize tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChangeTextSize(EvenBusBean bean){
        if(bean.isTag("changeTextSize")){
            setMultipleTextSize();
        }
    }

    /**
     * The record button works as push-to-talk. Pressing it requests the microphone and starts
     * recognition, and releasing it stops recognition.
     */
    private void setRecordTouch() {
        ivZuoda.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In mode 3 the record button does nothing.
                if(paperMode != 3){
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            applyPermissionOne();
                            break;
                        case MotionEvent.ACTION_UP:
                            // 松开时停止识别
                            recogStop();
                            break;
                    }
                }

                return false;
            }
        });
    }

    /**
     * Asks for RECORD_AUDIO with a short explanation. Recognition starts only if the permission is
     * granted.
     */
    private void applyPermissionOne() {
        final String permission = Manifest.permission.RECORD_AUDIO;
        String permTip = "APP将使用“麦克风”,为了正常使用语音搜索、语音输入等服务，请允许" + getResources().getString(R.string.app_name) + "APP使用麦克风。你可以通过系统“设置”进行权限的管理。";
        OneKeyPerm.request(permission, permTip, new OneKeyPerm.OnPermResultListener() {
            @Override
            public void onPermResult(String permission1, boolean isGranted) {
                // On denial recognition is stopped, so a press without permission leaves nothing
                // running.
                if (isGranted == true) {
                    startASR();
                } else {
                    recogStop();
                }
            }
        });
    }

    @Override
    public void onRecogAsrVolume(int volume, int range) {

    }

    /**
     * Appends the recognized text to whatever is already typed and moves the cursor. For example,
     * "ab" followed by "cd" puts the cursor at 4.
     */
    @Override
    public void onRecogFinished(String voice) {
        hideProgress();
        CharSequence tips = etZuoda.getText();
        String tipsStr = "";
        if (!TextUtils.isEmpty(tips)) {
            tipsStr = tips.toString();
        }
        etZuoda.setText(tipsStr + voice);
        // If the recognized text alone is longer than 200 characters, the cursor is placed at 200
        // rather than at the end of the text.
        if(voice.length() > 200){
            etZuoda.setSelection(200);
        }else{
            etZuoda.setSelection(tipsStr.length() + voice.length());
        }

    }

    @Override
    public void onRecogReady() {
        toast("请开始说话");
    }

    @Override
    public void onRecogSpeaking() {

    }

    @Override
    public void onRecogStop() {

    }

    /**
     * The progress shown here is hidden again in onRecogFinished or in onRecogError.
     */
    @Override
    public void onRecogStopSpeaking() {
        showProgress("正在识别...");
    }

    @Override
    public void onRecogError(String info) {
        hideProgress();
    }

}
