package com.norvinex.tc5.bean.resp;

/**
 * Reply of the login and user-info endpoints: data.user.
 */
public class UserResp extends BaseResp<UserResp.UserData> {

    public static class UserData {
        /**
         * Nested as data.user, so read it as response.data.user.
         */
        public User user;
    }
}
