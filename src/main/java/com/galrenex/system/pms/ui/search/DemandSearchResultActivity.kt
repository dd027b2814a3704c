/*
 * Shows demand search results as one list page per permitted tab, filtered by a keyword, a set of
 * filter fields and a sort field. The companion start method packs the keyword and filters into
 * extras, initViews reads them back into the fields, and setupTabs builds the tabs and
 * DemandListFragment pages from the user's permission codes. Later changes arrive three ways: the
 * sort popup, a returned keyword and a returned filter set. Each one updates the fields and then
 * calls refreshFragments, which pushes the full state into every page. On leaving, finish hands
 * the current filters back to the caller unless the screen was opened from the main filter.
 */
package com.galrenex.system.pms.ui.search

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper
import com.google.android.material.tabs.TabLayout
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityDemandListSearchResultBinding
import com.galrenex.system.pms.a.TabPagerAdapter
import com.galrenex.system.pms.ui.demand.DemandListFragment
import com.galrenex.system.pms.ui.filterSettingActivity.FilterSettingActivity
import com.galrenex.system.pms.util.popuwindow.SheetItem
import com.galrenex.system.pms.util.popuwindow.TopSelectSheetPopup
import www.linwg.org.lib.LCardView

/**
 * Keeps all search and filter state in plain fields, so the fields are the only copy the pages are
 * refreshed from.
 */
class DemandSearchResultActivity : BaseActivity() {

    /**
     * Index i holds the page for tab i; it is filled only by setupTabs and stays empty when no tab
     * is permitted.
     */
    private val fragmentList: ArrayList<Fragment> by lazy { ArrayList() }
    /**
     * Holds the tab titles as first set, which updateTabCount reads so that every count update
     * starts again from the stored title.
     */
    private val tabTitles: MutableList<String> = mutableListOf()
    /**
     * Sent to the pages only by refreshFragments, so a changed sort reaches the lists only through
     * a refresh.
     */
    private var sortField = "create_time"// modify_time 按照最近更新 create_time按照最近创建
    /**
     * Built lazily on first toggle; the item for create_time starts selected, matching the default
     * sortField.
     */
    private val sortPopup by lazy {
        TopSelectSheetPopup(
            this,
            mutableListOf(
                SheetItem(
                    getString(R.string.recently_created),
                    "create_time",
                    true
                ),
                SheetItem(
                    getString(R.string.recently_update),
                    "modify_time",
                    false
                )
            ),
            getString(R.string.chose_sort_method),
            true,
            object : TopSelectSheetPopup.SelectListener {
                // Picking the item that is already active does nothing, so reselecting the current
                // sort causes no reload.
                override fun onSelect(id: String, label: String?) {
                    if (!TextUtils.equals(sortField, id)) {
                        sortField = id
                        refreshFragments()
                    }
                }
            },
            object : TopSelectSheetPopup.VisibilityListener {
                // Swaps the sort icon while the popup is open, so the icon also changes back when
                // the popup is dismissed by other means.
                override fun onVisibilityChanged(visible: Boolean) {
                    if (visible) {
                        binding.titleBar.topBarSort.setImageResource(R.mipmap.sort_red)
                    } else {
                        binding.titleBar.topBarSort.setImageResource(R.mipmap.sort)
                    }
                }
            },
        )
    }

    /**
     * Chooses the flow: when true, the search box and filter button hand control back instead of
     * returning filters from finish.
     */
    private var fromMainFilter: Boolean = false
    /**
     * The current search keyword, shown in the search box and sent to the pages; hasActiveFilter
     * does not look at it.
     */
    private var keyword: String = ""
    private var processStatusEnums: String = ""
    private var demandTypes: String = ""
    private var priorityIds: String = ""
    private var productLineId: String = ""
    private var productLineName: String = ""
    private var productId: String = ""
    private var productName: String = ""
    private var productManagerId: String = ""
    private var productManagerName: String = ""
    private var createBy: String = ""
    private var createName: String = ""
    private var startTime: String = ""
    private var endTime: String = ""

    /**
     * The extra keys written here must match those read in initViews; the keyword goes under
     * "keyword", not under its parameter name.
     */
    companion object {
        fun start(
            context: Activity,
            isFromMainFilter: Boolean,
            rawDemandNameOrId: String,
            rawDemandProcessStatusEnums: String,
            rawDemandTypes: String,
            priorityIds: String,
            productLineId: String,
            productLineName: String,
            productId: String,
            productName: String,
            productManagerId: String,
            productManagerName: String,
            createBy: String,
            createName: String,
            startTime: String,
            endTime: String,
        ) {
            val intent = Intent(context, DemandSearchResultActivity::class.java)
            intent.putExtra("fromMainFileter", isFromMainFilter)
            intent.putExtra("keyword", rawDemandNameOrId)
            intent.putExtra("rawDemandProcessStatusEnums", rawDemandProcessStatusEnums)
            intent.putExtra("rawDemandTypes", rawDemandTypes)
            intent.putExtra("priorityIds", priorityIds)
            intent.putExtra("productLineName", productLineName)
            intent.putExtra("productLineId", productLineId)
            intent.putExtra("productId", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("productManagerId", productManagerId)
            intent.putExtra("productManagerName", productManagerName)
            intent.putExtra("createBy", createBy)
            intent.putExtra("createName", createName)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            Logger.log("fromMainFileter==${isFromMainFilter}  rawDemandNameOrId==${rawDemandNameOrId} rawDemandProcessStatusEnums=$rawDemandProcessStatusEnums  rawDemandTypes=$rawDemandTypes  priorityIds=${priorityIds}  productLineName=$productLineName  productLineId=$productLineId  productId=$productId  productName=$productName  productManagerId=$productManagerId  productManagerName=$productManagerName" + " createBy=${createBy} createName=$createName startTime=$startTime endTime=$endTime")
            // The request code depends on the flag, so the caller can tell the two flows apart in
            // its own onActivityResult.
            if (isFromMainFilter) {
                context.startActivityForResult(
                    intent,
                    121302
                )
            } else {
                context.startActivityForResult(
                    intent,
                    121304
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_demand_list_search_result
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    private var _binding: ActivityDemandListSearchResultBinding? = null
    /**
     * Must run before any use of binding, because the binding getter throws NullPointerException
     * while _binding is still null.
     */
    override fun getCustomContentView(): View {
        _binding = ActivityDemandListSearchResultBinding.inflate(layoutInflater)
        return binding.root
    }

    private val binding: ActivityDemandListSearchResultBinding
        get() = _binding!!

    /**
     * Reads each string extra with "" as the fallback, so a missing extra counts as an unset
     * filter rather than null.
     */
    override fun initViews() {
        // The two lateinit fields are first assigned here; reading them before initViews runs
        // throws UninitializedPropertyAccessException.
        dataManager = repository
        exEventBus = preferences
        fromMainFilter = intent.getBooleanExtra("fromMainFileter", false)
        keyword = intent.getStringExtra("keyword") ?: ""
        processStatusEnums = intent.getStringExtra("rawDemandProcessStatusEnums") ?: ""
        demandTypes = intent.getStringExtra("rawDemandTypes") ?: ""
        priorityIds = intent.getStringExtra("priorityIds") ?: ""
        productLineId = intent.getStringExtra("productLineId") ?: ""
        productLineName = intent.getStringExtra("productLineName") ?: ""
        productId = intent.getStringExtra("productId") ?: ""
        productName = intent.getStringExtra("productName") ?: ""
        productManagerId = intent.getStringExtra("productManagerId") ?: ""
        productManagerName = intent.getStringExtra("productManagerName") ?: ""
        createBy = intent.getStringExtra("createBy") ?: ""
        createName = intent.getStringExtra("createName") ?: ""
        startTime = intent.getStringExtra("startTime") ?: ""
        endTime = intent.getStringExtra("endTime") ?: ""
        // Runs after the filter fields are read, so the filter icon matches the filters the screen
        // was opened with.
        updateFilterIcon()
        StatusBarHelper.setStatusBarHeight(binding.titleBar.titleGuider, this)
        binding.titleBar.topSearchBarShadow.setShadowColor(
            ContextCompat.getColor(activity, R.color.white)
        )

        /**
         * 搜索框的值
         */
        binding.titleBar.topSearch.setText(keyword)
        // Turning focus off makes the box act like a button: a tap goes to its click listener and
        // opens no keyboard here.
        binding.titleBar.topSearch.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }

        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // Both the search box and the back arrow go through ClickUtils.isClickAllowed, so quick
        // repeated taps start at most one action.
        binding.titleBar.topSearch.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                navigateBackOrSearch()
            }
        }
        binding.titleBar.searchBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                navigateBackOrSearch()
            }
        }
        // Goes through the overridden finish, so cancelling also returns the filters when not
        // opened from the main filter.
        binding.titleBar.topCancel.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        /**
         * 筛选排序
         */
        binding.titleBar.topBarSort.visibility = View.VISIBLE
        binding.titleBar.topBarFilter.visibility = View.VISIBLE
        binding.titleBar.topBarSort.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                toggleSortPopup()
            }
        }
        binding.titleBar.topBarFilter.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openFilterOrFinish()
            }
        }
        // An exception while building the tabs is only logged, leaving the screen open with
        // whatever tabs were added before the failure.
        try {
            //需求类型的条件选项卡  :： 我发起的(0), 我负责的(1), 草稿箱(2)
            setupTabs()
        } catch (e: java.lang.Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * Outside the main-filter flow, this always returns RESULT_OK with the current filter set,
     * whether it changed or not; the keyword is not included.
     */
    override fun finish() {
        if (!fromMainFilter) {
            val intent = Intent()
            intent.putExtra("rawDemandProcessStatusEnums", processStatusEnums)
            intent.putExtra("rawDemandTypes", demandTypes)
            intent.putExtra("priorityIds", priorityIds)
            intent.putExtra("productLineId", productLineId)
            intent.putExtra("productLineName", productLineName)
            intent.putExtra("productId", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("productManagerId", productManagerId)
            intent.putExtra("productManagerName", productManagerName)
            intent.putExtra("createBy", createBy)
            intent.putExtra("createName", createName)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * Handles returned results only for 121301 (a new keyword) and 121303 (a new filter set);
     * other codes and non-OK results change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            121301 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // A missing "searchkey" is read as "", so a result without it clears the
                    // keyword if one was set.
                    val keyword = data.getStringExtra("searchkey") ?: ""
                    if (!TextUtils.equals(this.keyword, keyword)) {
                        this.keyword = keyword
                        binding.titleBar.topSearch.setText(this.keyword)
                        refreshFragments()
                    }
                }
            }

            // Compares each returned value with the current one and refreshes the pages once at
            // the end, only if at least one of them changed.
            121303 -> {
                if (resultCode == RESULT_OK && data != null) {
                    var isNeedUpdate = false
                    //数据刷新
                    val newProcessStatusEnums = data.getStringExtra("rawDemandProcessStatusEnums") ?: ""
                    val newDemandTypes = data.getStringExtra("rawDemandTypes") ?: ""
                    val newPriorityIds = data.getStringExtra("priorityIds") ?: ""
                    val newProductLineId = data.getStringExtra("productLineId") ?: ""
                    val newProductLineName = data.getStringExtra("productLineName") ?: ""
                    val newProductId = data.getStringExtra("productId") ?: ""
                    val newProductName = data.getStringExtra("productName") ?: ""
                    val newProductManagerId = data.getStringExtra("productManagerId") ?: ""
                    val newProductManagerName = data.getStringExtra("productManagerName") ?: ""
                    val newCreateBy = data.getStringExtra("createBy") ?: ""
                    val newCreateName = data.getStringExtra("createName") ?: ""
                    val newStartTime = data.getStringExtra("startTime") ?: ""
                    val newEndTime = data.getStringExtra("endTime") ?: ""
                    if (!TextUtils.equals(processStatusEnums, newProcessStatusEnums)) {
                        isNeedUpdate = true
                        processStatusEnums = newProcessStatusEnums
                    }
                    if (!TextUtils.equals(demandTypes, newDemandTypes)) {
                        isNeedUpdate = true
                        demandTypes = newDemandTypes
                    }
                    if (!TextUtils.equals(priorityIds, newPriorityIds)) {
                        isNeedUpdate = true
                        priorityIds = newPriorityIds
                    }
                    // A display name is updated only together with its id. For example, if
                    // productLineId stays "7" while the name changes, the old name is kept.
                    if (!TextUtils.equals(productLineId, newProductLineId)) {
                        isNeedUpdate = true
                        productLineId = newProductLineId
                        productLineName = newProductLineName
                    }
                    if (!TextUtils.equals(productId, newProductId)) {
                        isNeedUpdate = true
                        productId = newProductId
                        productName = newProductName
                    }
                    if (!TextUtils.equals(productManagerId, newProductManagerId)) {
                        isNeedUpdate = true
                        productManagerId = newProductManagerId
                        productManagerName = newProductManagerName
                    }
                    if (!TextUtils.equals(createBy, newCreateBy)) {
                        isNeedUpdate = true
                        createBy = newCreateBy
                        createName = newCreateName
                    }
                    if (!TextUtils.equals(startTime, newStartTime)) {
                        isNeedUpdate = true
                        startTime = newStartTime
                    }
                    if (!TextUtils.equals(endTime, newEndTime)) {
                        isNeedUpdate = true
                        endTime = newEndTime
                    }
                    // Skipping the refresh when nothing changed keeps the pages from reloading on
                    // an unchanged filter.
                    if (isNeedUpdate) {
                        refreshFragments()
                    }
                    // Runs even without a change, so the icon always matches the fields after a
                    // filter result.
                    updateFilterIcon()
                }
            }
        }
    }

    /**
     * Red means at least one id-based filter field is set.
     */
    private fun updateFilterIcon() {
        if (hasActiveFilter()) {
            binding.titleBar.topBarFilter.setImageResource(R.mipmap.filter_red)
        } else {
            binding.titleBar.topBarFilter.setImageResource(R.mipmap.filter)
        }
    }

    /**
     * The lookup and restyle are wrapped in try/catch, so a tab with an unexpected custom view
     * only logs an error.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isBold: Boolean) {
        try {
            val v = tab.customView
            if (v != null) {
                val view = v.findViewById<TextView>(R.id.tab_demand_type_name)
                view?.setTextAppearance(
                    this,
                    if (isBold) R.style.TabLayoutTextStyleBold else R.style.TabLayoutTextStyle
                )
            }
        } catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    /**
     * Only the tab at position 0 starts bold, matching the ViewPager's default page 0; later
     * selections restyle tabs through updateTabStyle.
     */
    private fun createTabView(title: String, position: Int): View? {
        return if (activity != null) {
            val view = View.inflate(
                activity, R.layout.tab_demand_type, null
            )
            val type = view.findViewById<TextView>(R.id.tab_demand_type_name)
            type?.setTextAppearance(
                this,
                if (position == 0) R.style.TabLayoutTextStyleBold else R.style.TabLayoutTextStyle
            )
            type.text = title
            view
        } else {
            null
        }
    }

    /**
     * Sends the same full state to every page. The cast expects every entry to be a
     * DemandListFragment; if a cast or an update throws, the rest of the loop is skipped and the
     * error is logged.
     */
    private fun refreshFragments() {
        try {
            for (i in fragmentList.indices) {
                val fragment = fragmentList[i] as DemandListFragment
                fragment.updateFilter(
                    sortField,
                    keyword,
                    processStatusEnums,
                    demandTypes,
                    priorityIds,
                    productLineId,
                    productId,
                    productManagerId,
                    createBy,
                    startTime,
                    endTime
                )
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * In the main-filter flow this opens SearchActivity; otherwise it closes the screen, so finish
     * returns the filters.
     */
    private fun navigateBackOrSearch() {
        if (fromMainFilter) {
            SearchActivity.start(this, SearchFrom.DEMAND_MANAGER, fromMainFilter)
        } else {
            finish()
        }
    }

    /**
     * Permission codes are split on commas and each must match exactly, with no trimming. Tabs
     * always keep the order initiated, responsible, draft box. For example,
     * "PMS-APP-DM-RESPONSIBLE,PMS-APP-DM-DRAFT-BOX" gives two tabs at positions 0 and 1, with
     * category ids 1 and 2.
     */
    private fun setupTabs() {
        //:: 我发起的(PMS-APP-DM-INITIATED), 我负责的(PMS-APP-DM-RESPONSIBLE), 草稿箱(PMS-APP-DM-DRAFT-BOX)
        val demandRole = SharePreferenceUtil.getInstance().getPermissionCodes()
        // A null or empty code string, or one with none of the three codes, creates no tabs, no
        // pages and no listeners.
        if (demandRole?.isNotEmpty() == true) {
            val nameList = arrayListOf<String>()
            val cateIdList = arrayListOf<Int>()
            // The tab position and the category id can differ, so cateIdList records which
            // category each position belongs to.
            val demandRoleCodes = demandRole.split(",")
            if (demandRoleCodes.contains("PMS-APP-DM-INITIATED")) {
                nameList.add(getString(R.string.my_initiated))
                cateIdList.add(0)
            }
            if (demandRoleCodes.contains("PMS-APP-DM-RESPONSIBLE")) {
                nameList.add(getString(R.string.my_responsible))
                cateIdList.add(1)
            }
            if (demandRoleCodes.contains("PMS-APP-DM-DRAFT-BOX")) {
                nameList.add(getString(R.string.draft_box))
                cateIdList.add(2)
            }
            // The tabs are added before the pages exist, and both loops walk the same filtered
            // list, so tab i and page i always correspond.
            if (nameList.size > 0) {
                tabTitles.clear()
                tabTitles.addAll(nameList)
                for (i in tabTitles.indices) {
                    addTab(tabTitles[i], i)
                }

                // Each page gets only the initial state here; sortField is not passed, so pages
                // first receive it through refreshFragments.
                fragmentList.clear()
                for (i in nameList.indices) {
                    fragmentList.add(
                        DemandListFragment(
                            i,
                            cateIdList[i],
                            keyword,
                            processStatusEnums,
                            demandTypes,
                            priorityIds,
                            productLineId,
                            productId,
                            productManagerId,
                            createBy,
                            startTime,
                            endTime
                        )
                    )
                }
                // The adapter always receives all three titles, no matter how many tabs were
                // created.
                val mTitles: Array<String> = arrayOf(
                    getString(R.string.my_initiated),
                    getString(R.string.my_responsible),
                    getString(R.string.draft_box)
                )

                // 创建ViewPager Adapter
                val mAdapter = TabPagerAdapter(
                    this,
                    supportFragmentManager,
                    fragmentList,
                    mTitles
                )

                //给窗体设置适配器
                binding.viewPager.adapter = mAdapter
                //设置默认界面
                binding.viewPager.currentItem = 0
                //设置缓存界面的数量
                binding.viewPager.offscreenPageLimit = fragmentList.size

                // The tab and pager listeners mirror each other. Each one moves the other side
                // only when its position differs, so the sync stops after one round instead of
                // looping.
                binding.tabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    //标签选择了
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (tab != null) {
                            if (tab.position >= 0 && tab.position < fragmentList.size) {
                                // The range check ignores positions without a page, yet the tab is
                                // still restyled bold.
                                if (binding.viewPager.currentItem != tab.position) {
                                    binding.viewPager.currentItem = tab.position
                                }
                            }
                            updateTabStyle(tab, true)
                        }
                    }

                    //没选中
                    override fun onTabUnselected(p0: TabLayout.Tab?) {
                        if (p0 != null) {
                            updateTabStyle(p0, false)
                        }
                    }

                    //已经选过了，点击之后选中
                    override fun onTabReselected(p0: TabLayout.Tab?) {

                    }
                })
                // Swiping the pager selects the matching tab, which then triggers onTabSelected to
                // apply the bold style.
                binding.viewPager.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        if (position >= 0 && position < fragmentList.size) {
                            if (binding.tabLayout.selectedTabPosition != position) {
                                val tab = binding.tabLayout.getTabAt(position)
                                tab?.select()
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }
    }

    /**
     * In the main-filter flow, the keyword is put into this activity's own launch intent and
     * returned as the result. Because finish skips its own result in that flow, this result is the
     * one delivered. Otherwise the filter screen opens with the current filters.
     */
    private fun openFilterOrFinish() {
        if (fromMainFilter) {
            intent.putExtra("searchkey", keyword)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            FilterSettingActivity.start(
                this,
                false,
                processStatusEnums,
                demandTypes,
                priorityIds,
                productLineId,
                productLineName,
                productId,
                productName,
                productManagerId,
                productManagerName,
                createBy,
                createName,
                startTime,
                endTime
            )
        }
    }

    /**
     * The custom view must be set before addTab, because updateTabStyle and updateTabCount look up
     * the title TextView inside it.
     */
    private fun addTab(name: String, position: Int) {
        val tab = binding.tabLayout.newTab()
        tab.customView = createTabView(name, position)
        binding.tabLayout.addTab(tab)
    }

    /**
     * Looks only at id and time fields. The keyword, the display names and sortField never count
     * as an active filter.
     */
    private fun hasActiveFilter(): Boolean {
        if (processStatusEnums.isNotEmpty()) {
            return true
        }
        if (demandTypes.isNotEmpty()) {
            return true
        }
        if (priorityIds.isNotEmpty()) {
            return true
        }
        if (productLineId.isNotEmpty()) {
            return true
        }
        if (productId.isNotEmpty()) {
            return true
        }
        if (productManagerId.isNotEmpty()) {
            return true
        }
        if (createBy.isNotEmpty()) {
            return true
        }
        if (startTime.isNotEmpty()) {
            return true
        }
        if (endTime.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * Taps on the sort icon alternate between showing the popup anchored under the top bar and
     * dismissing it.
     */
    private fun toggleSortPopup() {
        if (sortPopup.isShowing) {
            sortPopup.dismiss()
        } else {
            sortPopup.show(binding.titleBar.topBar)
        }
    }

    /**
     * Public, so other code holding this activity can set a tab's count. A position without a tab
     * or title throws inside the try, and the error is only logged.
     */
    fun updateTabCount(position: Int, total: Int) {
        try {
            val tabView = binding.tabLayout.getTabAt(position)?.customView?.findViewById<TextView>(
                R.id.tab_demand_type_name
            )
            // Every "0" character in the stored title is replaced with the total. For example, a
            // stored title "Drafts(0)" with total 12 becomes "Drafts(12)". A title without "0"
            // stays unchanged.
            val text = tabTitles[position].replace("0", "$total")
            tabView?.text = text
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * Assigned in initViews and not read anywhere in this class.
     */
    lateinit var dataManager: ApiRepository
    lateinit var exEventBus: RxBus
}
