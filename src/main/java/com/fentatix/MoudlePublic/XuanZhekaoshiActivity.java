/*
 * Shows the exam types available under the stored top-level subject and stores the one the user
 * picks. On creation it posts the stored user, device identity, category and subject ids to the
 * home-index endpoint. The response's parent classes are then filtered by the stored subject_sid,
 * and their third-level classes fill the list. A row is highlighted when its tid equals the stored
 * subject_tid. Tapping a row saves that tid and name, opens the main screen, posts a tab event and
 * closes this screen, so the choice reaches other screens through PreferenceUtils keys and that
 * event.
 */
package com.fentatix.MoudlePublic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.EntryChildClass;
import com.norvinex.tc5.bean.exam.EntryParentClass;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.EntryClassWrapper;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XuanZhekaoshiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.listview)
    NoScrollListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initview();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_xuan_zhekaoshi;
    }

    private void initview() {
        getHomeIndexNew();
    }

    private void getHomeIndexNew() {
        // Uses the same empty-to-"0" fallback as prepareParam, so the filter below matches on the
        // sid that was sent with the request.
        String subjectSid = (String) PreferenceUtils.get("subject_sid", "");
        String sid = TextUtils.isEmpty(subjectSid) ? "0" : subjectSid;
        // prepareParam() is evaluated before doPost starts, and it calls showProgress; both
        // callbacks call hideProgress to close it again.
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_HomeIndexNew.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<EntryClassWrapper>>() {
            @Override
            public void onError(String errorMsg, String showMsg, Exception e) {
                toast(errorMsg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<EntryClassWrapper> data) {
                hideProgress();
                // A missing data body or SubClassList, or no parent class matching sid, leaves the
                // list empty.
                List<EntryParentClass> subClass = (data != null && data.data != null && data.data.SubClassList != null)
                        ? data.data.SubClassList : new ArrayList<EntryParentClass>();
                List<EntryChildClass> entryChildClass = new ArrayList<>();
                // keep only the third-level classes belonging to the selected top-level class
                for (int i = 0; i < subClass.size(); i++) {
                    // The parent's sid is turned into a string before comparing, so a numeric sid
                    // 12 matches a stored "12". Every matching parent appends its children, so a
                    // parent listed twice puts its children in the list twice.
                    if (sid.equals(subClass.get(i).sid + "")) {
                        entryChildClass.addAll(subClass.get(i).ThreeClassList);
                    }
                }
                // A fresh adapter is built and set on each successful response.
                CommonListViewAdapter<EntryChildClass> mapter = new CommonListViewAdapter<EntryChildClass>(mContext, entryChildClass, R.layout.item_xuanzhekaoshi) {
                    @Override
                    public void convert(CommonListViewHolder holder, final EntryChildClass item, int position) {
                        // subject_tid is read again on every bind, so the highlight follows
                        // whatever value is stored when the row is drawn.
                        String tid = (String) PreferenceUtils.get("subject_tid", "");
                        holder.setText(R.id.tv_name, item.tname);
                        // The tid is compared in string form, the same form the click handler
                        // stores with item.tid + "". Each branch sets both background and text
                        // colour, so a row's look depends only on the current item.
                        if (tid.equals(String.valueOf(item.tid))) {
                            holder.getTextView(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.arc_blue_bg_10dp));
                            holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.white));
                        } else {
                            holder.getTextView(R.id.tv_name).setBackground(getResources().getDrawable(R.drawable.arc_white2_bg_10dp));
                            holder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.text_hui));
                        }
                        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both preferences are written before MainNewActivity is opened
                                // and the TAB_KECHENG_KEMU event is posted, so both of those
                                // happen after the new selection is stored.
                                PreferenceUtils.put("subject_tid", item.tid + "");
                                PreferenceUtils.put("subject_name", item.tname);
                                openActivity(MainNewActivity.class);
                                rxPost("TAB_KECHENG_KEMU", "setting");
                                finish();
                            }
                        });
                    }
                };
                listview.setAdapter(mapter);
            }
        });
    }

    /**
     * Builds the request form. An empty cid or sid becomes "0", and userid is "0" when no user is
     * stored. pid and tid are always "0". The method also shows the progress indicator, so every
     * caller needs a matching hideProgress.
     */
    private Map<String, String> prepareParam() {
        String subject_cid = (String) PreferenceUtils.get("subject_cid", "");
        String subject_sid = (String) PreferenceUtils.get("subject_sid", "");
        if (TextUtils.isEmpty(subject_cid)) {
            subject_cid = "0";
        }
        if (TextUtils.isEmpty(subject_sid)) {
            subject_sid = "0";
        }
        showProgress();
        //BDY_HomeIndexNew.ashx
        Map<String, String> params = new HashMap<>();
        String ident = getDeviceToken();
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();
        String userid = "0";
        if (storageUser != null) {
            userid = storageUser.getUserid() + "";
        }
        String pid = "0";
        String tid = "0";//添加科目人群ID
        // The signature is computed after userid has its final value, so it covers the userid that
        // is actually sent along with the device identity.
        String token = getParamSign(userid, ident);
        params.put("userid", userid);//    用户id
        params.put("iden", ident);
        params.put("pid", pid);
        params.put("cid", subject_cid);//分类ID
        params.put("sid", subject_sid);//大顶级分类ID
        params.put("tid", tid);//添加科目人群ID
        params.put("token", token);//验证码
        return params;
    }
}
