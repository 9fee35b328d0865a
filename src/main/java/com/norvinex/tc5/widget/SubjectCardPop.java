/*
 * Shows an exam answer sheet in a full-screen popup below an anchor view, with one grid of
 * question cells per group. The constructor builds the popup once through onCreate, findView and
 * bindEvent. The caller then sets a ClickListener and calls one of the two show overloads. The map
 * overload builds one section per map key. The four-map overload fills four fixed sections. Each
 * show fills the data, opens the popup, scrolls toward the bottom, sets the star icon and writes
 * the answered and total counts. Cell taps close the popup and pass the tapped bean to the
 * listener; clear links reset the beans' tags, and the post button asks for confirmation first.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.ExamRealCardItemAdapter;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.utils.UIHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the popup, its views, per-section lists and adapters, and the listeners. Fields are filled
 * by findView and the inflateData methods, and both show overloads read them, so the constructor
 * must finish before any show call.
 */
public class SubjectCardPop {
    private Context mContext;
    private View anchroView;

    private PopupWindow pop;

    TextView paperTitle;
    LinearLayout normalLayout;
    LinearLayout typeSubjectLayout;
    LinearLayout layoutSingle;
    LinearLayout layoutMulti;
    LinearLayout layoutJudge;

    LinearLayout layoutMind;

    GridView gvSingle;
    GridView gvMulti;
    GridView gvJudge;

    GridView gvMind;

    /**
     * Scroll container of the popup; its over event is passed on to overListener.
     */
    OverScrollView scroll;

    TextView tv_collect;
    Button btnPost;

    TextView tv_single_clean;
    TextView tv_multi_clean;
    TextView tv_judge_clean;

    TextView tv_mind_clean;


    private ClickListener clickListener;

    /**
     * Optional receiver for the scroll container's over event; it stays null until
     * setOnOverListener is called.
     */
    OverScrollView.OnOverListener overListener;

    private ExamRealCardItemAdapter adapterSingle, adapterMulti, adapterJudge, adapterMind;

    /**
     * Backing lists for the four fixed sections. The same list objects are given to the adapters
     * and read by the item click handlers, so a grid position indexes the matching list.
     */
    private List<PaperSubjectBean> singleList, multiList, judgeList, mindList;
    /**
     * Ordered copy of the caller's group map. putAll adds entries in the caller's iteration order,
     * and the LinkedHashMap keeps that order for the sections built by createGridView.
     */
    private Map<String, List<PaperSubjectBean>> typeList;
    /**
     * Adapters and grids for the grouped mode, stored under the same keys as typeList. inflateData
     * and the clear handlers look them up by key.
     */
    private Map<String, ExamRealCardItemAdapter> typeAdapterList;
    private Map<String, GridView> typeViewList;

    /**
     * type picks the layout: 1 is the grouped mode and 0 is the fixed four-section mode. itemtype
     * is read only by the grouped clear handlers.
     */
    private int type, itemtype;
    private TextView count;

    private TextView tv_count;

    /**
     * Builds the popup at once, so the anchor and context must be valid when the object is
     * created. Only data binding waits until show.
     */
    public SubjectCardPop(Context mContext, View anchroView, int types, int itemtype) {
        this.mContext = mContext;
        this.anchroView = anchroView;
        this.type = types;
        this.itemtype = itemtype;

        singleList = new ArrayList<>();
        multiList = new ArrayList<>();
        judgeList = new ArrayList<>();
        mindList = new ArrayList<>();
        typeList = new LinkedHashMap<>();//记得初始给第一个Linked保持顺序
        typeAdapterList = new HashMap<>();
        typeViewList = new HashMap<>();
        onCreate();
    }

    /**
     * Set after the first grouped inflateData call. Later grouped shows then skip rebuilding and
     * keep the first data. The four-map inflateData does not read this flag.
     */
    boolean hasInflated;

    /**
     * Inflates the sheet, wires views, then wraps it in a popup that fills the parent. The popup
     * is focusable and touchable outside, with a transparent background drawable set.
     */
    protected void onCreate() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_subject_card, null);
        findView(view);
        bindEvent();

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setAnimationStyle(R.style.PopDown2UpWindowAnim);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Type 1 hides the single, multi and judge grids (not the mind grid) and shows the grouped
        // container. Type 0 hides the grouped container. Any other value leaves the inflated
        // visibility unchanged.
        if (type == 1) {//type = 0 通用模式，type = 1 类型模式
            gvSingle.setVisibility(View.GONE);
            gvMulti.setVisibility(View.GONE);
            gvJudge.setVisibility(View.GONE);
            typeSubjectLayout.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            typeSubjectLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up every view field by id. It must run before bindEvent, which attaches listeners to
     * the grids and the post button found here.
     */
    private void findView(View view) {
        count = (TextView) view.findViewById(R.id.count);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        tv_collect = (TextView) view.findViewById(R.id.tv_collect);
        tv_single_clean = (TextView) view.findViewById(R.id.tv_single_clean);
        tv_multi_clean = (TextView) view.findViewById(R.id.tv_multi_clean);
        tv_judge_clean = (TextView) view.findViewById(R.id.tv_judge_clean);
        tv_mind_clean = (TextView) view.findViewById(R.id.tv_mind_clean);
        paperTitle = (TextView) view.findViewById(R.id.subject_title);
        btnPost = (Button) view.findViewById(R.id.post_card);

        normalLayout = (LinearLayout) view.findViewById(R.id.normal_layout);
        typeSubjectLayout = (LinearLayout) view.findViewById(R.id.type_subject_layout);
        layoutSingle = (LinearLayout) view.findViewById(R.id.layout_single);
        layoutMulti = (LinearLayout) view.findViewById(R.id.layout_multi);
        layoutJudge = (LinearLayout) view.findViewById(R.id.layout_judge);
        layoutMind = (LinearLayout) view.findViewById(R.id.layout_mind);
        gvSingle = (GridView) view.findViewById(R.id.gv_single_choice);
        gvMulti = (GridView) view.findViewById(R.id.gv_multi_choice);
        gvJudge = (GridView) view.findViewById(R.id.gv_judge);
        gvMind = (GridView) view.findViewById(R.id.gv_mind);
        scroll = (OverScrollView) view.findViewById(R.id.scroll);


        // The collect tap calls the listener without a null check, so setClickListener must be
        // called before the popup is shown. The popup closes after the callback returns.
        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCollect();
                dismiss();
            }
        });
        scroll.setOnOverListener(new OverScrollView.OnOverListener() {
            @Override
            public void over() {
                if (overListener != null) {
                    overListener.over();
                }
            }
        });
        // The close area only dismisses; no listener callback runs.
        view.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Binds the fixed-section grid clicks and the post button once, at creation. Grouped-mode grid
     * clicks are bound later on each grouped show, because those grids are created during show.
     */
    private void bindEvent() {
        bindEventWithType0();
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog. The positive button closes the popup, then calls
                // onPostClick if a listener is set. The negative button has no handler of its own
                // here.
                new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                        .setTitle("温馨提示")
                        .setMessage("你确定要交卷并查看结果吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                pop.dismiss();
                                if (clickListener != null) {
                                    clickListener.onPostClick();
                                }
                            }
                        })
                        .setNegativeButton("继续做题",null)
                        .show();
            }
        });
    }

    /**
     * Each handler closes the popup first, then sends the bean at the clicked position. This
     * position is valid because each adapter was built on the same list the handler indexes.
     */
    private void bindEventWithType0() {
        gvSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                if (clickListener != null) {
                    clickListener.onSubjectItemClick(singleList.get(position));
                }
            }
        });
        gvMulti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                if (clickListener != null) {
                    clickListener.onSubjectItemClick(multiList.get(position));
                }
            }
        });
        gvJudge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                if (clickListener != null) {
                    clickListener.onSubjectItemClick(judgeList.get(position));
                }
            }
        });
        gvMind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                if (clickListener != null) {
                    clickListener.onSubjectItemClick(mindList.get(position));
                }
            }
        });
    }

    /**********************************************************************************   模式二，分类型     **************************************************************************************/
    public void show(Map<String, List<PaperSubjectBean>> typeList, final String title, int markState, String countStr, String tvCountStr) {
        // Does nothing if the popup was never created. An open popup is dismissed first, so
        // showAsDropDown always starts from a closed popup.
        if (pop == null) {
            return;
        }
        if (pop.isShowing()) {
            pop.dismiss();
        }
        // Fills the sections, then binds their clicks; the order matters because the binding loops
        // over the grids that inflateData creates. On repeat calls inflateData returns early, and
        // the same grids get fresh listeners.
        inflateData(typeList);
        bindEventWithType1();
        paperTitle.setText(title);
        pop.showAsDropDown(anchroView, 0, 0);
        // Scrolls toward the bottom using the scroll view's current measured height. On the first
        // show this may still be the value from before layout.
        scroll.scrollTo(0, scroll.getMeasuredHeight());
        markCollect(markState == 1);
        count.setText(countStr);
        tv_count.setText(tvCountStr);
    }

    /**
     * Runs only once per instance. It copies the map, rebuilds the section views, and then sorts
     * each group's list in place. The lists are the caller's own objects, so the caller sees the
     * new order too.
     */
    private void inflateData(Map<String, List<PaperSubjectBean>> typeList) {
        if (hasInflated) {
            return;
        }
        this.typeList.clear();
        this.typeList.putAll(typeList);
        createGridView();
        // The check on typeList is always true here, since it is created in the constructor. Only
        // the size test can skip the loop.
        if (this.typeList != null && this.typeList.size() > 0) {//数据不为空，再设置数据
            for (Map.Entry<String, List<PaperSubjectBean>> v : this.typeList.entrySet()) {
                String key = v.getKey();
                List<PaperSubjectBean> list = this.typeList.get(key);
                if (list != null) {
                    // Sorts by the sort field in ascending order. For example, beans with sort 5,
                    // 2, 9 end as 2, 5, 9. Equal values compare as -1 rather than 0.
                    Collections.sort(list, new Comparator<PaperSubjectBean>() {
                        @Override
                        public int compare(PaperSubjectBean entity, PaperSubjectBean t1) {
                            return entity.sort > t1.sort ? 1 : -1;
                        }
                    });
                }
                // On the first pass there is no adapter for the key. A new one is created on the
                // group list, attached to that key's grid and sized by UIHelper with 6 and 75. If
                // an adapter already exists, it is notified and the grid is re-sized instead.
                ExamRealCardItemAdapter adapterTmp = typeAdapterList.get(key);
                GridView gvTmp = typeViewList.get(key);
                if (adapterTmp == null) {
                    ExamRealCardItemAdapter adapter = new ExamRealCardItemAdapter(mContext, list);
                    if (gvTmp != null) {
                        gvTmp.setAdapter(adapter);
                        UIHelper.calGridViewWidthAndHeigh(6, gvTmp, 75);
                    }
                    typeAdapterList.put(key, adapter);
                } else if (gvTmp != null) {
                    adapterTmp.notifyDataSetChanged();
                    UIHelper.calGridViewWidthAndHeigh(6, gvTmp, 75);
                }
            }
        }
        hasInflated = true;
    }

    /**
     * Removes all old section views and the key-to-grid map, then inflates one section per key in
     * typeList order. Each key's grid is stored in typeViewList for inflateData and
     * bindEventWithType1.
     */
    private void createGridView() {
        typeViewList.clear();
        typeSubjectLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (this.typeList != null && this.typeList.size() > 0) {
            for (final String key : this.typeList.keySet()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_exam_subjeccollection_layout_, null);
                if (view != null) {
                    TextView countTv = (TextView) view.findViewById(R.id.count);
                    TextView tvCountTv = (TextView) view.findViewById(R.id.tv_count);
                    TextView titleTv = (TextView) view.findViewById(R.id.title);
                    TextView cleanTv = (TextView) view.findViewById(R.id.tv_clean);

                    // Takes the section title from the group's first bean. Each group list must
                    // therefore be non-empty; an empty list makes get(0) throw.
                    PaperSubjectBean sb = typeList.get(key).get(0);//取出每组的第一个的文本
                    if (sb != null) {
                        titleTv.setText(sb.bTitle);
                    }
                    // Counts beans with isDone equal to 1. For example, 3 done out of 10 shows
                    // "3/" in the count view and "10" in the total view.
                    int k = 0;
                    for (PaperSubjectBean subjectBean : typeList.get(key)) {
                        if (subjectBean.isDone == 1) {
                            k++;
                        }
                    }
                    countTv.setText(k + "/");
                    tvCountTv.setText(typeList.get(key).size() + "");
                    cleanTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Every itemtype from 0 to 3 does the same thing: clear each bean's
                            // tag, call onClean, and refresh that key's adapter. Other itemtype
                            // values do nothing. The adapter lookup needs inflateData to have
                            // created it, which happens right after createGridView returns.
                            if (itemtype == 0 || itemtype == 1) {//0为做题，1 为考试
                                for (PaperSubjectBean subjectBean : typeList.get(key)) {
                                    subjectBean.setTag(false);
                                }
                                clickListener.onClean();
                                typeAdapterList.get(key).notifyDataSetChanged();
                            } else if (itemtype == 2) {
                                for (PaperSubjectBean subjectBean : typeList.get(key)) {
                                    subjectBean.setTag(false);
                                }
                                clickListener.onClean();
                                typeAdapterList.get(key).notifyDataSetChanged();
                            } else if (itemtype == 3) {//查看记录/收藏/错题

                                for (PaperSubjectBean subjectBean : typeList.get(key)) {
                                    subjectBean.setTag(false);
                                }
                                clickListener.onClean();
                                typeAdapterList.get(key).notifyDataSetChanged();

                            }

                        }
                    });
                    // The section layout reuses the gv_single_choice id for its grid, and each
                    // section has its own copy. The grid is found in this section's view, so ids
                    // do not clash across sections.
                    GridView gvTmp = (GridView) view.findViewById(R.id.gv_single_choice);
                    gvTmp.setFocusable(false);
                    typeViewList.put(key, gvTmp);//放在后面
                    typeSubjectLayout.addView(view, params);
                }
            }
        }
    }

    /**
     * Binds a click handler on every grouped grid. Each handler captures its key and reads
     * typeList at click time. The position indexes the sorted list the adapter shows.
     */
    private void bindEventWithType1() {//第二种模式下的事件绑定
        if (typeViewList != null) {
            for (Map.Entry<String, GridView> v : typeViewList.entrySet()) {
                final String key = v.getKey();
                GridView gvTmp = typeViewList.get(key);
                gvTmp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        pop.dismiss();
                        if (clickListener != null) {
                            clickListener.onSubjectItemClick(typeList.get(key).get(position));
                        }
                    }
                });
            }

        }
    }

    /**********************************************************************************   模式一，通用     **************************************************************************************/
    public void show(Map<String, PaperSubjectBean> singleMap, Map<String, PaperSubjectBean> multiMap
            , Map<String, PaperSubjectBean> judgeMap, Map<String, PaperSubjectBean> mindMap, final String title, int markState, String countStr, String tvCountStr,String mFrom) {
        // Same opening steps as the grouped show. Here inflateData runs on every call, so the
        // sections always show the latest maps.
        if (pop == null) {
            return;
        }
        if (pop.isShowing()) {
            pop.dismiss();
        }
        inflateData(singleMap, multiMap, judgeMap, mindMap);
        paperTitle.setText(title);
        pop.showAsDropDown(anchroView, 0, 0);
        scroll.scrollTo(0, scroll.getMeasuredHeight());
        markCollect(markState == 1);
        count.setText(countStr);
        tv_count.setText(tvCountStr);
        // A source of "pricticeHistory" hides the post button. No code path sets it visible again,
        // so it stays hidden on later shows from this instance.
        if ("pricticeHistory".equals(mFrom)){
            btnPost.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the filled star when marked and the outline star otherwise. Setting bounds to the
     * drawable's minimum size is needed because setCompoundDrawables draws with the bounds already
     * set.
     */
    private void markCollect(boolean mark) {
        Drawable drawable;
        if (mark) {
            drawable = mContext.getResources().getDrawable(R.mipmap.bank_test_starfill);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.bank_test_star);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_collect.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Handles each of the four sections in the same way. A null or empty map hides the section.
     * Otherwise the map's values replace the section list, are sorted by sort, and a new adapter
     * on that list is attached and sized. The section's clear link is also bound.
     */
    private void inflateData(Map<String, PaperSubjectBean> singleMap, Map<String, PaperSubjectBean> multiMap
            , Map<String, PaperSubjectBean> judgeMap, Map<String, PaperSubjectBean> mindMap) {
        if (singleMap != null && singleMap.size() > 0) {
            layoutSingle.setVisibility(View.VISIBLE);
            // Map iteration order does not matter here, because the list is sorted right after
            // copying.
            Collection<PaperSubjectBean> single = singleMap.values();
            singleList.clear();
            singleList.addAll(single);
            Collections.sort(singleList, new Comparator<PaperSubjectBean>() {
                @Override
                public int compare(PaperSubjectBean entity, PaperSubjectBean t1) {
                    return entity.sort > t1.sort ? 1 : -1;
                }
            });
            adapterSingle = new ExamRealCardItemAdapter(mContext, singleList);
            gvSingle.setAdapter(adapterSingle);
            UIHelper.calGridViewWidthAndHeigh(6, gvSingle, 75);
            // The clear link resets the tag on every bean in the section, then calls onClean, then
            // refreshes the adapter to redraw the cells. The listener must be set, since it is
            // called without a null check.
            tv_single_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (PaperSubjectBean subjectBean : singleList) {
                        subjectBean.setTag(false);
                    }
                    clickListener.onClean();
                    adapterSingle.notifyDataSetChanged();
                }
            });
        } else {
            layoutSingle.setVisibility(View.GONE);
        }
        if (multiMap != null && multiMap.size() > 0) {
            layoutMulti.setVisibility(View.VISIBLE);
            Collection<PaperSubjectBean> multi = multiMap.values();
            multiList.clear();
            multiList.addAll(multi);
            Collections.sort(multiList, new Comparator<PaperSubjectBean>() {
                @Override
                public int compare(PaperSubjectBean entity, PaperSubjectBean t1) {
                    return entity.sort > t1.sort ? 1 : -1;
                }
            });
            adapterMulti = new ExamRealCardItemAdapter(mContext, multiList);
            gvMulti.setAdapter(adapterMulti);
            UIHelper.calGridViewWidthAndHeigh(6, gvMulti, 75);
            tv_multi_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (PaperSubjectBean subjectBean : multiList) {
                        subjectBean.setTag(false);
                    }
                    clickListener.onClean();
                    adapterMulti.notifyDataSetChanged();
                }
            });
        } else {
            layoutMulti.setVisibility(View.GONE);
        }
        if (judgeMap != null && judgeMap.size() > 0) {
            layoutJudge.setVisibility(View.VISIBLE);
            Collection<PaperSubjectBean> judge = judgeMap.values();
            judgeList.clear();
            judgeList.addAll(judge);
            Collections.sort(judgeList, new Comparator<PaperSubjectBean>() {
                @Override
                public int compare(PaperSubjectBean entity, PaperSubjectBean t1) {
                    return entity.sort > t1.sort ? 1 : -1;
                }
            });
            adapterJudge = new ExamRealCardItemAdapter(mContext, judgeList);
            gvJudge.setAdapter(adapterJudge);
            UIHelper.calGridViewWidthAndHeigh(6, gvJudge, 75);
            tv_judge_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (PaperSubjectBean subjectBean : judgeList) {
                        subjectBean.setTag(false);
                    }
                    clickListener.onClean();
                    adapterJudge.notifyDataSetChanged();
                }
            });
        } else {
            layoutJudge.setVisibility(View.GONE);
        }

        // The mind section follows the same steps, using mindList and adapterMind.
        if (mindMap != null && mindMap.size() > 0) {
            layoutMind.setVisibility(View.VISIBLE);
            Collection<PaperSubjectBean> judge = mindMap.values();
            mindList.clear();
            mindList.addAll(judge);
            Collections.sort(mindList, new Comparator<PaperSubjectBean>() {
                @Override
                public int compare(PaperSubjectBean entity, PaperSubjectBean t1) {
                    return entity.sort > t1.sort ? 1 : -1;
                }
            });
            adapterMind = new ExamRealCardItemAdapter(mContext, mindList);
            gvMind.setAdapter(adapterMind);
            UIHelper.calGridViewWidthAndHeigh(6, gvMind, 75);
            tv_mind_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (PaperSubjectBean subjectBean : mindList) {
                        subjectBean.setTag(false);
                    }
                    clickListener.onClean();
                    adapterMind.notifyDataSetChanged();
                }
            });
        } else {
            layoutMind.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the popup is null or already closed, so it can be called from any handler
     * at any time.
     */
    public void dismiss() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for posting the paper, opening a tapped question, toggling collect and clearing a
     * section's tags. Every path that uses it either dismisses the popup or refreshes an adapter
     * around the call.
     */
    public interface ClickListener {//试题区域跳转接口
        void onPostClick();

        void onSubjectItemClick(PaperSubjectBean sb);

        void onCollect();

        void onClean();
    }

    /**
     * Sets the receiver for the scroll container's over event. A null value stops forwarding,
     * since the scroll handler checks for null.
     */
    public void setOnOverListener(OverScrollView.OnOverListener overListener) {
        this.overListener = overListener;
    }

    /**
     * Single callback with no arguments, declared on this class.
     */
    public interface OnOverListener {//上拉回调
        void over();
    }

}
