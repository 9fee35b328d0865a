/*
 * Base fragment that subclasses extend by supplying a layout id from getContentView. On attach it
 * caches the host BaseActivity, the application, the stored user and the shared OkHttpManager.
 * onCreateView inflates that layout, registers with EventBus and binds ButterKnife views, and
 * onDestroyView unregisters again. Progress, image, toast, device-token and signing helpers pass
 * through to the host activity. Statistics posts and a course check go out through okHttpManager;
 * the course check stores its result in preferences.
 */
package com.norvinex.tc5.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.UrlBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * UI是否初始化完毕
     */
    public boolean isViewCreated;
    /**
     * UI是否被销毁
     */
    public boolean isViewDestroyed;
    /**
     * Fragment是否可见
     */
    public boolean isVisiable;

    /**
     * Set by casting the attach context, so the host activity must extend BaseActivity or onAttach
     * throws ClassCastException.
     */
    public BaseActivity mActivity;
    public Context mContext;
    private Dialog proDialog;
    private TextView tvText;

    /**
     * Read in onAttach and read again in onResume; it can be null, which tongji and tongjiButton
     * handle as an anonymous user.
     */
    public StorageUser user;
    public BaseApplication application;
    public OkHttpManager okHttpManager;

    /**
     * The flag and the isVisiable callback change only while a view exists (created and not yet
     * destroyed). Hints that arrive before onCreateView or after onDestroyView reach only super.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated && !isViewDestroyed) {
            this.isVisiable = isVisibleToUser;
            isVisiable(isVisibleToUser);
        }
    }

    /**
     * 可见性变化回调
     */
    public void isVisiable(boolean isVisibleToUser) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (BaseActivity) context;

        // The application supplies the stored user; getUser_2 can return null, which the
        // statistics methods handle.
        application = BaseApplication.getAppContext();
        user = application.getUser_2();
        okHttpManager = OkHttpManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a user stored while this fragment was paused is seen
        // here.
        user = application.getUser_2();
    }

    /**
     * Set true in onCreateView, so onViewCreated skips a second ButterKnife bind.
     */
    private boolean injected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), null);
        // Must pair with the unregister in onDestroyView: EventBus throws if the same object
        // registers twice. It also throws if the class has no @Subscribe method, and the empty
        // onMessageEvent below provides one.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        isViewCreated = true;
        isViewDestroyed = false;
        injected = true;
        return view;
    }

    /**
     * Wraps a name and a payload in EvenBusBean, so only subscribers that take EvenBusBean receive
     * it.
     */
    public void rxPost(String event, Object content) {
        EventBus.getDefault().post(new EvenBusBean(event,content));
    }
    /**
     * Posts the object as it is to subscribers of its type; a String reaches onMessageEvent.
     */
    public void rxPost(Object content) {
        EventBus.getDefault().post(content);
    }

    /**
     * 获取content的ID
     */
    public abstract int getContentView();


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregisters before super so no events arrive for a torn-down view; isViewDestroyed then
     * blocks visibility callbacks until the view is created again.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        isViewDestroyed = true;
    }


    @Override
    public void onDetach() {
        // Clears both flags so a later attach starts like a new fragment.
        super.onDetach();
        isViewDestroyed = false;
        isViewCreated = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here happens only when onCreateView did not run this class's body, for example a
        // subclass that overrides it without calling super.
        if (!injected) {
            ButterKnife.bind(this, view);
        }
    }

    public void showProgress() {
        showProgress("请稍后...", true);
    }

    public void showProgress(boolean cancelable) {
        showProgress("请稍后...", cancelable);
    }

    public void showProgress(String msg) {
        ((BaseActivity) mContext).showProgress(msg, true);
    }

    /**
     * The null check skips the call while the fragment is detached and mContext is still null.
     */
    public void showProgress(String msg, boolean cancelable) {
        if ((BaseActivity) mContext != null) {
            ((BaseActivity) mContext).showProgress(msg, cancelable);
        }
    }

    public void hideProgress() {
        ((BaseActivity) mContext).hideProgress();
    }

    /**
     * The argument is ignored; this shows the default progress dialog.
     */
    public void showProgress(Object msg) {
        showProgress();
    }

    public void hideProgress(Object msg) {
        hideProgress();
    }

    public void displayImg(String url, ImageView imageView) {
        if (mActivity != null) {
            mActivity.displayImg(url, imageView);
        }
    }

    public void displayImg(String url, ImageView imageView, boolean isCrop) {
        if (mActivity != null) {
            mActivity.displayImg(url, imageView, isCrop);
        }
    }

    public String getDeviceToken() {
        if (mActivity != null) {
            return mActivity.getDeviceToken();
        }
        // An empty string while detached, so callers such as tongji still build their maps.
        return "";
    }

    public String getParamSign(String... str) {
        if (mActivity != null) {
            return mActivity.getParamSign(str);
        }
        return "";
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public void toast(String msg) {
        // Null or empty messages show nothing.
        if (!StringUtils.isEmpty(msg)) {
            PhoneUtils.toast(mActivity, msg);
        }
    }

    /**
     * ret is handed to PhoneUtils; checkAppType passes R.drawable.toast_error here.
     */
    public void toast(String msg, int ret) {
        if (!StringUtils.isEmpty(msg)) {
            PhoneUtils.toast(mActivity, msg, ret);
        }
    }

    protected void openActivity(Class<?> cls) {
        // A null literal matches the Bundle overload, not the int one, so this starts the activity
        // without extras and without a request code.
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, int code) {
        // The result comes back to this fragment's onActivityResult, because the four-argument
        // overload calls the fragment's startActivityForResult.
        openActivity(cls, null, code);
    }

    /**
     * 打开新的窗体
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        // Uses getActivity(), so the fragment must be attached when this is called.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getActivity().startActivity(intent);
    }

    public void openActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 统计
     */
    public void tongji(String operateCategory) {
        // Without a user, or with a null username, the defaults "0" and "" are sent. For userid 42
        // and username "amy", the map holds "42" and "amy", and the token signs "42", "amy" and
        // the category in that order.
        String userid = "0";
        String username = "";
        if (user != null && user.username != null) {
            userid = String.valueOf(user.userid);
            username = user.username;
        }
        Map<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("iden", getDeviceToken());
        hashmap.put("username", username);
        hashmap.put("userid", userid);
        hashmap.put("operatecategory", operateCategory);
        hashmap.put("token", getParamSign(new String[]{userid, username, operateCategory}));
        // Both callbacks are empty, so the outcome of the request has no effect in this class.
        okHttpManager.doPost(Constant.BASE_URL + "Statistics/StatisticsUserOperate", hashmap, new OkHttpManager.ResultCallback<BaseResp<Object>>() {

            @Override
            public void onError(String message, String errorCode, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<Object> msg) {
            }
        });
    }

    /**
     * 按钮点击统计
     *
     * @param buttonCode 按钮code
     */
    public void tongjiButton(String buttonCode) {
        String userid = "0";
        String username = "";
        if (user != null && user.username != null) {
            userid = String.valueOf(user.userid);
            username = user.username;
        }
        Map<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("iden", getDeviceToken());
        // The same "206" app type goes into the map and into the signature. That signature covers
        // only "206" and buttonCode, not the user fields.
        hashmap.put("GlobalAppType", "206");
        hashmap.put("buttonCode", buttonCode);
        hashmap.put("username", username);
        hashmap.put("userid", userid);
        hashmap.put("token", getParamSign(new String[]{"206", buttonCode}));
        okHttpManager.doPost(Constant.BASE_URL + "Statistics/StatisticsButtonClick", hashmap, new OkHttpManager.ResultCallback<BaseResp<Object>>() {

            @Override
            public void onError(String message, String errorCode, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<Object> msg) {
            }
        });
    }

    /**
     * 查询课程是否有知识点，并保存应用类型
     */
    public void checkAppType(String cid, String sid, String tid) {
        // Each callback below calls hideProgress, so the dialog closes on both success and
        // failure.
        showProgress();
        Map<String, String> maps = new HashMap<>();
        maps.put("cid", cid);
        maps.put("sid", sid);
        maps.put("tid", tid);
        maps.put("GlobalAppType", "206");
        okHttpManager.doPost(Constant.BASE_URL + "Course/CheckHasLore", maps, new OkHttpManager.ResultCallback<BaseResp<UrlBean>>() {
            @Override
            public void onSuccess(BaseResp<UrlBean> msg) {
                hideProgress();
                // This reads msg.data without a null check. The preference becomes 1 when the
                // course has lore, and 2 otherwise.
                if (msg.data.isHaslore()) {
                    PreferenceUtils.put("APP_TYPE_TYPE", 1);
                } else {
                    PreferenceUtils.put("APP_TYPE_TYPE", 2);
                }
            }

            @Override
            public void onError(String message, String errorCode, Exception e) {
                // The message is toasted with the error icon; an empty message shows nothing.
                toast(message, R.drawable.toast_error);
                hideProgress();
            }
        });
    }

    /**
     * Runs on the main thread for every String posted through EventBus while the view exists; the
     * body is empty until a subclass overrides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

    }
}
