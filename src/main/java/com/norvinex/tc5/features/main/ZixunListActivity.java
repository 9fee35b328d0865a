/*
 * Lists the articles of one class: when the screen opens it sends a single POST for page 1, with
 * at most 20 items, and then shows the rows. The list instance is shared by the adapter and the
 * request callback; the callback refills it in place and notifies the adapter, and rl_nodata shows
 * whenever the list ends up empty or the request fails. Tapping a row builds a signed article URL
 * and opens it in WebActivity.
 */
package com.norvinex.tc5.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.kecheng.ShouYeZixun;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.WebActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The articles of one news class (String extras class_id, subclass_id, threeclass_id) from
 * ZiXun/LoadZiXunList; an article opens its H5 page in WebActivity, as the home's recommended
 * articles do.
 */
public class ZixunListActivity extends BaseActivity {
    /**
     * Handed to the adapter, so it is only cleared and refilled, never replaced; a new list would
     * leave the adapter drawing the old one.
     */
    private final List<ShouYeZixun> list = new ArrayList<>();
    private CommonListViewAdapter<ShouYeZixun> adapter;
    /**
     * Shown on error and when a successful reply has no articles.
     */
    private View rlNodata;

    @Override
    public int getContentView() {
        return R.layout.activity_zixun_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        rlNodata = findViewById(R.id.rl_nodata);
        // convert runs for each visible row, including rows that are reused, so every view in the
        // row is set on each call.
        adapter = new CommonListViewAdapter<ShouYeZixun>(mContext, list, R.layout.item_tuijian) {
            @Override
            public void convert(CommonListViewHolder holder, ShouYeZixun item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getPublish_date());
                holder.setText(R.id.tv_laiyuan, item.getAuthor());
                // A badge shows only when its flag is exactly 1; 0 or any other value hides it.
                holder.getView(R.id.tv_hot).setVisibility(item.getIshot() == 1 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.tv_new).setVisibility(item.getIsnew() == 1 ? View.VISIBLE : View.GONE);
                // The listener is set again on each bind so that a reused row opens the article it
                // now shows, not the one it showed before.
                holder.getView(R.id.parent).setOnClickListener(v -> openArticle(item));
            }
        };
        ((ListView) findViewById(R.id.lv_zixun)).setAdapter(adapter);
        // Runs after the adapter is attached, so the callback's notifyDataSetChanged reaches the
        // ListView.
        requestData();
    }

    /**
     * A missing or empty extra becomes "0"; for example, an intent without threeclass_id sends tid
     * "0".
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null || value.isEmpty() ? "0" : value;
    }

    /**
     * Falls back to "0" when no user is signed in; both the request and the article URL use it.
     */
    private String userId() {
        return user != null ? String.valueOf(user.getUserid()) : "0";
    }

    private String userName() {
        return user != null ? String.valueOf(user.getUsername()) : "";
    }

    private void requestData() {
        showProgress();
        String iden = getDeviceToken();
        // These values are read once and used both in the map and in the sign, so the token is
        // computed from the same cid, sid, tid and iden that are sent.
        String cid = extra("class_id"), sid = extra("subclass_id"), tid = extra("threeclass_id");
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId());
        map.put("iden", iden);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("tid", tid);
        // The sign takes its arguments in this fixed order. Changing a sent value without changing
        // it here as well makes the token disagree with the request.
        map.put("token", getParamSign(cid, sid, tid, "1", userId(), "1", iden));
        map.put("zixuntype", "1");
        map.put("keyword", "");
        map.put("pageIndex", "1");
        map.put("pageSize", "20");
        map.put("username", userName());
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "ZiXun/LoadZiXunList", map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeZixun>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
                rlNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeZixun>> data) {
                hideProgress();
                list.clear();
                // A null data is handled like an empty reply: the list stays cleared and rl_nodata
                // shows.
                if (data.data != null) {
                    list.addAll(data.data);
                }
                adapter.notifyDataSetChanged();
                // For example, a reply with 3 articles hides rl_nodata, while 0 articles or null
                // data shows it.
                rlNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void openArticle(ShouYeZixun item) {
        // The sign covers the article id, user id and device token, and those same three values
        // also go in the query string.
        String sign = getParamSign(item.getArticle_id() + "", userId(), getDeviceToken());
        String url = Constant.BASE_URL_H5 + "FaXian/html/ArticleDetail.html?article_id=" + item.getArticle_id() +
                "&iden=" + getDeviceToken() + "&GlobalAppType=206&type=" + getDeviceModel() +
                "&userid=" + userId() + "&username=" + userName() + "&token=" + sign;
        startActivity(new Intent(mContext, WebActivity.class).putExtra("url", url));
    }
}
