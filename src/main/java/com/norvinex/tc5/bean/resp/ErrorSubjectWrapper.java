/*
 * Holds a list of ErrorSubject rows read from the stjiexilist key.
 */
package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.personal.ErrorSubject;

import java.util.List;

public class ErrorSubjectWrapper {

    public List<ErrorSubject> stjiexilist;
}
