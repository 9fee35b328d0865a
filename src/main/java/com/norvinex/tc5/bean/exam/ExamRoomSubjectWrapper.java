/*
 * Holder object whose plist field carries the ExamRoomSubject entries.
 */
package com.norvinex.tc5.bean.exam;

import java.util.List;

public class ExamRoomSubjectWrapper {

    public List<ExamRoomSubject> plist;
}
