/*
 * Holds a list of ImgRenewBean entries read from the PhotoNumber key.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.ImgRenewBean;

import java.util.List;

public class ImgRenewBeanWrapper {

    public List<ImgRenewBean> PhotoNumber;
}
