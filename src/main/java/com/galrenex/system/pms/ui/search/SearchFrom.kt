/*
 * Identifies the calling screen, choosing history key and result route.
 */
package com.galrenex.system.pms.ui.search

enum class SearchFrom {
    MESSAGE,
    STTAFF,
    OCMANAGE,
    DEMAND_MANAGER,
    INFOR_NOTIFI;
}
