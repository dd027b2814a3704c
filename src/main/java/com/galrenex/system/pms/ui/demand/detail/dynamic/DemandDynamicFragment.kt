/*
 * Shows the activity history of one demand as a lazily created tab of DemandDetailActivity. On the
 * first lazy view creation it sets up the list, attaches a DemandDynamicPresenter built from the
 * activity's repository and bus, and loads the list. The presenter answers through showDynamicList
 * or showError. The demand id survives recreation through the saved state. A bus event with one
 * specific code marks the list stale, and the next onResume then reloads it.
 */
package com.galrenex.system.pms.ui.demand.detail.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.DemandDynamicListBean.DataBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.data.EventCenter
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.FragmentDemandDetailDynamicBinding
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity

class DemandDynamicFragment(indexSelf: Int=1, demandId: String = "0") : LazyFragment(), DemandDynamicView {
    private var _binding: FragmentDemandDetailDynamicBinding? = null
    private val binding: FragmentDemandDetailDynamicBinding
        get() = _binding!!
    private val activity: DemandDetailActivity by lazy {
        // Throws a ClassCastException if the host is any other activity.
        getActivity() as DemandDetailActivity
    }
    private val presenter: DemandDynamicPresenter by lazy {
        DemandDynamicPresenter(activity.dataManager, activity.exEventBus)
    }
    /**
     * Starts from the constructor argument. onCreate replaces it with the saved value when there
     * is one, because a recreated fragment is built with the default arguments.
     */
    private var demandId = demandId 
    private val adapter: DemandDynamicAdapter by lazy {
        DemandDynamicAdapter()
    }
    /**
     * This same list object is given to the adapter in initLazyView, so clearing or filling it
     * here changes what the adapter shows.
     */
    private val dataList: MutableList<DataBean> by lazy {
        ArrayList<DataBean>()
    }
    private var shouldRefresh = false

    init {
        setIndex(indexSelf)
        setSelectIndex(indexSelf)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the restored id is in place before any later lifecycle
        // step uses it.
        demandId = savedInstanceState?.getString("demand_id") ?: demandId
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("demand_id", demandId)
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentDemandDetailDynamicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showDynamicList(datas: List<DataBean>) {
        // The old items are always dropped. New ones are added, and the adapter notified, only
        // when the response is non-empty.
        dataList.clear()
        if (datas.size > 0){
            dataList.addAll(datas)
            adapter.notifyDataSetChanged()
        }
        // Switches between the list and the empty layout based on the resulting size.
        updateEmptyState()
    }

    override fun showError(msg: String) {
        MToast.makeTextShort(activity, msg)
    }

    override fun onSaveEvents(types: MutableList<SaveType>?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the presenter's pending requests when the fragment is destroyed.
        presenter.detachView()
    }

    override fun onUpdateEvents(types: MutableList<UpdateType>?) {
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            // The flag is cleared before loading, so one event causes one reload.
            shouldRefresh = false
            // The presenter may have been detached, so it is attached again before the reload.
            if (!presenter.isViewAttached) presenter.attachView(this)
            presenter.loadDynamicList(demandId)
        }
    }

    override fun initLazyView() {
        super.initLazyView()
        binding.dynamicList.layoutManager = LinearLayoutManager(activity)
        adapter.setNewData(dataList)
        binding.dynamicList.adapter = adapter
        // The view is attached before the first load so the presenter's results have a target.
        presenter.attachView(this)
        presenter.loadDynamicList(demandId)
    }

    override fun onEventComing(eventCenter: EventCenter) {
        super.onEventComing(eventCenter)
        when(eventCenter.eventCode){
            // reload the list on the next resume
            22081601 -> {
                shouldRefresh = true
            }
        }
    }

    private fun updateEmptyState() {
        if (dataList.size > 0) {
            binding.dynamicList.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        } else {
            binding.dynamicList.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        }
    }

    override fun onRefresh() {
    }

    override fun onSessionChanged() {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_demand_detail_dynamic
    }

    override fun usesEventBus(): Boolean {
        // Turns on delivery of bus events to onEventComing.
        return true
    }
}
