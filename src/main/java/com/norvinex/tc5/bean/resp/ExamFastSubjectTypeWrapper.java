/*
 * Holds a list of ExamFastSubjectType entries under the examType key.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.ExamFastSubjectType;

import java.util.List;

public class ExamFastSubjectTypeWrapper {

    public List<ExamFastSubjectType> examType;
}
