/*
 * Checks a remote endpoint for a newer app version and, depending on the result, notifies a
 * listener, shows an update dialog, starts a background or visible download through UpdateService,
 * or launches the system installer for an APK already on disk. The constructor builds the request
 * and captures a host Activity; start() subscribes and routes the response by comparing version
 * codes. A forced update is saved to preferences so that popForceUpdate and popNormalUpdate can
 * rebuild it later when passed null. A previously downloaded APK is found through an id in
 * preferences and a record in the local database, and is reused only if its code matches the
 * remote one.
 */
package com.norvinex.tc5.engine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.baidu.speech.utils.LogUtil;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.norvinex.tc5.AppConfig;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.resp.AppVersionResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.service.UpdateService;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 更新引擎
 */
public class UpdateEngine {
    /**
     * A response whose type equals this value is treated as mandatory, whatever the version codes
     * say.
     */
    public static final int TYPE_FORCE = 1;
    /**
     * Host for dialogs, services and the installer; every UI or service path returns early while
     * it is null.
     */
    private Activity mContext;
    private UpdateListener listener;
    private Observable<AppVersionResp> observable;
    private boolean needInteract;
    /**
     * Download destination passed to UpdateService; it is not used to find an existing APK, which
     * comes from the database record.
     */
    private String filePath;
    private Disposable dis;

    /**
     * @param needInteract 是否弹出更新对话框（强制更新对话框退出时直接退出应用）
     */
    public UpdateEngine(boolean needInteract, String filePath) {
        this.needInteract = needInteract;
        // The top activity is kept only if it is still alive; otherwise mContext stays null and
        // start() does nothing until setContext supplies one.
        Activity top = AppManager.getInstance().getTop();
        if (top != null && !top.isDestroyed() && !top.isFinishing()) {
            // An embedded child activity is swapped for its parent, so dialogs attach to the outer
            // window.
            if (top.getParent() != null) {
                mContext = top.getParent();
            } else {
                mContext = top;
            }
        }
        this.filePath = filePath;
        // The request is built once here but is not sent until start() subscribes; a Retrofit Rx
        // observable is cold, so each start() sends a new request.
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(Constant.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService mApiService = mRetrofit.create(ApiService.class);
        RequestParamBean param = new RequestParamBean();
        param.setInput("GlobalAppType", "206");
        observable = mApiService.getUpdateInfo(param);
    }

    /**
     * Same parent-swap rule as the constructor; a null argument leaves the current context
     * unchanged.
     */
    public void setContext(Activity activity) {
        if (activity != null)
            mContext = activity.getParent() != null ? activity.getParent() : activity;
    }

    public void setNeedInteract(boolean needInteract) {
        this.needInteract = needInteract;
    }

    /**
     * Sends the request on an IO thread and handles the reply on the main thread, because the
     * handlers show dialogs and start services.
     */
    public void start() {
        if (mContext == null)
            return;
        LogUtil.e("observable====>>");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppVersionResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dis = d;
                    }

                    @Override
                    public void onNext(AppVersionResp version) {
                        LogUtil.e("AppVersionResp===>>>", version + "");
                        // 当前安装的版本号
                        int localCode = 370;
                        int remoteCode = version.getCode();
                        // A missing force threshold becomes 0, so it can never trigger a forced
                        // update on its own.
                        Integer forceCode = version.getLastedForeCode();
                        if (forceCode == null)
                            forceCode = 0;
                        // Example: local 370, remote 372, force 371 gives a forced update because
                        // 370 < 371; with force 0 and a non-force type it is a normal update.
                        if (localCode < remoteCode) {
                            if (version.getType() == TYPE_FORCE || localCode < forceCode.intValue()) {
                                // The response is saved as JSON so a later popForceUpdate(null)
                                // can rebuild the dialog from getRecord().
                                PreferenceUtils.put("forceValue", new Gson().toJson(version));
                                if (listener != null)
                                    listener.needForceUpdate();
                                if (needInteract)
                                    popForceUpdate(version);
                            } else {
                                if (listener != null)
                                    listener.hasNewVersion();
                                // A matching APK already on disk skips downloading; otherwise
                                // Wi-Fi downloads silently, and any other network only offers the
                                // dialog.
                                if (!doInstallIfExist(remoteCode)) {
                                    if ("WIFI".equals(AppConfig.getAppConfig().netType)) {
                                        silentDownload(version);
                                    } else {
                                        next(version, null);
                                    }
                                }
                            }
                        } else if (localCode == remoteCode) {
                            if (listener != null)
                                listener.isLastedVersion();
                        } else if (localCode > remoteCode) {
                            if (listener != null)
                                listener.currentHigher();
                        }
                    }

                    // Errors only release the subscription; no listener method is called, so
                    // callers hear nothing on failure.
                    @Override
                    public void onError(Throwable e) {
                        if (dis != null && !dis.isDisposed())
                            dis.dispose();
                    }

                    @Override
                    public void onComplete() {
                        if (dis != null && !dis.isDisposed())
                            dis.dispose();
                    }
                });
    }

    /**
     * A null version falls back to the saved forced-update record; if that is also missing, no
     * dialog appears.
     */
    public void popForceUpdate(AppVersionResp version) {
        if (mContext == null)
            return;
        // The one-element array lets the click handler read the replacement value while the
        // captured variable stays final.
        AppVersionResp[] va = new AppVersionResp[]{version};
        if (va[0] == null) {
            va[0] = getRecord();
        }
        if (va[0] == null) {
            return;
        }
        // The dialog cannot be cancelled; the user can only start the download or leave through
        // the exit control, which ends the app.
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                .setTitle("温馨提示")
                .setSubTitle(va[0].getName())
                .setCancelable(false)
                .setMessage(va[0].getDetails())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        Toast.makeText(mContext, "已开始下载", Toast.LENGTH_SHORT).show();
                        visibleDownload(va[0]);
                    }
                }).setExitListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppManager.getInstance().termilate();
            }
        }).show();
    }

    private AppVersionResp getRecord() {
        // Returns null when nothing was saved or the saved JSON fails to parse.
        String json = (String) PreferenceUtils.get("forceValue", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            try {
                AppVersionResp resp = gson.fromJson(json, AppVersionResp.class);
                return resp;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Same as silentDownload except it asks the service to show progress.
     */
    private void visibleDownload(AppVersionResp version) {
        if (mContext == null)
            return;
        Intent intent = new Intent(mContext, UpdateService.class);
        intent.putExtra("download_url", version.getUrl());
        intent.putExtra("filepath", filePath);
        intent.putExtra("version", version);
        intent.putExtra("showProgress", true);
        mContext.startService(intent);
    }

    private void silentDownload(AppVersionResp version) {
        if (mContext == null)
            return;
        Intent intent = new Intent(mContext, UpdateService.class);
        intent.putExtra("download_url", version.getUrl());
        intent.putExtra("filepath", filePath);
        intent.putExtra("version", version);
        mContext.startService(intent);
    }

    /**
     * 全局APK已存在，则进入安装流程
     *
     * @return true : 全局存在目标APK  false:全局不存在
     */
    private boolean doInstallIfExist(int remoteCode) {
        // -1 marks that no downloaded version is recorded.
        long idL = (long) PreferenceUtils.get("sxb_version_id", -1L);
        if (idL != -1L) {
            AppVersionResp apk = GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getAppVersionRespDao().load(idL);
            if (apk != null) {
                // A stored APK for a different code is stale: all records are wiped and false
                // makes the caller download again.
                if (apk.getCode() != remoteCode) {
                    clearVersionDb(idL);
                    return false;
                }
                String filePath = apk.getStorePath();
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    // The path must still point to an existing file; a deleted file also returns
                    // false, but the record is kept.
                    if (file.exists()) {
                        next(apk, file);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Deletes every version row, not just the given id, and resets the preference to -1.
     */
    private void clearVersionDb(long id) {
        if (id == -1L)
            return;
        if (mContext == null)
            return;
        GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getAppVersionRespDao().deleteAll();
        PreferenceUtils.put("sxb_version_id", -1L);
    }

    /**
     * 下一步
     */
    private void next(AppVersionResp version, File apk) {
        // Without interaction nothing happens, so a non-Wi-Fi normal update is then only reported
        // through hasNewVersion.
        if (needInteract)
            popNormalUpdate(version, apk);
    }

    /**
     * 出现更新弹窗
     */
    public void popNormalUpdate(AppVersionResp version, File file) {
        // file is an APK already downloaded; when null, the positive button starts a visible
        // download instead of installing.
        if (mContext == null)
            return;
        AppVersionResp[] resps = new AppVersionResp[]{version};
        if (resps[0] == null) {
            resps[0] = getRecord();
        }
        if (resps[0] == null) {
            return;
        }
        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                .setTitle("温馨提示")
                .setSubTitle(resps[0].getName())
                .setCancelable(resps[0].getType() != TYPE_FORCE)
                .setMessage(resps[0].getDetails())
                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (file == null) {
                    visibleDownload(version);
                } else {
                    install(file);
                }
            }
        }).show();

    }

    private void install(File file) {
        // Starts the system installer for the given file; mContext must be non-null here, since no
        // check is made.
        mContext.startActivity(configIntent(file));
    }

    /**
     * 构建安装apk的Intent
     */
    private Intent configIntent(File file) {
        // 调用系统的安装方法
        Intent intent = new Intent();
        // NEW_TASK is set so the installer can start outside the caller's task stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, BaseApplication.getFileProviderName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * Retrofit interface; the endpoint takes the JSON body and returns one version response.
     */
    private interface ApiService {
        @POST("BaDaYuan/Version1/AndroidUpdate_ErJiJianZaoShi.htm")
        Observable<AppVersionResp> getUpdateInfo(@Body RequestParamBean requestParamBean);
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Every method is an empty default, so callers override only the events they need.
     */
    public static class UpdateListener {
        public void hasNewVersion() {
        }

        public void isLastedVersion() {
        }

        public void currentHigher() {
        }

        /**
         * Called before the forced dialog, and even when needInteract is false.
         */
        public void needForceUpdate() {
        }
    }

    /**
     * A JSONObject subclass used as the request body; each setInput overload swallows a
     * JSONException after printing it.
     */
    public class RequestParamBean extends JSONObject {
        public RequestParamBean() {

        }

        public RequestParamBean(String param) throws JSONException {
            super(param);
        }

        public void setInput(String key, String value) {
            try {
                this.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void setInput(String key, int value) {
            try {
                this.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void setInput(String key, long value) {
            try {
                this.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * JSONObject has no float overload, so the value is widened to double; NaN or infinity
         * makes put throw, and the key is then left unset.
         */
        public void setInput(String key, float value) {
            try {
                this.put(key, (double) value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * A File has no dedicated JSONObject method and goes through put(String, Object).
         */
        public void setInput(String key, File value) {
            try {
                this.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void setInput(String key, JSONArray value) {
            try {
                this.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        /**
         * Catch-all for other value types through put(String, Object).
         */
        public void setInput(String key, Object value) {
            try {
                this.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
