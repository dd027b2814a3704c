/*
 * Shows a demand's participants and comments inside a DemandDetailActivity, with replying,
 * deleting and editing participants. A CommentPresenter built from the host activity's data
 * manager and event bus does the loading and sending, and calls back through the DemandCommentView
 * methods. Those callbacks copy results into the participants and comments lists that back the two
 * adapters, then notify them. Requests set scrollType first, and refreshCommentList later uses it
 * and resets it. The presenter is attached in initLazyView, detached in onDestroy, and re-attached
 * before send, delete and the onResume reload.
 */
package com.galrenex.system.pms.ui.demand.detail.comment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.DemandCommentListBean
import com.cysator.riverchief.framework.bean.ParticipantBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.maning.mndialoglibrary.MProgressDialog
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.DemandDetailCommentBinding
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity
import com.galrenex.system.pms.ui.personDetail.EmployeeAddressDetailActivity
import com.galrenex.system.pms.ui.staff.StaffSelectActivity
import com.galrenex.system.pms.ui.staff.demand.DemandParticipantActivity
import com.galrenex.system.pms.util.TextFormatUtils
import com.galrenex.system.pms.util.cache.WeakCache
import org.greenrobot.eventbus.EventBus

/**
 * indexSelf goes to setIndex and selectIndex in init. The demandId argument defaults to "0" and
 * can be overwritten from saved state in onCreate, since a fragment rebuilt by the system gets the
 * default arguments.
 */
class DemandCommentFragment(indexSelf: Int = 2, demandId: String = "0") : LazyFragment(),
    DemandCommentView {

    /**
     * Set in createCustomView; reading binding before that throws through the !! operator.
     */
    private var _binding: DemandDetailCommentBinding? = null
    private val binding: DemandDetailCommentBinding
        get() = _binding!!

    /**
     * Set by event 22081601 and used once by onResume to reload participants.
     */
    private var needRefresh: Boolean = false
    private var scrollType: Int = 0 // 0 滚动最底部，1 滚动最上面，2 滚动到选中位置
    /**
     * Read only for scrollType 2 and never changed here, so type 2 scrolls to the first comment.
     */
    private var scrollPosition: Int = 0
    /** The picker's preselection, held here while it runs: WeakCache holds its values weakly. */
    private var pickerSelection = arrayOf("", "")
    private var demandId = demandId

    /**
     * The cast throws if the host is any other activity; lazy evaluation puts it off until first
     * use.
     */
    private val demandDetailActivity by lazy { activity as DemandDetailActivity }
    private val presenter by lazy {
        CommentPresenter(demandDetailActivity.dataManager, demandDetailActivity.exEventBus)
    }

    private val participantAdapter by lazy {
        DemandCommentParticipantAdapter()
    }
    /**
     * participantShowList feeds the adapter: at most four real participants, plus the two action
     * entries when enabled. participants keeps the full list for presenter calls and the picker
     * preselection.
     */
    private val participantShowList = ArrayList<ParticipantBean.DataBean.UserBasicVosBean>()
    private val participants = ArrayList<ParticipantBean.DataBean.UserBasicVosBean>()

    private val commentAdapter by lazy {
        DemandPageCommentAdapter()
    }

    /**
     * Filled in place by showCommentList and then notified, not replaced by a new list.
     */
    private val comments = ArrayList<DemandCommentListBean.DataBean.RecordsBean>()

    private val confirmDialog by lazy {
        ConfirmDialog(
            demandDetailActivity,
            false
        )
    }
    /**
     * Set by the delete and reply buttons; becomes "" when the comment has no id.
     */
    private var selectedCommentId = ""

    init {
        setIndex(indexSelf)
        selectIndex = indexSelf
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the id before super.onCreate runs, so later lifecycle steps see the saved
        // value.
        demandId = savedInstanceState?.getString("demand_id") ?: demandId
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("demand_id", demandId)
    }

    /**
     * Shows a blocking progress dialog that showReplySuccess or showWarning dismisses. The full
     * participants list goes with the reply.
     */
    fun sendReply(selectCommentId: String, content: String, remindIds: List<Int>) {
        MProgressDialog.showProgress(demandDetailActivity, "")
        if (!presenter.isViewAttached()) {
            presenter.attachView(this)
        }
        presenter.sendComment(
            demandId,
            demandDetailActivity.demandName,
            selectCommentId,
            content,
            remindIds,
            participants
        )
    }

    /**
     * Uses the selectedCommentId stored when the delete button was tapped and confirmed in
     * confirmDeleteComment.
     */
    private fun deleteSelectedComment() {
        MProgressDialog.showProgress(demandDetailActivity, "")
        if (!presenter.isViewAttached()) {
            presenter.attachView(this)
        }
        presenter.deleteComment(
            demandDetailActivity.demandName,
            selectedCommentId,
            participants
        )
    }

    /**
     * Adds a pseudo-participant whose id is a marker string. onParticipantItemClick matches that
     * id to tell action items from real users.
     */
    private fun addActionItem(isAdd: Boolean) {
        val bean = ParticipantBean.DataBean.UserBasicVosBean()
        bean.id = when(isAdd) {
            true -> "icon_add_dash"
            false -> "icon_remove_dash"
        }
        participantShowList.add(bean)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showCommentList(
        total: Int,
        isEnd: Boolean,
        datas: List<DemandCommentListBean.DataBean.RecordsBean>?
    ) {
        // Ends whichever indicator is running. Pull-to-refresh is disabled in initLazyView, so
        // this is normally the load-more branch.
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh(0, true, false)
        } else {
            binding.smartRefreshLayout.finishLoadMore(true)
        }
        // Each load replaces the whole list instead of appending a page. isEnd is not read here.
        comments.clear()
        MProgressDialog.dismissProgress()
        comments.addAll(datas ?: emptyList())
        binding.commentNumber.text = total.toString()
        refreshCommentList()
    }

    /**
     * scrollType 0 makes the reloaded list jump to its last comment.
     */
    override fun showEmptyView() {
        // 获取最新列表 并且到最底部
        presenter.loadDemandComments(true, demandId)
        scrollType = 0
        EventBus.getDefault().post(EventCenter(22081702))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showReplySuccess(message: String?) {
        MProgressDialog.dismissProgress()
        // The value 3 matches no branch in refreshCommentList, so the list keeps its position.
        // autoLoadMore starts the load-more listener, which reloads the comments.
        scrollType = 3
        binding.smartRefreshLayout.autoLoadMore()
        com.maning.mndialoglibrary.MToast.makeTextShort(demandDetailActivity, message ?: "")
    }

    /**
     * Runs after a delete: it reloads the comments, posts event 22081701 and shows the
     * delete-succeeded toast.
     */
    override fun stopRefreshing() {
        presenter.loadDemandComments(true, demandId)
        EventBus.getDefault().post(EventCenter(22081701))
        scrollType = 3
        com.maning.mndialoglibrary.MToast.makeTextShort(demandDetailActivity, getString(R.string.delete_succeed))
    }

    override fun showToast(message: String) {
        com.maning.mndialoglibrary.MToast.makeTextShort(demandDetailActivity, message)
    }

    /**
     * Finishes the indicator as failed. refreshCommentList then redraws the current list, switches
     * the empty view and resets scrollType.
     */
    override fun showError(message: String) {
        com.maning.mndialoglibrary.MToast.makeTextShort(demandDetailActivity, message)
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh(false)
        } else {
            binding.smartRefreshLayout.finishLoadMore(false)
        }
        refreshCommentList()
    }

    override fun showWarning(message: String) {
        MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(demandDetailActivity, message)
    }

    /**
     * With 6 participants, the first 4 are shown, "view all" appears and the count reads "6". With
     * 3, all 3 are shown and "view all" is hidden. A null list counts as empty.
     */
    override fun showParticipants(items: List<ParticipantBean.DataBean.UserBasicVosBean>?) {
        val datas = items ?: emptyList()
        participantShowList.clear()
        participants.clear()
        participants.addAll(datas)
        if (datas.isNotEmpty()) {
            if (datas.size > 4) {
                participantShowList.addAll(datas.subList(0, 4))
                binding.participantViewAll.visibility = View.VISIBLE
            } else {
                participantShowList.addAll(datas)
                binding.participantViewAll.visibility = View.GONE
            }
            binding.participantNumber.text = datas.size.toString()
        } else {
            binding.participantViewAll.visibility = View.GONE
            binding.participantNumber.text = "0"
        }
        // The add and remove entries are appended only when TextFormatUtils.isInCommaList accepts
        // this key. They always follow the real participants.
        if(TextFormatUtils.isInCommaList("Demand_AddDelete_Participants")) {
            addActionItem( true)
            addActionItem(false)
        }
        participantAdapter.notifyDataSetChanged()
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = DemandDetailCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initLazyView() {
        super.initLazyView()
        // The first participant load happens here, once the lazy view is built.
        presenter?.let {
            it.attachView(this)
            it.getDemandParticipants(demandId)
        }
        binding.participantList.layoutManager = LinearLayoutManager(demandDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        participantAdapter.setNewData(participantShowList)
        participantAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (ClickUtils.isClickAllowed()) {
                    onParticipantItemClick(position)
                }
            }
        })
        binding.participantList.adapter = participantAdapter
        binding.commentList.layoutManager = LinearLayoutManager(demandDetailActivity)
        commentAdapter.setNewData(comments)
        commentAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Skips positions that are no longer in the list after a reload.
                if ((comments.size) > position) {
                    val bean = comments[position]
                    when (view.id) {
                        R.id.item_demand_comment_unfold -> {
                            // Flips the expanded state of this comment only; the full notify
                            // redraws every row.
                            bean.open = !bean.open
                            commentAdapter.notifyDataSetChanged()
                        }
                        R.id.item_demand_comment_group, R.id.item_demand_head_group -> {
                            // Opens the author's profile only when the author's userId is not
                            // empty.
                            if (null != bean.commentContentVO && null != bean.commentContentVO.createUserVO) {
                                val createUserVO = bean.commentContentVO.createUserVO
                                val userId = createUserVO.userId ?: ""
                                if (userId.isNotEmpty()) {
                                    EmployeeAddressDetailActivity.start(
                                        demandDetailActivity,
                                        userId
                                    )
                                }
                            }
                        }
                        R.id.item_demand_comment_delect -> {
                            if (null != bean.commentContentVO) {
                                // Stored before the dialog opens, because the delete runs later
                                // from the dialog's yes callback.
                                selectedCommentId = bean.commentContentVO.id ?: ""
                                confirmDeleteComment()
                            }
                        }
                        R.id.item_demand_comment_call -> {
                            if (null != bean.commentContentVO) {
                                selectedCommentId = bean.commentContentVO.id ?: ""
                                val userName = bean.commentContentVO.createUserVO?.userName ?: ""
                                // Hands the comment id and author name to the activity as the
                                // reply target; sendReply later receives that id.
                                demandDetailActivity.setCommentTarget(selectedCommentId, userName)
                            }
                        }
                    }
                }
            }
        })
        binding.commentList.adapter = commentAdapter
        // Only load-more stays enabled, and each load-more fetches the whole list again.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                presenter?.let {
                    it.loadDemandComments(true, demandId)
                }
            }
        })
        // Starts the first comment load through the load-more listener.
        binding.smartRefreshLayout.autoLoadMore()

        binding.participantViewAll.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                DemandParticipantActivity.LAUNCHER.launch(demandDetailActivity, demandId, false)
            }
        }
    }

    /**
     * Sorts taps by the item's id: the add marker opens the staff picker with the current
     * participants preselected, the remove marker opens the participant screen with true, and any
     * other id opens that user's profile. Exceptions are logged and dropped.
     */
    private fun onParticipantItemClick(position: Int) {
        try {
            val itemData = participantAdapter.getItem(position)
            val id = itemData?.id ?: ""
            if (id.isNotEmpty()) {
                if (TextUtils.equals("icon_add_dash", id)) {
                    if (participants.size > 0) {
                        val ids = StringBuffer()
                        val names = StringBuffer()
                        // For example, participants ("7","Ann") and ("9",null) give ids "7,9" and
                        // names "Ann,". A null field adds an empty entry, so both strings keep the
                        // same number of commas.
                        for ((index, item) in participants.withIndex()) {
                            if (index > 0) {
                                ids.append(",")
                                names.append(",")
                            }
                            ids.append(item.id ?: "")
                            names.append(item.name ?: "")
                        }
                        pickerSelection = arrayOf(ids.toString(), names.toString())
                        WeakCache.getInstance().put("selectIds", pickerSelection[0])
                        WeakCache.getInstance().put("selectNames", pickerSelection[1])
                    } else {
                        // Writes empty values so an earlier selection left in the cache is not
                        // carried over.
                        WeakCache.getInstance().put("selectIds", "")
                        WeakCache.getInstance().put("selectNames", "")
                    }
                    StaffSelectActivity.start(
                        demandDetailActivity, true, false, position, true, demandId, getString(
                            R.string.add_participants))
                } else if(TextUtils.equals("icon_remove_dash", id)) {
                    DemandParticipantActivity.LAUNCHER.launch(demandDetailActivity, demandId, true)
                } else {
                    EmployeeAddressDetailActivity.start(
                        demandDetailActivity,
                        id
                    )
                }
            }
        } catch (error: Exception) {
            Logger.log(error.message)
        }
    }

    /// 刷新列表显示
    private fun refreshCommentList() {
        commentAdapter.notifyDataSetChanged()
        if (comments.size > 0) {
            binding.emptyLayout.visibility = View.GONE
            when (scrollType) {
                0 -> {
                    binding.commentList.scrollToPosition(comments.size - 1)
                }
                1 -> {
                    binding.commentList.scrollToPosition(0)
                }
                2 -> {
                    // Scrolls only when scrollPosition is within the list.
                    if (scrollPosition >= 0 && comments.size > scrollPosition) {
                        binding.commentList.scrollToPosition(scrollPosition)
                    }
                }
                else -> {

                }
            }
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
        }
        // Resets even when the list is empty, so the next refresh defaults to the bottom unless a
        // caller sets another type.
        scrollType = 0
    }

    /**
     * Sets the text and listeners again on each call, reusing the single lazy dialog.
     */
    private fun confirmDeleteComment() {
        confirmDialog.setMessage(getString(R.string.sure_delect_comment))
        confirmDialog.setContent(getString(R.string.delect_cannot_recovered))
        confirmDialog.setYesButton(getString(R.string.sure), object : ConfirmDialog.OnYesClickListener {
            override fun onYesClick() {
                confirmDialog.dismiss()
                deleteSelectedComment()
            }
        })
        confirmDialog.setNoButton(getString(R.string.cancel), object : ConfirmDialog.OnNoClickListener {
            override fun onNoClick() {
                confirmDialog.dismiss()
            }
        })
        confirmDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, sendReply, deleteSelectedComment and onResume re-attach the presenter if it
        // is needed again.
        presenter?.detachView()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so each 22081601 event causes at most one reload
        // on resume.
        if (needRefresh) {
            needRefresh = false
            presenter?.let {
                if (!it.isViewAttached()) {
                    it.attachView(this)
                }
                it.getDemandParticipants(demandId)
            }
        }
    }

    override fun usesEventBus(): Boolean {
        return true
    }

    /**
     * Event 22081601 only marks a pending participant reload; all other codes are ignored.
     */
    override fun onEventComing(eventCenter: EventCenter) {
        super.onEventComing(eventCenter)
        when (eventCenter.eventCode) {
            22081601 -> {
                needRefresh = true
            }
            else -> {}
        }
    }

    /**
     * The update, save and session callbacks do nothing in this fragment.
     */
    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {}

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {}

    override fun onSessionChanged() {}

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_demand_detail_comment
    }

    /**
     * Does nothing, which matches pull-to-refresh being disabled in initLazyView.
     */
    override fun onRefresh() {

    }
}
