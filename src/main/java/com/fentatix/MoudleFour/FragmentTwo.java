/*
 * Shows course lists in one scrolling XListView. An inflated header holds two non-scrolling lists:
 * free-trial sections and coursetype-0 courses. The XListView's own rows are a paged "recommended"
 * list (coursetype 2, three per page). All three lists are requested on view creation, on
 * pull-to-refresh and on a TAB_KECHENG_KEMU event, while load-more requests only the next
 * recommended page. The shared fields page and isRefresh decide whether a recommended response
 * replaces or extends dataTuijian, and which XListView stop call ends the gesture. Tapping any row
 * opens KechengDetailActivity with that item's ids.
 */
package com.fentatix.MoudleFour;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.kecheng.FreeCourse;
import com.norvinex.tc5.bean.kecheng.ShouYeKc;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.kecheng.KechengDetailActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.NoScrollListView;
import com.norvinex.tc5.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own XListView listener, so the list's pull-to-refresh and load-more gestures call
 * onRefresh and onLoadMore below.
 */
public class FragmentTwo extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {
    /**
     * Inflated once in onViewCreated and added as a header, so the two header lists scroll
     * together with the recommended rows.
     */
    private View fragment1_head = null;
    private View view1;
    private NoScrollListView kecheng_listview;
    private NoScrollListView kecheng_listview1;
    /**
     * No-data panel inside the header, toggled only by the recommended list's success callback.
     */
    private LinearLayout rl_nodata_kc;

    /**
     * The three backing lists are handed to their adapters by reference, so clearing and refilling
     * them changes what the rows show.
     */
    private List<FreeCourse> dataFree = new ArrayList<>();
    private List<ShouYeKc> dataXiaoshuo = new ArrayList<>();
    private List<ShouYeKc> dataTuijian = new ArrayList<>();

    /**
     * Page index sent for the recommended list: reset to 1 on refresh, raised on load-more and
     * lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Set before a request and read in its callback: true makes the recommended response replace
     * dataTuijian, false appends to it.
     */
    private boolean isRefresh = true;
    /**
     * Recommended-list adapter, null until the first successful refresh response creates it; later
     * responses only notify it.
     */
    private BaseAdapter adapter = null;

    /**
     * Assigned by FragmentTwo_ViewBinding from the fragment's layout.
     */
    @BindView(R.id.fragment_kecheng_xlistview)
    XListView xListView;

    @Override
    public int getContentView() {
        return R.layout.fragment_four;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header must be added before any adapter is set. Setting a null adapter afterwards
        // lets the header show before recommended data arrives.
        xListView.setXListViewListener(this);
        fragment1_head = View.inflate(getActivity(), R.layout.fragment_kecheng_head, null);
        view1 = fragment1_head.findViewById(R.id.view1);
        kecheng_listview = (NoScrollListView) fragment1_head.findViewById(R.id.kecheng_listview);
        kecheng_listview1 = (NoScrollListView) fragment1_head.findViewById(R.id.kecheng_listview1);
        rl_nodata_kc = (LinearLayout) fragment1_head.findViewById(R.id.rl_nodata_kc);
        xListView.addHeaderView(fragment1_head);
        xListView.setAdapter(null);
        // The three requests run independently with no ordering between their callbacks; only
        // dataTuijian's callback ends the refresh indicator.
        getFreeCourseList();
        dataXiaoshuo();
        dataTuijian();
    }

    @Override
    public void onRefresh() {
        // Page and isRefresh are reset before requesting, so the recommended callback replaces the
        // list instead of appending to page 1 again.
        page = 1;
        isRefresh = true;
        getFreeCourseList();
        dataXiaoshuo();
        dataTuijian();
    }

    @Override
    public void onLoadMore() {
        // Only the recommended list pages, since both header lists ask for up to 10000 rows in a
        // single request.
        page++;
        isRefresh = false;
        dataTuijian();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 免费试听
     */
    private void getFreeCourseList() {
        // Builds the free-trial request: page 1 with size 10000, so the whole list arrives in one
        // response.
        Map<String, String> param = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // Without a stored user, userid becomes "0" and username is empty.
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        // A missing or empty saved subject id is sent as "0"; for example, no stored cid gives cid
        // "0".
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        // The signature covers cid, sid, tid, coursetype "0", userid, page "1" and the device
        // token, so changing those map values means changing these arguments too.
        String sign = getParamSign(cid, sid, tid, "0", userId, "1", deviceToken);
        param.put("userid", userId);
        param.put("iden", deviceToken);
        param.put("cid", cid);
        param.put("sid", sid);
        param.put("tid", tid);
        param.put("token", sign);
        param.put("coursetype", "0");
        param.put("keyword", "");
        param.put("pageIndex", "1");
        param.put("pageSize", "10000");
        param.put("username", username);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadFreeCourseJieList", param, new OkHttpManager.ResultCallback<BaseResp<List<FreeCourse>>>() {
            @Override
            public void onError(String e, String code, Exception ex) {
                // Failure only shows a toast; the header list keeps whatever it showed before.
                toast(e, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<FreeCourse>> resp) {
                // Replaces, not appends, since every request returns the whole list.
                dataFree.clear();
                dataFree.addAll(resp.data);
                // A new adapter is built on each success and set on the first header list.
                CommonListViewAdapter adapter = new CommonListViewAdapter<FreeCourse>(getActivity(), dataFree, R.layout.item_xiaoshuo) {
                    @Override
                    public void convert(CommonListViewHolder holder, final FreeCourse item, int position) {
                        // tv_num shows buy_times followed by the learner-count suffix.
                        holder.setText(R.id.tv_name, item.getJietitle());
                        holder.setText(R.id.tv_num, item.getBuy_times() + "人学习");
                        holder.setText(R.id.tv_detail, "免费试听");
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent kcdetail = new Intent(getActivity(), KechengDetailActivity.class);
                                // Only free-trial items pass a play_id to the detail screen.
                                kcdetail.putExtra("playid", item.getPlay_id());
                                kcdetail.putExtra("shortertitle", item.getJietitle());
                                kcdetail.putExtra("shipinid", item.getShipin_id());
                                kcdetail.putExtra("isVlmsOnline", true);
                                getActivity().startActivity(kcdetail);
                            }
                        });
                    }
                };
                kecheng_listview.setAdapter(adapter);
            }
        });
    }

    private void dataXiaoshuo() {
        // Same parameters and signature as getFreeCourseList, but it calls LoadCourseList, and the
        // result fills the second header list.
        Map<String, String> param = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        String sign = getParamSign(cid, sid, tid, "0", userId, "1", deviceToken);
        param.put("userid", userId);
        param.put("iden", deviceToken);
        param.put("cid", cid);
        param.put("sid", sid);
        param.put("tid", tid);
        param.put("token", sign);
        param.put("coursetype", "0");
        param.put("keyword", "");
        param.put("pageIndex", "1");
        param.put("pageSize", "10000");
        param.put("username", username);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadCourseList", param, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {
            @Override
            public void onError(String e, String code, Exception ex) {
                toast(e, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> resp) {
                dataXiaoshuo.clear();
                // Null data leaves this list empty rather than failing.
                if (resp.data != null) dataXiaoshuo.addAll(resp.data);
                CommonListViewAdapter adapter = new CommonListViewAdapter<ShouYeKc>(getActivity(), dataXiaoshuo, R.layout.item_xiaoshuo) {
                    @Override
                    public void convert(CommonListViewHolder holder, final ShouYeKc item, int position) {
                        holder.setText(R.id.tv_name, item.getTitle());
                        holder.setText(R.id.tv_num, item.getBuy_times() + "人学习");
                        ImageView iv = (ImageView) holder.getView(R.id.iv_cover);
                        // Every row in this list uses the same cover image.
                        iv.setImageResource(R.drawable.kc_bskc_yingyu);
                        // A price of zero shows the free-trial label with the bg55 outline; any
                        // other price shows the details label with bg63.
                        if (item.getBuyprice() == 0) {
                            holder.setText(R.id.tv_detail, "免费试听");
                            holder.getTextView(R.id.tv_detail).setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg55));
                        } else {
                            holder.setText(R.id.tv_detail, "查看详情");
                            holder.getTextView(R.id.tv_detail).setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg63));
                        }
                        holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent kcdetail = new Intent(getActivity(), KechengDetailActivity.class);
                                kcdetail.putExtra("shortertitle", item.getShortertitle());
                                kcdetail.putExtra("shipinid", item.getShipin_id());
                                kcdetail.putExtra("isVlmsOnline", true);
                                getActivity().startActivity(kcdetail);
                            }
                        });
                    }
                };
                // Replacing the adapter on each response redraws the second header list from
                // scratch.
                kecheng_listview1.setAdapter(adapter);
            }
        });
    }


    /**
     * 为你推荐
     */
    private void dataTuijian() {
        // Recommended list, paged by the page field and drawn in the XListView's own rows.
        Map<String, String> param = new HashMap<>();
        String deviceToken = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        // Signs coursetype "2" with the current page; for example, on page 3 the signature covers
        // "2", userid and "3".
        String sign = getParamSign(cid, sid, tid, "2", userId, page + "", deviceToken);
        param.put("userid", userId);
        param.put("iden", deviceToken);
        param.put("cid", cid);
        param.put("sid", sid);
        param.put("tid", tid);
        param.put("token", sign);
        param.put("coursetype", "2");
        param.put("keyword", "");
        param.put("pageIndex", page + "");
        // Three per page; a full page of three is what keeps load-more enabled below.
        param.put("pageSize", "3");
        param.put("username", username);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/LoadCourseList", param, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {
            @Override
            public void onError(String e, String code, Exception ex) {
                toast(e, R.drawable.toast_error);
                // A failed refresh just stops the indicator. A failed load-more rolls page back,
                // so page 2 going to 3 and failing returns to 2, and the next load-more asks for
                // page 3 again.
                if (isRefresh) {
                    xListView.stopRefresh();
                } else {
                    page--;
                    xListView.stopLoadMore(true);
                }
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> resp) {
                // Null data is treated as an empty page.
                List<ShouYeKc> dataList = resp.data != null ? resp.data : new ArrayList<>();
                if (isRefresh) {
                    dataTuijian.clear();
                    dataTuijian.addAll(dataList);
                    xListView.stopRefresh();
                    // After the first creation, the adapter still points at dataTuijian, so a
                    // notify is enough to show the replaced contents.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new CommonListViewAdapter<ShouYeKc>(getActivity(), dataTuijian, R.layout.item_kecheng_tuijian) {
                            @Override
                            public void convert(CommonListViewHolder holder, final ShouYeKc item, int position) {
                                ImageView iv = (ImageView) holder.getView(R.id.iv_cover);
                                // Covers alternate by position: position 0 gives (1 & 1) == 1 and
                                // the yuwen image, position 1 gives the yingyu image.
                                if (((position + 1) & 1) == 1) {
                                    iv.setImageResource(R.drawable.kc_bskc_yuwen);
                                } else {
                                    iv.setImageResource(R.drawable.kc_bskc_yingyu);
                                }
                                holder.setText(R.id.tv_name, item.getTitle());
                                holder.setText(R.id.tv_num, item.getBuy_times() + "人学习");
                                if (item.getBuyprice() == 0) {
                                    holder.setText(R.id.tv_detail, "免费试听");
                                    holder.getTextView(R.id.tv_detail).setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg55));
                                } else {
                                    holder.setText(R.id.tv_detail, "查看详情");
                                    holder.getTextView(R.id.tv_detail).setBackground(getResources().getDrawable(R.drawable.radius_stroke_bg63));
                                }
                                holder.getView(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent kcdetail = new Intent(getActivity(), KechengDetailActivity.class);
                                        kcdetail.putExtra("shortertitle", item.getShortertitle());
                                        kcdetail.putExtra("shipinid", item.getShipin_id());
                                        kcdetail.putExtra("isVlmsOnline", true);
                                        getActivity().startActivity(kcdetail);
                                    }
                                });
                            }
                        };
                        // Replaces the null adapter set in onViewCreated.
                        xListView.setAdapter(adapter);
                    }

                } else {
                    // Load-more path: appends the new page after the rows already shown.
                    dataTuijian.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    // A short page (0 to 2 rows) ends load-more with false; exactly three ends it
                    // with true.
                    if (dataList.size() != 3) {
                        xListView.stopLoadMore(false);
                    } else {
                        xListView.stopLoadMore(true);
                    }
                }
                // Load-more stays enabled only when this response had exactly three rows; for
                // example, 2 rows disables it until a refresh brings a full page.
                if (dataList.size() == 3) {
                    xListView.setPullLoadEnable(true);
                } else {
                    xListView.setPullLoadEnable(false);
                }
                // The no-data panel reflects only dataTuijian; the header lists being empty does
                // not show it.
                if (dataTuijian.size() == 0) {
                    rl_nodata_kc.setVisibility(View.VISIBLE);
                } else {
                    rl_nodata_kc.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs on the main thread. On the TAB_KECHENG_KEMU tag it resets page and isRefresh and
     * refetches all three lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChargeSuccess(EvenBusBean msg) {
        // Events with any other tag are ignored.
        if (msg.isTag("TAB_KECHENG_KEMU")) {
            page = 1;
            isRefresh = true;
            getFreeCourseList();
            dataXiaoshuo();
            dataTuijian();
        }
    }


}
