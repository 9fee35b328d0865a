/*
 * Shows the top-level categories and starts the drill-down that ends in a saved subject choice.
 * getData posts zero ids to the class endpoint and fills the list. Tapping a name stores it as
 * subject_parent_name and opens CandidateActivity for that cid with request code 100. When a final
 * choice comes back, its four values are saved to preferences. The screen then either returns the
 * choice to its caller with result 100, when launched with type "qiehuan", or opens
 * MainNewActivity, and it closes in both cases. Like CandidateActivity, it shows the agreement
 * prompt while IS_FIRST_START is unset.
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
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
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
import com.fentatix.MoudlePublic.MainNewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceZhuanyeActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.can_listview)
    ListView canListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back closes the screen without a result, so a "qiehuan" caller receives the default
        // canceled result.
        toolbar.setNavigationOnClickListener((View v) -> finish());
        getData();
        if (!(boolean) PreferenceUtils.get("IS_FIRST_START",false)){
            getXieyi();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_choice_zhuanye;
    }

    private void getData(){
        showProgress();
        Map<String, String> paramsb =new HashMap();
        // the top-level list is always requested with zero ids
        String tid ="0";
        String cid ="0";
        String sid ="0";
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();
        String cid2= (String) PreferenceUtils.get("subject_cid", "");
        String sid2= (String) PreferenceUtils.get("subject_sid", "");
        String tid2=(String) PreferenceUtils.get("subject_tid", "");
        String uid ="0";
        String username ="";
        if (storageUser != null)
            uid =String.valueOf(storageUser.getUserid());
        if (storageUser != null)
            username =String.valueOf(storageUser.getUsername());
        String uuid = getDeviceToken();
        // The signature covers the same zero ids as the request, so the two must change together.
        String md5String = getParamSign(cid,sid, tid, uuid);
        paramsb.put("cid", cid);
        paramsb.put("sid", sid);
        paramsb.put("tid", tid);
        paramsb.put("isFiterCourse", "0");
        paramsb.put("iden", uuid);
        paramsb.put("type", getDeviceModel());
        paramsb.put("token", md5String);
        paramsb.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "exam/t_getclass.ashx", paramsb, new OkHttpManager.ResultCallback<BaseResp<SubClass>>() {
            @Override
            public void onError(String id, String method, Exception e) {
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<SubClass> response) {
                hideProgress();
                // A reply without a data field leaves the list as it is.
                if (response.data == null) return;
                setListView(response.data.getClassb());
            }
        });
    }

    private void setListView(List<SubClass.ClassBean> data) {
        // Rows use their own layout, and only the name text is clickable here, not the whole row
        // as in CandidateActivity.
        CommonListViewAdapter<SubClass.ClassBean> adapter = new CommonListViewAdapter<SubClass.ClassBean>(this, data, R.layout.item_choice_zhuanye) {
            @Override
            public void convert(CommonListViewHolder holder, SubClass.ClassBean item, int position) {
                holder.setText(R.id.tv_name,item.getName());
                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mbundle = new Bundle();
                        mbundle.putString("cid", (String) item.getCid());
                        // CandidateActivity reads only cid from its intent and sets its own sid
                        // and tid to "0", so these two extras are not read there.
                        mbundle.putString("sid", "0");
                        mbundle.putString("tid", "0");
                        // Request code 100 ties this launch to onActivityResult below.
                        openActivity(CandidateActivity.class, mbundle, 100);
                        // The name is stored in the same click as the launch. Starting an activity
                        // returns before the new screen appears, so the value is saved before
                        // CandidateActivity runs.
                        PreferenceUtils.put("subject_parent_name", String.valueOf(item.getName()));

                    }
                });
            }
        };
        canListview.setAdapter(adapter);
    }
    /**
     * Uses the same request and dialog flow as CandidateActivity. While the flag is unset, a user
     * passing through both screens can be prompted on each.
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
        switch(requestCode) {
            case 100:
                if (resultCode==100){
                    // Writes the same four keys CandidateActivity already wrote, with the same
                    // values, so the stored choice is unchanged by the repeat.
                    PreferenceUtils.put("subject_cid", String.valueOf(data.getExtras().getString("cid")));
                    PreferenceUtils.put("subject_sid", String.valueOf(data.getExtras().getString("sid")));
                    PreferenceUtils.put("subject_tid", String.valueOf(data.getExtras().getString("tid")));
                    PreferenceUtils.put("subject_name", String.valueOf(data.getExtras().getString("tname")));

                    // Only the type "qiehuan" hands the choice back to the caller. Any other or
                    // missing type goes on to MainNewActivity. Example: with no type extra, equals
                    // gets null and returns false, so MainNewActivity opens.
                    if ("qiehuan".equals(getIntent().getStringExtra("type"))){
                        Intent mIntent = new Intent();
                        Bundle mBundle = new Bundle();
                        mBundle.putString("cid", data.getExtras().getString("cid"));
                        mBundle.putString("sid", data.getExtras().getString("sid"));
                        mBundle.putString("tid", data.getExtras().getString("tid"));
                        mBundle.putString("tname", data.getExtras().getString("tname"));
                        mIntent.putExtras(mBundle);
                        setResult(100, mIntent);
                    }else {
                        openActivity(MainNewActivity.class);
                    }
                    // finish runs after either branch, so this screen never stays beneath
                    // MainNewActivity or returns to view in front of its caller.
                    finish();

                }

                break;
            default:
                break;
        }
    }
}
