/*
 * Builds two lookup tables indexed by SearchFrom ordinal. The first maps only MESSAGE to 1; the
 * second maps MESSAGE to 1 and STTAFF to 2. Every other constant reads 0 in both.
 */
package com.galrenex.system.pms.ui.search;

public final class SearchFromSwitchMapAlt {
    public static final int[] $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom = new int[SearchFrom.values().length];
    public static final int[] $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom$;

    static {
        SearchFrom from = SearchFrom.MESSAGE;
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom[from.ordinal()] = 1;
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom$ = new int[SearchFrom.values().length];
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom$[from.ordinal()] = 1;
        $SwitchMap$com$galrenex$system$pms$ui$search$SearchFrom$[SearchFrom.STTAFF.ordinal()] = 2;
    }
}
