/*
 * Keeps two pieces of state side by side: rows, the {id, name} pairs shown in the list, and
 * counts, a map from point id to wrong-question count that the count request fills. onResume picks
 * the path. With no rows yet it loads the level's points first and then chains into the count
 * request; otherwise it only refreshes the counts for the rows it already holds. Both requests use
 * the parameters from levelParams, and each success calls notifyDataSetChanged so the adapter
 * reads counts again. A tap reads the same map to choose between a toast and the redo screen.
 */
package com.fentatix.MoudleFive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentatix.MoudleOne.CuoTiChongzuoActivity;
import com.fentatix.bean.CollectLore;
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
 * 错题重做: the wrong-question count of each knowledge point (BaDaYuan/GetUserMyCuoItems). Opened with
 * the extras "loid" and "tagname" it lists that one point, otherwise the knowledge points of the
 * chosen exam level (Lore/LoadHomeLores). A point with wrong questions opens the redo screen on it,
 * whose third tab practises its wrong questions.
 */
public class WodeCuotiListActivity extends BaseActivity {
    /**
     * Each row is {id, name}. item[0] must parse as an int, because the adapter and the click
     * handler both pass it to Integer.parseInt to look up counts.
     */
    private final List<String[]> rows = new ArrayList<>();
    /**
     * Keyed by point id. A missing key shows as 0 and is treated like zero on tap. The map is
     * cleared and refilled on each count response, so points the server leaves out fall back to 0.
     */
    private final Map<Integer, Integer> counts = new HashMap<>();
    private CommonListViewAdapter<String[]> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_wode_cuoti_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        String loid = getIntent().getStringExtra("loid");
        if (!TextUtils.isEmpty(loid)) {
            // With the extras, the list holds only this row, so onResume skips the knowledge-point
            // request and goes straight to the counts.
            rows.add(new String[]{loid, getIntent().getStringExtra("tagname")});
            ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("tagname"));
        }
        adapter = new CommonListViewAdapter<String[]>(mContext, rows, R.layout.item_wode_cuoti_list) {
            @Override
            public void convert(CommonListViewHolder holder, String[] item, int position) {
                // A point with no entry yet shows "0题", whether the count response has not arrived
                // or did not include it.
                Integer count = counts.get(Integer.parseInt(item[0]));
                holder.setText(R.id.tv_name, item[1]);
                holder.setText(R.id.tv_count, (count == null ? 0 : count) + "题");
            }
        };
        ListView listView = findViewById(R.id.lv_cuoti);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Looks up the row at the tapped position. For example, row {"12", name} with counts
            // {12→3} opens the redo screen, while a missing entry or 0 shows the toast.
            Integer count = counts.get(Integer.parseInt(rows.get(position)[0]));
            if (count == null || count == 0) {
                toast("暂无错题");
                return;
            }
            Intent intent = new Intent(mContext, CuoTiChongzuoActivity.class);
            intent.putExtra("pageType", CuoTiChongzuoActivity.PAGE_EXAM_POINT);
            // The id goes out as an int extra, parsed again from the row's string.
            intent.putExtra("examPointId", Integer.parseInt(rows.get(position)[0]));
            intent.putExtra("title", rows.get(position)[1]);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts change after a redo, so they are fetched on every return.
        if (rows.isEmpty()) {
            // Rows are empty when no "loid" extra was given, or when an earlier points request
            // returned no list, so that request is retried here.
            getLores();
        } else {
            getDatas();
        }
    }

    /** The user's and the chosen level's request params (ids "0" where none is stored). */
    private Map<String, String> levelParams() {
        Map<String, String> params = new HashMap<>();
        // Guests send userid "0" and an empty username.
        params.put("userid", user != null ? String.valueOf(user.getUserid()) : "0");
        params.put("username", user != null ? String.valueOf(user.getUsername()) : "");
        params.put("iden", getDeviceToken());
        // cid, sid and tid come from the stored level choice. An empty or missing preference is
        // sent as "0".
        for (String key : new String[]{"cid", "sid", "tid"}) {
            String v = String.valueOf(PreferenceUtils.get("subject_" + key, ""));
            params.put(key, TextUtils.isEmpty(v) ? "0" : v);
        }
        params.put("type", getDeviceModel());
        params.put("GlobalAppType", "206");
        return params;
    }

    /** The knowledge points of the chosen level become the rows, then their counts are fetched. */
    private void getLores() {
        showProgress();
        Map<String, String> params = levelParams();
        // The points request sends loid "0" and signs with "0" in the slot where the count request
        // signs tid.
        params.put("loid", "0");
        params.put("token", getParamSign(params.get("userid"), params.get("cid"), params.get("sid"), "0", params.get("iden")));
        okManager.doPost(Constant.BASE_URL + "Lore/LoadHomeLores", params, new OkHttpManager.ResultCallback<BaseResp<HomeLore>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<HomeLore> response) {
                hideProgress();
                // A missing list leaves rows and the display as they were, and no count request
                // follows.
                if (response.data == null || response.data.getLorelist() == null) {
                    return;
                }
                rows.clear();
                for (HomeLore.LorelistBean lore : response.data.getLorelist()) {
                    rows.add(new String[]{String.valueOf(lore.getId()), lore.getLoname()});
                }
                adapter.notifyDataSetChanged();
                // An empty point list sends no count request.
                if (!rows.isEmpty()) {
                    getDatas();
                }
            }
        });
    }

    private void getDatas() {
        // Joins the ids with commas: rows 12 and 15 give "12,15". The separator is left out only
        // before the first id.
        StringBuilder loids = new StringBuilder();
        for (String[] row : rows) {
            loids.append(loids.length() == 0 ? "" : ",").append(row[0]);
        }
        showProgress();
        Map<String, String> params = levelParams();
        params.put("loids", loids.toString());
        params.put("token", getParamSign(params.get("userid"), params.get("cid"), params.get("sid"), params.get("tid"), params.get("iden")));
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/GetUserMyCuoItems", params, new OkHttpManager.ResultCallback<BaseResp<List<CollectLore>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<CollectLore>> response) {
                hideProgress();
                // The map is cleared even when data is null, so a null answer shows every count as
                // 0.
                counts.clear();
                if (response.data != null) {
                    for (CollectLore lore : response.data) {
                        // If the same loid appears twice, the later entry overwrites the earlier
                        // one.
                        counts.put(lore.getLoid(), lore.getCounts());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
