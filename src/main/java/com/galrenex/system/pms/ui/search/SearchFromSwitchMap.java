/*
 * Holds a lookup table from each SearchFrom constant's ordinal to a case number from 1 to 5,
 * filled once when the class loads. Any constant not listed keeps the default 0.
 */
package com.galrenex.system.pms.ui.search;

public final class SearchFromSwitchMap {
    public static final int[] $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom = new int[SearchFrom.values().length];

    static {
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom[SearchFrom.DEMAND_MANAGER.ordinal()] = 1;
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom[SearchFrom.MESSAGE.ordinal()] = 2;
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom[SearchFrom.OCMANAGE.ordinal()] = 3;
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom[SearchFrom.STTAFF.ordinal()] = 4;
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom[SearchFrom.INFOR_NOTIFI.ordinal()] = 5;
    }
}
