/*
 * Shows a demand's participants in a searchable list and, when launched in delete mode, lets the
 * user check removable ones and remove them in one request. initViews reads the intent extras,
 * wires the list and, in delete mode only, the bottom bar, then calls loadParticipants. The list
 * presenter answers through onParticipantsLoaded or onLoadError. Picks are kept in
 * selectedParticipants, which outlives every reload, so a new search marks rows again by id.
 * deleteSelected sends the picked ids through the delete presenter; on success an EventCenter
 * event goes out on EventBus and the screen closes.
 */
package com.galrenex.system.pms.ui.staff.demand

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.DemandParticipantListBinding
import com.galrenex.system.pms.ui.personDetail.EmployeeAddressDetailActivity
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import org.greenrobot.eventbus.EventBus

/**
 * 需求参与人列表：查看全部参与人（可搜索，点一行看其名片）；删除模式下勾选可移除的参与人，确认后批量移除
 */
class DemandParticipantActivity : BaseActivity(), DemandParticipantListView, DeleteDemandParticipantView {

    companion object LAUNCHER {
        /**
         * @param demandId  原始需求id
         * @param isDelect  是否为删除模式
         */
        fun launch(context: Activity, demandId: String, isDelect: Boolean) {
            // The extra keys set here must match the ones initViews reads back; a missing demandId
            // becomes an empty string there, and a missing isDelect becomes false.
            Intent(context, DemandParticipantActivity::class.java).apply {
                putExtra("demandId", demandId)
                putExtra("isDelect", isDelect)
                context.startActivity(this)
            }
        }
    }

    /**
     * Assigned in getCustomContentView; as a lateinit, any use before that assignment throws.
     */
    private lateinit var binding: DemandParticipantListBinding
    private var demandId = ""
    private var isDelect = false
    /**
     * The last search text that was sent; a search with the same trimmed text does not reload, and
     * the value also goes to the adapter through setKeyWords.
     */
    private var keyword = ""
    /**
     * This same list object is handed to participantAdapter in initViews, so onParticipantsLoaded
     * refills it in place (clear, addAll, notifyDataSetChanged) rather than replacing it.
     */
    private val participants = arrayListOf<UserDetailsVosBean>()
    /** 删除模式下选中的参与人，按id保留，搜索后仍在 */
    private val selectedParticipants = arrayListOf<UserDetailsVosBean>()

    private val listPresenter by lazy { DemandParticipantListPresenter(repository, preferences) }
    private val deletePresenter by lazy { DeleteDemandParticipantPresenter(repository, preferences) }
    /**
     * Built on first use, which is after initViews has set isDelect, so the adapter receives the
     * mode from the intent; touching it before that line would fix the mode at false.
     */
    private val participantAdapter by lazy { DemandParticipantAdapter(isDelect, false) }
    /**
     * Feeds the horizontal strip of picked people, which updateSelected limits to three.
     */
    private val selectedAdapter by lazy { SelectDemandParticipantAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_demand_participant_list

    override fun usesEventBus(): Boolean = false

    override fun getCustomContentView(): View? {
        binding = DemandParticipantListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        // A missing extra leaves an empty id, and the list request is still made with it.
        demandId = intent.getStringExtra("demandId") ?: ""
        isDelect = intent.getBooleanExtra("isDelect", false)

        StatusBarHelper2.applyStatusBarPadding(binding.demandParticipantTitle.pmsNativeTitleBarLayout, this)
        binding.demandParticipantTitle.pmsNativeTitleBarTitle.text =
                getString(if (isDelect) R.string.remove_participants else R.string.participants)
        binding.demandParticipantTitle.pmsNativeTitleBarBack.setOnClickListener {
            // ClickUtils.isClickAllowed filters rapid repeat taps here and at the row and
            // remove-button handlers too.
            if (ClickUtils.isClickAllowed()) finish()
        }

        binding.demandParticipantList.layoutManager = LinearLayoutManager(this)
        participantAdapter.setNewData(participants)
        // Positions index participants directly because the adapter holds that same list;
        // onParticipantClick still checks the range.
        participantAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (ClickUtils.isClickAllowed()) onParticipantClick(position)
            }
        })
        binding.demandParticipantList.adapter = participantAdapter

        // The bottom bar (selected strip, count, remove button) belongs to delete mode only.
        if (isDelect) {
            binding.demandParticipantDelectGroup.visibility = View.VISIBLE
            binding.demandParticipantSelectedList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.demandParticipantSelectedList.adapter = selectedAdapter
            binding.demandParticipantSelectedBt.setOnClickListener {
                if (ClickUtils.isClickAllowed()) deleteSelected()
            }
            // Run once so that, before any pick, the count reads zero and the remove button is
            // disabled.
            updateSelected()
        } else {
            binding.demandParticipantDelectGroup.visibility = View.GONE
        }

        // Only the keyboard's search action reacts, and the trimmed text is compared with keyword:
        // searching "Li" twice loads once, while both searches hide the keyboard.
        binding.demandParticipantSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = binding.demandParticipantSearch.text.toString().trim()
                if (!TextUtils.equals(keyword, key)) {
                    keyword = key
                    loadParticipants()
                }
                ActivityStack.hideKeyboard(this)
            }
            // Returns false, so the editor action is reported as not consumed.
            return@OnEditorActionListener false
        })

        // The first load runs with an empty keyword.
        loadParticipants()
    }

    private fun loadParticipants() {
        // The presenter is attached on the first load and reused afterwards.
        if (!listPresenter.isViewAttached) listPresenter.attachView(this)
        // The progress dialog is dismissed in onParticipantsLoaded or onLoadError.
        MProgressDialog.showProgress(this, "")
        listPresenter.loadParticipants(demandId, keyword)
    }

    /**
     * Example: the user checks id "7", then searches; the new list holds a fresh object with id
     * "7", which the loop below marks selected, while selectedParticipants keeps the earlier
     * object.
     */
    override fun onParticipantsLoaded(participants: List<UserDetailsVosBean>) {
        MProgressDialog.dismissProgress()
        this.participants.clear()
        this.participants.addAll(participants)
        // Rows of people picked before a search come back checked.
        for (p in this.participants) {
            p.selected = selectedParticipants.any { TextUtils.equals(it.id, p.id) }
        }
        participantAdapter.setKeyWords(keyword)
        participantAdapter.notifyDataSetChanged()
        updateEmptyView()
    }

    /**
     * On failure participants keeps its earlier rows, so the empty view appears only if nothing
     * was loaded before.
     */
    override fun onLoadError(error: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, error)
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val empty = participants.isEmpty()
        binding.demandParticipantListEmpt.visibility = if (empty) View.VISIBLE else View.GONE
        binding.demandParticipantList.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /**
     * View mode opens the person's card; delete mode checks or unchecks a removable row
     * (deleteFlag "N" can't be removed).
     */
    private fun onParticipantClick(position: Int) {
        // A position outside the list is ignored.
        if (position < 0 || position >= participants.size) return
        val p = participants[position]
        if (!isDelect) {
            val id = p.id ?: ""
            // In view mode a row with a null or empty id does nothing.
            if (id.isNotEmpty()) EmployeeAddressDetailActivity.start(this, id)
            return
        }
        // A null deleteFlag is treated as "", so such a row can be checked.
        if (TextUtils.equals("N", p.deleteFlag ?: "")) return
        // Reloads mark already-picked rows as selected, so tapping one removes it instead of
        // adding it again; the list therefore holds each id once.
        p.selected = !p.selected
        if (p.selected) {
            selectedParticipants.add(p)
        } else {
            // Removal matches by id, not by object, so it also drops the entry stored from an
            // earlier load.
            selectedParticipants.removeAll { TextUtils.equals(it.id, p.id) }
        }
        participantAdapter.notifyDataSetChanged()
        updateSelected()
    }

    /** The strip shows the first three picked, the count all of them; removing needs one at least. */
    private fun updateSelected() {
        // With five picked, the strip gets the first three and the count text reads 5.
        selectedAdapter.setNewData(selectedParticipants.subList(0, minOf(3, selectedParticipants.size)))
        binding.demandParticipantSelectedNumber.text =
                getString(R.string.selected_people).replace("number", "${selectedParticipants.size}")
        binding.demandParticipantSelectedBt.isEnabled = selectedParticipants.size > 0
    }

    private fun deleteSelected() {
        // Nothing picked means nothing sent; the button is also disabled in that case.
        if (selectedParticipants.isEmpty()) return
        // The server takes numeric ids; one that doesn't parse is logged and left out.
        val ids = mutableListOf<Int>()
        for (p in selectedParticipants) {
            try {
                // "12" becomes 12, while a null id becomes "" and throws; it is logged and
                // skipped, and the request still goes out with the ids that parsed.
                ids.add((p.id ?: "").toInt())
            } catch (e: Exception) {
                Logger.log(e.message)
            }
        }
        MProgressDialog.showProgress(this, getString(R.string.loading))
        // The presenter is attached only on the first removal.
        if (!deletePresenter.isViewAttached) deletePresenter.attachView(this)
        deletePresenter.deleteParticipants(demandId, ids)
    }

    override fun onDeleteSuccess() {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, getString(R.string.delete_succeed))
        EventBus.getDefault().post(EventCenter(22081601))
        finish()
    }

    /**
     * A failed removal leaves the picks and the screen as they were, so the user can press remove
     * again.
     */
    override fun onDeleteError(error: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, error)
    }

    /**
     * Reading the lazy presenters here creates any that was never used, only to detach it.
     */
    override fun onDestroy() {
        super.onDestroy()
        listPresenter.detachView()
        deletePresenter.detachView()
    }

    /**
     * These view-interface callbacks do nothing on this screen.
     */
    override fun onSessionChanged() {
    }

    override fun onRefresh() {
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {
    }
}
