/*
 * Provides the abstract base that every screen extends: onCreate reads the application and its
 * cached user, inflates the subclass layout from getContentView, registers with EventBus, binds
 * views with ButterKnife and records the activity in AppManager, while finish pops AppManager and
 * onDestroy unregisters from EventBus. onResume re-reads the user and opens an analytics page span
 * that onPause closes, and onPause also hides the progress dialog that onStop then drops.
 * Subclasses get helpers for a lazily built progress dialog, toasts, image loading and navigation.
 * The tongji methods and checkAppType send POST requests through OkHttpManager, and the tongji
 * calls carry a token from getParamSign.
 */
package com.norvinex.tc5.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.UrlBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.engine.img.DefaultImageLoader;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must implement getContentView; the public fields are meant for direct use by
 * subclasses and their inner classes.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected OkHttpManager okManager;
    public StorageUser user;
    public Activity mContext;
    public BaseApplication application;
    /**
     * Built lazily by showProgress and set to null in onStop, so the first showProgress after the
     * screen comes back builds a new dialog.
     */
    private Dialog proDialog;
    private TextView tvText;
    public DefaultImageLoader il;
    /**
     * Set in onDestroy after super.onDestroy; it is a separate field from Activity.isDestroyed(),
     * which is the method showProgress and hideProgress actually call.
     */
    public boolean isDestroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = BaseApplication.getAppContext();
        user = application.getUser_2();
        // The layout has to be set before ButterKnife.bind below, because binding looks up views
        // in the inflated content.
        super.setContentView(getContentView());
        StatusBarUtil.setColor(this, Color.BLACK);
        mContext = this;
        // EventBus rejects registration of a class with no @Subscribe method, which is why the
        // empty onMessageEvent exists; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        //将该Activity 缓存起来
        AppManager.getInstance().put(this);

        okManager = OkHttpManager.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is read again on every resume, so a login or logout done on another screen is
        // seen here.
        mContext = this;
        user = application.getUser_2();
        //友盟统计
        MobclickAgent.onPageStart(getLocalClassName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding here keeps the dialog from staying attached to a window that is going to the
        // background.
        hideProgress();
        MobclickAgent.onPageEnd(getLocalClassName()); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the reference is dropped; the dialog itself was already dismissed in onPause.
        proDialog = null;

    }


    /**
     * Joins the arguments in order with no separator, appends the value from NativeClass.get(this,
     * 2) and returns the MD5 of the result, e.g. ("12", "amy", "exam") hashes "12amyexam" plus
     * that value. A null element is appended as "null". Calling it with no arguments passes an
     * empty array and still returns a hash; null comes back only when an explicit null array is
     * passed.
     */
    public String getParamSign(String... strs) {
        if (strs != null) {
            int size = strs.length;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                builder.append(strs[i]);
            }
            LogManager.e("加密前的串为：" + builder.toString());
            return AESUtils.md5(builder.toString() + NativeClass.get(this, 2));
        }
        return null;
    }

    public String getDeviceToken() {
        return getDeviceToken(false);
    }

    /**
     * Returns the plain string "android" unless forOpen is true or the flag that pickupUserState
     * also uses to restore a user is set. In every other case it returns the MD5 of the device id
     * plus "_xxx". That id is generated once and stored under "iden_str", so the token stays the
     * same for as long as the preference is kept.
     */
    public String getDeviceToken(boolean forOpen) {
        //未登录且未强制时 安卓端默认为android
        String token = "android";
        // The default value fixes the type of the stored object, so the cast works only if
        // "sxb_u3" was stored as a boolean.
        boolean hasLand = (boolean) PreferenceUtils.get("sxb_u3",false);
        if(!forOpen && !hasLand){
            return token;
        }
        //客户端的唯一标志 首次使用时生成并保存
        String iden = (String) PreferenceUtils.get("iden_str","");
        if(iden == null || iden.isEmpty()) {
            iden =  PhoneUtils.getPhoneUniqueNum(BaseApplication.getAppContext());
            PreferenceUtils.put("iden_str",iden);
        }
        String idenWorker = AESUtils.md5(iden);
        token =  idenWorker + "_xxx";
        return token;
    }

    public String getDeviceModel() {
        // Gives, for example, "Pixel 5_android13" for model Pixel 5 on release 13.
        String device = Build.MODEL+"_android"+ Build.VERSION.RELEASE;
        return device;
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 状态栏颜色值
     */
    public void setStatuesBarColor(int color) {
        // Zero is taken to mean no colour change, which matches the default returned by
        // colorfulStatuesBar.
        if (color == 0) {
            return;
        }
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }
    }

    protected void changeStatusBarTextColor(boolean isBlack) {
        // Runs only on API 24 and above. setSystemUiVisibility replaces every flag, so the else
        // branch clears the light status bar flag along with any other flags that were set.
        if (Build.VERSION.SDK_INT > 23) {
            if (isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * 设置过渡动画
     */
    private void transitionAnimation(boolean allow) {
        // requestFeature throws if called after content has been added to the window, so this is
        // valid only before setContentView.
        if (allow) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }
    }

    //是否允许过渡动画
    public boolean allowTransitionAnim() {
        return false;
    }

    //是否允许状态栏透明
    public boolean allowTransparentStatus() {
        return false;
    }

    //是否支持状态栏颜色变化
    public int colorfulStatuesBar() {
        return 0;
    }


    //透明是否可以系统支持
    public boolean isTransparentSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    //过渡动画是否可以系统支持
    private boolean isTransitionAnimationSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void transparentStatusbar(boolean allow) {
        if (allow) {
            // Lets the layout draw beneath a translucent status bar; nothing here clears the flag
            // again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * 设置当前布局文件id
     */
    public abstract int getContentView();

    /**
     * This is an empty default on the main thread; it receives only events posted as a plain
     * String, for example through rxPost(Object) with a String argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {

    }

    /**
     * Wraps the key and payload in an EvenBusBean, so only subscribers that take EvenBusBean
     * receive it, not onMessageEvent(String).
     */
    public void rxPost(String pwd, Object obj) {
        EventBus.getDefault().post(new EvenBusBean(pwd, obj));
    }

    public void rxPost(Object obj) {
        EventBus.getDefault().post(obj);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//解除订阅
        super.onDestroy();
        isDestroyed = true;
    }

    @Override
    public void finish() {
        // AppManager is popped before the activity finishes, as the counterpart of the put in
        // onCreate.
        AppManager.getInstance().pop();
        super.finish();
    }

    public void showProgress() {
        showProgress("请稍后...", true);
    }

    /**
     * 网络请求的时候 显示进度条
     */
    public void showProgress(boolean enableTouch) {
        showProgress("请稍后...", enableTouch);
    }

    public void showProgress(String content) {
        showProgress(content, true);
    }

    /**
     * Returns early once the activity is finishing or destroyed. When the activity is embedded in
     * a parent, the dialog is built on the parent, and mContext is reassigned to that parent, so
     * later uses of mContext such as popVipDialog also get the parent. Touching outside the dialog
     * never closes it.
     */
    public void showProgress(String content, boolean enableTouch) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (proDialog == null) {
            if (getParent() != null) {
                mContext = getParent();
            }
            proDialog = new Dialog(mContext, R.style.DialogNoDimenPure);
            View view = View.inflate(mContext, R.layout.progress_bar, null);
            view.setVisibility(View.VISIBLE);
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.setContentView(view);
            proDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

        }
        // A dialog that is already visible is dismissed and shown again rather than stacked.
        if (proDialog.isShowing()) {
            proDialog.dismiss();
        }
        // The state is checked again right before show, because a window cannot be added for a
        // finishing activity.
        if (!isDestroyed() && !isFinishing()) {
            proDialog.show();
        }
    }

    public void hideProgress() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (proDialog != null && proDialog.isShowing()) {
            proDialog.dismiss();
        }
    }

    public void toast(String msg) {
        // Null or empty messages are dropped silently.
        if (!StringUtils.isEmpty(msg)) {
            PhoneUtils.toast(this, msg);
        }
    }

    public void toast(String msg, int res) {
        if (!StringUtils.isEmpty(msg)) {
            PhoneUtils.toast(this, msg, res);
        }
    }

    public void displayImg(String str, ImageView imageView) {
        // The loader is created on first use with the application context, so it holds no
        // reference to this activity.
        if (il == null) {
            il = new DefaultImageLoader(getApplicationContext());
        }
        // The two-argument overload always requests a round image.
        il.showImg(str, imageView, true);
    }

    public void displayImg(String str, ImageView imageView, boolean isRoundImage) {
        if (il == null) {
            il = new DefaultImageLoader(getApplicationContext());
        }
        il.showImg(str, imageView, isRoundImage);
    }

    protected void openActivity(Class<?> activity) {
        openActivity(activity, null);
    }

    protected void openActivity(Class<?> activity, int code) {
        openActivity(activity, null, code);
    }

    public void openActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivity(Class<?> activity, Bundle bundle, int code) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
    }

    /**
     * 统计各个模块点击量
     *
     * @param modeName
     */
    public void tongji(String modeName) {
        long userId = 0;
        String username = "";
        if (user != null && user.username != null) {
            userId = user.getUserid();
            username = user.username;
        }
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        map.put("iden", iden);
        map.put("username", username);
        map.put("userid", String.valueOf(userId));
        map.put("operatecategory", modeName);

        String token = getParamSign(String.valueOf(userId), username, modeName);
        map.put("token", token);
        okManager.doPost(Constant.BASE_URL + "Statistics/StatisticsUserOperate", map, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String error, String msg, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<Object> resp) {

            }
        });
    }

    /**
     * 统计按钮点击量
     *
     * @param buttonCode
     */
    public void tongjiButton(String buttonCode) {
        long userId = 0;
        String username = "";
        if (user != null && user.username != null) {
            userId = user.getUserid();
            username = user.username;
        }
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        map.put("iden", iden);
        String appType = "206";
        map.put("GlobalAppType", appType);
        map.put("buttonCode", buttonCode);
        map.put("username", username);
        map.put("userid", String.valueOf(userId));
        String token = getParamSign(appType, buttonCode);
        map.put("token", token);
        okManager.doPost(Constant.BASE_URL + "Statistics/StatisticsButtonClick", map, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String error, String msg, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<Object> resp) {

            }
        });
    }

    //检测是否有知识点 并记录应用类型
    public void checkAppType(String cid,String sid,String tid) {
        Map<String,String> map = new HashMap<>();
        map.put("cid",cid);
        map.put("sid",sid);
        map.put("tid",tid);
        map.put("GlobalAppType","206");
        okManager.doPost(Constant.BASE_URL + "Course/CheckHasLore", map, new OkHttpManager.ResultCallback<BaseResp<UrlBean>>() {
            @Override
            public void onError(String error, String msg, Exception e) {
                toast(error,R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<UrlBean> resp) {
                if (resp.data.isHaslore()) {
                    PreferenceUtils.put("APP_TYPE_TYPE",1);
                } else {
                    PreferenceUtils.put("APP_TYPE_TYPE",2);
                }
            }
        });

    }
    /**
     * The confirm button opens KaiTongVipActivity with needJump2Update set to true; the cancel
     * button has no listener of its own.
     */
    public void popVipDialog(String msg) {
        BaseDialog.Builder builder = new BaseDialog.Builder(mContext, R.style.ShareDialogStyle);
        builder.setTitle("温馨提示").setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                intent.putExtra("needJump2Update", true);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消",null);
        builder.show();
    }

}
