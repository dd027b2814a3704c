package com.galrenex.system.pms.ui.main

import com.cysator.riverchief.framework.base.BusView

interface MainView : BusView {
    fun showUnreadCount(unread: Int)
}
