/*
 * Holder object whose plist field carries ExamRoomSubject entries as papers.
 */
package com.norvinex.tc5.bean.exam.search;

import com.norvinex.tc5.bean.exam.ExamRoomSubject;

import java.util.List;

public class ExamPapersWrapper {

    public List<ExamRoomSubject> plist;
}
