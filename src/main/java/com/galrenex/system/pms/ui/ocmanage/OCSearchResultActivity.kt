/*
 * Shows OC search results for a keyword plus a set of filter ids, paging them through
 * OcListPresenter via the pull-to-refresh layout and letting the user pick up to five rows to
 * compare. Keyword and filter values arrive as intent extras in initViews, are kept in the string
 * fields, and are passed to loadOcList on every refresh or load-more. onActivityResult updates
 * them from returned screens and calls autoRefresh whenever something changed. dataList backs the
 * adapter while selectedList holds the chosen beans, and each bean's isSelected flag is kept in
 * step with selectedList after loads, toggles, popup edits and compare results. fromPager decides
 * how search, filter and finish hand control back to the caller.
 */
package com.galrenex.system.pms.ui.ocmanage

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.OCListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.ui.ocmanage.compare.OcCompareActivity
import com.galrenex.system.pms.ui.ocmanage.detail.OCDetailActivity
import com.galrenex.system.pms.ui.ocmanage.filter.OCFilterActivity
import com.galrenex.system.pms.ui.search.SearchActivity
import com.galrenex.system.pms.ui.search.SearchFrom
import com.galrenex.system.pms.ui.search.SearchOCAdapter
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import com.galrenex.system.pms.util.popuwindow.MultipleChoicePopup
import com.galrenex.system.pms.util.popuwindow.SheetItem
import org.greenrobot.eventbus.EventBus

/**
 * Implements OCManagerView so that the presenter can call showOcList and showErrorMessage.
 */
class OCSearchResultActivity : BaseActivity(), OCManagerView {
    /**
     * Set in getCustomContentView. The binding getter uses !! and throws NullPointerException if
     * it is read before that call.
     */
    private var viewBinding: com.galrenex.portal.binding.SearchResultBinding? = null
    private val binding: com.galrenex.portal.binding.SearchResultBinding
        get() = viewBinding!!

    /**
     * Filter state: an empty string means no filter for that field, which is the rule
     * hasActiveFilter relies on. The four *Name fields are only sent on to the filter screen and
     * back to the caller; they never reach loadOcList.
     */
    private var keyword = ""
    private var productLineIds = ""
    private var productId = ""
    private var productName = ""
    private var areaIds = ""
    private var chipFactorys = ""
    private var packageTypes = ""
    private var characteristics = ""
    private var certificationIds = ""
    private var categorys = ""
    private var productManager = ""
    private var productManagerName = ""
    private var projectId = ""
    private var projectName = ""
    private var projectManager = ""
    private var projectManagerName = ""

    /**
     * Controls navigation. A value of 1 makes finish return the filters and makes tapping the
     * search box close the screen. A value of 2 makes the filter button return the keyword. Any
     * other value opens the search and filter screens normally.
     */
    private var fromPager = 0
    /**
     * Created on first use, which is attachView in setupViews.
     */
    private val presenter: OcListPresenter by lazy {
        OcListPresenter(repository, preferences)
    }

    /**
     * Built on first access with the keyword at that moment, which is after initViews has read it
     * from the intent. The search-result branch of onActivityResult later updates it through
     * setSearchKey.
     */
    private val adapter: SearchOCAdapter by lazy {
        SearchOCAdapter(keyword, true)
    }

    /**
     * Rows shown by the adapter, handed over in setupViews. Each change is followed by
     * notifyDataSetChanged.
     */
    private val dataList: ArrayList<OCListBean.DataBean.RecordsBean> by lazy {
        ArrayList()
    }

    /**
     * Chosen beans, matched by id and capped at maxSelect. It can still hold beans that a later
     * refresh dropped from dataList.
     */
    private val selectedList: ArrayList<OCListBean.DataBean.RecordsBean> by lazy {
        ArrayList()
    }

    private val maxSelect = 5
    /**
     * Index of the row whose detail screen was opened last. The 22102901 result branch uses it to
     * add that row to the selection.
     */
    private var clickedPosition = 0
    override fun onRefresh() {
    }


    override fun usesEventBus(): Boolean {
        return false
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {
    }

    override fun getCustomContentView(): View {
        viewBinding = com.galrenex.portal.binding.SearchResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {
    }

    override fun onSessionChanged() {
    }

    /**
     * Calls setSecure as a side effect each time the base class asks for the layout id.
     */
    override fun getLayoutId(): Int {
        setSecure()
        return R.layout.activity_search_result
    }

    /**
     * Order matters here: the extras must be read before setupViews, because setupViews starts the
     * first load with these fields and triggers the lazy adapter with keyword. updateFilterIcon
     * also depends on the filter values.
     */
    override fun initViews() {
        StatusBarHelper2.applyStatusBarPadding(binding.titleBinding.titleGuider, this)
        binding.titleBinding.searchBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        SecureViewUtils.setWatermark(this, binding.waterBgView)

        // Missing extras fall back to "", which counts as no filter.
        keyword = intent.getStringExtra("keyWord") ?: ""
        binding.titleBinding.topSearch.setText(keyword)
        fromPager = intent.getIntExtra("fromPager", 0)
        productLineIds = intent.getStringExtra("productLineIds") ?: ""
        productId = intent.getStringExtra("productId") ?: ""
        productName = intent.getStringExtra("productName") ?: ""
        areaIds = intent.getStringExtra("areaIds") ?: ""
        chipFactorys = intent.getStringExtra("chipFactorys") ?: ""
        packageTypes = intent.getStringExtra("packageTypes") ?: ""
        characteristics = intent.getStringExtra("characteristics") ?: ""
        certificationIds = intent.getStringExtra("certificationIds") ?: ""
        categorys = intent.getStringExtra("categorys") ?: ""
        productManager = intent.getStringExtra("productManager") ?: ""
        productManagerName = intent.getStringExtra("productManagerName") ?: ""
        projectId = intent.getStringExtra("projectId") ?: ""
        projectName = intent.getStringExtra("projectName") ?: ""
        projectManager = intent.getStringExtra("projectManager") ?: ""
        projectManagerName = intent.getStringExtra("projectManagerName") ?: ""
        Logger.log("mProductLineIds==" + productLineIds + " mProductId==" + productId + " mProductName==" + productName + " mAreaIds==" + areaIds)


        updateFilterIcon()

        setupViews()
        binding.titleBinding.topSearch.setText(keyword)
        // Only IME_ACTION_SEARCH submits. Returning false leaves the editor event unconsumed.
        binding.titleBinding.topSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                submitSearchText()
            }
            false
        }

    }

    /**
     * With fromPager 1, the caller started this screen with request code 21702 (see start), so the
     * current filters, including any changed here, are handed back. The keyword is not returned.
     * openSearch also goes through here for fromPager 1.
     */
    override fun finish() {
        if (fromPager == 1) {
            val intent = Intent()
            intent.putExtra("productLineIds", productLineIds)
            intent.putExtra("productId", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("areaIds", areaIds)
            intent.putExtra("chipFactorys", chipFactorys)
            intent.putExtra("packageTypes", packageTypes)
            intent.putExtra("characteristics", characteristics)
            intent.putExtra("certificationIds", certificationIds)
            intent.putExtra("categorys", categorys)
            intent.putExtra("productManager", productManager)
            intent.putExtra("productManagerName", productManagerName)
            intent.putExtra("projectId", projectId)
            intent.putExtra("projectName", projectName)
            intent.putExtra("projectManager", projectManager)
            intent.putExtra("projectManagerName", projectManagerName)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    override fun showOcList(isEnd: Boolean, total: Int, datas: MutableList<OCListBean.DataBean.RecordsBean>) {
        // In the isRefreshing() branch the old rows are cleared before datas is added; in the other branch
        // datas is appended to what is already loaded.
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh(true)
            dataList.clear()
        } else {
            binding.smartRefreshLayout.finishLoadMore(true)
        }
        // Load-more stays available only while the presenter reports more pages; isEnd = true
        // turns it off.
        binding.smartRefreshLayout.setEnableLoadMore(!isEnd)
        dataList.addAll(datas)

        // Runs before notifyDataSetChanged so that freshly loaded beans whose ids are already in
        // selectedList show as selected after a refresh.
        syncSelectedState()
        adapter.notifyDataSetChanged()


        binding.searchNumberView.visibility = View.VISIBLE
        val number = "<font color='#FA0505'>${total}</font>"
        val searchDesc = getString(R.string.search_results_number)
        // Every "0" character in the resource text is replaced by the wrapped total. For example,
        // total = 37 inserts "<font color='#FA0505'>37</font>" in place of each 0 before
        // Html.fromHtml renders it.
        val numberReplace = searchDesc.replace("0", number)
        binding.searchNumberView.setText(Html.fromHtml(numberReplace))
        updateEmptyState(dataList.size)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Reads back the full set of filter extras. Each field is compared with
            // TextUtils.equals, and name fields are copied only together with their id. For
            // example, an unchanged productId with a different productName keeps the old name.
            if (requestCode == 21701) {
                data?.let {
                    val mProductLineIds = it.getStringExtra("productLineIds") ?: ""
                    val mProductId = it.getStringExtra("productId") ?: ""
                    val mProductName = it.getStringExtra("productName") ?: ""
                    val mAreaIds = it.getStringExtra("areaIds") ?: ""
                    val mChipFactorys = it.getStringExtra("chipFactorys") ?: ""
                    val mPackageTypes = it.getStringExtra("packageTypes") ?: ""
                    val mCharacteristics = it.getStringExtra("characteristics") ?: ""
                    val mCertificationIds = it.getStringExtra("certificationIds") ?: ""
                    val mCategorys = it.getStringExtra("categorys") ?: ""
                    val mProductManager = it.getStringExtra("productManager") ?: ""
                    val mProductManagerName = it.getStringExtra("productManagerName") ?: ""
                    val mProjectId = it.getStringExtra("projectId") ?: ""
                    val mProjectName = it.getStringExtra("projectName") ?: ""
                    val mProjectManager = it.getStringExtra("projectManager") ?: ""
                    val mProjectManagerName = it.getStringExtra("projectManagerName") ?: ""

                    var isChanged = false
                    if (!TextUtils.equals(productLineIds, mProductLineIds)) {
                        productLineIds = mProductLineIds
                        isChanged = true
                    }
                    if (!TextUtils.equals(productId, mProductId)) {
                        productId = mProductId
                        productName = mProductName
                        isChanged = true
                    }
                    if (!TextUtils.equals(areaIds, mAreaIds)) {
                        areaIds = mAreaIds
                        isChanged = true
                    }
                    if (!TextUtils.equals(chipFactorys, mChipFactorys)) {
                        chipFactorys = mChipFactorys
                        isChanged = true
                    }
                    if (!TextUtils.equals(packageTypes, mPackageTypes)) {
                        packageTypes = mPackageTypes
                        isChanged = true
                    }
                    if (!TextUtils.equals(characteristics, mCharacteristics)) {
                        characteristics = mCharacteristics
                        isChanged = true
                    }
                    if (!TextUtils.equals(certificationIds, mCertificationIds)) {
                        certificationIds = mCertificationIds
                        isChanged = true
                    }
                    if (!TextUtils.equals(categorys, mCategorys)) {
                        categorys = mCategorys
                        isChanged = true
                    }
                    if (!TextUtils.equals(productManager, mProductManager)) {
                        productManager = mProductManager
                        productManagerName = mProductManagerName
                        isChanged = true
                    }

                    if (!TextUtils.equals(projectId, mProjectId)) {
                        projectId = mProjectId
                        projectName = mProjectName
                        isChanged = true
                    }
                    if (!TextUtils.equals(projectManager, mProjectManager)) {
                        projectManager = mProjectManager
                        projectManagerName = mProjectManagerName
                        isChanged = true
                    }

                    // autoRefresh fires the refresh listener, which calls loadOcList(true, …) with
                    // the updated fields. The filter icon is updated even when nothing changed.
                    if (isChanged) {
                        binding.smartRefreshLayout.autoRefresh()
                    }

                    updateFilterIcon()
                }
            } else if (requestCode == 121301) {
                data?.let {
                    // A new keyword updates the box, the adapter's highlight key and the list. An
                    // identical keyword does nothing.
                    val key = it.getStringExtra("searchkey") ?: ""
                    if (!TextUtils.equals(keyword, key)) {
                        keyword = key
                        binding.titleBinding.topSearch.setText(keyword)
                        adapter.setSearchKey(keyword)
                        binding.smartRefreshLayout.autoRefresh()
                    }
                }
            } else if (requestCode == 22102901) {
                // onlyadd = true adds the row opened in detail but never deselects it. The
                // maxSelect limit still applies and shows the toast when five are already chosen.
                toggleSelection(clickedPosition,true)
            } else if (requestCode == 22110301) {
                data?.let {
                    // compareIds is comma-separated. Rows on screen get isSelected by exact id
                    // membership, and selectedList keeps only the ids still present while
                    // preserving its order. For example, selected [a,b,c] with compareIds "a,c"
                    // becomes [a,c].
                    var compareIds = it.getStringExtra("compareIds")?:""
                    var array = compareIds.split(",")
                    for (bean in dataList) {
                        bean.isSelected = array.contains(bean.id)
                    }
                    adapter.notifyDataSetChanged()
                    val tempList = ArrayList<OCListBean.DataBean.RecordsBean> ()
                    for (bean in selectedList) {
                        if (array.contains(bean.id)){
                            tempList.add(bean)
                        }
                    }

                    selectedList.clear()
                    selectedList.addAll(tempList)

                    updateSelectionCount()
                }
            }
        }
    }


    /**
     * Ends whichever operation is running with a failure flag and keeps the rows already loaded.
     * The empty view appears only when nothing has been loaded.
     */
    override fun showErrorMessage(msg: String) {
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh(false)
        } else {
            binding.smartRefreshLayout.finishLoadMore(false)
        }
        updateEmptyState(dataList.size)
    }

    private fun updateEmptyState(datasSize: Int) {
        if (datasSize > 0) {
            binding.resultList.visibility = View.VISIBLE
            binding.resultEmptyView.visibility = View.GONE
        } else {
            binding.resultList.visibility = View.GONE
            binding.resultEmptyView.visibility = View.VISIBLE
        }
    }

    private fun setupViews() {
        binding.bottomGroup.visibility = View.VISIBLE
        // The popup opens only when at least one row is selected.
        binding.selectNumberView.setOnClickListener {
            if (selectedList.size > 0) {
                if (ClickUtils.isClickAllowed()) {
                    toggleSelectPopup()
                }
            }
        }
        updateSelectionCount()
        binding.startContrastView.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                if (selectedList.size > 0) {
                    // Sends the selected ids joined by commas, for example "a,b".
                    OcCompareActivity.start(this, selectedIdsString())
                }
            }
        }
        // true asks for a fresh first page, and load-more passes false to append the next one.
        // Both read the fields at call time, so changes made in onActivityResult apply to the next
        // request.
        binding.smartRefreshLayout.setOnRefreshListener { presenter.loadOcList(true, keyword, productLineIds, productId, areaIds, chipFactorys, packageTypes, characteristics, certificationIds, categorys, productManager, projectId, projectManager) }
        binding.smartRefreshLayout.setOnLoadMoreListener { presenter.loadOcList(false, keyword, productLineIds, productId, areaIds, chipFactorys, packageTypes, characteristics, certificationIds, categorys, productManager, projectId, projectManager) }
        binding.resultList.layoutManager = LinearLayoutManager(this)
        // Attached before the autoRefresh at the end of this method, so the first results have a
        // view to reach.
        presenter.attachView(this)

        // The box cannot be edited in place; tapping it runs openSearch instead.
        binding.titleBinding.topSearch.isFocusable = false
        binding.titleBinding.topSearch.isFocusableInTouchMode = false
        binding.titleBinding.topSearch.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openSearch()
            }
        }

        binding.titleBinding.topBarFilter.visibility = View.VISIBLE
        binding.titleBinding.topBarFilter.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openFilter()
            }
        }
        adapter.setNewData(dataList)
        // The arrow opens detail under the click throttle. Tapping the row body toggles selection
        // without the throttle.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_oc_search_arrow) {
                if (ClickUtils.isClickAllowed()) {
                    openDetail(position)
                }
            } else if (view.id == R.id.item_oc_search_parent) {
                    toggleSelection(position)
            }
        }
        binding.resultList.adapter = adapter
        // Starts the initial load through the refresh listener.
        binding.smartRefreshLayout.autoRefresh()
    }


    /**
     * Ignores out-of-range positions. It records clickedPosition so that the detail result can
     * select that row afterwards.
     */
    private fun openDetail(position: Int) {
        if (position >= 0) {
            if (dataList.size > position) {
                val bean = dataList[position]
                clickedPosition = position
                OCDetailActivity.start(this, bean.id, true)
            }
        }
    }

    /**
     * Linear scan by id. TextUtils.equals treats two null ids as equal.
     */
    private fun isInSelected(recordsBean: OCListBean.DataBean.RecordsBean): Boolean {
        if (selectedList.size > 0) {
            for (bean in selectedList) {
                if (TextUtils.equals(recordsBean.id, bean.id)) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * 刷新选中状态: 从已选列表中查找匹配 id, 否则取消选中
     */
    private fun syncSelectedState() {
        if (selectedList.size > 0) {
            for (bean in dataList) {
                bean.isSelected = isInSelected(bean)
            }
        }
    }



    /**
     * The limit check runs before the onlyadd check. With 5 selected, tapping an unselected row
     * shows the toast and changes nothing, while tapping a selected row deselects it.
     */
    private fun toggleSelection(position: Int, onlyadd:Boolean=false) {
        if (dataList.size > position) {
            val bean = dataList[position]
            if (!bean.isSelected) {
                if (selectedList.size >= maxSelect) {
                    val content = getString(R.string.limit_select_oc)
                    com.maning.mndialoglibrary.MToast.makeTextShort(this, content.replace("number", maxSelect.toString()))
                    return
                }
            }
            if (onlyadd && bean.isSelected) {
                return
            }
            // Flips the flag first, then brings selectedList in line with the new state, adding
            // only if no bean with the same id is already there.
            bean.isSelected = !bean.isSelected
            if (bean.isSelected) {
                if (!isInSelected(bean)) {
                    this.selectedList.add(bean)
                }
            } else {
                if (this.selectedList.size > 0) {
                    for (rBean in selectedList) {
                        if (TextUtils.equals(bean.id, rBean.id)) {
                            selectedList.remove(rBean)
                            // break stops iterating right after remove, which avoids continuing
                            // over a list modified mid-loop.
                            break
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged()
            updateSelectionCount()
        }
    }

    /**
     * One SheetItem per selected bean, in selection order, with a null id mapped to "".
     */
    private fun buildSheetItems(): List<SheetItem> {
        val sheetItems = ArrayList<SheetItem>()
        for (bean in selectedList){
            val id = bean.id?:""
            sheetItems.add(SheetItem(bean.name, id, true))
        }
        return sheetItems
    }

    /**
     * Built once, on the first toggleSelectPopup, with the items and count text of that moment;
     * later showings pass fresh items to showWithItems. The callback rebuilds selectedList from
     * dataList in dataList order, keeping only beans whose id is among selectedItems. For example,
     * dataList [a,b,c] with selectedItems [b] gives selectedList [b] and clears the flags on a and
     * c.
     */
    private val popup: MultipleChoicePopup by lazy {
        val items = buildSheetItems()
        val selectedCount = getString(R.string.number_selected).replace("number", selectedList.size.toString())
        MultipleChoicePopup(this, items, selectedCount, MultipleChoicePopup.MODE_BASIC, true, object : MultipleChoicePopup.SelectionCallback {
            override fun onSelectionChanged(selectedItems: List<SheetItem>) {
                this@OCSearchResultActivity.selectedList.clear()
                for (i in dataList.indices) {
                    val bean = dataList[i]
                    var isSelected = false
                    for (sItem in selectedItems) {
                        if (TextUtils.equals(sItem.value, bean.id)) {
                            bean.isSelected = true
                            isSelected = true
                            selectedList.add(bean)
                            break
                        }
                    }
                    if (!isSelected) {
                        bean.isSelected = false
                    }
                }
                this@OCSearchResultActivity.adapter.notifyDataSetChanged()
                updateSelectionCount()
            }
        })
    }

    /**
     * With fromPager 1 this closes the screen, and finish hands the current filters back. Every
     * other value opens SearchActivity.
     */
    private fun openSearch() {
        if (fromPager == 0) {
            SearchActivity.start(this, SearchFrom.OCMANAGE, true)
        } else if (fromPager == 1) {
            finish()
        } else {
            SearchActivity.start(this, SearchFrom.OCMANAGE, true)
        }
    }


    /**
     * With fromPager 2, the caller started this screen with request code 121302. The keyword is
     * returned in this activity's own intent and the screen closes instead of opening filters.
     * Otherwise every current filter and name is passed to OCFilterActivity.
     */
    private fun openFilter() {
        if (fromPager == 2) {
            intent.putExtra("searchkey", keyword)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            OCFilterActivity.start(this, false, keyword,
                    productLineIds, productId, productName,
                    areaIds, chipFactorys, packageTypes,
                    characteristics, certificationIds, categorys,
                    productManager, productManagerName, projectId,
                    projectName, projectManager, projectManagerName)
        }
    }


    /**
     * Name fields are excluded because they follow their ids. For example, only areaIds = "3"
     * gives true, and all fields empty gives false.
     */
    private fun hasActiveFilter(): Boolean {
        val args = listOf(
                productLineIds, productId, areaIds,
                chipFactorys, packageTypes, characteristics,
                certificationIds, categorys, productManager, projectId, projectManager
        )
        var hasFilter = false
        for (arg in args) {
            if (arg.isNotEmpty()) {
                hasFilter = true
                break
            }
        }
        return hasFilter
    }

    /**
     * 设置 searchTopBarFilter 图标：有筛选时红色, 否则普通筛选图标
     */
    private fun updateFilterIcon() {
        if (hasActiveFilter()) {
            binding.titleBinding.topBarFilter.setImageResource(R.mipmap.filter_red)
        } else {
            binding.titleBinding.topBarFilter.setImageResource(R.mipmap.filter)
        }
    }

    /**
     * Toggles the same lazily built popup, refreshing its items before each showing.
     */
    private fun toggleSelectPopup() {
        if (popup.isShowing) {
            popup.dismiss()
        } else {
            popup.showWithItems(binding.resultFrame, buildSheetItems())
        }
    }
    /**
     * 更新对比按钮状态 + 已选中数量显示
     */
    private fun updateSelectionCount() {
        binding.startContrastView.isEnabled = selectedList.size > 0
        val content = getString(R.string.number_selected)
        binding.selectNumberView.text = content.replace("number", selectedList.size.toString())
    }

    /**
     * 以英文逗号分隔拼接 selectedList 中每项的 id
     */
    private fun selectedIdsString(): String {
        // Returns "" when nothing is selected. For ids [a,b] it gives "a,b".
        val sb = StringBuffer()
        for (i in selectedList.indices) {
            if (i != 0) {
                sb.append(",")
            }
            sb.append(selectedList[i].id)
        }
        return sb.toString()
    }

    /**
     * The text is trimmed and acted on only when it differs from keyword. An empty key is not
     * posted but still clears the keyword and reloads the list. The keyboard is hidden in every
     * case.
     */
    private fun submitSearchText() {
        val key = binding.titleBinding.topSearch.text.toString().trim()
        if (!TextUtils.equals(keyword, key)) {
            if (!TextUtils.isEmpty(key)) {
                val map: HashMap<String, Any> = HashMap()
                map["keyword"] = key
                EventBus.getDefault().post(EventCenter(21112601, map))
            }
            keyword = key
            binding.smartRefreshLayout.autoRefresh()
        }
        ActivityStack.hideKeyboard(this)
    }
    /**
     * fromPager picks how the caller starts the screen: 2 uses request code 121302, 1 uses 21702,
     * and any other value starts it without expecting a result. Every extra is always written, so
     * initViews never falls back on a missing key.
     */
    companion object Starter {
        fun start(contenct: Activity,
                  fromPager:Int, keyWord: String ="", productLineIds: String ="",
                  productId: String ="", productName:String ="", areaIds:String="",
                  chipFactorys: String ="", packageTypes:String ="", characteristics: String ="",
                  certificationIds: String ="", categorys:String ="", productManager: String ="",
                  productManagerName:String ="", projectId: String ="", projectName: String ="",
                  projectManager: String ="", projectManagerName: String = ""
        ){
            val intent = Intent(contenct, OCSearchResultActivity::class.java)
            intent.putExtra("fromPager", fromPager)
            intent.putExtra("keyWord", keyWord)
            intent.putExtra("productLineIds", productLineIds)
            intent.putExtra("productId", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("areaIds", areaIds)
            intent.putExtra("chipFactorys", chipFactorys)
            intent.putExtra("packageTypes", packageTypes)
            intent.putExtra("characteristics", characteristics)
            intent.putExtra("certificationIds", certificationIds)
            intent.putExtra("categorys", categorys)
            intent.putExtra("productManager", productManager)
            intent.putExtra("productManagerName", productManagerName)
            intent.putExtra("projectId", projectId)
            intent.putExtra("projectName", projectName)
            intent.putExtra("projectManager", projectManager)
            intent.putExtra("projectManagerName", projectManagerName)
            if (fromPager==2){
                contenct.startActivityForResult(intent, 121302)
            }else if (fromPager==1){
                contenct.startActivityForResult(intent, 21702)
            }else{
                contenct.startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with presenter.attachView in setupViews.
        presenter.detachView()
    }
}
