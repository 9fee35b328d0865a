/*
 * Loads the first level of knowledge points for one subject and shows them as a list with each
 * point's answered count. onCreate wires the toolbar, list and adapter, then calls requestData.
 * requestData posts the subject ids, taking each from the intent or else from stored preferences.
 * It then refills the shared points list. Tapping a row opens ExamPointActivity for that point and
 * forwards the original cid, sid and tid extras.
 */
package com.norvinex.tc5.features.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.fentatix.bean.HomeLore;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考点练习 entry: the first-level knowledge points of the subject (the String extras cid, sid and
 * tid, or the stored subject). A point opens ExamPointActivity with its second level, and the
 * subject extras are passed on.
 */
public class ExamPointEntryActivity extends BaseActivity {
    /**
     * The only data store for the list. The adapter reads this same instance, and click positions
     * index into it, so it is changed in place and never replaced.
     */
    private final List<HomeLore.LorelistBean> points = new ArrayList<>();
    private View rlNodata;
    private CommonListViewAdapter<HomeLore.LorelistBean> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_exam_point_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        rlNodata = findViewById(R.id.rl_nodata);
        ListView lvPoint = findViewById(R.id.lv_point);
        // convert binds one row. An answered count of null shows as an empty label rather than the
        // text "null".
        adapter = new CommonListViewAdapter<HomeLore.LorelistBean>(mContext, points, R.layout.item_exam_point_entry) {
            @Override
            public void convert(CommonListViewHolder holder, HomeLore.LorelistBean item, int position) {
                holder.setText(R.id.tv_name, item.getLoname());
                holder.setText(R.id.tv_count, item.getAnswered() == null ? "" : item.getAnswered());
            }
        };
        lvPoint.setAdapter(adapter);
        // position matches points because the adapter was built on the same list. A tap just after
        // points.clear() and before the refill would index an empty list.
        lvPoint.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, ExamPointActivity.class);
            intent.putExtra("pointId", points.get(position).getId());
            // Forwards the raw intent extras, possibly null, rather than the preference fallbacks
            // used for the request, so the next screen resolves missing ids itself.
            intent.putExtra("cid", getIntent().getStringExtra("cid"));
            intent.putExtra("sid", getIntent().getStringExtra("sid"));
            intent.putExtra("tid", getIntent().getStringExtra("tid"));
            startActivity(intent);
        });
        requestData();
    }

    /**
     * Resolves one id: the intent extra wins, then the stored preference, then "0". For example,
     * extra empty and preference "12" gives "12"; both empty gives "0".
     */
    private String subjectId(String extra, String pref) {
        String value = getIntent().getStringExtra(extra);
        if (TextUtils.isEmpty(value)) {
            value = String.valueOf(PreferenceUtils.get(pref, ""));
        }
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private void requestData() {
        showProgress();
        // With no logged-in user, the id is "0" and the username empty. The same userid string
        // goes into the signature below.
        String userid = user == null ? "0" : String.valueOf(user.getUserid());
        String iden = getDeviceToken();
        String cid = subjectId("cid", "subject_cid");
        String sid = subjectId("sid", "subject_sid");
        Map<String, String> param = new HashMap<>();
        param.put("userid", userid);
        param.put("username", user == null ? "" : String.valueOf(user.getUsername()));
        param.put("iden", iden);
        param.put("cid", cid);
        param.put("sid", sid);
        param.put("tid", subjectId("tid", "subject_tid"));
        // loid "0" asks for the top level of points.
        param.put("loid", "0");
        // The signature covers userid, cid, sid, the loid "0" and iden, in that order. tid,
        // username, type and GlobalAppType are not part of it. Any change to a signed value must
        // be made here too.
        param.put("token", getParamSign(userid, cid, sid, "0", iden));
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Lore/LoadHomeLores", param, new OkHttpManager.ResultCallback<BaseResp<HomeLore>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
                // On failure the old rows stay in the list, but the no-data view is shown over
                // them.
                rlNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(BaseResp<HomeLore> resp) {
                hideProgress();
                // Clears before adding, so a reply with null data or a null list leaves the list
                // empty, and the no-data view is shown.
                points.clear();
                if (resp.data != null && resp.data.getLorelist() != null) {
                    points.addAll(resp.data.getLorelist());
                }
                adapter.notifyDataSetChanged();
                rlNodata.setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
