/*
 * Shows a paged, keyword-filtered list of records, but only the MESSAGE source wires anything up:
 * it attaches the presenter, shares one records list with the adapter, and maps pull-to-refresh
 * and load-more onto presenter.loadMessageList with the current keyword. The presenter answers
 * through onRecordsLoaded or onListError, which finish the matching refresh or load-more and
 * switch between the list and the empty view. initViews must read the intent extras before
 * initRecyclerView, because the setup branches on searchFrom. Tapping a record may open a demand
 * detail screen and asks the presenter to change the message's type unless its state is 2.
 */
package com.galrenex.system.pms.ui.search

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.MessageListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.SearchResultBinding
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity
import com.galrenex.system.pms.ui.message.MessageMainAdapter
import com.galrenex.system.pms.ui.message.MessagePresenter
import com.galrenex.system.pms.ui.message.MessageView

class SearchResultActivity : BaseActivity(), MessageView {

    companion object {
        /**
         * The extra keys "searchFrom" and "keyword" must match those read back in initViews; the
         * activity is started for a result with request code 20.
         */
        fun start(
            context: Activity, searchFrom: SearchFrom, keyword: String
        ) {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra("searchFrom", searchFrom)
            intent.putExtra("keyword", keyword)
            context.startActivityForResult(intent, 20)
        }
    }

    /**
     * Assigned in getCustomContentView; getBinding throws if it is called before that.
     */
    private var binding: SearchResultBinding? = null
    private var keyword = ""
    private fun getBinding(): SearchResultBinding {
        return binding!!
    }

    private var searchFrom = SearchFrom.MESSAGE
    private val presenter by lazy { MessagePresenter(repository,preferences) }
    private val adapter by lazy { MessageMainAdapter() }
    /**
     * The adapter receives this same list through setNewData, so clearing or appending here and
     * then notifying the adapter is enough to update the rows.
     */
    private val records by lazy { ArrayList<MessageListBean.DataBean.RecordsBean>() }
    /**
     * Evaluated once, on first access, from a comma-separated code string; "X,PMS-APP-DM-DYNAMIC"
     * gives true, while an empty or missing string gives false. Permission changes made later in
     * this screen's life are not seen.
     */
    private val hasOperatePermission by lazy {
        var isH = false
        val codes = SharePreferenceUtil.getInstance().getPermissionCodes()?:""
        if(codes.isNotEmpty()){
            val list = codes.split(",")
            if (list.contains("PMS-APP-DM-BASIC-INFO")
                || list.contains("PMS-APP-DM-DYNAMIC")
                || list.contains("PMS-APP-DM-COMMENT")
            ) {
                isH = true
            }
        }
        return@lazy isH
    }

    override fun onSessionChanged() {

    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {

    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {

    }
    override fun onRefresh() {

    }

    override fun showMessage(msg: String) {

    }


    override fun getCustomContentView(): View {
        binding = SearchResultBinding.inflate(layoutInflater)
        return getBinding().root
    }

    override fun onMarkAllReadSuccess() {

    }

    override fun usesEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_result
    }

    /**
     * isRefreshing decides which gesture is ended as failed; records already shown are kept, so
     * the empty view only appears if none were loaded before.
     */
    override fun onListError(msg: String) {
        if (getBinding().smartRefreshLayout.isRefreshing()) {
            getBinding().smartRefreshLayout.finishRefresh(false)
        } else {
            getBinding().smartRefreshLayout.finishLoadMore(false)
        }
        this.updateEmptyView(records.size)
    }

    /**
     * autoRefresh fires the refresh listener, which reloads the first page through loadList(true).
     */
    override fun onRefreshFinished() {
        MProgressDialog.dismissProgress()
        getBinding().smartRefreshLayout.autoRefresh()
    }

    /**
     * Every call to finish reports RESULT_OK, whether it comes from the back arrow, the search
     * field, cancel or the system back action.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    override fun showError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    override fun initViews() {
        StatusBarHelper2.applyStatusBarPadding(getBinding().titleBinding.titleGuider, this)
        getBinding().titleBinding.searchBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        // The cast throws if the activity is started without the "searchFrom" extra that start
        // always puts.
        searchFrom = intent.getSerializableExtra("searchFrom") as SearchFrom
        keyword = intent.getStringExtra("keyword").orEmpty()
        initRecyclerView()
        getBinding().titleBinding.topSearch.setText(keyword)
        // Returning false leaves the editor action unconsumed even after a search is submitted.
        getBinding().titleBinding.topSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
            }
            false
        }
    }

    private fun initRecyclerView() {
        // The listeners are set before autoRefresh in the MESSAGE branch, so the first automatic
        // refresh already triggers loadList(true).
        getBinding().smartRefreshLayout.setOnRefreshListener { loadList(true) }
        getBinding().smartRefreshLayout.setOnLoadMoreListener { loadList(false) }
        getBinding().resultList.layoutManager = LinearLayoutManager(this)
        when (searchFrom) {
            SearchFrom.MESSAGE -> {
                presenter.attachView(this)
                // In MESSAGE mode the search field cannot take focus, and tapping it or cancel
                // closes the screen instead of editing.
                getBinding().titleBinding.topSearch.isFocusable = false
                getBinding().titleBinding.topSearch.isFocusableInTouchMode = false
                getBinding().titleBinding.topSearch.setOnClickListener {
                    if (ClickUtils.isClickAllowed()) {
                        finish()
                    }
                }
                getBinding().titleBinding.topCancel.setOnClickListener {
                    if (ClickUtils.isClickAllowed()) {
                        finish()
                    }
                }
                adapter.setNewData(records)
                // The position from the child click is passed on unchecked; openRecord does the
                // bounds check.
                adapter.setOnItemChildClickListener { _, _, position ->
                    if (ClickUtils.isClickAllowed()) {
                        openRecord(position)
                    }
                }
                getBinding().resultList.adapter = this.adapter
                getBinding().smartRefreshLayout.autoRefresh()
            }
            else -> {}
        }
    }

    private fun loadList(isRefresh: Boolean) {
        when (searchFrom) {
            SearchFrom.MESSAGE -> {
                // The adapter gets the keyword before the request, so rows bound from the result
                // use the same key the list was filtered by.
                adapter.setKeyword(keyword)
                presenter.loadMessageList(isRefresh, this.keyword)
            }
            else -> {

            }
        }
    }

    private fun openRecord(position: Int) {
        // The bounds check drops positions that no longer match the records list.
        if (position >= 0 && records.size > position) {
            val record = records[position]
            val code = record.msgCode.orEmpty()
            // The trimmed code is matched by prefix; without the permission only a toast is shown.
            if (code.trim().startsWith("10030101")) {
                if (hasOperatePermission) {
                    DemandDetailActivity.start(
                        this, record.flag.orEmpty(), "", "",
                        "", "", "",
                        "", "", true
                    )
                } else {
                    MToast.makeTextShort(this, getString(R.string.not_have_operate_require))
                }
            }
            // A null state counts as 0, so the type change is requested for every state except 2,
            // whether or not the detail screen was opened.
            if ((record.state ?: 0) != 2) {
                presenter.changeMessageType(record.id)
            }
        }
    }

    private fun submitSearch() {
        val searchContent = getBinding().titleBinding.topSearch.text.toString().trim()
        // Nothing reloads if the trimmed text equals the current keyword; for keyword "abc" and
        // typed " abc ", only the keyboard is hidden. An empty text still replaces the keyword and
        // refreshes, but posts no event.
        if (!TextUtils.equals(keyword, searchContent)) {
            // post the new search keyword as an event
            if (!TextUtils.isEmpty(searchContent)) {
                val map = HashMap<String, Any>()
                map["keyword"] = searchContent
                // The event is posted on the default EventBus with the code 21112601 and the new
                // keyword in its map.
                org.greenrobot.eventbus.EventBus.getDefault().post(EventCenter(21112601, map))
            }
            keyword = searchContent
            getBinding().smartRefreshLayout.autoRefresh()
        }
        ActivityStack.hideKeyboard(this)
    }

    private fun updateEmptyView(datasSize: Int) {
        if (datasSize > 0) {
            getBinding().resultList.visibility = View.VISIBLE
            getBinding().resultEmptyView.visibility = View.GONE
        } else {
            getBinding().resultList.visibility = View.GONE
            getBinding().resultEmptyView.visibility = View.VISIBLE
        }
    }

    /**
     * On the branch chosen by isRefreshing(), old records are cleared before the new page is added. Otherwise
     * the page is appended.
     */
    override fun onRecordsLoaded(isEnd: Boolean, datas: List<MessageListBean.DataBean.RecordsBean>) {
        if (getBinding().smartRefreshLayout.isRefreshing()) {
            getBinding().smartRefreshLayout.finishRefresh(true)
            records.clear()
        } else {
            getBinding().smartRefreshLayout.finishLoadMore(true)
        }
        // Load-more is switched off when the presenter reports the last page and switched back on
        // otherwise, for example after a refresh.
        getBinding().smartRefreshLayout.setEnableLoadMore(!isEnd)
        records.addAll(datas)
        adapter.notifyDataSetChanged()
        this.updateEmptyView(records.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the view from the presenter after the activity is destroyed stops it from
        // calling back into this screen.
        presenter.detachView()
    }
}
