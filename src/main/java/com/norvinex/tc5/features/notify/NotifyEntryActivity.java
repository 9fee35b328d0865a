/*
 * Fetches the list of message kinds in one POST when the screen opens and shows a row for each,
 * with its title, latest content and an unread badge. The entries list is shared by the adapter
 * and the request callback, which clears and refills it in place before notifying. rl_nodata shows
 * when the request fails or when no entries come back.
 */
package com.norvinex.tc5.features.notify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.notify.NotifyEntryBean;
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
 * 消息通知: the message kinds with their latest message and unread count, sent with the same
 * fields as the unread check (BaDaYuan/BDY_User_GetNotReadMsg.ashx). The Me tab re-checks its
 * unread dot when this screen closes.
 */
public class NotifyEntryActivity extends BaseActivity {
    /**
     * Given to the adapter, so it is changed in place and never reassigned.
     */
    private final List<NotifyEntryBean> entries = new ArrayList<>();
    private CommonListViewAdapter<NotifyEntryBean> adapter;
    private View rlNodata;

    @Override
    public int getContentView() {
        return R.layout.activity_notify_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        rlNodata = findViewById(R.id.rl_nodata);
        adapter = new CommonListViewAdapter<NotifyEntryBean>(mContext, entries, R.layout.item_notify_entry) {
            @Override
            public void convert(CommonListViewHolder holder, NotifyEntryBean item, int position) {
                holder.setText(R.id.tv_title, item.title);
                // A null content is shown as an empty string instead of passing null to the row.
                holder.setText(R.id.tv_content, item.content == null ? "" : item.content);
                // The count is set as text even when it is hidden; for example, 3 shows "3", while
                // 0 or less hides the badge.
                holder.setText(R.id.tv_unread, String.valueOf(item.unreadcounts));
                holder.getView(R.id.tv_unread).setVisibility(item.unreadcounts > 0 ? View.VISIBLE : View.GONE);
            }
        };
        ((ListView) findViewById(R.id.lv_notify)).setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        showProgress();
        String iden = getDeviceToken();
        // This is the subject id saved in preferences under subject_sid; a missing or empty value
        // is sent as "0".
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        Map<String, String> map = new HashMap<>();
        // A signed-out user is sent as userid "0" with an empty username.
        map.put("userid", user == null ? "0" : String.valueOf(user.getUserid()));
        map.put("iden", iden);
        map.put("sid", TextUtils.isEmpty(sid) ? "0" : sid);
        // The token signs only the device token iden, unlike the list requests, which sign several
        // fields.
        map.put("token", getParamSign(iden));
        map.put("username", user == null ? "" : String.valueOf(user.getUsername()));
        map.put("type", getDeviceModel());
        map.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_User_GetMsgEntry.ashx", map, new OkHttpManager.ResultCallback<BaseResp<List<NotifyEntryBean>>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // On error the rows from any earlier load stay, and rl_nodata is shown.
                hideProgress();
                toast(msg, R.drawable.toast_error);
                rlNodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(BaseResp<List<NotifyEntryBean>> resp) {
                hideProgress();
                entries.clear();
                // A null data leaves entries empty, which then shows rl_nodata below.
                if (resp.data != null) {
                    entries.addAll(resp.data);
                }
                adapter.notifyDataSetChanged();
                // For example, 2 entries hide rl_nodata, while an empty or null reply shows it.
                rlNodata.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
