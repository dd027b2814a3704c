/*
 * Collects filters for an information search: product lines, one product, one product manager and
 * a start and end day. The filters are then either opened as a search or handed back to the screen
 * that launched this one. Filter values live in string fields: product line ids joined with
 * commas, and day timestamps kept as strings. Every picker writes to those fields and then redraws
 * its row through setValueText or updateSelectNumber. Product lines are fetched through
 * ProductSelectPresenter on the first tap, and the lazy popup is built only after they arrive.
 * Product and staff choices come back through onActivityResult, and the staff selection is passed
 * through WeakCache under "staffIds".
 */
package com.galrenex.system.pms.ui.information.filter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean.DataBean.ListBean
import com.cysator.riverchief.framework.bean.ProductCommonDataBean
import com.cysator.riverchief.framework.bean.PruductListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.DateUtils
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.InformationListFilterBinding
import com.galrenex.system.pms.ui.information.InformationSearchResultAcitivty
import com.galrenex.system.pms.ui.product.ProductSelectActivity
import com.galrenex.system.pms.ui.product.ProductSelectPresenter
import com.galrenex.system.pms.ui.product.ProductSelectView
import com.galrenex.system.pms.ui.staff.StaffSelectActivity
import com.galrenex.system.pms.util.cache.WeakCache
import com.galrenex.system.pms.util.popuwindow.MultipleChoicePopup
import com.galrenex.system.pms.util.popuwindow.SheetItem
import java.util.Calendar
import java.util.Date

class InformationListFilterActivity :BaseActivity(),ProductSelectView{


    companion object{

        /**
         * Opens the filter screen in one of two modes. From the main pager it sends only the mode
         * flag and starts normally, so every filter starts empty. Otherwise it sends the caller's
         * current filters and starts for result with request code 21703. The empty-string defaults
         * mean "not set" everywhere in this screen.
         */
        fun start(content:Activity,
                  fromMainPager:Boolean,
                  productLineIds:String = "",
                  productId:String = "",
                  productName:String = "",
                  productManager:String = "",
                  productManagerName:String = "",
                  startTime:String = "",
                  endTime:String = ""){

            val intent = Intent(content, InformationListFilterActivity::class.java)
            intent.putExtra("fromMainPager",fromMainPager)
            if (fromMainPager) {
                content.startActivity(intent)
            }else {
                intent.putExtra("productLineIds",productLineIds)
                intent.putExtra("productId",productId)
                intent.putExtra("productName",productName)
                intent.putExtra("productManager",productManager)
                intent.putExtra("productManagerName",productManagerName)
                intent.putExtra("startTime",startTime)
                intent.putExtra("endTime",endTime)
                content.startActivityForResult(intent, 21703)
            }

        }

    }

    /**
     * Set in getCustomContentView. The binding getter throws if it is read before then, or if
     * _binding is ever null.
     */
    private var _binding: InformationListFilterBinding? = null
    private val binding get() = _binding!!
    /**
     * Built with the repository and preferences from BaseActivity. It is attached only when
     * product lines are first requested, and detached in onDestroy.
     */
    private val productPresenter by lazy { ProductSelectPresenter(repository,preferences) }

    /**
     * Filled only by showProductList. productPopup reads it once, when the popup is first built.
     */
    private val productList by lazy { ArrayList<PruductListBean.DataBean>() }
    /**
     * Holds at most the chosen product manager in the single-select flow. The same list instance
     * is handed to the staff picker through WeakCache.
     */
    private val staffList by lazy { ArrayList<ListBean>() }
    /**
     * Comma-joined ids of the selected product lines; for example, two picks with values 7 and 9
     * give "7,9". An empty string means none.
     */
    private var productLineIds = ""
    private var productId = ""
    private var productName = ""
    private var productManagerId = ""
    private var productManagerName = ""
    /**
     * startTime and endTime hold the string form of DateUtils timestamps, not display text. They
     * are compared with toLong in onDatePicked.
     */
    private var startTime = ""
    private var endTime = ""
    private var fromMainPager = true

    /**
     * Set only by a 121302 result, and passed on to the search screen by doFilter.
     */
    private var searchKey = ""

    /**
     * One picker serves both start and end days; isStartTimePicked decides which field
     * onDatePicked fills. Calendar months count from zero, so the range runs from 1 February 2010
     * to 31 December 2055. The variable named endDate holds the earlier bound, which is why it is
     * passed first to setRangDate.
     */
    private val datePicker : TimePickerView by lazy {
        //时间选择器
        val startDate = Calendar.getInstance()
        startDate.set(2055, 11, 31)
        val endDate = Calendar.getInstance()
        endDate[2010, 1] = 1

        TimePickerBuilder(this) { date, v -> onDatePicked(date) }
            .setDate(Calendar.getInstance())
            .setRangDate(endDate, startDate)
            .setLayoutRes(R.layout.pickerview_clock_in_ymd) { v ->
                val tv_finish = v.findViewById<View>(R.id.picker_time_finish) as TextView
                val tv_cancel = v.findViewById<View>(R.id.picker_time_cancel) as ImageView
                // Kept so showDatePicker can retitle the shared picker for start or end selection.
                pickerTitleView = v.findViewById<View>(R.id.picker_time_title) as TextView
                // returnData hands the wheel's date to the builder's listener, and so to
                // onDatePicked, before the picker closes. Dismissing first would lose the choice.
                tv_finish.setOnClickListener {
                    datePicker.returnData()
                    datePicker.dismiss()
                }

                tv_cancel.setOnClickListener { datePicker.dismiss() }
            }
            .setContentTextSize(Gravity.CENTER)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(getString(R.string.year),getString(R.string.month),getString(R.string.day),
                getString(R.string.hour),getString(R.string.minute),getString(R.string.second))
            .isCenterLabel(false)
            .setDividerColor(ContextCompat.getColor(activity,R.color.gray_ebedf5))
            .setLineSpacingMultiplier(2.5f)
            .build()
    }

    private var pickerTitleView: TextView? = null
    private var isStartTimePicked = true


    /**
     * Lazy, so the items are fixed from productList at first access. That is why it is touched
     * only after productList has data. Items whose id appears in productLineIds start checked, so
     * selections passed in through start are restored.
     */
    private val productPopup by lazy {
        val list = mutableListOf<SheetItem>()
        for (i in 0 until productList.size){
            val bean = productList[i]
            list.add(SheetItem(bean.code,bean.id,isProductSelected(productLineIds, bean.id)))
        }
        MultipleChoicePopup(this, list, "${getString(R.string.choose)}${getString(R.string.product_line)}",
            MultipleChoicePopup.MODE_GRID,object :MultipleChoicePopup.SelectionCallback{
            // Rebuilds productLineIds from scratch on each change, in the order of the options
            // list, and shows the count. An empty selection clears the ids and shows the
            // placeholder.
            override fun onSelectionChanged(options: MutableList<SheetItem>) {
                options.apply {
                    if (size > 0) {
                        val result = StringBuffer()
                        for (j in 0 until size){
                            if (j!=0) {
                                result.append(",")
                            }
                            // A null value still adds an empty entry, so the count shown always
                            // equals the number of options.
                            result.append(get(j).value?:"")
                        }
                        productLineIds = result.toString()
                        updateSelectNumber(size , binding.filterProductLineValue, binding.filterProductLineNumber)
                    } else {
                        productLineIds = ""
                        updateSelectNumber(0, binding.filterProductLineValue, binding.filterProductLineNumber)
                    }
                }
            }
        })
    }

    /**
     * Sent to the staff picker. A 120101 result is applied to the manager row only when its
     * fromPosition extra equals this value.
     */
    private val staffRequestCode = 1

    override fun getCustomContentView(): View {
        _binding = InformationListFilterBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Restores filters only when launched for result; from the main pager every field keeps its
     * empty default. Each restore compares the extra with the current field, which is still empty
     * at this point. A missing or empty extra therefore leaves the row on its placeholder.
     */
    override fun initViews() {

        intent.apply {
            fromMainPager = getBooleanExtra("fromMainPager", true)
            if (!fromMainPager) {
                //获取上次从设置过滤页面返回所选择的过滤条件
                val productIds = intent.getStringExtra("productLineIds")?:""
                if (!TextUtils.equals(productLineIds, productIds)) {
                    productLineIds = productIds
                    if (productLineIds.isNotEmpty()) {
                        // The count comes from splitting on commas: "4,5,6" shows 3. Only
                        // non-empty ids reach the split, because splitting an empty string would
                        // give one entry.
                        updateSelectNumber(productLineIds.split(",").size, binding.filterProductLineValue, binding.filterProductLineNumber)
                    }
                }

                val productId = intent.getStringExtra("productId")?:""
                val productName = intent.getStringExtra("productName")?:""
                if (!TextUtils.equals(this@InformationListFilterActivity.productId, productId)) {
                    this@InformationListFilterActivity.productId = productId
                    this@InformationListFilterActivity.productName = productName
                    if (productId.isNotEmpty()) {
                        setValueText(this@InformationListFilterActivity.productId, this@InformationListFilterActivity.productName, binding.filterProductValue)
                    }
                }

                val productFilterManagerId = intent.getStringExtra("productManager")?:""
                val productManagerName = intent.getStringExtra("productManagerName")?:""
                if (!TextUtils.equals(productManagerId, productFilterManagerId)) {
                    this@InformationListFilterActivity.productManagerId = productFilterManagerId
                    this@InformationListFilterActivity.productManagerName = productManagerName
                    if (productManagerId.isNotEmpty()) {
                        // Seeds staffList so openStaffSelect hands the existing manager to the
                        // staff picker as already selected.
                        staffList.add(ListBean(productFilterManagerId, productManagerName))
                        setValueText(this@InformationListFilterActivity.productManagerId, this@InformationListFilterActivity.productManagerName, binding.filterPruductManagerValue)
                    }
                }

                val productFilterStartTime = intent.getStringExtra("startTime")?:""
                if(!TextUtils.equals(startTime, productFilterStartTime)){
                  startTime = productFilterStartTime
                    if (this@InformationListFilterActivity.startTime.isNotEmpty()) {
                        // The extra must be a numeric timestamp. Anything else throws inside
                        // toLong, gets logged, and leaves the row on its placeholder, although
                        // startTime keeps the raw value.
                        try {
                            val time = DateUtils.formatTime(startTime.toLong(), "yyyy-MM-dd")
                            setValueText(time, time, binding.filterStartTimeValue)
                        }catch (e:Exception){
                            Logger.error(e.message)
                        }

                    }
                }

                val productFilterEndTime = intent.getStringExtra("endTime")?:""
                if(!TextUtils.equals(endTime,productFilterEndTime)){
                    endTime = productFilterEndTime
                    if (this@InformationListFilterActivity.endTime.isNotEmpty()) {

                        try {
                            val time = DateUtils.formatTime(endTime.toLong(), "yyyy-MM-dd")
                            setValueText(time, time, binding.filterEndTimeValue)
                        }catch (e:Exception){
                            Logger.error(e.message)
                        }
                    }
                }

            }
        }


        StatusBarHelper2.applyStatusBarPadding(binding.titleBar.pmsNativeTitleBarLayout, this)
        // Each tap handler is gated by ClickUtils.isClickAllowed, so rapid repeat taps do not open
        // a screen or submit twice.
        binding.titleBar.pmsNativeTitleBarBack.setOnClickListener { if(ClickUtils.isClickAllowed()){ finish() }}
        binding.titleBar.pmsNativeTitleBarTitle.text = getString(R.string.filter_setting)


        binding.filterBtReset.setOnClickListener { if (ClickUtils.isClickAllowed()) {resetFilter()} }

        binding.filterBtSubmit.setOnClickListener{ if (ClickUtils.isClickAllowed()) { doFilter() } }

        binding.filterPruductManagerGroup.setOnClickListener { if(ClickUtils.isClickAllowed()){ openStaffSelect() } }

        binding.filterStartTimeGroup.setOnClickListener { if(ClickUtils.isClickAllowed()) { showDatePicker(true) } }

        binding.filterEndTimeGroup.setOnClickListener { if (ClickUtils.isClickAllowed()) { showDatePicker(false) } }

        binding.filterProductGroup.setOnClickListener { if (ClickUtils.isClickAllowed()) {openProductSelect() } }

        binding.filterProductLineGroup.setOnClickListener { if (ClickUtils.isClickAllowed()) {openPrductLineSelect() } }
    }



    /**
     * The flag must be set before the picker can return a date, because onDatePicked reads it. The
     * title is set after show, and the safe call skips it while pickerTitleView is unassigned.
     */
    private fun showDatePicker(isStart: Boolean) {
        isStartTimePicked = isStart
        datePicker.show()
        pickerTitleView?.text = if (isStart) getString(R.string.choose_start_time) else getString(R.string.choose_end_time)
    }

    private fun openProductSelect() {

        // Passes the current productId. The chosen product comes back in onActivityResult under
        // request code 113001.
        ProductSelectActivity.launch(this,false,true,false,"","1","SMART",productId)
    }

    /**
     * Reads the staff picker's selection from WeakCache under "staffIds". In single-select mode
     * only the first ListBean is taken and its name shown. In multi-select mode every ListBean is
     * added and the count shown. Elements of other types are skipped. If the cache has no such
     * entry, or it is not a MutableList, nothing is added or redrawn.
     */
    private fun restoreStaffSelection(isSingleSelect:Boolean,selectPeople: MutableList<ListBean>, valueTv: TextView, selectNumber:TextView){
        //恢复人员选择
        WeakCache.getInstance().get("staffIds")?.let {
            if (it is MutableList<*>) {
                if (it.size > 0) {
                    if (isSingleSelect) {
                        if (it[0] is ListBean) {
                            selectPeople.add(it[0] as ListBean)
                            val bean = (it[0] as ListBean)
                            setValueText(bean.userId, bean.name, valueTv)
                        }
                    }else {
                        for (i in 0 until it.size) {
                            if (it[i] is ListBean) {
                                selectPeople.add(it[i] as ListBean)
                            }
                        }
                        updateSelectNumber(selectPeople.size, valueTv, selectNumber)
                    }
                }else {
                    // An empty selection clears the row: the single-select row shows the
                    // placeholder, and the multi-select row shows a count of zero.
                    if (isSingleSelect) {
                        setValueText("", "", valueTv)
                    }else {
                        updateSelectNumber(selectPeople.size, valueTv, selectNumber)
                    }
                }
            }
        }
    }

    /**
     * Publishes staffList before launching, so the picker can open with the current manager
     * selected. The reply is read back from the same cache key in restoreStaffSelection.
     */
    private fun openStaffSelect() {
        //打开人员选择界面
        WeakCache.getInstance().put("staffIds",staffList)
        Logger.log("staffIds  mSelectPeopleManager== ${staffList.size}")
        StaffSelectActivity.start(this,false,true,staffRequestCode,title = getString(R.string.choose_product_manager))
    }

    /**
     * The first tap shows a progress dialog and loads product lines; showProductList then opens
     * the popup. Later taps toggle the already built popup. An empty result leaves productList
     * empty, so the next tap loads again.
     */
    private fun openPrductLineSelect(){
        // Product lines are loaded on first use, the popup opens once they arrive
        if (productList.size <= 0) {
            // Attaches only once, so repeated taps while productList is still empty do not attach
            // the view again.
            if (!productPresenter.isViewAttached()) {
                productPresenter.attachView(this)
            }
            MProgressDialog.showProgress(this, "")
            productPresenter.loadProductList(true)
        } else {
            togglePopup(productPopup)
        }
    }

    /**
     * The same row tap both opens and closes the popup, anchored on the root view.
     */
    private fun togglePopup(popup: MultipleChoicePopup) {
        if (popup.isShowing) {
            popup.dismiss()
        } else {
            popup.show(binding.root)
        }
    }

    /**
     * From the main pager it opens the search results with every filter plus searchKey, and this
     * screen stays open. Otherwise it returns the filters as RESULT_OK extras and finishes. The
     * manager id is returned under "productManagerId", while start sends it as "productManager".
     */
    private fun doFilter() {
        if (fromMainPager) {
            InformationSearchResultAcitivty.start(this, true,searchKey,
                productLineIds,productId, productName,
                productManagerId,productManagerName,startTime,endTime
                )
        }else {
            val putIntent = Intent()
            putIntent.putExtra("productLineIds",productLineIds)
            putIntent.putExtra("productId",productId)
            putIntent.putExtra("productName",productName)
            putIntent.putExtra("productManagerId",productManagerId)
            putIntent.putExtra("productManagerName",productManagerName)
            putIntent.putExtra("startTime",startTime)
            putIntent.putExtra("endTime",endTime)
            setResult(Activity.RESULT_OK, putIntent)
            finish()
        }
    }


    /**
     * Clears every filter field, and staffList so the next staff picker opens empty. The empty
     * strings then make setValueText show the placeholder on each row.
     */
    private fun resetFilter() {

        productLineIds = ""
        productId = ""
        productName = ""
        productManagerId = ""
        productManagerName = ""
        startTime = ""
        endTime = ""
        staffList.clear()

        // Guarded so a reset never forces the lazy popup to be built from an empty productList,
        // which would leave it with no items for good.
        if (productList.size > 0) {
            productPopup.clearSelection()
        }
        updateSelectNumber(0, binding.filterProductLineValue, binding.filterProductLineNumber)
        setValueText(productId, productName, binding.filterProductValue)
        setValueText(productManagerId, productManagerName, binding.filterPruductManagerValue)
        setValueText(startTime, endTime, binding.filterStartTimeValue)
        setValueText(startTime, endTime, binding.filterEndTimeValue)
    }



    /**
     * Formats the picked date to yyyy-MM-dd and parses that string back, so the stored timestamp
     * is for the day alone and start and end compare by day. A start later than the end, or an end
     * earlier than the start, shows a toast and keeps the old value. The same day is allowed for
     * both. Picking the day already stored does nothing, and a parse failure is logged.
     */
    private fun onDatePicked(date: Date) {
        try {
            val time = DateUtils.dateFormat(date, "yyyy-MM-dd")
            if (isStartTimePicked) {
                val timeStamp = DateUtils.date2TimeStamp(time, "yyyy-MM-dd").toString()
                if(!TextUtils.equals(timeStamp, startTime)){
                    if (endTime.isNotEmpty() && timeStamp.toLong() > endTime.toLong()) {
                        MToast.makeTextShort(this, getString(R.string.start_cannot_later_end_time))
                        return
                    }
                    startTime = timeStamp
                    setValueText(time, time, binding.filterStartTimeValue)
                }
            } else {
                val timeStamp = DateUtils.date2TimeStamp(time, "yyyy-MM-dd").toString()
                if(!TextUtils.equals(timeStamp, endTime)){
                    if (startTime.isNotEmpty() && timeStamp.toLong() < startTime.toLong()) {
                        MToast.makeTextShort(this, getString(R.string.end_time_cannot_earlier_start_time))
                        return
                    }
                    endTime = timeStamp
                    setValueText(time, time, binding.filterEndTimeValue)
                }
            }
        }catch (e:Exception){
            Logger.error(e.message)
        }
    }

    /**
     * An empty id means "not chosen": the row shows the placeholder text in gray. Otherwise it
     * shows the name in dark text. Date rows pass the formatted day as both id and name.
     */
    private fun setValueText(valueId: String,valueName:String,selectValue:TextView){
        if (!TextUtils.isEmpty(valueId)){
            selectValue.text = valueName
            selectValue.setTextColor(ContextCompat.getColor(activity,R.color.drak_22))
        }else {
            selectValue.text = getString(R.string.please_choose)
            selectValue.setTextColor(ContextCompat.getColor(activity,R.color.gray_cc))
        }
    }

    /**
     * Swaps the row between its value label and a count badge. INVISIBLE keeps the label's space
     * while the badge shows, and GONE hides the badge at zero. The text is set in both cases, so a
     * zero count leaves "0" in the hidden badge.
     */
    private fun updateSelectNumber(idsSize:Int, valueTv:TextView, selectNumber:TextView){
        if (idsSize>0) {
            valueTv.visibility = View.INVISIBLE
            selectNumber.visibility = View.VISIBLE
        }else {
            valueTv.visibility = View.VISIBLE
            selectNumber.visibility = View.GONE
        }
        selectNumber.text = idsSize.toString()
    }

    /**
     * Only RESULT_OK replies are handled. Each request code maps to one filter, and other codes
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                121302 -> {
                    data?.apply {
                        val key = getStringExtra("searchkey") ?: ""
                        if (!TextUtils.equals(searchKey, key)) {
                            searchKey = key
                        }
                    }
                }
                120101 -> {
                    data?.apply {
                        try {
                            val isSingleSelect = getBooleanExtra("isSingleSelect",false)
                            // staffList is cleared first so restoreStaffSelection rebuilds it from
                            // the cache. The manager is then taken from its first entry, or
                            // cleared when the list is empty.
                            if (getIntExtra("fromPosition",-1) == staffRequestCode) {
                                //设置产品经理
                                staffList.clear()
                                restoreStaffSelection(isSingleSelect, staffList, binding.filterPruductManagerValue, binding.filterProductManagerSelectNumber)

                                if (staffList.size > 0) {
                                    productManagerName = staffList[0].name ?: ""
                                    productManagerId = staffList[0].userId ?: ""
                                }else {
                                    productManagerName = ""
                                    productManagerId = ""
                                }
                            }
                        }catch (e:Exception){
                            Logger.log(e.message)
                        }


                    }
                }
                113001 -> {
                    data?.apply {
                        // Missing extras become empty strings, which clears the product and puts
                        // its row back on the placeholder.
                        productId = getStringExtra("selectProductId")?:""
                        productName = getStringExtra("selectProductName")?:""
                        setValueText(productId, productName, binding.filterProductValue)
                    }
                }
            }
        }
    }

    /**
     * Matches each comma-separated id exactly: "3,12" does not match id "1". An empty selection
     * string matches nothing.
     */
    private fun isProductSelected(selectIds: String, id: String):Boolean{
        if (selectIds.isNotEmpty()) {
            val selectedIds = selectIds.split(",")
            selectedIds.apply {
                for (name in this) {
                    if (TextUtils.equals(name, id)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Called by the presenter when the load succeeds. It replaces the list before togglePopup, so
     * the first toggle builds productPopup from the new items.
     */
    override fun showProductList(mDatas: List<PruductListBean.DataBean>) {
        MProgressDialog.dismissProgress()
        productList.clear()
        productList.addAll(mDatas)
        togglePopup(productPopup)
    }

    /**
     * Leaves productList as it was, so after a failed first load the next tap requests the list
     * again.
     */
    override fun showProductListError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    /**
     * Returns the layout resource, while the screen's content view is built from
     * InformationListFilterBinding in getCustomContentView.
     */
    override fun getLayoutId(): Int = R.layout.activity_information_list_filter

    /**
     * These ProductSelectView and BaseActivity callbacks are left empty, because this screen uses
     * only the product list load.
     */
    override fun showProductCommonData(isProduct: Boolean, datas: List<ProductCommonDataBean.DataBean>) {

    }

    override fun showProductCommonError(msg: String) {

    }

    /**
     * Returning false opts this screen out of the event bus.
     */
    override fun usesEventBus(): Boolean {
        return false
    }

    override fun onRefresh() {

    }

    override fun onSessionChanged() {

    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {

    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {

    }

    /**
     * Detaches the presenter so a reply that arrives after the screen closes does not reach this
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        productPresenter.detachView()
    }
}
