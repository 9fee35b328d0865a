/*
 * Screen with a toolbar whose navigation button closes it and four tappable entries. Each entry
 * opens ErrorSubjectCollectionActivity with the integer extra "type" set to 1.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.widget.CustomToolbar;

public class WrongLibActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @Override
    public int getContentView() {
        return R.layout.activity_wrong_lib;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * All four ids lead to the same toError call, so the entries differ only in which view was
     * tapped, not in the screen or extras they launch.
     */
    @OnClick({R.id.tv_lib_all, R.id.tv_lib_single, R.id.tv_lib_multiple, R.id.tv_lib_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lib_all:
                toError();
                break;
            case R.id.tv_lib_single:
                toError();
                break;
            case R.id.tv_lib_multiple:
                toError();
                break;
            case R.id.tv_lib_check:
                toError();
                break;
        }
    }
    /**
     * The extra is fixed at 1 for every caller.
     */
    private void toError(){
        Intent intent=new Intent(mContext, ErrorSubjectCollectionActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
