/*
 * Lets the user pick a subject class from a grid and returns its ids to the caller with result
 * code 100. onCreate calls getHomeIndexNew, which posts the cid and sid from the launching intent
 * with tid fixed at "0" and fills the GridView with the returned class list. Tapping an item's
 * text puts cid, sid, tid and tname into a Bundle and finishes. checkAppType builds the same
 * result after asking the server whether the given ids have lore content, first saving 1 or 2
 * under "APP_TYPE_TYPE" in preferences.
 */
package com.norvinex.tc5.features.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.SubClass;
import com.norvinex.tc5.bean.UrlBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class SubjectListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.subject_listview)
    GridView subjectListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> finish());
        getHomeIndexNew();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_subject_list;

    }

    /**
     * Progress is shown before the request and hidden in both callbacks. On success haslore true
     * stores 1 and false stores 2, then the four arguments are passed through unchanged as extras.
     */
    private void checkAppType(String cid, String sid, String tid, String tname) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("tid", tid);
        map.put("GlobalAppType", "206");
        okManager.doPost(Constant.BASE_URL + "Course/CheckHasLore", map, new OkHttpManager.ResultCallback<BaseResp<UrlBean>>() {
            @Override
            public void onError(String errMsg, String errCode, Exception e) {
                toast(errMsg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<UrlBean> urlBeanBaseResp) {
                hideProgress();
                if (urlBeanBaseResp.data.isHaslore()) {
                    PreferenceUtils.put("APP_TYPE_TYPE", 1);
                } else {
                    PreferenceUtils.put("APP_TYPE_TYPE", 2);
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("cid", cid);
                bundle.putString("sid", sid);
                bundle.putString("tid", tid);
                bundle.putString("tname", tname);
                intent.putExtras(bundle);
                // Result code 100 is used instead of RESULT_OK, so the caller has to test for 100
                // before reading the extras.
                setResult(100, intent);
                finish();
            }
        });
    }

    private void getHomeIndexNew() {
        // prepareParam runs while the arguments are built, so progress is already showing when the
        // post starts; both callbacks hide it.
        okManager.doPost(Constant.BASE_URL + "exam/t_getclass.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<SubClass>>() {
            @Override
            public void onError(String errMsg, String errCode, Exception e) {
                toast(errMsg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<SubClass> subClassBaseResp) {
                hideProgress();
                // With no data the progress is hidden, but the grid stays empty and no result is
                // set.
                if (subClassBaseResp.data == null) return;
                subjectListview.setAdapter(new CommonListViewAdapter<SubClass.ClassBean>
                        (SubjectListActivity.this, subClassBaseResp.data.getClassb(), R.layout.item_route_subject2) {
                    @Override
                    public void convert(CommonListViewHolder holder, final SubClass.ClassBean o, int position) {
                        holder.setText(R.id.text, o.getName());
                        holder.getView(R.id.text).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // cid and tid are cast to String, while sid on the next line is
                                // cast to Double.
                                bundle.putString("cid", (String) o.getCid());
                                // sid is truncated to a whole-number string: for example 3.0
                                // becomes "3" rather than "3.0". The cast throws if getSid returns
                                // any other type.
                                bundle.putString("sid", new Double(((Double) o.getSid()).doubleValue()).intValue() + "");
                                bundle.putString("tid", (String) o.getTid());
                                bundle.putString("tname", o.getName());
                                intent.putExtras(bundle);
                                setResult(100, intent);
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * cid and sid come from the launching intent. The token is a signature over cid, sid, "0" and
     * the device token in that order, and it must match the cid, sid and tid values sent next to
     * it.
     */
    private Map<String, String> prepareParam() {
        showProgress();
        Map<String, String> param = new HashMap<>();
        String iden = getDeviceToken();
        String token = getParamSign(getIntent().getStringExtra("cid"), getIntent().getStringExtra("sid"), "0", iden);
        param.put("cid", getIntent().getStringExtra("cid"));
        param.put("sid", getIntent().getStringExtra("sid"));
        param.put("tid", "0");
        param.put("isFiterCourse", "0");
        param.put("iden", iden);
        param.put("type", getDeviceModel());
        param.put("token", token);
        param.put("GlobalAppType", "206");
        return param;
    }

}
