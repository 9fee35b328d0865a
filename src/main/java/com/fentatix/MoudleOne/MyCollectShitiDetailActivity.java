/*
 * Shows one saved question taken from a parcelable in the Intent: its type label, its HTML stem,
 * and its answer and analysis when present. Each of these text views opens one shared preview
 * dialog when an inline image in it is tapped. onCreate wires the toolbar back button and opens
 * the collapsible scroll area with its arrow, then reads the extra and fills the views. After
 * that, the arrow toggles the area. The preview dialog is created lazily, dismissed on pause and
 * dropped on stop.
 */
package com.fentatix.MoudleOne;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.PreviewDialog;
import com.norvinex.tc5.widget.WordImgChaosTextView;
import com.fentatix.MoudleWidget.common.PropertyAnimation;

import java.util.Arrays;
import java.util.List;

public class MyCollectShitiDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_miaoshu)
    WordImgChaosTextView tv_miaoshu;
    @BindView(R.id.tv_tixing)
    TextView tv_tixing;
    @BindView(R.id.tv_content)
    WordImgChaosTextView tv_content;
    @BindView(R.id.listview_xuanzeti)
    NoScrollListView listview_xuanzeti;
    @BindView(R.id.tv_anwer)
    WordImgChaosTextView tv_anwer;
    @BindView(R.id.tv_jiexi)
    WordImgChaosTextView tv_jiexi;
    @BindView(R.id.ll_yuedulijie)
    LinearLayout ll_yuedulijie;
    @BindView(com.jaeger.library.R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.iv_jiantou)
    ImageView iv_jiantou;
    @BindView(R.id.tv_content2)
    WordImgChaosTextView tv_content2;
    @BindView(R.id.listview_xuanzeti2)
    NoScrollListView listview_xuanzeti2;
    @BindView(R.id.tv_anwer2)
    WordImgChaosTextView tv_anwer2;
    @BindView(R.id.tv_jiexi2)
    WordImgChaosTextView tv_jiexi2;


    private List<String> mLetters;


    private PropertyAnimation propertyAnimation;

    private PreviewDialog previewDialog;//图片预览

    /**
     * Must be non-null before getOptions runs, because getOptions dereferences it directly.
     */
    private PaperSubjectBean dataBundle;

    @Override
    public int getContentView() {
        return R.layout.activity_my_collect_shiti_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCollectShitiDetailActivity.this.finish();
            }
        });
        // The area is opened as soon as the screen is created, so the first arrow tap closes it.
        propertyAnimation = new PropertyAnimation(mContext, 300);
        propertyAnimation.animateOpen(scroll);
        propertyAnimation.animationIvOpen(iv_jiantou);
        mLetters = Arrays.asList(this.getResources().getStringArray(R.array.waveSideBarLetters));
        initData();

    }

    @OnClick({R.id.iv_jiantou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jiantou:
                // Only GONE counts as closed. Any other visibility, including INVISIBLE, makes the
                // tap close the area.
                if (scroll.getVisibility() == View.GONE) {
                    propertyAnimation.animateOpen(scroll);
                    propertyAnimation.animationIvOpen(iv_jiantou);
                } else {
                    propertyAnimation.animateClose(scroll);
                    propertyAnimation.animationIvClose(iv_jiantou);
                }
                break;
        }
    }

    // 初始化数据
    private void initData() {
        // The sender must have put a PaperSubjectBean under the key "paper".
        dataBundle = getIntent().getParcelableExtra("paper");
        getOptions();
    }


    // 设置数据
    private void getOptions() {

        // bTitle is set as plain text, while title is rendered as HTML so that images in the stem
        // display and respond to taps.
        tv_tixing.setText(dataBundle.bTitle);
        tv_content.setHtmlFromString(dataBundle.title);
        tv_content.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
            @Override
            public void clicked(String imgUrl) {
                // 预览图片
                popPreviewDialog(imgUrl);
            }
        });

        // A null or empty answer hides the answer view instead of showing an empty label.
        if (!TextUtils.isEmpty(dataBundle.getAnswer())){
            // 答案
            String answer = "";
            // For item type 2, a stored "1" becomes "√" and anything else, for example "0",
            // becomes "X". For every other type, the answer is shown as stored.
            if (dataBundle.getItemtype() == 2) {
                if ("1".equals(dataBundle.getAnswer())) { answer = "√"; }else { answer = "X"; }
            }else {answer = dataBundle.getAnswer();}
            // The color from the main string resource goes into the font tag unquoted, so it must
            // hold a color literal the HTML parser accepts.
            String daan = "<font color=#000000>[答案]</font> <font color="+ getResources().getString(R.string.main)+ ">"+answer+"</font>";
            tv_anwer.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String imgUrl) {
                    // 预览图片
                    popPreviewDialog(imgUrl);
                }
            });
            tv_anwer.setHtmlFromString(daan);
            tv_anwer.setVisibility(View.VISIBLE);
        }else {tv_anwer.setVisibility(View.GONE);}

        // Follows the same pattern as the answer: the analysis is wrapped in black font tags and
        // shown only when non-empty.
        if (!TextUtils.isEmpty(dataBundle.getAnalyses())){
            // 解析
            String jiexi = "<font color=#000000>[解析]</font> <font color=#000000>" + dataBundle.getAnalyses() + "</font>";
            tv_jiexi.setOnImgClickListener(new WordImgChaosTextView.OnImgClickListener() {
                @Override
                public void clicked(String imgUrl) {
                    // 预览图片
                    popPreviewDialog(imgUrl);
                }
            });
            tv_jiexi.setHtmlFromString(jiexi);
            tv_jiexi.setVisibility(View.VISIBLE);
        }else {tv_jiexi.setVisibility(View.GONE);}
    }


    /**
     * One dialog is reused. The new URL is set first, and if the dialog is already showing it is
     * dismissed and shown again.
     */
    private void popPreviewDialog(String imgUrl) {
        if (previewDialog == null) {
            previewDialog = new PreviewDialog(mContext, R.style.ShareDialogStyle);
        }
        previewDialog.setImgUrl(imgUrl);
        if (previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        previewDialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that happens before any image was tapped.
        if (previewDialog != null) {
            if (previewDialog.isShowing()) {previewDialog.dismiss();}
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The next image tap after returning builds a fresh dialog.
        previewDialog = null;
    }
}
