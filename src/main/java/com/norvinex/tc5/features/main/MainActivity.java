/*
 * Hosts the main screen by giving BaseActivity the activity_main layout; onCreate adds nothing
 * beyond the base setup.
 */
package com.norvinex.tc5.features.main;

import android.os.Bundle;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

}
