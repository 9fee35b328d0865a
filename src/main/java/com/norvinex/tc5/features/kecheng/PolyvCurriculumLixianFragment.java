/*
 * Shows a course's chapters and sections in an expandable list for offline viewing, marks which
 * sections' videos have finished downloading, and plays only those. findIdAndNew runs from
 * onActivityCreated. It loads the completed downloads through getTask, then parses the course JSON
 * kept in preferences. It copies each section, flagging it when its vid matches a finished
 * download, and fills PList and datasets. initView then attaches the adapter and listeners. Every
 * later lookup reads the same pair: a group position indexes PList, and that chapter object is the
 * key into datasets.
 */
package com.norvinex.tc5.features.kecheng;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.speech.utils.LogUtil;
import com.easefun.polyvsdk.PolyvBitRate;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.povly.PolyvDownloadInfo;
import com.norvinex.tc5.povly.PolyvDownloadSQLiteHelper;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolyvCurriculumLixianFragment extends BaseFragment {
    @BindView(R.id.expandablelistview)
    ExpandableListView listview;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private MyExpandableListViewAdapter adapter;
    /**
     * Maps each chapter object from PList to its own copied section list. Chapters whose section
     * list was null get no entry, so lookups for them return null.
     */
    private Map<KechengDetail.CoursezhanglstBean, List<KechengDetail.CoursezhanglstBean.CoursejielstBean>> datasets = new HashMap<KechengDetail.CoursezhanglstBean, List<KechengDetail.CoursezhanglstBean.CoursejielstBean>>();
    /**
     * Chapter order for the list: group position i always means PList.get(i).
     */
    private List<KechengDetail.CoursezhanglstBean> PList = new ArrayList<>();
    /**
     * Reassigned to a fresh list for every chapter in findIdAndNew, so after the loop it refers
     * only to the last chapter's list.
     */
    private List<KechengDetail.CoursezhanglstBean.CoursejielstBean> childEntities = null;
    /**
     * Group position of the previous group click, or -1 before the first click.
     */
    private int lastClick = -1;
    private int playId = 0;
    /**
     * Holds only downloads at 100% progress, filled once before any section is marked.
     */
    private List<PolyvDownloadInfo> listInfoLoaded = new ArrayList<>();
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findIdAndNew();
    }

    @Override
    public int getContentView() {
        return R.layout.polyv_fragment_tab_cur;
    }

    @OnClick({R.id.rl_biji, R.id.rl_zuoti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_biji:
                break;
            case R.id.rl_zuoti:
                break;
        }
    }


    private void findIdAndNew() {
        // Passing true keeps only the records whose computed progress is exactly 100.
        listInfoLoaded.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(mContext).getAll(), true));
        v1.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        KechengDetail kechengDetail;
        // The course detail JSON is read from preferences under the fragment's "title" argument,
        // with "" as the fallback when nothing is stored.
        kechengDetail = JSON.parseObject((String) PreferenceUtils.get(PreferenceUtils.spDefault2, getArguments().getString("title"), ""), KechengDetail.class);
        PList.addAll(kechengDetail.getCoursezhanglst());
        for (int i = 0; i < PList.size(); i++) {
            // A new list per chapter, so no two map values share a list.
            childEntities = new ArrayList<>();
            if (PList.get(i) != null && PList.get(i).getCoursejielst() != null) {
                List<KechengDetail.CoursezhanglstBean.CoursejielstBean> list = new ArrayList<KechengDetail.CoursezhanglstBean.CoursejielstBean>();
                for (int j = 0; j < PList.get(i).getCoursejielst().size(); j++) {
                    // Sections are copied field by field into new beans, so the download status
                    // set below is stored on the copies and never on the parsed beans in PList.
                    KechengDetail.CoursezhanglstBean.CoursejielstBean bean = new KechengDetail.CoursezhanglstBean.CoursejielstBean();
                    bean.setFee(PList.get(i).getCoursejielst().get(j).getFee());
                    bean.setHasstudy(PList.get(i).getCoursejielst().get(j).isHasstudy());
                    bean.setIsstuding(PList.get(i).getCoursejielst().get(j).isIsstuding());
                    bean.setJieid(PList.get(i).getCoursejielst().get(j).getJieid());
                    bean.setJiename(PList.get(i).getCoursejielst().get(j).getJiename());
                    bean.setPlayid(PList.get(i).getCoursejielst().get(j).getPlayid());
                    bean.setVid(PList.get(i).getCoursejielst().get(j).getVid());
                    bean.setSelect(PList.get(i).getCoursejielst().get(j).isSelect());
                    // Empty means not downloaded. Later code only tests the status with
                    // StringUtils.isEmpty, so any non-empty value counts as downloaded.
                    bean.setStrLoadStatus("");
                    for (PolyvDownloadInfo info : listInfoLoaded) {
                        // Several matching records just set the same marker again; a vid with no
                        // match keeps the empty status.
                        if (info.getVid().equals(PList.get(i).getCoursejielst().get(j).getVid())) {
                            bean.setStrLoadStatus("已下载");
                        }
                    }
                    list.add(bean);
                }

                childEntities.addAll(list);
                datasets.put(PList.get(i), childEntities);
            }
        }
        // Passing -1 leaves every group collapsed at first.
        initView(-1);
    }

    /**
     * Sorts download records by completion. Progress is percent*100/total in integer math: 512 of
     * 1024 gives 50, so the record is kept only when isFinished is false, while 1024 of 1024 gives
     * 100, so it is kept only when isFinished is true. A total of 0 leaves progress at 0, so that
     * record counts as unfinished. A null input returns null.
     */
    private List<PolyvDownloadInfo> getTask(List<PolyvDownloadInfo> downloadInfos, boolean isFinished) {
        if (downloadInfos == null) {
            return null;
        }
        List<PolyvDownloadInfo> downloadInfoList = new ArrayList<PolyvDownloadInfo>();
        for (int i = 0; i < downloadInfos.size(); i++) {
            PolyvDownloadInfo info = downloadInfos.get(i);
            long percent = info.getPercent();//之前已经下载的大小
            long total = info.getTotal();
            int progress = 0;
            if (total != 0) {
                progress = (int) (percent * 100 / total);//换算后的进度
            }
            if (progress == 100) {
                if (isFinished) {
                    downloadInfoList.add(info);
                    LogUtil.e("downloadInfosTitle==isFinished>>", info.getTitle());
                }
                continue;
            }
            if (!isFinished) {
                downloadInfoList.add(info);
                LogUtil.e("downloadInfosTitle==unFinished>>", info.getTitle());
            }
        }
        return downloadInfoList;
    }

    private void initView(int groupPosition) {
        // A new adapter on each call, reading whatever PList and datasets hold at that moment.
        adapter = new MyExpandableListViewAdapter();
        listview.setAdapter(adapter);
        if (groupPosition != -1) {
            listview.expandGroup(groupPosition);
        }
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (lastClick == -1) {
                    listview.expandGroup(groupPosition);
                }
                if (lastClick != -1 && lastClick != groupPosition) {
                    if (listview.isGroupExpanded(groupPosition)) {
                        listview.collapseGroup(groupPosition);
                    } else if (!listview.isGroupExpanded(groupPosition)) {
                        listview.expandGroup(groupPosition);
                    }
                } else if (lastClick == groupPosition) {
                    if (listview.isGroupExpanded(groupPosition)) {
                        listview.collapseGroup(groupPosition);
                    } else if (!listview.isGroupExpanded(groupPosition)) {
                        listview.expandGroup(groupPosition);
                    }
                }
                lastClick = groupPosition;
                return true;
            }
        });
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    if (!StringUtils.isEmpty(datasets.get(PList.get(groupPosition)).get(childPosition).getStrLoadStatus())){
                        ((KechengLixianDetailActivity) getActivity()).play(datasets.get(PList.get(groupPosition)).get(childPosition).getVid(), PolyvBitRate.ziDong.getNum(), true, false, "");
                    }
                }
                return true;
            }
        });
    }

    /**
     * Serves PList as groups and each chapter's datasets list as children, with the row views
     * built from the item layouts.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return datasets.get(PList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which is consistent with hasStableIds returning false.
            return childPosition;
        }

        @Override
        public int getGroupCount() {
            // datasets is set when the field is declared and never reassigned here. Group positions
            // index PList, so the count is PList's size.
            if (datasets == null) {
                toast("暂无数据");
                return 0;
            } else {
                return PList.size();
            }
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A chapter with no datasets entry reports zero children instead of failing.
            if (datasets.get(PList.get(groupPosition)) == null) {
                return 0;
            } else {
                return datasets.get(PList.get(groupPosition)).size();
            }

        }

        @Override
        public Object getGroup(int groupPosition) {
            return datasets.get(PList.get(groupPosition));
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_expandlistview_father, null);
            }
            // Stores the group position, and -1 as the child position, on the row view under the
            // two layout ids used as tag keys; child rows store both positions the same way.
            convertView.setTag(R.layout.item_expandlistview_father, Integer.valueOf(groupPosition));
            convertView.setTag(R.layout.item_expandlistview_child, Integer.valueOf(-1));
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            ImageView iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            // The icon follows the expanded state that the list passes in, so it updates whenever
            // the group toggles.
            if (isExpanded) {
                iv_check.setImageResource(R.drawable.icon_jian);
            } else {
                iv_check.setImageResource(R.drawable.icon_jia);
            }

            tv_name.setText(PList.get(groupPosition).getZhangname());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_expandlistview_child, null);
            }
            convertView.setTag(R.layout.item_expandlistview_father, Integer.valueOf(groupPosition));
            convertView.setTag(R.layout.item_expandlistview_child, Integer.valueOf(childPosition));
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tv_shiting = (TextView) convertView.findViewById(R.id.tv_shiting);
            TextView tv_xuexi = (TextView) convertView.findViewById(R.id.tv_xuexi);
            tv_name.setText(datasets.get(PList.get(groupPosition)).get(childPosition).getJiename());
            tv_xuexi.setVisibility(View.VISIBLE);
            // The label shows "cached" for any non-empty status and "not cached" otherwise; both
            // cases use the same grey.
            if (!StringUtils.isEmpty(datasets.get(PList.get(groupPosition)).get(childPosition).getStrLoadStatus())) {
                tv_xuexi.setTextColor(Color.parseColor("#999999"));
                tv_xuexi.setText("已缓存");
            } else {
                tv_xuexi.setText("未缓存");
                tv_xuexi.setTextColor(Color.parseColor("#999999"));


            }
            // The tv_shiting label is always hidden in this list.
            tv_shiting.setVisibility(View.GONE);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;

        }

    }
}
