/*
 * Shows how many wrong answers the user has in each of three fixed categories, and opens the list
 * for the chosen category. On every resume it posts the three ids in loids, together with the user
 * and the stored subject values. The counts in the reply are written into the matching labels.
 * Tapping a row passes that category's id and label to WodeCuotiListActivity.
 */
package com.fentatix.MoudleFive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;
import com.fentatix.bean.CollectLore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的错题
 */
public class WodeCuotiActivity extends BaseActivity {
  /**
   * These three ids are compared with each reply entry's loid and are also sent to the list
   * screen. loids holds the same three ids joined by commas, so the ids requested match the ones
   * the reply loop looks for.
   */
  private int yufaId = 4977;
  private int juziId = 109427;
  private int yueduId = 109423;
  private String loids = "4977,109427,109423";
  @BindView(R.id.toolbar)
  CustomToolbar toolbar;
  @BindView(R.id.tv_yufa)
  TextView tv_yufa;
  @BindView(R.id.tv_juzi)
  TextView tv_juzi;
  @BindView(R.id.tv_yuedu)
  TextView tv_yuedu;

  @Override
  public int getContentView() {
    return R.layout.activity_wode_cuoti;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolbar.setNavigationOnClickListener(view -> finish());
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching in onResume rather than onCreate refreshes the counts every time the screen comes
    // back, for example after the list screen is closed.
    getDatas(loids);
  }

  @OnClick({R.id.rl_yufa, R.id.rl_juzi, R.id.rl_yuedu})
  public void onViewClicked(View view) {
    Bundle bundle = new Bundle();
    // The clicked view's id picks the category. The bundle holds the category id as a string under
    // loid and its label under tagname.
    switch (view.getId()) {
      case R.id.rl_yufa:
        bundle.putString("loid", yufaId + "");
        bundle.putString("tagname", "语法");
        break;
      case R.id.rl_juzi:
        bundle.putString("loid", juziId + "");
        bundle.putString("tagname", "句子翻译");
        break;
      case R.id.rl_yuedu:
        bundle.putString("loid", yueduId + "");
        bundle.putString("tagname", "阅读选择题");
        break;
    }
    openActivity(WodeCuotiListActivity.class, bundle);
  }

  private void getDatas(String loids) {
    showProgress();
    Map<String, String> params = new HashMap<>();
    String iden = getDeviceToken();
    StorageUser user = BaseApplication.getAppContext().getUser_2();
    // With no stored user, userid falls back to "0" and the username to an empty string.
    String userid = user != null ? String.valueOf(user.getUserid()) : "0";
    String userName = user != null ? String.valueOf(user.getUsername()) : "";
    String cid = (String) PreferenceUtils.get("subject_cid", "");
    String sid = (String) PreferenceUtils.get("subject_sid", "");
    String tid = (String) PreferenceUtils.get("subject_tid", "");
    // Subject values that are missing are sent as "0"; with nothing stored, cid, sid and tid are
    // all "0". The token is then computed over these final values, in the order userid, cid, sid,
    // tid, iden.
    cid = TextUtils.isEmpty(cid) ? "0" : cid;
    sid = TextUtils.isEmpty(sid) ? "0" : sid;
    tid = TextUtils.isEmpty(tid) ? "0" : tid;
    String token = getParamSign(userid, cid, sid, tid, iden);
    params.put("userid", userid);
    params.put("username", userName);
    params.put("iden", iden);
    params.put("cid", cid);
    params.put("sid", sid);
    params.put("tid", tid);
    params.put("loids", loids);
    params.put("token", token);
    params.put("type", getDeviceModel());
    params.put("GlobalAppType", "206");
    okManager.doPost(Constant.BASE_URL + "BaDaYuan/GetUserMyCuoItems", params, new OkHttpManager.ResultCallback<BaseResp<List<CollectLore>>>() {
      @Override
      public void onError(String error, String errorCode, Exception ex) {
        hideProgress();
        toast(error, R.drawable.toast_error);
      }

      @Override
      public void onSuccess(BaseResp<List<CollectLore>> response) {
        hideProgress();
        // An empty or missing list leaves every label unchanged. An entry with any other loid is
        // skipped, and a category with no entry keeps its previous text.
        if (response.data!=null&&!response.data.isEmpty()){
          for (CollectLore collect : response.data) {
            if (yufaId==collect.getLoid()){
              tv_yufa.setText(collect.getCounts() + "题");
            }else if (juziId==collect.getLoid()){
              tv_juzi.setText(collect.getCounts() + "题");
            }else if (yueduId==collect.getLoid()){
              tv_yuedu.setText(collect.getCounts() + "题");
            }
          }
        }
      }
    });
  }
}
