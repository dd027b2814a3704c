/*
 * Shows a side-by-side comparison table for several OCs and returns the possibly shortened id list
 * to the caller when the screen closes. The ids arrive as a comma-joined extra and are parsed in
 * initViews, which then asks OcContrastPresenter for contrast data. showContrastInfo hands the
 * result to parseCompareData, which builds every row into allDatas and then calls buildDiffList to
 * derive the difference-only rows in diffDatas. refreshTable copies one of these lists into
 * showDatas and rebuilds the adapter through setupTable. Removing a column edits compareIds and
 * reloads everything, while the price button runs a two-step OCPricePresenter call that ends in a
 * popup.
 */
package com.galrenex.system.pms.ui.ocmanage.compare

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.TextView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.CompareItemDataBean
import com.cysator.riverchief.framework.bean.OCContrastInforBean
import com.cysator.riverchief.framework.bean.OCPriceListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.DensityUtils
import com.cysator.riverchief.framework.util.dimen.FileOpener
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.cysator.riverchief.framework.util.view.DragFloatActionButton
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.OcCompareBinding
import com.galrenex.system.pms.ui.ocmanage.detail.OCDetailActivity
import com.galrenex.system.pms.ui.ocmanage.detail.OCPricePresenter
import com.galrenex.system.pms.ui.ocmanage.detail.OCPriceView
import com.galrenex.system.pms.util.TextFormatUtils
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import com.galrenex.system.pms.util.popuwindow.PriceShowPopup

class OcCompareActivity : BaseActivity(), OcContrastView, OCPriceView {

    companion object Starter {
        /**
         * Opens the screen for a result with request code 22110301; compareIds is the comma-joined
         * list that parseIdsFromIntent splits again.
         */
        fun start(context: Activity, compareIds: String) {
            val starter = Intent(context, OcCompareActivity::class.java)
            starter.putExtra("compareIds", compareIds)
            context.startActivityForResult(starter, 22110301)
        }
    }

    private lateinit var binding: OcCompareBinding

    // 当前对比的 id 列表，按顺序维护，结束时作为结果回传。
    private val compareIds = mutableListOf<String>()

    /**
     * Rows bound to the adapter; each row is a list whose element 0 is the row-title cell,
     * followed by one cell per OC in column order.
     */
    private val showDatas = mutableListOf<MutableList<CompareItemDataBean>>()
    /**
     * Every row built from the latest response; diffDatas below holds only the rows that differ,
     * with group titles moved where needed.
     */
    private val allDatas = mutableListOf<MutableList<CompareItemDataBean>>()
    private val diffDatas = mutableListOf<MutableList<CompareItemDataBean>>()

    private val comparePresenter by lazy { OcContrastPresenter(repository, preferences) }
    private val detailPresenter by lazy { OCPricePresenter(repository, preferences) }

    /**
     * The popup receives this same list object, so showPrices refills it in place before showing
     * the popup instead of replacing it.
     */
    private val priceList: MutableList<OCPriceListBean.DataBean> by lazy { ArrayList<OCPriceListBean.DataBean>() }

    private var compareAdapter: CompareTableAdapter? = null
    /**
     * Column headers: index 0 is the "selected" label and index i+1 is the i-th OC returned by the
     * server.
     */
    private val headerItems = mutableListOf<CompareItemDataBean>()

    private var onlyDifferent: Boolean = false
    /**
     * Written only by the table's horizontal scroll callback, with the scrollX offset.
     */
    private var firstVisibleIndex = 0

    /**
     * Built lazily on first use with the priceQueryOk value at that moment; each later show call
     * passes the current value again.
     */
    private val popup by lazy { PriceShowPopup(this, priceList, false, priceQueryOk) }
    private var priceQueryOk: Boolean = false
    private var hasPriceComparison: Boolean = false

    override fun getCustomContentView(): View {
        binding = OcCompareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onSessionChanged() {}

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {}

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {}

    override fun getLayoutId(): Int {
        setSecure()
        return R.layout.activity_oc_compare
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    override fun initViews() {
        // Ids must be parsed first, because updateSelectedCount and reloadCompareData below both
        // read compareIds.
        parseIdsFromIntent()

        StatusBarHelper2.applyStatusBarPadding(binding.titleBarGuider, this)
        binding.titleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }


        SecureViewUtils.setWatermark(this, binding.waterBgText)
        binding.titleBarTitle.text = getString(R.string.oc_constrast)

        // The bottom price bar is shown only when this code is found by
        // TextFormatUtils.isInCommaList; otherwise only the draggable float button offers a way
        // back.
        val hasPrice: Boolean = TextFormatUtils.isInCommaList("PMS-APP-OC-PRICE-COMPARISON")
        if (hasPrice) {
            hasPriceComparison = true
            binding.bottomGroup.visibility = View.VISIBLE
            binding.bottomPriceText.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    loadDetailData()
                }
            }
            binding.addOcText.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    finish()
                }
            }
            binding.floatButton.visibility = View.GONE
        } else {
            hasPriceComparison = false
            binding.bottomGroup.visibility = View.GONE
            binding.floatButton.visibility = View.VISIBLE
        }

        updateSelectedCount()

        binding.floatButton.setOnClickListener(object : DragFloatActionButton.OnFloatClickListener {
            override fun onClick() {
                if (ClickUtils.isClickAllowed()) {
                    finish()
                }
            }
        })

        binding.justLookDifGroup.setOnClickListener {
            toggleOnlyDifferent()
        }
        binding.compareTable.setOnUIScrollChanged { scrollX, _, _, _ ->
            firstVisibleIndex = scrollX
        }

        reloadCompareData()
    }

    /**
     * 解析传入的对比 id 序列。
     */
    private fun parseIdsFromIntent() {
        // Clearing first keeps repeated calls from duplicating ids; an absent or empty extra
        // leaves the list empty, and segments are not trimmed.
        compareIds.clear()
        val idsString = intent.getStringExtra("compareIds")
        if (!idsString.isNullOrEmpty()) {
            idsString.split(",").forEach { compareIds.add(it) }
        }
    }

    /**
     * 将当前待对比 id 按逗号拼接。
     */
    private fun joinCompareIds(): String {
        // Inverse of parseIdsFromIntent: ["a", "b"] becomes "a,b".
        val sb = StringBuffer()
        compareIds.forEachIndexed { index, id ->
            if (index != 0) {
                sb.append(",")
            }
            sb.append(id)
        }
        return sb.toString()
    }

    /**
     * 发起 OC 对比数据加载。
     */
    private fun reloadCompareData() {
        // Attaches only once, because this method runs again each time a column is removed.
        if (!comparePresenter.isViewAttached()) {
            comparePresenter.attachView(this)
        }
        // The progress dialog is closed by showContrastInfo or showError.
        MProgressDialog.showProgress(this, "")
        comparePresenter.loadContrastInfo(compareIds)
    }

    /**
     * 刷新已选数量文案。
     */
    private fun updateSelectedCount() {
        // The placeholder "number" in the string resource is replaced by the count, and the same
        // count is highlighted; with 3 ids the text contains a highlighted "3".
        TextFormatUtils.highlightKeyword(
            compareIds.size.toString(),
            getString(R.string.number_selected2).replace("number", compareIds.size.toString()),
            binding.selectNumberText
        )
    }

    private fun setupTable() {
        // A new adapter is created on every refresh, over the shared showDatas and headerItems
        // lists.
        compareAdapter = CompareTableAdapter(this, showDatas, headerItems)
        compareAdapter?.setClickListener(object : CompareTableAdapter.OnHeaderActionListener {
            override fun onHeaderAction(position: Int, isCancel: Boolean) {
                // Header position 0 is the "selected" label column, so position 1 maps to
                // compareIds[0].
                val pos = position - 1
                if (pos < 0 || compareIds.size <= pos) {
                    return
                }
                if (isCancel) {
                    // Removal is allowed only while more than one id remains, so at least one OC
                    // always stays compared.
                    if (compareIds.size > 1) {
                        compareIds.removeAt(pos)
                        if (compareIds.size > 0) {
                            // A reload rebuilds headers and rows from the server for the remaining
                            // ids.
                            reloadCompareData()
                        } else {
                            setNoDifferTopMargin(true)
                            binding.noDifferText.text = getString(R.string.no_related_content)
                            binding.noDifferGroup.visibility = View.VISIBLE
                            binding.selectGroup.visibility = View.GONE
                        }
                        updateSelectedCount()
                    } else {
                        MToast.makeTextShort(this@OcCompareActivity, getString(R.string.keep_at_least_one_oc))
                    }
                } else {
                    // A header tap that is not a cancel opens the detail screen of that column's
                    // OC.
                    OCDetailActivity.start(this@OcCompareActivity, compareIds[pos], false)
                }
            }
        })

        binding.compareTable.adapter = compareAdapter

        binding.compareTable.setCurrentTouchView(binding.compareTable.firstHListViewScrollView)
        if (binding.compareTable.titleLayout != null) {
            val leftTitle = LayoutInflater.from(this).inflate(R.layout.layout_comparison_cell_header, null)
            val leftTitleTv: TextView = leftTitle.findViewById(R.id.compareson_cell_header_tv)
            val leftTitleTvBottomLine: TextView = leftTitle.findViewById(R.id.compareson_cell_header_line_bottom)

            // The bottom line spans the whole table: 90dp for the first column plus 130dp for each
            // further column, so 3 header items give 90 + 130 * 2 = 350dp.
            leftTitleTvBottomLine.width =
                DensityUtils.dp2px(90f) + (DensityUtils.dp2px(95f) + DensityUtils.dp2px(35f)) * (headerItems.size - 1)
            leftTitleTv.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            leftTitleTv.setPadding(
                DensityUtils.dp2px(16f),
                DensityUtils.dp2px(7f),
                0,
                DensityUtils.dp2px(7f)
            )
            binding.compareTable.addTitleView(leftTitle)

            // Keeps a sticky group title: the floating title shows the rowTitle of the first
            // visible row and is pushed upward as the next group's rows scroll in.
            binding.compareTable.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    Log.i("w", "setOnScrollListener$firstVisibleItem==$visibleItemCount===$totalItemCount    ${showDatas.size - 1 <= firstVisibleItem}")

                    try {
                        val myTag =
                            if (showDatas.size - 1 <= firstVisibleItem) {
                                if (showDatas.size == 1) {
                                    showDatas[firstVisibleItem][0].rowTitle
                                } else {
                                    return
                                }
                            } else {
                                showDatas[firstVisibleItem][0].rowTitle
                            }
                        val nextVisibleItem =
                            if (showDatas.size - 1 <= firstVisibleItem) "" else showDatas[firstVisibleItem + 1][0].rowTitle
                        leftTitleTv.text = myTag
                        // Titles are compared with reference identity (===) here, so the margin is
                        // reset to 0 only when both rows hold the same string instance.
                        if (myTag === nextVisibleItem) {
                            val titleLayoutParams =
                                binding.compareTable.titleLayout.layoutParams as ViewGroup.MarginLayoutParams
                            titleLayoutParams.topMargin = 0
                            binding.compareTable.titleLayout.layoutParams = titleLayoutParams
                        }
                        if (myTag !== nextVisibleItem) {
                            val firstVisibleItemView: View? = view.getChildAt(0)
                            if (firstVisibleItemView != null) {
                                val itemHeight = binding.compareTable.titleLayout.getHeight()
                                val itemBottom = firstVisibleItemView.getBottom()
                                val lp = binding.compareTable.titleLayout.layoutParams as ViewGroup.MarginLayoutParams

                                // With a title height of 60px and a first-child bottom of 40px,
                                // topMargin becomes -20, sliding the title up as its row leaves
                                // the screen.
                                if (itemBottom < itemHeight) {
                                    lp.topMargin = (itemBottom - itemHeight).toFloat().toInt()
                                    binding.compareTable.titleLayout.layoutParams = lp
                                } else if (lp.topMargin != 0) {
                                    lp.topMargin = 0
                                    binding.compareTable.titleLayout.layoutParams = lp
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while reading rows, such as an index past the end of
                        // showDatas, is only logged.
                        Logger.error(e.message)
                    }
                }
            })
        }
    }

    /**
     * With a title present the margin is 0; otherwise it equals the height of the table's first
     * child, so the placeholder sits below that child.
     */
    private fun setNoDifferTopMargin(isHasTitle: Boolean) {
        var top = 0
        try {
            if (!isHasTitle) {
                top = binding.compareTable.getChildAt(0).height
            }
            val lp = binding.noDifferGroup.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = top
            binding.noDifferGroup.layoutParams = lp
        } catch (e: java.lang.Exception) {
            Logger.error(e.message)
        }
    }

    private fun showFloatPopup() {
        popup.show(binding.container, priceQueryOk)
    }

    private fun toggleOnlyDifferent() {
        onlyDifferent = !onlyDifferent
        binding.justLookDifCheckBox.isChecked = onlyDifferent
        // With only one OC the checkbox flips but the table is not refreshed until the next
        // reload.
        if (compareIds.size > 1) {
            refreshTable(false)
        }
    }

    override fun showError(error: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, error)
    }

    override fun showContrastInfo(data: OCContrastInforBean.DataBean) {
        MProgressDialog.dismissProgress()
        parseCompareData(data)
    }

    /**
     * 将接口返回的差异数据转换为表格页面需要的结构。
     */
    private fun parseCompareData(data: OCContrastInforBean.DataBean) {
        // All three lists are cleared before rebuilding; a null or empty ocInfoVos leaves them
        // empty, and refreshTable then shows the placeholder.
        val ocInfoVos = data.ocInfoVos
        allDatas.clear()
        diffDatas.clear()
        headerItems.clear()

        // 生成表头：首项为已选标题，其后按顺序为各 OC 名称。
        if (ocInfoVos != null && ocInfoVos.size > 0) {
            val headerEmpty = CompareItemDataBean()
            headerEmpty.name = getString(R.string.oc_selected)
            headerItems.add(headerEmpty)

            val dynamicVOListList = ArrayList<List<OCContrastInforBean.DataBean.OcInfoVosBean.DynamicVOListBean>>()
            for (i in ocInfoVos.indices) {
                val ocInfoVosBean = ocInfoVos[i]
                val headerHasData = CompareItemDataBean()
                headerHasData.name = ocInfoVosBean.name
                val dynamicVOList = ocInfoVosBean.dynamicVOList
                dynamicVOListList.add(dynamicVOList)
                // Header i is paired with compareIds[i] by position; headers beyond the id count
                // get no id.
                if (compareIds.size > i) {
                    headerHasData.id = compareIds[i]
                }
                headerItems.add(headerHasData)
            }

            // Rows are built by transposing: entry k of each OC lands in row k, while TEXTLABEL
            // entries open a group and do not form rows. titleIndex counts the labels seen so far,
            // so for [TEXTLABEL "Basic", A, B, TEXTLABEL "Price", C], A goes to row 0, B to row 1
            // and C to row 4 - 2 = 2.
            for (outerIndex in dynamicVOListList.indices) {
                val dynamicVOListBeans = dynamicVOListList[outerIndex]
                var showTitleOfRow = ""
                var isFirst: Boolean = false
                var titleIndex = 0
                for (innerIndex in dynamicVOListBeans.indices) {
                    val dynamicVOListBean = dynamicVOListBeans[innerIndex]

                    val showType = dynamicVOListBean.showType

                    if (TextUtils.equals("TEXTLABEL", showType)) {
                        showTitleOfRow = dynamicVOListBean.title ?: "--"
                        isFirst = true
                        titleIndex++
                    } else {
                        val outerIndexTmp = innerIndex - titleIndex
                        // The first OC creates each row with its title cell; later OCs only append
                        // their cell to the row already at that index.
                        if (allDatas.size > outerIndexTmp) {
                            val itemDatas = allDatas[outerIndexTmp]
                            val itemDataBean = CompareItemDataBean()
                            itemDataBean.name = formatCellValue(dynamicVOListBean)
                            itemDatas.add(itemDataBean)
                        } else {
                            val itemDatas: MutableList<CompareItemDataBean> = ArrayList()

                            val headerTitle = CompareItemDataBean()
                            headerTitle.name = dynamicVOListBean.title ?: "--"
                            headerTitle.rowTitle = showTitleOfRow
                            // Only the first row after each TEXTLABEL is marked as a header, while
                            // every row in the group carries the group title in rowTitle.
                            headerTitle.isHeader = isFirst
                            if (isFirst) {
                                isFirst = false
                            }
                            // isSame comes from the entry that created the row, so difference
                            // flags on later OCs' entries are not read.
                            headerTitle.isSame = dynamicVOListBean.difference.not()
                            itemDatas.add(headerTitle)

                            val itemDataBean = CompareItemDataBean()
                            itemDataBean.name = formatCellValue(dynamicVOListBean)
                            itemDatas.add(itemDataBean)

                            allDatas.add(itemDatas)
                        }
                    }
                }
            }
        }

        // 使用分组标题行，构造"只看有差异"模式的数据。
        buildDiffList()
        // true marks freshly loaded data, which refreshTable uses to fall back to all rows when no
        // row differs.
        refreshTable(true)
    }

    /**
     * 根据 [allDatas] 过滤出有差异的行，重新构造分组标题。
     */
    private fun buildDiffList() {
        // groupVisible records that a group's header row was skipped as identical. Both flags are
        // reset only after a row is kept, because continue skips the reset. They therefore carry
        // over identical rows: if the "Price" header and row 2 are identical but row 3 differs,
        // row 3 is kept as a new header titled "Price".
        diffDatas.clear()
        var groupTitle = ""
        var groupVisible = false
        for (rows in allDatas) {
            if (rows.isEmpty()) continue
            val firstRow = rows[0]
            if (firstRow.isHeader) {
                groupTitle = firstRow.rowTitle
                if (firstRow.isSame) {
                    groupVisible = true
                    continue
                }
                // A differing header row is kept unchanged, together with its group title.
                diffDatas.add(rows)
            } else {
                if (firstRow.isSame) {
                    continue
                }
                if (!groupVisible) {
                    // A differing row whose group header was kept, or that has no pending group,
                    // is added unchanged.
                    diffDatas.add(rows)
                    continue
                }

                // 分组标题行无差异时，由该组第一条有差异的行承接分组标题
                val itemDatas: MutableList<CompareItemDataBean> = ArrayList()
                // Builds a new list, so the original row in allDatas keeps isHeader false; only
                // the first cell is copied, and the value cells are shared.
                for ((index, row) in rows.withIndex()) {
                    if (index == 0) {
                        val headerTitle = CompareItemDataBean()
                        headerTitle.name = row.name
                        headerTitle.isSame = row.isSame
                        headerTitle.rowTitle = groupTitle
                        headerTitle.isHeader = true
                        itemDatas.add(headerTitle)
                    } else {
                        itemDatas.add(row)
                    }
                }
                diffDatas.add(itemDatas)
            }
            groupTitle = ""
            groupVisible = false
        }
    }

    /**
     * 根据当前开关刷新表格数据与无数据占位状态。
     */
    private fun refreshTable(isNew: Boolean) {
        // Only-different mode uses diffDatas when it is not empty, all rows for a single OC, and
        // all rows on a fresh load without differences. After a toggle with no differences it
        // shows the placeholder over the existing table without rebuilding it.
        if (onlyDifferent) {
            if (diffDatas.isNotEmpty()) {
                showDatas.clear()
                showDatas.addAll(diffDatas)
                binding.noDifferGroup.visibility = View.GONE
                setupTable()
            } else if (compareIds.size == 1) {
                showDatas.clear()
                showDatas.addAll(allDatas)
                binding.noDifferGroup.visibility = View.GONE
                setupTable()
            } else if (isNew) {
                // 新加载的数据没有差异行时，显示全部
                showDatas.clear()
                showDatas.addAll(allDatas)
                setupTable()
            } else {
                setNoDifferTopMargin(isHasTitle = false)
                binding.noDifferGroup.visibility = View.VISIBLE
            }
        } else {
            if (allDatas.isNotEmpty()) {
                showDatas.clear()
                showDatas.addAll(allDatas)
                binding.noDifferGroup.visibility = View.GONE
                setupTable()

            } else {
                // With no rows at all, the placeholder is shown and the previous adapter stays in
                // place.
                binding.noDifferGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 将多选项与文本内容格式化为表格单元格文本。
     */
    private fun formatCellValue(itemVo: OCContrastInforBean.DataBean.OcInfoVosBean.DynamicVOListBean): String {
        Logger.error("getContent  title=${itemVo.title}  content==${itemVo.content}")
        // Multiple-choice values are joined with commas, so ["A", "B"] becomes "A,B" and a null or
        // empty list becomes "--"; other values go through emptyToDash.
        val controlType = itemVo.choiceEnum ?: ""
        if (TextUtils.equals("MULTIPLE", controlType)) {
            val listData = itemVo.multipleContent
            val m = if (listData != null && listData.isNotEmpty()) {
                val sb = StringBuffer()
                for ((index, item) in listData.withIndex()) {
                    if (index != 0) {
                        sb.append(",")
                    }
                    sb.append(item)
                }
                sb.toString()
            } else {
                "--"
            }
            return m
        } else {
            return TextFormatUtils.emptyToDash(itemVo.content)
        }
    }

    override fun showPriceShowFlagError(error: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, error)
    }

    /**
     * Closes the progress dialog that loadDetailData opened, then shows the popup over the
     * refilled list, even when that list is empty.
     */
    override fun showPrices(data: List<OCPriceListBean.DataBean>) {
        MProgressDialog.dismissProgress()
        priceList.clear()
        if (data.isNotEmpty()) {
            priceList.addAll(data)
        }
        showFloatPopup()
    }

    override fun showPriceShowFlag(priceQueryOk: Boolean, desc: String) {
        // The stored flag is passed to the popup on every show.
        this.priceQueryOk = priceQueryOk
        if (priceQueryOk) {
            // The progress dialog stays open until showPrices or showPriceError closes it.
            detailPresenter.getOCPriceByIds(compareIds)
        } else {
            MProgressDialog.dismissProgress()
            // Without query permission the popup opens with whatever priceList already holds.
            showFloatPopup()
        }
    }

    override fun showPriceError(error: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, error)
    }

    /**
     * 查询价格显示开关，随后加载价格数据。
     */
    private fun loadDetailData() {
        // Step one of two: the show flag is requested first, and showPriceShowFlag decides whether
        // prices are then fetched.
        if (!detailPresenter.isViewAttached()) detailPresenter.attachView(this)
        MProgressDialog.showProgress(this, "")
        detailPresenter.getOCPriceShowFlag()
    }

    override fun onRefresh() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation;
        // Landscape hides the title spacer and goes full screen, and the bottom bar is hidden only
        // when price comparison was enabled in initViews.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.titleBarGuider.visibility = View.GONE
            FileOpener.setFullScreen(this, true)
            if (hasPriceComparison) {
                binding.bottomGroup.visibility = View.GONE
            }
        } else {
            binding.titleBarGuider.visibility = View.VISIBLE
            FileOpener.setFullScreen(this, false)
            if (hasPriceComparison) {
                binding.bottomGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The title back arrow, the add-OC text and the float button all call finish, so each of them
     * returns RESULT_OK with the current comma-joined ids.
     */
    override fun finish() {
        val data = Intent()
        data.putExtra("compareIds", joinCompareIds())
        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are detached when the screen is destroyed; a presenter that was never
        // used is created by its lazy delegate at this point.
        comparePresenter.detachView()
        detailPresenter.detachView()
    }
}
