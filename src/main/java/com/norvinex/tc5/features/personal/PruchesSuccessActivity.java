/*
 * Shows the result of a successful membership purchase, using the account name, password, flags
 * and user passed in the intent. onCreate sets up the toolbar, reads the extras, which also fills
 * the views, and then posts an event named "finish_QuestionVipChargeActivity" with value 0. If the
 * user or either credential is missing, the screen finishes without filling its views. The first
 * button opens a password change screen for the same user, and the second just closes this one.
 */
package com.norvinex.tc5.features.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.widget.CustomToolbar;

public class PruchesSuccessActivity extends BaseActivity {

    @BindView(R.id.congratu)
    TextView congu;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.pwd)
    TextView pwd;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.btn_modify_pwd)
    Button btnModifyPwd;
    @BindView(R.id.btn_back_answer)
    Button btnBackAnswer;
    @BindView(R.id.up)
    LinearLayout up;

    String usrName;
    String usrPwd;
    StorageUser userd;
    boolean dontShowUserAndPwd;
    boolean displaySeeAnswer;

    @Override
    public int getContentView() {
        return R.layout.activity_pruches_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        getIntentData();
        // Posted even when getIntentData has already called finish.
        rxPost("finish_QuestionVipChargeActivity", 0);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        usrName = intent.getStringExtra("usrName");
        usrPwd = intent.getStringExtra("usrPwd");
        // When "noTip" is true the account and password block is hidden. "displaySeekAnswer"
        // defaults to false, and in that case the second button is relabelled.
        dontShowUserAndPwd = intent.getBooleanExtra("noTip", false);//默认显示
        displaySeeAnswer = intent.getBooleanExtra("displaySeekAnswer", false);//默认false
        userd = (StorageUser) intent.getSerializableExtra("user");
        // Finishing here returns before initUi, so no text is set.
        if (userd == null || TextUtils.isEmpty(usrName) || TextUtils.isEmpty(usrPwd)) {
            finish();
            return;
        }
        initUi();
    }

    private void initUi() {
        // When the credentials are hidden, the greeting uses the stored user's name instead.
        if (dontShowUserAndPwd) {//不用显示账号密码
            up.setVisibility(View.GONE);
            congu.setText("亲爱的" + userd.getUsername() + ", 恭喜你已经成功开通超级会员");
        } else {
            account.setText("账号：" + usrName);
            pwd.setText("密码：" + usrPwd);
        }
        if (!displaySeeAnswer) {//按钮1文字显示为返回
            btnBackAnswer.setText("返回");
        }
    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick({R.id.btn_modify_pwd, R.id.btn_back_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_pwd://修改密码
                // Passes the same user to the password screen and closes this one, so Back does
                // not return here.
                Intent intent = new Intent(PruchesSuccessActivity.this, com.fentatix.MoudleFive.XiuGaiPwdActivity.class);
                intent.putExtra("user", userd);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_back_answer://返回
                finish();
                break;
        }
    }
}
