/*
 * Shows the followed exams in a RecyclerView backed by one list that the adapter shares. onCreate
 * builds the views and the adapter before it calls requestData, so both callbacks can rely on them
 * existing. Each successful reply replaces the list contents in place and then refreshes the
 * adapter and the empty panel.
 */
package com.norvinex.tc5.features.personal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.InterestedExamAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.personal.InterestedExam;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订阅: the exams the user follows, with the date each was added (InterestedExamAdapter).
 */
public class InterestedActivity extends BaseActivity {
    /**
     * This same list object is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private final List<InterestedExam> list = new ArrayList<>();
    private InterestedExamAdapter adapter;
    private View rlNodata;

    @Override
    public int getContentView() {
        return R.layout.activity_interested;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        rlNodata = findViewById(R.id.rl_nodata);
        adapter = new InterestedExamAdapter(mContext, list);
        RecyclerView rv = findViewById(R.id.rv_interested);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        showProgress();
        String iden = getDeviceToken();
        // Without a logged-in user the request still goes out, with userid 0 and an empty
        // username.
        String userid = user == null ? "0" : String.valueOf(user.getUserid());
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("username", user == null ? "" : String.valueOf(user.getUsername()));
        map.put("iden", iden);
        // getParamSign derives the token from the same userid and iden sent in this request.
        map.put("token", getParamSign(userid, iden));
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "user/Com_GetUserInterested.ashx", map, new OkHttpManager.ResultCallback<BaseResp<List<InterestedExam>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
                // On failure the list is left as it was, but the empty panel is shown anyway.
                rlNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(BaseResp<List<InterestedExam>> resp) {
                hideProgress();
                // Clearing first means that a null data field leaves an empty list, which shows
                // the empty panel.
                list.clear();
                if (resp.data != null) {
                    list.addAll(resp.data);
                }
                adapter.notifyDataSetChanged();
                rlNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
