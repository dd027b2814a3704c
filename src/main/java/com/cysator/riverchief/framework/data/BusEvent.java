/*
 * Namespace for the enum kinds carried in SaveEvent and UpdateEvent lists.
 */
package com.cysator.riverchief.framework.data;

/**
 * RxBus 事件的种类
 */
public class BusEvent {
    public enum SaveType {
    }

    public enum UpdateType {
    }
}
