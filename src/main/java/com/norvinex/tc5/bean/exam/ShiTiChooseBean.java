package com.norvinex.tc5.bean.exam;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The options of one blank of a choice-filling question: one {"A":"text"} map per option.
 */
public class ShiTiChooseBean implements Serializable {

    /**
     * Each map holds one option: the letter as key, its text as value.
     */
    public List<Map<String, String>> options;
}
