/*
 * Holder object whose info field carries one TikuSingleExam.
 */
package com.norvinex.tc5.bean.exam;

public class TikuSingleExamWrapper {

    public TikuSingleExam info;
}
