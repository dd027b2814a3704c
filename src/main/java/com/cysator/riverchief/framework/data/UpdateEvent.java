/*
 * Carries a list of UpdateType values, stored as the very list passed in.
 */
package com.cysator.riverchief.framework.data;

import java.util.List;

public class UpdateEvent {
    public final List<BusEvent.UpdateType> types;

    public UpdateEvent(List<BusEvent.UpdateType> types) {
        this.types = types;
    }
}
