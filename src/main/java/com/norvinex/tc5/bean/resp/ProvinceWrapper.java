/*
 * Holds the list of Province choices read from the RotationFigure key.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.route.Province;

import java.util.List;

public class ProvinceWrapper {

    public List<Province> RotationFigure;
}
