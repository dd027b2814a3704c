/*
 * Shows a pick list and returns the chosen ids and names to the caller. Intent flags choose one of
 * three list kinds: a flat list (attribute values, interface items, OC characters or paged
 * projects), grouped verification items, or a multi-level tree. initViews reads the flags and
 * preset ids, setupViews attaches the matching adapter and listeners, and loadData asks a
 * presenter for data. The show* callbacks fill the shared backing lists and mark rows whose ids
 * were preset. Clicks keep selectIdList and selectNameList in step, and the submit button joins
 * both lists into comma-separated strings for setResult.
 */
package com.galrenex.system.pms.ui.chooseCommon

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.CommonInterfaceBean
import com.cysator.riverchief.framework.bean.CommonInterfaceGroupBean
import com.cysator.riverchief.framework.bean.CommonMutilpleDatasBean
import com.cysator.riverchief.framework.bean.CommonPmsValuesBean
import com.cysator.riverchief.framework.bean.OCCharacterListBean
import com.cysator.riverchief.framework.bean.ProjectListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityChooseCommonBinding

/**
 * 功能描述: 选择通用列表界面
 */
class ChooseCommonActivity : BaseActivity(),ChooseCommonView,ProjectListView {
    private lateinit var binding: ActivityChooseCommonBinding
    private val presenter:CommonDataPresenter  by lazy { CommonDataPresenter(repository,preferences) }
    private val projectPresenter:ProjectListPresenter by lazy { ProjectListPresenter(repository,preferences) }
    /**
     * Backing list for chooseAdapter, shared by every flat mode: pms values, interface items,
     * characters and projects. Callbacks change it in place and then call notifyDataSetChanged, so
     * it is never replaced.
     */
    private val pmsValues: MutableList<CommonPmsValuesBean.DataBean> by lazy {  mutableListOf()}
    /**
     * Read once when the activity is constructed. Throughout this class, a value of 1 selects the
     * En fields (attributeValueEn, regionValueEn) and any other value selects the plain ones.
     */
    private val language: Int = SharePreferenceUtil.getInstance().getLanguage()
    /**
     * The lazy adapters capture isSingleSelect on first access, which happens in setupViews after
     * initViews has already set the flag from the intent.
     */
    private val chooseAdapter : ChooseCommonAdapter by lazy{ ChooseCommonAdapter(isSingleSelect,language) }
    private val groupAdapter : ChooseCommonGroupAdapter by lazy{ ChooseCommonGroupAdapter(false)}
    private val multipleAdapter : MultipleChooseAdapter by lazy{ MultipleChooseAdapter(isSingleSelect,language)}

    /**
     * Mode flags set in initViews. loadData checks isMultipleSelect first, then group, project,
     * character and interface in that order, so when several are true the first one wins.
     */
    private  var isGroupSelect = false
    private  var isProjectSelect = false
    private var isOCCharacterSelect = false
    private var isInterface = false

    private  val groupDatas:MutableList<CommonInterfaceGroupBean.DataBean> by lazy { mutableListOf() }
    private val multipleDatas : MutableList<CommonMutilpleDatasBean.DataBean> by lazy{ mutableListOf() }

    private var attributeId = ""
    private var selectIds = ""

    /**
     * The true default is overwritten in initViews, where a missing extra yields false.
     */
    private var isSingleSelect = true//是否单选
    private var keyword = ""
    /**
     * Ids and display names of the current selection, in the order they were picked. Removals
     * match by value, so a name is removed as the first equal string in the list.
     */
    private val selectIdList: MutableList<String> by lazy {  mutableListOf()}
    private val selectNameList: MutableList<String> by lazy { mutableListOf() }

    /**
     * Index in pmsValues of the selected row in single mode. A value of -1 means no row is
     * selected.
     */
    private var singlePosition = -1//单选位置
    /**
     * Passed in by the caller and returned unchanged in the result, so the caller can tell which
     * of its fields the answer belongs to.
     */
    private var position = -1
    private var isMultipleSelect = true

    /**
     * 加载数据
     */
    private fun loadData(fromSearch: Boolean) {
        // In tree mode a search does not fetch again; it only stores the keyword on the nodes
        // already loaded. In the other modes fromSearch is ignored, and a new request is sent with
        // the current keyword.
        if (isMultipleSelect){
            if (fromSearch) {
                markKeyword(multipleDatas)
                multipleAdapter.notifyDataSetChanged()
            }else{
                // The view is attached lazily before each request so that the presenter callbacks
                // reach this activity.
                if (!presenter.isViewAttached()) presenter.attachView(this)
                MProgressDialog.showProgress(this,"")
                presenter.loadMultipleDataList(attributeId)
            }
        }else {
            if (!presenter.isViewAttached()) presenter.attachView(this)
            //加载数据
            MProgressDialog.showProgress(this, "")
            when {
                isGroupSelect -> presenter.loadCommonGroupData(attributeId, keyword)
                isProjectSelect -> {
                    if (!projectPresenter.isViewAttached()) projectPresenter.attachView(this)
                    // Project mode sends no request directly. The refresh listener registered in
                    // setupViews calls loadProjects(true, keyword), so setupViews must run before
                    // this line.
                    binding.chooseCommonSmartView.autoRefresh()
                }
                isOCCharacterSelect -> presenter.loadOcCharacterList(keyword)
                isInterface -> presenter.loadCommonInterface(attributeId, keyword)
                else -> presenter.loadPmsValues(attributeId, keyword)
            }
        }

    }


    //检验数据是否选择，如果选中就选中
    private fun matchSelectedId(id: String?, code: String): Boolean {
        // Side effect: a match appends the display name when not already listed, so
        // selectNameList is rebuilt from loaded rows in step with the preset ids. Only the first
        // equal id counts.
        selectIdList.forEach {
            if (TextUtils.equals(id, it)) {
                if (!selectNameList.contains(code)) selectNameList.add(code)
                return true
            }
        }
        return false
    }

    //单选/多选列表项点击
    private fun toggleSinglePmsValue(index: Int) {
        // Called with the adapter position of the clicked row. The row's select flag is flipped
        // first, and the rest of the method updates the lists according to the new state.
        val dataBean = pmsValues[index]
        dataBean.select = !dataBean.select
        chooseAdapter.notifyDataSetChanged()
        if (dataBean.select) {
            if (isSingleSelect) {
                //先取消前一项
                if (singlePosition >= 0 && pmsValues.size > singlePosition) pmsValues[singlePosition].select = false
                singlePosition = index
                //单选，则需要清除选择列表
                selectIdList.clear()
                selectNameList.clear()
            } else {
                // The label is computed before the id is added at the next step, hence the +1.
                // Example: 2 ids selected, tap a third row, and the label reads sure(3).
                binding.chooseCommonSubmitButton.text = "${getString(R.string.sure,)}(${selectIdList.size + 1})"
            }
            selectIdList.add(dataBean.id)
            selectNameList.add(if (language == 1) dataBean.attributeValueEn else dataBean.attributeValue)
        } else {
            // On deselect, the first equal id and the name in the current language are removed.
            // The name must match the string that was added when the row was selected.
            selectIdList.remove(dataBean.id)
            val code = if (language == 1) dataBean.attributeValueEn else dataBean.attributeValue
            selectNameList.remove(code)
            if (isSingleSelect) {
                singlePosition = -1
            } else {
                binding.chooseCommonSubmitButton.text = "${getString(R.string.sure,)}(${selectIdList.size})"
            }
        }
    }

    /**
     * 选择审核记录Item
     */
    private fun toggleVerificationItem(groupPosition: Int, sonPosition: Int) {
        // An out-of-range group index returns silently. A sonPosition beyond the group's items is
        // skipped by the size check below.
        if (groupPosition < 0 || groupDatas.size <= groupPosition) return

        val items = groupDatas[groupPosition].verificationItems

        items?.let {
            if (it.size > sonPosition) {
                val dataBean = it[sonPosition]
                dataBean.select = !dataBean.select
                if (dataBean.select) {
                    // A null id or name is stored as an empty string, so add and remove use the
                    // same key for the same item.
                    selectIdList.add(dataBean.verificationId ?: "")
                    selectNameList.add(dataBean.verificationName ?: "")
                } else {
                    selectIdList.remove(dataBean.verificationId ?: "")
                    selectNameList.remove(dataBean.verificationName ?: "")
                }
                binding.chooseCommonSubmitButton.text = "${getString(R.string.sure,)}(${selectIdList.size})"
                groupAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * 是否展开/选择子项
     */
    private fun toggleGroupOpen(isOpen: Boolean, positions: List<Int>) {
        // positions is a path of indices from the top level down. For example, [2,0] means child 0
        // of top row 2. Each non-final step descends into that node's children, and tempMultilples
        // gathers every node on the path. An index beyond its level is skipped, and the walk
        // continues in the same list.
        var datas = multipleDatas
        val tempMultilples: MutableList<CommonMutilpleDatasBean.DataBean> = mutableListOf()
        val count = positions.size
        for ((index, position) in positions.withIndex()) {
            if (datas.size > position) {
                val dataBean = datas[position]
                tempMultilples.add(dataBean)
                if (index == count - 1) {
                    //最后最深层级的数据
                    if (isOpen) dataBean.isOpen = !dataBean.isOpen
                    else {
                        // selectType 1 means fully selected. Passing true makes toggleDataBean
                        // clear the node, so tapping a selected node deselects it, while tapping a
                        // partial (2) or empty (0) node selects it.
                        toggleDataBean(dataBean.selectType == 1, dataBean)
                        refreshParentStates(tempMultilples)
                    }
                } else if (dataBean.children != null && dataBean.children!!.size > 0) datas = dataBean.children!!
            }
        }
        multipleAdapter.notifyDataSetChanged()
    }
    /**
     * 选择/取消选择时要处理的逻辑统一入口（仅用于多项分类）
     */
    private fun toggleDataBean(isChecked: Boolean, dataBean: CommonMutilpleDatasBean.DataBean) {
        // isChecked means the node is currently checked, and the call inverts it. Example: a leaf
        // with selectType 1 is passed true, becomes 0, and its id is removed at the end of the
        // method.
        dataBean.selectType = if (isChecked) 0 else 1//在调用到setChildrenSelected方法之前，要先改变当前父项目的状态。因为这是中枢节点，从父项目出发递归调用到子项目的选择状态至全部子项目改变完成。
        dataBean.children?.let {
            if (it.size > 0) {
                //当前子项存在子项目，则需要处理子项选中状态
                setChildrenSelected(!isChecked, it)
                return
            }
        }

        val select = dataBean.selectType == 1

        updateSelectedLists(select, dataBean.id, if (language == 1) dataBean.regionValueEn else dataBean.regionValue)
    }

    /**
     * 选择/取消子项的选择状态
     *
     * @param isChecked 是否选择
     */
    private  fun setChildrenSelected(isChecked: Boolean, childrens: MutableList<CommonMutilpleDatasBean.DataBean>) {
        // Intermediate nodes take the same state as the leaves directly, with no partial state.
        // Only leaves change the selection lists, so the lists only ever hold leaf ids.
        if (childrens.size > 0) {
            for (dataBean in childrens) {
                dataBean.selectType = if (isChecked) 1 else 0
                val children = dataBean.children
                if (children != null && children.size > 0) {//递归判断所有子项
                    setChildrenSelected(isChecked, children)
                } else {
                    val select = dataBean.selectType == 1
                    updateSelectedLists(select, dataBean.id, if (language == 1) dataBean.regionValueEn else dataBean.regionValue)
                }
            }
        }
    }

    /**
     * 当前位置是否选择-多项分类
     */
    private  fun updateSelectedLists(currentSelected: Boolean, selectId: String, selectName: String) {
        // The contains check on the id prevents duplicate ids. The name is added or removed only
        // when the id actually changes, which keeps the two lists in step.
        if (currentSelected) {
            if (!selectIdList.contains(selectId)) {
                selectIdList.add(selectId)
                selectNameList.add(selectName)
            }
        } else {
            if (selectIdList.contains(selectId)) {
                selectIdList.remove(selectId)
                selectNameList.remove(selectName)
            }
        }
    }

    /**
     * Recomputes the tri-state of each node on the path, starting with the deepest, so every
     * parent sees its children's updated states. Examples: children [1,1] give 1, [0,0] give 0,
     * and [1,0] or any child at 2 give 2. Nodes without children keep their current state.
     */
    private  fun refreshParentStates(tempMultilples: List<CommonMutilpleDatasBean.DataBean>) {
        val count = tempMultilples.size
        for (index in count - 1 downTo 0) {
            val dataBean = tempMultilples[index]
            val sons = dataBean.children
            if (sons != null && sons.size > 0) {
                var hasSon0 = false
                var hasSon1 = false
                var hasSon2 = false
                for (son in sons) {
                    when (son.selectType) {
                        0 -> hasSon0 = true
                        1 -> hasSon1 = true
                        else -> hasSon2 = true
                    }
                }
                if (hasSon1 && !hasSon0 && !hasSon2) {
                    dataBean.selectType = 1
                } else if (hasSon0 && !hasSon1 && !hasSon2) {
                    dataBean.selectType = 0
                } else {
                    dataBean.selectType = 2
                }
            }
        }
    }

    /**
     * 遍历所有多项选择，标记已选的选项
     */
    private  fun collectSelectedLeaves(tempDatas: MutableList<CommonMutilpleDatasBean.DataBean>, tempMultilples: MutableList<CommonMutilpleDatasBean.DataBean>) {
        // Adds every node that has children to tempMultilples in pre-order, so each parent comes
        // before its descendants. A leaf whose id was preset gets selectType 1, and its name is
        // appended. Because refreshParentStates walks the list backwards, descendants are settled
        // before their ancestors.
        for (dataBean in tempDatas) {
            val children = dataBean.children
            if (children != null && children.size > 0) {
                tempMultilples.add(dataBean)
                collectSelectedLeaves(children, tempMultilples)//递归到最后一层子项
                continue
            }
            val selectId = dataBean.id ?: ""
            if (selectIdList.contains(selectId)) {
                dataBean.setSelectType(1)
                selectNameList.add( if (language == 1) dataBean.regionValueEn else dataBean.regionValue)
            }
        }
    }

    /**
     * Joins with commas and no spaces. Example: ["a","b"] gives "a,b", and an empty list gives an
     * empty string.
     */
    private fun joinSelects(list: MutableList<String>): String {
        var selects = ""
        if (list.size > 0) {
            val result = StringBuffer()
            for ((index, select) in list.withIndex()) {
                if (index > 0) result.append(",")
                result.append(select)
            }
            selects = result.toString()
        }
        return selects
    }



    //根据选择类型设置列表，如果是项目则分页加载
    private  fun setupViews() {
        binding.chooseCommonList.layoutManager = LinearLayoutManager(this@ChooseCommonActivity)

        // Only projects are paged. Refresh reloads the first page with the current keyword, and
        // load-more appends the next page. In every other mode the pull container is disabled.
        if (isProjectSelect) {//项目-分页加载
            binding.chooseCommonSmartView.isEnabled = true
            binding.chooseCommonSmartView.setOnRefreshListener {
                //刷新
                projectPresenter.loadProjects(true, keyword)
            }
            binding.chooseCommonSmartView.setOnLoadMoreListener {
                //加载
                projectPresenter.loadProjects(false, keyword)

            }
        } else {
            binding.chooseCommonSmartView.isEnabled = false
        }

        if (isMultipleSelect){
            binding.chooseCommonResetButton.visibility = View.VISIBLE
            // Reset passes true for each top-level node, which clears it and cascades down, so
            // every leaf id is removed from the selection lists.
            binding.chooseCommonResetButton.setOnClickListener {
                if (multipleDatas.size>0){
                    for (dataBean in multipleDatas) {
                        toggleDataBean(true, dataBean)
                    }
                    multipleAdapter.notifyDataSetChanged()
                }
            }
            multipleAdapter.setNewData(multipleDatas)
            // Nested rows report their full index path through this listener.
            multipleAdapter.setSelectListener {
                    isOpen, positions ->
                toggleGroupOpen(isOpen, positions)
            }
            //设置子布局的点击
            multipleAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                val positions: MutableList<Int> = ArrayList()
                // A click on a top-level child view yields a one-element path. The open-arrow
                // image toggles expansion, and any other child view toggles selection.
                positions.add(position)
                toggleGroupOpen(view.id == R.id.item_choose_multiple_open_img, positions)
            }

            binding.chooseCommonList.adapter = multipleAdapter
        }else {
            if (isGroupSelect){//分组
                groupAdapter.setNewData(groupDatas)
                groupAdapter.setSelectListener { groupPosition, sonPosition ->
                    toggleVerificationItem(groupPosition, sonPosition)
                }
                binding.chooseCommonList.adapter = groupAdapter
            }else{
                chooseAdapter.setNewData(pmsValues)
                chooseAdapter.setOnItemChildClickListener { _, _, position ->
                    toggleSinglePmsValue(position)
                }
                binding.chooseCommonList.adapter = chooseAdapter
            }
        }

        // Search runs only on the keyboard's search action. Returning false lets the default
        // editor handling continue.
        binding.chooseCommonSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) onSearch()
            false
        })
    }

    /**
     * Shows either the list or the empty placeholder, never both, depending on whether the count
     * is above zero.
     */
    private fun updateEmptyState(size : Int){
        if (size>0){
            binding.chooseCommonList.visibility = View.VISIBLE
            binding.chooseCommonListEmpty.visibility = View.GONE
        }else{
            binding.chooseCommonList.visibility = View.GONE
            binding.chooseCommonListEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 标记关键字
     */
    fun markKeyword(tempDatas: List<CommonMutilpleDatasBean.DataBean>) {
        // Stores the current keyword on every node at every depth. No rows are removed and no data
        // is fetched here.
        if (tempDatas.size > 0) {
            for (index in 0 until tempDatas.size) {
                val dataBean = tempDatas[index]
                dataBean.setKeyWord(keyword)
                dataBean.children?.let {
                    if (it.size > 0) {
                        markKeyword(it)
                    }
                }
            }
        }
    }

    /**
     * 点击搜索
     */
    private fun onSearch() {
        // Reloads only when the trimmed text differs from the last keyword, so repeating the same
        // search only hides the keyboard. Clearing the field after a search reloads with no
        // keyword.
        val keyword = binding.chooseCommonSearch.text.toString().trim()
        if (!TextUtils.equals(this.keyword,keyword)){
            keyword.also { this.keyword = it }
            loadData(true)
        }
        ActivityStack.hideKeyboard(this)
    }

    //完成
    private fun returnResult() {
        // Ids and names are joined in selection order. With nothing selected, both extras are
        // empty strings, and position is echoed back.
        val i = Intent()
        i.putExtra("ids", joinSelects(selectIdList))
        i.putExtra("names", joinSelects(selectNameList))
        i.putExtra("position", position)
        setResult(RESULT_OK, i)
        finish()
    }

    /**
     * 初始选中项目
     */
    private fun parseSelectIds() {
        // Splits on commas without trimming, so "a,b" gives ids a and b. The guard keeps an absent
        // preset from adding an entry.
        if (selectIds.isNotEmpty()){
            val array = selectIds.split(",")
            for (id in array) selectIdList.add(id)
        }
    }

    /**
     * 显示项目列表数据
     */
    override fun showProjects(isEnd: Boolean, datas: MutableList<ProjectListBean.DataBean.RecordsBean>) {
        // A refresh replaces the rows, while load-more appends to the rows already shown.
        MProgressDialog.dismissProgress()
        // The list is cleared only when isRefreshing() returns true; otherwise the new page is appended to
        // the rows already shown.
        if (binding.chooseCommonSmartView.isRefreshing()){//刷新
            pmsValues.clear()
            binding.chooseCommonSmartView.finishRefresh(true)
        }
        else binding.chooseCommonSmartView.finishLoadMore(true)
        // Load-more is turned off once the presenter reports the last page.
        binding.chooseCommonSmartView.setEnableLoadMore(!isEnd)

        for (index in 0 until datas.size){
            val data = datas[index]
            val id = data.projectId?:""
            val projectName = data.projectName?:""
            val pmsValuesBean = CommonPmsValuesBean.DataBean()
            pmsValuesBean.attributeValue = projectName
            pmsValuesBean.attributeValueEn = projectName
            pmsValuesBean.id = id
            // Project rows reuse the pms value bean, with the project name used for both
            // languages.
            val isCurrentSelect = matchSelectedId(id, projectName)
            pmsValuesBean.select = isCurrentSelect
            //单选时记录选中位置
            if (isSingleSelect && isCurrentSelect) singlePosition = pmsValues.size
            pmsValues.add(pmsValuesBean)
        }

        chooseAdapter.notifyDataSetChanged()
        updateEmptyState(pmsValues.size)
        //如果多选需要将选中数量展示
        if (!isSingleSelect) binding.chooseCommonSubmitButton.text = "${getString(R.string.sure)}(${selectIdList.size})"
    }

    /**
     * Replaces the whole list, then marks preset ids and records the single-select index from each
     * row's position.
     */
    override fun showPmsValues(datas: MutableList<CommonPmsValuesBean.DataBean>) {
        MProgressDialog.dismissProgress()
        pmsValues.clear()
        pmsValues.addAll(datas)
        for (index in 0 until pmsValues.size) {
            val dataBean = pmsValues[index]
            val valueId = dataBean.id
            val code = if (language == 1) dataBean.attributeValueEn else dataBean.attributeValue
            val isCurrrentSelect = matchSelectedId(valueId, code)
            dataBean.select = isCurrrentSelect
            if (isSingleSelect && isCurrrentSelect) singlePosition = index
        }
        chooseAdapter.notifyDataSetChanged()
        updateEmptyState(pmsValues.size)
    }

    override fun showInterfaceItems(datas: MutableList<CommonInterfaceBean.DataBean>) {
        MProgressDialog.dismissProgress()
        pmsValues.clear()
        if (datas.size > 0) {
            for (index in 0 until datas.size) {
                val data = datas[index]
                val id = data.id
                val code = data.code
                val isCurrentSelect = matchSelectedId(id, code)
                if (isSingleSelect && isCurrentSelect) singlePosition = index
                // The code is passed as both the localized and the English value, so interface
                // items look the same in either language.
                pmsValues.add(CommonPmsValuesBean.DataBean(data.id, data.code, data.code, isCurrentSelect))
            }
        }
        chooseAdapter.notifyDataSetChanged()
        updateEmptyState(pmsValues.size)
        //如果多选需要将选中数量展示
        if (!isSingleSelect) binding.chooseCommonSubmitButton.text ="${getString(R.string.sure)}(${selectIdList.size})"

    }

    override fun showCharacterList(datas: MutableList<OCCharacterListBean.DataBean>) {
        MProgressDialog.dismissProgress()
        pmsValues.clear()
        if (datas.size > 0) {
            for (index in 0 until datas.size) {
                val data = datas[index]
                val id = data.id ?: ""
                val name = data.name ?: ""
                val pmsValuesBean = CommonPmsValuesBean.DataBean()
                pmsValuesBean.attributeValue = name
                pmsValuesBean.attributeValueEn = name
                pmsValuesBean.id = id
                val isCurrentSelect = matchSelectedId(id, name)
                pmsValuesBean.select = isCurrentSelect
                if (isSingleSelect && isCurrentSelect) singlePosition = index
                pmsValues.add(pmsValuesBean)
            }
        }
        chooseAdapter.notifyDataSetChanged()
        updateEmptyState(pmsValues.size)
        //如果多选需要将选中数量展示
        if (!isSingleSelect) binding.chooseCommonSubmitButton.text ="${getString(R.string.sure)}(${selectIdList.size})"
    }


    //分组数据
    override fun showInterfaceGroups(datas: List<CommonInterfaceGroupBean.DataBean>) {
        // Marks each verification item against the preset ids before the groups are stored. The
        // empty state counts groups, not items.
        MProgressDialog.dismissProgress()
        groupDatas.clear()
        for (i in 0 until datas.size) {
            val data = datas[i]
            val items = data.verificationItems
            if (items != null && items.size > 0) {
                for (j in 0 until items.size) {
                    val son = items[j]
                    //选中项判断
                    val isCurrentSelect: Boolean = matchSelectedId(son.verificationId, son.verificationName)
                    son.select = isCurrentSelect
                    if (isSingleSelect && isCurrentSelect) singlePosition = i
                }
            }
        }
        groupDatas.addAll(datas)
        groupAdapter.notifyDataSetChanged()
        updateEmptyState(datas.size)
        //如果多选需要将选中数量展示
        if (!isSingleSelect) binding.chooseCommonSubmitButton.text = "${getString(R.string.sure)}(${selectIdList.size})"
    }

    //多项分类
    override fun showMultipleItems(datas: MutableList<CommonMutilpleDatasBean.DataBean>) {
        // Replaces the tree and re-marks preset selections before the adapter redraws.
        MProgressDialog.dismissProgress()
        multipleDatas.clear()
        multipleDatas.addAll(datas)
        refreshMultipleSelectState()
        multipleAdapter.notifyDataSetChanged()
        updateEmptyState(multipleDatas.size)
    }

    //多项分类，遍历所有多项选择，标记已选的选项
    private   fun refreshMultipleSelectState() {
        //遍历所有多项选择，标记已选的选项
        if (selectIds.isNotEmpty()) {
            // Runs only when ids were preset. Leaves are marked first, and then the collected
            // parents get their tri-state from the bottom up.
            val tempMultilples = mutableListOf<CommonMutilpleDatasBean.DataBean>()
            collectSelectedLeaves(multipleDatas, tempMultilples)
            //标记选择状态
            if (tempMultilples.size > 0) refreshParentStates(tempMultilples)
        }
    }



    /**
     * The binding is assigned here. initViews and every callback read it, so this must run first.
     */
    override fun getCustomContentView(): View {
        binding = ActivityChooseCommonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        // Missing extras default to false, an empty string or -1.
        isGroupSelect = intent.getBooleanExtra("isGroupSelect", false)
        isProjectSelect = intent.getBooleanExtra("isProjectSelect", false)
        isOCCharacterSelect = intent.getBooleanExtra("isOCCharacterSelect", false)
        isSingleSelect = intent.getBooleanExtra("isSingleSelect", false)
        isInterface = intent.getBooleanExtra("isInterface", false)
        isMultipleSelect = intent.getBooleanExtra("isMultipleSelect", false)

        attributeId = intent.getStringExtra("attributeId") ?: ""
        val title : String = intent.getStringExtra("title") ?: ""
        selectIds = intent.getStringExtra("selectIds") ?: ""
        position = intent.getIntExtra("position", -1)

        // Preset ids are parsed before loading, so the show callbacks can match rows against them.
        parseSelectIds()

        StatusBarHelper2.applyStatusBarPadding(binding.chooseCommonTitle.pmsNativeTitleBarLayout,this)

        // The title shown is the choose string followed by the caller's title.
        binding.chooseCommonTitle.pmsNativeTitleBarTitle.text = "${getString(R.string.choose)}${title}"
        // ClickUtils.isClickAllowed gates both buttons against repeated taps.
        binding.chooseCommonTitle.pmsNativeTitleBarBack.setOnClickListener { if (ClickUtils.isClickAllowed()) finish() }
        binding.chooseCommonSubmitButton.setOnClickListener { if (ClickUtils.isClickAllowed()) returnResult() }

        // setupViews must come before loadData. It creates the lazy adapters and the project
        // refresh listener, and loadData depends on both.
        setupViews()
        loadData(false)
    }

    /**
     * Each error callback here and below dismisses the progress dialog and shows the message as a
     * short toast.
     */
    override fun showInterfaceError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this,msg)
    }

    override fun usesEventBus(): Boolean  = false

    override fun getLayoutId(): Int = R.layout.activity_choose_common

    override fun showPmsError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this,msg)
    }

    override fun showSaveError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this,msg)
    }

    override fun showLoadError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this,msg)
    }

    override fun showDataError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this,msg)
    }

    /**
     * 项目列表加载失败，结束刷新/加载
     */
    override fun showErrorMessage(msg: String) {
        MProgressDialog.dismissProgress()
        // Ends the refresh or load-more with a failed status so the pull container stops its
        // animation.
        if (binding.chooseCommonSmartView.isRefreshing()) binding.chooseCommonSmartView.finishRefresh(false)
        else binding.chooseCommonSmartView.finishLoadMore(false)
        MToast.makeTextShort(this,msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading a lazy presenter here creates it if it was never used, and both presenters are
        // then detached.
        presenter.detachView()
        projectPresenter.detachView()
    }

    /**
     * The event and session hooks required by the base class have empty bodies.
     */
    override fun onRefresh() {
    }

    override fun onSessionChanged() {
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {
    }

    companion object Launcher{
        /**
         * 跳转入口
         * @param context
         * @param isGroupSelect          是否分组项选择
         * @param isSingleSelect         是否单选
         * @param isInterface            是否接口调起
         * @param attributeId            接口调起的attributeId
         * @param title                  标题文字，全称为 选择+xxx
         * @param selectIds        选择过的项id
         * @param position               当前位置
         */
        fun launch(context: Activity,isGroupSelect: Boolean = false,isSingleSelect: Boolean = true,
                   isInterface: Boolean = false,attributeId : String,title : String,selectIds : String = "",
                   position : Int,isProjectSelect : Boolean = false,isOCCharacterSelect : Boolean = false, multilpleSelect : Boolean = false) {
            // Every extra is always written, so the defaults in initViews apply only to other ways
            // of starting this screen. multilpleSelect is stored under the key isMultipleSelect,
            // and the caller's result handler must check the same request code used here.
            val intent = Intent(context, ChooseCommonActivity::class.java)
            intent.putExtra("isGroupSelect",isGroupSelect)
            intent.putExtra("isSingleSelect",isSingleSelect)
            intent.putExtra("isInterface",isInterface)
            intent.putExtra("attributeId",attributeId)
            intent.putExtra("title",title)
            intent.putExtra("selectIds",selectIds)
            intent.putExtra("position",position)
            intent.putExtra("isProjectSelect",isProjectSelect)
            intent.putExtra("isOCCharacterSelect",isOCCharacterSelect)
            intent.putExtra("isMultipleSelect",multilpleSelect)
            context.startActivityForResult(intent, 120701)
        }
    }
}
