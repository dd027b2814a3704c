/*
 * Shows the reminder notices of one demand, whose id arrives as an Intent extra. initViews sets up
 * the title bar, reads the id, binds the adapter to the notices list, attaches this screen to the
 * presenter, opens a progress dialog and asks for the notices. The presenter answers through
 * showNotices or showError, and both close the dialog. showNotices refills notices in place,
 * redraws the list, then switches between the list and the empty view. The presenter is detached
 * in onDestroy.
 */
package com.galrenex.system.pms.ui.demand.remind

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.DemandNoticeListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.RemindListBinding

/**
 * 需求提醒列表
 */
class RemindListActivity : BaseActivity(), RemindListView {

    companion object {
        /**
         * The extra key set here must match the key read in initViews, and that value becomes the
         * id sent with the request.
         */
        fun start(context: Context, rawDemandId: String) {
            val intent = Intent(context, RemindListActivity::class.java)
            intent.putExtra("rawDemandId", rawDemandId)
            context.startActivity(intent)
        }
    }

    private var binding: RemindListBinding? = null
    /**
     * Reading binding_ throws a NullPointerException until getCustomContentView has assigned
     * binding.
     */
    private val binding_: RemindListBinding
        get() = binding!!

    private val adapterLazy: Lazy<RemindListAdapter> = lazy { RemindListAdapter() }
    private val adapter: RemindListAdapter
        get() = adapterLazy.value

    /**
     * Built on first use from the repository and preferences of the base class.
     */
    private val presenterLazy: Lazy<RemindListPresenter> = lazy { RemindListPresenter(repository, preferences) }
    private val presenter: RemindListPresenter
        get() = presenterLazy.value

    /**
     * setupRecyclerView passes this list to the adapter once; showNotices only clears and refills
     * it and never assigns a new list.
     */
    private val notices: MutableList<DemandNoticeListBean.DataBean> = mutableListOf()
    private var rawDemandId: String = ""

    override fun showNotices(datas: MutableList<DemandNoticeListBean.DataBean>) {
        // The dialog is closed first so it goes away for both empty and non-empty results.
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        notices.clear()
        // An empty result leaves notices cleared, so updateEmptyState shows the empty view.
        if (datas.size > 0) {
            notices.addAll(datas)
        }
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    override fun showError(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
    }

    /**
     * With 3 notices the list shows and the empty view hides; with 0 the reverse.
     */
    private fun updateEmptyState() {
        if (notices.size > 0) {
            binding_.remindList.visibility = View.VISIBLE
            binding_.remindEmptyView.visibility = View.GONE
        } else {
            binding_.remindList.visibility = View.GONE
            binding_.remindEmptyView.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        binding_.remindList.layoutManager = LinearLayoutManager(this)
        adapter.setNewData(notices)
        binding_.remindList.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_remind_list
    }

    override fun getCustomContentView(): View {
        binding = RemindListBinding.inflate(layoutInflater)
        return binding_.root
    }

    override fun initViews() {
        StatusBarHelper2.applyStatusBarPadding(binding_.titleBinding.pmsNativeTitleBarLayout, this)
        binding_.titleBinding.pmsNativeTitleBarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        binding_.titleBinding.pmsNativeTitleBarTitle.text = getString(R.string.remaind)
        binding_.titleBinding.pmsNativeTitleBarBack.setOnClickListener { if (ClickUtils.isClickAllowed()) finish() }

        // A missing extra becomes an empty string, which is still sent to the presenter.
        rawDemandId = intent.getStringExtra("rawDemandId") ?: ""
        // The adapter is bound before loading so showNotices always has a list to refresh.
        setupRecyclerView()
        // Attaching must come before loadNotices, which returns without fetching when no view is
        // attached.
        presenter.attachView(this)
        com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
        presenter.loadNotices(rawDemandId)
    }

    /**
     * Returning false goes with the empty event callbacks below.
     */
    override fun usesEventBus(): Boolean {
        return false
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {}

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {}

    override fun onRefresh() {}

    override fun onSessionChanged() {}

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
