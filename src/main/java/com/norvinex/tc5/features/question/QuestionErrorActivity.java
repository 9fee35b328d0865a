/*
 * Collects an error report for a question. The user picks a report kind, writes text under a
 * 200-character counter and may add a contact, and the report is validated and posted to the
 * server. onClick is the hub: a radio click sets mType along with the hint and explanation texts,
 * and submit runs check, then prepareQuestionParam, then request. check fills adviceContent and
 * adviceContact, which prepareQuestionParam reads, so that order must be kept. A successful post
 * closes the screen, while a failure keeps it open and shows the server's message.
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
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class QuestionErrorActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.tv_shuoming1)
    TextView tv_shuoming1;
    @BindView(R.id.tv_shuoming2)
    TextView tv_shuoming2;
    @BindView(R.id.rb_error_1)
    RadioButton rb_error_1;
    @BindView(R.id.rb_error_2)
    RadioButton rb_error_2;
    @BindView(R.id.rb_error_3)
    RadioButton rb_error_3;

    /**
     * These are filled only by a passing check and stay null until then.
     */
    private String adviceContent;
    private String adviceContact;
    private OkHttpManager manager;

    private String emailRegax = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
    private String phoneRegax = "^1\\d{10}$";
    private String qqRegax = "^[1-9][0-9]{4,10}$";
    String questionId;
    /**
     * The report kind is sent as typeid: 0 for rb_error_1 (the default before any click), 1 for
     * rb_error_2 and 2 for rb_error_3.
     */
    private int mType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionId = getIntent().getStringExtra("questionId");
        manager = OkHttpManager.getInstance();
        // The third option is shown only when the "type" extra equals this literal, so rb_error_3
        // must already be bound when super.onCreate returns.
        if ("jiuscuosc".equals(getIntent().getStringExtra("type"))) {
            rb_error_3.setVisibility(View.VISIBLE);
        }
        init();
    }

    private void init() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows how many of the 200 characters remain: an empty field shows
                // 200, and 15 characters show 185.
                int max = 200;
                CharSequence charSequence = content.getText();
                if (TextUtils.isEmpty(charSequence)) {
                    QuestionErrorActivity.this.count.setText(String.valueOf(max));
                    return;
                }
                int length = charSequence.length();
                max -= length;
                QuestionErrorActivity.this.count.setText(String.valueOf(max));
            }
        });
    }

    private void request(Map<String, String> map) {
        showProgress();
        // Both callbacks hide the progress shown above, so every request ends with it closed.
        manager.doPost(Constant.BASE_URL + "ask/SaveJiuCuoOrUploadAsk", map, new OkHttpManager.ResultCallback<AnswerResp>() {
            @Override
            public void onError(String message, String code, Exception exception) {
                hideProgress();
                QuestionErrorActivity.this.toast(message, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(AnswerResp response) {
                hideProgress();
                QuestionErrorActivity.this.toast("提交成功");
                finish();
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private boolean check() {
        // Content is trimmed, so text made only of spaces counts as empty and is rejected.
        String content = this.content.getText().toString().trim();
        CharSequence charSequence = contact.getText();
        if (TextUtils.isEmpty(content)) {
            toast("请填写纠错内容");
            return false;
        }
        adviceContact = charSequence.toString();
        // The contact is optional, but when present it must match the email or QQ pattern, and a
        // bad contact blocks submission.
        if (!TextUtils.isEmpty(charSequence) && !adviceContact.matches(emailRegax) && !adviceContact.matches(qqRegax)) {
            toast("请输入正确的联系方式");
            return false;
        }
        adviceContent = content;
        return true;

    }

    private Map<String, String> prepareQuestionParam() {
        // A missing user is sent as userid "0" with an empty username, and subject ids missing
        // from preferences are sent as "0".
        String username = user == null ? "" : user.getUsername();
        String uid = user == null ? "0" : String.valueOf(user.getUserid());
        Map<String, String> map = new HashMap<>();
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        // Kind 2 sends askid "0" instead of the question id.
        String askId = mType != 2 ? questionId : "0";
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("tid", tid);
        map.put("typeid", String.valueOf(mType));
        map.put("userid", uid);
        map.put("username", username);

        // At most one of these keys is added, because the QQ pattern allows only digits and the
        // email pattern needs an @. An empty contact matches neither.
        if (adviceContact.matches(qqRegax)) {
            map.put("QQ", adviceContact);
        }
        if (adviceContact.matches(emailRegax)) {
            map.put("email", adviceContact);
        }
        map.put("content", adviceContent);
        map.put("askid", askId);
        map.put("iden", getDeviceToken());
        // The token is computed from the same values put in cid, sid, tid, userid, username, askid
        // and iden, so those must be settled before this call.
        String token = getParamSign(cid, sid, tid, uid, username, askId, getDeviceToken());
        map.put("token", token);

        map.put("GlobalAppType", "206");
        map.put("type", getDeviceModel());
        return map;
    }

    /**
     * All three buttons are cleared before the chosen one is checked, so exactly one stays
     * checked.
     */
    private void setRbChecked(RadioButton rb) {
        rb_error_1.setChecked(false);
        rb_error_2.setChecked(false);
        rb_error_3.setChecked(false);
        rb.setChecked(true);
    }

    @OnClick({R.id.rb_error_1, R.id.rb_error_2, R.id.rb_error_3, R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_error_1:
                mType = 0;
                setRbChecked(rb_error_1);
                content.setHint("请你提供正确答案与解析，解析为必写项，让人一看就知道本题的正确答案");
                tv_shuoming1.setText("1.答案纠错时，为了帮广大用户理解本题，请给出详细的解析，只有给出详细解析才能顺利通过审核，获得奖励。");
                tv_shuoming2.setText("2.在纠错通过审核后，你的个人账号会多3个学币（3个学币=3元人民币，可在个人用户中心查看），学币每月定期提现一次。");

                break;
            case R.id.rb_error_2:
                mType = 1;
                setRbChecked(rb_error_2);
                content.setHint("请你提供完整的试题");
                tv_shuoming1.setText("1.需要你提供完整的试题，我们会尽快审查，通过审查后即可获得奖励。");
                tv_shuoming2.setText("2.在纠错通过审核后，你的个人账号会多1个学币（1个学币=1元人民币，可在个人用户中心查看），学币每月定期提现一次。");

                break;
            // Only the kind changes here; the hint and explanation texts keep whatever the
            // previous choice set.
            case R.id.rb_error_3:
                mType = 2;
                setRbChecked(rb_error_3);
                break;
            case R.id.tv_submit:
                // Nothing is sent when check fails, because it has already shown the reason.
                if (check()) {
                    request(prepareQuestionParam());
                }
                break;
        }
    }


    @Override
    public int getContentView() {
        return R.layout.activity_question_error;
    }
}
