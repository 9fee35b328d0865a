/*
 * Holds a list of ExamPoint rows read from the lorelist2 key.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.ExamPoint;

import java.util.List;

public class ExamPointSecondClassWrapper {

    public List<ExamPoint> lorelist2;
}
