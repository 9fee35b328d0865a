/*
 * Hosts the saved-questions list: the layout supplies the toolbar and the fl_content container,
 * and onCreate places a FragmentCollectWenti there.
 */
package com.norvinex.tc5.features.personal;

import android.os.Bundle;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.widget.CustomToolbar;

/**
 * 问题收藏: the saved search questions, shown by FragmentCollectWenti.
 */
public class AskCollectActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_ask_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // A recreated activity gets its fragment back from saved state, so adding it again here
        // would stack a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FragmentCollectWenti()).commit();
        }
    }
}
