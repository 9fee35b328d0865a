/*
 * Address picker that posts subject, user and device parameters to a location endpoint. It shows
 * the returned province in tv_dingwei and lists the entries of its klist in a grid. Tapping the
 * province or any grid item stores ADDRESS_NAME and ADDRESS_KID, then opens
 * XuanzhekaoshiriqiActivity. Until a response with data arrives, addressBean stays null and the
 * province tap does nothing.
 */
package com.fentatix.MoudlePublic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.fentatix.bean.AddressBean;

import java.util.HashMap;
import java.util.Map;

public class SearchAddressActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_dingwei)
    TextView tv_dingwei;

    @BindView(R.id.gv_diqu)
    NoScrollGridView gv_diqu;

    private AddressBean addressBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The toolbar's navigation button closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        initview();
    }

    private void initview() {
        //请求地址获取接口
        getAddress();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_address;
    }


    @OnClick({R.id.tv_dingwei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dingwei:
                //重新定位
                if (addressBean == null) return;
                // The kid is concatenated with an empty string, so a kid of 12 is stored as the
                // text "12", the form PreferenceUtils holds here.
                PreferenceUtils.put("ADDRESS_NAME", addressBean.getProvince());
                PreferenceUtils.put("ADDRESS_KID", addressBean.getKid() + "");
                openActivity(XuanzhekaoshiriqiActivity.class);
                break;
        }
    }

    /**
     * 获取地址数据
     */
    private void getAddress() {
        // prepareParam also shows the progress indicator, and both callbacks hide it.
        okManager.doPost(Constant.BASE_URL + "user/Com_GetUserLocation", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<AddressBean>>() {
            @Override
            public void onError(String message, String code, Exception e) {
                toast(message, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<AddressBean> response) {
                hideProgress();
                // A null response or empty data leaves the grid without an adapter and addressBean
                // null.
                if (response == null || response.data == null) {
                    return;
                }
                addressBean = response.data;
                tv_dingwei.setText(addressBean.getProvince());
                gv_diqu.setAdapter(new CommonListViewAdapter<AddressBean.KlistBean>(mContext, addressBean.getKlist(), R.layout
                        .item_shengfen) {
                    @Override
                    public void convert(CommonListViewHolder viewHolder, AddressBean.KlistBean item, int position) {
                        viewHolder.setText(R.id.tv_dingwei, item.getName());
                        viewHolder.getView(R.id.tv_dingwei).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each grid item writes its own name and kid, which replaces any
                                // value stored earlier from the province tap.
                                PreferenceUtils.put("ADDRESS_NAME", item.getName());
                                PreferenceUtils.put("ADDRESS_KID", item.getKid() + "");
                                openActivity(XuanzhekaoshiriqiActivity.class);
                            }
                        });
                    }
                });
            }
        });
    }

    private Map<String, String> prepareParam() {

        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        // Missing or empty preferences are sent as "0". For example, a user who never picked a
        // subject sends tid "0".
        cid = TextUtils.isEmpty(cid) ? "0" : cid;
        sid = TextUtils.isEmpty(sid) ? "0" : sid;
        tid = TextUtils.isEmpty(tid) ? "0" : tid;
        String username = "";
        String userid = "0";
        // Without a logged-in user, the request carries an empty username and userid "0".
        if(user != null) {
            username = user.getUsername();
            userid = String.valueOf(user.getUserid());
        }
        // The progress indicator appears as a side effect of building the parameters, so calling
        // this method alone also shows it.
        showProgress();
        Map<String, String> param = new HashMap<>();
        String deviceToken = getDeviceToken();


        param.put("cid", cid);
        param.put("sid", sid);
        param.put("tid", tid);
        param.put("username", username);
        param.put("userid", userid);
        param.put("iden", deviceToken);
        param.put("type", getDeviceModel());
        param.put("GlobalAppType", "206");
        return param;
    }

}
