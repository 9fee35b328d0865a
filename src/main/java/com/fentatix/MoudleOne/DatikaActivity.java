/*
 * Shows an answer sheet for a question list passed in through the Intent. The questions are
 * grouped by section title, each section becomes a row of an XListView, and each row holds a grid
 * of numbered question cells. A cell turns blue when its question is done and shows a marker when
 * it is flagged. Tapping a cell posts a DATIKAVIEW event with the question's id and zero-based
 * index and closes the screen. The submit button first asks for confirmation, then posts
 * DATIKAJIAOJUAN and closes.
 */
package com.fentatix.MoudleOne;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.norvinex.tc5.widget.XListView;
import com.fentatix.bean.Common;
import com.fentatix.bean.StartExamBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatikaActivity extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.fragment1_xlistview)
    XListView xListView;
    @BindView(R.id.tv_jiaojuan)
    TextView tv_jiaojuan;
    /**
     * Maps each section title to its questions; the LinkedHashMap keeps sections in the order
     * their first question appears in paperData, which becomes the row order of the list.
     */
    Map<String, List<StartExamBean.StlistBean>> doneRecord = new LinkedHashMap<>();

    private List<String> listZixun = new ArrayList<>();
    private BaseAdapter adapter = null;
    private ArrayList<StartExamBean.StlistBean> paperData = new ArrayList<>();
    private int paperMode;
    private ArrayList<StartExamBean.StlistBean> paperold = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        xListView.setXListViewListener(this);
        // Pull-to-refresh and load-more are both disabled, so onRefresh and onLoadMore are never
        // needed and do nothing.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        classifySubjectByItemType();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_datika;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.tv_jiaojuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jiaojuan:
                // Only the positive button posts the event and closes the sheet; the negative
                // button is given no listener of its own.
                new BaseDialog.Builder(mContext, R.style.ShareDialogStyle).setTitle("温馨提示").setMessage("你确定要交卷并查看结果吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rxPost("DATIKAJIAOJUAN", "");
                        finish();
                    }
                }).setNegativeButton("继续做题", null).show();
                break;
        }
    }

    private void classifySubjectByItemType() {
        // paperMode defaults to 1 when the extra is absent; mode 3 hides the submit button,
        // leaving the sheet for navigation only.
        int paperMode = getIntent().getIntExtra("paperMode", 1);
        this.paperMode = paperMode;

        if (paperMode == 3) {
            tv_jiaojuan.setVisibility(View.GONE);
        }
        // paperSubjects is the list that gets grouped and displayed.
        paperData = (ArrayList<StartExamBean.StlistBean>) getIntent().getSerializableExtra("paperSubjects");
        paperold = (ArrayList<StartExamBean.StlistBean>) getIntent().getSerializableExtra("paperData");

        // group the questions by their section title, keeping the original order
        for (StartExamBean.StlistBean item : paperData) {
            String bTitle = item.getBTitle();
            // Example: questions with titles A, B, A in that order give {A: [first, third], B:
            // [second]}, so A becomes the first row.
            if (doneRecord.containsKey(bTitle)) {
                doneRecord.get(bTitle).add(item);
            } else {
                List<StartExamBean.StlistBean> subItemList = new ArrayList<>();
                subItemList.add(item);
                doneRecord.put(bTitle, subItemList);
            }
        }
        setData();
    }

    private void setData() {
        // The keys are copied once here, so the set and order of rows is fixed when setData runs;
        // a title added to doneRecord later would not add a row.
        List<String> keyList = new ArrayList<>(doneRecord.keySet());

        adapter = new CommonListViewAdapter<String>(mContext, keyList, R.layout.item_datika01) {
            @Override
            public void convert(final CommonListViewHolder holder, final String item, int position) {
                holder.setText(R.id.tv_name, item);
                NoScrollGridView noScrollGridView = (NoScrollGridView) holder.getView(R.id.gridview);
                // Each row gets a fresh grid adapter over the list for its title, so the done and
                // flagged states shown come from the beans as they are when the row is bound.
                noScrollGridView.setAdapter(new CommonListViewAdapter<StartExamBean.StlistBean>(mContext, doneRecord.get(item), R.layout.item_datika02) {
                    @Override
                    public void convert(final CommonListViewHolder holder1, final StartExamBean.StlistBean item1,int position1) {
                        holder1.setText(R.id.tv_name, "" + item1.getSort());
                        // Each branch sets both the background and the text colour, so a cell's
                        // look depends only on this question's done flag.
                        if (item1.isDone()) {
                            holder1.getTextView(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.dot_blue));
                            holder1.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.white));
                        } else {
                            holder1.getTextView(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.dot_gray));
                            holder1.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.textColorBackPrimary));
                        }
                        if (item1.isBiaoji()) {
                            holder1.getView(R.id.iv_biaoji).setVisibility(View.VISIBLE);
                        } else {
                            holder1.getView(R.id.iv_biaoji).setVisibility(View.GONE);
                        }
                        holder1.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Common common = new Common();
                                common.setStid(item1.getStid());
                                // sort is treated as one-based and sent as a zero-based index
                                // string: sort 5 becomes "4".
                                common.setIndex((item1.getSort()-1)+"");
                                rxPost("DATIKAVIEW", common);
                                finish();
                            }
                        });
                    }
                });
            }
        };
        xListView.setAdapter(adapter);
    }
}
