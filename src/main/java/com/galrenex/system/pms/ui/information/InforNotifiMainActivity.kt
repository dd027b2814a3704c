/*
 * Shows information notifications in two swipeable tabs, each backed by an InforNotifiFragment,
 * under a title bar with back, search and filter buttons. It also shows a first-run overlay guide
 * of up to four steps. getCustomContentView fills the binding and must run before initViews,
 * because every other method reads it with !!. initViews wires the title bar, runs initGuideSteps
 * to pick which guide overlay to show, then builds the tabs and pager. Each guide step's Next
 * button shows the following step and hides the current one. The TabLayout and ViewPager listeners
 * keep each other's selection in step.
 */
package com.galrenex.system.pms.ui.information

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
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
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.google.android.material.tabs.TabLayout
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.InforNotifiMainBinding
import com.galrenex.system.pms.a.TabPagerAdapter
import com.galrenex.system.pms.ui.information.filter.InformationListFilterActivity
import com.galrenex.system.pms.ui.search.SearchActivity
import com.galrenex.system.pms.ui.search.SearchFrom
import www.linwg.org.lib.LCardView

class InforNotifiMainActivity : BaseActivity() {

    /**
     * Assigned only in getCustomContentView; each use below dereferences it with !!, so it throws
     * if reached before that call.
     */
    private var binding: InforNotifiMainBinding? = null
    /**
     * Both lateinit fields are assigned in initViews from the base class's repository and
     * preferences; reading them earlier throws.
     */
    lateinit var dataManager: ApiRepository
    lateinit var exEventBus: RxBus
    /**
     * Filled in setupViewPager in the same order as the tabs, so a list index equals a tab
     * position; the listeners' bounds checks rely on that.
     */
    private val fragmentList by lazy { arrayListOf<Fragment>() }

    /**
     * Chooses the guide from two stored flags. If the main flag is unset, the full guide starts at
     * step 1. If only the step-four flag is unset, step 4 is shown alone. If both are set, nothing
     * is shown.
     */
    private fun initGuideSteps() {
        val guideShow = SharePreferenceUtil.getInstance().isMainGuideShown
        val guide4Show = SharePreferenceUtil.getInstance().isStepFourGuideShown
        // 未显示过引导页显示引导页1
        if (!guideShow) {
            // Both flags are written before the user sees any step, so leaving mid-guide does not
            // replay it. A full run also marks step four as shown, so step 4 is not shown again on
            // its own later.
            SharePreferenceUtil.getInstance().setMainGuideShown(true)
            SharePreferenceUtil.getInstance().setStepFourGuideShown(true)
            val language = SharePreferenceUtil.getInstance().language
            // guide1
            StatusBarHelper2.applyStatusBarPadding(binding!!.guideGroup.step1Parent, this)
            val guideStep1Parent: RelativeLayout = binding!!.guideGroup.step1Parent
            val guideStep1Next: ImageView = binding!!.guideGroup.step1Next
            setupStepView(
                language, guideStep1Parent, guideStep1Next, R.mipmap.guide_bt_step1_4_en,
                R.mipmap.guide_bt_step1_4
            )
            // language 1 is English
            binding!!.guideGroup.step1CnGroup.visibility = if (language == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding!!.guideGroup.step1EnGroup.visibility = if (language == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (language == 1) {
                val contentTv: String = getString(R.string.infor_guide_step1)
                val bold: String = getString(R.string.infor_guide_step1_bold)
                applyBoldText(contentTv, bold, binding!!.guideGroup.step1TvEn)
                // showStep2Guide applies the click throttle itself.
                binding!!.guideGroup.step1NextEn.setOnClickListener { showStep2Guide(language) }
                // Skipping hides only the step 1 overlay; steps 2 to 4 stay hidden because nothing
                // made them visible.
                binding!!.guideGroup.step1JumpEn.setOnClickListener {
                    if (ClickUtils.isClickAllowed()) {
                        guideStep1Parent.visibility = View.GONE
                    }
                }
            } else {
                val contentTv: String = getString(R.string.infor_guide_step1)
                val bold: String = getString(R.string.infor_guide_step1_bold)
                applyBoldText(contentTv, bold, binding!!.guideGroup.step1Tv)
                // showStep2Guide applies the click throttle itself.
                binding!!.guideGroup.step1Next.setOnClickListener { showStep2Guide(language) }
                binding!!.guideGroup.step1Jump.setOnClickListener {
                    if (ClickUtils.isClickAllowed()) {
                        guideStep1Parent.visibility = View.GONE
                    }
                }
            }
        } else {
            if (!guide4Show) { //显示第四步
                SharePreferenceUtil.getInstance().setStepFourGuideShown(true)
                val language = SharePreferenceUtil.getInstance().language
                StatusBarHelper2.applyStatusBarPadding(binding!!.guideGroup.step4Parent, this)
                val step4Parent: RelativeLayout = binding!!.guideGroup.step4Parent
                val step4Next: ImageView = binding!!.guideGroup.step4Next
                setupStepView(
                    language, step4Parent, step4Next, R.mipmap.guide_bt_step1_1_en,
                    R.mipmap.guide_bt_step1_1
                )
                val contentTv: String = getString(R.string.infor_guide_step4)
                val bold: String = getString(R.string.infor_guide_step4_bold)
                applyBoldText(contentTv, bold, binding!!.guideGroup.step4Tv)
                // Unthrottled here; a repeated tap only sets GONE again, so it has no further
                // effect.
                binding!!.guideGroup.step4Next.setOnClickListener {
                    step4Parent.visibility = View.GONE
                }
            }
        }
    }

    private fun getBinding() = binding!!

    private fun addTab(name: String, position: Int) {
        val tab: TabLayout.Tab = getBinding().tabLayout.newTab()
        tab.customView = createTabView(name, position)
        getBinding().tabLayout.addTab(tab)
    }

    /**
     * Returns null when activity is null; the tab then has no custom view and setTabBold finds no
     * TextView for it. Position 0 starts bold because the pager opens on item 0.
     */
    private fun createTabView(title: String, position: Int): View? {
        if (activity == null) {
            return null
        }
        val tabView: View = View.inflate(activity, R.layout.tab_demand_type, null)
        val tv = tabView.findViewById<TextView>(R.id.tab_demand_type_name)
        tv?.setTextAppearance(
            this, if (position == 0) {
                R.style.TabLayoutTextStyleBold
            } else {
                R.style.TabLayoutTextStyle
            }
        )
        tv.text = title
        return tabView
    }

    private fun openInformationFilter() {
        InformationListFilterActivity.start(this, true)
    }

    private fun openSearch() {
        SearchActivity.start(this, SearchFrom.INFOR_NOTIFI, false)
    }

    /**
     * Builds exactly two tabs. For i = 0 the "send_sample" tab gets InforNotifiFragment(0, 0); for
     * i = 1 the "eol" tab gets InforNotifiFragment(1, 1).
     */
    private fun setupViewPager() {
        val tabTitles = arrayOf(getString(R.string.send_sample), getString(R.string.eol))
        for (i in tabTitles.indices) {
            val title = tabTitles[i]
            addTab(title, i)
            fragmentList.add(InforNotifiFragment(i, i))
        }


        val tabPager = TabPagerAdapter(this, supportFragmentManager, fragmentList, tabTitles)
        binding!!.viewPager.adapter = tabPager
        binding!!.viewPager.currentItem = 0
        // The limit equals the page count (2), so neither fragment is torn down when the user
        // swipes between tabs.
        binding!!.viewPager.offscreenPageLimit = fragmentList.size
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Setting currentItem fires onPageSelected, which only selects a tab whose
                    // position differs. These two checks stop the listeners from calling each
                    // other in a loop.
                    if (tab.position >= 0 && tab.position < fragmentList.size && binding!!.viewPager.currentItem != tab.position) {
                        binding!!.viewPager.currentItem = tab.position
                    }
                    // Bolding runs for every selection, whether it came from a tap or from
                    // onPageSelected after a swipe.
                    setTabBold(tab, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    setTabBold(tab, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Mirrors a swipe onto the tab strip; selecting the tab then triggers onTabSelected
            // for the bold styling.
            override fun onPageSelected(position: Int) {
                if (position >= 0 && position < fragmentList.size) {
                    if (binding!!.tabLayout.selectedTabPosition != position) {
                        binding!!.tabLayout.getTabAt(position)?.select()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    /**
     * Throttled by ClickUtils. It shows step 2 and wires its Next button to build step 3, and step
     * 3's Next to build step 4. Each Next shows the new overlay before hiding the current one, so
     * the screen underneath never shows between steps. Each Jump hides only its own step.
     */
    private fun showStep2Guide(language: Int) {
        if (ClickUtils.isClickAllowed()) {
            StatusBarHelper2.applyStatusBarPadding(binding!!.guideGroup.step2Parent, this)
            val step2Parent: RelativeLayout = binding!!.guideGroup.step2Parent
            val step2Next: ImageView = binding!!.guideGroup.step2Next
            setupStepView(
                language, step2Parent, step2Next,
                R.mipmap.guide_bt_step2_4_en,
                R.mipmap.guide_bt_step2_4
            )
            val contentTv: String = getString(R.string.infor_guide_step2)
            val bold: String = getString(R.string.infor_guide_step2_bold)
            applyBoldText(contentTv, bold, binding!!.guideGroup.step2Tv)
            binding!!.guideGroup.step2Next.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    StatusBarHelper2.applyStatusBarPadding(binding!!.guideGroup.step3Parent, this)
                    val step3Parent: RelativeLayout = binding!!.guideGroup.step3Parent
                    val step3Next: ImageView = binding!!.guideGroup.step3Next
                    setupStepView(
                        language, step3Parent, step3Next,
                        R.mipmap.guide_bt_step3_4_en, R.mipmap.guide_bt_step3_4
                    )
                    // Declared var because the step 4 lambda below reassigns the same captured
                    // variables.
                    var contentInfo: String = getString(R.string.infor_guide_step3)
                    var boldInfo: String = getString(R.string.infor_guide_step3_bold)
                    applyBoldText(contentInfo, boldInfo, binding!!.guideGroup.step3Tv)
                    binding!!.guideGroup.step3Next.setOnClickListener {
                        if (ClickUtils.isClickAllowed()) {
                            StatusBarHelper2.applyStatusBarPadding(binding!!.guideGroup.step4Parent, this)
                            val step4Parent: RelativeLayout = binding!!.guideGroup.step4Parent
                            val step4Im: ImageView = binding!!.guideGroup.step4Next
                            setupStepView(
                                language,
                                step4Parent,
                                step4Im,
                                R.mipmap.guide_bt_step4_4_en,
                                R.mipmap.guide_bt_step4_4
                            )

                            contentInfo = getString(R.string.infor_guide_step4)
                            boldInfo = getString(R.string.infor_guide_step4_bold)
                            applyBoldText(contentInfo, boldInfo, binding!!.guideGroup.step4Tv)
                            binding!!.guideGroup.step4Next.setOnClickListener {
                                step4Parent.visibility = View.GONE
                            }
                            // Step 3 is hidden only after step 4 has been made visible above.
                            step3Parent.visibility = View.GONE
                        }
                    }
                    binding!!.guideGroup.step3Jump.setOnClickListener {
                        if (ClickUtils.isClickAllowed()) {
                            step3Parent.visibility = View.GONE
                        }
                    }
                    step2Parent.visibility = View.GONE
                }
            }
            binding!!.guideGroup.step2Jump.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    val stepParent = binding!!.guideGroup.step2Parent
                    stepParent.visibility = View.GONE
                }
            }
            // Step 1 is hidden last, after step 2 is visible.
            val guide1Parent: RelativeLayout = binding!!.guideGroup.step1Parent
            guide1Parent.visibility = View.GONE
        }
    }

    /**
     * Bolds the first occurrence of bold inside contentTv. For example, content "Tap filter to
     * narrow" with bold "filter" gives index 4, so characters 4 to 10 are bold. If bold is not
     * found, index is -1 and the text is set plain.
     */
    private fun applyBoldText(contentTv: String, bold: String, textView: TextView) {
        val index = contentTv.indexOf(bold)
        val spannableString = SpannableString(contentTv)
        if (index >= 0) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                index,
                index + bold.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.setText(spannableString)
    }

    /**
     * Makes one guide overlay visible, with a 70% opaque background. Language 1 picks enRes for
     * the Next image, and any other value picks cnRes.
     */
    private fun setupStepView(
        language: Int,
        stepParent: RelativeLayout,
        nextImg: ImageView,
        enRes: Int,
        cnRes: Int
    ) {
        stepParent.visibility = View.VISIBLE
        // The overlay must have a background drawable. mutate() gives this view its own drawable
        // state, so changing the alpha does not alter other views that share the same resource.
        val drawable = stepParent.background.mutate()
        // 255 * 0.7 = 178.5, and toInt truncates it to 178.
        val alpha = (255 * 0.7).toInt()
        drawable.alpha = alpha
        // consume clicks so they do not reach the views below the guide
        stepParent.setOnClickListener { }
        nextImg.setImageResource(
            if (language != 1) {
                cnRes
            } else {
                enRes
            }
        )
    }

    /**
     * Swaps the tab title between the bold and regular text styles. Any exception is logged rather
     * than thrown, so a tab without the expected view cannot break selection.
     */
    private fun setTabBold(tab: TabLayout.Tab, isBold: Boolean) {
        try {
            var tv = tab.customView?.findViewById<TextView?>(R.id.tab_demand_type_name)
            tv?.setTextAppearance(
                this, if (isBold) {
                    R.style.TabLayoutTextStyleBold
                } else {
                    R.style.TabLayoutTextStyle
                }
            )
        } catch (ex: Exception) {
            Logger.error(ex.message)
        }
    }

    /**
     * Reports to the base class that this screen does not use the event bus.
     */
    override fun usesEventBus(): Boolean {
        return false
    }

    /**
     * Creates the binding that every other method here depends on; it must run before initViews.
     */
    override fun getCustomContentView(): View {
        binding = InforNotifiMainBinding.inflate(this.layoutInflater)
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_infor_notifi_main
    }

    /**
     * Runs in this order: the title bar is wired, then the guide overlay is set up, and the pager
     * is built last.
     */
    override fun initViews() {
        dataManager = repository
        exEventBus = preferences
        // Pads the title bar by the status bar height.
        StatusBarHelper2.applyStatusBarPadding(binding!!.titleBar.pmsNativeTitleBarLayout, this)
        binding!!.titleBar.pmsNativeTitleBarShadow.setShadowColor(
            ContextCompat.getColor(activity, R.color.white)
        )
        binding!!.titleBar.pmsNativeTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        binding!!.titleBar.pmsNativeTitleBarTitle.text = getString(R.string.information_notification)

        initGuideSteps()

        binding!!.titleBar.pmsNativeTitleBarSearch.visibility = View.VISIBLE
        binding!!.titleBar.pmsNativeTitleBarFilter.visibility = View.VISIBLE
        binding!!.titleBar.pmsNativeTitleBarSearch.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openSearch()
            }
        }
        binding!!.titleBar.pmsNativeTitleBarFilter.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openInformationFilter()
            }
        }
        // A failure while building the tabs or pager is logged only; the title bar and guide stay
        // usable.
        try {
            setupViewPager()
        } catch (ex: Exception) {
            Logger.error(ex.message)
        }
    }

    /**
     * Launches this screen from any Context with no extras.
     */
    companion object Launcher {
        fun start(context: Context) {
            val starter = Intent(context, InforNotifiMainActivity::class.java)
            context.startActivity(starter)
        }
    }
}
