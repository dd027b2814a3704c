/*
 * Shows one demand's details inside DemandDetailActivity, using a presenter built from that
 * activity's data manager and event bus. When the fragment first becomes visible, initLazyView
 * attaches the presenter, shows a progress dialog and requests the demand by demandId. The
 * presenter answers through onDemandInforLoaded or onDemandInforError, and both dismiss the
 * dialog. A successful load fills the activity's header and this layout's reminder, operation,
 * priority and item sections. A matching bus event reloads the same way, and demandId is kept
 * across recreation through the saved-state bundle.
 */
package com.galrenex.system.pms.ui.demand.detail.infor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.bean.DemandDetailBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.FragmentDemandDetailInforBinding
import com.galrenex.system.pms.ui.demand.detail.DemandDetailActivity
import com.galrenex.system.pms.ui.demand.remind.RemindListActivity
import com.galrenex.system.pms.ui.web.FileOpenWebActivity
import com.galrenex.system.pms.util.imgBrow.ViewPagerActivity

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor Android uses
 * when it recreates the fragment; in that case indexSelf is 0 and demandId starts as "0" until
 * onCreate restores it.
 */
class DemandInforFragment(indexSelf: Int = 0, private var demandId: String = "0") :
    LazyFragment(), DemandInforView {

    /**
     * Set in createCustomView; boundBinding throws if it is read before inflation.
     */
    private var binding: FragmentDemandDetailInforBinding? = null
    private val boundBinding get() = binding!!
    /**
     * Lazy, so the cast happens on first use after attachment and throws if the host is not a
     * DemandDetailActivity.
     */
    private val demandActivity by lazy { activity as DemandDetailActivity }
    /**
     * Needs the host activity's dataManager and exEventBus, so it must first be touched while the
     * fragment is attached.
     */
    private val presenter by lazy {
        DemandInforPresenter(demandActivity.dataManager, demandActivity.exEventBus)
    }
    /**
     * Cleared and refilled on each load that brings items, so the item adapter only holds the
     * latest list.
     */
    private val itemList by lazy { arrayListOf<DemandDetailBean.DataBean.RawDemandItemVosBean>() }

    init {
        setIndex(indexSelf)
        setSelectIndex(indexSelf)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so that a recreated fragment loads the saved id rather
        // than the default "0".
        demandId = savedInstanceState?.getString("demand_id") ?: demandId
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("demand_id", demandId)
    }

    /**
     * Opting in here is what routes bus events to onEventComing.
     */
    override fun usesEventBus(): Boolean {
        return true
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {
    }

    override fun onSessionChanged() {
    }

    /**
     * Inflated without attaching to container; the base class places the returned root.
     */
    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentDemandDetailInforBinding.inflate(inflater, container, false)
        return boundBinding.root
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_demand_detail_infor
    }

    /**
     * Presenter callback for a successful load. It sends the header fields to the activity, then
     * sets the visibility of each section and the dividers between them from the data.
     */
    override fun onDemandInforLoaded(data: DemandDetailBean.DataBean) {
        MProgressDialog.dismissProgress()

        try {
            //rawDemandName, createById, createBy, gender, createTime, process, headshot, editFlag
            demandActivity.bindDemandInfo(
                data.rawDemandName ?: "",
                data.createByInfo.id ?: "",
                data.createByInfo.name ?: "",
                data.createByInfo.gender ?: "",
                data.createTime ?: "",
                data.rawDemandProcessStatusEnum ?: "",
                data.rawDemandProcessStatusEnumEn ?: "",
                data.createByInfo.headshot ?: "",
                data.isEditFlag,
                data.rawDemandTypeId ?: "",
                data.rawDemandTypeName ?: ""
            )
        } catch (e: Exception) {
            // Any exception while building or binding the header is only logged, so the sections
            // below are still filled.
            Logger.log(e.message)
        }

        // associated records that something above the operate section is shown (the reminder or an
        // operate result); operateShown records only the operate result, and the dividers depend
        // on these.
        var associated = false
        var operateShown = false
        if (data.noticeNum > 0) {
            boundBinding.remainderGroup.visibility = View.VISIBLE
            boundBinding.remainderNumber.text =
                getString(R.string.remaind_number).replace("1", data.noticeNum.toString())
            // Set again on each load, in addition to the listener from initLazyView.
            boundBinding.remainderGroup.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    RemindListActivity.start(demandActivity, demandId)
                }
            }
            associated = true
        } else {
            boundBinding.remainderGroup.visibility = View.GONE
        }
        // A reload starts the operate and priority sections from the layout's state, so a section
        // an earlier load hid shows again when the new data has it.
        boundBinding.associatedProjectsGroup.visibility = View.VISIBLE
        boundBinding.newProductRequirementsGroup.visibility = View.GONE
        boundBinding.priorityGroup.visibility = View.VISIBLE
        boundBinding.priorityLine.visibility = View.VISIBLE
        // dealGroup is hidden further down only when there is no priority and nothing associated,
        // so each load starts it visible.
        boundBinding.dealGroup.visibility = View.VISIBLE
        // A null type becomes "" and falls to the else branch.
        when (data.rawDemandOperateType ?: "") {
            "ATTEND_PRODUCT_DEMAND" -> {//转为研发产品形成需求
                boundBinding.associatedProjectsGroup.visibility = View.GONE
                boundBinding.newProductRequirementsGroup.visibility = View.VISIBLE

                // An empty or null list installs no adapter, so any adapter from an earlier load
                // stays.
                data.rawDemandOperateInfo?.let { list ->
                    if (list.size > 0) {
                        val rawDemandOperateInfoAdapter = RawDemandOperateInfoAdapter()
                        rawDemandOperateInfoAdapter.setNewData(list)

                        val manager = LinearLayoutManager(demandActivity, LinearLayoutManager.HORIZONTAL, false)
                        boundBinding.newProductRequirementsList.layoutManager = manager
                        boundBinding.newProductRequirementsList.adapter = rawDemandOperateInfoAdapter
                    }
                }
                // The divider shows only if the reminder row is above; with noticeNum 0,
                // associated is false and the line is hidden.
                setLineVisible(associated, boundBinding.associatedProjectsLine)
                associated = true
                operateShown = true
            }
            "RELATION_PROJECT" -> {//关联新立项工程
                boundBinding.associatedProjectsTitle.text =
                    getString(R.string.associated_projects)
                // "--" is shown when there is no project name.
                boundBinding.associatedProjectsValue.text = data.projectName ?: "--"
                setLineVisible(associated, boundBinding.associatedProjectsLine)
                associated = true
                operateShown = true
            }
            "DROP" -> {//放弃
                // Title and value text stay as the layout or an earlier load left them.
                setLineVisible(associated, boundBinding.associatedProjectsLine)
                associated = true
                operateShown = true
            }
            "FALLBACK" -> {//退回
                boundBinding.associatedProjectsValue.text = getString(R.string.go_back)
                setLineVisible(associated, boundBinding.associatedProjectsLine)
                associated = true
                operateShown = true
            }
            else -> {
                // An unknown or missing type hides both the section and its divider.
                boundBinding.associatedProjectsGroup.visibility = View.GONE
                boundBinding.associatedProjectsLine.visibility = View.GONE
            }
        }

        data.priorityInfoVo?.let { vo ->
            boundBinding.priority.text = vo.priorityName ?: "--"
            try {
                // A color string that parseColor rejects is logged, and the text keeps its
                // previous color.
                boundBinding.priority.setTextColor(Color.parseColor(vo.priorityColor))
            } catch (e: Exception) {
                Logger.log(e.message)
            }
            // Here the divider depends only on operateShown, so a reminder row by itself does not
            // make it show.
            setLineVisible(operateShown, boundBinding.associatedProjectsLine)
        } ?: run {
            // With no priority data, its row and line hide; the whole deal group hides only if the
            // reminder and operate rows are also absent.
            boundBinding.priorityGroup.visibility = View.GONE
            boundBinding.priorityLine.visibility = View.GONE
            if (!associated) {
                boundBinding.dealGroup.visibility = View.GONE
            }
        }

        //需求条目父类
        data.rawDemandItemVos?.let { list ->
            if (list.size > 0) {
                itemList.clear()
                itemList.addAll(list)

                // Files are routed by the end of the name, and the check is case-sensitive:
                // "a.png" opens the image viewer, but "a.PNG" gets the unsupported toast.
                val parentAdapter = DemandInforItemAdapter(object : DemandInforItemAdapter.OnSonItemClickListener {
                    override fun onFileClick(fileUrl: String, fileName: String) {
                        if (fileName.endsWith(".png")
                            || fileName.endsWith(".jpg")
                            || fileName.endsWith(".jpeg")
                            || fileName.endsWith(".gif")
                            || fileName.endsWith(".bmp")
                            || fileName.endsWith(".webp")
                        ) {//打开图片预览、
                            // The image viewer receives a one-item list starting at index 0.
                            demandActivity.startActivity(
                                ViewPagerActivity.newIntent(
                                    demandActivity,
                                    0,
                                    arrayListOf(fileUrl),
                                    false
                                )
                            )
                        } else if (fileName.endsWith(".pdf")
                            || fileName.endsWith(".ppt")
                            || fileName.endsWith(".pptx")
                            || fileName.endsWith(".mpp")
                            || fileName.endsWith(".xlsx")
                            || fileName.endsWith(".xls")
                            || fileName.endsWith(".csv")
                            || fileName.endsWith(".excel")
                            || fileName.endsWith(".docx")
                            || fileName.endsWith(".word")
                            || fileName.endsWith(".doc")
                        ) {//打开html文件预览
                            // The office and PDF types listed above open in the web preview
                            // activity with the URL and file name.
                            demandActivity.startActivity(
                                FileOpenWebActivity.createIntent(demandActivity, fileUrl, fileName)
                            )
                        } else {
                            // Any other extension only shows a short toast.
                            MToast.makeTextShort(
                                demandActivity,
                                getString(R.string.file_not_support_review)
                            )
                        }
                    }
                })
                // The adapter gets the shared itemList, which was just cleared and refilled from
                // this load.
                parentAdapter.setNewData(itemList)
                boundBinding.remainderInfoList.layoutManager =
                    LinearLayoutManager(demandActivity)
                boundBinding.remainderInfoList.adapter = parentAdapter
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no space.
     */
    private fun setLineVisible(show: Boolean, lineView: View) {
        lineView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onEventComing(eventCenter: EventCenter) {
        super.onEventComing(eventCenter)
        // Reloads only for this event code, and only while the presenter is attached, that is from
        // initLazyView until onDestroy.
        if (eventCenter.getEventCode() == 22093001 && presenter.isViewAttached) {
            MProgressDialog.showProgress(activity, "")
            presenter.loadDemandInfor(demandId)
        }
    }

    /**
     * Dismisses the dialog shown before the request and shows the presenter's message; the views
     * keep their earlier content.
     */
    override fun onDemandInforError(msg: String, code: Int) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(demandActivity, msg)
    }

    /**
     * Runs on first lazy display, once the binding exists. The view is attached before loading so
     * the presenter's callback can reach this fragment.
     */
    override fun initLazyView() {
        super.initLazyView()
        boundBinding.remainderGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                RemindListActivity.start(demandActivity, demandId)
            }
        }
        // The item list does not take part in nested scrolling with its parent.
        boundBinding.remainderInfoList.isNestedScrollingEnabled = false
        presenter.attachView(this)
        MProgressDialog.showProgress(activity, "")
        presenter.loadDemandInfor(demandId)
    }

    override fun onRefresh() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy, so a late result is no longer delivered to a destroyed
        // view.
        presenter.detachView()
    }
}
