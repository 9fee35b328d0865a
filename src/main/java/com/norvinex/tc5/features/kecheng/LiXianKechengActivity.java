/*
 * Lists the offline download groups, one row per key from PreferenceUtils.getSpKeys(), and shows
 * for each how many of its downloads are finished. onResume calls getData, which reads every
 * download from the SQLite helper, splits them with getTask into finished and unfinished lists,
 * and builds the rows and the set of subjects. The subject label opens a popup through setMenu2
 * that filters the rows by subject. The popup reads mapKemu and listLixian, which only getData
 * fills, so the popup shows nothing until getData has found data.
 */
package com.norvinex.tc5.features.kecheng;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.kecheng.LiXian;
import com.norvinex.tc5.povly.PolyvDownloadInfo;
import com.norvinex.tc5.povly.PolyvDownloadSQLiteHelper;
import com.norvinex.tc5.utils.PoupWindowUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线课程
 */
public class LiXianKechengActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.zixun_listview)
    ListView listview;
    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    /**
     * Downloads whose progress works out to exactly 100 percent; cleared and refilled on every
     * getData call.
     */
    private List<PolyvDownloadInfo> downloadInfosIsfinish = new ArrayList<>();
    /**
     * Downloads below (or above) 100 percent, or with a zero total; cleared and refilled on every
     * getData call.
     */
    private List<PolyvDownloadInfo> downloadInfosUnfinish = new ArrayList<>();
    /**
     * The full, unfiltered row list, one entry per preference key. The popup filters from this
     * list, so selecting a subject never needs the database again.
     */
    private List<LiXian> listLixian = new ArrayList<>();
    /**
     * Used as a set of subject names, with the same string as key and value. Because it is a
     * HashMap, the popup lists subjects in hash order, not in download order.
     */
    private Map<String, String> mapKemu = new HashMap<>();
    private BaseAdapter adapter = null;
    @BindView(R.id.tv_kemu)
    TextView tvKemu;
    @BindView(R.id.view1)
    View view1;

    /**
     * Reset to null in getData, so a popup from an earlier load is never reused with stale
     * subjects.
     */
    private PopupWindow classPopup = null;

    @Override
    public int getContentView() {
        return R.layout.activity_li_xian_kecheng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(view -> finish());
        // The up arrow marks the closed state of the subject popup, and the down arrow marks it
        // open.
        UIHelper.setCompoundDrawable(mContext, tvKemu, 2, R.drawable.class_lx_up);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing the label text keeps the chosen subject filter when the user returns from a
        // child screen; the label text "科目" means no filter.
        getData(tvKemu.getText().toString());
    }

    /**
     * Rebuilds all state and the list adapter from the database, then shows only the rows whose
     * subject equals kemuName, or all rows when kemuName is "科目".
     */
    private void getData(String kemuName) {
        downloadInfosIsfinish.clear();
        downloadInfosUnfinish.clear();
        listLixian.clear();
        mapKemu.clear();
        // An open popup is closed because its grid was built from the old mapKemu, which has just
        // been cleared.
        if (classPopup != null && classPopup.isShowing()) {
            classPopup.dismiss();
            UIHelper.setCompoundDrawable(mContext, tvKemu, 2, R.drawable.class_lx_up);
        }
        classPopup = null;
        // With no preference keys there are no rows to build, so the empty view is shown and the
        // database is not read.
        if (PreferenceUtils.getSpKeys().isEmpty()) {
            listview.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
            return;
        }

        showProgress();
        listview.setVisibility(View.VISIBLE);
        rlNodata.setVisibility(View.GONE);
        // getAll is fetched once for each partition; getTask keeps only the downloads in the
        // requested finished state.
        downloadInfosIsfinish.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(mContext).getAll(), true));
        downloadInfosUnfinish.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(mContext).getAll(), false));
        // Each download title is split on "&&": segment 0 is the subject, segment 1 is matched
        // against the key, and segment 2 is the short title. For example, key "A" and title
        // "Math&&A&&Ch1" add one to the count and set kemu "Math" and short title "Ch1". When
        // several downloads match, the last one scanned sets the short title and subject. Every
        // download's subject goes into mapKemu even when it does not match the key.
        for (String sp : PreferenceUtils.getSpKeys()) {
            LiXian lx = new LiXian();
            lx.setTitle(sp);
            int num = 0;
            for (PolyvDownloadInfo p : downloadInfosUnfinish) {
                mapKemu.put(StringUtils.getList(p.getTitle(), "&&").get(0), StringUtils.getList(p.getTitle(), "&&").get(0));
                if (sp.equals(StringUtils.getList(p.getTitle(), "&&").get(1))) {
                    num++;
                    lx.setShorttitle(StringUtils.getList(p.getTitle(), "&&").get(2));
                    lx.setKemu(StringUtils.getList(p.getTitle(), "&&").get(0));
                }
            }
            lx.setUnfinish(num);

            int isfinishNum = 0;
            for (PolyvDownloadInfo p : downloadInfosIsfinish) {
                mapKemu.put(StringUtils.getList(p.getTitle(), "&&").get(0), StringUtils.getList(p.getTitle(), "&&").get(0));
                if (sp.equals(StringUtils.getList(p.getTitle(), "&&").get(1))) {
                    isfinishNum++;
                    lx.setShorttitle(StringUtils.getList(p.getTitle(), "&&").get(2));
                    lx.setKemu(StringUtils.getList(p.getTitle(), "&&").get(0));
                }
            }
            lx.setIsfinish(isfinishNum);
            listLixian.add(lx);
        }

        // If the remembered subject no longer matches any row, for example after its downloads are
        // gone, the label falls back to "科目" and all rows are shown.
        List<LiXian> list = new ArrayList<>();
        if ("科目".equals(kemuName)) {
            list.addAll(listLixian);
        } else {
            for (LiXian x : listLixian) {
                if (kemuName.equals(x.getKemu())) {
                    list.add(x);
                }
            }
            if (list.isEmpty()) {
                tvKemu.setText("科目");
                list.addAll(listLixian);
            }
        }
        // The count reads finished over total, so 3 finished and 2 unfinished show "已下载任务 3/5".
        adapter = new CommonListViewAdapter<LiXian>(this,
                list, R.layout.item_lixian) {
            @Override
            public void convert(CommonListViewHolder holder, LiXian item, int position) {

                holder.setText(R.id.tv_title1, item.getShorttitle());
                holder.setText(R.id.tv_name, item.getTitle());
                holder.setText(R.id.tv_num, "已下载任务 " + item.getIsfinish() + "/" + (item.getIsfinish() + item.getUnfinish()));
                holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getTitle());
                        // The row's key is passed as "title" to the downloading screen.
                        LiXianKechengActivity.this.openActivity(PolyvDownloadingActivity.class, bundle);
                    }
                });

            }
        };
        listview.setAdapter(adapter);
        hideProgress();
    }


    /**
     * Toggles the subject popup. title is the entry to highlight, with "全部" meaning all subjects.
     * Picking an entry sets the label, filters listLixian in the same way as getData, and installs
     * a new adapter.
     */
    private void setMenu2(String title) {
        // No subjects were collected, so there is nothing to choose and the popup does not open.
        if (mapKemu.isEmpty()) {
            return;
        }

        if (classPopup != null && classPopup.isShowing()) {
            classPopup.dismiss();
            UIHelper.setCompoundDrawable(mContext, tvKemu, 2, R.drawable.class_lx_up);
        } else {
            UIHelper.setCompoundDrawable(mContext, tvKemu, 2, R.drawable.class_lx_down);
            // The popup's content view is read back through PoupWindowUtils.getView() to find the
            // grid and the transparent backdrop.
            classPopup = PoupWindowUtils.showPoupWindow(this, R.layout.activity_lixian_kemu, ViewGroup.LayoutParams.WRAP_CONTENT);
            NoScrollGridView view = (NoScrollGridView) PoupWindowUtils.getView().findViewById(R.id.kemu_gridview);
            View view2 = PoupWindowUtils.getView().findViewById(R.id.view_transparent);
            List<String> list1 = new ArrayList<>();
            // "全部" always comes first and clears the filter, followed by the collected subjects.
            list1.add("全部");
            list1.addAll(new ArrayList<String>(mapKemu.keySet()));
            CommonListViewAdapter<String> clvAdapter = new CommonListViewAdapter<String>(
                    this, list1, R.layout.item_lixian_kemu) {
                @Override
                public void convert(CommonListViewHolder holder, String item, int position) {
                    holder.setText(R.id.tv_name, item);
                    // The currently selected subject is drawn with the filled background and white
                    // text, and every other entry with the outline background and black text.
                    if (title.equals(item)) {
                        holder.getTextView(R.id.tv_name).setBackground(getDrawable(R.drawable.radius_stroke_bg20));
                        holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.getTextView(R.id.tv_name).setBackground(getDrawable(R.drawable.radius_stroke_bg25));
                        holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#000000"));
                    }
                    holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The label shows "科目" for "全部" so that onResume and onViewClicked
                            // treat it as no filter.
                            if ("全部".equals(item)) {
                                tvKemu.setText("科目");
                            } else {
                                tvKemu.setText(item);
                            }
                            List<LiXian> list = new ArrayList<>();
                            if ("全部".equals(item)) {
                                list.addAll(listLixian);
                            } else {
                                for (LiXian x : listLixian) {
                                    if (item.equals(x.getKemu())) {
                                        list.add(x);
                                    }
                                }
                            }

                            BaseAdapter adapter = new CommonListViewAdapter<LiXian>(LiXianKechengActivity.this,
                                    list, R.layout.item_lixian) {
                                @Override
                                public void convert(CommonListViewHolder holder, LiXian xian, int position) {

                                    holder.setText(R.id.tv_title1, xian.getShorttitle());
                                    holder.setText(R.id.tv_name, xian.getTitle());
                                    holder.setText(R.id.tv_num, "已下载任务 " + xian.getIsfinish() + "/" + (xian.getIsfinish() + xian.getUnfinish()));
                                    holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", xian.getTitle());
                                            LiXianKechengActivity.this.openActivity(PolyvDownloadingActivity.class, bundle);
                                        }
                                    });

                                }
                            };
                            listview.setAdapter(adapter);
                            // The new adapter is also stored in the field so the activity's
                            // adapter reference matches what the list shows.
                            LiXianKechengActivity.this.adapter = adapter;


                            // The popup is closed and the arrow is reset after each selection.
                            classPopup.dismiss();
                            UIHelper.setCompoundDrawable(mContext, tvKemu, 2, R.drawable.class_lx_up);
                        }
                    });
                }
            };

            view.setAdapter(clvAdapter);

            classPopup.showAsDropDown(view1);

            // Tapping the transparent area outside the grid closes the popup without changing the
            // filter.
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    classPopup.dismiss();
                    UIHelper.setCompoundDrawable(mContext, tvKemu, 2, R.drawable.class_lx_up);
                }
            });

        }
    }

    /**
     * Keeps downloads in the requested state. Progress is p * 100 / t in integer arithmetic, so
     * only exactly 100 counts as finished. For example, 999 of 1000 gives 99, which is unfinished,
     * and 1000 of 1000 gives 100, which is finished. A zero total counts as 0 percent, and p
     * greater than t gives more than 100; both are treated as unfinished. A null input returns
     * null.
     */
    private List<PolyvDownloadInfo> getTask(List<PolyvDownloadInfo> downloadInfos, boolean isFinished) {
        if (downloadInfos == null) {
            return null;
        }

        int percent = 0;

        List<PolyvDownloadInfo> downloadInfosTitle = new ArrayList<>();
        for (PolyvDownloadInfo info : downloadInfos) {
            long p = info.getPercent();
            long t = info.getTotal();
            if (t != 0) {
                percent = (int) (p * 100 / t);
            } else {
                percent = 0;
            }
            if (percent == 100) {
                if (isFinished) {
                    downloadInfosTitle.add(info);
                    LogUtil.e("downloadInfosTitle==isFinished>>", info.getTitle());

                }
            } else {
                if (!isFinished) {
                    downloadInfosTitle.add(info);
                    LogUtil.e("downloadInfosTitle==unFinished>>", info.getTitle());
                }
            }
        }
        return downloadInfosTitle;
    }

    /**
     * The label text "科目" means no filter, so it is mapped to "全部" to highlight the matching popup
     * entry.
     */
    @OnClick(R.id.tv_kemu)
    public void onViewClicked() {
        if ("科目".equals(tvKemu.getText().toString())) {
            setMenu2("全部");
        } else {
            setMenu2(tvKemu.getText().toString());
        }
    }
}
