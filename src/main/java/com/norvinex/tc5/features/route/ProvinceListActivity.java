/*
 * Shows a list of provinces fetched from the server and returns the one the user taps to the
 * caller. onCreate prepares the shared provinces list and starts requestData, which posts the user
 * or device parameters built by prepareParam. On success the response rows are appended to
 * provinces, and initAdapter attaches a new adapter to the RecyclerView. Tapping a row both posts
 * the province as a "city_choose" event and finishes with it as the "data" extra and RESULT_OK, so
 * event listeners and a caller waiting for a result both receive the choice.
 */
package com.norvinex.tc5.features.route;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ProvinceWrapper;
import com.norvinex.tc5.bean.route.Province;
import com.norvinex.tc5.engine.DefaultRecycleViewSetter;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.EmptyRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市列表
 */

public class ProvinceListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.cities)
    RecyclerView cities;
    @BindView(R.id.empty_rl)
    EmptyRelativeLayout emptyRelativeLayout;
    /**
     * Backing list shared by the adapter and the click handler; the positions the adapter reports
     * index into it.
     */
    private List<Province> provinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> ProvinceListActivity.this.finish());
        // Must exist before requestData runs, since onSuccess appends to it.
        provinces = new ArrayList<>();
        this.changeStatusBarTextColor(false);
        requestData();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_province_list;
    }

    public void requestData() {
        showProgress();
        okManager.doPost(Constant.BASE_URL + "BaDaYuan/BDY_ExamSelectArea.ashx", prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ProvinceWrapper>>() {
            @Override
            public void onError(String errMsg, String errCode, Exception e) {
                hideProgress();
                toast(e.getMessage());
                emptyRelativeLayout.showNoData();
            }

            @Override
            public void onSuccess(BaseResp<ProvinceWrapper> provinceWrapperBaseResp) {
                hideProgress();
                // A null response shows the empty view; otherwise the RotationFigure rows in its
                // data are appended and the list is rebuilt.
                if (null == provinceWrapperBaseResp) {
                    emptyRelativeLayout.showNoData();
                    return;
                }
                emptyRelativeLayout.hideNoData();
                provinces.addAll(provinceWrapperBaseResp.data.RotationFigure);
                initAdapter();
            }
        });
    }

    private Map<String, String> prepareParam() {
        Map<String, String> param = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        // A logged-in user sends its own id and stored token; without a user, userid is "0" and
        // the token is a signature computed from the device token alone.
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String token = user != null ? user.getToken() : getParamSign(iden);
        param.put("userid", userid);
        param.put("iden", iden);
        param.put("token", token);
        param.put("type", getDeviceModel());
        return param;
    }

    private void initAdapter() {
        ProvinceAdapter adapter = new ProvinceAdapter(mContext, provinces);
        new DefaultRecycleViewSetter(mContext, cities, adapter).set();
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // The same Province object is posted as an event and put into the result intent;
                // the cast requires Province to implement Parcelable, or it throws
                // ClassCastException.
                rxPost("city_choose", provinces.get(position));
                Intent intent = new Intent();
                intent.putExtra("data", (Parcelable) provinces.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
