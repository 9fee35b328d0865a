/*
 * Holder object whose typelist field carries the ExamRoomTopChild entries.
 */
package com.norvinex.tc5.bean.exam;

import java.util.List;

public class ExamRoomChildWrapper {

    public List<ExamRoomTopChild> typelist;
}
