/*
 * Runs a form for reporting an error in one question. questionId comes from the "questionId"
 * intent extra. The user picks one of four error types, which defaults to type 1, and writes a
 * description. They may also give contact details. On submit, check validates the input. Then
 * prepareQuestionParam builds the POST fields, and request sends them to user/Ask_OpinionApp.ashx
 * under BASE_URL. On success the screen shows a toast and closes. On failure it shows the error
 * message and stays open.
 */
package com.norvinex.tc5.features.question;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.AnswerResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class QuestionError2Activity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.rb_error_1)
    RadioButton rb_error_1;
    @BindView(R.id.rb_error_2)
    RadioButton rb_error_2;
    @BindView(R.id.rb_error_3)
    RadioButton rb_error_3;
    @BindView(R.id.rb_error_4)
    RadioButton rb_error_4;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.contact)
    EditText contact;
    private OkHttpManager manager;
    private String emailRegax = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
    private String phoneRegax = "^1\\d{10}$";
    private String qqRegax = "^[1-9][0-9]{4,10}$";
    String questionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing this is null, and it is sent as stid unchanged.
        questionId = getIntent().getStringExtra("questionId");
        manager = OkHttpManager.getInstance();
        init();
    }

    private void init() {
        toolbar.setNavigationOnClickListener(v -> finish());
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows 200 minus the untrimmed length. An empty box shows 200, and 15
                // characters show 185.
                CharSequence inputStr = content.getText();
                if (TextUtils.isEmpty(inputStr)) {
                    count.setText("200");
                } else {
                    int length = inputStr.length();
                    count.setText(String.valueOf(200 - length));
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_question_error2;
    }

    private void request(Map<String, String> params) {
        // The progress view is hidden in both callbacks, so it is dismissed whether the post
        // succeeds or fails.
        showProgress();
        String url = Constant.BASE_URL + "user/Ask_OpinionApp.ashx";
        manager.doPost(url, params, new OkHttpManager.ResultCallback<AnswerResp>() {
            @Override
            public void onError(String msg, String cd, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(AnswerResp answerResp) {
                hideProgress();
                toast("提交成功");
                finish();
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private String adviceContent;
    private String adviceContact;

    /**
     * The description is trimmed, so a box holding only spaces is rejected. The contact is not
     * trimmed, so "12345 " fails all three patterns. An empty contact is allowed. adviceContent is
     * set only when the check passes, which is why submit must call check before
     * prepareQuestionParam.
     */
    private boolean check() {
        CharSequence entryContent = content.getText().toString().trim();
        CharSequence entryContact = contact.getText();
        if (TextUtils.isEmpty(entryContent)) {
            toast("请填写纠错内容");
            return false;
        }
        adviceContact = entryContact.toString();
        if (!TextUtils.isEmpty(entryContact)
                && !(adviceContact.matches(emailRegax) || adviceContact.matches(phoneRegax) || adviceContact.matches(qqRegax))) {
            toast("请输入正确的联系方式");
            return false;
        }
        adviceContent = entryContent.toString();
        return true;
    }

    private Map<String, String> prepareQuestionParam() {
        // With no logged-in user, the name is sent as empty and the user id as "0".
        String userName = user == null ? "" : user.getUsername();
        String userId = user == null ? "0" : String.valueOf(user.getUserid());
        // The same device token is sent as iden and is also the input to the token signature.
        String iden = getDeviceToken();
        Map<String, String> params = new HashMap<>();
        params.put("stid", questionId);
        params.put("jiucuotype", String.valueOf(mType));
        params.put("opinionContext", adviceContent);
        params.put("username", userName);
        params.put("userid", userId);
        params.put("iden", iden);
        params.put("type", getDeviceModel());
        params.put("token", this.getParamSign(iden));
        return params;
    }

    @OnClick({R.id.rb_error_1, R.id.rb_error_2, R.id.rb_error_3, R.id.rb_error_4, R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each button sets the error type from 1 to 4. setRbChecked then unchecks all four
            // buttons and checks the tapped one, so exactly one shows as selected.
            case R.id.rb_error_1:
                mType = 1;
                setRbChecked(rb_error_1);
                break;
            case R.id.rb_error_2:
                mType = 2;
                setRbChecked(rb_error_2);
                break;
            case R.id.rb_error_3:
                mType = 3;
                setRbChecked(rb_error_3);
                break;
            case R.id.rb_error_4:
                mType = 4;
                setRbChecked(rb_error_4);
                break;
            case R.id.tv_submit:
                if (check()) {
                    Map<String, String> map = prepareQuestionParam();
                    request(map);
                }
                break;
        }
    }

    private void setRbChecked(RadioButton checkedRadio) {
        rb_error_1.setChecked(false);
        rb_error_2.setChecked(false);
        rb_error_3.setChecked(false);
        rb_error_4.setChecked(false);
        checkedRadio.setChecked(true);
    }

    /**
     * Stays 1 if the user never taps a button, so a submit with no choice reports type 1 as
     * jiucuotype.
     */
    private int mType = 1;
}
