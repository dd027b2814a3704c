/*
 * Shows a pull-to-refresh, paged list of one of two record kinds, picked by inforType: 0 for
 * notification records and 1 for EOL records; any other type shows a placeholder group instead of
 * the list. The search filters come from the constructor, can be replaced later through
 * setSearchParams, and survive recreation through the saved-instance Bundle. When the view is
 * first built lazily, the list is set up, the presenter is attached and an automatic refresh
 * starts. The presenter then calls back into the show methods, which clear or append the shared
 * list, finish the refresh or load-more, and switch between the list and the empty layout.
 */
package com.galrenex.system.pms.ui.information

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.EOLListBean
import com.cysator.riverchief.framework.bean.InforNotifiListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.FragmentDemandListBinding
import com.galrenex.system.pms.ui.information.detail.eol.EOLDetailActivity
import com.galrenex.system.pms.ui.information.detail.sendsimple.InformationDetailActivity

class InforNotifiFragment(
    indexSelf: Int = 0,
    inforType: Int = 0,
    keyWords: String = "",
    productLineId: String = "",
    productId: String = "",
    productManagerId: String = "",
    startTime: String = "",
    endTime: String = ""
) : LazyFragment(), InformationView {

    /**
     * Set in createCustomView; any read of binding while this is null throws, which
     * setSearchParams relies on catching.
     */
    private var _binding: FragmentDemandListBinding? = null
    private val binding get() = _binding!!

    /**
     * The host must be one of the two activities, because any other host fails the cast in the
     * else branch.
     */
    private val mActivity: BaseActivity by lazy {
        if (activity is InforNotifiMainActivity)
            activity as InforNotifiMainActivity
        else
            activity as InformationSearchResultAcitivty
    }
    /**
     * Built on first use from the host's data manager and event bus, with the same two-host rule
     * as mActivity.
     */
    private val mPresenter: InformationPresenter by lazy {
        if (activity is InforNotifiMainActivity)
            InformationPresenter(
                    (activity as InforNotifiMainActivity).dataManager,
                    (activity as InforNotifiMainActivity).exEventBus
            )
        else
            InformationPresenter(
                    (activity as InformationSearchResultAcitivty).dataManager,
                    (activity as InformationSearchResultAcitivty).exEventBus
            )
    }
    /**
     * The adapters read keyWords only when first used, so they pick up the value set in init or
     * restored in onCreate.
     */
    private val mNotifiListAdapter: InforNotifiListAdapter by lazy {
        InforNotifiListAdapter(this.keyWords)
    }
    private val eolListAdapter: EOLListAdapter by lazy {
        EOLListAdapter(this.keyWords)
    }
    private val mNotifiList: MutableList<InforNotifiListBean.DataBean.RecordsBean> by lazy {
        arrayListOf<InforNotifiListBean.DataBean.RecordsBean>()
    }
    private val eolList: MutableList<EOLListBean.DataBean.RecordsBean> by lazy {
        arrayListOf<EOLListBean.DataBean.RecordsBean>()
    }
    /**
     * Together with the filter fields below, this value is passed unchanged to every loadPage
     * call.
     */
    private var keyWords = ""

    private var productLineId = ""
    private var productId = ""
    private var productManagerId = ""
    private var startTime = ""
    private var endTime = ""

    /**
     * Only 0 and 1 lead to a list. It is set only in init and onCreate, never by setSearchParams.
     */
    private var inforType = 0


    override fun getContentLayoutId(): Int {

        return R.layout.fragment_demand_list
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View? {
        _binding = FragmentDemandListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSessionChanged() {

    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {

    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    /**
     * The position check keeps a click from reading past the current list, for example a position
     * of 5 when only 3 records are loaded.
     */
    private fun openDetail(position: Int) {
        when (inforType) {
            0 -> {
                if (mNotifiList.size > position) {
                    val rndItem = mNotifiList[position]
                    // A missing id is passed as an empty string, not skipped.
                    InformationDetailActivity.start(mActivity, rndItem.id ?: "")
                }
            }
            1 -> {
                if (eolList.size > position) {
                    val rndItem = eolList[position]
                    // Fields shown as text fall back to "--", while identifiers and the picture
                    // fall back to an empty string.
                    val approveName = rndItem.noticeUser?.fullName ?: "--"
                    val gender = rndItem.noticeUser?.gender ?: ""
                    val userId = rndItem.noticeUser?.id ?: ""
                    val headUrl = rndItem.noticeUser?.picture ?: ""
                    val infoId = rndItem.approveId ?: ""
                    val sendTime = rndItem.completeTime ?: "--"
                    val productLineValue = rndItem.productLineName ?: "--"
                    // The notice number fills the department argument of the detail screen.
                    val departmentValue = rndItem.noticeNum ?: "--"
                    EOLDetailActivity.start(
                            mActivity,
                            infoId,
                            approveName,
                            gender, userId,
                            headUrl,
                            sendTime,
                            productLineValue,
                            departmentValue
                    )
                }
            }
            else -> {

            }
        }

    }

    /**
     * With a dataSize of 0 the empty layout replaces the list. Any positive size shows the list.
     */
    private fun updateEmptyView(dataSize: Int) {
        if (dataSize > 0) {
            binding.list.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        } else {
            binding.list.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 注册事件
     */
    private fun setupViews() {
        binding.list.isNestedScrollingEnabled = false
        binding.list.layoutManager = LinearLayoutManager(mActivity)

        when (inforType) {
            0 -> {
                // The adapter is given this list, and the show methods later change the same list
                // before calling notifyDataSetChanged.
                mNotifiListAdapter.setNewData(mNotifiList)
                // A click opens a detail screen only when ClickUtils.isClickAllowed returns true.
                mNotifiListAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (ClickUtils.isClickAllowed()) {
                        openDetail(position)
                    }
                }
                binding.list.adapter = mNotifiListAdapter
            }
            1 -> {
                eolListAdapter.setNewData(eolList)
                eolListAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (ClickUtils.isClickAllowed()) {
                        openDetail(position)
                    }
                }
                binding.list.adapter = eolListAdapter
            }
            else -> {
            }
        }
        // The view is attached before autoRefresh below, so the presenter has a view when the
        // first page arrives.
        mPresenter.attachView(this)
        binding.smartRefreshLayout.setOnRefreshListener {
            // true asks for the first page. The load-more listener below passes false to ask for
            // the next page.
            mPresenter.loadPage(true, keyWords, startTime, endTime,  productLineId, productId, productManagerId, inforType)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            mPresenter.loadPage(false, keyWords, startTime, endTime,  productLineId, productId, productManagerId, inforType)
        }
        // Starts the first load by triggering the refresh listener.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun initLazyView() {
        super.initLazyView()

        // Types other than 0 and 1 never reach setupViews, so their presenter is not attached and
        // nothing is loaded.
        if (inforType == 0 || inforType == 1) {
            setupViews()
        } else {
            binding.developmentGroup.visibility = View.VISIBLE
            binding.smartRefreshLayout.visibility = View.GONE
        }
    }

    /**
     * isRefreshing tells whether the failed request was a refresh or a load-more, so the matching
     * animation is stopped as failed. Records already loaded are kept and decide the empty view.
     */
    override fun showInforNotifiError(msg: String) {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh(false)
        } else {
            binding.smartRefreshLayout.finishLoadMore(false)
        }
        updateEmptyView(mNotifiList.size)
    }

    override fun showEolError(msg: String) {
        if (binding.smartRefreshLayout.isRefreshing) {
            binding.smartRefreshLayout.finishRefresh(false)
        } else {
            binding.smartRefreshLayout.finishLoadMore(false)
        }
        updateEmptyView(eolList.size)
    }

    override fun onRefresh() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showInforNotifiList(
        isEnd: Boolean,
        datas: List<InforNotifiListBean.DataBean.RecordsBean>
    ) {
        // A refresh replaces the list and a load-more appends to it. For example, 20 records plus
        // a next page of 10 gives 30, while a refresh that returns 10 gives 10.
        if (binding.smartRefreshLayout.isRefreshing) {
            mNotifiList.clear()
            binding.smartRefreshLayout.finishRefresh(true)
        } else {
            binding.smartRefreshLayout.finishLoadMore(true)
        }
        mNotifiList.addAll(datas)
        mNotifiListAdapter.notifyDataSetChanged()
        // The last page (isEnd) marks the list as having no more pages; before it load-more stays
        // open.
        binding.smartRefreshLayout.setNoMoreData(isEnd)
        updateEmptyView(mNotifiList.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showEolList(
        isEnd: Boolean,
        datas: List<EOLListBean.DataBean.RecordsBean>
    ) {
        // Same replace-or-append rule as showInforNotifiList, applied to the EOL list.
        if (binding.smartRefreshLayout.isRefreshing) {
            eolList.clear()
            binding.smartRefreshLayout.finishRefresh(true)
        } else {
            binding.smartRefreshLayout.finishLoadMore(true)
        }
        eolList.addAll(datas)
        eolListAdapter.notifyDataSetChanged()
        // Passing isEnd as true stops further load-more for this list until the next refresh.
        binding.smartRefreshLayout.setNoMoreData(isEnd)
        updateEmptyView(eolList.size)
    }

    fun setSearchParams(
        keyWords: String,
        productLineId: String,
        productId: String,
        productManagerId: String,
        startTime: String,
        endTime: String

    ) {
        // Nothing happens when all six values match the current ones, so repeating the same search
        // does not reload.
        if (
            !TextUtils.equals(this.productLineId, productLineId)
            || !TextUtils.equals(this.productId, productId)
            || !TextUtils.equals(this.productManagerId, productManagerId)
            || !TextUtils.equals(this.keyWords, keyWords)
            || !TextUtils.equals(this.startTime, startTime)
            || !TextUtils.equals(this.endTime, endTime)
        ) {
            // The adapters are given the new search key only when the keyword itself changed.
            if (!TextUtils.equals(this.keyWords, keyWords)) {
                this.keyWords = keyWords
                mNotifiListAdapter.setSearchKey(this.keyWords)
                eolListAdapter.setSearchKey(this.keyWords)
            }
            // The filters are stored before the refresh, so they take effect even if the refresh
            // below cannot run yet.
            this.productLineId = productLineId
            this.productId = productId
            this.productManagerId = productManagerId
            this.startTime = startTime
            this.endTime = endTime

            // Before the view exists, binding throws. The error is logged, and the stored filters
            // are used by the first load in initLazyView.
            try {
                binding.smartRefreshLayout.autoRefresh()
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter from this fragment when the fragment is destroyed.
        mPresenter.detachView()
    }

    /**
     * This block sits after the property declarations, and Kotlin runs initializers in order.
     * Placed earlier, its assignments would be reset to the declared defaults.
     */
    init {
        setIndex(indexSelf)
        setSelectIndex(indexSelf)
        this.inforType = inforType
        this.keyWords = keyWords
        this.productLineId = productLineId
        this.productId = productId
        this.productManagerId = productManagerId
        this.startTime = startTime
        this.endTime = endTime
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // State is restored before super.onCreate, and the current values are kept for any key
        // that is missing.
        savedInstanceState?.let {
            inforType = it.getInt("infor_type", inforType)
            keyWords = it.getString("infor_key_words") ?: keyWords
            productLineId = it.getString("infor_product_line_id") ?: productLineId
            productId = it.getString("infor_product_id") ?: productId
            productManagerId = it.getString("infor_product_manager_id") ?: productManagerId
            startTime = it.getString("infor_start_time") ?: startTime
            endTime = it.getString("infor_end_time") ?: endTime
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * These keys must match the ones read in onCreate. inforType and all six filters are saved,
     * but the loaded records are not.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("infor_type", inforType)
        outState.putString("infor_key_words", keyWords)
        outState.putString("infor_product_line_id", productLineId)
        outState.putString("infor_product_id", productId)
        outState.putString("infor_product_manager_id", productManagerId)
        outState.putString("infor_start_time", startTime)
        outState.putString("infor_end_time", endTime)
    }
}
