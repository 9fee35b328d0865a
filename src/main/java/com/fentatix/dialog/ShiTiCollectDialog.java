/*
 * Shows a bottom sheet that lets the user file a question under one of their collect tags, loading
 * the tags from the server into a grid. showDialog starts getBiaoQian, whose success builds the
 * adapter and then calls getCollectBiaoqianType to tick the tag the question already has. Tapping
 * a tag posts it on EventBus and closes the sheet. Tapping the trailing add cell opens
 * NewCollectClassDialog, and a successful addBiaoQian reloads the tags through getBiaoQian with
 * the stored question id. The widgets, the adapter and listData are static fields shared by all
 * these steps.
 */
package com.fentatix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.base.BaseApplication;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.LogManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.NativeClass;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.utils.UIHelper;
import com.norvinex.tc5.widget.CommonListViewAdapter;
import com.norvinex.tc5.widget.CommonListViewHolder;
import com.norvinex.tc5.widget.NoScrollGridView;
import com.fentatix.bean.ShiTiClassBiaoQian;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShiTiCollectDialog {
    private static Dialog dialog;
    private static TextView tv_cancel, tv_cancel_collect;
    private static NoScrollGridView gridview;
    private static BaseAdapter adapter;
    /**
     * Holds the server tags followed by one empty placeholder entry that the grid draws as the add
     * cell; it is cleared and rebuilt on each successful load.
     */
    private static List<ShiTiClassBiaoQian> listData = new ArrayList<>();
    private static ProgressBar progress_bar;
    /**
     * Keeps the question id from the last showDialog so addBiaoQian, which receives no id, can
     * reload the tags for the same question.
     */
    private static String sttid;

    public static Dialog showDialog(Context context,
                                    final View.OnClickListener onSure, String stid) {
        sttid = stid;
        // Drops entries from an earlier show, because the list is static and outlives each dialog.
        listData.clear();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shiti_collect, null);
        dialog = new Dialog(context, R.style.CommDialogStyle);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = UIHelper.getScreenWidth(context) * 1;
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel_collect = (TextView) contentView.findViewById(R.id.tv_cancel_collect);
        gridview = (NoScrollGridView) contentView.findViewById(R.id.gridview);
        progress_bar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
        // Fetching the tags also triggers the check-state request once they arrive.
        getBiaoQian(context, stid);

        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Calls the caller's listener first and then closes the sheet, so the listener runs while
        // the dialog is still showing.
        tv_cancel_collect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSure != null) {
                    onSure.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取收藏标签
     */
    public static void getBiaoQian(final Context context, final String stid) {
        // Requires context to be a BaseActivity, because it is cast to read the device token. The
        // sid comes from preferences and is sent as 0 when empty. The token is the stored user's
        // token, or an empty string when no user is stored.
        progress_bar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        String deviceToken = ((BaseActivity) context).getDeviceToken();
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();
        // With no stored user the request still goes out, carrying user id 0 and an empty user
        // name.
        String userId = storageUser != null ? String.valueOf(storageUser.getUserid()) : "0";
        String userName = storageUser != null ? String.valueOf(storageUser.getUsername()) : "";
        String classId = (String) PreferenceUtils.get("subject_cid", "");
        String stageId = (String) PreferenceUtils.get("subject_sid", "");
        String typeId = (String) PreferenceUtils.get("subject_tid", "");
        String resultClassId = TextUtils.isEmpty(classId) ? "0" : classId;
        String resultStageId = TextUtils.isEmpty(stageId) ? "0" : stageId;
        String resultTypeId = TextUtils.isEmpty(typeId) ? "0" : typeId;
        params.put("userid", userId);
        params.put("username", userName);
        params.put("iden", deviceToken);
        params.put("sid", resultStageId);
        params.put("stastics", "1");
        params.put("token", storageUser != null ? storageUser.token : "");
        params.put("type", Build.MODEL);
        params.put("GlobalAppType", "206");
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "exam/GetUserCollectTypes", params,
                new OkHttpManager.ResultCallback<BaseResp<List<ShiTiClassBiaoQian>>>() {
                    @Override
                    public void onError(String errorMsg, String errorCode, Exception e) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        // Hides the spinner on error; the grid keeps whatever adapter it already
                        // had.
                        progress_bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<ShiTiClassBiaoQian>> response) {
                        // A null response or null data changes nothing here, and the progress bar
                        // stays visible.
                        if (response != null && response.data != null) {
                            listData.clear();
                            listData.addAll(response.data);
                            // Appends a blank entry as the last item: positions below size minus
                            // one are real tags and the last position is the add cell. For
                            // example, 3 tags from the server give a list of 4, with positions 0
                            // to 2 drawn as tags and position 3 as the add cell.
                            listData.add(new ShiTiClassBiaoQian());
                            adapter = new CommonListViewAdapter<ShiTiClassBiaoQian>(context, listData, R.layout.item_fastexam) {
                                @Override
                                public void convert(final CommonListViewHolder helper, final ShiTiClassBiaoQian item, final int position) {
                                    if (position < listData.size() - 1) {
                                        helper.setText(R.id.tv_des, item.getTagname());
                                        // Sets the default outline first; the branch below then
                                        // sets the background again for both checked and unchecked
                                        // tags.
                                        helper.getTextView(R.id.tv_des).setBackground(mContext.getResources().getDrawable(R.drawable.radius_stroke_bg24));
                                        // Checked tags get the bg31 background and their own text
                                        // colour, while unchecked tags get bg24.
                                        if (item.isCheck()) {
                                            helper.getTextView(R.id.tv_des).setTextColor(Color.parseColor("#ffffff"));
                                            helper.getTextView(R.id.tv_des).setBackground(mContext.getResources().getDrawable(R.drawable.radius_stroke_bg31));
                                        } else {
                                            helper.getTextView(R.id.tv_des).setTextColor(Color.parseColor("#74838a"));
                                            helper.getTextView(R.id.tv_des).setBackground(mContext.getResources().getDrawable(R.drawable.radius_stroke_bg24));
                                        }
                                    } else {
                                        // The placeholder shows no text and uses the mipmap image
                                        // as its background instead.
                                        helper.setText(R.id.tv_des, "");
                                        helper.getTextView(R.id.tv_des).setBackground(mContext.getResources().getDrawable(R.mipmap.bank_test_new));
                                    }
                                    helper.getView(R.id.tv_des).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Uses the same position test as the rendering, so
                                            // tapping the add cell never posts an event.
                                            if (position < listData.size() - 1) {
                                                helper.getTextView(R.id.tv_des).setBackground(mContext.getResources().getDrawable(R.drawable.radius_stroke_bg31));
                                                helper.getTextView(R.id.tv_des).setTextColor(mContext.getResources().getColor(R.color.white));
                                                // Hands the chosen tag to EventBus subscribers under
                                                // the key shiti_collect and then closes the sheet,
                                                // so the highlight set just above shows only until
                                                // the dismiss.
                                                EventBus.getDefault().post(new EvenBusBean("shiti_collect", item));
                                                dialog.dismiss();
                                            } else {
                                                // Opens the name prompt. Its confirm rejects an
                                                // empty name with a toast and keeps the prompt open;
                                                // otherwise it adds the tag and closes the prompt.
                                                NewCollectClassDialog.showDialog(context, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (StringUtils.isEmpty(NewCollectClassDialog.getData())) {
                                                            Toast.makeText(context, "分类名称不能为空哦", Toast.LENGTH_SHORT).show();
                                                            return;
                                                        } else {
                                                            addBiaoQian(context, NewCollectClassDialog.getData());
                                                            NewCollectClassDialog.dismiss();
                                                        }

                                                    }
                                                });

                                            }
                                        }
                                    });
                                }
                            };
                            gridview.setAdapter(adapter);
                            progress_bar.setVisibility(View.GONE);
                            // Runs only after the adapter has been assigned, because
                            // getCollectBiaoqianType calls notifyDataSetChanged on it.
                            getCollectBiaoqianType(context, stid);
                        }
                    }
                });
    }

    /**
     * 获取试题的收藏标签
     */
    public static void getCollectBiaoqianType(final Context context, final String stid) {
        // Relies on adapter and listData having been filled by a completed getBiaoQian, which is
        // where it is called. Unlike the other two requests, the token sent here is getParamSign
        // over the device token alone.
        Map<String, String> params = new HashMap<>();
        String deviceToken = ((BaseActivity) context).getDeviceToken();
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();
        String userId = storageUser != null ? String.valueOf(storageUser.getUserid()) : "0";
        String userName = storageUser != null ? String.valueOf(storageUser.getUsername()) : "";
        String stageId = (String) PreferenceUtils.get("subject_sid", "");
        String resultStageId = TextUtils.isEmpty(stageId) ? "0" : stageId;
        params.put("stid", stid);
        params.put("userid", userId);
        params.put("username", userName);
        params.put("iden", deviceToken);
        params.put("sid", resultStageId);
        params.put("token", getParamSign(context, deviceToken));
        params.put("type", Build.MODEL);
        params.put("GlobalAppType", "206");
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "exam/GetStCollectType", params,
                new OkHttpManager.ResultCallback<BaseResp<Object>>() {
                    @Override
                    public void onError(String errorMsg, String errorCode, Exception e) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseResp<Object> response) {
                        if (response != null && response.data != null) {
                            // Casts data to double and truncates it to int, so a value such as 3.0
                            // ticks every entry whose id is 3. A data value that is not a Double
                            // throws ClassCastException.
                            double myType = (double) response.data;
                            int type = (int) myType;
                            // Only sets check flags to true and never clears any.
                            for (int i = 0; i < listData.size(); i++) {
                                if (type == listData.get(i).getId()) {
                                    listData.get(i).setCheck(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 添加收藏标签
     */
    public static void addBiaoQian(final Context context, final String biaoqianName) {

        // Sends the new tag name with the same user, device and stage fields as getBiaoQian. On
        // success the response body is ignored and the grid is reloaded for the question id kept
        // in sttid.
        Map<String, String> params = new HashMap<>();
        String deviceToken = ((BaseActivity) context).getDeviceToken();
        StorageUser storageUser = BaseApplication.getAppContext().getUser_2();
        String userId = storageUser != null ? String.valueOf(storageUser.getUserid()) : "0";
        String userName = storageUser != null ? String.valueOf(storageUser.getUsername()) : "";
        String classId = (String) PreferenceUtils.get("subject_cid", "");
        String stageId = (String) PreferenceUtils.get("subject_sid", "");
        String typeId = (String) PreferenceUtils.get("subject_tid", "");
        String resultClassId = TextUtils.isEmpty(classId) ? "0" : classId;
        String resultStageId = TextUtils.isEmpty(stageId) ? "0" : stageId;
        String resultTypeId = TextUtils.isEmpty(typeId) ? "0" : typeId;
        params.put("tagname", biaoqianName);
        params.put("userid", userId);
        params.put("username", userName);
        params.put("iden", deviceToken);
        params.put("sid", resultStageId);
        params.put("stastics", "1");
        params.put("token", storageUser != null ? storageUser.token : "");
        params.put("type", Build.MODEL);
        params.put("GlobalAppType", "206");
        OkHttpManager.getInstance().doPost(Constant.BASE_URL + "exam/AddUserCollectType", params,
                new OkHttpManager.ResultCallback<BaseResp<List<ShiTiClassBiaoQian>>>() {
                    @Override
                    public void onError(String errorMsg, String errorCode, Exception e) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(BaseResp<List<ShiTiClassBiaoQian>> response) {
                        // The reload rebuilds listData and the adapter from scratch, then marks
                        // the question's current tag again.
                        getBiaoQian(context, sttid);
                    }
                });
    }

    /**
     * 自定义参数签名方式：按顺序拼接参数后加上密钥取 MD5
     */
    public static String getParamSign(Context context, String... params) {
        // Concatenates params in argument order with no separator, appends the value from
        // NativeClass.get(context, 2) and returns the MD5 of the result via AESUtils.md5. For
        // example, params a and b hash the string ab followed by that value. A null element is
        // appended as the text null, and a null varargs array returns null.
        if (params != null) {
            int len = params.length;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < len; i++) {
                String temp = params[i];
                builder.append(temp);
            }
            LogManager.e("加密前的串为：" + builder.toString());
            return AESUtils.md5(builder.toString() + NativeClass.get(context, 2));
        }
        return null;
    }
}
