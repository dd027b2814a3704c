/*
 * Shows a paged message list in a pull-to-refresh container inside a NestedScrollView, and
 * restyles the title bar as the large title scrolls away. Refresh and load-more call
 * MessagePresenter.loadMessageList with true or false, and the results return through
 * onRecordsLoaded or onListError, which end the matching spinner and change records in place.
 * Tapping a record can load demand info through a second presenter, attached lazily, and a
 * successful load opens the detail screen with the demandFlag saved at tap time. Mark-all-read
 * shows a progress dialog, and its success refreshes the list.
 */
package com.galrenex.system.pms.ui.message

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.DemandDetailBean
import com.cysator.riverchief.framework.bean.MessageListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.MessageMainBinding
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity
import com.galrenex.system.pms.ui.demand.detail.infor.DemandInforPresenter
import com.galrenex.system.pms.ui.demand.detail.infor.DemandInforView
import com.galrenex.system.pms.ui.search.SearchActivity
import com.galrenex.system.pms.ui.search.SearchFrom

class MessageMainActivity : BaseActivity(), MessageView, DemandInforView {

    /**
     * Set in getCustomContentView, so the binding getter throws if it is read before that.
     */
    private var _binding: MessageMainBinding? = null

    private val presenter by lazy { MessagePresenter(repository, preferences) }
    private val demandPresenter by lazy { DemandInforPresenter(repository, preferences) }
    private val adapter by lazy { MessageMainAdapter() }
    /**
     * Given to the adapter in setupList and then changed in place; each change is followed by
     * notifyDataSetChanged.
     */
    private val records by lazy { ArrayList<MessageListBean.DataBean.RecordsBean>() }

    /**
     * Cached height of the large title; 0 means it has not been measured yet.
     */
    private var maxTitleHeight = 0
    /**
     * Holds the current title style, so the scroll listener only restyles when the scroll crosses
     * the threshold.
     */
    private var titleShown = false
    /**
     * Flag of the last tapped demand record, kept so the later onDemandInforLoaded callback knows
     * which demand to open.
     */
    private var demandFlag: String = ""

    override fun onRefresh() {
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {
    }

    override fun usesEventBus(): Boolean = false

    override fun getCustomContentView(): View {
        _binding = MessageMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.activity_message_main

    override fun initViews() {
        StatusBarHelper2.applyStatusBarPadding(binding.messageMainTitle.pmsNativeTitleBarLayout, this)
        binding.messageMainTitle.pmsNativeTitleBarTitle.setText(getString(R.string.message_notification))
        binding.messageMainTitle.pmsNativeTitleBarSearch.visibility = View.VISIBLE
        binding.messageMainTitle.pmsNativeTitleBarDelect.visibility = View.VISIBLE

        // Starts in the expanded, transparent style, which matches a scroll position of 0.
        applyTitleStyle(false)

        binding.messageMainTitle.pmsNativeTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }

        binding.messageMainTitle.pmsNativeTitleBarSearch.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openSearch()
            }
        }

        binding.messageMainTitle.pmsNativeTitleBarDelect.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                markAllRead()
            }
        }

        // Attached before setupList, whose autoRefresh leads to a load request through the refresh
        // listener.
        presenter.attachView(this)

        setupList()

        // Switch to the compact title bar once the large title has scrolled out of view
        binding.messageMainSeste.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val maxHeight = measureMaxTitleHeight()
            // With a 120px large title, scrollY 130 switches to the compact style and scrollY 50
            // switches back; titleShown stops repeated restyling in between.
            if (scrollY >= maxHeight) {
                if (!titleShown) {
                    applyTitleStyle(true)
                }
            } else {
                if (titleShown) {
                    applyTitleStyle(false)
                }
            }
        })
    }

    /**
     * True gives a white bar with a visible title, a dark shadow and the gradient hidden; false
     * gives a transparent bar with the gradient showing behind it.
     */
    private fun applyTitleStyle(isShow: Boolean) {
        if (isShow) {
            binding.messageMainTitle.pmsNativeTitleBarTitle.visibility = View.VISIBLE
            binding.gradientBg.visibility = View.GONE
            binding.messageMainTitle.pmsNativeTitleBarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            binding.messageMainTitle.pmsNativeTitleBarShadow.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            binding.messageMainTitle.pmsNativeTitleBarShadow.setShadowColor(ContextCompat.getColor(activity, R.color.dark_14111f))
            titleShown = true
        } else {
            binding.messageMainTitle.pmsNativeTitleBarTitle.visibility = View.GONE
            binding.gradientBg.visibility = View.VISIBLE
            binding.messageMainTitle.pmsNativeTitleBarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))
            binding.messageMainTitle.pmsNativeTitleBarShadow.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))
            binding.messageMainTitle.pmsNativeTitleBarShadow.setShadowColor(ContextCompat.getColor(activity, R.color.white))
            titleShown = false
        }
    }

    /**
     * If isRefreshing() is true the page replaces the list; otherwise it is appended. An empty page still
     * notifies, so the empty view can appear.
     */
    override fun onRecordsLoaded(isEnd: Boolean, datas: List<MessageListBean.DataBean.RecordsBean>) {
        if (binding.messageMainSmartview.isRefreshing()) {
            binding.messageMainSmartview.finishRefresh(true)
            records.clear()
        } else {
            binding.messageMainSmartview.finishLoadMore(true)
        }
        // Once the presenter reports the last page, load-more is disabled so no further page is
        // requested until a refresh re-enables it.
        binding.messageMainSmartview.setEnableLoadMore(!isEnd)

        if (datas.size > 0) {
            records.addAll(datas)
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    /**
     * Keeps the records already loaded and only ends the spinner as failed; msg is not shown here.
     */
    override fun onListError(msg: String) {
        if (binding.messageMainSmartview.isRefreshing()) {
            binding.messageMainSmartview.finishRefresh(false)
        } else {
            binding.messageMainSmartview.finishLoadMore(false)
        }
        updateEmptyView()
    }

    override fun onSessionChanged() {
    }

    /**
     * Dismisses any progress dialog and reloads from the first page through the refresh listener.
     */
    override fun onRefreshFinished() {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        binding.messageMainSmartview.autoRefresh()
    }

    /**
     * The returned data is not used; a successful load only gates opening the detail screen for
     * the stored demandFlag.
     */
    override fun onDemandInforLoaded(data: DemandDetailBean.DataBean) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        openDemandDetail()
    }

    override fun onDemandInforError(msg: String, code: Int) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        // Code -1 shows the fixed no-permission text instead of the server message.
        if (code == -1) {
            com.maning.mndialoglibrary.MToast.makeTextShort(this, getString(R.string.no_permiss_view_detail))
        } else {
            com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
        }
    }

    override fun showError(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
    }

    override fun showMessage(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
    }

    override fun onMarkAllReadSuccess() {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        binding.messageMainSmartview.autoRefresh()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, getString(R.string.all_message_set_read))
    }

    /**
     * Load-more stays off until the first page reports that more exist.
     */
    private fun setupList() {
        adapter.setNewData(records)
        binding.messageMainSmartview.setEnableLoadMore(false)
        // Nested scrolling is off, so the list moves with the NestedScrollView whose scroll
        // position drives the title style.
        binding.messageList.isNestedScrollingEnabled = false
        binding.messageList.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemChildClickListener { _, _, position ->
            if (ClickUtils.isClickAllowed()) {
                onRecordClicked(position)
            }
        }
        binding.messageList.adapter = adapter
        // true asks for the first page and false asks for the next page.
        binding.messageMainSmartview.setOnRefreshListener { presenter.loadMessageList(true) }
        binding.messageMainSmartview.setOnLoadMoreListener { presenter.loadMessageList(false) }
        binding.messageMainSmartview.autoRefresh()
    }

    /**
     * If called before layout, the height is 0 and nothing is cached, so the next call measures
     * again.
     */
    private fun measureMaxTitleHeight(): Int {
        if (maxTitleHeight == 0) {
            maxTitleHeight = binding.messageMainMaxTitle.height
        }
        return maxTitleHeight
    }

    /**
     * The progress dialog is closed by onMarkAllReadSuccess, showError or showMessage.
     */
    private fun markAllRead() {
        com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
        presenter.clearAllUnread(System.currentTimeMillis())
    }

    private fun openSearch() {
        SearchActivity.start(this, SearchFrom.MESSAGE)
    }

    private fun onRecordClicked(position: Int) {
        // Guards against a position that no longer matches records, for example after the list has
        // been cleared.
        if (position < 0 || records.size <= position) {
            return
        }
        val recordsBean = records[position]
        val msgCode = (recordsBean.msgCode ?: "").trim()
        // Only trimmed codes with this prefix, other than the one excluded code, load demand info;
        // a null code becomes empty and is skipped.
        if (msgCode.startsWith("10030101") && !TextUtils.equals("100301010106", msgCode)) {
            demandFlag = recordsBean.flag ?: ""
            // An empty or null flag skips the demand load, but the state check below still runs.
            if (demandFlag.isNotEmpty()) {
                // Attached on the first demand tap only; onDestroy detaches it either way.
                if (!demandPresenter.isViewAttached) {
                    demandPresenter.attachView(this)
                }
                com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
                demandPresenter.loadDemandInfor(demandFlag)
            }
        }
        // A null state counts as 0, so changeMessageType is requested for every state except
        // exactly 2.
        if ((recordsBean.state ?: 0) != 2) {
            presenter.changeMessageType(recordsBean.id)
        }
    }

    private fun openDemandDetail() {
        DemandDetailActivity.start(this, demandFlag, isFromMessage = true)
    }

    /**
     * The empty view also appears after an error when no records are loaded.
     */
    private fun updateEmptyView() {
        if (records.size > 0) {
            binding.messageList.visibility = View.VISIBLE
            binding.messageListEmpt.visibility = View.GONE
        } else {
            binding.messageList.visibility = View.GONE
            binding.messageListEmpt.visibility = View.VISIBLE
        }
    }

    /**
     * Both presenters are detached, including the demand presenter even if it was never attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        demandPresenter.detachView()
        presenter.detachView()
    }

    private val binding: MessageMainBinding
        get() = _binding!!

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, MessageMainActivity::class.java)
            context.startActivity(starter)
        }
    }
}
