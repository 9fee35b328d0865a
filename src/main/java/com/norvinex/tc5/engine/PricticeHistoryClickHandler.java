/*
 * Opens a past practice record in the exam screen, either as answer analysis (the four-argument
 * getPaperTestList) or as a new attempt (the one-argument overload). Each path maps the record
 * type (0, 1 or 2, 3) to a server endpoint and builds signed POST parameters from the attached
 * user and the device token. It then posts through OkHttpManager, decrypts the returned questions
 * when the response flags them as encrypted, and starts StartExamActivity with the list. attach
 * must run before either path, because both parameter builders read user without a null check.
 * tongji sends a statistics post whose result is ignored.
 */
package com.norvinex.tc5.engine;

import android.content.DialogInterface;
import android.content.Intent;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.ExamPricticeHistory;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.CacheUtils;
import com.fentatix.MoudleFive.KaiTongVipActivity;
import com.fentatix.MoudleOne.StartExamActivity;
import com.fentatix.bean.StartExamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PricticeHistoryClickHandler {
    /**
     * Null until attach is called; prepareAnalisyParam and preparePaperTestParam dereference it
     * directly, while tongji falls back to anonymous values.
     */
    private StorageUser user;
    private BaseActivity mContext;
    private OkHttpManager okManager;

    public PricticeHistoryClickHandler(BaseActivity context, OkHttpManager okManager) {
        this.mContext = context;
        this.okManager = okManager;
    }

    /**
     * Also replaces the activity given to the constructor, so later dialogs, toasts and signing
     * use this one.
     */
    public void attach(StorageUser user, BaseActivity context) {
        this.user = user;
        this.mContext = context;
    }

    /**
     * Loads the answer analysis of a finished record: type 0 uses the exam paper endpoint, 1 or 2
     * the knowledge item endpoint, and 3 the daily endpoint.
     */
    public void getPaperTestList(int type, String recid, String papername, ExamPricticeHistory examPricticeHistory) {
        mContext.showProgress();
        String api = null;
        if (type == 0) {
            api = "BaDaYuan/BDY_TestExamPaperJieXi.ashx";
        } else if (type == 1 || type == 2) {
            api = "BaDaYuan/BDY_TestKDItemResultJX.ashx";
        } else if (type == 3) {
            api = "BaDaYuan/BDY_TestDayResultJX.ashx";
        }
        Map<String, String> param = prepareAnalisyParam(type, recid);
        okManager.doPost(Constant.BASE_URL + api, param, new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                mContext.hideProgress();
                // Code 317 means the attempt was never submitted; the redo button calls the
                // one-argument overload, which starts a new attempt of the same record.
                if ("317".equals(code)) {
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示")
                            .setMessage("抱歉！由于你在测试该套试卷时未提交结果，所以暂时无法查看，是否重做该试卷？")
                            .setPositiveButton("重做", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getPaperTestList(examPricticeHistory);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }else if("311".equals(code)){
                    // The count under "1001" grows on each 311 until it exceeds 2. Starting from
                    // 0, the first three errors raise it to 3, and every later 311 sends statistic
                    // "2" instead and leaves the count at 3.
                    if (CacheUtils.getInt(mContext, "1001") > 2) {
                        tongji("2");
                    } else {
                        CacheUtils.putInt(mContext, "1001", CacheUtils.getInt(mContext, "1001") + 1);
                    }
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示")
                            .setMessage("抱歉！查看试卷答案属于会员特权，是否开通会员？")
                            .setPositiveButton("立即开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, KaiTongVipActivity.class);
                                    intent.putExtra("needJump2Update", true);
                                    mContext.startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }else {
                    // Any other code shows the message as a toast, including the local "976"
                    // errors raised from onSuccess.
                    mContext.toast(msg);
                }
            }

            @Override
            public void onSuccess(BaseResp<StartExamBean> response) {
                mContext.hideProgress();
                StartExamBean data = response.data;
                if (data == null) {
                    // Routing through onError shows the message as a toast via its fallback
                    // branch; hideProgress runs a second time.
                    onError("数据返回空错误", "976", new Exception());
                    return;
                }
                List<StartExamBean.StlistBean> stlist = response.data.getStlist();
                // Decryption runs before the emptiness check and is skipped when stlist is null.
                if (data.getIsDataEncry() == 1 && stlist != null) {
                    for (StartExamBean.StlistBean paperSubject : stlist) {
                        paperSubject.decrypt(mContext);
                    }
                }
                // An empty or null list is treated as an error rather than opening an empty exam
                // screen.
                if (stlist != null && stlist.size() > 0) {
                    Intent intent = new Intent(mContext, StartExamActivity.class);
                    // The cast requires getStlist to return an ArrayList; any other List type
                    // would throw here.
                    intent.putExtra("paperSubjects", (ArrayList<StartExamBean.StlistBean>) stlist);
                    // Mode 3 is the analysis view; the new-attempt path uses 1, 2 or 4 instead.
                    intent.putExtra("paperMode", 3);

                    intent.putExtra("pricticeHistory", "pricticeHistory");
                    intent.putExtra("paperTitle", papername);
                    intent.putExtra("paperTestId", recid);
                    intent.putExtra("paperId", examPricticeHistory.pid);
                    mContext.startActivity(intent);
                } else {
                    onError("没有找到相关试题", "976", new Exception());
                }
            }
        });
    }

    /**
     * Builds the signed analysis parameters. The default sign input is overwritten for types 0 to
     * 3. Types 0 and 3 sign "1"+recid+username+userid+iden, and types 1 and 2 sign
     * "1"+userid+recid+iden without the username. Only other types keep the unprefixed default.
     */
    private Map<String, String> prepareAnalisyParam(int type, String recid) {
        Map<String, String> param = new HashMap<>();
        String username = user.getUsername();
        String usererid = String.valueOf(user.getUserid());
        String iden = mContext.getDeviceToken();

        String token = mContext.getParamSign(recid + username + usererid + iden);
        if (type == 0) {
            token = mContext.getParamSign("1" + recid + username + usererid + iden);
        } else if (type == 1 || type == 2) {
            token = mContext.getParamSign("1" + usererid + recid + iden);
        } else if (type == 3) {
            token = mContext.getParamSign("1" + recid + username + usererid + iden);
        }

        param.put("isDataEncry", "1");
        param.put("recid", recid);
        param.put("username", username);
        param.put("Userid", usererid);
        param.put("iden", iden);
        // The "type" key carries the device model, not the record type.
        param.put("type", mContext.getDeviceModel());
        param.put("token", token);
        return param;
    }


    /**
     * Starts a new attempt of the record's paper. paperMode is 1 for type 0, 2 for types 1 and 2,
     * and 4 for type 3; other types leave both paperMode 0 and api null.
     */
    public void getPaperTestList(ExamPricticeHistory examPricticeHistory) {
        mContext.showProgress();
        int paperMode = 0;
        String api = null;
        int type = examPricticeHistory.type;
        if (type == 0) {
            paperMode = 1;
            api = "BaDaYuan/BDY_TestExamPaperView.ashx";
        } else if (type == 1 || type == 2) {
            paperMode = 2;
            api = "BaDaYuan/BDY_TestKDItemTestView_Sign.ashx";
        } else if (type == 3) {
            paperMode = 4;
            api = "BaDaYuan/BDY_TestDayPaperView.ashx";
        }

        Map<String, String> param = preparePaperTestParam(examPricticeHistory);

        // Copied into an effectively final local so the anonymous callback can capture it.
        int finalPaperMode = paperMode;
        okManager.doPost(Constant.BASE_URL + api, param, new OkHttpManager.ResultCallback<BaseResp<StartExamBean>>() {
            @Override
            public boolean needVarifyResult() {
                return true;
            }

            @Override
            public void onError(String msg, String code, Exception e) {
                mContext.hideProgress();
                mContext.toast(msg);
            }

            @Override
            public void onSuccess(BaseResp<StartExamBean> response) {
                mContext.hideProgress();
                StartExamBean data = response.data;
                // Unlike the analysis path, a null payload ends silently with no toast.
                if(data == null){
                    return;
                }
                List<StartExamBean.StlistBean> stlist = data.getStlist();
                if (data.getIsDataEncry() == 1 && stlist != null) {
                    for (StartExamBean.StlistBean paperSubject : stlist) {
                        paperSubject.decrypt(mContext);
                    }
                }
                if (stlist != null && stlist.size() > 0) {
                    Intent intent = new Intent(mContext, StartExamActivity.class);
                    intent.putExtra("paperSubjects", (ArrayList<StartExamBean.StlistBean>) stlist);
                    intent.putExtra("paperMode", finalPaperMode);
                    intent.putExtra("paperTitle", examPricticeHistory.PaperName);
                    // The attempt id comes from the server response, not from the history record.
                    intent.putExtra("paperTestId", String.valueOf(data.getRecid()));
                    // type_ runs opposite to the record type: 0 gives 3, 1 or 2 gives 2, and 3
                    // gives 1; other types add no type_ extra.
                    if (type == 0) {
                        intent.putExtra("type_",3);
                    } else if (type == 1 || type == 2) {
                        intent.putExtra("type_",2);
                    } else if (type == 3) {
                        intent.putExtra("type_",1);
                    }
                    intent.putExtra("paperId", examPricticeHistory.pid);

                    // Stores the start time in milliseconds under "sxb_etb" and resets "sxb_etpd"
                    // to 0 just before the exam screen opens.
                    PreferenceUtils.put("sxb_etb", System.currentTimeMillis());
                    PreferenceUtils.put("sxb_etpd", 0L);
                    mContext.startActivity(intent);
                } else {
                    onError("没有找到相关试题", "976", new Exception());
                }
            }
        });
    }

    /**
     * The token signs only pid and iden; the user id key here is lowercase "userid", unlike
     * "Userid" in the analysis parameters.
     */
    private Map<String, String> preparePaperTestParam(ExamPricticeHistory item) {
        Map<String, String> param = new HashMap<>();
        String pid = item.pid;
        String usererid = String.valueOf(user.getUserid());
        String username = user.getUsername();
        String iden = mContext.getDeviceToken();

        String token = mContext.getParamSign(pid, iden);

        param.put("isDataEncry", "1");
        param.put("pid", pid);
        param.put("userid", usererid);
        param.put("username", username);
        param.put("iden", iden);
        param.put("type", mContext.getDeviceModel());
        param.put("token", token);
        return param;
    }


    /**
     * Reports a user operation code. Both fallbacks depend on username: a user without one is sent
     * as userid "0" with an empty name. Both callbacks are empty, so failures are dropped.
     */
    public void tongji(String type) {
        String userid = user != null && user.username != null ? String.valueOf(user.userid) : "0";
        String username = user != null && user.username != null ? user.username : "";
        Map<String, String> params = new HashMap<>();
        params.put("iden", mContext.getDeviceToken());
        params.put("username", username);
        params.put("userid", userid);
        params.put("operatecategory", type);
        params.put("token", mContext.getParamSign(userid, username, type));
        okManager.doPost(Constant.BASE_URL + "Statistics/StatisticsUserOperate", params, new OkHttpManager.ResultCallback<BaseResp<Object>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
            }

            @Override
            public void onSuccess(BaseResp<Object> response) {
            }
        });
    }
}
