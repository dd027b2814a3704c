/*
 * Shows a sample notice detail for the id passed under the "inforId" extra. Launcher.start builds
 * that intent. initViews reads the id, styles the title bar and watermark, attaches the presenter,
 * opens a progress dialog and requests the load. The result comes back through showDetail or
 * showError, and both close the dialog. showDetail fills the bound views, makes person rows open
 * EmployeeAddressDetailActivity, wires the sample-type help popup, lists file status, and shows
 * the first project entry with a link to the full list. onDestroy detaches the presenter.
 */
package com.galrenex.system.pms.ui.information.detail.sendsimple

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.InforNotifiDetailBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.InformationDetailBinding
import com.galrenex.system.pms.ui.information.more.InforNotifiDetailMoreActivity
import com.galrenex.system.pms.ui.personDetail.EmployeeAddressDetailActivity
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import com.galrenex.system.pms.util.popuwindow.DemandTypeQuestionPopup

class InformationDetailActivity : BaseActivity(), InformationDetailView {

    companion object Launcher {
        fun start(context: Activity, inforId: String) {
            val intent = Intent(context, InformationDetailActivity::class.java)
            intent.putExtra("inforId", inforId)
            context.startActivity(intent)
        }
    }

    override fun usesEventBus(): Boolean = false
    override fun onRefresh() {

    }

    override fun onSessionChanged() {
    }

    override fun onSaveEvents(events: MutableList<BusEvent.SaveType>?) {

    }

    override fun onUpdateEvents(events: MutableList<BusEvent.UpdateType>?) {
    }


    /**
     * Built lazily, so the presenter is first created when initViews attaches this activity to it.
     */
    private val presenter: InforNotifiDetailPresenter by lazy {
        InforNotifiDetailPresenter(repository, preferences)
    }
    /**
     * Replaced in initViews; a missing extra becomes an empty string rather than keeping "0".
     */
    private var informId = "0"
    private var sampleType = ""
    private var sampleTypeDescription = ""
    /**
     * _binding is only set once getCustomContentView inflates the layout; reading binding before
     * that throws through the !! in the getter.
     */
    private var _binding: InformationDetailBinding? = null
    private val binding get() = _binding!!
    override fun getCustomContentView(): View {
        _binding = InformationDetailBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun getLayoutId(): Int {
        setSecure()
        return R.layout.activity_information_detail
    }


    override fun initViews() {
        informId = intent.getStringExtra("inforId") ?: ""
        StatusBarHelper2.applyStatusBarPadding(binding.titleBar.pmsNativeTitleBarLayout, this)
        com.galrenex.system.pms.util.adapter.SecureViewUtils.setWatermark(this, binding.waterbg)
        binding.titleBar.pmsNativeTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        binding.titleBar.pmsNativeTitleBarTitle.text = getString(R.string.sample_notice_details)
        binding.titleBar.pmsNativeTitleBarTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
        binding.titleBar.pmsNativeTitleBarBack.setImageResource(R.mipmap.back_white)

        // Attaching comes before the progress dialog and loadDetail, so results of the load have
        // this activity as their target.
        presenter.attachView(this)
        // Paired with MProgressDialog.dismissProgress() in both showDetail and showError, so either outcome ends it.
        MProgressDialog.showProgress(this, "")
        presenter.loadDetail(informId)
    }
    /**
     * The listener is only set when id is non-empty, so a person with no id leaves the row
     * unclickable; ClickUtils.isClickAllowed filters rapid repeat taps.
     */
    private fun bindPersonClick(id: String, group: View) {
        if (id.length > 0) {
            group.setOnClickListener { v ->
                if (ClickUtils.isClickAllowed()) {
                    EmployeeAddressDetailActivity.start(this@InformationDetailActivity, id)
                }
            }
        }
    }

    override fun showDetail(data: InforNotifiDetailBean.DataBean) {
        MProgressDialog.dismissProgress()
        data.createByInfo?.let {
            binding.createrName.text = it.fullName ?: ""
            // A fresh value in 0..4 inclusive is drawn on each showDetail call and passed to
            // loadAvatar with the person's picture, name and gender.
            val seed = (0..4).random()
            SecureViewUtils.loadAvatar(
                activity,
                seed,
                it.picture ?: "",
                it.fullName ?: "",
                it.gender ?: "",
                binding.headTv,
                binding.head
            )
            bindPersonClick(it.id?:"", binding.createrGroup)
        }
        binding.createrTime.text = data.createTime ?: ""
        binding.product.text = data.productName ?: ""
        binding.productLine.text = data.productLineName ?: ""
        // The label string is prefixed to startDate; a null date leaves only the label.
        binding.notificationTime.text = getString(R.string.sampling_notification_time) + (data.startDate ?: "")
        binding.number.text = data.number ?: ""
        data.productManager?.let {
            binding.productManagerName.text = it.legalName ?: ""
            binding.productManagerEnName.text = it.enName ?: ""
            val seed = (0..4).random()
            SecureViewUtils.loadAvatar(
                activity,
                seed,
                it.picture ?: "",
                it.fullName ?: "",
                it.gender ?: "",
                binding.productManagerHeadTv,
                binding.productManagerHead
            )
            bindPersonClick(it.id?:"", binding.productManagerGroup)
        }
        data.projectManager?.let {
            binding.projectManagerName.text = it.legalName ?: ""
            binding.projectManagerEnName.text = it.enName ?: ""
            val seed = (0..4).random()
            SecureViewUtils.loadAvatar(
                activity,
                seed,
                it.picture ?: "",
                it.fullName ?: "",
                it.gender ?: "",
                binding.projectManagerHeadTv,
                binding.projectManagerHead
            )

            bindPersonClick(it.id?:"", binding.projectManagerGroup)
        }

        // Missing project name and sample type show "--", while a missing description stays empty.
        binding.projectName.text = data.projectName ?: "--"
        sampleType = data.sampleType ?: "--"
        sampleTypeDescription = data.sampleTypeDescription ?: ""
        binding.sampleType.text = sampleType
        // popupWindow is lazy, so it is built on the first tap, after sampleType and
        // sampleTypeDescription hold this response's values; once built it keeps those values.
        binding.sampleTypeQuestion.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                popupWindow.showAtAnchor(binding.sampleTypeQuestion)
            }
        }

        binding.applicablePromotionArea.text = com.galrenex.system.pms.util.TextFormatUtils.emptyToDash(data.region)
        binding.productConfigurationDescription.text = com.galrenex.system.pms.util.TextFormatUtils.emptyToDash(data.productDesc)
        binding.promotionNotes.text = com.galrenex.system.pms.util.TextFormatUtils.emptyToDash(data.promotionPrecautions)
        binding.followUpPlan.text = com.galrenex.system.pms.util.TextFormatUtils.emptyToDash(data.plan)
        // A null fileStatus gives 0 and fails the check, as does an empty list, so the empty
        // placeholder and list keep their layout visibility in both cases.
        if (data.fileStatus?.size?:0 > 0) {
            binding.documentStatusEmpty.visibility = View.GONE
            binding.documentStatusList.visibility = View.VISIBLE
            val adapter = InformationDetailFileStatusAdapter()
            adapter.setNewData(data.fileStatus)
            binding.documentStatusList.layoutManager = LinearLayoutManager(this)
            binding.documentStatusList.adapter = adapter
        }
        // Only entry 0 is shown inline; for a list of three, the first appears here and the "more"
        // link opens InforNotifiDetailMoreActivity with the same informId for the rest.
        data.productProjectInfo?.let { list ->
            if (list?.size?:0 > 0) {
                if (list?.size?:0 > 0) {
                    binding.projectMore.visibility = View.VISIBLE
                    binding.projectMore.setOnClickListener {
                        if (ClickUtils.isClickAllowed()) {
                            InforNotifiDetailMoreActivity.start(this@InformationDetailActivity, informId)
                        }
                    }
                }
                binding.projectItemName.visibility = View.GONE
                binding.projectItemGroup.visibility = View.VISIBLE
                val itemBean = list.get(0)
                // Null fields fall back to serial number 1, sample count 0 and "--" for text.
                binding.projectId.text = (itemBean?.serialNum?:1).toString()
                binding.projectSoftVersion.text = (itemBean?.softVersion?:"--")
                binding.projectNumberOfSamples.text = (itemBean?.count?:0).toString()
                binding.projectOcPoint.text = (itemBean?.oc?:"--")
                binding.projectSamplingTime.text = (itemBean?.sendingTime?:"--")
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching on destroy lets the presenter drop its reference to this activity.
        presenter.detachView()
    }

    override fun showError(msg: String) {
        // The dialog is dismissed before the toast, matching the progress opened in initViews.
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }
    /**
     * Captures sampleType and sampleTypeDescription at first access, which happens in the
     * sample-type click listener.
     */
    private val popupWindow by lazy {
        DemandTypeQuestionPopup(this, sampleTypeDescription, sampleType, false)
    }

}
