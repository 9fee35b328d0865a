package com.norvinex.tc5.bean.resp;

import com.norvinex.tc5.bean.exam.EntryParentClass;

import java.util.List;

/**
 * The exam classes of the entry page; hometype tells whether the home page shows the third level.
 */
public class EntryClassWrapper {

    /**
     * Capitalised to match the reply's key SubClassList.
     */
    public List<EntryParentClass> SubClassList;
    private boolean hometype;

    public boolean isHometype() {
        return hometype;
    }
}
