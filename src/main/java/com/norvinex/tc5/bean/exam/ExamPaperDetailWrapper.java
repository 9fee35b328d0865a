/*
 * Holder object whose paper field carries one ExamPaperDetail.
 */
package com.norvinex.tc5.bean.exam;

public class ExamPaperDetailWrapper {

    public ExamPaperDetail paper;
}
