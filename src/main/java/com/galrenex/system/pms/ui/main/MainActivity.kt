package com.galrenex.system.pms.ui.main

import android.view.View
import com.cysator.riverchief.framework.FrameApplication
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.DemandTypeListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.AppConfig
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.MainPagerBinding
import com.galrenex.system.pms.ui.information.InforNotifiMainActivity
import com.galrenex.system.pms.ui.demand.a.DemandTypeListPresenter
import com.galrenex.system.pms.ui.demand.DemandManagerMainActivity
import com.galrenex.system.pms.ui.demand.a.DemandTypeListView
import com.galrenex.system.pms.ui.demand.creat.NewDemandActivity
import com.galrenex.system.pms.ui.message.MessageMainActivity
import com.galrenex.system.pms.ui.ocmanage.OCManagerMainActivity
import com.galrenex.system.pms.util.popuwindow.SelectSheetPopup2
import com.galrenex.system.pms.util.popuwindow.SheetItem
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.system.pms.ui.my.MyActivity
import com.galrenex.system.pms.util.adapter.SecureViewUtils

/**
 * 首页：用户头像与姓名、未读消息数，以及需求管理、OC 管理、信息通知、消息、我的入口；首次进入显示四步引导。
 */
class MainActivity : BaseActivity(), MainView, DemandTypeListView {

    private lateinit var binding: MainPagerBinding
    private lateinit var presenter: MainPresenter
    private lateinit var typePresenter: DemandTypeListPresenter
    private var typePopup: SelectSheetPopup2? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * After a language change (MyActivity sends languageChanged) the page fades in like MyActivity.
     */
    override fun getCustomContentView(): View? {
        if (!::binding.isInitialized) {
            if (intent.getBooleanExtra("languageChanged", false)) {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            binding = MainPagerBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    override fun initViews() {
        (application as FrameApplication).currentActivity = this
        StatusBarHelper2.applyStatusBarPadding(binding.topGroup, this)
        presenter = MainPresenter(repository, preferences)
        presenter.attachView(this)
        typePresenter = DemandTypeListPresenter(repository, preferences)
        typePresenter.attachView(this)
        showUser()

        val openMy = View.OnClickListener { if (ClickUtils.isClickAllowed()) MyActivity.start(this) }
        binding.headImage.setOnClickListener(openMy)
        binding.headText.setOnClickListener(openMy)
        binding.nameText.setOnClickListener(openMy)
        binding.messageGroup.setOnClickListener { if (ClickUtils.isClickAllowed()) MessageMainActivity.start(this) }
        binding.demandManageGroup.setOnClickListener { if (ClickUtils.isClickAllowed()) DemandManagerMainActivity.start(this) }
        binding.ocGroup.setOnClickListener { if (ClickUtils.isClickAllowed()) OCManagerMainActivity.start(this) }
        binding.informationManageGroup.setOnClickListener { if (ClickUtils.isClickAllowed()) InforNotifiMainActivity.start(this) }
        binding.addButton.setOnClickListener { if (ClickUtils.isClickAllowed()) onAddDemandClick() }
        showGuide()
    }

    override fun onResume() {
        super.onResume()
        presenter.loadMessageCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::presenter.isInitialized) {
            presenter.detachView()
            typePresenter.detachView()
        }
    }

    private fun showUser() {
        val userName = SharePreferenceUtil.getInstance().userName ?: ""
        binding.nameText.text = userName
        SecureViewUtils.loadAvatar(activity, 1, SharePreferenceUtil.getInstance().headImageUrl ?: "", userName,
            SharePreferenceUtil.getInstance().gender, binding.headText, binding.headImage)
    }

    override fun showUnreadCount(unread: Int) {
        binding.messageUnread.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.messageUnread.text = if (unread > 99) "99+" else unread.toString()
    }

    /**
     * A new demand, as the demand screen's add button starts one: the demand types load once,
     * then a sheet picks the type and the new-demand form opens with it.
     */
    private fun onAddDemandClick() {
        val popup = typePopup
        if (popup == null) {
            MProgressDialog.showProgress(this, "")
            typePresenter.loadDemandTypeList()
        } else if (popup.isShowing) {
            popup.dismiss()
        } else {
            popup.show(binding.root)
        }
    }

    override fun showDemandTypes(types: List<DemandTypeListBean.DataBean>) {
        MProgressDialog.dismissProgress()
        val english = SharePreferenceUtil.getInstance().language == 1
        val items = types.map { SheetItem((if (english) it.rawDemandTypeNameEn else it.rawDemandTypeName) ?: "", it.id, false) }
        typePopup = SelectSheetPopup2(this, items, getString(R.string.chose_damand_type), false) { id, name ->
            NewDemandActivity.LAUNCHER.start(this, id, name)
        }
        onAddDemandClick()
    }

    override fun showDemandTypeListError(message: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, message)
    }

    /**
     * The first-run guide: steps 1 to 4 in turn, skipped as a whole by "jump"; shown once.
     */
    private fun showGuide() {
        val guide = binding.guideGroup
        val guideRoot = binding.root.findViewById<View>(R.id.main_pager_guide_group)
        val steps = listOf(guide.mainPagerGuideStep1Parent, guide.mainPagerGuideStep2Parent,
            guide.mainPagerGuideStep3Parent, guide.mainPagerGuideStep4Parent)
        if (AppConfig.getInstance().isHomeGuideShown) {
            guideRoot.visibility = View.GONE
            return
        }
        guideRoot.visibility = View.VISIBLE
        fun show(step: Int) {
            steps.forEachIndexed { index, view -> view.visibility = if (index == step) View.VISIBLE else View.GONE }
            if (step >= steps.size) {
                guideRoot.visibility = View.GONE
                AppConfig.getInstance().isHomeGuideShown = true
            }
        }
        show(0)
        listOf(guide.mainPagerGuideStep1Next, guide.mainPagerGuideStep2Next, guide.mainPagerGuideStep3Next,
            guide.mainPagerGuideStep4Next).forEachIndexed { index, next -> next.setOnClickListener { show(index + 1) } }
        listOf(guide.mainPagerGuideStep1Jump, guide.mainPagerGuideStep2Jump, guide.mainPagerGuideStep3Jump)
            .forEach { it.setOnClickListener { show(steps.size) } }
    }

    override fun onSessionChanged() {}

    override fun onRefresh() {}

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {}

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {}
}
