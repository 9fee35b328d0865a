/*
 * Acts as the application singleton: onCreate only stores the static instance, and the rest of
 * start-up runs when something calls pickupUserState. That method first restores the logged-in
 * user from preferences and the GreenDao store, then sets up skins, lifecycle callbacks,
 * analytics, the Polyv video SDK, a connectivity receiver, permissions, and WeChat, X5 and OCR
 * through otherInit. The user held here is what BaseActivity reads through getUser_2 and what
 * updateUser changes. Network changes are copied into AppConfig through onChanged.
 */
package com.norvinex.tc5.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.norvinex.tc5.AppConfig;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.engine.UpdateEngine;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.povly.PolyvUserClient;
import com.norvinex.tc5.receiver.NetStateChangeReceiver;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.wanjian.permission.OneKeyPerm;
import com.zhy.changeskin.SkinManager;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends MultiDexApplication implements NetStateChangeReceiver.NetChangeListener, Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate; getAppContext and getFileProviderName return null or throw if they are
     * called before that.
     */
    private static BaseApplication context;
    private boolean isOnShowing;
    /**
     * Null means logged out; isUserLogin and getUserId_2 (which returns -1 in that case) both rely
     * on this.
     */
    private StorageUser user;//对应登录的用户，用于判断是否登录
    /**
     * Stays null until otherInit runs.
     */
    private static IWXAPI wxApi;

    private String aeskey = "YOUR_POLYV_AES_KEY";
    private String iv = "YOUR_POLYV_IV";
    private static String fileProviderName;
    public static boolean hasChecked = false;
    public static boolean forceUpdate = false;
    UpdateEngine updateEngine;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Builds the name once from the package name, e.g. package "a.b" gives "a.b.file_provider".
     */
    public static String getFileProviderName() {
        if (fileProviderName == null) {
            fileProviderName = context.getPackageName() + ".file_provider";
        }
        return fileProviderName;
    }

    public static BaseApplication getAppContext() {
        return context;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public StorageUser getUser_2() {
        return user;
    }

    /**
     * 用户是否登录
     *
     * @return
     */
    public boolean isUserLogin() {
        return user != null;
    }

    public long getUserId_2() {
        if (user != null) {
            return user.getUserid();
        } else {
            return -1;
        }
    }

    /**
     * Null logs the user out. Any other value is copied through StorageUser.update into the held
     * instance, which is created the first time, so activities that took the reference from
     * getUser_2 keep the same object.
     */
    public void updateUser(StorageUser user) {
        if (user == null) {
            this.user = null;
            return;
        }
        if (this.user == null) {
            this.user = new StorageUser();
        }
        this.user.update(user);
    }

    /**
     * 微信、X5内核、OCR的初始化
     */
    public void otherInit() {
        // The same id is registered again in initUM, which pickupUserState calls earlier.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        initX5WebView();
        // 初始化OCR
        OCR.getInstance(this).init(this);
        // With a null callback a successful token fetch triggers nothing; the token is only
        // requested here.
        initAccessToken(null);
    }

    private void initX5WebView() {
        // x5内核初始化接口
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(getApplicationContext(), null);
    }

    public void pickupUserState() {
        // If the flag is set but "sxb_u2" holds the default -1, the user field is left unchanged
        // rather than cleared.
        boolean hasLand = (boolean) PreferenceUtils.get("sxb_u3",false);

        if(hasLand) {
            long userid = (Long) PreferenceUtils.get("sxb_u2", -1L);
            if (userid != -1) {
                // GreenDao load looks the user up by primary key and returns null when no row
                // matches, which leaves the app logged out.
                user = GreenDaoManager.getInstance(this, "sxb_db_normal").getDaoSession()
                        .getStorageUserDao().load(userid);
            }
        } else {
            user = null;
        }
        SkinManager.getInstance().init(this);
        // Registering here and again on a second call to pickupUserState would add the callbacks
        // and the receiver twice.
        registerActivityLifecycleCallbacks(this);
        initUM();
        initPolyvCilent();
        initScreencast();
        registSomthing();
        OneKeyPerm.install(this);
        otherInit();
    }

    private void initUM() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
                "");
        PlatformConfig.setWXFileProvider("com.gardetec.exam.bay.provider");
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").registerApp("YOUR_WX_APP_ID");
    }

    private void registSomthing() {
        NetStateChangeReceiver netStateChangeReceiver = new NetStateChangeReceiver();
        netStateChangeReceiver.setNetChangeListener(this);
        // Connectivity broadcasts reach onChanged through this receiver, which keeps AppConfig's
        // network type and availability up to date.
        registerReceiver(netStateChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }


    public interface AccessTokenCallback {
        void onSuccess();
    }

    /**
     * 初始化OCR的accessToken
     */
    public void initAccessToken(final AccessTokenCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken token) {
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                }
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }, this);
    }

    /**
     * Returns the AppManager top activity, or null when there is none or it is finishing or
     * destroyed.
     */
    private Activity getTopActivity() {
        Activity top = AppManager.getInstance().getTop();
        if (top == null || top.isDestroyed() || top.isFinishing()) {
            return null;
        }
        return top;
    }

    @Override
    public void onChanged(String type, boolean isNetworkAvilable) {
        AppConfig.getAppConfig().netType = type;
        AppConfig.getAppConfig().isNetworkAvilable = isNetworkAvilable;
    }


    /**
     * Sets up the universal image loader with its default configuration and then configures the
     * Polyv client from the config string, key and iv. After that it runs initSetting, the crash
     * report hook and the download directory setup.
     */
    public void initPolyvCilent() {
        ImageLoaderConfiguration defaultConfig = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(defaultConfig);
        PolyvSDKClient client = PolyvSDKClient.getInstance();

        // 进行客户端的相应设置
        client.settingsWithConfigString("J46GKzIad8AXPk3FU9lDlDdXO7zfahoNqW6NeGJNqefWVzIs2CSwL5uNT5aEarQA4V63QwX6YRzvFptf6xZNx+DXT2gOHxpTF0Rpu8kE5ockHJXgtb/FTCyPbP5Q7+wszgeMjOrhLbYNw1M5EBiaKg==",
                aeskey,
                iv);

        client.initSetting(getApplicationContext());

        // 设置SDK的Crash回调接口
        client.initCrashReport(getApplicationContext());

        // 初始化下载目录
        initDownloadDir();


        // 设置最大并行下载个数
        PolyvDownloaderManager.setDownloadQueueCount(1);
    }

    private void initDownloadDir() {

        // A multi-account download setup logs in first, while the single-account path only
        // prepares the download directory.
        if (PolyvSDKClient.getInstance().isMultiDownloadAccount()) {
            // 多账号下载时先登录
            PolyvUserClient.getInstance().login("viewerId", this);
        } else {
            PolyvUserClient.getInstance().initDownloadDir(this);
        }
    }


    private void initBaiDuBanner() {
        // Throwable is caught so that a failure to load the identifier SDK, including native
        // linkage errors, does not stop start-up.
        try {
            JLibrary.InitEntry(this);
            int ret = MdidSdkHelper.InitSdk(getApplicationContext(), true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean b, IdSupplier idSupplier) {
                    if (idSupplier != null) {
                        String oaid = idSupplier.getOAID();
                        Log.e("oaid", "oaid=" + oaid);
                    }
                }
            });
            Log.e("mdidsdk", "初始化" + ret);
        } catch (Throwable ee) {
            ee.printStackTrace();
        }
        // From API 28, WebView does not allow two processes to share one data directory, so any
        // process other than the main one gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(this);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds the running process whose pid matches this one, and returns null when the context is
     * null or no process matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public void initScreencast() {
    }



    /**
     * These lifecycle callbacks are registered in pickupUserState, and each one is an empty no-op.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
