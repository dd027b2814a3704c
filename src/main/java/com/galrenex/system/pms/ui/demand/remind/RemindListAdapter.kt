/*
 * Binds each notice to a row that shows its time, reformatted, and, when the notice has users, a
 * nested vertical list of them filled by a RemindPeopleAdapter. Each holder looks up its two views
 * once when it is built.
 */
package com.galrenex.system.pms.ui.demand.remind

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandNoticeListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.galrenex.pms.prd.R

class RemindListAdapter: BaseQuickAdapter<DemandNoticeListBean.DataBean, RemindListAdapter.RemindListViewHolder>(R.layout.item_remind_list) {

    override fun convert(holder: RemindListViewHolder, item: DemandNoticeListBean.DataBean) {
        // A null time becomes an empty string; if formatDate throws, the error is logged and the
        // unformatted string is shown.
        var timeStr: String = item.noticeTime ?: ""
        try{
            timeStr = ActivityStack.formatDate(timeStr, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm")
        } catch (e: Exception) {
            Logger.error(e.message)
        }
        holder.getTimeText().text = timeStr
        val voList = item.noticeUserVos
        if (voList != null && voList.size > 0) {
            holder.getPeopleList().visibility = View.VISIBLE
            // Each bind sets a new layout manager and a new adapter, so a recycled row never keeps
            // the users of an earlier notice.
            holder.getPeopleList().layoutManager = LinearLayoutManager(mContext)
            val adapter = RemindPeopleAdapter()
            adapter.setNewData(voList)
            holder.getPeopleList().adapter = adapter
        } else {
            // A null or empty user list hides the nested list.
            holder.getPeopleList().visibility = View.GONE
        }
    }

    inner class RemindListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val timeText: TextView = this.itemView.findViewById(R.id.item_remind_time_time)
        private val peopleList: RecyclerView = this.itemView.findViewById(R.id.item_remind_list)

        fun getTimeText(): TextView {
            return timeText
        }
        fun getPeopleList(): RecyclerView {
            return peopleList
        }

    }
}
