/*
 * Shows the detail page for one OC whose id, and whether the "add to pare" button is offered,
 * arrive as intent extras written by ActivityLauncher.start. initViews attaches OCDetailPresenter
 * and requests the detail; the reply arrives in showOCDetail, which fills the view binding, or in
 * showDetailError. Tapping a price-flagged row in the dynamic list asks OCPricePresenter for
 * prices, which showPrices copies into priceList for PriceShowPopup. Sharing goes from SharePopup
 * to getOcShareLink to onShareLinkLoaded, with shareType kept in between. getCustomContentView
 * must run before initViews, because every view access dereferences binding with !!.
 */
package com.galrenex.system.pms.ui.ocmanage.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.FrameApplication
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.OCDetailBean
import com.cysator.riverchief.framework.bean.OCPriceListBean
import com.cysator.riverchief.framework.bean.OCShareLinkBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.FileOpener
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityOcDetailBinding
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import com.galrenex.system.pms.util.popuwindow.PriceShowPopup
import com.galrenex.system.pms.util.popuwindow.SharePopup
import com.galrenex.system.pms.ui.personDetail.EmployeeAddressDetailActivity

class OCDetailActivity : BaseActivity(), OCDetailView, OCPriceView {
    /**
     * Null until getCustomContentView inflates it; every later access uses !!, so touching views
     * before inflation throws.
     */
    private var binding: ActivityOcDetailBinding? = null
    private var ocId: String = ""
    private var ocName = ""
    /**
     * Written by the share listener before the link request and read in onShareLinkLoaded; if two
     * requests overlap, the later choice decides the action for both replies.
     */
    private var shareType = ""
    private var canAddToPare = false
    /**
     * Created on first access, which is the attachView call in initViews; repository and
     * preferences are passed straight through.
     */
    private val presenter by lazy {
        OCDetailPresenter(repository, preferences)
    }
    private val valuesPresenter by lazy {
        OCPricePresenter(repository, preferences)
    }
    private val valuesAdapter by lazy { OCDetailValuesAdapter() }
    /**
     * Kept as one val and refilled in place by showPrices, because this same reference is handed
     * to PriceShowPopup when the popup is built.
     */
    private val priceList: MutableList<OCPriceListBean.DataBean> = mutableListOf()

    private val pricePopup by lazy {
        PriceShowPopup(this@OCDetailActivity, priceList, true, false)
    }
    private val sharePopup by lazy {
        SharePopup(this@OCDetailActivity, object : SharePopup.ShareListener {
            override fun onShare(shareType: String, password: String, validityDays: Int) {
                this@OCDetailActivity.shareType = shareType
                MProgressDialog.showProgress(this@OCDetailActivity, "")
                // Attaches only when not already attached, so repeated shares do not attach the
                // activity a second time.
                if (!presenter.isViewAttached()) {
                    presenter.attachView(this@OCDetailActivity)
                }
                presenter.getOcShareLink(ocId, password, validityDays)
            }
        })
    }
    override fun getCustomContentView(): View {
        binding = ActivityOcDetailBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        // setSecure runs as a side effect of the layout lookup, before the layout id is returned.
        setSecure()
        return R.layout.activity_oc_detail
    }

    override fun initViews() {
        // A missing extra leaves ocId empty, and that empty id is still sent to getOCDetail and,
        // later, to the share and price requests.
        ocId = intent.getStringExtra(ActivityLauncher.OC_ID) ?: ""
        canAddToPare = intent.getBooleanExtra(ActivityLauncher.ADD_TO_PARE, false)

        StatusBarHelper2.applyStatusBarPadding(binding!!.ocDetailTitle.pmsNativeTitleBarLayout, this)

        SecureViewUtils.setWatermark(this, binding!!.watermarkContainer)
        //标题
        binding!!.ocDetailTitle.pmsNativeTitleBarTitle.text = getText(R.string.oc_detail)
        binding!!.ocDetailTitle.pmsNativeTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) finish()
        }
        binding!!.ocDetailTitle.pmsNativeTitleBarTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
        binding!!.ocDetailTitle.pmsNativeTitleBarBack.setImageResource(R.mipmap.back_white)
        initShareButton()
        binding!!.ocDetailRefresh.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                // Despite the view's name, this calls FrameApplication.finishOtherActivities
                // through resetApplication and does not reload the detail.
                peekActivity(this@OCDetailActivity)
            }
        }
        binding!!.ocDetailOcName.setOnLongClickListener {
            copyOcName()
            // Returning false leaves the long press unconsumed, so the view's normal click
            // handling can still follow on release.
            false
        }
        //关联oc
        binding!!.ocDetailBottomAddocpare.visibility = if (canAddToPare) View.VISIBLE else View.GONE
        // The bottom bar background is only recoloured when the button is shown; otherwise the
        // layout's own background stays.
        if (canAddToPare) {
            binding!!.ocDetailBottomBg.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        }
        binding!!.ocDetailBottomAddocpare.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                // Closes this screen with RESULT_OK and no data, so the caller learns of the
                // choice only through the result code.
                peekOcDetailAct(this@OCDetailActivity)
            }
        }
        //数据
        presenter.attachView(this)
        // Each MProgressDialog.showProgress call here is matched by MProgressDialog.dismissProgress in both the success and the error callback of
        // the request it precedes.
        MProgressDialog.showProgress(this, "")
        // The reply arrives in showOCDetail or showDetailError.
        presenter.getOCDetail(ocId)

        // The header height is the title bar height plus the project row height plus dp2px(60).
        // For example, 100 px + 50 px + dp2px(60). Measured once the first layout has run.
        binding!!.root.post { adjustHeadHeight() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching valuesPresenter here creates it through lazy if no price row was ever tapped.
        presenter.detachView()
        valuesPresenter.detachView()
    }

    private fun bindPersonClick(empId: String, llBind: View) {
        // An empty id attaches no listener, so a manager without an id gets no link to
        // EmployeeAddressDetailActivity.
        if (empId.isNotEmpty()) {
            llBind.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    EmployeeAddressDetailActivity.start(this@OCDetailActivity, empId)
                }
            }
        }
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    override fun showOCDetail(data: OCDetailBean.DataBean) {
        MProgressDialog.dismissProgress()
        // The dialog is dismissed before binding, so an exception while binding is only logged and
        // leaves a partly filled page rather than a stuck dialog.
        try {
            bindDetail(data)
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    override fun showDetailError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    override fun showPrices(datas: List<OCPriceListBean.DataBean>) {
        MProgressDialog.dismissProgress()
        // An empty reply still clears the old prices and opens the popup with nothing in it.
        priceList.clear()
        if (datas.isNotEmpty()) {
            priceList.addAll(datas)
        }
        refreshPriceList()
    }

    private fun refreshPriceList() {
        pricePopup.show(binding!!.ocDetailAnchor, false)
    }

    override fun showPriceError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    /**
     * Both price show-flag callbacks are left empty, so neither result changes this screen.
     */
    override fun showPriceShowFlag(showFlag: Boolean, msg: String) {
    }

    override fun showPriceShowFlagError(msg: String) {
    }

    override fun showShareLinkError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    override fun onShareLinkLoaded(data: OCShareLinkBean.DataBean) {
        MProgressDialog.dismissProgress()
        val buffer = StringBuffer()
        // The language flag is appended to the URL; with language 1 a URL "u?k=1" becomes
        // "u?k=1&lang=en", and any other value gives "&lang=cn".
        buffer.append(data.url + "&lang=" + if (SharePreferenceUtil.getInstance().language == 1) "en" else "cn")
        buffer.append("\n")
        buffer.append(getString(R.string.oc_link_password))
        buffer.append(data.password)
        buffer.append("\n")
        buffer.append(getString(R.string.oc_link_valid))
        buffer.append("\r")
        buffer.append(data.exitTime)
        // The text is copied for every share type before the switch, so "qq" and "weixin" rely on
        // this copy alone.
        FileOpener.copyToClipboard(this, buffer.toString())
        // An unknown shareType falls through with no extra action, and the popup is still closed
        // below.
        when (shareType) {
            "qq" -> {}
            "weixin" -> {}
            "email" -> FileOpener.sendEmail(this, "", buffer.toString())
            "copy" -> MToast.makeTextShort(this, getString(R.string.copy_success))
        }
        if (sharePopup.isShowing) {
            sharePopup.dismiss()
        }
    }

    /**
     * The bus, session and refresh callbacks do nothing here, and usesEventBus returns false.
     */
    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {
    }

    override fun onSessionChanged() {
    }

    override fun onRefresh() {
    }

    //绑定数据
    private fun bindDetail(data: OCDetailBean.DataBean) {
        binding!!.ocDetailProject.text = data.projectName ?: ""
        binding!!.ocDetailProductLine.text = data.productLineName ?: ""
        binding!!.ocDetailProduct.text = data.productName ?: ""
        ocName = data.name ?: ""
        binding!!.ocDetailOcName.text = ocName
        // A null manager object leaves its name, avatar and click area as the layout left them.
        data.productManagerFullVO?.let {
            binding!!.ocDetailProductManagerName.text = it.cname ?: ""
            binding!!.ocDetailProductManagerEnName.text = it.enName ?: ""
            // A gender of exactly "FEMALE" picks the female placeholder; null or any other value
            // picks the male one.
            GlideImageLoader().displayImage(
                activity,
                it.avatar ?: "",
                binding!!.ocDetailProductManagerAvatar,
                if (TextUtils.equals("FEMALE", it.gender ?: "")) R.mipmap.my_head_female else R.mipmap.my_head_male
            )
            bindPersonClick(it.id ?: "", binding!!.ocDetailProductManagerGroup)
        }
        data.projectManagerFullVO?.let {
            binding!!.ocDetailProjectManagerName.text = it.cname ?: ""
            binding!!.ocDetailProjectManagerEnName.text = it.enName ?: ""
            // Same choice as above, written with the condition negated.
            GlideImageLoader().displayImage(
                activity,
                it.avatar ?: "",
                binding!!.ocDetailProjectManagerAvatar,
                if (!TextUtils.equals(
                        "FEMALE",
                        it.gender ?: ""
                    )
                ) R.mipmap.my_head_male else R.mipmap.my_head_female
            )
            bindPersonClick(it.id ?: "", binding!!.ocDetailProjectManagerGroup)
        }
        data.dynamicVOList?.let {
            // An empty or null list never sets a layout manager or adapter, so the list area shows
            // nothing.
            if (it.size > 0) {
                binding!!.ocDetailKeyValueList.layoutManager = LinearLayoutManager(this)
                valuesAdapter.setNewData(it)
                valuesAdapter.setOnItemChildClickListener { _, _, position ->
                    if (ClickUtils.isClickAllowed()) {
                        valuesAdapter.getItem(position)?.let {
                            // Only price-flagged rows start a request, and it always asks for the
                            // current ocId alone, whatever row was tapped.
                            if(it.isPriceFlag){
                                if (!valuesPresenter.isViewAttached()) {
                                    valuesPresenter.attachView(this)
                                }
                                MProgressDialog.showProgress(this, "")
                                valuesPresenter.getOCPriceByIds(mutableListOf(ocId))
                            }
                        }
                    }
                }
                binding!!.ocDetailKeyValueList.adapter = valuesAdapter
                valuesAdapter.notifyDataSetChanged()
                // Nested scrolling is switched off for the list once the adapter is set.
                binding!!.ocDetailKeyValueList.isNestedScrollingEnabled = false
            }
        }
    }

    //头部背景高度
    private fun adjustHeadHeight() {
        // Heights are zero until the first layout pass, which is why initViews posts this call;
        // any failure is only logged and the background keeps its layout height.
        try {
            val titleParentHeight = binding!!.ocDetailTitle.pmsNativeTitleBarLayout.height
            val projectHeight = binding!!.ocDetailProject.height
            binding!!.ocDetailHeadBg.layoutParams.height =
                titleParentHeight + projectHeight + ActivityStack.dp2px(
                    60f
                )
            binding!!.ocDetailHeadBg.requestLayout()
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    private fun initShareButton() {
        val active = SharePreferenceUtil.getInstance().permissionCodes
        // permissionCodes is a comma-separated string and needs an exact token:
        // "A,PMS-APP-OC-SHARE" shows the button, while "A, PMS-APP-OC-SHARE" with a space does
        // not.
        if (!TextUtils.isEmpty(active) && active!!.split(",").contains("PMS-APP-OC-SHARE")) {
            binding!!.ocDetailTitle.pmsNativeTitleBarDelect.setImageResource(R.mipmap.share_white)
            binding!!.ocDetailTitle.pmsNativeTitleBarDelect.visibility = View.VISIBLE
            binding!!.ocDetailTitle.pmsNativeTitleBarDelect.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    peekSharePopup(this@OCDetailActivity)
                }
            }
        }
    }

    /**
     * Opens the popup at the anchor when hidden and closes it when shown, so a second tap on the
     * share icon closes it.
     */
    private fun toggleSharePopup() {
        if (sharePopup.isShowing) {
            sharePopup.dismiss()
        } else {
            sharePopup.show(binding!!.ocDetailAnchor)
        }
    }

    /**
     * Like the other peek helpers, this only forwards to a private method of the activity it is
     * given.
     */
    private fun peekSharePopup(activity: OCDetailActivity) {
        activity.toggleSharePopup()
    }

    private fun peekOcDetailAct(activity: OCDetailActivity) {
        activity.finishWithResult()
    }

    private fun peekActivity(activity: OCDetailActivity) {
        activity.resetApplication()
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun resetApplication() {
        // Nothing happens when the application is not a FrameApplication.
        if (application is FrameApplication) {
            (application as FrameApplication).finishOtherActivities()
        }
    }

    private fun copyOcName() {
        // An empty name, as before the detail loads or when the name came back null, shows a toast
        // instead of copying.
        if (TextUtils.isEmpty(ocName)) {
            MToast.makeTextShort(this, getString(R.string.cannot_be_empt))
        } else {
            FileOpener.prepareClipboard(this)
            val isCopied =
                FileOpener.copyToClipboard(this, ocName)
            // The toast follows the Boolean returned by copyToClipboard.
            if (isCopied) {
                MToast.makeTextShort(this, getString(R.string.copy_success))
            } else {
                MToast.makeTextShort(this, getString(R.string.copy_unsuccessful))
            }
        }
    }
    /**
     * Its keys are private, so start is the only place that writes the extras initViews reads.
     */
    companion object ActivityLauncher {
        private const val OC_ID = "ocId"
        private const  val ADD_TO_PARE = "canAddToPare"
        fun start(context: Activity, ocId: String, canAddToPare: Boolean) {
            val intent = Intent(context, OCDetailActivity::class.java)
            intent.putExtra(OC_ID,ocId)
            intent.putExtra(ADD_TO_PARE,canAddToPare)
            // Needs an Activity because the screen is started for a result with this request code,
            // which the caller's onActivityResult receives along with RESULT_OK from
            // finishWithResult.
            context.startActivityForResult(intent, 22102901)
        }
    }
}
