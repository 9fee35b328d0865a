/*
 * Shows a payment page in a WebView and refreshes the user's membership state from the server
 * before the screen closes. onCreate reads the "url", "type" and "dd_name" extras, sets up the
 * WebView and loads a small script that redirects to the payment URL. After every page load,
 * injected script binds two page elements to the "buy" JavaScript bridge: error() opens customer
 * service and closes the screen, and success() calls resetUser. Back press and toolbar navigation
 * also go through resetUser, which fetches the user info, stores encrypted membership flags on the
 * shared user object, saves it, and finishes the activity whether the request succeeds or fails.
 */
package com.norvinex.tc5.features;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.resp.User;
import com.norvinex.tc5.bean.resp.UserResp;
import com.norvinex.tc5.dao.GreenDaoManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.KeFuUntils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title)
    TextView title;
    /**
     * Taken from the "type" extra, and -1 when the extra is absent.
     */
    private int payType;
    @Override
    public int getContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigating up refreshes the user first, and resetUser is what closes the screen.
        toolbar.setNavigationOnClickListener(view->{
            resetUser();
        });
        setWebView();
        String payUrl = getIntent().getStringExtra("url");
        payType = getIntent().getIntExtra("type",-1);
        // The payment URL is reached by a script redirect from an inline page rather than by
        // loading it directly.
        webView.loadDataWithBaseURL("http://api.example", "<script>window.location.href=\"" + payUrl+ "\";</script>", "text/html", "utf-8", null);
        // The default title stays unless a non-empty "dd_name" is passed.
        if(!StringUtils.isEmpty(getIntent().getStringExtra("dd_name"))){
            title.setText(getIntent().getStringExtra("dd_name"));
        }
    }


    private void setWebView(){
        final WebSettings webSettings = webView.getSettings();
        webView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The bridge name "buy" must match window.buy in the script injected in onPageFinished.
        webView.addJavascriptInterface(new JavascriptInterface(),"buy");

        webView.setWebViewClient(new WebViewClient(){
            /**
             * 页面加载完成后给支付结果按钮绑定js回调，分别触发客服和成功
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If the page has no element with the first id, the script fails at that
                // assignment, so the second handler is not attached either.
                String BUY_PROJECT_WORD_DETAIL = "javascript:(function(){var objs = document.getElementById(\"zhifuyudaowenti\");" +
                        "objs.onclick=function(){" +
                        "window.buy.error();" +
                        "};" +
                        "var obj1 = document.getElementById(\"zhifuwancheng\");" +
                        "obj1.onclick=function(){" +
                        "window.buy.success();" +
                        "}" +
                        "})()";
                // This runs after every finished page, so each page in the redirect chain gets the
                // handlers bound again.
                webView.loadUrl(BUY_PROJECT_WORD_DETAIL);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment-app schemes are handed to the system with ACTION_VIEW. Returning true
                // keeps the WebView from trying to load them itself.
                if (url.contains("alipays://platformapi")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else if (url.contains("weixin://wap/pay?")) {
                    Intent intent2 = new Intent();
                    intent2.setAction(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(url));
                    startActivity(intent2);
                    return true;
                }else if(payType == 2){
                }
                // Every other URL, including those when payType is 2, is loaded in the WebView.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
               // On any SSL error the load is cancelled, so that page never appears.
               handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
        });
    }

    public class JavascriptInterface{
        /**
         * 购买遇到问题，进入客服并关闭页面
         */
        @android.webkit.JavascriptInterface
        public void error(){
            // Opens customer service and then closes the payment screen without refreshing the
            // user.
            KeFuUntils.doGet(mContext);
            finish();
        }

        /**
         * 购买成功，刷新当前用户资料，返回上一个页面
         */
        @android.webkit.JavascriptInterface
        public void success(){
            resetUser();
        }
    }

    /**
     * 更新用户信息
     */
    private void resetUser() {
        Map<String, String> params = new HashMap<>();
        // This event is posted before the request is made, so it fires even if the refresh later
        // fails.
        rxPost("personal_purches_ok", 1);
        String subjectId = (String) PreferenceUtils.get("subject_sid", "");
        // An empty stored subject id is sent as "0".
        subjectId = TextUtils.isEmpty(subjectId) ? "0" : subjectId;
        params.put("sid", subjectId);
        params.put("GlobalAppType", "206");
        params.put("iden", getDeviceToken());//deviceId
        params.put("type", getDeviceModel());//device name
        params.put("userid", String.valueOf(user.getUserid()));
        // The token signs userid and then the device token, in that order.
        params.put("token", getParamSign(String.valueOf(user.getUserid()),getDeviceToken()));
        okManager.doPost(Constant.BASE_URL + "user/Com_App_GetUserInfo.ashx", params, new OkHttpManager.ResultCallback<UserResp>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                toast(msg);
                finish();
            }

            @Override
            public void onSuccess(UserResp resp) {
                if(resp.data != null && resp.data.user != null){
                    User userRes = resp.data.user;
                    // For user id 42, ps2 stores the encrypted "have42" when isExamMember is 1,
                    // and "no" otherwise.
                    user.setPs2(NativeClass.aesEncrypt(mContext, userRes.isExamMember == 1 ? "have" + user.userid : "no"));
                    // A value of isyongjiu above 0 takes priority, giving "forever42". Otherwise
                    // ismember == 1 gives "yes42", and anything else gives "no".
                    user.setPs(NativeClass.aesEncrypt(mContext, userRes.isyongjiu > 0 ? "forever" + user.userid
                            : userRes.ismember == 1 ? "yes" + user.userid : "no"));
                    // The exam and ask times are stored encrypted as decimal strings.
                    user.setPs2O(NativeClass.aesEncrypt(mContext, String.valueOf(userRes.exam_time)));
                    user.setPsO(NativeClass.aesEncrypt(mContext, String.valueOf(userRes.ask_Time)));

                    // The updated user is written to the "sxb_db_normal" database first and then
                    // handed to the application, so both hold the same flags.
                    GreenDaoManager.getInstance(mContext, "sxb_db_normal").getDaoSession().getStorageUserDao().update(PayActivity.this.user);
                    BaseApplication.getAppContext().updateUser(PayActivity.this.user);
                    finish();
                }else{
                    // A response without user data leaves the stored user unchanged but still
                    // closes the screen.
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through resetUser's
        // finish().
        resetUser();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        if(webView != null){
            webView.destroy();
        }

        super.onDestroy();
    }
}
