/*
 * Shows search results as three tabs, each backed by one fragment that is given the same keyword
 * plus optional product line, product, product manager and start/end time values read from the
 * launching intent. The fromMainFilter flag picks one of two modes, which changes what the search
 * bar and filter icon do. In one mode they lead to the search screen; in the other they lead to
 * the filter screen or back to the previous screen. Results from those screens come back through
 * onActivityResult, which updates the fields, pushes the new values into every fragment via
 * refreshFragments and recolours the filter icon. finish always replies RESULT_OK with either the
 * keyword or the full set of filter values.
 */
package com.galrenex.system.pms.ui.information

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.google.android.material.tabs.TabLayout
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityDemandListSearchResultBinding
import com.galrenex.system.pms.a.TabPagerAdapter
import com.galrenex.system.pms.ui.information.filter.InformationListFilterActivity
import com.galrenex.system.pms.ui.search.SearchActivity
import com.galrenex.system.pms.ui.search.SearchFrom

class InformationSearchResultAcitivty : BaseActivity() {
    /**
     * Read from the "fromMainFileter" extra; true makes the search bar open SearchActivity and the
     * filter icon close this screen with the keyword.
     */
    private var fromMainFilter: Boolean = false
    lateinit var dataManager: ApiRepository
    private lateinit var binding: ActivityDemandListSearchResultBinding
    lateinit var exEventBus: RxBus
    /**
     * Filled once by setupViewPager; refreshFragments works on these same instances, which the
     * pager adapter also holds.
     */
    private val fragments = lazy { mutableListOf<Fragment>() }
    /**
     * Every filter field defaults to an empty string, which means no constraint; the name fields
     * are carried only so they can be passed on and returned, and hasFilter ignores them.
     */
    private var keyWord = ""
    private var startTime = ""
    private var endTime = ""
    private var productId = ""
    private var productName = ""
    private var productManagerId = ""
    private var productManagerName = ""
    private var productLineId = ""

    override fun getCustomContentView(): View {
        binding = ActivityDemandListSearchResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        dataManager = repository
        exEventBus = preferences
        // The key spelling must match the one written in start, or the flag silently reads as
        // false.
        fromMainFilter = intent.getBooleanExtra("fromMainFileter", false)
        // Missing extras become empty strings, so the later length checks and TextUtils.equals
        // calls never see null.
        keyWord = intent.getStringExtra("keyWord") ?: ""
        productLineId = intent.getStringExtra("productLineId")?:""
        productId = intent.getStringExtra("productId")?:""
        productName = intent.getStringExtra("productName")?:""
        productManagerId = intent.getStringExtra("productManagerId")?:""
        productManagerName = intent.getStringExtra("productManagerName")?:""
        startTime = intent.getStringExtra("startTime")?:""
        endTime = intent.getStringExtra("endTime")?:""
        // Runs after the fields are loaded so the icon already reflects any filters passed in.
        updateFilterIcon()
        StatusBarHelper2.applyStatusBarPadding(binding.titleBar.topBar, this)
        binding.titleBar.topSearchBarShadow.setShadowColor(ContextCompat.getColor(activity, R.color.white))
        binding.titleBar.topSearch.setText(keyWord)
        // The search text cannot take focus, so tapping it raises no keyboard; the keyword only
        // changes through a result from the search screen.
        binding.titleBar.topSearch.isFocusable = false
        binding.titleBar.topSearch.isFocusableInTouchMode = false
        binding.titleBar.topSearch.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                onSearchBarClicked()
            }
        }
        binding.titleBar.searchInputGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                onSearchBarClicked()
            }
        }
        binding.titleBar.searchBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        binding.titleBar.topBarFilter.visibility = View.VISIBLE
        binding.titleBar.topBarFilter.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                submitResult()
            }
        }
        // A failure while building the tabs is logged instead of thrown, leaving the screen up
        // without pages.
        try {
            setupViewPager()
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    override fun finish() {
        // Both branches set RESULT_OK, so the caller always gets the current keyword or filter
        // values back, including when onSearchBarClicked ends the screen through here.
        if(fromMainFilter) {
            var intent = Intent()
            intent.putExtra("searchkey",keyWord)
            setResult(Activity.RESULT_OK, intent)
        }else{
            var intent = Intent()
            intent.putExtra("productLineId",productLineId)
            intent.putExtra("productId",productId)
            intent.putExtra("productName",productName)
            intent.putExtra("productManagerId",productManagerId)
            intent.putExtra("productManagerName",productManagerName)
            intent.putExtra("startTime",startTime)
            intent.putExtra("endTime",endTime)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    /**
     * 搜索条件
     */
    private fun onSearchBarClicked() {
        // In the other mode, finishing hands the current filters back through finish.
        if (fromMainFilter) {
            SearchActivity.start(this, SearchFrom.INFOR_NOTIFI, fromMainFilter)
        } else {
            finish()
        }
    }

    /**
     * 过滤菜单
     */
    private fun submitResult() {
        // This sets a result on the activity's own launching intent, and the finish call below
        // then sets a fresh result with the same keyword.
        if (fromMainFilter) {
            intent.putExtra("searchkey",keyWord)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            //过滤列表
            InformationListFilterActivity.start(this, false, productLineId, productId, productName, productManagerId, productManagerName, startTime, endTime)
        }
    }


    private fun updateFilterIcon() {
        // Any active filter gives the red icon, for example when only endTime is non-empty.
        if (hasFilter()) {
            binding.titleBar.topBarFilter.setImageResource(R.mipmap.filter_red)
        } else {
            binding.titleBar.topBarFilter.setImageResource(R.mipmap.filter)
        }
    }

    protected override fun getLayoutId(): Int {
        return R.layout.activity_demand_list_search_result
    }

    protected override fun usesEventBus(): Boolean = false

    private fun setupViewPager() {
        // Titles, tabs and fragments share one index: three titles give tabs 0 to 2 and three
        // fragments, with tab i shown by fragment i.
        val tabs: Array<String> = arrayOf(getString(R.string.send_sample), getString(R.string.eol), getString(R.string.fcn))
        tabs.forEachIndexed { index, s -> addDemandTab(s, index) }
        for (i in 0 until tabs.size) {
            fragments.value.add(InforNotifiFragment(i, i, keyWord, productLineId, productId, productManagerId, startTime, endTime))
        }
        val adapter = TabPagerAdapter(this, supportFragmentManager, fragments.value, tabs)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 0
        // The limit equals the fragment count, 3 here, so every page stays created and
        // refreshFragments can reach each of them.
        binding.viewPager.offscreenPageLimit = fragments.value.size //防止销毁界面
        // This listener and the page listener below keep tab and pager in step; each compares
        // positions before setting, so the change it causes does not bounce back.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.getPosition() >= 0 && tab.getPosition() < fragments.value.size) {
                        if (binding.viewPager.currentItem != tab.getPosition()) {
                            binding.viewPager.currentItem = tab.getPosition()
                        }
                    }
                    // Bolding happens on every selection, whether it came from a tap or from a
                    // page swipe.
                    setTabBold(tab, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    setTabBold(tab, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // A swipe selects the matching tab, which fires onTabSelected to bold it while
                // onTabUnselected unbolds the old one.
                if (position >= 0 && position < fragments.value.size) {
                    if (binding.tabLayout.selectedTabPosition != position) {
                        binding.tabLayout.getTabAt(position)?.select()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun addDemandTab(name: String, position: Int) {
        val tab: TabLayout.Tab = binding.tabLayout.newTab()
        tab.setCustomView(createTabView(name, position))
        binding.tabLayout.addTab(tab)
    }

    private fun createTabView(title: String, position: Int): View? {
        var tabView: View? = null
        // Position 0 starts bold because it is the page shown first; if activity is null the tab
        // gets no custom view and setTabBold later finds nothing to style.
        if (activity != null) {
            tabView = View.inflate(activity, R.layout.tab_demand_type, null)
            val tvName = tabView.findViewById<TextView>(R.id.tab_demand_type_name)
            tvName?.setTextAppearance(this, if (position == 0) R.style.TabLayoutTextStyleBold else R.style.TabLayoutTextStyle)
            tvName.text = title
        }
        return tabView
    }

    private fun setTabBold(tabAt: TabLayout.Tab, isBold: Boolean) {
        try {
            // The safe calls skip tabs without a custom view or without the name TextView.
            tabAt.customView?.findViewById<TextView>(R.id.tab_demand_type_name)?.setTextAppearance(this, if (isBold) R.style.TabLayoutTextStyleBold else R.style.TabLayoutTextStyle)
        }catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    private fun hasFilter(): Boolean {
        // Returns on the first non-empty id or time; with every field empty the result is false
        // and the plain icon is shown.
        if (productLineId.length>0) {
            return true
        }
        if (productId.length>0) {
            return true
        }
        if (productManagerId.length>0) {
            return true
        }
        if (startTime.length>0) {
            return true
        }
        if (endTime.length>0) {
            return true
        }
        return false
    }

    private fun refreshFragments() {
        try {
            // The cast expects every page to be an InforNotifiFragment; a failed cast is logged,
            // and the exception also stops the loop, so the remaining fragments are not updated.
            fragments.value.forEachIndexed { index, fragment ->
                (fragment as InforNotifiFragment).setSearchParams(keyWord, productLineId, productId, productManagerId, startTime, endTime)
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Keyword results: only a keyword that differs from the current one triggers a refresh, so
        // returning the same text does nothing.
        if (requestCode == 121301) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val newKey = data.getStringExtra("searchkey") ?: ""
                    if (!TextUtils.equals(keyWord, newKey)) {
                        keyWord = newKey
                        binding.titleBar.topSearch.setText(keyWord)
                        refreshFragments()
                    }
                }
            }
        }

        //过滤页
        if (requestCode == 21703) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The product line arrives under "productLineIds" but is stored in
                    // productLineId, the key that finish and start use.
                    val tempProductLineIds: String = data.getStringExtra("productLineIds") ?: ""
                    val tempProductId: String = data.getStringExtra("productId") ?: ""
                    val tempProductName: String = data.getStringExtra("productName") ?: ""
                    val tempProductManagerId: String = data.getStringExtra("productManagerId") ?: ""
                    val tempProductManagerName: String = data.getStringExtra("productManagerName") ?: ""
                    val tempStartTime: String = data.getStringExtra("startTime") ?: ""
                    val tempEndTime: String = data.getStringExtra("endTime") ?: ""

                    var changed = false
                    if (!TextUtils.equals(productLineId, tempProductLineIds)) {
                        productLineId = tempProductLineIds
                        changed = true
                    }
                    // Names are replaced only together with their ids, so a changed name with an
                    // unchanged id is not picked up.
                    if (!TextUtils.equals(productId, tempProductId)) {
                        productId = tempProductId
                        productName = tempProductName
                        changed = true //只要其中一个条件变化，则要刷新数据
                    }
                    if (!TextUtils.equals(productManagerId, tempProductManagerId)) {
                        productManagerId = tempProductManagerId
                        productManagerName = tempProductManagerName
                        changed = true //只要其中一个条件变化，则要刷新数据
                    }
                    if (!TextUtils.equals(startTime, tempStartTime)) {
                        startTime = tempStartTime
                        changed = true
                    }
                    if (!TextUtils.equals(endTime, tempEndTime)) {
                        endTime = tempEndTime
                        changed = true
                    }
                    // A single refresh covers any number of changed values; the icon update below
                    // runs even when nothing changed.
                    if (changed) {
                        refreshFragments()
                    }
                    updateFilterIcon()
                }
            }
        }
    }

    companion object {
        /**
         * Logs every value, then launches for a result with a request code that depends on the
         * mode, so the caller can tell the two replies from finish apart.
         */
        fun start(
            context: Activity, fromMainFileter: Boolean, keyWord: String,
            productLineId: String,productId: String,productName: String,
            productManagerId: String, productManagerName: String,startTime: String,endTime: String) {
            val intent = Intent(context, InformationSearchResultAcitivty::class.java)
            intent.putExtra("fromMainFileter", fromMainFileter)
            intent.putExtra("keyWord", keyWord)
            intent.putExtra("productLineId", productLineId)
            intent.putExtra("productId", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("productManagerId", productManagerId)
            intent.putExtra("productManagerName", productManagerName)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            Logger.log("fromMainFileter=="+fromMainFileter + "  keyWord=="+keyWord+ "  productLineId=" + productLineId + "  productId=" + productId+ "  productName=" + productName+ "  productManagerId=" + productManagerId+ "  productManagerName=" + productManagerName+ "  startTime=" + startTime+" endTime="+endTime )
            if (fromMainFileter) {
                context.startActivityForResult(intent, 121302)
            } else {
                context.startActivityForResult(intent, 22101)
            }
        }
    }
}
