/*
 * Runs a keyword search screen that keeps a separate search history for each user and each calling
 * source, and sends the keyword either back to the caller or on to a result screen. initViews
 * reads the SearchFrom type and the filter flag from the launching intent, sets the history key,
 * wires the buttons and the IME search key, and only then loads the history list. Every submission
 * goes through search(), which picks the route from mFromType and mFromMainFileter and then
 * records the keyword. Filter values arrive later through onActivityResult and are held in fields
 * until the next search. The history list and the tag adapter share one list, mHistorys.
 */
package com.galrenex.system.pms.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.SearchHistoryBinding
import com.galrenex.system.pms.ui.information.InformationSearchResultAcitivty
import com.galrenex.system.pms.ui.ocmanage.OCSearchResultActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchActivity : BaseActivity() {

    /**
     * The same list instance is handed to the TagAdapter, so loadHistory refills it in place
     * rather than replacing it.
     */
    private val mHistorys = mutableListOf<String>()
    /**
     * Placeholder until initViews overwrites it from the "fromType" extra.
     */
    private var mFromType: SearchFrom = SearchFrom.MESSAGE
    /**
     * Read each time a tag view is built and on each tag click: when true, a click removes that
     * entry instead of searching it, and each tag shows its delete image.
     */
    private var mDeleteMode = false
    private var binding: SearchHistoryBinding? = null
    /**
     * Throws if read before getCustomContentView has inflated the binding; onDestroy uses the
     * nullable field for that reason.
     */
    private val getBinding: SearchHistoryBinding
        get() = binding!!

    /**
     * When true, search() hands the keyword back to the caller for the demand, OC and information
     * types instead of opening a result screen.
     */
    private var mFromMainFileter: Boolean = false//是否从高级搜索过来
    private var mRawDemandProcessStatusEnums: String = ""
    private var mRawDemandTypes: String = ""
    private var mPriorityIds: String = ""
    private var mProductLineId = ""//需求产品线
    private var mProductLineName = ""
    private var mProductName = ""
    private var mProductId = ""
    private var mProductManagerId = ""
    private var mProductManagerName = ""
    private var mCreateBy = ""
    private var mCreateName = ""
    private var mStartTime = ""
    private var mEndTime = ""
    // 高级筛选过来
    private var mProductLineIds: String = "" //产品线ID 筛选多筛选
    private var mAreaIds: String = "" //地区ID
    private var mChipFactorys: String = ""//模组供应商
    private var mPackageTypes: String = ""//模组封装
    private var mCharacteristics: String = ""//产品特性
    private var mCertificationIds: String = "" // 认证模块ID
    private var mCategorys: String = ""
    private var mProjectId: String = "" // 项目ID
    private var mProjectName: String = "" // 项目
    private var mProjectManager: String = "" // 项目经理ID
    private var mProjectManagerName: String = "" // 项目经理

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun getCustomContentView(): View {
        binding = SearchHistoryBinding.inflate(layoutInflater)
        return getBinding.root
    }

    override fun usesEventBus() = true

    private fun clearAllHistory() {
        // Passes position 0 with the flag true, where removeHistoryAt passes its position with
        // false; reloading afterwards keeps the list and its visibility in step with the stored
        // history.
        SearchHistoryManager.getInstance().removeHistory(0, true)
        loadHistory()
    }

    private fun removeHistoryAt(position: Int) {
        SearchHistoryManager.getInstance().removeHistory(position, false)
        loadHistory()
    }

    /**
     * 提交并搜索输入框当前文本（trim）。
     */
    private fun submitSearchText() {
        val raw = getBinding.titleBinding.topSearch.text.toString()
        // The predicate strips every leading and trailing char with code up to the space, control
        // chars included, so "  abc\t" becomes "abc"; empty input is still submitted as "".
        search(raw.trim { it <= ' ' })
    }

    private fun refreshHistoryView() {
        loadHistory()
        setHistoryVisible(mHistorys.isNotEmpty())
    }

    private fun initHistoryList() {
        // The first access here builds the lazy tagAdapter over mHistorys, so it is attached
        // before the list is first filled.
        getBinding.historyList.setAdapter(tagAdapter)
        refreshHistoryView()
        // The listener returns true to consume the click; outside delete mode, ClickUtils
        // throttles repeated taps so one tap doesn't start two searches.
        getBinding.historyList.setOnTagClickListener { _, position, _ ->
            if (mDeleteMode) {
                removeHistoryAt(position)
            } else if (ClickUtils.isClickAllowed()) {
                searchHistoryAt(position)
            }
            true
        }
    }

    /** 重新读取本地搜索历史并刷新列表 */
    private fun loadHistory() {
        // initViews sets the per-user, per-type history key before this first runs.
        val hisSearch = SearchHistoryManager.getInstance().loadHistory()
        Logger.log("SearchHistoryManager notifyDataChanged  hisSearch.size()==" + hisSearch.size)
        mHistorys.clear()
        mHistorys.addAll(hisSearch)
        // Needed because the adapter holds mHistorys itself and is not given a new list.
        tagAdapter.notifyDataChanged()
        setHistoryVisible(mHistorys.isNotEmpty())
    }

    /**
     * Held in a field so that the exact instance posted in focusAndShowKeyboard can be removed in
     * onDestroy.
     */
    private val showKeyboardTask = Runnable {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(getBinding.titleBinding.topSearch, 0)
    }

    private fun focusAndShowKeyboard() {
        getBinding.titleBinding.topSearch.isFocusable = true
        getBinding.titleBinding.topSearch.isFocusableInTouchMode = true
        getBinding.titleBinding.topSearch.requestFocus()
        // Focus is requested first and the keyboard is shown 200 ms later, giving the view time to
        // take focus. The task runs on the main thread and is removed when the screen is destroyed.
        getBinding.titleBinding.topSearch.postDelayed(showKeyboardTask, 200)
    }

    override fun onDestroy() {
        // Uses safe calls on the nullable binding, since getBinding would throw if the view was
        // never inflated.
        binding?.titleBinding?.topSearch?.removeCallbacks(showKeyboardTask)
        super.onDestroy()
    }

    /**
     * The demand, OC and information types, when opened from the filter, finish with RESULT_OK and
     * the keyword under "searchkey"; without the flag they open their own result screen with the
     * stored filters. MESSAGE and STTAFF always go to SearchResultActivity.
     */
    private fun search(searchkey: String) {
        ActivityStack.hideKeyboard(this)
        if (mFromType == SearchFrom.DEMAND_MANAGER) {
            if (mFromMainFileter) {
                val intent = Intent()
                intent.putExtra("searchkey", searchkey)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // Demand filters come from the 121304 result; mFromMainFileter is always false on
                // this branch.
                DemandSearchResultActivity.start(this, mFromMainFileter, searchkey, mRawDemandProcessStatusEnums, mRawDemandTypes, mPriorityIds, mProductLineId,
                    mProductLineName, mProductId, mProductName, mProductManagerId, mProductManagerName, mCreateBy, mCreateName, mStartTime, mEndTime)
            }
        } else if (mFromType == SearchFrom.OCMANAGE) {
            if (mFromMainFileter) {
                val intent = Intent()
                intent.putExtra("searchkey", searchkey)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // Uses the filters stored by the 21702 result, with a fixed 1 as the second
                // argument.
                OCSearchResultActivity.start(this, 1, searchkey, mProductLineIds, mProductName, mProductId, mAreaIds, mChipFactorys,
                    mPackageTypes, mCharacteristics, mCertificationIds, mCategorys, mProductManagerId, mProductManagerName, mProjectId, mProjectName, mProjectManager, mProjectManagerName)
            }
        } else if (mFromType == SearchFrom.INFOR_NOTIFI) {
            if (mFromMainFileter) {
                val intent = Intent()
                intent.putExtra("searchkey", searchkey)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // Uses the filters stored by the 22101 result, with false as the second argument.
                InformationSearchResultAcitivty.start(
                    this, false, searchkey, mProductLineIds, mProductName, mProductId, mProductManagerId, mProductManagerName, mStartTime, mEndTime
                )
            }
        } else {
            SearchResultActivity.start(this, mFromType, searchkey)
        }
        // Runs on every route, after finish() or the next screen has been requested, for any
        // keyword, an empty one included.
        SearchHistoryManager.getInstance().recordSearch(searchkey)
    }

    /** 将编辑框光标放到文末 */
    private fun moveCursorToEnd() {
        val et = getBinding.titleBinding.topSearch
        val text = et.text.toString()
        if (!TextUtils.isEmpty(text)) {
            et.setSelection(text.length)
        }
    }

    /** 按是否有历史数据显示/隐藏搜索历史区域 */
    private fun setHistoryVisible(show: Boolean) {
        getBinding.historyGroup.visibility = if (show) View.VISIBLE else View.GONE
        getBinding.historyList.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun searchHistoryAt(position: Int) {
        // The position comes from the flow layout backed by mHistorys, so it indexes the same list
        // the tags were drawn from.
        val word = mHistorys[position]
        // Filling the box and moving the cursor to the end means the chosen word is shown when the
        // user comes back to this screen.
        getBinding.titleBinding.topSearch.setText(word)
        moveCursorToEnd()
        search(word)
    }

    companion object {
        /**
         * With the flag, the screen is started for result with request code 121301, so the keyword
         * comes back to the caller's onActivityResult; both branches put the same two extras.
         */
        fun start(context: Activity, fromType: SearchFrom, isFromMainFileter: Boolean = false) {
            if (isFromMainFileter) {
                val intent = Intent(context, SearchActivity::class.java)
                intent.putExtra("fromType", fromType)
                intent.putExtra("fromMainFileter", isFromMainFileter)
                context.startActivityForResult(intent, 121301)
            } else {
                val intent = Intent(context, SearchActivity::class.java)
                intent.putExtra("fromType", fromType)
                intent.putExtra("fromMainFileter", isFromMainFileter)
                context.startActivity(intent)
            }
        }
    }

    override fun initViews() {

        // The non-null cast throws if the "fromType" extra is missing, so callers must supply it,
        // as start() does.
        mFromType = intent.getSerializableExtra("fromType") as SearchFrom
        mFromMainFileter = intent.getBooleanExtra("fromMainFileter", false)
        // The key is the user id plus a suffix for each type, so each user and each source keeps a
        // separate history. It must be set before initHistoryList loads the list.
        when (mFromType) {
            SearchFrom.DEMAND_MANAGER -> {
                SharePreferenceUtil.getInstance().setHistoryKey(SharePreferenceUtil.getInstance().userId + "-Demand")
            }
            SearchFrom.MESSAGE -> {
                SharePreferenceUtil.getInstance().setHistoryKey(SharePreferenceUtil.getInstance().userId + "-Message")
            }
            SearchFrom.OCMANAGE -> {
                SharePreferenceUtil.getInstance().setHistoryKey(SharePreferenceUtil.getInstance().userId + "-OcManager")
            }
            SearchFrom.STTAFF -> {
                SharePreferenceUtil.getInstance().setHistoryKey(SharePreferenceUtil.getInstance().userId + "-Staff")
            }
            SearchFrom.INFOR_NOTIFI -> {
                SharePreferenceUtil.getInstance().setHistoryKey(SharePreferenceUtil.getInstance().userId + "-InforNotifi")
            }
        }

        StatusBarHelper2.applyStatusBarPadding(getBinding.titleBinding.titleGuider, this)
        val cancelIcon = getBinding.titleBinding.topCancel
        cancelIcon.visibility = View.VISIBLE
        val backIcon = getBinding.titleBinding.searchBack
        backIcon.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        // 取消图标：搜索当前输入框文本
        cancelIcon.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                submitSearchText()
            }
        }
        // Clears the whole history in one step, throttled like the other buttons.
        getBinding.deleteIcon.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                clearAllHistory()
            }
        }

        // 初始化搜索历史列表
        initHistoryList()

        // 输入法的搜索键触发搜索
        val search = getBinding.titleBinding.topSearch
        // Only IME_ACTION_SEARCH submits; returning false lets the IME's default handling continue
        // for every action.
        search.setOnEditorActionListener { textView, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    submitSearchText()
                }
            }
            false
        }

        // Done last, after the listeners are in place, so the box is ready when the keyboard
        // appears.
        focusAndShowKeyboard()
    }

    override fun onEventComing(eventCenter: EventCenter?) {
        super.onEventComing(eventCenter)
        eventCenter?.let {
            // For this event code, data must be a Map holding a String under "keyword", or the
            // casts throw. The box is updated and the keyword recorded only when it differs from
            // the trimmed text: "abc " against "abc" changes nothing. The visible history list is
            // not reloaded here.
            if (it.getEventCode() == 21112601 /*搜索关键词 */) {
                val keyword = (it.data as Map<*, *>)["keyword"] as String
                val queryText = getBinding.titleBinding.topSearch.text.toString()
                if (!TextUtils.equals(queryText.trim(), keyword)) {
                    getBinding.titleBinding.topSearch.setText(keyword)
                    SearchHistoryManager.getInstance().recordSearch(keyword)
                }
            }
        }
    }

    /**
     * Lazy, so it is created on first use in initHistoryList. Each getView reads mDeleteMode when
     * the tag is bound, and the delete image removes the entry at the position captured for that
     * tag.
     */
    private val tagAdapter: TagAdapter<String> by lazy {
        object : TagAdapter<String>(mHistorys) {
            override fun getView(parent: FlowLayout, position: Int, o: String): View {
                val view = LayoutInflater.from(activity).inflate(R.layout.item_search_select_tag, null)
                val linLay = view as RelativeLayout
                val stv = linLay.findViewById<TextView>(R.id.item_search_delect_tag_tv)
                val dimg = linLay.findViewById<ImageView>(R.id.item_search_delect_tag_delect)
                dimg.visibility = if (mDeleteMode) View.VISIBLE else View.GONE
                dimg.setOnClickListener {
                    removeHistoryAt(position)
                }
                stv.text = o
                return linLay
            }
        }
    }

    /**
     * Acts only on RESULT_OK. Every handled code hides the keyboard and reloads the history, since
     * searches made on the screen just closed may have changed it. 21702, 22101 and 121304 also
     * copy filter extras into the fields, turning absent extras into "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        Logger.log("onActivityResult  requestCode==" + requestCode + "    resultCode==" + resultCode)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                20 -> {
                    ActivityStack.hideKeyboard(this)
                    loadHistory()
                }
                21702 -> {
                    ActivityStack.hideKeyboard(this)
                    loadHistory()
                    if (intent != null) {
                        mProductLineIds = intent.getStringExtra("productLineIds") ?: ""

                        mProductName = intent.getStringExtra("productId") ?: ""
                        mProductId = intent.getStringExtra("productName") ?: ""
                        mAreaIds = intent.getStringExtra("areaIds") ?: ""
                        mChipFactorys = intent.getStringExtra("chipFactorys") ?: ""
                        mPackageTypes = intent.getStringExtra("packageTypes") ?: ""
                        mCharacteristics = intent.getStringExtra("characteristics") ?: ""
                        mCertificationIds = intent.getStringExtra("certificationIds") ?: ""
                        mCategorys = intent.getStringExtra("categorys") ?: ""

                        mProductManagerId = intent.getStringExtra("productManager") ?: ""
                        mProductManagerName = intent.getStringExtra("productManagerName") ?: ""
                        mProjectId = intent.getStringExtra("projectId") ?: ""
                        mProjectName = intent.getStringExtra("projectName") ?: ""
                        mProjectManager = intent.getStringExtra("projectManager") ?: ""
                        mProjectManagerName = intent.getStringExtra("projectManagerName") ?: ""

                        Logger.log("mProductLineIds==" + mProductLineIds + " mProductId==" + mProductName + " mProductName==" + mProductId + " mAreaIds==" + mAreaIds)
                    }
                }
                22101 -> {
                    ActivityStack.hideKeyboard(this)
                    loadHistory()
                    if (intent != null) {
                        // This result stores "productLineId" in mProductLineIds, the field the OC
                        // and information routes read, not in mProductLineId.
                        mProductLineIds = intent.getStringExtra("productLineId") ?: ""
                        mProductName = intent.getStringExtra("productId") ?: ""
                        mProductId = intent.getStringExtra("productName") ?: ""
                        mProductManagerId = intent.getStringExtra("productManagerId") ?: ""
                        mProductManagerName = intent.getStringExtra("productManagerName") ?: ""
                        mStartTime = intent.getStringExtra("startTime") ?: ""
                        mEndTime = intent.getStringExtra("endTime") ?: ""
                    }
                }
                121304 -> {
                    ActivityStack.hideKeyboard(this)
                    loadHistory()
                    // With the flag set, search() returns the keyword without reading these
                    // fields, so they are only overwritten when the flag is false.
                    if (intent != null && !mFromMainFileter) {
                        mRawDemandProcessStatusEnums = intent.getStringExtra ("rawDemandProcessStatusEnums") ?: ""
                        mRawDemandTypes = intent.getStringExtra("rawDemandTypes") ?: ""
                        mPriorityIds = intent.getStringExtra("priorityIds") ?: ""
                        mProductLineId = intent.getStringExtra("productLineId") ?: ""
                        mProductLineName = intent.getStringExtra("productLineName") ?: ""
                        mProductName = intent.getStringExtra("productName") ?: ""
                        mProductId = intent.getStringExtra("productId") ?: ""
                        mProductManagerId = intent.getStringExtra("productManagerId") ?: ""
                        mProductManagerName = intent.getStringExtra("productManagerName") ?: ""
                        mCreateBy = intent.getStringExtra("createBy") ?: ""
                        mCreateName = intent.getStringExtra("createName") ?: ""
                        mStartTime = intent.getStringExtra("startTime") ?: ""
                        mEndTime = intent.getStringExtra("endTime") ?: ""
                        Logger.log("requestCode==" + requestCode + "  resultCode==" + resultCode + "  mFromMainFileter==" + mFromMainFileter + "  mRawDemandProcessStatusEnums==" + mRawDemandProcessStatusEnums)
                    }
                }
            }
        }
    }

}
