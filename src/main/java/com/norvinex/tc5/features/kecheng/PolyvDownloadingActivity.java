/*
 * Shows the download list for one course and lets the user pause, resume, select and delete its
 * video downloads. getData reads every stored download record, splits them into finished and
 * unfinished through getTask, and parses the course JSON kept in preferences under the "title"
 * intent extra into chapters (PList) of sections. It then marks each section whose vid matches a
 * record and builds a two-level list: chapter rows, each holding a nested list of section rows
 * that attach progress, speed and start listeners to that section's downloader. The text of
 * tvManager doubles as the mode flag: "管理" is normal mode, where tapping a finished row opens
 * offline playback, and "取消" is manage mode, where onViewClicked's select-all, pause/download and
 * delete actions work on mapSelects. PList, mapSelects and totalDownloadCount are shared by the
 * click handlers, the row listeners and deleteTask, so they must be kept in step.
 */
package com.norvinex.tc5.features.kecheng;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.speech.utils.LogUtil;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.povly.PolyvDownloadInfo;
import com.norvinex.tc5.povly.PolyvDownloadSQLiteHelper;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolyvDownloadingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    /**
     * Static, so it is shared by every instance of this screen; it is assigned in onCreate before
     * getData runs, and getData, the progress listener and deleteTask all go through it.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;//获取数据库存储帮助类
    private ArrayList<Integer> listJieid = new ArrayList<>();
    private List<PolyvDownloadInfo> downloadInfosIsfinish = new ArrayList<>();
    private List<PolyvDownloadInfo> downloadInfosUnfinish = new ArrayList<>();
    private List<PolyvDownloadInfo> downloadInfosAll = new ArrayList<>();
    /**
     * adapter drives the chapter list; mAdapter is replaced each time a chapter row is bound, so
     * it only refers to the section adapter of the most recently bound chapter.
     */
    private BaseAdapter adapter = null, mAdapter = null;
    /**
     * Chapters parsed from preferences; row listeners reach sections as
     * PList.get(chapterPosition).getCoursejielst().get(position), so removing entries shifts which
     * section those indices point to.
     */
    private List<KechengDetail.CoursezhanglstBean> PList = new ArrayList<>();
    private List<KechengDetail.CoursezhanglstBean.CoursejielstBean> childEntities = null;
    /**
     * Reassigned on every chapter bind, like mAdapter, to the nested list inside that row.
     */
    private NoScrollListView listview = null;
    /**
     * Selected downloads keyed by vid, so selecting the same vid twice keeps one entry; its size
     * is compared with totalDownloadCount to decide the select-all icon, and deleteTask empties it
     * when done.
     */
    private Map<String, PolyvDownloadInfo> mapSelects = new HashMap<>();
    /**
     * Select-all toggle state; the rl_quanxuan branch flips it, and a single-row tap recomputes it
     * from the selection size.
     */
    private boolean isSelect = false;
    /**
     * totalCount counts every section of the course; totalDownloadCount counts matches between
     * sections and stored records, e.g. 6 sections of which 2 match records gives 6 and 2, and
     * deleteTask lowers both.
     */
    private int totalCount = 0, totalDownloadCount = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_polyv_downloading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same "title" extra is also the preference key for the course JSON and is passed on
        // to the playback screen.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Must come before getData, which reads the database through this helper straight away.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(mContext);
        getData();
    }


    /**
     * Every action except tv_manager does something only while tvManager reads "取消", i.e. in
     * manage mode.
     */
    @OnClick({R.id.rl_delete, R.id.tv_manager, R.id.rl_quanxuan, R.id.rl_zanting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delete:
                if ("取消".equals(tvManager.getText().toString())) {
                    // deleteTask removes the selected records and sections first, so the database
                    // is re-read afterwards to see what is left.
                    deleteTask();
                    List<PolyvDownloadInfo> downloadInfoList = new ArrayList<>();
                    downloadInfoList.addAll(getTask(downloadSQLiteHelper.getAll(), false));
                    downloadInfoList.addAll(getTask(downloadSQLiteHelper.getAll(), true));
                    // Counts remaining records that still belong to a section of this course, e.g.
                    // 3 surviving sections each with one record gives 3; one section matching two
                    // records adds 2.
                    int count = 0;
                    for (KechengDetail.CoursezhanglstBean coursezhanglstBean : PList) {
                        for (KechengDetail.CoursezhanglstBean.CoursejielstBean coursejielstBean : coursezhanglstBean.getCoursejielst()) {
                            for (PolyvDownloadInfo downloadInfo : downloadInfoList) {
                                if (downloadInfo.getVid().equals(coursejielstBean.getVid())) {
                                    count++;
                                }
                            }
                        }
                    }
                    // With nothing left, the stored course JSON is removed, the empty view is
                    // shown and the screen drops back to normal mode with all three actions
                    // greyed.
                    if (count == 0) {
                        PreferenceUtils.removeKey(PreferenceUtils.spDefault2, getIntent().getStringExtra("title"));
                        rlNodata.setVisibility(View.VISIBLE);
                        tvManager.setText("管理");
                        tvQuanxuan.setTextColor(Color.parseColor("#a2a5a6"));
                        tvZanting.setTextColor(Color.parseColor("#a2a5a6"));
                        tvDelete.setTextColor(Color.parseColor("#a2a5a6"));
                        UIHelper.setCompoundDrawable(mContext, tvQuanxuan, 0, R.mipmap.pay_unchoose);
                        UIHelper.setCompoundDrawable(mContext, tvZanting, 0, R.drawable.class_suspended);
                        UIHelper.setCompoundDrawable(mContext, tvDelete, 0, R.drawable.class_delete);
                    }
                }

                break;
            case R.id.rl_quanxuan:
                if ("取消".equals(tvManager.getText().toString())) {
                    // Pause and delete are greyed and the label reset to "暂停" up front; only the
                    // select branch below turns them back on.
                    tvZanting.setTextColor(Color.parseColor("#a2a5a6"));
                    tvDelete.setTextColor(Color.parseColor("#a2a5a6"));
                    UIHelper.setCompoundDrawable(mContext, tvZanting, 0, R.drawable.class_suspended);
                    UIHelper.setCompoundDrawable(mContext, tvDelete, 0, R.drawable.class_delete);
                    tvZanting.setText("暂停");
                    // A second tap after select-all clears the check on every section and removes
                    // each vid from the selection.
                    if (isSelect) {
                        isSelect = false;
                        for (KechengDetail.CoursezhanglstBean coursezhanglstBean : PList) {
                            for (KechengDetail.CoursezhanglstBean.CoursejielstBean coursejielstBean : coursezhanglstBean.getCoursejielst()) {
                                coursejielstBean.setSelect(false);
                                mapSelects.remove(coursejielstBean.getVid());
                            }
                        }
                        UIHelper.setCompoundDrawable(this, tvQuanxuan, 0, R.mipmap.pay_unchoose);
                    } else {
                        tvZanting.setTextColor(Color.parseColor("#333333"));
                        tvDelete.setTextColor(Color.parseColor("#333333"));
                        UIHelper.setCompoundDrawable(mContext, tvZanting, 0, R.drawable.class_suspended2);
                        UIHelper.setCompoundDrawable(mContext, tvDelete, 0, R.drawable.class_delete2);
                        isSelect = true;
                        for (KechengDetail.CoursezhanglstBean coursezhanglstBean : PList) {
                            for (KechengDetail.CoursezhanglstBean.CoursejielstBean coursejielstBean : coursezhanglstBean.getCoursejielst()) {
                                coursejielstBean.setSelect(true);
                                // Built from the section's own fields, the same way a row builds
                                // its info when tapped, so deleteTask can find the downloader by
                                // vid, bitrate and file type.
                                PolyvDownloadInfo info = new PolyvDownloadInfo(coursejielstBean.getVid(), coursejielstBean.getDuration(), coursejielstBean.getFilesize(), coursejielstBean.getBitrate(), coursejielstBean.getTitle());

                                // Only sections that matched a download record get a load status
                                // in getData, so sections that were never downloaded show a check
                                // mark but are not added to the selection.
                                if (!StringUtils.isEmpty(coursejielstBean.getStrLoadStatus())) {
                                    mapSelects.put(coursejielstBean.getVid(), info);
                                }
                                // This check runs for every section, including ones without a load
                                // status; one section that is neither downloading nor waiting is
                                // enough to turn the button into "下载".
                                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(coursejielstBean.getVid(), coursejielstBean.getBitrate(), coursejielstBean.getFileType());
                                if (!downloader.isDownloading() && !PolyvDownloaderManager.isWaitingDownload(coursejielstBean.getVid(), coursejielstBean.getBitrate(), coursejielstBean.getFileType())) {
                                    tvZanting.setText("下载");
                                }
                            }
                        }
                        UIHelper.setCompoundDrawable(this, tvQuanxuan, 0, R.mipmap.erjian_my_id_function);
                    }
                    // Redraws the rows so the check marks follow the new isSelect values.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.rl_zanting:
                // Needs manage mode and at least one selected entry; otherwise the tap does
                // nothing.
                if ("取消".equals(tvManager.getText().toString()) && !mapSelects.isEmpty()) {

                    for (KechengDetail.CoursezhanglstBean coursezhanglstBean : PList) {
                        for (KechengDetail.CoursezhanglstBean.CoursejielstBean coursejielstBean : coursezhanglstBean.getCoursejielst()) {
                            // The button label is read inside the loop but only changed after it,
                            // so every section in this pass gets the same action.
                            if ("暂停".equals(tvZanting.getText().toString())) {
                                for (String key : mapSelects.keySet()) {
                                    if (coursejielstBean.getVid().equals(key)) {
                                        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(coursejielstBean.getVid(), coursejielstBean.getBitrate(), coursejielstBean.getFileType());
                                        // Only a running or queued download is stopped; the
                                        // section is marked with 2 either way.
                                        if (downloader.isDownloading() || PolyvDownloaderManager.isWaitingDownload(coursejielstBean.getVid(), coursejielstBean.getBitrate(), coursejielstBean.getFileType())) {
                                            downloader.stop();
                                        }

                                        coursejielstBean.setIsLoaded(2);
                                    }
                                }
                            } else if ("下载".equals(tvZanting.getText().toString())) {
                                for (Map.Entry<String, PolyvDownloadInfo> entry : mapSelects.entrySet()) {
                                    if (coursejielstBean.getVid().equals(entry.getKey())) {
                                        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(coursejielstBean.getVid(), coursejielstBean.getBitrate(), coursejielstBean.getFileType());
                                        // Only downloads that are neither running nor queued are
                                        // started, so a tap does not restart an active one; the
                                        // section is marked with 1 either way.
                                        if (!downloader.isDownloading() && !PolyvDownloaderManager.isWaitingDownload(coursejielstBean.getVid(), coursejielstBean.getBitrate(), coursejielstBean.getFileType())) {
                                            downloader.start(mContext);
                                        }

                                        coursejielstBean.setIsLoaded(1);
                                    }
                                }
                            }
                        }
                    }
                    // The label flips after the whole pass, so the next tap applies the opposite
                    // action to the selection.
                    if ("暂停".equals(tvZanting.getText().toString())) {
                        tvZanting.setText("下载");
                    } else {
                        tvZanting.setText("暂停");
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_manager:
                // Entering or leaving manage mode always clears the selection and select-all
                // state, so nothing selected earlier carries into the next session.
                if (!PList.isEmpty()) {
                    mapSelects.clear();
                    isSelect = false;
                    tvZanting.setText("暂停");
                    if ("管理".equals(tvManager.getText().toString())) {
                        for (KechengDetail.CoursezhanglstBean coursezhanglstBean : PList) {
                            for (KechengDetail.CoursezhanglstBean.CoursejielstBean coursejielstBean : coursezhanglstBean.getCoursejielst()) {
                                // setShoeSel controls whether the row shows its selection box in
                                // the section adapter.
                                coursejielstBean.setShoeSel(true);
                            }
                        }
                        tvManager.setText("取消");
                        tvQuanxuan.setTextColor(Color.parseColor("#333333"));
                        UIHelper.setCompoundDrawable(mContext, tvQuanxuan, 0, R.mipmap.pay_unchoose);
                    } else {
                        // Leaving manage mode hides the boxes and unchecks every section so none
                        // stays marked on the next entry.
                        for (KechengDetail.CoursezhanglstBean coursezhanglstBean : PList) {
                            for (KechengDetail.CoursezhanglstBean.CoursejielstBean coursejielstBean : coursezhanglstBean.getCoursejielst()) {
                                coursejielstBean.setShoeSel(false);
                                coursejielstBean.setSelect(false);
                            }
                        }
                        tvManager.setText("管理");
                        tvQuanxuan.setTextColor(Color.parseColor("#a2a5a6"));
                        tvZanting.setTextColor(Color.parseColor("#a2a5a6"));
                        tvDelete.setTextColor(Color.parseColor("#a2a5a6"));
                        UIHelper.setCompoundDrawable(mContext, tvQuanxuan, 0, R.mipmap.pay_unchoose);
                        UIHelper.setCompoundDrawable(mContext, tvZanting, 0, R.drawable.class_suspended);
                        UIHelper.setCompoundDrawable(mContext, tvDelete, 0, R.drawable.class_delete);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                break;
        }
    }

    @BindView(R.id.rl_nodata)
    LinearLayout rlNodata;
    @BindView(R.id.listview)
    ListView lv_download;

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_zanting)
    TextView tvZanting;
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;

    /**
     * 获取视频
     */
    private void getData() {
        // Fills PList, marks downloaded sections and builds the adapters; it expects the lists and
        // counters to be empty, since it adds to them rather than replacing them.
        showProgress();
        // The full record list is read twice and split by getTask, once for unfinished and once
        // for finished downloads.
        downloadInfosUnfinish.addAll(getTask(downloadSQLiteHelper.getAll(), false));
        downloadInfosIsfinish.addAll(getTask(downloadSQLiteHelper.getAll(), true));

        // Course structure comes from preferences, stored as JSON under the title, and is parsed
        // with fastjson into KechengDetail.
        String strValue = (String) PreferenceUtils.get(PreferenceUtils.spDefault2, getIntent().getStringExtra("title"), "");
        KechengDetail data = JSON.parseObject(strValue, KechengDetail.class);
        PList.addAll(data.getCoursezhanglst());
        // Each section is counted, then compared by vid with every record; on a match its file
        // type, sizes, bitrate, duration and title are copied from the record. Finished records
        // are checked first, so a section matching both a finished and an unfinished record ends
        // up with the "正在下载" status.
        for (KechengDetail.CoursezhanglstBean bean : PList) {
            for (KechengDetail.CoursezhanglstBean.CoursejielstBean coursejielstBean : bean.getCoursejielst()) {
                totalCount++;
                for (PolyvDownloadInfo downloadInfo : downloadInfosIsfinish) {
                    LogUtil.e("info===>>title",downloadInfo.getTitle());
                    if (downloadInfo.getVid().equals(coursejielstBean.getVid())) {
                        totalDownloadCount++;
                        coursejielstBean.setStrLoadStatus("完成");
                        coursejielstBean.setFileType(downloadInfo.getFileType());
                        coursejielstBean.setTotal(downloadInfo.getTotal());
                        coursejielstBean.setPercent(downloadInfo.getPercent());
                        coursejielstBean.setTitle(downloadInfo.getTitle());
                        coursejielstBean.setBitrate(downloadInfo.getBitrate());
                        coursejielstBean.setDuration(downloadInfo.getDuration());
                        coursejielstBean.setFilesize(downloadInfo.getFilesize());
                        coursejielstBean.setTitle(downloadInfo.getTitle());
                        downloadInfosAll.add(downloadInfo);
                    }
                }
                for (PolyvDownloadInfo downloadInfo : downloadInfosUnfinish) {
                    LogUtil.e("info===>>title",downloadInfo.getTitle());
                    if (downloadInfo.getVid().equals(coursejielstBean.getVid())) {
                        totalDownloadCount++;
                        coursejielstBean.setStrLoadStatus("正在下载");
                        coursejielstBean.setFileType(downloadInfo.getFileType());
                        coursejielstBean.setTotal(downloadInfo.getTotal());
                        coursejielstBean.setPercent(downloadInfo.getPercent());
                        coursejielstBean.setTitle(downloadInfo.getTitle());
                        coursejielstBean.setBitrate(downloadInfo.getBitrate());
                        coursejielstBean.setDuration(downloadInfo.getDuration());
                        coursejielstBean.setFilesize(downloadInfo.getFilesize());
                        coursejielstBean.setTitle(downloadInfo.getTitle());
                        downloadInfosAll.add(downloadInfo);
                    }
                }
            }

        }
        LogUtil.e("total==>>总下载数",totalCount+"个");
        // Chapter-level adapter; each chapter row builds its own nested section adapter.
        adapter = new CommonListViewAdapter<KechengDetail.CoursezhanglstBean>(this, PList, R.layout.item_loading_one) {
            @Override
            public void convert(CommonListViewHolder holder, final KechengDetail.CoursezhanglstBean bean, final int chapterPosition) {
                holder.setText(R.id.tv_name, bean.getZhangname());
                listview = (NoScrollListView) holder.getView(R.id.listview);
                // The chapter header is hidden unless at least one of its sections has a load
                // status, i.e. matched a download record.
                holder.getView(R.id.ll_parent_one).setVisibility(View.GONE);
                for (KechengDetail.CoursezhanglstBean.CoursejielstBean jiesBean : bean.getCoursejielst()) {
                    if (!StringUtils.isEmpty(jiesBean.getStrLoadStatus())) {
                        holder.getView(R.id.ll_parent_one).setVisibility(View.VISIBLE);
                    }
                }
                // A fresh section adapter is made on every chapter bind, so section rows are
                // rebuilt whenever the outer adapter is notified.
                mAdapter = new CommonListViewAdapter<KechengDetail.CoursezhanglstBean.CoursejielstBean>(PolyvDownloadingActivity.this, bean.getCoursejielst(), R.layout.item_loading_two) {
                    @Override
                    public void convert(CommonListViewHolder holder, final KechengDetail.CoursezhanglstBean.CoursejielstBean childBean, final int position) {
                        ImageView iv_sel = (ImageView) holder.getView(R.id.iv_sel);
                        TextView tvName = (TextView) holder.getView(R.id.tv_name);
                        final ImageView iv_start = (ImageView) holder.getView(R.id.iv_start);
                        final ProgressBar pb_progress = (ProgressBar) holder.getView(R.id.pb_progress);
                        final TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                        final TextView tv_speed = (TextView) holder.getView(R.id.tv_speed);
                        tvName.setText(childBean.getJiename());
                        final String vid = childBean.getVid();
                        final int bitrate = childBean.getBitrate();
                        final long percent = childBean.getPercent();
                        final long total = childBean.getTotal();
                        // Progress in whole percent by integer division, e.g. 512 of 2048 bytes
                        // gives 25; a total of 0 gives 0 instead of dividing by zero.
                        final int progress = (total == 0) ? 0 : (int) (percent * 100 / total);

                        final int fileType = childBean.getFileType();
                        final long size = childBean.getFilesize();

                        pb_progress.setProgress(progress);
                        tv_speed.setText(progress + "%");
                        // The downloader for this vid, bitrate and file type; the row's click
                        // handlers and the listeners attached below all act on this object.
                        final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate, fileType);
                        // This row's record, put into mapSelects when the row is selected and
                        // updated by the progress listener before being saved.
                        final PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(vid, childBean.getDuration(), size, bitrate, childBean.getTitle());

                        // Defaults are reset on every bind because row views are reused and may
                        // still hold another section's state.
                        iv_start.setVisibility(View.VISIBLE);
                        tvName.setTextColor(Color.parseColor("#000000"));
                        holder.getView(R.id.ll_parent_two).setVisibility(View.VISIBLE);

                        // No load status means no matching record: the row body is hidden and
                        // shown as not downloaded.
                        if (StringUtils.isEmpty(childBean.getStrLoadStatus())) {
                            holder.getView(R.id.ll_parent_two).setVisibility(View.GONE);
                            pb_progress.setProgress(0);
                            tv_status.setText("未下载");
                            tv_speed.setText("");
                            tvName.setTextColor(Color.parseColor("#808080"));
                            iv_start.setVisibility(View.INVISIBLE);
                        } else {

                            tvName.setTextColor(Color.parseColor("#000000"));
                            iv_start.setVisibility(View.VISIBLE);
                            tv_status.setText(childBean.getStrLoadStatus());
                            // Precedence is progress first, then live state: 100% is shown as
                            // done, otherwise downloading, then queued ("等待下载"), and anything else
                            // is paused.
                            if (progress == 100) {
                                iv_start.setImageResource(R.mipmap.done_play_icon);
                                tv_status.setText("完成");
                                tv_speed.setText("");
                            } else if (downloader.isDownloading()) {

                                iv_start.setImageResource(R.mipmap.class_list_play);
                                tv_status.setText("正在下载");
                                LogUtil.e("progress==>>isDownloading"+progress);
                            } else {
                                if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate, fileType)) {
                                    iv_start.setImageResource(R.mipmap.class_list_continue);
                                    tv_status.setText("等待下载");

                                } else {
                                    iv_start.setImageResource(R.mipmap.class_list_continue);
                                    tv_status.setText("暂停下载");

                                }
                            }
                        }
                        iv_sel.setVisibility(View.INVISIBLE);
                        iv_sel.setImageResource(R.mipmap.pay_unchoose);
                        // The box is visible only in manage mode (isShoeSel), and its image
                        // reflects isSelect, so both flags must be set on the section before
                        // notifying the adapter.
                        if (childBean.isShoeSel()) {
                            iv_sel.setVisibility(View.VISIBLE);
                        }else {
                            iv_sel.setVisibility(View.INVISIBLE);
                        }
                        if (childBean.isSelect()) {
                            iv_sel.setImageResource(R.mipmap.erjian_my_id_function);
                        } else {
                            iv_sel.setImageResource(R.mipmap.pay_unchoose);
                        }
                        iv_sel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads and writes the section through PList by position rather
                                // than through childBean, so the flag lands on the object the
                                // adapters redraw from.
                                if (PList.get(chapterPosition).getCoursejielst().get(position).isSelect()) {
                                    PList.get(chapterPosition).getCoursejielst().get(position).setSelect(false);
                                    mapSelects.remove(childBean.getVid());
                                    // After unselecting, the button becomes "下载" if any remaining
                                    // selected download is neither running nor queued, and stays
                                    // "暂停" otherwise, including when the selection is now empty.
                                    if (mapSelects.isEmpty()) {
                                        tvZanting.setText("暂停");
                                    } else {
                                        tvZanting.setText("暂停");
                                        for (Map.Entry<String, PolyvDownloadInfo> entry : mapSelects.entrySet()){
                                            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(entry.getValue().getVid(), entry.getValue().getBitrate(), entry.getValue().getFileType());

                                            if (!downloader.isDownloading() && !PolyvDownloaderManager.isWaitingDownload(entry.getValue().getVid(), entry.getValue().getBitrate(), entry.getValue().getFileType())) {
                                                tvZanting.setText("下载");
                                            }
                                        }
                                    }
                                } else {
                                    PList.get(chapterPosition).getCoursejielst().get(position).setSelect(true);
                                    // Selecting stores this row's record and then reruns the same
                                    // check, so one paused download among the selection makes the
                                    // button start downloads.
                                    mapSelects.put(childBean.getVid(), downloadInfo);
                                    tvZanting.setText("暂停");
                                    for (Map.Entry<String, PolyvDownloadInfo> entry : mapSelects.entrySet()){
                                        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(entry.getValue().getVid(), entry.getValue().getBitrate(), entry.getValue().getFileType());

                                        if (!downloader.isDownloading() && !PolyvDownloaderManager.isWaitingDownload(entry.getValue().getVid(), entry.getValue().getBitrate(), entry.getValue().getFileType())) {
                                            tvZanting.setText("下载");
                                        }
                                    }

                                }
                                adapter.notifyDataSetChanged();
                                // Select-all shows as on only when the selection size equals
                                // totalDownloadCount, e.g. 2 selected out of 2 matched sections; 1
                                // of 2 shows it off.
                                if (mapSelects.size() == totalDownloadCount) {
                                    isSelect = true;
                                    UIHelper.setCompoundDrawable(PolyvDownloadingActivity.this, tvQuanxuan, 0, R.mipmap.erjian_my_id_function);
                                } else {
                                    isSelect = false;
                                    UIHelper.setCompoundDrawable(PolyvDownloadingActivity.this, tvQuanxuan, 0, R.mipmap.pay_unchoose);
                                }

                                // Pause and delete are greyed when the selection is empty and
                                // enabled as soon as it has an entry.
                                if (mapSelects.isEmpty()) {
                                    tvZanting.setTextColor(Color.parseColor("#a2a5a6"));
                                    tvDelete.setTextColor(Color.parseColor("#a2a5a6"));
                                    UIHelper.setCompoundDrawable(mContext, tvZanting, 0, R.drawable.class_suspended);
                                    UIHelper.setCompoundDrawable(mContext, tvDelete, 0, R.drawable.class_delete);
                                } else {
                                    tvZanting.setTextColor(Color.parseColor("#333333"));
                                    tvDelete.setTextColor(Color.parseColor("#333333"));
                                    UIHelper.setCompoundDrawable(mContext, tvZanting, 0, R.drawable.class_suspended2);
                                    UIHelper.setCompoundDrawable(mContext, tvDelete, 0, R.drawable.class_delete2);
                                }
                            }
                        });
                        tvName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opening playback works only outside manage mode and only when
                                // the row's status text reads "完成"; the status text is what
                                // decides which action a tap takes.
                                if ("管理".equals(tvManager.getText().toString())) {
                                    if (tv_status.getText().toString().equals("完成")) {
                                        //跳离线播放界面
                                        Intent intent = KechengLixianDetailActivity.newIntent(mContext, KechengLixianDetailActivity.PlayMode.portrait, vid, bitrate, true, true, fileType);
                                        // These extras go to the offline playback screen together
                                        // with the vid, bitrate and file type from this row.
                                        intent.putExtra("isVlmsOnline",true);
                                       intent.putExtra("title",getIntent().getStringExtra("title"));
                                        startActivity(intent);
                                    }
                                }

                            }
                        });
                        iv_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The status text picks the action: done opens playback, running
                                // or queued is stopped, and paused is started again.
                                if ("管理".equals(tvManager.getText().toString())) {
                                    if (tv_status.getText().toString().equals("完成")) {
                                        //跳离线播放界面
                                        Intent intent = KechengLixianDetailActivity.newIntent(mContext, KechengLixianDetailActivity.PlayMode.portrait, vid, bitrate, true, true, fileType);
                                        intent.putExtra("isVlmsOnline",true);
                                        intent.putExtra("title",getIntent().getStringExtra("title"));
                                        startActivity(intent);

                                    } else if (tv_status.getText().toString().equals("正在下载") || tv_status.getText().toString().equals("等待下载")) {
                                        //暂停下载
                                        tv_status.setText("暂停下载");
                                        // The selected state of the status view is set for paused
                                        // and queued rows and cleared for running ones, both here
                                        // and in the start listener.
                                        tv_status.setSelected(true);
                                        iv_start.setImageResource(R.mipmap.class_list_continue);
                                        downloader.stop();
                                    } else if (tv_status.getText().toString().equals("暂停下载")) {
                                        //下载
                                        tv_status.setText("正在下载");
                                        tv_status.setSelected(false);
                                        iv_start.setImageResource(R.mipmap.class_list_play);
                                        // start may only queue the download, so the state is
                                        // checked right after and the row switches to "等待下载" when
                                        // the downloader reports it as waiting.
                                        downloader.start(mContext);

                                        if (!downloader.isDownloading()) {
                                            if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate, fileType)) {
                                                iv_start.setImageResource(R.mipmap.class_list_continue);
                                                tv_status.setText("等待下载");
                                                tv_status.setSelected(true);
                                            }

                                        }
                                    }
                                }
                            }
                        });
                        // The speed is stored on the section and the whole list redrawn, and only
                        // while the downloader reports it is still downloading.
                        downloader.setPolyvDownloadSpeedListener(new IPolyvDownloaderSpeedListener() {
                            @Override
                            public void onSpeed(int speed) {
                                if (downloader.isDownloading()) {
                                    // formatShortFileSize turns the byte count into a short
                                    // localized size, and "/S" is added after it.
                                    PList.get(chapterPosition).getCoursejielst().get(position).setSpeed(Formatter.formatShortFileSize(mContext, speed) +"/S");
                                    adapter.notifyDataSetChanged();
                                    LogUtil.e("tv_speed==>>onSpeed",tv_speed.getText().toString());
                                }
                            }
                        });
                        // When the download actually begins, the row switches to the running icon
                        // and status, which also covers rows that were shown as queued.
                        downloader.setPolyvDownloadStartListener(new IPolyvDownloaderStartListener() {
                            @Override
                            public void onStart() {
                                iv_start.setImageResource(R.mipmap.class_list_play);
                                tv_status.setText("正在下载");
                                tv_status.setSelected(false);

                                LogUtil.e("tv_speed==>>onStart", tv_speed.getText().toString());
                            }
                        });

                        IPolyvDownloaderProgressListener progressListener = new IPolyvDownloaderProgressListener() {
                            @Override
                            public void onDownload(long current, long total) {
                                // Each progress step is saved to the database, so the stored
                                // percent and total survive leaving the screen and are what
                                // getTask sorts on next time.
                                downloadInfo.setPercent(current);
                                downloadInfo.setTotal(total);
                                downloadSQLiteHelper.update(downloadInfo, current, total);
                                // Whole percent of bytes done, e.g. 3000 of 12000 gives 25.
                                int progress = (int) (current * 100 / total);
                                pb_progress.setProgress(progress);
                                tv_speed.setText(progress + "%");
                                // Updating the section as well keeps the values right when the row
                                // is redrawn, since binding reads percent and total from the
                                // section.
                                PList.get(chapterPosition).getCoursejielst().get(position).setPercent(current);
                                PList.get(chapterPosition).getCoursejielst().get(position).setTotal(total);
                                adapter.notifyDataSetChanged();
                                LogUtil.e("progress==>>onDownload",current+"%"+total);
                            }

                            @Override
                            public void onDownloadSuccess() {
                                // Success is stored as 1 of 1, which getTask's formula turns into
                                // 100, so the record is sorted as finished on the next load.
                                downloadInfo.setPercent(1);
                                downloadInfo.setTotal(1);
                                downloadSQLiteHelper.update(downloadInfo, 1, 1);
                                tv_status.setText("完成");
                                iv_start.setImageResource(R.mipmap.done_play_icon);
                                pb_progress.setProgress(100);
                                tv_speed.setText("");
                                // The section gets the same 1 of 1, so a redraw computes 100 and
                                // shows the done icon and status.
                                PList.get(chapterPosition).getCoursejielst().get(position).setPercent(1);
                                PList.get(chapterPosition).getCoursejielst().get(position).setTotal(1);
                                adapter.notifyDataSetChanged();
                                LogUtil.e("progress==>>onDownloadSuccess","100%");
                            }

                            @Override
                            public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
                            }
                        };
                        // Attached to the downloader on each bind, so progress callbacks update
                        // this row's views and record.
                        downloader.setPolyvDownloadProressListener(progressListener);
                    }
                };
                // Hooks the section list into the chapter row just bound.
                listview.setAdapter(mAdapter);
            }
        };
        lv_download.setAdapter(adapter);
        // Everything above runs synchronously, so the progress indicator is hidden as soon as the
        // adapters are set.
        hideProgress();
    }

    /**
     * Splits records by whole-percent progress: 100 counts as finished, anything else as
     * unfinished. For example 100 of 100 is finished, 9999 of 10000 gives 99 and is unfinished, a
     * total of 0 gives 0, and 150 of 100 gives 150 and is unfinished. A null list returns null
     * rather than an empty list.
     */
    private List<PolyvDownloadInfo> getTask(List<PolyvDownloadInfo> downloadInfoList, boolean isFinished) {
        if (downloadInfoList == null) {
            return null;
        }
        List<PolyvDownloadInfo> downloadInfosFinish = new ArrayList<>();
        //根据完成与否，区分开来
        for (PolyvDownloadInfo downloadInfo : downloadInfoList) {
            final long percent = downloadInfo.getPercent();
            final long total = downloadInfo.getTotal();
            final int progress = (total == 0) ? 0 : (int) (percent * 100 / total);
            if (progress == 100) {
                //结束状态
                if (isFinished) {
                    downloadInfosFinish.add(downloadInfo);

                    LogUtil.e("downloadInfosTitle==isFinished>>", downloadInfo.getTitle() + "percent=" + percent + "total=" + total);
                }
            } else {
                //未结束状态
                if (!isFinished) {
                    downloadInfosFinish.add(downloadInfo);
                    LogUtil.e("downloadInfosTitle==unFinished>>", downloadInfo.getTitle() + "percent=" + percent + "total=" + total);
                }
            }
        }
        return downloadInfosFinish;
    }

    /**
     * 删除下载
     */
    public void deleteTask() {
        // With nothing selected the call does nothing and leaves the progress indicator untouched.
        if (mapSelects.isEmpty()) {
            return;
        }
        showProgress();
        // For each selected vid: the download count drops by one, the video file is deleted
        // through the downloader manager, the record is deleted from the database, and every
        // section with that vid is removed from PList.
        for (String key : mapSelects.keySet()) {
            totalDownloadCount--;
            PolyvDownloadInfo downloadInfo = mapSelects.get(key);
            // The downloader is found by vid, bitrate and file type, the same key the rows use, so
            // the info must hold the values the row was built with.
            PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
            downloadSQLiteHelper.delete(downloadInfo);//从数据库中删除

            // Sections are matched by vid across all chapters, so a vid that appears in several
            // chapters is removed from each, and totalCount drops once per removal.
            for (int p = 0; p < PList.size(); p++) {
                for (int i = 0; i < PList.get(p).getCoursejielst().size(); i++) {
                    if (key.equals(PList.get(p).getCoursejielst().get(i).getVid())) {
                        PList.get(p).getCoursejielst().remove(i);
                        totalCount--;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // Chapters left without sections are removed so the chapter list shows no empty
            // groups.
            for (int j = 0; j < PList.size(); j++) {
                if (PList.get(j).getCoursejielst().isEmpty()) {
                    PList.remove(j);
                    // stay on this index, the next chapter has moved into it
                    j--;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        }

        // Cleared after the loop so the next selection starts empty; the caller then checks the
        // database for what remains.
        mapSelects.clear();

        hideProgress();
    }
}
