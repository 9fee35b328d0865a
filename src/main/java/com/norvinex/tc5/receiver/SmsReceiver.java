/*
 * Pulls a six-digit code out of received SMS text and passes it to the rest of the app on the
 * event bus. onReceive handles the system SMS-received broadcast, and it also handles the delivery
 * action declared here when the result code is OK. Both paths go through handleSmsIntent, which
 * joins the message bodies in order and posts the first standalone six-digit run under the tag
 * "sms_code". The receiver is registered on the default bus only for the length of each onReceive
 * call.
 */
package com.norvinex.tc5.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.manager.LogManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsReceiver";
    //发送短信的BroadCastReceiver的Action
    private static final String ACTION_SMS_SEND = "com.SmsService.send";
    //发送成功与否的查询结果的列表的BroadCastReceiver的Action
    private static final String ACTION_SMS_DELIVERY = "com.SmsService.delivery";

    private static String getSMSCode(String str) {
        // The lookarounds stop the six digits from being part of a longer number, so "code
        // 123456." yields "123456" while "1234567" yields nothing.
        Pattern pattern = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            LogManager.d(TAG, matcher.group());
            return matcher.group(0);
        }
        // Null is returned when no run is found, and that null is still posted as the event data.
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault()
                .register(this);
        // The result code is read before branching, but only the delivery action checks it.
        int retCode = this.getResultCode();
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            handleSmsIntent(intent);
        } else if (ACTION_SMS_DELIVERY.equals(intent.getAction())) {
            if (retCode == Activity.RESULT_OK) {
                // 发送短信成功
                handleSmsIntent(intent);
            }
        }
        EventBus.getDefault()
                .unregister(this);
    }

    private void handleSmsIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The "pdus" extra holds one raw byte array per message part, and parts are appended
            // in order so that a code split across parts is rejoined.
            Object[] messages = (Object[]) extras.get("pdus");
            StringBuffer sb = new StringBuffer();
            if (messages != null) {
                for (Object message : messages) {
                    SmsMessage from = SmsMessage.createFromPdu((byte[]) message);
                    String str1 = from.getDisplayMessageBody();
                    sb.append(str1);
                }
                String boby = sb.toString();
                // An empty body posts nothing, while a non-empty body without a code posts an
                // event whose data is null.
                if (!TextUtils.isEmpty(boby)) {
                    EventBus.getDefault()
                            .post(new EvenBusBean("sms_code", getSMSCode(boby)));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
    }


}
