package com.norvinex.tc5.bean.kecheng;

/**
 * Whether the user signed in today (SignIn/CheckHasSignIn) and the number of unread messages
 * (BaDaYuan/BDY_User_GetNotReadMsg.ashx).
 */
public class SignIn {

    /**
     * Capitalised names match the replies' keys; an absent field stays false or 0.
     */
    private boolean HasSignIn;
    private int PushCount;

    public boolean isHasSignIn() {
        return HasSignIn;
    }

    public int getPushCount() {
        return PushCount;
    }
}
