/*
 * Shows a full-screen share dialog that sends a link to QQ, QZone, WeChat, WeChat Moments or Sina
 * Weibo through UMManager, using the URL, title, description and logo taken from a ShareResp. A
 * shared ShareListener handles the buttons. For each target it checks that the app is installed,
 * then either starts the share with a Sharecallback and dismisses, or shows a toast. The two
 * WeChat buttons also report a click to a statistics endpoint through tongjiButton, which signs
 * its request with getParamSign. A successful share shows a toast and posts a "refresh_daijinquan"
 * EventBus event.
 */
package com.norvinex.tc5.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewPropertyAnimatorCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ShareResp;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.UMManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PhoneUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends Dialog {
    public static final int SHARE_QQ = 0x0;
    public static final int SHARE_QQ_ZONE = 0x1;
    public static final int SHARE_WX = 0x2;
    public static final int SHARE_WX_CIRCLE = 0x3;
    public static final int SHARE_WB = 0x4;
    @BindView(R.id.share_qq) TextView shareQq;
    @BindView(R.id.share_qq_zone) TextView shareQqZone;
    @BindView(R.id.share_wx) TextView shareWx;
    @BindView(R.id.share_wx_circle) TextView shareWxCircle;
    @BindView(R.id.share_wb) TextView shareWb;
    @BindView(R.id.btn_cancel) Button btn_cancel;
    @BindView(R.id.layout) RelativeLayout layout;
    private float wxXD;
    private float wxYD;
    private float qqXD;
    private float qqYD;
    private float wbYD;
    private boolean isOnExpanding;  // 是否正在展开
    private boolean isOnShrinking;  // 是否正在收缩
    private ViewPropertyAnimatorCompat acExpandLast;
    private ViewPropertyAnimatorCompat acShrinkLast;

    private StorageUser mUser;
    private UMManager umManager;
    private String url;
    private String title;
    private String des;
    private String logo;
    private Context mContext;
    ShareListener shareListener;

    /**
     * Copies the share fields out of resp here, and user may be null. The context must be a
     * BaseActivity, because sharing casts it to Activity and getDeviceToken casts it to
     * BaseActivity. The five offsets are scaled from dp to pixels by the display density, so 27 dp
     * at density 2.0 gives 54 px.
     */
    public ShareDialog(Context context, ShareResp resp,StorageUser user) {
        super(context, R.style.PersonalShareDialogStyle);
        mUser=user;
        mContext = context;
        umManager = UMManager.newInstance();
        float density = context.getResources().getDisplayMetrics().density;

        url=resp.getShare_url();
        title=resp.getShare_title();
        des=resp.getShare_des();
        logo=resp.getShare_logo();

        wxXD = 27 * density;
        wxYD = 30 * density;
        qqXD = 50 * density;
        qqYD = 25 * density;
        wbYD = 50 * density;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_share_dialog);
        ButterKnife.bind(this);

        shareListener = new ShareListener();
        shareQq.setOnClickListener(shareListener);
        shareQqZone.setOnClickListener(shareListener);
        shareWx.setOnClickListener(shareListener);
        shareWxCircle.setOnClickListener(shareListener);
        shareWb.setOnClickListener(shareListener);
        layout.setOnClickListener(shareListener);
        btn_cancel.setOnClickListener(shareListener);

        // The window fills the screen in both directions and uses the AlphaInOutAnim animation
        // style.
        Window window = getWindow();
        window.setWindowAnimations(R.style.AlphaInOutAnim);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private class Sharecallback implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        /**
         * Only success gives feedback, as a toast and a "refresh_daijinquan" event carrying 1.
         * Errors and cancels are silent.
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            PhoneUtils.toast(mContext,"分享成功！");
            EventBus.getDefault().post(new EvenBusBean("refresh_daijinquan", 1));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }


    private class ShareListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks are ignored while either animation flag is true.
            if (isOnExpanding || isOnShrinking) return;
            switch (v.getId()) {
                case R.id.share_qq:
                    // Dismiss follows shareLink only when the app check passes. Otherwise the
                    // dialog stays open and a toast explains why. QQ and QZone use the same QQ
                    // check.
                    if (AppUtils.isQQInstalled(mContext)) {
                        umManager.shareLink(((Activity) mContext), SHARE_MEDIA.QQ,url,title,des,logo,new Sharecallback());
                        dismiss();
                    } else {
                        PhoneUtils.toast(mContext, "你尚未安装手机QQ或者当前QQ版本不支持");
                    }
                    break;
                case R.id.share_qq_zone:
                    if (AppUtils.isQQInstalled(mContext)) {
                        umManager.shareLink(((Activity) mContext), SHARE_MEDIA.QZONE,url,title,des,logo,new Sharecallback());
                        dismiss();
                    } else {
                        PhoneUtils.toast(mContext, "你尚未安装手机QQ或者当前QQ版本不支持");
                    }
                    break;
                case R.id.share_wx:
                    // The click is reported before the install check, so it is counted even when
                    // WeChat is missing.
                    tongjiButton("4053");
                    if (AppUtils.isWXInstalled(mContext)) {
                        umManager.shareLink(((Activity) mContext), SHARE_MEDIA.WEIXIN,url,title,des,logo,new Sharecallback());
                        dismiss();
                    } else {
                        PhoneUtils.toast(mContext, "你尚未安装微信或者当前微信版本不支持");
                    }
                    break;
                case R.id.share_wx_circle:
                    tongjiButton("4054");
                    if (AppUtils.isWXInstalled(mContext)) {
                        umManager.shareLink(((Activity) mContext), SHARE_MEDIA.WEIXIN_CIRCLE,url,title,des,logo,new Sharecallback());
                        dismiss();
                    } else {
                        PhoneUtils.toast(mContext, "你尚未安装微信或者当前微信版本不支持");
                    }
                    break;
                case R.id.share_wb:
                    if (AppUtils.isWBInstalled(mContext)) {
                        umManager.shareLink(((Activity) mContext), SHARE_MEDIA.SINA,url,title,des,logo,new Sharecallback());
                        dismiss();
                    } else {
                        PhoneUtils.toast(mContext, "你尚未安装新浪微博或者当前微博版本不支持");
                    }
                    break;
                // Cancel just dismisses. Clicks on layout match no case and do nothing.
                case R.id.btn_cancel:
                    dismiss();
                    break;
            }
        }
    }

/**
 * 点击事件统计
 */
public void tongjiButton(String buttonCode){
    // A guest is sent as userid "0" with an empty username. Both values are replaced only when
    // mUser and its username are non-null.
    String username="";
    String userid="0";
    if(mUser != null){
        if(mUser.username != null){
            userid=String.valueOf(mUser.userid);
            username = mUser.username;
        }
    }
    Map<String, String> map = new HashMap<>();
    map.put("iden", getDeviceToken());
    map.put("GlobalAppType", "206");
    map.put("buttonCode", buttonCode);
    map.put("username", username);
    map.put("userid", userid);

    // The token signs the same app type and button code sent in the map. For example, "206" and
    // "4053" are joined to "2064053" before getParamSign appends the NativeClass value and hashes.
    map.put("token", getParamSign("206",buttonCode));
    // Both callbacks are empty, so a failed report is neither retried nor shown.
    OkHttpManager.getInstance().doPost(Constant.BASE_URL + "Statistics/StatisticsButtonClick", map, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
        @Override
        public void onError(String msg, String errorCode, Exception e) {
        }

        @Override
        public void onSuccess(BaseResp<Object> response) {
        }
    });
}

    /**
     * 给接口数据加密
     *
     * @param params 加密字段1和加密字段2
     */
    public String getParamSign(String... params) {
        // Joins params in order with no separator, appends the string NativeClass.get returns for
        // index 2, and returns the MD5 of the result via AESUtils.md5. Null comes back only when
        // params itself is null. A call with no arguments hashes just the NativeClass part.
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            int n = params.length;
            for (int i = 0; i < n; i++) {
                String s = params[i];
                sb.append(s);
            }
            String beforeTokenString = sb.toString();
            LogManager.e("加密前的串为：" + beforeTokenString);
            String pds = NativeClass.get(this,2);
            String u = beforeTokenString + pds;
            String m = AESUtils.md5(u);
            return m;
        }
        return null;
    }

    public String getDeviceToken() {
        // Throws ClassCastException unless the dialog was built with a BaseActivity context.
        return ((BaseActivity) mContext).getDeviceToken();
    }

}
