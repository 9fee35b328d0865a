/*
 * Asynchronous variant that also checks expiry times. check decrypts the stored expiry fields and
 * derives tokens on a ThreadManager background thread. It then reports on the UI thread through
 * Callback: one ask result, one exam result, notVip when neither token matches, then complete. The
 * expiry fields are written on the background thread and read in the UI runnable.
 */
package com.norvinex.tc5.engine;

import android.app.Activity;
import android.text.TextUtils;

import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.utils.NativeClass;

import java.util.Arrays;

public class VipChecker2 {
    /**
     * Milliseconds, compared against System.currentTimeMillis.
     */
    long askOverTime, examOverTime;

    public void check(final Activity mContext, StorageUser user, final Callback callback) {
        if (user == null) {
            // On this path complete is not called.
            callback.notVip();
            return;
        }
        final String ps = user.ps;
        final String ps2 = user.ps2;
        final String psO = user.psO;
        final String ps2O = user.ps2O;

        // Index 0 means the ask token matches, 1 the exam token, 2 that ask has expired, 3 that
        // exam has expired.
        final boolean[] state = new boolean[4];
        Arrays.fill(state, false);

        ThreadManager.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                // Stays empty when the field is empty, which makes parseLong throw below.
                String yearOver = "";
                if (!TextUtils.isEmpty(psO)) {
                    yearOver = NativeClass.aesDecrypt(mContext, psO);
                }
                String examOver = "";
                if (!TextUtils.isEmpty(ps2O))
                    examOver = NativeClass.aesDecrypt(mContext, ps2O);
                try {
                    String askVipOver = yearOver;
                    // Keeps only the text before the "endtime" marker, so
                    // "1700000000000endtime..." becomes "1700000000000".
                    if (yearOver.contains("endtime")) {
                        int pos = yearOver.indexOf("endtime");
                        askVipOver = yearOver.substring(0, pos);
                    }
                    String examVipOver = examOver;
                    if (examOver.contains("endtime")) {
                        int pos1 = examOver.indexOf("endtime");
                        examVipOver = examOver.substring(0, pos1);
                    }
                    askVipOver = askVipOver.replace("\n", "");
                    examVipOver = examVipOver.replace("\n", "");
                    // Both values are parsed in one try. If either parse fails, both expired flags
                    // end false, so matching tokens are reported as unexpired. A failing exam
                    // parse still leaves the new askOverTime stored.
                    askOverTime = Long.parseLong(askVipOver);
                    examOverTime = Long.parseLong(examVipOver);
                    long s = System.currentTimeMillis();
                    // Only a time strictly past the expiry counts as expired; the exact
                    // millisecond is still valid.
                    if (s > askOverTime) {
                        state[2] = true;
                    }
                    if (s > examOverTime) {
                        state[3] = true;
                    }
                } catch (NumberFormatException e) {
                    state[2] = false;
                    state[3] = false;
                }

                final String s1 = NativeClass.aesEncrypt(mContext, "yes" + user.getUserid());
                final String s2 = NativeClass.aesEncrypt(mContext, "forever" + user.getUserid());
                // A forever token reports -1 instead of a time. It is still reported overdue if
                // state[2] is set.
                final boolean isForever = s2.equals(ps);
                if (s1.equals(ps) || isForever) {
                    state[0] = true;
                }
                String s3 = NativeClass.aesEncrypt(mContext, "have" + user.getUserid());
                if (s3.equals(ps2)) {
                    state[1] = true;
                }

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Matching and expired goes to isAskVipOverdure. Matching and not expired
                        // goes to isAskVip(true, -1 or askOverTime). No match goes to
                        // isAskVip(false, 0).
                        if (state[0])
                            if (state[2])
                                callback.isAskVipOverdure();
                            else {
                                if (isForever)
                                    callback.isAskVip(true, -1);
                                else
                                    callback.isAskVip(true, askOverTime);
                            }
                        else
                            callback.isAskVip(false, 0);

                        // Same branching for the exam tier, without a forever case.
                        if (state[1]) {
                            if (state[3])
                                callback.isExamVipOverdure();
                            else
                                callback.isExamVip(true, examOverTime);
                        } else
                            callback.isExamVip(false, 0);

                        // Comes in addition to the two false reports above.
                        if (!state[0] && !state[1])
                            callback.notVip();

                        callback.complete();
                    }
                });
            }
        });
    }


    /**
     * Subclasses must handle every result; complete is an optional no-op hook.
     */
    public static abstract class Callback {
        public abstract void isAskVip(boolean yes, long value);

        public abstract void isExamVip(boolean yes, long value);

        public abstract void isAskVipOverdure();

        public abstract void isExamVipOverdure();

        public abstract void notVip();

        public void complete() {

        }
    }
}
