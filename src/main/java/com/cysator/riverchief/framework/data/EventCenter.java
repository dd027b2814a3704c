/*
 * Immutable event value made of an int code and an optional payload. Both fields are final and set
 * once, and the one-argument constructor leaves the payload null.
 */
package com.cysator.riverchief.framework.data;

/**
 * EventBus 事件：事件码加可选数据
 */
public class EventCenter {
    private final int eventCode;
    private final Object data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
