/*
 * Builds the account tab: a header showing the logged-in user's nickname, ID and membership dates,
 * and a menu of entries that open other screens. Each time the tab is shown, onResume reads the
 * user from the application and either fetches fresh profile data from the server through
 * resetUser or shows logged-out placeholders. A login_success event triggers the same refresh.
 * Menu clicks arrive through onViewClicked, and most entries send a logged-out user to
 * LoginWeixinActivity first. The invite entry fetches share data and shows a ShareDialog. The
 * complaint entry fetches a page path and opens it in WebPictureActivity.
 */
package com.fentatix.MoudleFive;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.XieyiPathBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ShareResp;
import com.norvinex.tc5.bean.resp.User;
import com.norvinex.tc5.bean.resp.UserResp;
import com.norvinex.tc5.features.kecheng.LiXianKechengActivity;
import com.norvinex.tc5.features.kecheng.MyStudyKechengActivity;
import com.norvinex.tc5.features.personal.AwardListActivity;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.features.settings.SettingActivity;
import com.norvinex.tc5.features.settings.WebPictureActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.ShareDialog;
import com.fentatix.MoudleOne.MyCollectActivity;
import com.fentatix.MoudlePublic.XuanZhekaoshiActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentFive extends BaseFragment {
    @Override
    public int getContentView() {
        return R.layout.fragment_five;
    }

    /**
     * These four header views are filled in by FragmentFive_ViewBinding and set back to null on
     * unbind, which is why the callbacks below check them for null before use.
     */
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_id)
    TextView tv_id;

    /**
     * Every listed id is routed here, and the switch picks the action from the clicked view's id.
     * Entries that need an account check the user field first and open LoginWeixinActivity instead
     * when it is null. Some cases use if/else and others use an early return, but both end the
     * same way.
     */
    @OnClick({R.id.iv_setting, R.id.ll_dingdan, R.id.ll_kecheng, R.id.ll_shoucang, R.id.ll_youhuiquan, R.id.set_ceshijilu, R.id.my_account, R.id.set_lianxikefu, R.id.set_xiugaikoashixinxi, R.id.set_xiazaiguanli, R.id.set_yaoqinghaoyou,R.id.rl_vip_tiku,R.id.rl_info,R.id.ts_jb_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                openActivity(SettingActivity.class);
                break;
            case R.id.set_ceshijilu:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                } else {
                    openActivity(TestRecordActivity.class);
                }
                break;
            case R.id.set_lianxikefu:
                KeFuUntils.doGet(getActivity());
                break;
            case R.id.set_xiugaikoashixinxi:
                openActivity(XuanZhekaoshiActivity.class);
                break;
            case R.id.set_xiazaiguanli:
                openActivity(LiXianKechengActivity.class);
                break;
            case R.id.set_yaoqinghaoyou:
                // There is no login check here; requestShare sends empty username and userid
                // values when user is null.
                requestShare();
                break;
            case R.id.ll_kecheng:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                    return;
                }
                openActivity(MyStudyKechengActivity.class);
                break;
            case R.id.ll_shoucang:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                    return;
                }
                openActivity(MyCollectActivity.class);
                break;
            case R.id.ll_youhuiquan:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                    return;
                }
                openActivity(AwardListActivity.class);
                break;
            case R.id.ll_dingdan:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                    return;
                }
                openActivity(DingdanManagerActivity.class);
                break;
            // Both ids fall through to the same branch, which passes the current user object to
            // the profile screen as the "user" extra.
            case R.id.my_account:
            case R.id.rl_info:
                 if (user == null) {
                     openActivity(LoginWeixinActivity.class);
                     return;
                 }
                Intent i = new Intent(mContext, PersonalInfoActivity.class);
                i.putExtra("user", user);
                startActivity(i);
                break;
            case R.id.rl_vip_tiku:
                if (user == null) {
                    openActivity(LoginWeixinActivity.class);
                }else{
                    openActivity(KaiTongVipActivity.class);
                }

                break;
            case R.id.ts_jb_tv:
                // "ReportComplaint" is the filename sent to the server, and the second argument
                // becomes the title shown by the web page screen.
                getWebUrl("ReportComplaint","投诉&举报");
                break;
        }
    }

    @Override
    public void onResume() {
        // The user is read again on every resume, so returning from the login screen or after
        // logging out updates the header without any extra call.
        super.onResume();
        user = application.getUser_2();
        if (user != null) {
            resetUser();
        } else {
            // Only tv_nick_name is checked, because the binding sets all four header views
            // together. When it is non-null the others are too.
            if (tv_nick_name != null) {
                iv_head.setImageResource(R.mipmap.my_weidenglu_touxiang);
                tv_nick_name.setText("登录/注册");
                tv_time.setText("请先登录");
                tv_id.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Asks the server for the page path that belongs to filename, then opens WebPictureActivity
     * with that URL and the given title. The progress indicator is hidden on both outcomes. A
     * response with null data ends silently, with no screen opened and no message shown.
     */
    private void getWebUrl(String filename,String title) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("filename", filename);
        map.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "user/GetH5XieYiPath", map, new OkHttpManager.ResultCallback<BaseResp<XieyiPathBean>>() {
            @Override
            public void onError(String error_msg, String code, Exception e) {
                // Only the error message is shown to the user; the code and the exception are
                // dropped.
                toast(error_msg, R.drawable.toast_error);
                hideProgress();
            }

            @Override
            public void onSuccess(BaseResp<XieyiPathBean> response) {
                hideProgress();
                if (response.data == null)
                    return;
                String url = response.data.getXieyipath();
                startActivity(new Intent(mContext,WebPictureActivity.class).putExtra("url",url).putExtra("title",title));
            }
        });
    }

    /**
     * Fetches the user's profile from the server and rewrites the header from it. The request
     * carries the cached "subject_sid" and a token built by getParamSign from the userid and the
     * device token. Errors are ignored, so on failure the header keeps whatever it showed before.
     */
    private void resetUser() {
        String cache_KecheId = (String) PreferenceUtils.get("subject_sid", "");
        // An empty or missing cached id is sent as "0".
        String kecheId = TextUtils.isEmpty(cache_KecheId) ? "0" : cache_KecheId;

        Map<String, String> params = new HashMap<>();
        params.put("GlobalAppType", "206");
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("sid", kecheId);
        params.put("userid", String.valueOf(user.getUserid()));
        params.put("token", getParamSign(String.valueOf(user.userid), getDeviceToken()));
        okHttpManager.doPost(Constant.BASE_URL + "user/Com_App_GetUserInfo.ashx", params, new OkHttpManager.ResultCallback<UserResp>() {
            @Override
            public void onError(String error_msg, String code, Exception e) {

            }

            @Override
            public void onSuccess(UserResp response) {
                if (response.data == null || response.data.user == null)
                    return;
                // This local variable shadows the user field. The server's copy is only used for
                // display and never replaces the field.
                User user = response.data.user;
                // The response can arrive after the views were unbound, so each view is checked
                // before it is written.
                if (tv_nick_name != null) {
                    tv_nick_name.setText(user.nichen);
                    tv_id.setVisibility(View.VISIBLE);
                    tv_id.setText("ID：" + user.userid);
                }
                if (iv_head != null) {
                    iv_head.setImageResource(R.mipmap.my_denglu_touxiang);
                }
                // tv_time is built in two passes. For example, with isExamMember=1 and ismember=1
                // it ends up as two lines: the exam date, then the ask date on a new line. With
                // only ismember=1, the fallback text from the else branch is replaced by the ask
                // date line alone. With neither flag, the fallback text stays. Dates come from new
                // Date(long) and are formatted as yyyy.MM.dd.
                if (user.isExamMember==1){
                    tv_time.setText("题库:" + new SimpleDateFormat("yyyy.MM.dd").format(new Date(user.exam_time)));
                }else{
                    tv_time.setText("立即享受会员特权");
                }
                // The text set just above decides which case applies. A match with the fallback
                // text means no exam line is present, so the ask line replaces it rather than
                // being appended.
                if ("立即享受会员特权".equals(tv_time.getText().toString().trim())){
                    if (user.ismember==1){
                        tv_time.setText("找答案:" + new SimpleDateFormat("yyyy.MM.dd").format(new Date(user.ask_Time)));
                    }
                }else{
                    if (user.ismember==1){
                        tv_time.setText(tv_time.getText().toString().trim()+"\n"+"找答案:" + new SimpleDateFormat("yyyy.MM.dd").format(new Date(user.ask_Time)));
                    }
                }
            }
        });
    }

    /**
     * The dialog is created on the first share and then reused until onStop clears it. While it
     * lives, it keeps the ShareResp and user it was built with.
     */
    private ShareDialog dialog;

    /**
     * The token here is signed from the device token only, unlike resetUser, which also includes
     * the userid.
     */
    private void requestShare() {
        Map<String, String> params = new HashMap<>();
        params.put("username", user == null ? "" : user.username);
        params.put("userid", user == null ? "" : String.valueOf(user.userid));
        params.put("iden", getDeviceToken());
        params.put("type", getDeviceModel());
        params.put("token", getParamSign(getDeviceToken()));
        showProgress();
        okHttpManager.doPost(Constant.BASE_URL + "SignIn/LoadAppShareInfo", params, new OkHttpManager.ResultCallback<BaseResp<ShareResp>>() {
            @Override
            public void onError(String error_msg, String code, Exception e) {
                hideProgress();
                toast(e.getMessage());
            }


            @Override
            public void onSuccess(BaseResp<ShareResp> response) {
                hideProgress();
                showShareDialog(response.data);
            }
        });
    }

    /**
     * An existing dialog keeps its original data. Calling dismiss then show on a dialog that is
     * already visible re-shows it rather than stacking a second one.
     */
    private void showShareDialog(ShareResp result) {
        if (dialog == null) {
            dialog = new ShareDialog(mContext, result, user);
        }
        if (dialog.isShowing())
            dialog.dismiss();
        dialog.show();
    }

    /**
     * EventBus delivers this on the main thread, so resetUser can start its request and its
     * callback can touch views. Events with any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishIfLoginSuccess(EvenBusBean evenBusBean) {
        if (evenBusBean.isTag("login_success")) {
            user = application.getUser_2();
            if (user != null) {
                resetUser();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dialog = null;
    }
}
