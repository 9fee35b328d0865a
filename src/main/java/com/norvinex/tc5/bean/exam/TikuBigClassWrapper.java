/*
 * Holder object whose Class field carries the TiKuBigClass entries.
 */
package com.norvinex.tc5.bean.exam;

import java.util.List;

public class TikuBigClassWrapper {

    public List<TiKuBigClass> Class;
}
