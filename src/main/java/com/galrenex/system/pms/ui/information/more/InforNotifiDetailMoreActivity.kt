/*
 * Shows the "view more" list for a notification in one of two modes, chosen by the isEol extra.
 * EOL mode shows product rows through EOLProductMoreAdapter, and the other mode shows information
 * rows through InforNotifiDetailMoreAdapter. start packs the id, title and flags into the Intent.
 * initViews reads them, attaches DetailMorePresenter, binds the matching adapter to its backing
 * list, shows a progress dialog and starts the load. Results come back through the
 * InforNotifiDetailView callbacks, which dismiss the dialog, append rows and switch between the
 * list and the empty-state view. The presenter is detached in onDestroy.
 */
package com.galrenex.system.pms.ui.information.more

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.EOLPruductMoreListBean
import com.cysator.riverchief.framework.bean.InforNotifiMoreInforListBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityInforNotifiDetailMoreBinding
import com.galrenex.system.pms.util.adapter.SecureViewUtils

/**
 * 描述:通知详情-查看更多页面
 */
class InforNotifiDetailMoreActivity : BaseActivity(), InforNotifiDetailView {

    companion object {
        /**
         * The extra keys written here must match the ones read in initViews. title and flag are
         * read only in EOL mode.
         */
        fun start(context: Context, id: String, title: String = "", isEol: Boolean = false, flag: Boolean = false) {
            val i = Intent(context, InforNotifiDetailMoreActivity::class.java)
            i.putExtra("inforId", id)
            i.putExtra("title", title)
            i.putExtra("isEol", isEol)
            i.putExtra("flag", flag)
            context.startActivity(i)
        }
    }

    /**
     * Set from the isEol extra in initViews before setupRecyclerView runs. It decides which
     * adapter, list and load call are used.
     */
    private var isEolMode = false

    private var _binding: ActivityInforNotifiDetailMoreBinding? = null
    /**
     * Usable only after getCustomContentView has inflated the binding. Earlier access throws
     * because of the !! on a null backing field.
     */
    private val binding get() = _binding!!

    /**
     * Built on first use from the base activity's repository and preferences.
     */
    private val presenterLazy = lazy { DetailMorePresenter(repository, preferences) }
    private val inforAdapterLazy = lazy { InforNotifiDetailMoreAdapter() }
    private val eolAdapterLazy = lazy { EOLProductMoreAdapter() }

    /**
     * These lists are handed to the adapters through setNewData and then filled in place by the
     * show callbacks, which call notifyDataSetChanged afterwards.
     */
    private val inforList = ArrayList<InforNotifiMoreInforListBean.DataBean>()
    private val eolList = ArrayList<EOLPruductMoreListBean.DataBean>()

    private val presenter by presenterLazy
    private val inforAdapter by inforAdapterLazy
    private val eolAdapter by eolAdapterLazy

    /**
     * Attaches only the adapter for the current mode, so isEolMode must already be set when this
     * runs.
     */
    private fun setupRecyclerView() {
        binding.inforNotifiDetailMoreList.layoutManager = LinearLayoutManager(this)
        if (isEolMode) {
            eolAdapter.setNewData(eolList)
            binding.inforNotifiDetailMoreList.adapter = eolAdapter
        } else {
            inforAdapter.setNewData(inforList)
            binding.inforNotifiDetailMoreList.adapter = inforAdapter
        }
    }

    /**
     * Takes the total size of the list, not the size of the latest batch. A count of 0 hides the
     * list and shows the empty placeholder; any positive count does the opposite.
     */
    private fun updateEmptyState(dataSize: Int) {
        if (dataSize > 0) {
            binding.inforNotifiDetailMoreList.visibility = View.VISIBLE
            binding.inforNotifiDetailMoreListEmpt.visibility = View.GONE
        } else {
            binding.inforNotifiDetailMoreList.visibility = View.GONE
            binding.inforNotifiDetailMoreListEmpt.visibility = View.VISIBLE
        }
    }

    /**
     * The empty state is refreshed on error too, so the placeholder appears when nothing has
     * loaded.
     */
    override fun showEolError(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this@InforNotifiDetailMoreActivity, msg)
        updateEmptyState(eolList.size)
    }

    override fun showInforError(msg: String) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        com.maning.mndialoglibrary.MToast.makeTextShort(this@InforNotifiDetailMoreActivity, msg)
        updateEmptyState(inforList.size)
    }

    override fun getCustomContentView(): View {
        // The binding is created here, and binding is only safe to use after this call.
        _binding = ActivityInforNotifiDetailMoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        setSecure()
        return R.layout.activity_infor_notifi_detail_more
    }

    override fun initViews() {
        StatusBarHelper2.applyStatusBarPadding(binding.inforNotifiDetailMoreTitile.pmsNativeTitleBarLayout, this)
        SecureViewUtils.setWatermark(this, binding.inforNotifiDetailMoreWaterbg)    // 水印

        // finish runs only when ClickUtils.isClickAllowed returns true.
        binding.inforNotifiDetailMoreTitile.pmsNativeTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) finish()
        }

        // The view is attached before either load starts, so the presenter has somewhere to send
        // results.
        presenter.attachView(this)
        // A missing id becomes an empty string, and that string is still passed to the presenter.
        val inforId = intent.getStringExtra("inforId")?:""
        isEolMode = intent.getBooleanExtra("isEol", false)
        if (isEolMode) {
            val title = intent.getStringExtra("title")?:""
            binding.inforNotifiDetailMoreTitile.pmsNativeTitleBarTitle.text = title
            val flag = intent.getBooleanExtra("flag", false)
            setupRecyclerView()
            com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
            presenter.loadEolDetailMoreProduct(inforId, flag)
        } else {
            binding.inforNotifiDetailMoreTitile.pmsNativeTitleBarTitle.text = getString(R.string.product_item_information)
            setupRecyclerView()
            com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
            presenter.loadInforNotifiDetailMoreInfor(inforId)
        }
    }

    override fun onRefresh() {
    }

    override fun showEolProducts(datas: List<EOLPruductMoreListBean.DataBean>) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        // An empty batch skips addAll but still notifies and refreshes the empty state. For
        // example, an empty first response leaves eolList at size 0, which shows the placeholder.
        if (datas.size > 0) {
            eolList.addAll(datas)
        }
        eolAdapter.notifyDataSetChanged()
        updateEmptyState(eolList.size)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching releases this activity from the presenter when the screen is destroyed.
        presenter.detachView()
    }

    /**
     * Reports that this screen does not use the event bus. The save, update and session handlers
     * below do nothing.
     */
    override fun usesEventBus(): Boolean {
        return false
    }

    override fun onSaveEvents(types: MutableList<SaveType>) {
    }

    override fun onUpdateEvents(types: MutableList<UpdateType>) {
    }

    override fun onSessionChanged() {
    }

    /**
     * Mirrors showEolProducts for information rows, using inforList and inforAdapter.
     */
    override fun showInforDetails(datas: List<InforNotifiMoreInforListBean.DataBean>) {
        com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
        if (datas.size > 0) {
            inforList.addAll(datas)
        }
        inforAdapter.notifyDataSetChanged()
        updateEmptyState(inforList.size)
    }
}
