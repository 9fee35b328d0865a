package com.norvinex.tc5.bean;

/**
 * EventBus message: a tag naming the event and its payload.
 */
public class EvenBusBean {

    private String tag;
    private Object data;

    public EvenBusBean(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public boolean isTag(String tag) {
        // A null tag matches nothing, not even isTag(null).
        return this.tag != null && this.tag.equals(tag);
    }

    public Object getData() {
        return data;
    }
}
