package com.norvinex.tc5.bean.exam;

/**
 * A question type of fast practice; isChecked is the user's choice.
 */
public class ExamFastSubjectType {

    public int id;
    public String name;
    /**
     * false until the user picks the type.
     */
    public boolean isChecked;
}
