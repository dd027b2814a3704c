/*
 * Hosts the demand screen: a title bar with search, sort and filter actions, a ViewPager of demand
 * list tabs chosen from the user's permission codes, a draggable add button, and a four-step guide
 * overlay shown on first use. The binding is inflated in getCustomContentView and then used by
 * initViews, which wires the title bar, runs the guide and builds the pager. A sort choice is
 * stored in sortKey and pushed to every DemandListFragment. The add button fills the cached demand
 * type list through the presenter, whose showDemandTypes or showDemandTypeListError callback
 * closes the progress dialog, and then opens a type picker that launches NewDemandActivity. Tab
 * and page selection are kept in step by two listeners that each skip work when the other side
 * already matches.
 */
package com.galrenex.system.pms.ui.demand

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.DemandTypeListBean
import com.cysator.riverchief.framework.data.BusEvent.SaveType
import com.cysator.riverchief.framework.data.BusEvent.UpdateType
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.cysator.riverchief.framework.util.view.DragFloatActionButton
import com.google.android.material.tabs.TabLayout
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityDemandManagerMainBinding
import com.galrenex.system.pms.a.TabPagerAdapter
import com.galrenex.system.pms.ui.demand.a.DemandTypeListPresenter
import com.galrenex.system.pms.ui.demand.a.DemandTypeListView
import com.galrenex.system.pms.ui.demand.creat.NewDemandActivity
import com.galrenex.system.pms.ui.filterSettingActivity.FilterSettingActivity
import com.galrenex.system.pms.ui.search.SearchActivity
import com.galrenex.system.pms.ui.search.SearchFrom
import com.galrenex.system.pms.util.cache.WeakCache
import com.galrenex.system.pms.util.popuwindow.SelectSheetPopup2
import com.galrenex.system.pms.util.popuwindow.SheetItem
import com.galrenex.system.pms.util.popuwindow.TopSelectSheetPopup

class DemandManagerMainActivity : BaseActivity(),
    DemandTypeListView {

    /**
     * Both fields are assigned only in initViews, from repository and preferences; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataManager: ApiRepository
    lateinit var exEventBus: RxBus

    private var _binding: ActivityDemandManagerMainBinding? = null
    /**
     * Throws a NullPointerException if read before getCustomContentView has set _binding.
     */
    private val binding: ActivityDemandManagerMainBinding get() = _binding!!
    /**
     * Cached demand types; an empty list is what makes onAddDemandClick start a load instead of
     * opening the picker.
     */
    private val demandTypeBeans by lazy { ArrayList<DemandTypeListBean.DataBean>() }

    /**
     * Attached to this view only in onAddDemandClick. Because onDestroy calls detachView, the
     * presenter is created at destroy time even if it was never used.
     */
    private val presenter by lazy {
        DemandTypeListPresenter(repository, preferences)
    }

    private val fragments by lazy { ArrayList<Fragment>() }

    /**
     * Built once, on first access, from whatever demandTypeBeans holds then. Later changes to the
     * list do not show up in the popup. First access happens in toggleTypePopup, which runs only
     * after the list has been filled.
     */
    private val typePopup by lazy {
        val items = ArrayList<SheetItem>()
        for (index in demandTypeBeans.indices) {
            val data = demandTypeBeans[index]
            // Language 1 picks the En name; a null name becomes an empty label.
            val language = SharePreferenceUtil.getInstance().language
            val typeName =
                (if (language == 1) data.rawDemandTypeNameEn else data.rawDemandTypeName) ?: ""
            items.add(SheetItem(typeName, data.id, false))
        }
        // The callback force-unwraps id and name, so a null from the popup throws.
        SelectSheetPopup2(this, items, getString(R.string.chose_damand_type), false) { id: String?, name: String? ->
            // 打开添加需求单界面
            openNewDemand(id!!, name!!)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_demand_manager_main

    /**
     * Titles in the same order as the tabs and fragments; updateTabCount reads them as count
     * templates.
     */
    private val tabTitles = ArrayList<String>()
    override fun initViews() {
        dataManager = repository
        exEventBus = preferences
        // Applying the status bar padding to the title bar layout keeps its content out from under
        // the status bar.
        StatusBarHelper2.applyStatusBarPadding(binding.titleBar.pmsNativeTitleBarLayout, this)
        // Runs before the listeners are wired, so the overlay can be visible while the title bar
        // is still being set up.
        showGuideStep1()
        binding.titleBar.pmsNativeTitleBarShadow.setShadowColor(
            ContextCompat.getColor(activity, R.color.white)
        )
        binding.titleBar.pmsNativeTitleBarBack.setOnClickListener {
            // Each click handler acts only when ClickUtils.isClickAllowed() returns true.
            if (ClickUtils.isClickAllowed()) finish()
        }
        binding.titleBar.pmsNativeTitleBarTitle.text = getString(R.string.demand)
        binding.titleBar.pmsNativeTitleBarSearch.visibility = View.VISIBLE
        binding.titleBar.pmsNativeTitleBarSearch.setOnClickListener {
            if (ClickUtils.isClickAllowed()) openSearch()
        }
        binding.titleBar.pmsNativeTitleBarSort.visibility = View.VISIBLE
        binding.titleBar.pmsNativeTitleBarSort.setOnClickListener {
            if (ClickUtils.isClickAllowed()) toggleSortPopup()
        }
        binding.titleBar.pmsNativeTitleBarFilter.visibility = View.VISIBLE
        binding.titleBar.pmsNativeTitleBarFilter.setOnClickListener {
            if (ClickUtils.isClickAllowed()) openFilterSettings()
        }
        binding.floatButton.setOnClickListener(object: DragFloatActionButton.OnFloatClickListener {
            override fun onClick() {
                if (ClickUtils.isClickAllowed()) onAddDemandClick()
            }
        })

        // Any exception from building the tabs is logged and swallowed, so the screen can stay
        // open with fewer tabs or none.
        try {
            setupViewPager()
        }catch (e : Exception){
            Logger.log(e.message)
        }

    }

    private fun openNewDemand(requirmentTypeId: String, requirmentTypeName: String) {
        NewDemandActivity.LAUNCHER.start(this, requirmentTypeId, requirmentTypeName)
    }

    private fun openFilterSettings() {
        FilterSettingActivity.start(this, true)
    }

    private fun toggleSortPopup() {
        if (sortPopup.isShowing) sortPopup.dismiss() else sortPopup.show(binding.titleBar.pmsNativeTitleBarLayout)
    }

    /**
     * The two options carry the sort keys create_time and modify_time. The first is marked
     * selected, which matches sortKey's initial value.
     */
    private val sortPopup by lazy {
        val items = ArrayList<SheetItem>()
        items.add(SheetItem(getString(R.string.recently_created), "create_time", true))
        items.add(SheetItem(getString(R.string.recently_update), "modify_time", false))
        TopSelectSheetPopup(
            this@DemandManagerMainActivity, items,
            getString(R.string.chose_sort_method), true, object : TopSelectSheetPopup.SelectListener {
                override fun onSelect(
                    id: String?,
                    name: String?
                ) {
                    // Fragments are notified only when the key really changes. Picking the current
                    // option again does nothing.
                    if (!TextUtils.equals(sortKey, id)) {
                        sortKey = id!!
                        for (index in fragments.indices) {
                            // The cast holds because setupViewPager adds only DemandListFragment
                            // instances.
                            val fragment = fragments[index] as DemandListFragment
                            fragment.updateFilter(sortKey)
                        }
                    }

                }
            }, object : TopSelectSheetPopup.VisibilityListener {
                // The sort icon shows its red variant while the popup is open.
                override fun onVisibilityChanged(visible: Boolean) {
                    if (visible) {
                        binding.titleBar.pmsNativeTitleBarSort.setImageResource(R.mipmap.sort_red)
                    } else {
                        binding.titleBar.pmsNativeTitleBarSort.setImageResource(R.mipmap.sort)
                    }
                }
            })
    }

    private fun onAddDemandClick() {
        // With no cached types: attach the presenter only if it is not already attached, show a
        // progress dialog, and load. The load result arrives in showDemandTypes or
        // showDemandTypeListError, and both close the dialog.
        if (demandTypeBeans.size <= 0) {
            if (!this@DemandManagerMainActivity.presenter.isViewAttached) {
                this@DemandManagerMainActivity.presenter.attachView(this@DemandManagerMainActivity)
            }
            MProgressDialog.showProgress(this, "")
            this@DemandManagerMainActivity.presenter.loadDemandTypeList()
        } else toggleTypePopup()
    }

    private fun toggleTypePopup() {
        if (typePopup.isShowing) {
            typePopup.dismiss()
        } else {
            typePopup.show(binding.rootFrame)
        }
    }


    /**
     * The flag is saved before the overlay appears, so the guide is not shown again even if the
     * user leaves partway through.
     */
    private fun showGuideStep1() {
        if (!SharePreferenceUtil.getInstance().guideShown) {
            SharePreferenceUtil.getInstance().guideShown = true
            val language = SharePreferenceUtil.getInstance().language
            StatusBarHelper2.applyStatusBarPadding(binding.root.findViewById<View>(R.id.demand_manager_step1_content), this)
            showGuideStep(
                language,
                binding.guideGroup.step1Parent,
                binding.guideGroup.step1Next,
                R.mipmap.guide_bt_step1_4_en,
                R.mipmap.guide_bt_step1_4
            )
            // Language 1 shows the En group and hides the Cn group; any other value does the
            // opposite.
            binding.guideGroup.step1CnGroup.visibility =
                if (language == 1) View.GONE else View.VISIBLE
            binding.guideGroup.step1EnGroup.visibility =
                if (language == 1) View.VISIBLE else View.GONE
            if (language == 1) {
                val contentTv = getString(R.string.demand_guide_step1)
                val boldStr = getString(R.string.demand_guide_step1_bold)
                applyBoldText(contentTv, boldStr, binding.guideGroup.step1TvEn)
                // These next handlers are not gated themselves, because showGuideStep2 checks
                // ClickUtils.isClickAllowed on its own.
                binding.guideGroup.step1NextEn.setOnClickListener {
                    showGuideStep2(language)
                }
                binding.guideGroup.step1JumpEn.setOnClickListener {
                    if (ClickUtils.isClickAllowed()) {
                        binding.guideGroup.step1Parent.visibility = View.GONE
                    }
                }
            } else {
                val contentTv = getString(R.string.demand_guide_step1)
                val boldStr = getString(R.string.demand_guide_step1_bold)
                applyBoldText(contentTv, boldStr, binding.guideGroup.step1Tv)
                binding.guideGroup.step1Next.setOnClickListener {
                    showGuideStep2(language)
                }
                binding.guideGroup.step1Jump.setOnClickListener {
                    if (ClickUtils.isClickAllowed()) {
                        binding.guideGroup.step1Parent.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows step 2 and hides step 1. Each later next button shows the following step and then
     * hides its own, and step 4's next closes the overlay. A jump button hides only its own step.
     * Steps 2 to 4 use one text view for both languages.
     */
    private fun showGuideStep2(language: Int) {
        if (ClickUtils.isClickAllowed()) {
            StatusBarHelper2.applyStatusBarPadding(binding.root.findViewById<View>(R.id.demand_manager_step2_content), this@DemandManagerMainActivity)
            showGuideStep(
                language,
                binding.guideGroup.step2Parent,
                binding.guideGroup.step2Next,
                R.mipmap.guide_bt_step2_4_en,
                R.mipmap.guide_bt_step2_4
            )
            val contentTv = getString(R.string.demand_guide_step2)
            val boldStr = getString(R.string.demand_guide_step2_bold)
            applyBoldText(contentTv, boldStr, binding.guideGroup.step2Tv)
            binding.guideGroup.step2Next.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    StatusBarHelper2.applyStatusBarPadding(
                        binding.root.findViewById<View>(R.id.demand_manager_step3_content),
                        this@DemandManagerMainActivity
                    )
                    showGuideStep(
                        language,
                        binding.guideGroup.step3Parent,
                        binding.guideGroup.step3Next,
                        R.mipmap.guide_bt_step3_4_en,
                        R.mipmap.guide_bt_step3_4
                    )
                    val contentTv = getString(R.string.demand_guide_step3)
                    val boldStr = getString(R.string.demand_guide_step3_bold)
                    applyBoldText(contentTv, boldStr, binding.guideGroup.step3Tv)
                    binding.guideGroup.step3Next.setOnClickListener {
                        if (ClickUtils.isClickAllowed()) {
                            showGuideStep(
                                language,
                                binding.guideGroup.step4Parent,
                                binding.guideGroup.step4Next,
                                R.mipmap.guide_bt_step4_4_en,
                                R.mipmap.guide_bt_step4_4
                            )
                            val contentTv = getString(R.string.demand_guide_step4)
                            val boldStr = getString(R.string.demand_guide_step4_bold)
                            applyBoldText(contentTv, boldStr, binding.guideGroup.step4Tv)
                            binding.guideGroup.step4Next.setOnClickListener {
                                if (ClickUtils.isClickAllowed()) {
                                    binding.guideGroup.step4Parent.visibility = View.GONE
                                }
                            }
                            binding.guideGroup.step3Parent.visibility = View.GONE
                        }
                    }
                    binding.guideGroup.step3Jump.setOnClickListener {
                        if (ClickUtils.isClickAllowed()) {
                            binding.guideGroup.step3Parent.visibility = View.GONE
                        }
                    }
                    binding.guideGroup.step2Parent.visibility = View.GONE
                }
            }
            binding.guideGroup.step2Jump.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    binding.guideGroup.step2Parent.visibility = View.GONE
                }
            }
            binding.guideGroup.step1Parent.visibility = View.GONE
        }
    }

    /**
     * Only the first occurrence of boldStr is bolded, and the text stays plain if it is absent.
     * For "Tap here to add" with "here", the index is 4 and the span covers 4 to 8.
     */
    private fun applyBoldText(contentTv: String, boldStr: String, textView: TextView) {
        val boldCnIndex: Int = contentTv.indexOf(boldStr)
        val spannableString = SpannableString(contentTv)
        if (boldCnIndex >= 0) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                boldCnIndex,
                (boldCnIndex + boldStr.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }

    /**
     * Shows one guide step and picks its next image by language, with 1 selecting the En image.
     */
    private fun showGuideStep(
        language: Int,
        stepParent: RelativeLayout,
        nextImg: ImageView,
        mipmapIdEn: Int,
        mipmapIdCn: Int
    ) {
        stepParent.visibility = View.VISIBLE
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views that share the same background resource. An alpha of 178 out of 255 leaves
        // the dim layer about 70% opaque.
        val drawable: Drawable = stepParent.background.mutate()
        drawable.alpha = 178
        // The empty listener takes every tap on the overlay, so taps never reach the screen
        // beneath it.
        stepParent.setOnClickListener { }
        nextImg.setImageResource(if (language == 1) mipmapIdEn else mipmapIdCn)
    }

    /**
     * Sort key pushed to the list fragments; it starts as create_time, matching the preselected
     * popup option.
     */
    private var sortKey = "create_time"
    private fun setupViewPager() {
        WeakCache.clear()
        // A null preference counts as empty, so no tabs are built and the add button keeps its
        // layout visibility.
        val codes = SharePreferenceUtil.getInstance().permissionCodes ?: ""
        if (codes.isNotEmpty()) {
            val tabs = ArrayList<String>()
            val types = ArrayList<Int>()
            // Codes must match whole comma-separated tokens exactly.
            val codeArr = codes.split(",")
            // types holds the list type for each added tab. For
            // "PMS-APP-DM-RESPONSIBLE,PMS-APP-DM-DRAFT-BOX", tabs are [responsible, draft] and
            // types are [1, 2], which gives DemandListFragment(0, 1) and DemandListFragment(1, 2).
            if (codeArr.contains("PMS-APP-DM-INITIATED")) {
                tabs.add(getString(R.string.my_initiated))
                types.add(0)
            }
            if (codeArr.contains("PMS-APP-DM-RESPONSIBLE")) {
                tabs.add(getString(R.string.my_responsible))
                types.add(1)
            }
            if (codeArr.contains("PMS-APP-DM-DRAFT-BOX")) {
                tabs.add(getString(R.string.draft_box))
                types.add(2)
            }
            // This code only controls the add button and does not add a tab.
            if (codeArr.contains("PMS-APP-DM-NEW-REQUIREMENT")) {
                binding.floatButton.visibility = View.VISIBLE
            }
            if (tabs.size > 0) {
                // Always holds all three titles in a fixed order, whichever tabs were actually
                // added; it is passed to TabPagerAdapter this way.
                val tabTitleOrders = arrayOf(
                    getString(R.string.my_initiated),
                    getString(R.string.my_responsible),
                    getString(R.string.draft_box)
                )
                tabTitles.clear()
                tabTitles.addAll(tabs)
                for (index in tabTitles.indices) {
                    // Tabs are added by hand with custom views, because the TabLayout is not
                    // linked to the ViewPager.
                    addTab(tabTitles[index],index)
                }
                fragments.clear()
                for (index in tabs.indices) {
                    fragments.add(DemandListFragment(index, types[index]))
                }
                val pagerAdapter = TabPagerAdapter(this@DemandManagerMainActivity, supportFragmentManager, fragments, tabTitleOrders)
                binding.viewPager.adapter = pagerAdapter
                binding.viewPager.currentItem  = 0
                // With the limit equal to the page count, every fragment stays alive, so each one
                // keeps its state and can still receive sort updates.
                binding.viewPager.offscreenPageLimit = fragments.size
                binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        if (tab != null) {
                            setTabBold(tab,false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (tab != null) {
                            // A tab click moves the pager only when the pager is on a different
                            // page; without this check the two listeners would keep triggering
                            // each other.
                            if(tab.position>=0 && tab.position<fragments.size){
                                if (binding.viewPager.currentItem!=tab.position) {
                                    binding.viewPager.currentItem  = tab.position
                                }
                            }
                            setTabBold(tab, true)
                        }
                    }

                })
                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // A swipe selects the matching tab, which in turn runs onTabSelected to
                        // restyle the tabs in bold and plain.
                        if(position>=0 && position<fragments.size){
                            if (binding.tabLayout.selectedTabPosition!=position) {
                                val tab = binding.tabLayout.getTabAt(position)
                                tab?.select()
                            }
                        }
                    }
                })

            }
        }
    }

    /**
     * Restyles only a tab whose custom view contains tab_demand_type_name. Any exception is logged
     * instead of thrown.
     */
    private fun setTabBold(tabAt: TabLayout.Tab, isBold: Boolean) {
        try {
            val tabName: TextView? = tabAt.customView?.findViewById(R.id.tab_demand_type_name)
            if (tabName!=null) {
                tabName.setTextAppearance(
                    this,
                    if (isBold) R.style.TabLayoutTextStyleBold else R.style.TabLayoutTextStyle
                )
            }
        }catch (e:Exception){
            Logger.error(e.message)
        }
    }

    private fun addTab(name: String, position: Int) {
        val tab: TabLayout.Tab = binding.tabLayout.newTab()
        tab.customView = createTabView(name, position)
        binding.tabLayout.addTab(tab)
    }

    private fun createTabView(tabTitle: String, position: Int): View? {
        // Returns null when activity is null, which leaves the tab without a custom view.
        if (activity == null) return null
        val myCustomView: View = View.inflate(activity, R.layout.tab_demand_type, null)
        val subText: TextView = myCustomView.findViewById(R.id.tab_demand_type_name)
        // The first tab starts out bold because the pager opens on page 0 and no selection event
        // has fired yet.
        subText?.setTextAppearance(
            this,
            if (position == 0) R.style.TabLayoutTextStyleBold else R.style.TabLayoutTextStyle
        )
        if (subText != null) subText.text = tabTitle
        return myCustomView
    }

    private fun openSearch() {
        SearchActivity.start(this, SearchFrom.DEMAND_MANAGER, false)
    }

    override fun getCustomContentView(): View {
        // Must run before any use of binding, since the binding getter throws while _binding is
        // null.
        _binding = ActivityDemandManagerMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so it does not call back into a destroyed activity.
        presenter.detachView()
    }

    /**
     * Closes the progress dialog opened by onAddDemandClick and shows the error message as a
     * toast.
     */
    override fun showDemandTypeListError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    /**
     * Replaces the cache and opens the type picker. On the first call this also builds the lazy
     * typePopup from the new list.
     */
    override fun showDemandTypes(demandTypeBeans: List<DemandTypeListBean.DataBean>) {
        MProgressDialog.dismissProgress()
        this.demandTypeBeans.clear()
        this.demandTypeBeans.addAll(demandTypeBeans)
        toggleTypePopup()
    }

    /**
     * Each call starts from the stored template, so repeated updates do not build on each other.
     * Every "0" in the title is replaced: "Draft (0)" with total 12 becomes "Draft (12)". A
     * position out of range is caught and logged.
     */
    fun updateTabCount(position: Int, total: Int) {
        try {
            val tab = binding.tabLayout.getTabAt(position)
            val tabName: TextView? = tab?.customView?.findViewById(R.id.tab_demand_type_name)
            // the stored tab title holds "0" where the count goes
            val title = tabTitles[position].replace("0",total.toString())
            if (tabName!=null) {
                tabName.text = title
            }
        }catch (e : Exception){
            Logger.log(e.message)
        }

    }

    override fun onSaveEvents(types: List<SaveType>) {
    }

    override fun onSessionChanged() {
    }

    /**
     * Returning false here goes with the empty event callbacks around it.
     */
    override fun usesEventBus(): Boolean = false

    override fun onUpdateEvents(types: List<UpdateType>) {
    }

    override fun onRefresh() {
    }

    companion object {
        /**
         * Starts the activity with no extras, since this screen reads all its settings from
         * SharePreferenceUtil.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DemandManagerMainActivity::class.java))
        }
    }
}
