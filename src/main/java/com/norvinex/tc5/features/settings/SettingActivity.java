/*
 * Wires the settings screen's toolbar and three rows to navigation. The account row branches on
 * the inherited user field: it opens the login screen when user is null, and otherwise passes user
 * as the "user" extra to the personal info screen. The FAQ and About rows each open their own
 * screen.
 */
package com.norvinex.tc5.features.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * Settings reached from the Me tab: the account screen (guests go to login), the FAQ and About.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        // The back arrow closes this screen and returns to the screen that started it.
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.rl_account).setOnClickListener(this::onItemClick);
        findViewById(R.id.rl_faq).setOnClickListener(this::onItemClick);
        findViewById(R.id.rl_about).setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        // Only the three rows registered in onCreate reach this switch, and any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.rl_account:
                // A null user sends the tap to login instead of the account screen.
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    startActivity(new Intent(mContext, PersonalInfoActivity.class).putExtra("user", user));
                }
                break;
            case R.id.rl_faq:
                openActivity(FAQActivity.class);
                break;
            case R.id.rl_about:
                openActivity(AboutActivity.class);
                break;
        }
    }
}
