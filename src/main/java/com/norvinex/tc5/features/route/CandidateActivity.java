/*
 * Shows the child categories of the category whose cid arrives in the launching intent, and lets
 * the user pick one. getData posts that cid with zero sid and tid to the class endpoint and fills
 * the list. Tapping an entry makes judgeThree ask the same endpoint for that entry's children. A
 * leaf choice is saved to preferences and returned to the caller with result code 100. Otherwise
 * SubjectListActivity opens with request code 100, and its result is saved and passed back the
 * same way. While IS_FIRST_START is not yet true, the screen also fetches and shows the agreement
 * prompt.
 */
package com.norvinex.tc5.features.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.SubClass;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CandidateActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.can_listview)
    ListView canListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's back arrow closes the screen without setting a result, so the caller
        // receives the default canceled result.
        toolbar.setNavigationOnClickListener((View v) -> finish());
        getData();

        // The flag is read as a boolean with false as the default, so a fresh install loads the
        // agreement prompt alongside the list.
        if (!(boolean) PreferenceUtils.get("IS_FIRST_START",false)){
            getXieyi();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_candidate;
    }

    private void getData(){
        showProgress();
        Map<String, String> paramsb =new HashMap();
        String cid=getIntent().getStringExtra("cid");
        // Only cid comes from the intent; sid and tid are fixed to "0" here.
        String sid="0";
        String tid="0";
        String uuid = getDeviceToken();
        // The token is a signature over cid, sid, tid and the device token. It must be computed
        // from the same values that go into the map below, or the two would disagree.
        String md5String = getParamSign(cid,sid, tid, uuid);
        paramsb.put("cid", cid);
        paramsb.put("sid", sid);
        paramsb.put("tid", tid);
        paramsb.put("isFiterCourse", "0");
        paramsb.put("iden", uuid);
        paramsb.put("type", getDeviceModel());
        paramsb.put("token", md5String);
        paramsb.put("GlobalAppType", "206");
        // Both callbacks hide the progress shown above. On error the list is left without an
        // adapter and no message is shown.
        okManager.doPost(Constant.BASE_URL + "exam/t_getclass.ashx", paramsb, new OkHttpManager.ResultCallback<BaseResp<SubClass>>() {
            @Override
            public void onError(String id, String method, Exception e) {
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<SubClass> response) {
                hideProgress();
                // A null data field in a successful response shows an empty list.
                if (response.data == null) {
                    setListView(new ArrayList<>());
                    return;
                }
                setListView(response.data.getClassb());
            }
        });
    }
    /**
     * Decides whether the tapped entry is the final choice by asking for its own children, using
     * the entry's cid and sid and a zero tid. Example: an entry with cid "5" and sid "12" whose
     * reply has an empty classb list is saved and returned. The same entry with any child in the
     * reply opens SubjectListActivity instead.
     */
    private void judgeThree(String cid, String sid, String name){
        showProgress();
        Map<String, String> paramsb =new HashMap();
        String tid="0";
        String uuid = getDeviceToken();
        String md5String = getParamSign(cid, sid, tid, uuid);
        paramsb.put("cid", cid);
        paramsb.put("sid", sid);
        paramsb.put("tid", tid);
        paramsb.put("isFiterCourse", "0");
        paramsb.put("iden", uuid);
        paramsb.put("type", getDeviceModel());
        paramsb.put("token", md5String);
        paramsb.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "exam/t_getclass.ashx", paramsb, new OkHttpManager.ResultCallback<BaseResp<SubClass>>() {
            // A failed request saves nothing and leaves the list open so the option can be tapped
            // again.
            @Override
            public void onError(String id, String method, Exception e) {
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<SubClass> response) {
                hideProgress();
                // A null data field, a null list and an empty list all count as a leaf, so the
                // choice ends here.
                if (response.data ==null || response.data.getClassb() ==null || response.data.getClassb().size() ==0){
                    // Writes the same four keys that onActivityResult below writes for the deeper
                    // path, so the choice is stored whichever way it was reached.
                    PreferenceUtils.put("subject_cid", cid);
                    PreferenceUtils.put("subject_sid", sid);
                    PreferenceUtils.put("subject_tid", tid);
                    PreferenceUtils.put("subject_name", name);

                    Intent mIntent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("cid", cid);
                    mBundle.putString("sid", sid);
                    mBundle.putString("tid", tid);
                    mBundle.putString("tname", name);
                    mIntent.putExtras(mBundle);
                    // ChoiceZhuanyeActivity's handler checks for result code 100 and reads the
                    // name under the key tname.
                    setResult(100, mIntent);
                    finish();
                }else {
                    Bundle mbundle = new Bundle();
                    mbundle.putString("cid", cid);
                    mbundle.putString("sid", sid);
                    mbundle.putString("tid", tid);
                    // Request code 100 routes the sub-list's answer to onActivityResult below.
                    openActivity(SubjectListActivity.class, mbundle, 100);

                }
            }
        });
    }
    /**
     * Builds a new adapter on each call instead of updating an existing one, so each load replaces
     * the whole list.
     */
    private void setListView(List<SubClass.ClassBean> data) {
        CommonListViewAdapter<SubClass.ClassBean> adapter = new CommonListViewAdapter<SubClass.ClassBean>(this, data, R.layout.item_candidate) {
            @Override
            public void convert(CommonListViewHolder holder, SubClass.ClassBean item, int position) {
                holder.setText(R.id.tv_name,item.getName());
                // Three fixed names each pick their own background, and any other name falls back
                // to the home_level1 drawable.
                switch (item.getName()) {
                    case "专升本":
                        holder.setImageResource(R.id.iv_bg,R.drawable.home_level1);
                        break;
                    case "高升专":
                        holder.setImageResource(R.id.iv_bg,R.drawable.home_level2);
                        break;
                    case "高升本":
                        holder.setImageResource(R.id.iv_bg,R.drawable.home_level3);
                        break;
                    default:
                        holder.setImageResource(R.id.iv_bg,R.drawable.home_level1);

                }
                // The listener is set each time a row is converted, so a reused row takes the
                // current item's listener.
                holder.getView(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // cid and sid are cast to String, so the bean must hold strings here or
                        // the cast throws ClassCastException.
                        judgeThree((String) item.getCid(),(String) item.getSid(),item.getName());

                    }
                });
            }
        };
        canListview.setAdapter(adapter);
    }

    /**
     * Fetches the agreement details for this app and shows them. On failure the flag stays unset,
     * so the prompt is tried again on the next onCreate.
     */
    private void getXieyi() {
        showProgress();
        Map<String, String> params =new HashMap<>();
        params.put("AppName", AppUtils.getAppName(mContext));
        params.put("GlobalAppType","206");
        okManager.doPost(Constant.BASE_URL + "user/GetProtocolTip", params, new OkHttpManager.ResultCallback<BaseResp<XieyiPathBean>>() {
            @Override
            public void onError(String id, String method, Exception e) {
                hideProgress();
            }
            @Override
            public void onSuccess(BaseResp<XieyiPathBean> response) {
                hideProgress();
                XieyiPathBean data=response.data;
                showDialogReminder(data);
            }
        });
    }
    /**
     * The first listener answers with a notice whose single button reopens this same dialog with
     * the same data, so the prompt keeps coming back. Only the second listener sets
     * IS_FIRST_START, which stops the fetch in later onCreate calls.
     */
    private void showDialogReminder(XieyiPathBean xieyiPathBean) {
        ReminderTishiDialog.showReminderDialog1(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReminderTishiDialog.showReminderDialog3(mContext, "温馨提示",
                        "请同意并接受《用户协议》及《隐私政策》全部条款后再开始使用我们的服务。",
                        "下一步", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialogReminder(xieyiPathBean);
                            }
                        });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.put("IS_FIRST_START",true);
            }
        }, xieyiPathBean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 100 is handled. Any other result, such as a back press on
        // the sub-list, leaves this screen open.
        switch(requestCode) {
            case 100:
                if (resultCode==100){
                    // String.valueOf stores a missing extra as the text "null" in preferences,
                    // while the bundle below passes the raw value on.
                    PreferenceUtils.put("subject_cid", String.valueOf(data.getExtras().getString("cid")));
                    PreferenceUtils.put("subject_sid", String.valueOf(data.getExtras().getString("sid")));
                    PreferenceUtils.put("subject_tid", String.valueOf(data.getExtras().getString("tid")));
                    PreferenceUtils.put("subject_name", String.valueOf(data.getExtras().getString("tname")));

                    Intent mIntent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("cid", data.getExtras().getString("cid"));
                    mBundle.putString("sid", data.getExtras().getString("sid"));
                    mBundle.putString("tid", data.getExtras().getString("tid"));
                    mBundle.putString("tname", data.getExtras().getString("tname"));
                    mIntent.putExtras(mBundle);
                    // Passes the same result one level up, so the screen that opened this one
                    // receives the final choice.
                    setResult(100, mIntent);
                    finish();
                }

                break;
            default:
                break;
        }
    }
}
