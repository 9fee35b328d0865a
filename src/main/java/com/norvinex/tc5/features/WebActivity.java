/*
 * Hosts a web page in an X5WebView and lets the page's script drive native screens through an
 * object registered as "android". Each script call packs its arguments into a Message and posts it
 * to handler, which opens exam screens, the VIP or login screen, or a share dialog. Exam requests
 * go through the getPaperTestList overloads, which post a signed parameter map and start
 * RealExamActivity with the decrypted question list. A group-share call stores coupon ids, and a
 * later "refresh_daijinquan" event claims the coupon, after which a dialog starts a
 * one-course-per-page walk through dataTuijian and getKcDetail.
 */
package com.norvinex.tc5.features;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.baidu.speech.utils.LogUtil;
import com.google.gson.Gson;
import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.bean.kecheng.KechengDetail;
import com.norvinex.tc5.bean.kecheng.ShouYeKc;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.bean.resp.CollectionSubjectWrapper;
import com.norvinex.tc5.bean.resp.PaperSubjectBeanWrapper;
import com.norvinex.tc5.bean.resp.ShareResp;
import com.norvinex.tc5.features.dialog.ReminderTishiDialog;
import com.norvinex.tc5.features.exam.RealExamActivity;
import com.norvinex.tc5.features.kecheng.QuerenDingdanActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.ShareDialog;
import com.norvinex.tc5.widget.X5WebView;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleFive.LoginWeixinActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity{
    /**
     * Message codes sent from JsJavascriptInterface to handler; each value must stay distinct
     * because handler switches on msg.what.
     */
    private final static int JUMP_TO_PAPER=1;
    private final static int  TO_BACK=2;
    private final static int  TO_CHARGE_VIP=3;
    private final static int  TO_LOGIN=4;
    private final static int MockAnalysis=7;
    private final static int  JUMP_TO_MOCK=5;
    private final static int SHARE_INFO=6;
    /**
     * Records which share flow was last requested: ShareInfo sets 1, SharePinTuanFriend sets 2,
     * and refreshdaijinquan claims a coupon only for 2. Being static, the value is shared by every
     * instance of this activity.
     */
    private static int  type=1;
    /**
     * Coupon, price and purpose ids saved by SharePinTuanFriend and sent later by
     * refreshdaijinquan as the CouponId, PriceId and Purpose parameters.
     */
    private int  couPonid;
    private int  priCeid;
    private int  purPose;
    @BindView(R.id.webView)
    X5WebView webView;

    /**
     * Page of the course list requested by dataTuijian; getKcDetail advances it and pintuanFail
     * resets it to 1.
     */
    private int pageIndex=1;
    /**
     * Shows the progress indicator before loading the "url" extra, and hides it once the chrome
     * client reports progress 100. The script object is registered under the name "android", so
     * page script reaches it as window.android, for example window.android.toBack().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress();
        initHardwareAccelerate();
        String url=getIntent().getStringExtra("url");
        webView.setActivity(this);
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JsJavascriptInterface(), "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    hideProgress();
                }
            }
        });
        LogUtil.e("weburl==>>",url);
    }

    /**
     * 硬件加速
     */
    private void initHardwareAccelerate() {
        // Build.VERSION.SDK is a string, so it is parsed; from level 11 up the window gets the
        // hardware-accelerated flag, and a parse failure is swallowed, leaving the window flags as
        // they were.
        try {
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    /**
     * Methods callable from page script. None of them touches the UI: each posts a message to
     * handler, so screens and dialogs are opened on the thread handler was created on.
     */
    public class JsJavascriptInterface {

        @JavascriptInterface
        public void toBack() {
            handler.sendEmptyMessage(TO_BACK);
        }
        @JavascriptInterface
        public void JumpToPaper(String pid, String paperName) {
            Message m = new Message();
            m.what = JUMP_TO_PAPER;
            Bundle bundle = new Bundle();
            bundle.putString("pid", pid);
            bundle.putString("paperName", paperName);
            // This marker is forwarded by handler to getPaperTestList and then to RealExamActivity
            // as the "JumpToPaper" extra; JUMP_TO_MOCK passes an empty string in its place.
            bundle.putString("JumpToPaper", "JumpToPaper");
            m.setData(bundle);
            handler.sendMessage(m);
        }

        @JavascriptInterface
        public void toChargeVip() {
            handler.sendEmptyMessage(TO_CHARGE_VIP);
        }

        @JavascriptInterface
        public void toLogin() {
            handler.sendEmptyMessage(TO_LOGIN);
        }

        @JavascriptInterface
        public void JumpToMock(String pid, String mockId, String paperName) {
            Message m = new Message();
            // A non-empty mockId is what later makes getPaperTestList use the mock-paper endpoint
            // and the signature that includes mockId.
            m.what = JUMP_TO_MOCK;
            Bundle bundle = new Bundle();
            bundle.putString("pid", pid);
            bundle.putString("mockId", mockId);
            bundle.putString("paperName", paperName);
            m.setData(bundle);
            handler.sendMessage(m);
        }

        @JavascriptInterface
        public void ShareInfo(String title, String url, String logo, String des) {
            ShareResp shareResp = new ShareResp();
            shareResp.setShare_title(title);
            shareResp.setShare_des(des);
            shareResp.setShare_logo(logo);
            shareResp.setShare_url(url);
            Message m = new Message();
            m.what = SHARE_INFO;
            m.obj = shareResp;
            handler.sendMessage(m);
            // Marks a plain share, so a later "refresh_daijinquan" event does not claim a coupon.
            type=1;
        }

        @JavascriptInterface
        public void getMockAnalysis(String mockId, String recid, String paperName) {
            Message m = new Message();
            // Handled by the three-argument getPaperTestList overload, which loads a mock analysis
            // rather than a paper.
            m.what = MockAnalysis;
            Bundle bundle = new Bundle();
            bundle.putString("recid", recid);
            bundle.putString("mockId", mockId);
            bundle.putString("paperName", paperName);
            m.setData(bundle);
            handler.sendMessage(m);
        }
        @JavascriptInterface
        public void SharePinTuanFriend(String url, String title, String des, String logo, int couponId, int purpose,int priceId) {
            // The ids are kept on the activity because they are only used later, when
            // refreshdaijinquan runs after the share; setting type to 2 below is what enables
            // that.
            WebActivity.this.purPose=purpose;
            WebActivity.this.couPonid=couponId;
            WebActivity.this.priCeid=priceId;
            ShareResp shareResp = new ShareResp();
            shareResp.setShare_title(title);
            shareResp.setShare_des(des);
            shareResp.setShare_logo(logo);
            shareResp.setShare_url(url);
            Message m = new Message();
            m.what = SHARE_INFO;
            m.obj = shareResp;
            handler.sendMessage(m);
            type=2;
        }
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so messages run
     * on the main thread's looper. Most cases read their arguments from bundle; SHARE_INFO carries
     * a ShareResp in msg.obj instead.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case JUMP_TO_PAPER:
                    getPaperTestList(bundle.getString("pid"),
                            bundle.getString("paperName"), "",bundle.getString("JumpToPaper"));
                    break;
                case JUMP_TO_MOCK: {
                    String mockId = bundle.getString("mockId");
                    getPaperTestList(bundle.getString("pid"),
                            bundle.getString("paperName"), mockId,"");
                    break;
                }
                case TO_BACK:
                    // Goes through onBackPressed so a page with history steps back inside the
                    // WebView before the activity closes.
                    WebActivity.this.onBackPressed();
                    break;
                case TO_CHARGE_VIP:
                    startActivity(new Intent(mContext, KaiTongVipActivity.class));
                    break;
                case TO_LOGIN:
                    startActivity(new Intent(mContext, LoginWeixinActivity.class));
                    // The activity finishes after opening login, so leaving the login screen does
                    // not return to this page.
                    finish();
                    break;
                case SHARE_INFO:
                    ShareResp response = (ShareResp) msg.obj;
                    new ShareDialog(WebActivity.this, response,user).show();
                    break;
                case MockAnalysis: {
                    //模考解析
                    String recid = bundle.getString("recid");
                    String name = bundle.getString("paperName");
                    String mockId = bundle.getString("mockId");
                    // Argument order differs from the other cases: this overload takes (mockId,
                    // recid, paperName).
                    getPaperTestList(mockId, recid, name);
                    break;
                }
            }
        }
    };

    /**
     * Back first pops the WebView's own page history; only when there is none does the activity
     * handle it and close.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Child views, cache and history are cleared before destroy because the WebView cannot be
        // used once destroyed; the null check covers a view that was never bound.
        if (webView != null) {
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * 获取题目列表
     *
     * @param pid
     * @param name
     * @param mockId
     */
    private void getPaperTestList(String pid, String name, String mockId,String JumpToPaper) {
        // An empty mockId selects "BaDaYuan/BDY_TestExamPaperTest_Sign.ashx", otherwise
        // "Mock/GetMockPaperData"; e.g. JumpToPaper("12","Paper") posts to the first path and
        // JumpToMock("12","5","Paper") to the second. The progress indicator stays up until
        // onError or onSuccess hides it.
        showProgress();
        String path= TextUtils.isEmpty(mockId)?"BaDaYuan/BDY_TestExamPaperTest_Sign.ashx":"Mock/GetMockPaperData";
        String url = Constant.BASE_URL + path;
        okManager.doPost(url, preparePaperTestParam(pid, mockId), new OkHttpManager.ResultCallback<BaseResp<PaperSubjectBeanWrapper>>() {
            @Override
            public void onError(String errorMsg, String code, Exception e) {
                hideProgress();
                // Codes 305 and 328 open the VIP dialog with fixed text, 327, 304, 307 and 306
                // open it with the server's message, and every other code, including the local
                // "976" for an empty list, becomes an error toast.
                if("305".equals(code)){
                    popVipDialog("抱歉！非会员1小时内最多只能免费练习3套试卷，开通题库会员将不受限制。");
                }else if("328".equals(code)){
                    popVipDialog("每日一练往期试卷为会员专享，开通题库会员即可练习");
                }else if("327".equals(code)||"304".equals(code)||"307".equals(code)||"306".equals(code)){
                    popVipDialog(errorMsg);
                }else{
                    toast(errorMsg,R.drawable.toast_error);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
            @Override
            public void onSuccess(BaseResp<PaperSubjectBeanWrapper> resp) {
                hideProgress();
                hideProgress();
                PaperSubjectBeanWrapper paperObject = resp.data;
                // A response without data ends silently; the progress indicator is already hidden
                // above.
                if (paperObject==null) return;
                ArrayList<PaperSubjectBean>stlist=paperObject.stlist;
                // Questions are decrypted in place only when the server flags the payload with
                // isDataEncry 1, the same flag the request sends as "1".
                if(paperObject.getIsDataEncry()==1 && stlist != null){
                    for (PaperSubjectBean subject:stlist){
                        subject.decrypt(mContext);
                    }
                }
                String recid = paperObject.recid;
                if (stlist != null && stlist.size() > 0) {
                    Intent intent = new Intent(mContext, RealExamActivity.class);
                    // Each question with a non-null content_new gets its JSON form in
                    // content_newStr before the list is put in the intent; questions with a null
                    // content_new are left as they are.
                    for (int i=0;i<stlist.size();i++){
                        if (stlist.get(i).content_new!=null) {
                            stlist.get(i).content_newStr = new Gson().toJson(stlist.get(i).content_new);
                        }
                    }
                    intent.putParcelableArrayListExtra("paperSubjects", stlist);
                    // paperMode is 1 here and 3 in the mock analysis overload; mockId is the empty
                    // string for a plain paper.
                    intent.putExtra("paperMode", 1);
                    intent.putExtra("mockId", mockId);
                    intent.putExtra("type_", 3);
                    intent.putExtra("paperId", pid);
                    intent.putExtra("paperTitle", name);
                    intent.putExtra("paperTestId", recid);
                    intent.putExtra("leftminutes", paperObject.leftminutes);
                    intent.putExtra("JumpToPaper", JumpToPaper);
                    if(!StringUtils.isEmpty(paperObject.sid)) {
                        intent.putExtra("paperSid", paperObject.sid);
                    }
                    if(!StringUtils.isEmpty(paperObject.cid)) {
                        intent.putExtra("paperCid", paperObject.cid);
                    }
                    // sxb_etb and sxb_etpd are written just before startActivity, so they describe
                    // this attempt; the "freshScore" event is posted after it starts.
                    PreferenceUtils.put("sxb_etb",System.currentTimeMillis());//记录考试开始的时间
                    PreferenceUtils.put("sxb_etpd",0L);
                    startActivity(intent);
                    rxPost("freshScore","");
                } else {
                    // A null or empty list is reported through onError with code "976", which
                    // falls through to the error toast.
                    onError("没有找到相关试题", "976", new Exception());
                }
            }
        });

    }

    /**
     * Signs "1", mockId, pid, username, userId and iden when mockId is set, otherwise the same
     * values without mockId, and sends mockId only in that case. With no logged-in user, username
     * is "" and userId "0".
     */
    private Map<String, String> preparePaperTestParam(String pid, String mockId) {
        Map<String, String> map = new HashMap<>();
        String username = user != null ? user.getUsername() : "";
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String iden = getDeviceToken();
        String token;
        if (!TextUtils.isEmpty(mockId)) {
            token = getParamSign("1", mockId, pid, username, userId, iden);
        } else {
            token = getParamSign("1", pid, username, userId, iden);
        }
        if(!TextUtils.isEmpty(mockId)) {
            map.put("mockId", mockId);
        }
        map.put("isDataEncry", "1");
        map.put("pid", pid);
        map.put("username", username);
        map.put("Userid", userId);
        map.put("iden", iden);
        map.put("type", getDeviceModel());
        map.put("token", token);
        return map;
    }


    /**
     * 模考解析  recid,papername,mockId
     */
    public void getPaperTestList(final String mockId, final String recid, final String papername) {
        // Loads the analysis of a finished mock, identified by recid, from "Mock/LoadMockJieXi";
        // every failure, including missing data and an empty list reported as "976", ends in a
        // plain toast.
        showProgress();
        String url = Constant.BASE_URL + "Mock/LoadMockJieXi";
        okManager.doPost(url, prepareAnalisyParam(mockId, recid), new OkHttpManager.ResultCallback<BaseResp<CollectionSubjectWrapper>>() {

            @Override
            public void onError(String errorMsg, String code, Exception e) {
                hideProgress();
                toast(errorMsg);
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
            @Override
            public void onSuccess(BaseResp<CollectionSubjectWrapper> resp) {
                hideProgress();
                CollectionSubjectWrapper paperObject = resp.data;
                // Null data is turned into an error here instead of ending silently as in the
                // paper overload.
                if (resp.data==null){
                    onError("data返回空","976",new Exception());
                    return;
                }
                ArrayList<PaperSubjectBean> stlist = resp.data.getStlist();
                if(paperObject.getIsDataEncry()==1 && stlist != null){
                    for (PaperSubjectBean subject:stlist){
                        subject.decrypt(mContext);
                    }
                }
                if (stlist != null && stlist.size() > 0) {
                    Intent intent = new Intent(mContext, RealExamActivity.class);
                    intent.putParcelableArrayListExtra("paperSubjects", stlist);
                    // Unlike the paper flow, no start time is recorded and no "freshScore" event
                    // is posted; "pricticeHistory" and "jiexi" carry fixed marker values.
                    intent.putExtra("paperMode", 3);
                    intent.putExtra("pricticeHistory", "pricticeHistory");
                    intent.putExtra("paperTitle", papername);
                    intent.putExtra("paperTestId", recid);
                    intent.putExtra("mockId", mockId);
                    intent.putExtra("jiexi", "mokao");
                    mContext.startActivity(intent);
                } else {
                    onError("没有找到相关试题", "976", new Exception());
                }
            }
        });
    }

    /**
     * The signature covers recid but not mockId, the user id key is "userid" in lower case rather
     * than "Userid", and no device "type" is sent.
     */
    private Map<String, String> prepareAnalisyParam(String mockId, String recid) {
        String username = user != null ? user.getUsername() : "";
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String iden = getDeviceToken();
        String token = getParamSign("1", recid, username, userId, iden);
        Map<String, String> map = new HashMap<>();
        map.put("mockId", mockId);
        map.put("isDataEncry", "1");
        map.put("recid", recid);
        map.put("username", username);
        map.put("userid", userId);
        map.put("iden", iden);
        map.put("token", token);
        return map;
    }

    /**
     * Requests one course per page (pageSize "1") from "Course/LoadCourseList", filtered by the
     * saved subject cid, sid and tid, each "0" when empty. The first row goes to getKcDetail,
     * which calls back here with the next page while courses are already bought, so the two walk
     * the list until an unbought course or an empty page. Example: page 1 bought, page 2 not, so
     * the order screen opens for page 2's course.
     */
    private void dataTuijian(final int pageIndex) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        // This user comes from the application object, not from the user field used by the exam
        // requests.
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String cid = (String) PreferenceUtils.get("subject_cid", "");
        String sid = (String) PreferenceUtils.get("subject_sid", "");
        String tid = (String) PreferenceUtils.get("subject_tid", "");
        if (TextUtils.isEmpty(cid)) {
            cid = "0";
        }
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }
        if (TextUtils.isEmpty(tid)) {
            tid = "0";
        }
        String coursetype = "2";
        String pageIndexStr = "" + pageIndex;
        // The token signs cid, sid, tid, coursetype, userId, pageIndex and iden in that order, so
        // a change to any of these sent values must be made here as well.
        String token = getParamSign(cid, sid, tid, coursetype, userId, pageIndexStr, iden);
        map.put("userid", userId);
        map.put("iden", iden);
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("tid", tid);
        map.put("token", token);
        map.put("coursetype", coursetype);
        map.put("keyword", "");
        map.put("pageIndex", pageIndexStr);
        map.put("pageSize", "1");
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType","206");
        String url = Constant.BASE_URL + "Course/LoadCourseList";
        okManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<List<ShouYeKc>>>() {
            @Override
            public void onError(String errorMsg, String code, Exception e) {
                hideProgress();
                toast(errorMsg,R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<List<ShouYeKc>> resp) {
                hideProgress();
                List<ShouYeKc> rows = resp.data;
                    //返回空的
                    if (rows == null || rows.isEmpty()) {
                        toast("暂无相关课程");
                        return;
                    }
                    getKcDetail(rows.get(0).getShipin_id());
            }
        });
    }

    /**
     * Loads one course's details; sid is the saved subject or "0", playid is always "0", and the
     * token signs shipinid, userId and iden.
     */
    private void getKcDetail(final int shipinid) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String sid = (String) PreferenceUtils.get("subject_sid", "");//设置的科目
        String playid = "0";
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }

        String token = getParamSign("" + shipinid, userId, iden);
        map.put("shipinid", "" + shipinid);
        map.put("playid", playid);
        map.put("userid", userId);
        map.put("iden", iden);
        map.put("sid", sid);
        map.put("token", token);
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType","206");
        String url = Constant.BASE_URL + "Course/LoadCourseDetail";
        okManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<KechengDetail>>() {
            @Override
            public void onError(String errorMsg, String code, Exception e) {
                hideProgress();
                toast(errorMsg,R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<KechengDetail> resp) {
                hideProgress();
                KechengDetail kechengDetail = resp.data;
                // A bought course advances pageIndex and asks for the next one; otherwise
                // QuerenDingdanActivity opens with that course's shipin id.
                if (kechengDetail.getCoursebasicinfo().isHasBuy()) {
                    pageIndex += 1;
                    dataTuijian(pageIndex);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shipinid", kechengDetail.getCoursebasicinfo().getShipin_id());
                    openActivity(QuerenDingdanActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Claims a coupon through "Coupon/SendCoupon" with the ids saved by SharePinTuanFriend; the
     * token signs only userId and couponid. On success a dialog reports the coupon and its button
     * starts the course walk.
     */
    private void lingquDaijinQuan(final String purpose, final String couponid,String priceId) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        String iden = getDeviceToken();
        StorageUser user = BaseApplication.getAppContext().getUser_2();
        String userId = user != null ? String.valueOf(user.getUserid()) : "0";
        String username = user != null ? String.valueOf(user.getUsername()) : "";
        String sid = (String) PreferenceUtils.get("subject_sid", "");//设置的科目
        if (TextUtils.isEmpty(sid)) {
            sid = "0";
        }

        String token = getParamSign(userId, couponid);
        map.put("Purpose", purpose);
        map.put("PriceId", priceId);
        map.put("CouponId", couponid);
        map.put("sid", sid);
        map.put("userid", userId);
        map.put("iden", iden);
        map.put("token", token);
        map.put("username", username);
        map.put("type", getDeviceModel());
        map.put("GlobalAppType","206");
        String url = Constant.BASE_URL + "Coupon/SendCoupon";
        okManager.doPost(url, map, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String errorMsg, String code, Exception e) {
                hideProgress();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
                hideProgress();
                 pintuanFail("恭喜您分享成功，优惠券已到账，赶紧前往充值使用吧！");
            }
        });
    }

    /**
     * The dialog's button restarts the course walk from page 1, so QuerenDingdanActivity opens for
     * the first unbought course.
     */
    private void pintuanFail(String msg) {
        ReminderTishiDialog.showReminderDialog4(mContext, "温馨提示", msg, "前往充值", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 1;
                dataTuijian(pageIndex);
            }
        });
    }


    /**
     * Runs on the main thread for each posted event; only the "refresh_daijinquan" tag while type
     * is 2 claims a coupon, so a plain ShareInfo share never does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshdaijinquan(EvenBusBean evenBusBean) {
        if (!evenBusBean.isTag("refresh_daijinquan")) return;
        if (type==2){
            lingquDaijinQuan(String.valueOf(purPose), String.valueOf(couPonid),String.valueOf(priCeid));
        }
    }

    /**
     * Forwards activity results to the share SDK so results of activities it started reach it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(WebActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
