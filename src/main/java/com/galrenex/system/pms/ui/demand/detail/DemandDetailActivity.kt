/*
 * Shows one demand's detail screen: a header built from intent extras, tabs for info, activity and
 * comments chosen by the user's permission codes, and a comment input bar with an @mention popup.
 * getCustomContentView creates the view binding, and every other member dereferences it with !!,
 * so nothing that touches views may run before it. initViews reads the extras, binds the header,
 * then calls setupTabs. setupTabs fills fragments and tabCount, and the tab and page listeners use
 * both to keep the tab strip and ViewPager in step. The same lazily created comment fragment is
 * shown as a page and receives the text the input bar sends.
 */
package com.galrenex.system.pms.ui.demand.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cysator.riverchief.framework.app.AppHolder
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.google.android.material.tabs.TabLayout
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityDemandDetailBinding
import com.galrenex.system.pms.a.TabPagerAdapter
import com.galrenex.system.pms.ui.demand.creat.NewDemandActivity
import com.galrenex.system.pms.ui.demand.detail.comment.DemandCommentFragment
import com.galrenex.system.pms.ui.demand.detail.dynamic.DemandDynamicFragment
import com.galrenex.system.pms.ui.demand.detail.infor.DemandInforFragment
import com.galrenex.system.pms.ui.personDetail.EmployeeAddressDetailActivity
import com.galrenex.system.pms.ui.staff.demand.DemandParticipantListPresenter
import com.galrenex.system.pms.util.TextFormatUtils
import com.galrenex.system.pms.util.popuwindow.DemandCommendReminderPopup
import com.galrenex.system.pms.util.adapter.SecureViewUtils

class DemandDetailActivity : BaseActivity() {
    /**
     * Filled only in setupTabs, in the same order as the tabs, so tab index i and page index i
     * always refer to the same fragment; its size bounds both selection listeners.
     */
    private val fragments: MutableList<Fragment> by lazy { ArrayList() }
    /**
     * Read from the "id" extra, or "" when it is missing; the lazy comment fragment and mention
     * popup capture it on first use, which happens only after initViews has set it.
     */
    private var demandId = ""
    var demandName = ""
        private set
    private var binding: ActivityDemandDetailBinding? = null
    lateinit var exEventBus: RxBus
    lateinit var dataManager: ApiRepository
    /**
     * Stays -1 unless the comment permission is present; it then holds the comment tab's 1-based
     * position, so tabCount - 1 is the comment page index. With -1 that index is -2, which no page
     * matches, so the input bar is hidden on every page.
     */
    private var tabCount: Int = -1
    /**
     * Both event codes lead to the same reset of the reply target, the text and the keyboard; any
     * other code is ignored here.
     */
    override fun onEventComing(eventCenter: EventCenter) {
        super.onEventComing(eventCenter)
        if (eventCenter.eventCode == 22081702) {
            resetCommentInput()
        }else if (eventCenter.eventCode == 22081701){
            resetCommentInput()
        }
    }
    /**
     * Clearing selectedId means the next send passes an empty target id to sendReply.
     */
    private fun resetCommentInput() {
        selectedId = ""
        binding!!.editText.setText("")
        hideEditKeyboard()
    }

    /**
     * Besides returning the layout, this calls setSecure and turns on keyboard handling for
     * immersionBar before init; when immersionBar is null, that setup is skipped.
     */
    override fun getLayoutId(): Int {
        setSecure()
        val immersionBar = immersionBar
        if (immersionBar != null) {
            immersionBar.keyboardEnable(true, 20)
            immersionBar.init()
        }
        return R.layout.activity_demand_detail
    }

    /**
     * Until this runs, binding is null, and every !! on it would throw.
     */
    override fun getCustomContentView(): View {
        binding = ActivityDemandDetailBinding.inflate(
            layoutInflater
        )
        return binding!!.root
    }
    /**
     * Each extra falls back to "" when absent. The header is bound with an empty createNamerName,
     * so the creator row gets no click listener, and with isCanEdit false, so the edit button is
     * hidden. An exception in setupTabs is only logged, which can leave the tabs partly built.
     */
    override fun initViews() {
        dataManager = repository
        exEventBus = preferences
        SecureViewUtils.setWatermark(this,binding!!.waterBackground)
        demandId = intent.getStringExtra("id")?:""
        demandName = intent.getStringExtra("rawDemandName")?:""
        val userName = intent.getStringExtra("createName")?:""
        val demandUrl = intent.getStringExtra("createHeadshot")?:""
        val createTime = intent.getStringExtra("createTime")?:""
        val userSex = intent.getStringExtra("createGender")?:""
        val pmsDemandStateMessage = intent.getStringExtra("rawDemandProcessStatusEnum")?:""
        val pmsDemandStateCode = intent.getStringExtra("rawDemandProcessStatusEnumEn")?:""
        bindDemandInfo(demandName, "",userName,userSex,createTime,pmsDemandStateMessage,pmsDemandStateCode,demandUrl,false,"", "")
        try {
            setupTabs()
        } catch (ex: Exception) {
            Logger.error(ex.message)
        }
    }

    /**
     * Public, so it can run again after initViews; each call rewrites the texts, status style,
     * avatar and edit button. A creator click listener set by an earlier call with a non-empty
     * createNamerName is not removed when a later call passes "".
     */
    fun bindDemandInfo(rawDemandName: String, createNamerName: String, createName:String,createGender:String,
                               createTime:String,rawDemandProcessStatusEnum:String,rawDemandProcessStatusEnumEn:String,
                               createHeadshot:String, isCanEdit: Boolean, rawDemandTypeId: String, rawDemandTypeName: String) {
        StatusBarHelper2.applyStatusBarPadding(binding!!.titleBar.pmsNativeTitleBarLayout, this)
        binding!!.titleBar.pmsNativeTitleBarTitle.text = getString(R.string.demand_details)
        binding!!.titleBar.pmsNativeTitleBarBack.setOnClickListener { if (ClickUtils.isClickAllowed()) finish() }
        this.demandName = rawDemandName
        binding!!.demandTitle.text = this.demandName
        binding!!.creatorName.text = createName
        // createNamerName is the key passed to the employee detail screen; the row becomes
        // clickable only when it is non-empty.
        if (createNamerName.isNotEmpty()) {
            binding!!.creatorGroup.setOnClickListener {
                if (ClickUtils.isClickAllowed()){
                     EmployeeAddressDetailActivity.start(this,createNamerName)
                }
            }
        }
        // Reformats from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd  HH:mm", which drops the seconds; if
        // formatDate throws, the raw string is shown unchanged.
        try {
            val time = ActivityStack.formatDate(createTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd  HH:mm")
            binding!!.creatorTime.text = time
        }catch (ee:Exception){
            binding!!.creatorTime.text = createTime
        }

        // The shown label comes from rawDemandProcessStatusEnum, but the colour is chosen by
        // rawDemandProcessStatusEnumEn.
        binding!!.creatorStatus.text = "$rawDemandProcessStatusEnum"
        // Becomes true only in the two red cases below; it is captured by the edit click listener
        // and passed to NewDemandActivity.
        var isPmsFallback = false
        // The eight cases map in pairs onto four styles: blue, red, gray and orange. A value that
        // matches no case leaves the colour and background from the layout or from an earlier
        // call.
        when(rawDemandProcessStatusEnumEn){
            "PROGRESSING"->{
                binding!!.creatorStatus.setTextColor(ContextCompat.getColor(activity, R.color.blue_1e6))
                binding!!.creatorStatus.setBackgroundResource(R.drawable.ractange_blue1e6_1dp)
            }
            "处理中"->{
                binding!!.creatorStatus.setTextColor(ContextCompat.getColor(activity, R.color.blue_1e6))
                binding!!.creatorStatus.setBackgroundResource(R.drawable.ractange_blue1e6_1dp)
            }
            "已回退"->{
                isPmsFallback = true
                binding!!.creatorStatus.setTextColor(ContextCompat.getColor(activity, R.color.red_ff4747))
                binding!!.creatorStatus.setBackgroundResource(R.drawable.ractange_redff4747_1dp)
            }
            "已处理"->{
                binding!!.creatorStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_cc))
                binding!!.creatorStatus.setBackgroundResource(R.drawable.ractange_grayef_1dp)
            }
            "待处理"->{
                binding!!.creatorStatus.setTextColor(ContextCompat.getColor(activity, R.color.orange_fa851e))
                binding!!.creatorStatus.setBackgroundResource(R.drawable.ractange_yellowfa851e_1dp)
            }
            "UNPROCESSED"->{
                binding!!.creatorStatus.setTextColor(ContextCompat.getColor(activity, R.color.orange_fa851e))
                binding!!.creatorStatus.setBackgroundResource(R.drawable.ractange_yellowfa851e_1dp)
            }
            "PROCESSED"->{
                binding!!.creatorStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray_cc))
                binding!!.creatorStatus.setBackgroundResource(R.drawable.ractange_grayef_1dp)
            }
            "FALLBACKED"->{
                isPmsFallback = true
                binding!!.creatorStatus.setTextColor(ContextCompat.getColor(activity, R.color.red_ff4747))
                binding!!.creatorStatus.setBackgroundResource(R.drawable.ractange_redff4747_1dp)
            }
        }
        // A new random index from 0 to 4 inclusive is drawn on every call, so calling
        // bindDemandInfo again can pass a different value for the same creator.
        SecureViewUtils.loadAvatar(activity, (0..4).random(), createHeadshot, createName, createGender, binding!!.headText, binding!!.headImage)
        // The type id and name are stored in fields, and the click listener reads those fields
        // when it is clicked, so a later bind that sets them is used by the existing listener.
        if (isCanEdit) {
            this.demandTypeId = rawDemandTypeId
            this.demandTypeName = rawDemandTypeName

            binding!!.titleBar.pmsNativeTitleBarFilter.setImageResource(R.mipmap.edit_demand)
            binding!!.titleBar.pmsNativeTitleBarFilter.setOnClickListener {
                NewDemandActivity.LAUNCHER.start(this, this.demandTypeId, this.demandTypeName, true, demandId,true,isPmsFallback)
            }
            binding!!.titleBar.pmsNativeTitleBarFilter.visibility = VISIBLE
        } else {
            binding!!.titleBar.pmsNativeTitleBarFilter.visibility = GONE
        }
    }

    /**
     * The permission string is split on commas and matched exactly, so an entry with extra spaces
     * does not match. For example, "PMS-APP-DM-BASIC-INFO,PMS-APP-DM-COMMENT" gives the tabs
     * [details, comment] and the fragments [info, comment], with tabCount 2, so page 1 is the
     * comment page. An empty string builds nothing: no tabs, no adapter and no listeners.
     */
    private fun setupTabs() {
        val pagerAdapter: TabPagerAdapter
        val currentPermissions: CharSequence = SharePreferenceUtil.getInstance().permissionCodes ?: ""
        if (currentPermissions.isNotEmpty()) {
            val titleList = ArrayList<String>()
            val permissionList: List<String> = currentPermissions.split(",")
            if (permissionList.contains("PMS-APP-DM-BASIC-INFO")) {
                titleList.add(getString(R.string.details))
                fragments.add(DemandInforFragment(0, demandId))
            }
            if (permissionList.contains("PMS-APP-DM-DYNAMIC")) {
                titleList.add(getString(R.string.dynamic))
                fragments.add(DemandDynamicFragment(1, demandId))
            }
            if (permissionList.contains("PMS-APP-DM-COMMENT")) {
                titleList.add(getString(R.string.comment))
                fragments.add(commentFragment)
                // Set at the moment the comment tab is appended, so it equals that tab's position
                // plus one. initCommentBar wires the input only when this permission is present.
                tabCount = titleList.size
                initCommentBar()
            }
            // Tabs are added in titleList order, so tab indices line up with the fragment indices.
            for (i in titleList.indices) {
                addTab(titleList[i], i)
            }
            pagerAdapter = TabPagerAdapter(this, supportFragmentManager, fragments, arrayOf(getString(R.string.details), getString(R.string.dynamic), getString(R.string.comment)))
            binding!!.viewPager.adapter = pagerAdapter
            binding!!.viewPager.currentItem = 0


            // The page-change listener is attached only further down, so the initial page 0 never
            // passes through it. When the comment tab is the only tab, the input bar must be shown
            // here instead.
            if (tabCount == 1 && TextFormatUtils.isInCommaList("Demand_Common_Reply")) {
                binding!!.editGroup.visibility = VISIBLE
            }
            // A tab selection moves the pager only when the position is inside fragments, then
            // restyles the tab text: bold when selected, regular when not.
            binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) {
                        return
                    }
                    if (tab.position >= 0 && tab.position < fragments.size) {
                        binding!!.viewPager.currentItem = tab.position
                    }
                    updateTabTextStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab == null) {
                        return
                    }
                    updateTabTextStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // The selectedTabPosition check keeps a tab selection and a page selection from
                // triggering each other again.
                override fun onPageSelected(position: Int) {
                    if (position < 0 || position >= fragments.size) {
                        return
                    }
                    if (binding!!.tabLayout.selectedTabPosition != position) {
                        binding!!.tabLayout.getTabAt(position)?.select()
                    }
                    // On the comment page the input bar is shown when isInCommaList is true. The
                    // app bar is collapsed only while isAppBarExpanded is set, and the flag is
                    // then cleared, so later visits leave the app bar as the user left it.
                    if (position >= 0 && position == tabCount - 1) {
                        val isOperator = TextFormatUtils.isInCommaList("Demand_Common_Reply")
                        if (isOperator) {
                            binding!!.editGroup.visibility = VISIBLE
                        }
                        if (isAppBarExpanded) {
                            binding!!.appBarLayout.setExpanded(false)
                            isAppBarExpanded = false
                        }
                    } else {
                        // Any other page hides the keyboard and the input bar.
                        hideSoftInput(binding!!.editText)
                        binding!!.editGroup.visibility = GONE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }
    /**
     * The one instance that is both added to fragments and called by the send button, so sent
     * replies reach the fragment on screen. Index 2 is passed whatever tab position it actually
     * gets.
     */
    private val commentFragment: DemandCommentFragment by lazy { DemandCommentFragment(2, demandId) }
    /**
     * Safe calls make a missing custom view or text view a no-op; any other exception is only
     * logged.
     */
    private fun updateTabTextStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        try {
            val customView = tab.customView
            val textView = customView?.findViewById<TextView>(R.id.tab_demand_type_name)
            if (!isSelected) {
                textView?.setTextAppearance(this, R.style.TabLayoutTextStyle)
            } else {
                textView?.setTextAppearance(this, R.style.TabLayoutTextStyleBold)
            }
        }catch (ex:Exception){
            Logger.error(ex.message)
        }
    }

    private fun addTab(tabTitle: String, index: Int) {
        val tab: TabLayout.Tab? = binding!!.tabLayout.newTab()
        if (tab != null) {
            tab.customView = createTabView(tabTitle, index)
        }
        binding!!.tabLayout.addTab(tab!!)
    }

    /**
     * Set by bindDemandInfo only when isCanEdit is true, and read by the edit button when it is
     * clicked.
     */
    var demandTypeId = ""
    var demandTypeName = ""
    /**
     * Created on first use, which is when the mention popup is first built.
     */
    private val staffDemandHelper: DemandParticipantListPresenter by lazy {
        DemandParticipantListPresenter(repository, preferences)
    }

    var isAppBarExpanded = true
    /**
     * The id of the comment being replied to, or "" for none; it is passed to sendReply and
     * changed by setCommentTarget and resetCommentInput.
     */
    private var selectedId = ""

    /**
     * Returns null when activity is null. Index 0 starts bold, matching the pager's initial item
     * 0.
     */
    private fun createTabView(text: String, index: Int) :View?{
        var customView: View? = null
        if (activity != null) {
            customView = View.inflate(activity, R.layout.tab_demand_type, null)
            val textView = customView.findViewById<TextView>(R.id.tab_demand_type_name)
            if (textView != null) {
                textView.setTextAppearance(this,if (index == 0) R.style.TabLayoutTextStyleBold else R.style.TabLayoutTextStyle)
            }
            textView.text = text
        }
        return customView
    }

    /**
     * onSelect deletes the character just before the cursor, which is the '@' that opened the
     * popup, then inserts a mention unless that userId is already in the text. For example, with
     * "hi @" and the cursor at 4, range 3 to 4 is removed before the mention is inserted.
     */
    private val mentionPopup: DemandCommendReminderPopup by lazy {
        DemandCommendReminderPopup(this, staffDemandHelper, demandId, object : DemandCommendReminderPopup.ParticipantSelectListener {
            override fun onSelect(userId: String, userName: String) {
                binding!!.editText.text?.delete(binding!!.editText.selectionStart - 1, binding!!.editText.selectionStart)
                if (!binding!!.editText.hasMention(userId)) binding!!.editText.insertMention("@", userName, userId)
                showKeyboardAndFocus()
            }
            override fun onDismiss() {}
        })
    }

    private fun showMentionPopup() {
        mentionPopup.show(binding!!.rootFrame)
    }

    private fun hideEditKeyboard() {
        hideSoftInput(binding!!.editText)
    }


    /**
     * Uses the application's InputMethodManager with the view's window token; any exception is
     * swallowed.
     */
    private fun hideSoftInput(v: View) {
        try {
            val imm = AppHolder.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Forces the keyboard open, then makes the field focusable and requests focus.
     * showSoftInputOnFocus is set only on API 21 and above.
     */
    private fun showKeyboardAndFocus() {
        toggleSoftInput2()
        binding!!.editText.isFocusable = true
        if (Build.VERSION.SDK_INT >= 21) {  // API 21
            binding!!.editText.showSoftInputOnFocus = true
        }
        binding!!.editText.isFocusableInTouchMode = true
        binding!!.editText.requestFocus()
    }

    private fun toggleSoftInput2() {
        try {
            val im = AppHolder.getApp().getSystemService(Context.INPUT_METHOD_SERVICE)
            (im as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Tapping the field calls setCommentTarget with "", so tapping after choosing a reply target
     * clears the text and restores the generic hint. Send passes the target id, the content (or ""
     * when null) and the ids of the mentioned users.
     */
    private fun initCommentBar() {
        binding!!.editText.setOnClickListener { setCommentTarget("", "") }

        binding!!.commentSend.setOnClickListener { commentFragment.sendReply(selectedId, getCommentContent()?:"", binding!!.editText.userIds) }
        addCommentTextWatcher()
    }

    private fun addCommentTextWatcher() {
        binding!!.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The popup opens only for a single '@' typed at the very end. For example, "ok"
                // becoming "ok@" gives start 2, count 1 and length 3, so it triggers; an '@' typed
                // mid-text or pasted with other characters does not.
                if (count == 1 && start == s.length - 1 && s[start] == '@') {
                    hideEditKeyboard()
                    showMentionPopup()
                }
                // The send button is visible exactly when the field is not empty.
                if (s.toString().length > 0) {
                    binding!!.commentSend.visibility = VISIBLE
                } else {
                    binding!!.commentSend.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Switching to a different comment id clears the draft; choosing the same id keeps it. The
     * hint becomes "@" plus the name when an id is set, or the generic prompt when it is empty.
     * The keyboard is then brought up.
     */
    fun setCommentTarget(selectCommentId: String, creatName: String) {
        if (!TextUtils.equals(selectCommentId, selectedId)) {
            selectedId = selectCommentId
            binding!!.editText.setText("")
        }
        if (selectedId.isEmpty()) {
            binding!!.editText.hint = activity.getString(R.string.say_something)
        } else {
            binding!!.editText.hint = "@$creatName"
        }
        showKeyboardAndFocus()
    }

    /**
     * May return null; the send handler replaces null with "".
     */
    fun getCommentContent(): String? {
        return binding!!.editText.editContent
    }

    override fun usesEventBus(): Boolean {
        return true
    }
    companion object{
        /**
         * Writes extras under the same keys that initViews reads, with every text defaulting to
         * "".
         */
        fun start(context: Context, id: String, rawDemandName: String = "", createName: String = "",createGender:String="",
                  createHeadshot: String = "", createTime:String="",rawDemandProcessStatusEnum:String = "",rawDemandProcessStatusEnumEn:String="",isFromMessage: Boolean = false) {
            val intent = Intent(context, DemandDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isFromMessage", isFromMessage)
            intent.putExtra("rawDemandName",rawDemandName)
            intent.putExtra("createName",createName)
            intent.putExtra("createGender",createGender)
            intent.putExtra("createHeadshot",createHeadshot)
            intent.putExtra("createTime",createTime)
            intent.putExtra("rawDemandProcessStatusEnum",rawDemandProcessStatusEnum)
            intent.putExtra("rawDemandProcessStatusEnumEn",rawDemandProcessStatusEnumEn)
            context.startActivity(intent)
        }
    }
}
