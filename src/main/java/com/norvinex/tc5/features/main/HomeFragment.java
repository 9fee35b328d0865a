/*
 * Runs the home screen's three search entry points: tapping the keyword box opens SearchActivity,
 * image search, and hold-to-talk voice search. Image search first checks the OCR quota through
 * OCRLimiter and the camera feature, then fetches an OCR access token, lets the user pick camera
 * or gallery, crops the image, sends it to CutImageActivity, and runs OCR on each cut piece. The
 * recognised text of every piece is collected in keyList and passed to SearchActivity once the
 * last OCR callback arrives. Voice search follows the RecordButton and FragmentRecog callbacks and
 * passes its single result in keyList the same way. When the quota is used up, the fragment can
 * show a purchase dialog, a renewal dialog backed by a cached price list, or a forced re-login
 * dialog.
 */
package com.norvinex.tc5.features.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.ImgRenewBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.ImgRenewBeanWrapper;
import com.norvinex.tc5.engine.OCRLimiter;
import com.norvinex.tc5.engine.PurchesEngine;
import com.norvinex.tc5.engine.ReloginHelper;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.features.personal.PersonalInfoActivity;
import com.norvinex.tc5.features.question.CutImageActivity;
import com.norvinex.tc5.features.question.SearchActivity;
import com.norvinex.tc5.manager.AppManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.receiver.MultiDeviceLoginReceiver;
import com.norvinex.tc5.speek.FragmentRecog;
import com.norvinex.tc5.utils.AppUtils;
import com.norvinex.tc5.utils.FileUtils;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.PhoneUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.norvinex.tc5.widget.ImageChooseDialog;
import com.norvinex.tc5.widget.ImgRenewDialog;
import com.norvinex.tc5.widget.RecordButton;
import com.norvinex.tc5.widget.RecordWaveView;
import com.norvinex.tc5.widget.VoiceLineView;
import com.norvinex.tc5.widget.cropper.CropImage;
import com.norvinex.tc5.widget.cropper.CropImageView;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets press and release events from searchVoice through OnStatuesChangleListener, and
 * speech-recognition events through the onRecog callbacks it overrides from FragmentRecog.
 */
public class HomeFragment extends FragmentRecog implements RecordButton.OnStatuesChangleListener {
    @BindView(R.id.error_holder)
    TextView tvErrorHolder;
    @BindView(R.id.img_search)
    ImageButton imgSearch;
    @BindView(R.id.keyword)
    TextView keyword;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.record_wave_view)
    RecordWaveView record_wave_view;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.search_voice)
    RecordButton searchVoice;
    @BindView(R.id.wave_form)
    VoiceLineView waveForm;
    /**
     * Request codes that onActivityResult tells apart: CUT_IMAGE_EXTRA_RESULT for CutImageActivity
     * and REQUEST_CODE_CAMERA for the system camera. The crop screen comes back under a third
     * code, 203, handled there as well.
     */
    private static final int CUT_IMAGE_EXTRA_RESULT = 100;
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * Created in onActivityCreated. startOcr uses it without a null check, so an image search must
     * not start before that method has run; recGeneral does check it for null.
     */
    private OCRLimiter limitor;
    /**
     * Used to check for a camera and to test whether any app can handle the image-capture intent.
     * While it is null, startOcr treats the device as having no camera.
     */
    private PackageManager pm;
    ImageChooseDialog imgChooseDialog;
    /**
     * pathSize is the number of cut images in the current OCR batch and searchSize counts the OCR
     * callbacks, success or error, that have come back for it. When the two are equal the batch is
     * finished and searchSize goes back to 0.
     */
    private int pathSize = 0;
    private int searchSize = 0;
    /**
     * Shared by image and voice search and sent whole to SearchActivity. It is cleared at the
     * start of each cut-image batch and replaced on each voice result, so keywords never carry
     * over from one search to the next.
     */
    private ArrayList<String> keyList = new ArrayList<>();
    /**
     * Dismissed in onPause and dropped in onStop; popRenewDialog builds a new one each time it is
     * shown.
     */
    private ImgRenewDialog renewDialog;
    /**
     * Filled once by a successful requestPriceList. Later quota-renewal prompts reuse this copy
     * and make no new request.
     */
    private List<ImgRenewBean> renewPrices;
    /**
     * Created on the first renewal purchase and reused after that; the constructor casts mContext
     * to BaseActivity, so the host must be one.
     */
    private PurchesEngine purchesEngine;
    private OkHttpManager okManager;

    @Override
    public int getContentView() {
        return R.layout.frag_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchVoice.setOnStatuesChangleListener(this);
        // requestPriceList uses okManager, so the price request can only work once this has run.
        okManager = OkHttpManager.getInstance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxStopRipple(EvenBusBean evenBusBean) {
        // The subscriber runs on the main thread because it touches the button. Events with any
        // other tag are ignored, so only home_frag_rippleStop resets the record button.
        if (!evenBusBean.isTag("home_frag_rippleStop")) {
            return;
        }
        searchVoice.reset();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks for an OCR access token early. The result is read but thrown away and errors are
        // ignored; startOcr asks for the token again through BaseApplication before opening the
        // image chooser.
        OCR.getInstance(mContext).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {

            }
        }, BaseApplication.getAppContext());
        limitor = new OCRLimiter(mContext);
        // Sets up recognition in FragmentRecog before any record press can reach startASR.
        initRecog();
        pm = mContext.getPackageManager();
        // The ripple loops with a 6000 ms period from here on; the recognition callbacks only
        // switch its visibility.
        record_wave_view.setDuration(6000);
        record_wave_view.setStyle(Paint.Style.FILL);
        record_wave_view.setColor(getResources().getColor(R.color.main));
        record_wave_view.setInterpolator(new LinearOutSlowInInterpolator());
        record_wave_view.start();
    }

    /**
     * When logged out, the OCR limiter gets uid "" and userId "0", and tk is always a local
     * signature from getParamSign, never the user's own token. The camera check runs before the
     * limiter, so devices without a camera make no quota request.
     */
    private void startOcr() {
        String uid = user != null ? user.getUsername() : "";
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String iden = getDeviceToken();
        String tk = getParamSign(uid, userId, iden);
        if (pm == null || !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // isAdded guards the dialog in case the fragment has been detached.
            if (isAdded()) {
                popNocameraDialog();
            }
        } else {
            limitor.check(uid, userId, iden, tk, new OCRLimiter.OnCheckListner() {
                @Override
                public void onStartCheck() {
                    showProgress();
                }

                @Override
                public void avilable() {
                    hideProgress();
                    // Opens the chooser only after the token callback succeeds, and checks isAdded
                    // again because the callback can arrive after the fragment has been detached.
                    BaseApplication.getAppContext().initAccessToken(new BaseApplication.AccessTokenCallback() {
                        @Override
                        public void onSuccess() {
                            if (isAdded()) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // If no installed app can handle image capture, the chooser is
                                // never shown. When pm is null the check is skipped and the
                                // chooser opens anyway.
                                if (pm != null && pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                                    toast("拍照识别暂时不可用！", R.drawable.toast_error);
                                    return;
                                }
                                popImgChooseDialog();
                            }
                        }
                    });
                }

                @Override
                public void unavilable(String msg, final String code) {
                    hideProgress();
                    // Code "206" counts its prompts under the cache key "1001". The first three
                    // times, the stored values 0, 1 and 2 are raised to 1, 2 and 3. From the
                    // fourth time on, the stored 3 is above 2, so tongji("2") is called instead
                    // and the counter stays at 3.
                    if ("206".equals(code)) {
                        if (CacheUtils.getInt(mContext, "1001") > 2) {
                            tongji("2");
                        } else {
                            CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                        }
                        new BaseDialog.Builder(mContext)
                                .setTitle("温馨提示")
                                .setMessage("哎呀！你的图片识别免费使用次数用完啦！买个会员体验下？")
                                .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the membership screen in its non-question mode
                                        // with rechargeType 1.
                                        Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                                        intent.putExtra("isQuestion", false);
                                        intent.putExtra("rechargeType", 1);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("不了", null)
                                .show();
                    } else if ("205".equals(code)) {
                        new BaseDialog.Builder(mContext)
                                .setTitle("温馨提示")
                                .setMessage("很抱歉，图片识别功能目前设定了使用次数限制，你的额度已经使用完毕, 是否续费使用？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Code "205": the first confirm fetches the prices, and
                                        // the dialog appears only once that request succeeds.
                                        // Later confirms show the cached list right away.
                                        if (renewPrices == null) {
                                            requestPriceList();
                                        } else {
                                            popRenewDialog();
                                        }
                                    }
                                })

                                .setNegativeButton("取消", null)
                                .show();
                    } else if ("4".equals(code)) {
                        // Code "4" shows a re-login dialog that cannot be cancelled. Both buttons
                        // first clear the stored login state through ReloginHelper, then either
                        // close the app through AppManager or open the login screen.
                        new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                                .setTitle("异常登录")
                                .setMessage("你的账号在其他设备上登录或者当前的登录状态已经失效，需要重新登录！")
                                .setCancelable(false)
                                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new ReloginHelper(mContext).clearAll();
                                        AppManager.getInstance().termilate();
                                    }
                                })
                                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new ReloginHelper(mContext).clearAll();
                                        final Intent loginIntent = new Intent(mContext, LoginWeixinActivity.class);
                                        mContext.startActivity(loginIntent);
                                        if (mContext instanceof Activity) {
                                            Activity ac = (Activity) mContext;
                                            // The hosting activity is finished after starting
                                            // login, unless it is MainActivity, which stays in the
                                            // back stack.
                                            if (!(ac instanceof MainActivity)) {
                                                ac.finish();
                                            }
                                        }
                                    }
                                })
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Clears the static flag on MultiDeviceLoginReceiver
                                        // however the dialog closes, so another re-login prompt
                                        // can be shown later.
                                        MultiDeviceLoginReceiver.isOnShowing = false;
                                    }
                                })
                                .show();
                    } else {
                        // Any other code shows the server message as it is.
                        toast(msg);
                    }
                }
            });
        }
    }

    private void popImgChooseDialog() {
        // Gets the PackageManager again if it was lost and quietly gives up if it is still
        // unavailable.
        if (pm == null) {
            pm = mContext.getPackageManager();
            if (pm == null) {
                return;
            }
        }
        imgChooseDialog = new ImageChooseDialog(mContext, R.style.ShareDialogStyle);
        imgChooseDialog.setOnClickiListener(new ImageChooseDialog.OnClickiListener() {
            @Override
            public void onCameraClick() {
                // requestCameraPermission stores "permission_camera" = "1". After that, the
                // explanation dialog is skipped and the permission check starts at once; before
                // that, only the dialog's continue button starts it.
                if ("1".equals(PreferenceUtils.get("permission_camera", "0"))) {
                    HomeFragmentPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(HomeFragment.this);
                } else {
                    ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“摄像头”",
                            "为了正常使用拍照搜索、扫码等服务，请允许" +
                                    getResources().getString(R.string.app_name) + "APP使用摄像头。你可以通过系统“设置”进行权限的管理。",
                            "继续", "关闭", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    HomeFragmentPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(HomeFragment.this);
                                }
                            }, null);
                }
            }

            @Override
            public void onGallaryClick() {
                // Same pattern as the camera, keyed on "permission_storage", which
                // requestStoragePermission sets.
                if ("1".equals(PreferenceUtils.get("permission_storage", "0"))) {
                    HomeFragmentPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(HomeFragment.this);
                } else {
                    ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“存储权限”",
                            "为了正常使用图像搜索、下载等服务，请允许" +
                                    getResources().getString(R.string.app_name) + "APP使用存储权限。你可以通过系统“设置”进行权限的管理。",
                            "继续", "关闭", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    HomeFragmentPermissionsDispatcher.requestStoragePermissionWithPermissionCheck(HomeFragment.this);
                                }
                            }, null);
                }
            }
        });
        if (imgChooseDialog != null) {
            imgChooseDialog.show();
        }
    }

    public void requestCameraPermission() {
        // The flag is stored before the camera opens, so later taps on the camera skip the
        // explanation dialog.
        PreferenceUtils.put("permission_camera", "1");
        openCamera();
    }

    public void requestCameraPermissionFail() {
    }

    /**
     * The photo always goes to the same file, coco.png, under the app's /ocrimg folder, so each
     * capture overwrites the last one. The REQUEST_CODE_CAMERA branch of onActivityResult reads it
     * back from that same path.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pm != null && pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            toast("拍照识别暂时不可用！", R.drawable.toast_error);
            return;
        }
        String imgCache = FileUtils.createPathBasedOnApp(mContext, "/ocrimg");
        String filePath = imgCache + "/coco.png";
        File file = new File(filePath);
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 这里的uri 地址是 内容提供者的地址 不是真实地址
            imgUri = FileProvider.getUriForFile(mContext.getApplicationContext(), BaseApplication.getFileProviderName(), file);
            //允许目标应用临时读取该Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imgUri = Uri.fromFile(file);
        }
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Starts the cropper with no source URI, unlike the camera path, which passes coco.png. Its
     * output goes to coco_xx.png and comes back as the crop result (203) in onActivityResult.
     */
    private void openImage() {
        String imgCache = FileUtils.createPathBasedOnApp(mContext, "/ocrimg");
        String filePath = imgCache + "/coco_xx.png";
        File file2 = new File(filePath);
        Uri imgUri2 = Uri.fromFile(file2);
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setOutputUri(imgUri2)
                .setGuidelinesThickness(1)
                .start(getContext(), this);
    }

    public void requestStoragePermission() {
        PreferenceUtils.put("permission_storage", "1");
        openImage();
    }

    public void requestStoragePermissionFail() {
    }

    public void requestMicrophone() {
        // Stores the microphone flag so later record presses skip the explanation dialog, then
        // starts recognition.
        PreferenceUtils.put("permission_record_audio", "1");
        startASR();
    }

    public void requestMicrophoneFail() {
        // Resets the record UI when the microphone permission is refused.
        onRecordStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the permissions dispatcher after the base class has seen
        // them.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Posts the identity parameters to the price endpoint. On success it caches a copy of the list
     * and shows the renewal dialog. A null or empty list only hides the progress, with no dialog
     * and no message, and the next confirm asks again.
     */
    private void requestPriceList() {
        showProgress();
        String url = Constant.BASE_URL + "ask/BuyPhotoNumber.ashx";
        okManager.doPost(url, prepareParam(), new OkHttpManager.ResultCallback<BaseResp<ImgRenewBeanWrapper>>() {
            @Override
            public void onError(String message, String type, Exception e) {
                hideProgress();
                toast(message);
            }

            @Override
            public void onSuccess(BaseResp<ImgRenewBeanWrapper> response) {
                hideProgress();
                List<ImgRenewBean> prices = response.data.PhotoNumber;
                if (prices != null && prices.size() > 0) {
                    renewPrices = new ArrayList<>(prices);
                    popRenewDialog();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * A logged-out request sends userid "0" and, as token, a signature made from the device token;
     * a logged-in one sends the user's own token.
     */
    private Map<String, String> prepareParam() {
        Map<String, String> param = new HashMap<>();
        String userid = user != null ? String.valueOf(user.getUserid()) : "0";
        String device_token = getDeviceToken();
        String token = user != null ? user.getToken() : getParamSign(device_token);
        param.put("userid", userid);
        param.put("iden", device_token);
        param.put("type", getDeviceModel());
        param.put("token", token);
        return param;
    }


    /**
     * 续费弹框和请求
     */
    private void popRenewDialog() {
        // Built from the cached renewPrices, which is set before this is called in both the
        // confirm handler and requestPriceList.
        renewDialog = new ImgRenewDialog(mContext, renewPrices);
        renewDialog.setOnClickiListener(new ImgRenewDialog.OnClickiListener() {
            @Override
            public void onImgRenewClick(String desc, int number, int price, int payType) {
                // The user is read when the click happens, so logging out while the dialog is open
                // sends the user to login rather than to payment.
                if (user == null) {
                    JumpUtils.jumpToLogin(mContext);
                } else {
                    if (purchesEngine == null) {
                        purchesEngine = new PurchesEngine((BaseActivity) mContext, 0);
                    }
                    // The count and price are given to the engine before the prepay order is
                    // requested with the same values.
                    purchesEngine.setImgRenewExtra(number, price);
                    purchesEngine.doGetPrepayOrderId(null, payType, desc, user, number, price);
                }
            }

            @Override
            public void onCustomerClick() {
                KeFuUntils.doGet(mContext);
            }

            @Override
            public void onLogin(boolean toLogin) {
                // The dialog decides the target: true opens the personal info screen and false
                // opens login.
                if (toLogin) {
                    startActivity(new Intent(mContext, PersonalInfoActivity.class));
                } else {
                    JumpUtils.jumpToLogin(mContext);
                }
            }
        });
        renewDialog.show();
    }

    /**
     * 启动QQ
     */
    public void startQQ(int type, String qq) {
        // Stops with a toast when the app is missing. A chat URL is built only for type 1, with qq
        // added as the uin parameter.
        if (!AppUtils.isQQInstalled(mContext)) {
            toast("你尚未安装手机QQ");
            return;
        }
        String url = null;
        if (type == 1) // QQ聊天
        {
            url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;// uin是发送过去的qq号码
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    private void popNocameraDialog() {
        new BaseDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("很抱歉！没有检测到相机的存在，你无法使用图片识别功能")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * The keyword box opens SearchActivity with no extras, while the image button starts the
     * quota-checked OCR flow.
     */
    @OnClick({R.id.img_search, R.id.keyword})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                startOcr();
                break;
            case R.id.keyword:
                if (isAdded()) {
                    final Intent i = new Intent(mContext, SearchActivity.class);
                    startActivity(i);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open renewal dialog so it does not stay attached to the window while the
        // fragment is paused.
        if (renewDialog != null && renewDialog.isShowing()) {
            renewDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the dialog reference and stops any recognition in progress when the fragment is no
        // longer visible.
        renewDialog = null;
        recogStop();
    }

    @Override
    public void onDestroyView() {
        // Frees the recognition resources before the base class tears down the view.
        recogRelease();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled camera, crop or cut screen does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 203: // crop result
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        if (result == null) {
                            return;
                        }
                        Uri resultUri = result.getUri();
                        if (resultUri == null) {
                            return;
                        }
                        String strPath = resultUri.getPath();
                        if (!TextUtils.isEmpty(strPath)) {
                            // The crop result Intent itself is sent to CutImageActivity, so its
                            // extras go along unchanged, and the answer comes back under
                            // CUT_IMAGE_EXTRA_RESULT.
                            data.setClass(mContext, CutImageActivity.class);
                            startActivityForResult(data, CUT_IMAGE_EXTRA_RESULT);
                        } else {
                            PhoneUtils.toast(mContext, "抱歉，没有获取到图片，再来一次试试");
                        }
                        break;
                    case REQUEST_CODE_CAMERA:
                        String imgCache = FileUtils.createPathBasedOnApp(mContext, "/ocrimg");
                        String filePath = imgCache + "/coco.png";
                        File file = new File(filePath);
                        // Crops only if the camera actually wrote coco.png; the cropped image goes
                        // to coco_xx.png and comes back through the 203 case.
                        if (file.exists()) {
                            String imgCache2 = FileUtils.createPathBasedOnApp(mContext, "/ocrimg");
                            String filePath2 = imgCache2 + "/coco_xx.png";
                            File file2 = new File(filePath2);
                            Uri imgUri = Uri.fromFile(file);
                            Uri imgUri2 = Uri.fromFile(file2);
                            CropImage.activity(imgUri)
                                    .setGuidelines(CropImageView.Guidelines.ON)
                                    .setOutputUri(imgUri2)
                                    .setGuidelinesThickness(1)
                                    .start(mContext, this);
                        }
                        break;
                    case CUT_IMAGE_EXTRA_RESULT:
                        ArrayList<String> cutImagePaths = data.getStringArrayListExtra("CUT_IMAGE_EXTRA_RESULT_PATHS");
                        // Sets the batch size and clears keyList before starting OCR on every
                        // piece, so the callbacks in recGeneral can tell when the last result has
                        // arrived.
                        pathSize = cutImagePaths.size();
                        keyList.clear();
                        for (int i = 0; i < cutImagePaths.size(); i++) {
                            recGeneral(cutImagePaths.get(i));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * The OCR callbacks can come back in any order. Example with pathSize 3: A finds text
     * (searchSize 1, keyList [a]), B fails (searchSize 2), C is empty (searchSize 3 = pathSize),
     * so C's branch opens the search because keyList is not empty.
     */
    private void recGeneral(String path) {
        GeneralParams param = new GeneralParams();
        // Direction detection is switched on so rotated photos can still be read; each recognised
        // line is followed by a newline.
        param.setDetectDirection(true);
        param.setImageFile(new File(path));
        OCR.getInstance(mContext).recognizeGeneral(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                // This is counted before the empty-text check. An image with no text still uses up
                // one slot, and as the last callback it also triggers the jump.
                searchSize++;
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    // wordSimple不包含位置信息
                    Word word = (Word) wordSimple;
                    sb.append(word.getWords()).append("\n");
                }
                String words = sb.toString();
                if (!TextUtils.isEmpty(words)) {
                    if (limitor != null) {
                        // Reads the user again before recording usage. Here tk is the user's token
                        // when logged in, unlike the check in startOcr, which always signs.
                        user = application.getUser_2();
                        String uid = user != null ? user.getUsername() : "";
                        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
                        String iden = getDeviceToken();
                        String tk = (user != null) ? user.getToken() : getParamSign(uid, userId, iden);
                        limitor.updateRecord(uid, userId, iden, tk);
                    }
                    // Only the trimmed text is added, and only for images where some text was
                    // found.
                    String keyword = words.trim();
                    keyList.add(keyword);
                    // The last callback opens the search, whether or not it found text, once the
                    // batch has found some.
                    if (searchSize == pathSize) {
                        searchSize = 0;
                        jump2Search(1);
                    }
                } else {
                    // The toast appears once for each image with no text, even when other images
                    // in the batch succeeded.
                    PhoneUtils.toast(mContext, "木有识别出来");
                    if (searchSize == pathSize) {
                        searchSize = 0;
                        if (!keyList.isEmpty()) jump2Search(1);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Failures count toward the batch too, so a batch still finishes when some pieces
                // error.
                searchSize++;
                // If every image fails, no search opens with an empty keyList.
                if (searchSize == pathSize) {
                    searchSize = 0;
                    if (keyList.isEmpty()) {
                        PhoneUtils.toast(mContext, "木有识别出来");
                    } else {
                        jump2Search(1);
                    }
                }
            }
        });
    }

    /**
     * ================================== 语音搜索 ===========================================
     */

    @Override
    public void onRecordStart() {
        // Same flag pattern as the camera, keyed on "permission_record_audio", which
        // requestMicrophone sets before calling startASR.
        if ("1".equals(PreferenceUtils.get("permission_record_audio", "0"))) {
            HomeFragmentPermissionsDispatcher.requestMicrophoneWithPermissionCheck(HomeFragment.this);
        } else {
            ReminderTishiDialog.showReminderDialog2(mContext, getResources().getString(R.string.app_name) + "APP将使用“麦克风”",
                    "为了正常使用语音搜索、语音输入等服务，请允许" +
                            getResources().getString(R.string.app_name) + "APP使用麦克风。你可以通过系统“设置”进行权限的管理。",
                    "继续", "关闭", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            HomeFragmentPermissionsDispatcher.requestMicrophoneWithPermissionCheck(HomeFragment.this);
                        }
                    }, null);
        }
    }

    @Override
    public void onRecordStop() {
        // Also the permission-refused path, so it puts the hint, ripple and waveform back to idle.
        recogStop();
        hint.setText("按住说话");
        record_wave_view.setVisibility(View.GONE);
        waveForm.move(false);
    }

    @Override
    public void onRecogAsrVolume(int volumePercent, int volume) {
        int lowVolume = 500;
        // Integer division: a volume of 1250 gives level 2, and anything below 500 gives 0, so
        // quiet input draws a flat line.
        waveForm.setVolume(volume / lowVolume);
    }

    @Override
    public void onRecogFinished(String result) {
        // A voice result replaces keyList with one entry and opens the search with type 2, while
        // image batches use type 1.
        keyList.clear();
        keyList.add(result);
        jump2Search(2);
        hint.setText("按住说话");
        record_wave_view.setVisibility(View.GONE);
        waveForm.move(false);
        searchVoice.reset();
    }

    @Override
    public void onRecogReady() {
        hint.setText("准备就绪，请开始说话");
        record_wave_view.setVisibility(View.VISIBLE);
        // Clears any earlier error message when a new session becomes ready.
        tvErrorHolder.setText("");
        waveForm.move(true);
    }

    @Override
    public void onRecogSpeaking() {
        hint.setText("聆听中...");
        record_wave_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecogStopSpeaking() {
        waveForm.move(false);
        hint.setText("松开搜索");
        record_wave_view.setVisibility(View.VISIBLE);
        // Switches the button to its loading state while the recogniser finishes the result.
        searchVoice.setOnLoading();
    }

    @Override
    public void onRecogStop() {
        waveForm.move(false);
        hint.setText("按住说话");
        record_wave_view.setVisibility(View.GONE);
    }

    @Override
    public void onRecogError(String message) {
        hint.setText("按住说话");
        record_wave_view.setVisibility(View.GONE);
        waveForm.move(false);
        searchVoice.reset();
        // Shows the error both in the inline holder, which stays until the next ready event, and
        // as a toast.
        tvErrorHolder.setText(message);
        toast(message);
    }

    private void jump2Search(int type) {
        // Hides any progress left from the quota check before leaving.
        hideProgress();
        Intent i = new Intent(mContext, SearchActivity.class);
        // The ArrayList itself is put in the Intent, and the type tells SearchActivity which
        // source it came from: 1 for image, 2 for voice.
        i.putExtra("keyList", keyList);
        i.putExtra("type", type);
        startActivity(i);
    }

    private void showRefusePermissionDialog(String txt) {
        new BaseDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage(txt)
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system details page, built from mActivity's package
                        // name, where the user can grant permissions by hand.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                        intent.setData(uri);
                        mActivity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
