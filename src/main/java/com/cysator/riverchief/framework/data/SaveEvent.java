/*
 * Carries a list of SaveType values; the list is kept by reference, not copied.
 */
package com.cysator.riverchief.framework.data;

import java.util.List;

public class SaveEvent {
    public final List<BusEvent.SaveType> types;

    public SaveEvent(List<BusEvent.SaveType> types) {
        this.types = types;
    }
}
