/*
 * Lets the user pick employees from a grouped, searchable list in single- or multi-select mode. It
 * hands the choice back in one of two ways: an activity result plus values in WeakCache, or a
 * request to add demand participants. The launcher packs the mode flags into intent extras;
 * initViews reads them, restores any earlier choice from WeakCache, wires the views and asks
 * StaffSelectPresenter for employees. showEmployees then flattens the returned groups into the
 * adapter, marks the rows that match the restored choice and rebuilds the section headers.
 * selectedStaffs is the shared state that row taps, the selected strip, the bottom sheet and
 * confirmation all read and write, so each of them refreshes the adapters and the count after
 * changing it.
 */
package com.galrenex.system.pms.ui.staff

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean.DataBean
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean.DataBean.ListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityStaffSelectBinding
import com.galrenex.system.pms.ui.staff.demand.AddDemandParticipantPresenter
import com.galrenex.system.pms.ui.staff.demand.AddDemandParticipantView
import com.galrenex.system.pms.util.adapter.BaseRecyclerAdapter
import com.galrenex.system.pms.util.address.list.AddressEmployeeAdapter
import com.galrenex.system.pms.util.address.list.GroupDividerDecoration
import com.galrenex.system.pms.util.cache.WeakCache
import com.galrenex.system.pms.util.popuwindow.SheetItem
import org.greenrobot.eventbus.EventBus
import sidebar.index.style.IndicatorStyle

/**
 * Serves as the view for both presenters: StaffSelectPresenter delivers employee groups or an
 * error message, and AddDemandParticipantPresenter reports whether adding participants worked.
 */
class StaffSelectActivity : BaseActivity(), StaffSelectView, AddDemandParticipantView {

    /**
     * Every option travels as an intent extra that initViews reads back by the same key, so the
     * keys here and there must stay in step; note that useCommPeople is stored under the key
     * isFromForm.
     */
    companion object StaffSelectLauncher {
        /**
         * 启动人员选择页面
         *
         * @param context        activity
         * @param isSingleSelect 是否为单选
         */
        fun start(
            context: Activity,
            useCommPeople: Boolean = false,
            isSingleSelect: Boolean = false,
            fromPosition: Int,
            isDemandParticipant: Boolean = false,
            demandId: String? = "",
            title: String = ""
        ) {
            Intent(context, StaffSelectActivity::class.java).apply {
                putExtra("isFromForm", useCommPeople)
                putExtra("isSingleSelect", isSingleSelect)
                putExtra("fromPosition", fromPosition)
                putExtra("isDemandParticipant", isDemandParticipant)
                putExtra("demandId", demandId)
                putExtra("title", title)
                // Started for a result with a fixed request code; setResult is called only on the
                // non-participant confirm path, so in participant mode the caller gets no
                // RESULT_OK.
                context.startActivityForResult(this, 120101)
            }
        }
    }

    private lateinit var binding: ActivityStaffSelectBinding

    private var isFromForm = false
    private var isDemandParticipant = false

    private val presenter: StaffSelectPresenter by lazy { StaffSelectPresenter(repository, preferences) }
    private val participantPresenter: AddDemandParticipantPresenter by lazy { AddDemandParticipantPresenter(repository, preferences) }
    /**
     * Built lazily so isSingleSelect is read when the adapter is first used; setupRecycler is that
     * first use and runs after initViews has read the extra, so touching the adapter any earlier
     * would build it with isSingleSelect still false.
     */
    private val employeeAdapter: AddressEmployeeAdapter by lazy {
        AddressEmployeeAdapter(this@StaffSelectActivity,
                "", isSingleSelect)
    }
    /**
     * The groups from the last load, in the order the presenter returned them; rebuildList
     * flattens them into the adapter data.
     */
    private val groups = arrayListOf<DataBean>()
    /**
     * Maps the adapter position of each group's first row to the group name; the divider
     * decoration and the side indicator both read this same map.
     */
    private val groupHeaders = SparseArray<String>()
    /**
     * The working selection. Row taps, the sheet and confirmation all edit it, and in
     * single-select mode it holds at most one entry.
     */
    private val selectedStaffs: ArrayList<ListBean> by lazy {
        arrayListOf<ListBean>()
    }
    private val selectedAdapter: StaffSelectAdapter by lazy { StaffSelectAdapter() }
    private var isSingleSelect = false
    /**
     * Index into the flattened employeeAdapter.data of the current single choice, or -1 when
     * nothing is chosen; it lets toggleSelection clear the old row's flag.
     */
    private var singleIndex = -1
    /**
     * Returned unchanged in the result intent; a value of 2 also selects the founder title when no
     * explicit title is given.
     */
    private var fromPosition = -1
    /**
     * The trimmed search text used for the last load; submitSearch compares against it to skip
     * reloads when the text is unchanged.
     */
    private var keyword = ""
    /**已是参与人、不可再选的人员id**/
    private val selectedIds: ArrayList<String> by lazy { arrayListOf<String>() }
    /**从表单带入的已选人员id**/
    private val preselectedIds: ArrayList<String> by lazy { arrayListOf<String>() }
    private val selectedNames: ArrayList<String> by lazy { arrayListOf<String>() }

    //demandId：添加需求参与人时作为参数使用
    private var demandId: String = ""

    private var title: String = ""

    /***
     * 选中的联系人列表
     */
    private val selectSheet: PeopleSelectSheet by lazy {
        // Created from the selection at its first opening; later openings refresh its items
        // through updateData in toggleSelectSheet.
        PeopleSelectSheet(this@StaffSelectActivity, buildSheetItems(selectedStaffs),
                object : PeopleSelectSheet.OnSelectListener {
                    // Keeps only those selected staffs whose userId matches a sheet item still
                    // marked selected. For example, with staffs 7, 9 and 12 and only 7 and 12
                    // ticked, the selection becomes [7, 12] and staff 9 loses its flag.
                    override fun onSelect(list: MutableList<SheetItem>) {
                        val selectedList = arrayListOf<ListBean>()
                        val length = selectedStaffs.size
                        // When the sheet returns an empty list, selectedList stays empty, so the
                        // whole selection is cleared.
                        if (list.size > 0) {
                            for (i in 0 until length) {
                                val staff = selectedStaffs[i]
                                val v =
                                        list.size > 0 && list.find {
                                            TextUtils.equals(staff.userId, it.value) && it.isSelected
                                        } != null
                                if (v) {
                                    staff.selected = true
                                    selectedList.add(staff)
                                } else
                                    staff.selected = false
                            }
                        }
                        selectedStaffs.clear()
                        selectedStaffs.addAll(selectedList)
                        // The horizontal strip shows at most the first three selected staffs: with
                        // 5 selected, subList(0, 3) passes items 0 to 2.
                        selectedAdapter.setNewData(selectedStaffs.subList(0,
                                if (selectedStaffs.size > 3) 3 else selectedStaffs.size))
                        selectedAdapter.notifyDataSetChanged()
                        employeeAdapter.notifyDataSetChanged()
                        updateSelectedCount()
                    }
                }
        )

    }

    override fun getLayoutId(): Int = R.layout.activity_staff_select

    override fun usesEventBus(): Boolean = false

    override fun getCustomContentView(): View? {
        // binding is assigned only here, so every view access in this class depends on this having
        // run first.
        binding = ActivityStaffSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {

        isSingleSelect = intent.getBooleanExtra("isSingleSelect", false)
        isFromForm = intent.getBooleanExtra("isFromForm", false)
        isDemandParticipant = intent.getBooleanExtra("isDemandParticipant", false)

        fromPosition = intent.getIntExtra("fromPosition", -1)

        title = intent.getStringExtra("title") ?: ""

        // In participant mode the confirm button starts disabled; updateSelectedCount enables it
        // once at least one person is selected.
        if (isDemandParticipant) {
            demandId = intent.getStringExtra("demandId") ?: ""
            binding.staffSelectSelectedButton.isEnabled = false
        }
        // Must run before loadEmployees, because prepareEmployees marks rows by comparing them
        // with what this restores.
        restoreSelection()

        StatusBarHelper2.applyStatusBarPadding(binding.staffSelectTitle.pmsNativeTitleBarLayout, this)
        // An explicit title wins; otherwise fromPosition 2 gets the founder title and any other
        // value the sales-manager title.
        if (title.length > 0) {
            binding.staffSelectTitle.pmsNativeTitleBarTitle.text = title
        } else if (fromPosition == 2) {
            binding.staffSelectTitle.pmsNativeTitleBarTitle.text = getString(R.string.choose_founder)
        } else {
            binding.staffSelectTitle.pmsNativeTitleBarTitle.text = getString(R.string.choose_sales_manager)
        }
        binding.staffSelectTitle.pmsNativeTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed())
                finish()
        }

        binding.staffSelectSelectedGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                toggleSelectSheet()
            }
        }

        // Single-select mode uses its own confirm button and has no selected strip or count;
        // multi-select shows the strip and the count of the restored selection.
        if (isSingleSelect) {
            binding.staffSingleButton.visibility = View.VISIBLE
            binding.staffSingleButton.setOnClickListener {
                confirmSelection()
            }
            binding.staffSelectSelectedButtonGroup.visibility = View.GONE
        } else {
            binding.staffSingleButton.visibility = View.GONE
            binding.staffSelectSelectedButtonGroup.visibility = View.VISIBLE
            binding.staffSelectSelectedButton.setOnClickListener {
                confirmSelection()
            }
            updateSelectedCount()
        }

        setupRecycler()

        // Only the search action triggers a reload; returning false leaves the editor's own
        // handling of the action in place.
        binding.staffSelectSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
            }
            return@OnEditorActionListener false
        })

        loadEmployees()
    }

    override fun onSessionChanged() {
    }

    override fun onRefresh() {
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {
    }

    /**
     * Closes the progress dialog opened by loadEmployees or confirmSelection and shows the message
     * as a short toast.
     */
    override fun showError(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
    }

    /**
     * Attaches the view only once, then shows a progress dialog that showEmployees or showError
     * closes; the first argument to searchEmployees is always empty here.
     */
    private fun loadEmployees() {
        if (!presenter.isViewAttached) {
            presenter.attachView(this)
        }
        com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
        presenter.searchEmployees("", keyword)
    }

    /**
     * Replaces the whole list on each load. An empty result leaves the adapter cleared and shows
     * the empty view; otherwise the keyword is passed on to the adapter before the rows are marked
     * and regrouped.
     */
    override fun showEmployees(staffs: List<DataBean>) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        groups.clear()
        employeeAdapter.clearData()
        if (staffs.size > 0) {
            employeeAdapter.setKeyword(keyword)
            groups.addAll(staffs)
            prepareEmployees()
            rebuildList()
        }
        employeeAdapter.notifyDataSetChanged()
        updateEmptyView()
    }

    /***
     * 列表为空时显示空页面
     */
    private fun updateEmptyView() {
        Logger.log("mAdapter.dataSource.size==" + employeeAdapter.data.size)
        // The empty view and the list parent are shown one at a time, chosen by whether the
        // adapter holds any rows.
        if (employeeAdapter.data.size > 0) {
            binding.staffSelectEmployeeListEmpty.visibility = View.GONE
            binding.staffSelectEmployeeListParent.visibility = View.VISIBLE
        } else {
            binding.staffSelectEmployeeListEmpty.visibility = View.VISIBLE
            binding.staffSelectEmployeeListParent.visibility = View.GONE
        }
    }

    private fun setupRecycler() {
        // Taps pass the adapter position, which toggleSelection uses as an index into
        // employeeAdapter.data.
        employeeAdapter.setOnItemClickListener(object :
                BaseRecyclerAdapter.ItemClickListener<ListBean> {
            override fun onItemClick(bean: ListBean, position: Int) {
                toggleSelection(position)
            }
        })
        binding.staffSelectEmployeeList.layoutManager = LinearLayoutManager(this)
        binding.staffSelectEmployeeList.adapter = employeeAdapter
        // The decoration gets the groupHeaders map itself, so it sees the entries that rebuildList
        // puts in later without being attached again.
        binding.staffSelectEmployeeList.addItemDecoration(
                GroupDividerDecoration(
                        this, groupHeaders))
        val style = IndicatorStyle.Builder().apply {
            setBackgroundColor(0, Color.parseColor("#ffffff"))
            setPressedBackground(250, 5, 5)
            setIndicatorTextColor(102, 102, 102)
            setSlidingButtonColor(255, 255, 255)
            setPopupTextColor(255, 255, 255)
            setTextSize(ActivityStack.dp2px(12f))
            setTextPadding(ActivityStack.dp2px(12f))
            setHeight(ActivityStack.dp2px(21f))
        }.build()
        // The side indicator scrolls the employee list using the same position-to-group map; its
        // labels are set in rebuildList.
        binding.staffSelectEmployeeListIndicator.setupWithRecyclerView(
                binding.staffSelectEmployeeList,
                style, groupHeaders)


        // The strip of selected people exists only in multi-select mode, so selectedAdapter is
        // never bound when a single person is picked.
        if (!isSingleSelect) {
            binding.staffSelectSelectedList.layoutManager = LinearLayoutManager(this,
                    RecyclerView.HORIZONTAL, false)
            binding.staffSelectSelectedList.adapter = selectedAdapter
        }
    }

    /**
     * Flattens groups into adapter rows and records where each group starts. With headerCount 0,
     * group A of 3 people and group B of 2 people, groupHeaders becomes {0: A, 3: B} and the
     * indicator gets [A, B].
     */
    private fun rebuildList() {
        employeeAdapter.data.clear()
        groupHeaders.clear()
        val headers = arrayListOf<String>()
        val size = groups.size
        for (i in 0 until size) {
            val group = groups[i]
            headers.add(group.group)
            groupHeaders.put(employeeAdapter.headerCount + employeeAdapter.data.size,
                    group.group)
            employeeAdapter.data.addAll(group.list)
        }
        binding.staffSelectEmployeeListIndicator.setIndicators(headers)
        employeeAdapter.notifyDataSetChanged()
    }

    /**
     * Reloads only when the trimmed text differs from the last keyword, so pressing search twice
     * on the same text makes no second request; the keyboard is hidden either way.
     */
    private fun submitSearch() {
        val key = binding.staffSelectSearch.text.toString().trim()
        if (!TextUtils.equals(keyword, key)) {
            keyword = key
            loadEmployees()
        }
        ActivityStack.hideKeyboard(this)
    }

    /**
     * Walks every person in group order, keeping pos equal to that person's index in the flattened
     * list that rebuildList will build, so singleIndex lines up with employeeAdapter.data.
     */
    private fun prepareEmployees() {
        val initialSelected = arrayListOf<ListBean>()
        var pos = -1
        var groupSize = 0
        val size = groups.size
        for (i in 0 until size) {
            val peoples = groups[i].list
            groupSize = peoples.size
            for (j in 0 until groupSize) {
                pos++
                val p = peoples[j]
                // Picks a background variant from 0 to 4 inclusive, chosen anew on every load.
                p.bgIndex = (0..4).random()
                if (isDemandParticipant) {
                    // Only in participant mode are people in selectedIds locked; in other modes
                    // cannotSelect is left as the bean had it.
                    p.cannotSelect = isPreselected(p.userId ?: "")
                }
                // Sets the flag on every row, true or false, so flags left from an earlier load do
                // not carry over.
                if (isAlreadySelected(p.userId ?: "")) {
                    if (isSingleSelect) {
                        singleIndex = pos
                    }
                    p.selected = true
                    initialSelected.add(p)
                } else {
                    p.selected = false
                }
            }
        }
        // Shown rows that match the saved ids now live in selectedStaffs.
        for (p in initialSelected) preselectedIds.remove(p.userId ?: "")
        if (!isSingleSelect) {
            if (initialSelected.size > 0) {
                // The shown rows take their people's places; people a search doesn't show stay selected.
                for (p in initialSelected) {
                    val i = selectedStaffs.indexOfFirst { TextUtils.equals(it.userId, p.userId) }
                    // Swapping in the shown row object means later taps flip the same instance
                    // that the selection and the strip hold. For example, a cached entry with id 7
                    // is replaced by the loaded row with id 7.
                    if (i >= 0) selectedStaffs[i] = p else selectedStaffs.add(p)
                }
                selectedAdapter.setNewData(selectedStaffs.subList(0,
                        if (selectedStaffs.size > 3) 3 else selectedStaffs.size))
                selectedAdapter.notifyDataSetChanged()
                updateSelectedCount()
            }
        }
    }

    private fun confirmSelection() {
        // In participant mode nothing happens with an empty selection; the button stays disabled
        // in that case anyway.
        if (isDemandParticipant) {
            if (selectedStaffs.size > 0) {
                // Ids are sent as integers; a userId that does not parse (including an empty one
                // from a null) is logged and left out instead of failing the whole request.
                val ids = mutableListOf<Int>()
                val size = selectedStaffs.size
                for (i in 0 until size) {
                    val id = selectedStaffs[i].userId ?: ""
                    try {
                        ids.add(id.toInt())
                    } catch (e: Exception) {
                        Logger.log(e.message)
                    }
                }
                com.maning.mndialoglibrary.MProgressDialog.showProgress(this, getString(R.string.loading))
                if (!participantPresenter.isViewAttached) {
                    participantPresenter.attachView(this)
                }
                participantPresenter.addParticipants(demandId, ids)
            }
        } else {
            // The form flow stores comma-joined ids and names, and the other flow stores the
            // selected beans themselves. The result intent carries only the mode and fromPosition,
            // so the caller reads the choice from WeakCache.
            if (isFromForm) {
                saveSelectionToPrefs()
            } else
                WeakCache.getInstance().put("staffIds", selectedStaffs)
            val intent = Intent()
            intent.putExtra("isSingleSelect", isSingleSelect)
            intent.putExtra("fromPosition", fromPosition)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Posts an EventCenter event so listeners on the default EventBus can react to the added
     * participants, then closes the page.
     */
    override fun onAddSuccess() {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, getString(R.string.add_succeessful))
        EventBus.getDefault().post(EventCenter(22081601))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The participant presenter is attached only on confirm, so it is detached only if
        // attached.
        presenter.detachView()
        if (participantPresenter.isViewAttached) {
            participantPresenter.detachView()
        }
    }

    override fun onAddError(error: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, error)
    }

    /**
     * 保存选中的姓名、id
     */
    private fun saveSelectionToPrefs() {
        if (selectedStaffs.size > 0) {
            val ids = StringBuffer()
            val names = StringBuffer()
            val length = selectedStaffs.size
            for (iLoop in 0 until length) {
                if (iLoop > 0) {
                    ids.append(",")
                    names.append(",")
                }
                val staff = selectedStaffs[iLoop]
                ids.append(staff.userId)
                names.append(staff.name)
            }
            WeakCache.getInstance().put("selectIds", ids.toString())
            WeakCache.getInstance().put("selectNames", names.toString())
        } else {
            WeakCache.getInstance().put("selectIds", "")
            WeakCache.getInstance().put("selectNames", "")
        }
    }

    /**
     * 恢复之前保存的选中人员
     */
    private fun restoreSelection() {
        try {
            if (isFromForm) {
                preselectedIds.clear()
                selectedNames.clear()
                if (isDemandParticipant) {
                    selectedIds.clear()
                }
                val ids = WeakCache.getInstance().get("selectIds")
                // An empty or absent value adds no ids, which avoids splitting an empty string
                // into one blank id.
                if (ids is String && ids.isNotEmpty()) {
                    val _ids = ids.split(",")
                    if (isDemandParticipant) {
                        selectedIds.addAll(_ids)
                    } else {
                        preselectedIds.addAll(_ids)
                    }
                }
            } else {
                selectedStaffs.clear()
                val staffs = WeakCache.getInstance().get("staffIds")
                if (staffs is MutableList<*> && staffs.size > 0) {
                    val length = staffs.size
                    for (iLoop in 0 until length) {
                        val staff = staffs[iLoop]
                        if (staff is ListBean)
                            selectedStaffs.add(staff)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    /***
     * 选中的联系人列表转换为SheetItem格式，方便弹窗展示时使用
     */
    private fun buildSheetItems(peoples: List<ListBean>?): List<SheetItem> {
        var items: MutableList<SheetItem> = arrayListOf()
        if (peoples != null && peoples.size > 0) {
            val length = peoples.size
            for (i in 0 until length) {
                val p = peoples[i]
                val item = SheetItem(p.name, p.userId,
                        p.selected,
                        p.bgIndex, p.avatar ?: "",
                        p.gender ?: "")
                items.add(item)
            }
        }
        return items
    }

    /**
     * The string resource holds the placeholder word "number", which is replaced by the count, so
     * 3 selected fills it with 3.
     */
    private fun updateSelectedCount() {
        var tips = getString(R.string.selected_people)
        tips = tips.replace("number", "${selectedStaffs.size}")
        binding.staffSelectSelectedNumber.text = tips
        if (isDemandParticipant) {
            binding.staffSelectSelectedButton.isEnabled = (selectedStaffs.size > 0)
        }
    }

    /**
     * With nothing selected the sheet neither opens nor closes. When it opens, every selected
     * staff is flagged first, so the sheet lists them all as ticked.
     */
    private fun toggleSelectSheet() {
        if (selectedStaffs.size > 0) {
            if (selectSheet.isShowing) {
                selectSheet.dismiss()
            } else {
                if (selectedStaffs.size > 0) {
                    for (iLoop in 0 until selectedStaffs.size) {
                        val staff = selectedStaffs[iLoop]
                        staff.selected = true
                    }
                }
                selectSheet.updateData(buildSheetItems(selectedStaffs))
                selectSheet.show(binding.rootLayout)
            }
        }
    }

    /**
     * True only for ids restored into selectedIds, which prepareEmployees uses to lock rows in
     * participant mode.
     */
    private fun isPreselected(id: String): Boolean {
        return (selectedIds.size > 0) && (selectedIds.contains(id))
    }

    /**
     * Participant mode and the non-form flow compare against the restored selectedStaffs by
     * userId. The form flow also matches saved ids whose rows have not been shown yet.
     */
    private fun isAlreadySelected(id: String): Boolean {
        if (isDemandParticipant) {
            if (selectedStaffs.size > 0) {
                val length = selectedStaffs.size
                for (iLoop in 0 until length) {
                    val staff = selectedStaffs[iLoop]
                    if (TextUtils.equals(staff.userId, id)) {
                        return true
                    }
                }
                return false
            } else
                return false
        } else {
            // The form flow checks preselectedIds first, so people saved earlier are marked even
            // when their rows were never shown in this session.
            if (isFromForm && preselectedIds.contains(id)) {
                return true
            } else {
                if (selectedStaffs.size > 0) {
                    val length = selectedStaffs.size
                    for (iLoop in 0 until length) {
                        val staff = selectedStaffs[iLoop]
                        if (TextUtils.equals(staff.userId, id)) {
                            return true
                        }
                    }
                    return false
                } else
                    return false
            }
        }

    }

    /***
     * 切换选中状态
     */
    private fun toggleSelection(position: Int) {
        val staffs = employeeAdapter.data
        if (staffs != null && position >= 0 && staffs.size > position) {
            val p = staffs[position]
            if (p.cannotSelect)
                return
            if (isSingleSelect) {
                // Tapping the chosen row again clears the choice; tapping another row unflags the
                // old one through singleIndex and makes the new row the only entry.
                if (p.selected) {
                    p.selected = false
                    selectedStaffs.clear()
                } else {
                    if (singleIndex >= 0 && staffs.size > singleIndex) {
                        val oldP = staffs[singleIndex]
                        oldP.selected = false
                    }
                    singleIndex = position
                    p.selected = true
                    selectedStaffs.clear()
                    selectedStaffs.add(p)
                }
                employeeAdapter.notifyDataSetChanged()
            } else {
                // The row flag is flipped before the selection list is updated, so the branch
                // below follows the new state.
                p.selected = !p.selected
                employeeAdapter.notifyDataSetChanged()
                if (p.selected) {
                    selectedStaffs.add(p)
                } else {
                    // Removes entries by userId instead of by object, so a cached bean with the
                    // same id as the tapped row is dropped as well.
                    val staffId = p.userId
                    val length = selectedStaffs.size
                    for (iLoop in 0 until length) {
                        if (selectedStaffs.size > iLoop) {
                            val s = selectedStaffs[iLoop]
                            if (TextUtils.equals(staffId, s.userId)) {
                                selectedStaffs.remove(s)
                            }
                        }
                    }
                }
                // Refreshes the three-item strip and the count after each multi-select change,
                // just as the sheet callback does.
                selectedAdapter.setNewData(selectedStaffs.subList(0,
                        if (selectedStaffs.size > 3) 3 else selectedStaffs.size))
                selectedAdapter.notifyDataSetChanged()
                updateSelectedCount()
            }
        }
    }

}
