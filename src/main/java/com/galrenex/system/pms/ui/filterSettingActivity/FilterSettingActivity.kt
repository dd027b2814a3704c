/*
 * Collects demand filter conditions on one screen and hands them back, either as an activity
 * result or by opening the demand search results screen. Every condition is a plain string field:
 * multi-choice values are comma-joined ids, single choices are an id plus a display name, and
 * dates are numeric timestamp strings. initViews fills these fields from the launch extras. They
 * then change through the lazily built popups, the shared date picker and the results of the
 * product and staff selector screens, and submitFilter reads them back. Demand type, priority and
 * product line options are fetched through presenters the first time their row is tapped. Each
 * view callback closes the shared progress dialog and, on success, fills its list and opens the
 * popup; since each popup is built once from its list, it must not be created before that list is
 * loaded.
 */
package com.galrenex.system.pms.ui.filterSettingActivity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.DemandTypeListBean
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.cysator.riverchief.framework.bean.PriorityListBean
import com.cysator.riverchief.framework.bean.ProductCommonDataBean
import com.cysator.riverchief.framework.bean.PruductListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityFilterSettingBinding
import com.galrenex.system.pms.ui.demand.a.DemandTypeListPresenter
import com.galrenex.system.pms.ui.demand.a.DemandTypeListView
import com.galrenex.system.pms.ui.product.ProductSelectActivity
import com.galrenex.system.pms.ui.product.ProductSelectPresenter
import com.galrenex.system.pms.ui.product.ProductSelectView
import com.galrenex.system.pms.ui.search.DemandSearchResultActivity
import com.galrenex.system.pms.ui.staff.StaffSelectActivity
import com.galrenex.system.pms.util.cache.WeakCache
import com.galrenex.system.pms.util.popuwindow.MultipleChoicePopup
import com.galrenex.system.pms.util.popuwindow.SheetItem
import java.util.Calendar
import java.util.Date

/**
 * 筛选项设置
 */
class FilterSettingActivity : BaseActivity(), DemandTypeListView, ProductSelectView, FilterSettingView {

    /**
     * When fromMainFilter is true, start sends only the flag, so the screen opens with every
     * condition empty. Otherwise it preloads all thirteen condition extras so initViews can echo
     * them back. Each of the two paths starts the activity with its own request code.
     */
    companion object Launcher {
        /**
         * 启动需求筛选界面来设置筛选条件。
         *
         * @param fromMainFilter 是否从主界面点开的筛选界面。
         * @param rawDemandProcessStatusEnums 由页面传递的需求状态，可以传递多个进行选择，多个参数时需要用逗号拼接在一起。
         * @param rawDemandTypes 需求类型，同需求状态一致
         * @param startTime 开始时间
         * @param endTime 结束时间
         */
        fun start(context: Activity, fromMainFilter: Boolean = false,
                  rawDemandProcessStatusEnums: String = "", rawDemandTypes: String = "",
                  priorityIds: String = "", productLineId: String = "",
                  productLineName: String = "", productId: String = "",
                  productName: String = "", productManagerId: String = "",
                  productManagerName: String = "", createBy: String = "",
                  createName: String = "", startTime: String = "",
                  endTime: String = "") {

            val intent = Intent(context, FilterSettingActivity::class.java)
            // 设置是否是主界面传递的筛选标志。
            intent.putExtra("fromMainFileter", fromMainFilter)
            if (fromMainFilter) {
                // 启动携带返回参数页面，监听返回的数据。
                context.startActivityForResult(intent, 112901)
            } else {
                // These keys must match the ones initViews reads and submitFilter writes back.
                // Each id travels with its name, so a row can show the name without a lookup.
                intent.putExtra("rawDemandProcessStatusEnums", rawDemandProcessStatusEnums)
                intent.putExtra("rawDemandTypes", rawDemandTypes)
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
                context.startActivityForResult(intent, 121303)
            }
        }
    }

    /**
     * Assigned in getCustomContentView. Reading binding before then fails on the !! with a
     * NullPointerException.
     */
    private var _binding: ActivityFilterSettingBinding? = null
    private val binding get() = _binding!!

    /**
     * Presenters are created lazily and attached only when their data is first needed. onDestroy
     * detaches all three, which also creates any presenter that was never used.
     */
    private val demandPresenter: DemandTypeListPresenter by lazy {
        DemandTypeListPresenter(repository, preferences)
    }

    private val productPresenter: ProductSelectPresenter by lazy {
        ProductSelectPresenter(repository, preferences)
    }

    /**
     * Attached in initViews and used both for the priority row visibility check and for the
     * priority option list.
     */
    private val staffPresenter: FilterSettingPresenter by lazy {
        FilterSettingPresenter(repository, preferences)
    }

    private var fromMainFilter = false

    /**
     * Read once when the activity is constructed. priorityPopup shows priorityEnName when this
     * equals 1 and priorityName otherwise.
     */
    private val language = SharePreferenceUtil.getInstance().language

    // 需求类型列表
    private val demandTypeList by lazy {
        // Filled only by showDemandTypes. While it is empty, tapping the demand type row loads
        // data instead of showing demandTypePopup.
        mutableListOf<DemandTypeListBean.DataBean>()
    }

    // 产品线列表
    private val productList by lazy {
        mutableListOf<PruductListBean.DataBean>()
    }

    // 产品经理列表
    private val managerList by lazy {
        // Holds the picked product managers. openManagerSelector hands the list to the staff
        // selector through WeakCache, and handleStaffResult refills it from the result. initViews
        // seeds it with one entry built from the launch extras.
        mutableListOf<OrgEmployeeListBean.DataBean.ListBean>()
    }

    // 优先级列表
    private val priorityList by lazy {
        // Filled only by showPriorityList. While it is empty, tapping the priority row triggers
        // loadPriorityList instead of building priorityPopup.
        mutableListOf<PriorityListBean.DataBean>()
    }

    // 创建人列表
    private val founderList by lazy {
        // Same role as managerList, but for the creator row: seeded from the createBy and
        // createName extras and refilled by founder results.
        mutableListOf<OrgEmployeeListBean.DataBean.ListBean>()
    }

    /**
     * Set only from a 121302 result. It is forwarded only when the search results screen is
     * launched, and resetFilters leaves it unchanged.
     */
    private var searchKey = ""
    /**
     * Comma-joined ids such as "UNPROCESSED,PROCESSED". An empty string means the condition is not
     * set.
     */
    private var demandStatuses = ""
    private var demandTypes = ""
    private var priorityIds = ""
    private var productLineId = ""
    private var productLineName = ""
    private var productId = ""
    private var productName = ""
    private var productManagerId = ""
    private var productManagerName = ""
    private var createBy = ""
    private var createName = ""
    /**
     * Numeric timestamp strings. applyPickedDate compares them with toLong, and initViews formats
     * them back to yyyy-MM-dd. An empty string means unset.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * 需求状态列表弹出框
     */
    private val demandStatusPopup by lazy {
        // The four statuses are fixed, so this popup can be built at any time, including from
        // resetFilters. Each item's checked state is taken from demandStatuses only at first
        // build; after that the popup keeps its own selection.
        val itemList = ArrayList<SheetItem>()
        itemList.add(SheetItem(getString(R.string.pending), "UNPROCESSED", containsId(demandStatuses, "UNPROCESSED")))
        itemList.add(SheetItem(getString(R.string.processing), "PROGRESSING", containsId(demandStatuses, "PROGRESSING")))
        itemList.add(SheetItem(getString(R.string.processed), "PROCESSED", containsId(demandStatuses, "PROCESSED")))
        itemList.add(SheetItem(getString(R.string.fallback), "FALLBACKED", containsId(demandStatuses, "FALLBACKED")))
        MultipleChoicePopup(this@FilterSettingActivity, itemList, getString(R.string.select_demand_status), MultipleChoicePopup.MODE_BASIC, object: MultipleChoicePopup.SelectionCallback{
            override fun onSelectionChanged(selectedItems: List<SheetItem>) {
                // 修改选择的数量
                updateSelectCount(selectedItems.size, binding.filterSettingDemandStatusValue, binding.filterSettingDemandStatusSelectNumber)

                // Runs on every change. For picks with values UNPROCESSED and PROCESSED the field
                // becomes "UNPROCESSED,PROCESSED"; with no picks it becomes empty. The badge shows
                // the pick count.
                val value = joinSelectedIdsOf(selectedItems)
                if (!TextUtils.equals(value, demandStatuses)) {
                    demandStatuses = value
                }
            }
        })
    }

    /**
     * 需求类型列表弹出框
     */
    private val demandTypePopup by lazy {
        val itemList = ArrayList<SheetItem>()
        // Iterates demandTypeList as it is at first build, so this popup must only be created
        // after showDemandTypes has filled the list. A null id becomes an empty value.
        for (bean in demandTypeList) {
            val id = bean.id ?: ""
            val name = bean.rawDemandTypeName
            itemList.add(SheetItem(name, id, containsId(demandTypes, id)))
        }
        MultipleChoicePopup(this@FilterSettingActivity, itemList, getString(R.string.choose) + getString(R.string.demand_type), MultipleChoicePopup.MODE_BASIC, object: MultipleChoicePopup.SelectionCallback{
            override fun onSelectionChanged(selectedItems: List<SheetItem>) {
                // 修改选择的数量
                updateSelectCount(selectedItems.size, binding.filterSettingDemandTypeValue, binding.filterSettingDemandTypeSelectNumber)

                val value = joinSelectedIdsOf(selectedItems)
                if (!TextUtils.equals(value, demandTypes)) {
                    demandTypes = value
                }
            }
        })
    }

    /**
     * 优先级列表弹出框
     */
    private val priorityPopup by lazy {
        val itemList = ArrayList<SheetItem>()
        for (bean in priorityList) {
            val id = bean.id ?: ""
            // Items are checked when their id appears in priorityIds at the moment the popup is
            // first built.
            val name = if (language == 1) bean.priorityEnName else bean.priorityName
            itemList.add(SheetItem(name, id, containsId(priorityIds, id)))
        }
        MultipleChoicePopup(this@FilterSettingActivity, itemList, getString(R.string.choose) + getString(R.string.priority), MultipleChoicePopup.MODE_BASIC, object: MultipleChoicePopup.SelectionCallback{
            override fun onSelectionChanged(selectedItems: List<SheetItem>) {
                // 修改选择的数量
                updateSelectCount(selectedItems.size, binding.filterSettingPriorityValue, binding.filterSettingPrioritySelectNumber)

                val value = joinSelectedIdsOf(selectedItems)
                if (!TextUtils.equals(value, priorityIds)) {
                    priorityIds = value
                }
            }
        })
    }

    /**
     * 产品线列表弹出框
     */
    private val productLinePopup by lazy {
        val itemList = ArrayList<SheetItem>()
        for (bean in productList) {
            // Each item shows the product line code. Only the item whose id equals productLineId
            // starts checked.
            itemList.add(SheetItem(bean.code, bean.id, TextUtils.equals(productLineId, bean.id)))
        }

        MultipleChoicePopup(this@FilterSettingActivity, itemList, getString(R.string.choose) + getString(R.string.product_line), MultipleChoicePopup.MODE_GRID_WITH_TIP, object: MultipleChoicePopup.SelectionCallback{
            override fun onSelectionChanged(selectedItems: List<SheetItem>) {
                // 产品线选择是单选，所以直接获取选择的第一个结果
                if (selectedItems.isNotEmpty()) {
                    val item = selectedItems[0]
                    // A null value or name becomes an empty string. The stored name is replaced
                    // only when the id changes, but the row text is refreshed either way.
                    val value = item.value ?: ""
                    val name = item.name ?: ""
                    if (!TextUtils.equals(productLineId, value)) {
                        productLineId = value
                        productLineName = name
                    }
                    setValueText(value, productLineName, binding.filterSettingProductLineValue)
                } else {
                    // 单选模式下，选择框不存在选择直接将这个未选择处理掉。
                    // 重置存入本地存储的本地变量。
                    productLineId = ""
                    productLineName = ""
                    setValueText("", "", binding.filterSettingProductLineValue)
                }
            }
        })
    }

    /**
     * Passed to StaffSelectActivity.start. A 120101 result's fromPosition extra is compared with
     * these codes to decide which row the picked staff belong to.
     */
    private val managerRequestCode = 1
    private val founderRequestCode = 2


    /**
     * 时间弹出框
     */
    private val timePicker: com.bigkoo.pickerview.view.TimePickerView by lazy {
        // Built on the first showTimePicker call. The selectable range runs from startDate to
        // selectedDate, the initial wheel position is the current date, and setType enables only
        // the year, month and day wheels.
        val selectedDate = Calendar.getInstance()
        selectedDate.set(2055, 11, 31)
        val startDate = Calendar.getInstance()
        startDate.set(2010, 1, 1)
        val pickerView: com.bigkoo.pickerview.view.TimePickerView = com.bigkoo.pickerview.builder.TimePickerBuilder(this@FilterSettingActivity, com.bigkoo.pickerview.listener.OnTimeSelectListener { date, _ ->
            applyPickedDate(date)
        }).run {
            setDate(Calendar.getInstance())
            setRangDate(startDate, selectedDate)
            // The custom layout supplies its own buttons. Finish calls returnData, which passes
            // the wheel values to the OnTimeSelectListener and so to applyPickedDate, then
            // dismisses. Cancel only dismisses. These handlers can use timePicker because a click
            // can only happen after the lazy value has been assigned.
            setLayoutRes(R.layout.pickerview_clock_in_ymd, com.bigkoo.pickerview.listener.CustomListener { v ->
                val btnFinish = v.findViewById<View>(R.id.picker_time_finish) as TextView
                val btnCancel = v.findViewById<View>(R.id.picker_time_cancel) as ImageView
                // Kept so showTimePicker can retitle the single shared picker as start or end.
                pickerTitleView = v.findViewById<View>(R.id.picker_time_title) as TextView
                btnFinish.setOnClickListener {
                    timePicker.returnData()
                    timePicker.dismiss()
                }
                btnCancel.setOnClickListener {
                    timePicker.dismiss()
                }
            })
            setContentTextSize(17)
            setType(booleanArrayOf(true, true, true, false, false, false))
            setLabel(getString(R.string.year),getString(R.string.month),getString(R.string.day),getString(R.string.hour),getString(R.string.minute),getString(R.string.second))
            isCenterLabel(false)
            setDividerColor(ContextCompat.getColor(activity, R.color.gray_ebedf5))
            setLineSpacingMultiplier(2.5f)
            build()
        }
        pickerView
    }

    private var pickerTitleView: TextView? = null
    /**
     * Tells applyPickedDate which field the shared picker is editing. showTimePicker sets it just
     * before showing.
     */
    private var isStartTime = true

    override fun getCustomContentView(): View {
        _binding = ActivityFilterSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_filter_setting
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {

    }

    override fun onSessionChanged() {

    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {

    }

    override fun onRefresh() {

    }

    override fun initViews() {
        // The key spelling "fromMainFileter" must match the one written in start.
        fromMainFilter = intent.getBooleanExtra("fromMainFileter", false)
        // 不是从主界面点击的筛选时，回显传入的筛选条件
        if (!fromMainFilter) {

            val demandStatus = intent.getStringExtra("rawDemandProcessStatusEnums") ?: ""
            // The fields start empty, so this comparison skips the echo only when the extra is
            // also empty. A non-empty list is counted by splitting on commas: "t1,t2" shows a
            // badge of 2.
            if (!TextUtils.equals(this.demandStatuses, demandStatus)) {
                this.demandStatuses = demandStatus
                if (demandStatus.isNotEmpty()) {
                    val length = this.demandStatuses.split(",").size
                    updateSelectCount(length, binding.filterSettingDemandStatusValue, binding.filterSettingDemandStatusSelectNumber)
                }
            }

            val types = intent.getStringExtra("rawDemandTypes") ?: ""
            if (!TextUtils.equals(this.demandTypes, types)) {
                this.demandTypes = types
                if (types.isNotEmpty()) {
                    val length = demandTypes.split(",").size
                    updateSelectCount(length, binding.filterSettingDemandTypeValue, binding.filterSettingDemandTypeSelectNumber)
                }
            }

            val priorityIds = intent.getStringExtra("priorityIds") ?: ""
            if (!TextUtils.equals(this.priorityIds, priorityIds)) {
                this.priorityIds = priorityIds
                if (priorityIds.isNotEmpty()) {
                    val length = this.priorityIds.split(",").size
                    updateSelectCount(length, binding.filterSettingPriorityValue, binding.filterSettingPrioritySelectNumber)
                }
            }

            val productLineId = intent.getStringExtra("productLineId") ?: ""
            val productLineName = intent.getStringExtra("productLineName") ?: ""
            // The id decides whether the pair is taken. The row shows the name only when the id is
            // non-empty.
            if (!TextUtils.equals(this.productLineId, productLineId)) {
                this.productLineId = productLineId
                this.productLineName = productLineName
                // 产品线数据选择回填
                if (productLineId.isNotEmpty()) {
                    setValueText(this.productLineId, this.productLineName, binding.filterSettingProductLineValue)
                }
            }

            val productId = intent.getStringExtra("productId") ?: ""
            val productName = intent.getStringExtra("productName") ?: ""
            if (!TextUtils.equals(this.productId, productId)) {
                this.productId = productId
                this.productName = productName
                // 产品数据选择回显
                if (productId.isNotEmpty()) {
                    setValueText(this.productId, this.productName, binding.filterSettingProductValue)
                }
            }

            val productManagerId = intent.getStringExtra("productManagerId") ?: ""
            val productManagerName = intent.getStringExtra("productManagerName") ?: ""
            if (!TextUtils.equals(this.productManagerId, productManagerId)) {
                this.productManagerId = productManagerId
                this.productManagerName = productManagerName

                // 产品经理数据回选
                managerList.clear()
                if (this.productManagerId.isNotEmpty()) {
                    managerList.add(OrgEmployeeListBean.DataBean.ListBean(this.productManagerId, this.productManagerName))
                    setValueText(this.productManagerId, this.productManagerName, binding.filterSettingPrudoctManagerValue)
                }
            }

            val createBy = intent.getStringExtra("createBy") ?: ""
            val createName = intent.getStringExtra("createName") ?: ""
            if (!TextUtils.equals(this.createBy, createBy)) {
                this.createBy = createBy
                this.createName = createName

                // 创建人数据回选
                founderList.clear()
                if (this.createBy.isNotEmpty()) {
                    founderList.add(OrgEmployeeListBean.DataBean.ListBean(this.createBy, this.createName))
                    setValueText(this.createBy, this.createName, binding.filterSettingFounderValue)
                }
            }

            val startTime = intent.getStringExtra("startTime") ?: ""
            if (!TextUtils.equals(this.startTime, startTime)) {
                this.startTime = startTime
                if (startTime.isNotEmpty()) {
                    // startTime keeps the raw extra even when it cannot be parsed. The exception
                    // is only logged, and the row keeps its default text.
                    try {
                        // 时间戳转日期字符串
                        val time = ActivityStack.formatTime(this.startTime.toLong(), "yyyy-MM-dd")
                        // 回显
                        setValueText(time, time, binding.filterSettingStartTimeValue)
                    } catch (e: Exception) {
                        Logger.error(e.message)
                    }
                }
            }

            val endTime = intent.getStringExtra("endTime") ?: ""
            if (!TextUtils.equals(this.endTime, endTime)) {
                this.endTime = endTime
                if (endTime.isNotEmpty()) {
                    // Same handling as the start time: endTime is stored first, and a parse
                    // failure leaves only the row text unset.
                    try {
                        // 时间戳转日期字符串
                        val time = ActivityStack.formatTime(this.endTime.toLong(), "yyyy-MM-dd")
                        // 回显
                        setValueText(time, time, binding.filterSettingEndTimeValue)
                    } catch (e: Exception) {
                        Logger.error(e.message)
                    }
                }
            }
        }

        // 初始化界面
        StatusBarHelper2.applyStatusBarPadding(binding.filterSettingTitle.pmsNativeTitleBarLayout, this)
        // Every click handler below acts only when ClickUtils.isClickAllowed returns true.
        binding.filterSettingTitle.pmsNativeTitleBarTitle.text = getString(R.string.filter_setting)
        binding.filterSettingTitle.pmsNativeTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        binding.filterSettingTitle.pmsNativeTitleBarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        binding.filterSettingTitle.pmsNativeTitleBarShadow.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))

        // 需求状态选择
        binding.filterSettingDemandStatusGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                showDemandStatusPopup()
            }
        }
        // 需求类型选择
        binding.filterSettingDemandTypeGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                showDemandTypePopup()
            }
        }
        // 优先级选择
        binding.filterSettingPriorityGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                showPriorityPopup()
            }
        }
        // 产品线选择
        binding.filterSettingProductLineGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                showProductLinePopup()
            }
        }
        // 产品选择
        binding.filterSettingProductGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                // Products use a separate screen rather than a popup; its result comes back under
                // 113001.
                openProductSelector()
            }
        }
        // 产品经理选择
        binding.filterSettingPrudoctManagerGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                // Manager and creator selection both go through StaffSelectActivity, and both
                // results are handled in the 120101 branch of onActivityResult.
                openManagerSelector()
            }
        }
        // 创建人选择
        binding.filterSettingFounderGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openFounderSelector()
            }
        }

        // 创建时间开始
        binding.filterSettingStartTimeGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                showTimePicker(true)
            }
        }
        // 创建时间结束
        binding.filterSettingEndTimeGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                showTimePicker(false)
            }
        }

        // 重置
        binding.filterSettingBtReset.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                // Reset only clears the local fields and widgets. Nothing is returned until submit
                // is tapped.
                resetFilters()
            }
        }
        // 确认
        binding.filterSettingBtSubmit.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                submitFilter()
            }
        }

        // The progress dialog shown here is closed by setPriorityVisible or showVisibleError. The
        // priority row changes visibility only if the presenter reports show as true.
        staffPresenter.attachView(this)
        com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
        // 是否显示优先级
        staffPresenter.loadPriorityShowHide()
    }

    /**
     * id 是否包含在逗号拼接的字符串中
     */
    private fun containsId(destination: String, id: String): Boolean {
        // Matches whole tokens only. "UNPROCESSED,PROCESSED" contains "PROCESSED" but not
        // "PROCESS", and an empty destination contains nothing.
        if (destination.isNotEmpty()) {
            val ids = destination.split(",")
            for (currentId in ids) {
                if (TextUtils.equals(id, currentId)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 显示需求状态选择列表
     */
    private fun showDemandStatusPopup() {
        showPopup(demandStatusPopup)
    }

    /**
     * 显示需求类型选择列表
     */
    private fun showDemandTypePopup() {
        // The first tap attaches the presenter if needed and requests the list; showDemandTypes
        // then opens the popup. Later taps toggle the popup directly.
        if (demandTypeList.isEmpty()) {
            // 需求类型列表数据只加载一次
            if (!demandPresenter.isViewAttached) {
                demandPresenter.attachView(this)
            }
            com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
            // 加载提示框在需求类型数据回调时关闭。
            demandPresenter.loadDemandTypeList()
        } else {
            showPopup(demandTypePopup)
        }
    }

    /**
     * 显示优先级选择列表
     */
    private fun showPriorityPopup() {
        // Mirrors showDemandTypePopup. showPriorityList or showListError closes the dialog opened
        // here.
        if (priorityList.size > 0) {
            showPopup(priorityPopup)
        } else {
            if (!staffPresenter.isViewAttached) {
                staffPresenter.attachView(this)
            }
            com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
            staffPresenter.loadPriorityList()
        }
    }

    /**
     * 打开产品选择界面
     */
    private fun openProductSelector() {
        // Passes the current productId along with the other fixed arguments. The choice returns as
        // selectProductId and selectProductName under 113001.
        ProductSelectActivity.Launcher.launch(this@FilterSettingActivity, false, true, false, "", "1", "SMART", productId)
    }

    /**
     * 显示产品线选择列表
     */
    private fun showProductLinePopup() {
        // Loads once. showProductList fills productList and opens the popup, and
        // showProductListError closes the dialog.
        if (productList.isEmpty()) {
            // 产品线列表数据只加载一次
            if (!productPresenter.isViewAttached) {
                productPresenter.attachView(this)
            }
            com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
            // 加载提示框在产品线数据回调时关闭。
            productPresenter.loadProductList(true)
        } else {
            showPopup(productLinePopup)
        }
    }

    /**
     * 打开产品经理选择界面
     */
    private fun openManagerSelector() {
        // Both staff selectors use the "staffIds" cache key. handleStaffResult reads the same key
        // after the selector returns.
        WeakCache.getInstance().put("staffIds", managerList)
        Logger.log("staffIds  mSelectPeopleManager== " + managerList.size)

        val title = getString(R.string.choose_product_manager)
        // Only the manager selector gets a custom title; the creator selector below uses the
        // shorter start overload.
        StaffSelectActivity.start(this, false, true, managerRequestCode, false, null, title)
    }

    /**
     * 打开创建人选择界面
     */
    private fun openFounderSelector() {
        Logger.log("staffIds  mSelectCreater== " + founderList.size)
        // Stores founderList under the shared key just before the creator selector starts.
        WeakCache.getInstance().put("staffIds", founderList)
        StaffSelectActivity.start(this, false, true, founderRequestCode)
    }

    /**
     * 显示时间选择框
     */
    private fun showTimePicker(isStart: Boolean) {
        // The flag must be set before the picker can return a date. pickerTitleView is filled by
        // the layout callback, so the safe call covers the case where it is still null.
        isStartTime = isStart
        timePicker.show()
        pickerTitleView?.text = if (isStart) getString(R.string.choose_start_time) else getString(R.string.choose_end_time)
    }

    /**
     * 处理员工选择回调，员工选择界面回调返回的数据格式一致，所以将处理放在一起，由调用者传入不同的控件。
     *
     * @param isSingleSelect 是否是单选，true 单选，其他多选。
     * @param selectPeople 人员缓存列表。
     * @param valueTv 显示内容的控件。
     * @param numberTv 选中数字的显示内容控件。
     */
    private fun handleStaffResult(isSingleSelect: Boolean, selectPeople: MutableList<OrgEmployeeListBean.DataBean.ListBean>, valueTv: TextView, numberTv: TextView) {
        // Reads whatever is left under "staffIds". A non-list value is ignored and leaves the row
        // untouched. Callers clear selectPeople first, so a multi-select result of three employees
        // shows a badge of 3, and an empty result shows 0 and brings back the value text. In
        // single mode only the first element is used, and only if it is a ListBean.
        val list = WeakCache.getInstance().get("staffIds")
        if (list is MutableList<*>) {
            if (list.size > 0) {
                if (isSingleSelect) {
                    val dataBean = list[0]
                    if (dataBean is OrgEmployeeListBean.DataBean.ListBean) {
                        selectPeople.add(dataBean)
                        setValueText(dataBean.userId, dataBean.name, valueTv)
                    }
                } else {
                    list.forEach { tem ->
                        if (tem is OrgEmployeeListBean.DataBean.ListBean) {
                            selectPeople.add(tem)
                        }
                    }
                    updateSelectCount(selectPeople.size, valueTv, numberTv)
                }
            } else {
                if (isSingleSelect) {
                    // 重置
                    setValueText("", "", valueTv)
                } else {
                    // 数据清空
                    updateSelectCount(selectPeople.size, valueTv, numberTv)
                }
            }
        }
    }

    /**
     * 将弹出框选择的结果变为需要的逗号拼接的字符串。
     */
    private fun joinSelectedIdsOf(list: List<SheetItem>): String {
        // Joins item values with commas: values A, B and C give "A,B,C", and an empty list gives
        // an empty string.
        val builder = StringBuilder()
        if (list.isNotEmpty()) {
            for (i in 0 until list.size) {
                var item = list[i]
                val id = item.value
                if (i != 0) {
                    builder.append(",")
                }
                builder.append(id)
            }
        }
        return builder.toString()
    }

    /**
     * 执行重置的功能
     */
    private fun resetFilters() {
        // 清空本地存储化的数据内容
        demandStatuses = ""
        // Every condition field and both staff lists are emptied, so submit after reset returns
        // empty strings for all thirteen keys.
        demandTypes = ""
        priorityIds = ""
        productLineId = ""
        productLineName = ""
        productId = ""
        productName = ""
        productManagerId = ""
        productManagerName = ""
        managerList.clear()
        createBy = ""
        createName = ""
        founderList.clear()
        startTime = ""
        endTime = ""

        // demandStatusPopup has fixed items, so it is always cleared. The other popups are touched
        // only once their list is loaded; accessing them earlier would build them with no items,
        // and that empty popup would be reused after the data arrives.
        demandStatusPopup.clearSelection()
        if (demandTypeList.size > 0) { demandTypePopup.clearSelection() }
        if (priorityList.size > 0) { priorityPopup.clearSelection() }
        if (productList.size > 0) { productLinePopup.clearSelection() }
        // 界面显示恢复默认状态
        updateSelectCount(0, binding.filterSettingDemandStatusValue, binding.filterSettingDemandStatusSelectNumber)
        updateSelectCount(0, binding.filterSettingDemandTypeValue, binding.filterSettingDemandTypeSelectNumber)
        updateSelectCount(0, binding.filterSettingPriorityValue, binding.filterSettingPrioritySelectNumber)
        setValueText("", "", binding.filterSettingProductLineValue)
        setValueText("", "", binding.filterSettingProductValue)
        setValueText("", "", binding.filterSettingPrudoctManagerValue)
        setValueText("", "", binding.filterSettingFounderValue)
        setValueText("", "", binding.filterSettingStartTimeValue)
        setValueText("", "", binding.filterSettingEndTimeValue)
    }

    /**
     * 处理时间选择框返回的时间值。
     * 起始时间不能晚于结束时间，结束时间不能早于起始时间，不满足时给出提示且不做修改。
     */
    private fun applyPickedDate(date: Date) {
        try {
            // The picked Date is cut to yyyy-MM-dd and parsed back, so any time of day is dropped.
            // The stored value is whatever stringToTime returns for that day.
            val result = ActivityStack.dateToString(date, "yyyy-MM-dd")
            if (isStartTime) {
                val time = ActivityStack.stringToTime(result, "yyyy-MM-dd").toString()
                if (!TextUtils.equals(time, startTime)) {
                    // Example: if endTime is "2000" and the picked start parses to "3000", then
                    // 3000 > 2000, so a toast appears and startTime stays unchanged. Equal values
                    // pass. Picking the same day again does nothing.
                    if (this.endTime.isNotEmpty()
                        && time.toLong() > this.endTime.toLong()) {
                        com.maning.mndialoglibrary.MToast.makeTextShort(this, getString(R.string.start_cannot_later_end_time))
                        return
                    }
                    this.startTime = time
                    setValueText(result, result, binding.filterSettingStartTimeValue)
                }
            } else {
                val time = ActivityStack.stringToTime(result, "yyyy-MM-dd").toString()
                if (!TextUtils.equals(time, this.endTime)) {
                    // Mirror of the start check. An end earlier than startTime shows a toast and
                    // keeps the old end.
                    if (this.startTime.isNotEmpty()
                        && time.toLong() < this.startTime.toLong()) {
                        com.maning.mndialoglibrary.MToast.makeTextShort(this, getString(R.string.end_time_cannot_earlier_start_time))
                        return
                    }
                    this.endTime = time
                    setValueText(result, result, binding.filterSettingEndTimeValue)
                }
            }
        } catch (e: Exception) {
            // Parse or format failures are only logged; neither field nor row changes.
            Logger.error(e.message)
        }
    }

    /**
     * 设置值控件的文字显示
     */
    private fun setValueText(id: String, name: String, textView: TextView) {
        // A non-empty id shows the name in the dark colour; otherwise the please-choose hint
        // appears in grey. The time rows pass the formatted date as both id and name.
        if (!id.isNullOrEmpty()) {
            textView.text = name
            textView.setTextColor(ContextCompat.getColor(activity, R.color.drak_22))
        } else {
            textView.text = getString(R.string.please_choose)
            textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_cc))
        }
    }

    /**
     * 设置选择的数量
     */
    private fun updateSelectCount(idsSize: Int, valueTv: TextView, selectNumber: TextView) {
        // INVISIBLE keeps the value text's space in the layout while the count badge is shown. A
        // count of 0 hides the badge with GONE.
        if (idsSize > 0) {
            valueTv.visibility = View.INVISIBLE
            selectNumber.visibility = View.VISIBLE
        } else {
            valueTv.visibility = View.VISIBLE
            selectNumber.visibility = View.GONE
        }

        selectNumber.text = idsSize.toString()
    }

    /**
     * 切换选择弹出框的显示状态
     */
    private fun showPopup(popu: MultipleChoicePopup) {
        // A second tap on the same row closes an open popup instead of reopening it.
        if (popu.isShowing) {
            popu.dismiss()
        } else {
            popu.show(binding.root)
        }
    }

    /**
     * 完成筛选内容选择后携带参数返回。
     * 从主界面进入时跳转到需求搜索结果界面，否则将筛选内容回传给上一个界面。
     */
    private fun submitFilter() {
        // The main-filter path starts DemandSearchResultActivity without finishing this screen,
        // and it also forwards searchKey. The other path finishes with the result.
        if (fromMainFilter) {
            DemandSearchResultActivity.start(this, fromMainFilter, searchKey, demandStatuses, demandTypes, priorityIds, productLineId, productLineName, productId, productName, productManagerId, productManagerName, createBy, createName, startTime, endTime)
        } else {
            val intent = Intent()
            // These are the same thirteen keys start writes and initViews reads, so a caller can
            // pass the result straight back into start.
            intent.putExtra("rawDemandProcessStatusEnums", demandStatuses)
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
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 消息提示
     */
    override fun showDemandTypeListError(msg: String) {
        // Every error callback closes the shared progress dialog before toasting, since each load
        // opens that dialog first.
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
    }

    /**
     * 需求类型列表结果显示
     */
    override fun showDemandTypes(datas: List<DemandTypeListBean.DataBean>) {
        // The list is replaced before showPopup, so the first call builds demandTypePopup from the
        // loaded items.
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        demandTypeList.clear()
        demandTypeList.addAll(datas)
        showPopup(demandTypePopup)
    }

    /**
     * 设置优先级的显示隐藏
     */
    override fun setPriorityVisible(show: Boolean) {
        // Only ever shows the priority row and its divider; show as false leaves them as laid out.
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        if (show) {
            binding.filterSettingPriorityGroup.visibility = View.VISIBLE
            binding.filterSettingPriorityGroupLine.visibility = View.VISIBLE
        }
    }

    /**
     * 产品线列表显示
     */
    override fun showProductList(mDatas: List<PruductListBean.DataBean>) {
        // Same order as showDemandTypes: fill productList first, then build or toggle
        // productLinePopup.
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        productList.clear()
        productList.addAll(mDatas)
        showPopup(productLinePopup)
    }

    /**
     * 优先级列表显示
     */
    override fun showPriorityList(datas: List<PriorityListBean.DataBean>) {
        // Fills priorityList before the lazy popup is first read, so its items exist when it is
        // built.
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        priorityList.clear()
        priorityList.addAll(datas)
        showPopup(priorityPopup)
    }

    /**
     * Error reply to loadPriorityShowHide; the priority row visibility is left unchanged.
     */
    override fun showVisibleError(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
    }

    /**
     * Error reply to loadPriorityList; priorityList stays empty, so the next tap retries the load.
     */
    override fun showListError(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
    }

    /**
     * Error reply to loadProductList; productList stays empty, so the next tap retries the load.
     */
    override fun showProductListError(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
    }

    override fun showProductCommonError(msg: String) {

    }

    override fun showProductCommonData(isProduct: Boolean, datas: List<ProductCommonDataBean.DataBean>) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A product result replaces productId and productName together. A missing extra becomes an
        // empty string, which resets the row to the hint.
        if (requestCode == 113001 &&
            resultCode == Activity.RESULT_OK &&
            data != null) {
            productId = data.getStringExtra("selectProductId") ?: ""
            productName = data.getStringExtra("selectProductName") ?: ""
            setValueText(productId, productName, binding.filterSettingProductValue)
        }

        // 处理员工选择返回的结果
        if (requestCode == 120101 &&
            resultCode == Activity.RESULT_OK &&
            data != null) {
            try {
                // 表示单选、多选，false为多选，true为单选。
                val isSingleSelect = data.getBooleanExtra("isSingleSelect", false)
                // 区别调用
                val fromPosition = data.getIntExtra("fromPosition", -1)

                // The list is cleared before handleStaffResult, so the badge count and the stored
                // id reflect only this result. The id and name fields always come from the first
                // entry, even in multi-select.
                if (fromPosition == managerRequestCode) {
                    managerList.clear()
                    // 产品经理选择
                    handleStaffResult(isSingleSelect, managerList, binding.filterSettingPrudoctManagerValue, binding.filterSettingProductManagerSelectNumber)

                    // 使用本地临时变量保存选择的结果.
                    if (managerList.size > 0) {
                        // 只取第一条即可。
                        productManagerName = managerList[0].name ?: ""
                        productManagerId = managerList[0].userId ?: ""
                    } else {
                        // 没有选择结果
                        productManagerName = ""
                        productManagerId = ""
                    }
                } else if (fromPosition == founderRequestCode) {
                    founderList.clear()
                    // Same flow as the manager branch, writing createBy and createName from the
                    // first entry.
                    handleStaffResult(isSingleSelect, founderList, binding.filterSettingFounderValue, binding.filterSettingFounderSelectNumber)

                    if (founderList.size > 0) {
                        // 创建人只取第一条即可。
                        createName = founderList[0].name ?: ""
                        createBy = founderList[0].userId ?: ""
                    } else {
                        // 没有选择结果
                        createName = ""
                        createBy = ""
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any failure while reading the staff result is only logged, leaving the fields as
                // they were at that point.
                Logger.log(e.message)
            }
        }

        if (requestCode == 121302 &&
            resultCode == Activity.RESULT_OK &&
            data != null) {
            // Stored only when it differs from the current key; it is used later by submitFilter
            // on the main-filter path.
            val searchkey = data.getStringExtra("searchkey") ?: ""
            if (!TextUtils.equals(this.searchKey, searchkey)) {
                this.searchKey = searchkey
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches all three presenters. Reading these lazy properties here creates any presenter
        // that was never used.
        demandPresenter.detachView()
        productPresenter.detachView()
        staffPresenter.detachView()
    }
}
