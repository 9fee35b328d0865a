package com.norvinex.tc5.features.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.DateUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.SettingItem;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.sl_custom_sevice)
    SettingItem slCustomSevice;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Set in onCreate from the OkHttpManager singleton.
     */
    private OkHttpManager okManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        okManager = OkHttpManager.getInstance();
        // The version name is read from PhoneUtils with this activity's context and prefixed with
        // the label.
        version.setText("版本号：" + PhoneUtils.getVersionName(mContext));
        tv_time.setText("Copyright ©" + DateUtils.getCurrYear());
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> AboutActivity.this.finish());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_about;
    }


    @OnClick({R.id.sl_custom_sevice, R.id.bincode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens customer service through KeFuUntils, passing this activity as the context.
            case R.id.sl_custom_sevice:
                KeFuUntils.doGet(this);
                break;
            case R.id.bincode:
                break;
        }
    }
}
