/*
 * Shows a help screen with a greeting for the time of day, a placeholder list of ten numbered
 * questions and a contact action. setWh reads the current hour, sets the greeting and returns the
 * hour. onViewClicked reuses that hour so that customer service can be contacted only within
 * working hours.
 */
package com.norvinex.tc5.features.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.FQAAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FAQActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.wh)
    TextView wh;
    @BindView(R.id.ques_list)
    ListView quesList;
    @BindView(R.id.how)
    TextView how;
    private List<String> list;
    private FQAAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setWh();
        setListView();
    }

    private void setListView() {
        list = new ArrayList<>();
        // Ten entries numbered 0 to 9 are generated locally; no data is loaded.
        for (int i = 0; i < 10; i++) {
            list.add(" 你想问的问题问问  " + i);
        }
        adapter = new FQAAdapter(list, mContext);
        quesList.setAdapter(adapter);
    }

    private int setWh() {
        // Hour on the 24-hour clock, from 0 to 23.
        int timeOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String w;
        // Bands: before 9 is morning, 9 to 11 is forenoon, 12 to 17 is afternoon, and 18 onward is
        // evening. For example, hour 14 gives the afternoon greeting.
        if (timeOfDay < 9) {
            w = "Hi！早上好！\n猜你想问的问题是:";
        } else if (timeOfDay < 12) {
            w = "Hi！上午好！\n猜你想问的问题是:";
        } else if (timeOfDay < 18) {
            w = "Hi！下午好！\n猜你想问的问题是:";
        } else {
            w = "Hi！晚上好！\n猜你想问的问题是:";
        }
        wh.setText(w);
        return timeOfDay;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_faq;
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> FAQActivity.this.finish());
    }

    @OnClick({R.id.contact, R.id.how})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact:
                // Calling setWh here also refreshes the greeting to the current hour.
                int timeOfDay = setWh();
                // Hours 9 through 18 pass. At 18:45 the hour is 18, so contact goes ahead even
                // though the greeting shown is the evening one. At 19:00 the toast is shown
                // instead.
                if (timeOfDay < 9 || timeOfDay > 18) {
                    toast("请在客服人员工作时间内联系");
                    return;
                }
                KeFuUntils.doGet(this);
                break;
            case R.id.how:
                break;
        }
    }
}
