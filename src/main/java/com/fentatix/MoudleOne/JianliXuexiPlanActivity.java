/*
 * Lets the user pick a daily question count and a number of days on two wheels, then submits these
 * as a study plan. onCreate fills the header from stored preferences and calls initdata, which
 * loads both wheels and keeps zt_num and ts_num in step with the selections. The submit click runs
 * addStudyPlan, which reads those two fields, posts them with user and subject data, and on
 * success opens HaveXuexiJihuaActivity and closes this screen. The bound fields are used right
 * after super.onCreate, so they must already be bound by then.
 */
package com.fentatix.MoudleOne;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.DateUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JianliXuexiPlanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.zt_wheelview)
    WheelView zt_wheelview;
    @BindView(R.id.ts_wheelview)
    WheelView ts_wheelview;
    /**
     * The defaults "30" and "4" are the entries at index 3 of the two wheel lists that initdata
     * preselects, so submitting without scrolling sends exactly what the wheels show.
     */
    private String zt_num = "30"; // 每天做题数
    private String ts_num = "4"; // 刷题天数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        // A missing preference yields the "" default, so the label shows empty text instead of
        // failing.
        tv_class_name.setText((String) PreferenceUtils.get("subject_name", ""));
        tv_time.setText((String) PreferenceUtils.get("CURRENT_TIME", ""));
        initdata();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_jianli_xuexi_plan;
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        // Only tv_submit is routed here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_submit: // 提交
                addStudyPlan();
                break;
        }
    }

    // 初始化
    private void initdata() {
        // With cyclic off, the wheels stop at their ends (15 and 45, 1 and 7) instead of wrapping
        // around.
        zt_wheelview.setCyclic(false);
        ts_wheelview.setCyclic(false);

        List<String> ztItems = new ArrayList<>();
        ztItems.add("15");
        ztItems.add("20");
        ztItems.add("25");
        ztItems.add("30");
        ztItems.add("35");
        ztItems.add("40");
        ztItems.add("45");

        List<String> tsItems = new ArrayList<>();
        tsItems.add("1");
        tsItems.add("2");
        tsItems.add("3");
        tsItems.add("4");
        tsItems.add("5");
        tsItems.add("6");
        tsItems.add("7");

        zt_wheelview.setAdapter(new ArrayWheelAdapter<>(ztItems));
        ts_wheelview.setAdapter(new ArrayWheelAdapter<>(tsItems));

        //初始化时显示的数据
        zt_wheelview.setCurrentItem(3);
        // Index 3 shows "30" and "4". The listeners fire only on a new selection, so these indices
        // must stay aligned with the field defaults.
        ts_wheelview.setCurrentItem(3);

        zt_wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index refers to the same list that was given to the adapter, so it maps back
                // to the exact string shown.
                zt_num = ztItems.get(index);
            }
        });
        ts_wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                ts_num = tsItems.get(index);
            }
        });
    }

    // 添加学习计划
    private void addStudyPlan(){
        // Both request callbacks hide this progress indicator again.
        showProgress();

        Map<String, String> map = new HashMap<>();
        String deviceTokens = getDeviceToken();

        StorageUser users = BaseApplication.getAppContext().getUser_2();
        // With no stored user, the request is sent with userid "0", an empty username and an empty
        // token.
        String userids = users != null ? String.valueOf(users.getUserid()) : "0";
        String usernames = users != null ? String.valueOf(users.getUsername()) : "";

        String cids = (String) PreferenceUtils.get("subject_cid","");
        String sids = (String)PreferenceUtils.get("subject_sid","");
        String tids = (String)PreferenceUtils.get("subject_tid","");

        // Empty subject ids are sent as "0" rather than as blank strings.
        if (TextUtils.isEmpty(cids)) {
            cids = "0";
        }
        if (TextUtils.isEmpty(sids)) {
            sids = "0";
        }
        if (TextUtils.isEmpty(tids)) {
            tids = "0";
        }

        map.put("is_notice", "0");
        map.put("time", "8:00");
        map.put("startdate", DateUtils.now("yyyy-MM-dd"));
        // The end date is ts_num days after today; for example, ts_num "4" gives a date four days
        // later. parseInt cannot fail here, because ts_num only ever holds one of the wheel
        // strings "1" to "7".
        map.put("enddate", DateUtils.addDay(DateUtils.now("yyyy-MM-dd"), Integer.parseInt(ts_num)));
        map.put("is_graduationexam", "0");
        map.put("itemnum", zt_num);
        map.put("plantype", "1");
        map.put("userid", userids);
        map.put("username", usernames);
        map.put("iden", deviceTokens);
        map.put("cid", cids);
        map.put("tid", tids);
        map.put("sid", sids);
        map.put("token", users != null ? users.token : "");
        map.put("type", getDeviceModel());
        map.put("GlobalAppType","206");

        // On error, the first message is toasted and the form stays open, so the user can submit
        // again.
        okManager.doPost(Constant.BASE_URL + "exam/AddUserStudyPlan", map, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String error, String errors, Exception e) {
                toast(error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();
                toast("学习计划设置成功！");
                // onSuccess does not inspect the response body. Finishing after the new screen
                // opens keeps Back from returning to this form.
                openActivity(HaveXuexiJihuaActivity.class);
                finish();
            }
        });
    }

}
