package com.norvinex.tc5.bean.resp;

/**
 * Filter conditions of the award list.
 */
public class AwardTopResp {

    public static class Condition {
        /**
         * Capital T follows the reply's key; renaming it breaks the mapping.
         */
        public String Text;
    }
}
