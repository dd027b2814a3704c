/*
 * Shows one tab of a paged demand list inside either DemandManagerMainActivity or
 * DemandSearchResultActivity, with pull-to-refresh and load-more driven by smartRefreshLayout. The
 * list type and filter values come in through the constructor, are kept across recreation in the
 * saved-instance bundle, and can be replaced later through updateFilter. When the lazy view is
 * first built, the presenter is attached and the listeners are set. The first autoRefresh then
 * runs loadData, which passes every filter to DemandListPresenter. Results come back through
 * showDemandList or showDemandListError, and each checks whether a refresh is in progress to
 * decide whether to replace or append records. Bus events only set a flag, and the list reloads on
 * the next onResume.
 */
package com.galrenex.system.pms.ui.demand

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.DemandListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.maning.mndialoglibrary.MToast
import com.galrenex.portal.binding.FragmentDemandListBinding
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.ui.demand.a.DemandListPresenter
import com.galrenex.system.pms.ui.demand.a.DemandListView
import com.galrenex.system.pms.ui.demand.creat.NewDemandActivity
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity
import com.galrenex.system.pms.ui.search.DemandSearchResultActivity

/**
 * Constructor arguments only seed the m-prefixed fields in init. Values restored in onCreate take
 * their place after recreation.
 */
class DemandListFragment(
    indexSelf: Int = 0,
    demandListType: Int = 0,
    rawDemandNameOrId: String = "",
    rawDemandProcessStatusEnums: String = "",
    rawDemandTypes: String = "",
    priorityIds: String = "",
    productLineId: String = "",
    productId: String = "",
    productManagerId: String = "",
    createBy: String = "",
    startTime: String = "",
    endTime: String = ""
) : LazyFragment(), DemandListView {

    private var _binding: FragmentDemandListBinding? = null
    private val binding get() = _binding!!
    /**
     * Set by onEventComing and consumed by onResume, so a matching event reloads the list only
     * once the fragment is resumed again.
     */
    private var needFresh = false
    /**
     * Last total sent to the host tab. It starts at 0, so a first result with total 0 sends no tab
     * update.
     */
    private var demandTotal = 0
    /**
     * The single backing list for the adapter. It is cleared on refresh and appended on load-more,
     * and it is never reassigned.
     */
    private val records: ArrayList<DemandListBean.DataBean.RecordsBean> by lazy { arrayListOf() }
    private val adapter: DemandManagerAdapter by lazy { DemandManagerAdapter() }
    /**
     * The host must be one of the two activities. Any other host makes the cast throw on first
     * use.
     */
    private val hostActivity: BaseActivity by lazy { if (activity is DemandManagerMainActivity) activity as DemandManagerMainActivity else activity as DemandSearchResultActivity }
    /**
     * Evaluated once, on the first item click. Later changes to the stored permission codes are
     * not seen by this fragment.
     */
    private val operatePermission: Boolean by lazy { checkOperatePermission() }
    /**
     * Takes the data manager and event bus from whichever host activity owns the fragment.
     */
    private val presenter: DemandListPresenter by lazy {
        DemandListPresenter(
            if (hostActivity is DemandManagerMainActivity) (activity as DemandManagerMainActivity).dataManager else (activity as DemandSearchResultActivity).dataManager,
            if (hostActivity is DemandManagerMainActivity) (activity as DemandManagerMainActivity).exEventBus else (activity as DemandSearchResultActivity).exEventBus
        )
    }
    /**
     * Stays true until loadData first runs, so onResume cannot start a refresh before the initial
     * load has begun.
     */
    private var isFirtshFresh = true
    private var mSortType = "create_time" //排序规则
    private var mRawDemandNameOrId = "" //名字或id模糊搜索
    private var mRawDemandProcessStatusEnums = "" //状态（进度）过滤
    private var mRawDemandTypes = "" //类型
    private var mPriorityIds = "" //优先级
    private var mProductLineId = "" //所属产品线
    private var mProductId = "" //所属产品   （产品线被选后的产品）
    private var mProductManagerId = "" //产品经理
    private var mCreateBy = "" //创建人
    private var mCreateTimeBegin = "" //创建时间开始
    private var mCreateTimeEnd = "" //创建时间结束
    private var mDemandListType = 0 //0 全部需求   1 提出的需求   2 草稿箱

    init {
        setIndex(indexSelf)
        selectIndex = indexSelf
        mDemandListType = demandListType
        mRawDemandNameOrId = rawDemandNameOrId
        mRawDemandProcessStatusEnums = rawDemandProcessStatusEnums
        mRawDemandTypes = rawDemandTypes
        mPriorityIds = priorityIds
        mProductLineId = productLineId
        mProductId = productId
        mProductManagerId = productManagerId
        mCreateBy = createBy
        mCreateTimeBegin = startTime
        mCreateTimeEnd = endTime
    }

    /**
     * Splits the stored codes on commas and needs an exact match. For example,
     * "X,PMS-APP-DM-DYNAMIC" gives true. " PMS-APP-DM-DYNAMIC", with a leading space, gives false,
     * and a null or empty value also gives false.
     */
    private fun checkOperatePermission(): Boolean {
        val power = SharePreferenceUtil.getInstance().permissionCodes ?: ""
        if (power.isNotEmpty()) {
            val powerList = power.split(",")
            if (powerList.contains("PMS-APP-DM-BASIC-INFO") || powerList.contains("PMS-APP-DM-DYNAMIC") || powerList.contains("PMS-APP-DM-COMMENT")) {
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so restored values are in place before any view or load work.
        // A missing key keeps the value set in init.
        savedInstanceState?.let {
            mDemandListType = it.getInt("demand_list_type", mDemandListType)
            mSortType = it.getString("demand_sort_type") ?: mSortType
            mRawDemandNameOrId = it.getString("demand_name_or_id") ?: mRawDemandNameOrId
            mRawDemandProcessStatusEnums = it.getString("demand_process_status") ?: mRawDemandProcessStatusEnums
            mRawDemandTypes = it.getString("demand_types") ?: mRawDemandTypes
            mPriorityIds = it.getString("demand_priority_ids") ?: mPriorityIds
            mProductLineId = it.getString("demand_product_line_id") ?: mProductLineId
            mProductId = it.getString("demand_product_id") ?: mProductId
            mProductManagerId = it.getString("demand_product_manager_id") ?: mProductManagerId
            mCreateBy = it.getString("demand_create_by") ?: mCreateBy
            mCreateTimeBegin = it.getString("demand_time_begin") ?: mCreateTimeBegin
            mCreateTimeEnd = it.getString("demand_time_end") ?: mCreateTimeEnd
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The keys must match the ones read in onCreate. A key that is renamed in only one place
     * silently falls back to the constructor value.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("demand_list_type", mDemandListType)
        outState.putString("demand_sort_type", mSortType)
        outState.putString("demand_name_or_id", mRawDemandNameOrId)
        outState.putString("demand_process_status", mRawDemandProcessStatusEnums)
        outState.putString("demand_types", mRawDemandTypes)
        outState.putString("demand_priority_ids", mPriorityIds)
        outState.putString("demand_product_line_id", mProductLineId)
        outState.putString("demand_product_id", mProductId)
        outState.putString("demand_product_manager_id", mProductManagerId)
        outState.putString("demand_create_by", mCreateBy)
        outState.putString("demand_time_begin", mCreateTimeBegin)
        outState.putString("demand_time_end", mCreateTimeEnd)
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup): View {
        _binding = FragmentDemandListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_demand_list
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    override fun onSessionChanged() {
    }

    override fun showDemandListError(msg: String) {
        // When isRefreshing() reports true, the old records are dropped, so the empty layout shows. Otherwise
        // the records already loaded are kept.
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh(false)
            records.clear()
        } else {
            binding.smartRefreshLayout.finishLoadMore(false)
        }
        refreshEmptyLayout()
    }

    fun updateFilter(
        sortType: String,
        rawDemandNameOrId: String = "",
        rawDemandProcessStatusEnums: String = "",
        rawDemandTypes: String = "",
        priorityIds: String = "",
        productLineId: String = "",
        productId: String = "",
        productManagerId: String = "",
        createBy: String = "",
        startTime: String = "",
        endTime: String = ""
    ) {
        // TextUtils.equals is null-safe. If all eleven values match, nothing changes and no reload
        // is started. The parameter defaults are empty strings, so omitting a filter clears it.
        if (!TextUtils.equals(mSortType, sortType) ||
            !TextUtils.equals(mRawDemandNameOrId, rawDemandNameOrId) ||
            !TextUtils.equals(mRawDemandProcessStatusEnums, rawDemandProcessStatusEnums) ||
            !TextUtils.equals(mRawDemandTypes, rawDemandTypes) ||
            !TextUtils.equals(mPriorityIds, priorityIds) ||
            !TextUtils.equals(mProductLineId, productLineId) ||
            !TextUtils.equals(mProductId, productId) ||
            !TextUtils.equals(mProductManagerId, productManagerId) ||
            !TextUtils.equals(mCreateBy, createBy) ||
            !TextUtils.equals(mCreateTimeBegin, startTime) ||
            !TextUtils.equals(mCreateTimeEnd, endTime)
        ) {
            mSortType = sortType
            mRawDemandNameOrId = rawDemandNameOrId
            mRawDemandProcessStatusEnums = rawDemandProcessStatusEnums
            mRawDemandTypes = rawDemandTypes
            mPriorityIds = priorityIds
            mProductLineId = productLineId
            mProductId = productId
            mProductManagerId = productManagerId
            mCreateBy = createBy
            mCreateTimeBegin = startTime
            mCreateTimeEnd = endTime
            // Before the view exists, _binding is null and the binding getter throws. The
            // exception is logged here, and the new values still apply because the first
            // autoRefresh in setListener reads them.
            try {
                binding.smartRefreshLayout.autoRefresh()
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Covers events that arrive while the fragment is not visible. needFresh is cleared only
        // after the refresh is started.
        if (needFresh && !isFirtshFresh) {
            binding.smartRefreshLayout.autoRefresh()
            needFresh = false
        }
        Logger.log("fragmentIndex==$index  mDemandListType==$mDemandListType  needFresh==$needFresh  isFirshFresh==$isFirtshFresh")
    }

    override fun initLazyView() {
        super.initLazyView()
        // The presenter has to be attached before setListener, because setListener's autoRefresh
        // immediately calls loadData, and loadData calls the presenter.
        presenter.attachView(this)
        setListener()
    }

    override fun onEventComing(eventCenter: EventCenter) {
        super.onEventComing(eventCenter)
        // 收到对应事件后做标记，在 onResume 时刷新列表
        when (eventCenter.eventCode) {
            // Only the list with type 2 reacts to this code and to 21121003. 21121002 marks every
            // list type, and 22093001 marks types 0 and 1.
            21121001 -> if (mDemandListType == 2) {
                needFresh = true
            }
            21121002 -> {
                needFresh = true
            }
            21121003 -> if (mDemandListType == 2) {
                needFresh = true
            }
            22093001 -> if (mDemandListType == 0 || mDemandListType == 1) {
                needFresh = true
            }
            else -> {}
        }
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {
    }

    override fun onRefresh() {
    }

    override fun showDemandList(total: Int, isEnd: Boolean, datas: List<DemandListBean.DataBean.RecordsBean>) {
        // The same isRefreshing() check decides between replacing the records and appending to them.
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh(true)
            records.clear()
        } else {
            binding.smartRefreshLayout.finishLoadMore(true)
        }
        // The host tab label is updated only when the count differs. For example, totals of 12
        // then 12 send one update, and 12 then 9 send two.
        if (total != demandTotal) {
            demandTotal = total
            if (hostActivity is DemandManagerMainActivity) {
                (activity as DemandManagerMainActivity).updateTabCount(index, demandTotal)
            } else {
                (activity as DemandSearchResultActivity).updateTabCount(index, demandTotal)
            }
        }
        // isEnd true turns off load-more, so the footer stops paging until a later result reports
        // more data.
        binding.smartRefreshLayout.setEnableLoadMore(!isEnd)
        records.addAll(datas)
        adapter.notifyDataSetChanged()
        refreshEmptyLayout()
    }

    /**
     * isFresh true means a pull or autoRefresh, and false means load-more. The presenter receives
     * the flag along with every current filter.
     */
    private fun loadData(isFresh: Boolean) {
        isFirtshFresh = false
        if (isFresh) {
            // The search word given to the adapter changes only on a full refresh, so appended
            // pages keep the same word as the rows already shown.
            adapter.setSearchWord(mRawDemandNameOrId)
        }
        presenter.loadDemandList(
            mDemandListType, isFresh, mSortType, mRawDemandNameOrId, mRawDemandProcessStatusEnums, mRawDemandTypes, mPriorityIds, mProductLineId, mProductId, mProductManagerId, mCreateBy,
            mCreateTimeBegin, mCreateTimeEnd
        )
    }

    private fun setListener() {
        // The fragment only mutates records and then calls notifyDataSetChanged, so the adapter is
        // expected to read this same list.
        adapter.setNewData(records)
        binding.list.isNestedScrollingEnabled = false
        binding.list.layoutManager = LinearLayoutManager(hostActivity)
        adapter.setOnItemChildClickListener { _, _, position ->
            onItemClick(position)
        }
        binding.list.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener {
            loadData(true)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
        // Starts the first load. The refresh listener calls loadData(true), which also clears
        // isFirtshFresh.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun onItemClick(position: Int) {
        // ClickUtils.isClickAllowed filters out repeated clicks, so a double tap does not open two
        // screens.
        if (ClickUtils.isClickAllowed()) {
            val bean = records[position]
            // Rows in list type 2 reopen NewDemandActivity with the row id. The other types open
            // the detail screen, but only when operatePermission is true; otherwise a toast is
            // shown.
            if (mDemandListType == 2) {
                NewDemandActivity.start(
                    hostActivity, bean.rawDemandTypeId ?: "", bean.rawDemandTypeName ?: "", true,
                    bean.id
                )
            } else {
                if (operatePermission) {
                    val createByInfo = bean.createByInfo
                    // Null fields on the row are passed as empty strings, so the detail screen
                    // always receives non-null text apart from id and rawDemandName.
                    DemandDetailActivity.start(
                        hostActivity, bean.id, bean.rawDemandName, createByInfo?.name ?: "", createByInfo?.gender ?: "", createByInfo?.headshot ?: "",
                        bean.createTime ?: "", bean.rawDemandProcessStatusEnum ?: "", bean.rawDemandProcessStatusEnumEn ?: ""
                    )
                } else {
                    MToast.makeTextShort(hostActivity, getString(R.string.not_have_operate_require))
                }
            }
        }
    }

    /**
     * Called after every result or error, so the empty layout and the list are never visible at
     * the same time.
     */
    private fun refreshEmptyLayout() {
        if (records.size > 0) {
            binding.list.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        } else {
            binding.list.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }
    }
}
