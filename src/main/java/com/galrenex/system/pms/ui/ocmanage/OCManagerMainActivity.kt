/*
 * Shows the OC query home screen: a title bar, buttons that open the filter, search and
 * all-results pages, and the saved search history as tappable tags. On first entry it can walk
 * through a three-step overlay guide. The history tags are wired only once that guide is skipped
 * or finished, or at once when no guide is pending. Separately, onResume reloads the history words
 * every time the page returns. The words live in searchWords, which refreshHistoryList refills
 * from SearchHistoryManager and historyAdapter renders; a tap on a tag reads the same list by
 * index and opens the results page for that word. Every click handler first asks
 * ClickUtils.isClickAllowed() and does nothing when it returns false.
 */
package com.galrenex.system.pms.ui.ocmanage

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.AppConfig
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityOcManagerMainBinding
import com.galrenex.system.pms.ui.ocmanage.filter.OCFilterActivity
import com.galrenex.system.pms.ui.search.SearchActivity
import com.galrenex.system.pms.ui.search.SearchFrom
import com.galrenex.system.pms.ui.search.SearchHistoryManager
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class OCManagerMainActivity : BaseActivity() {
    /**
     * Assigned only in getCustomContentView; initViews, the listeners and setupHistoryTags all
     * read it, and because it is lateinit any read before that assignment throws.
     */
    private lateinit var binding: ActivityOcManagerMainBinding
    /**
     * History words currently shown as tags, kept as one list that is cleared and refilled in
     * place; tag positions index into it.
     */
    private val searchWords = ArrayList<String>()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, OCManagerMainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getCustomContentView(): View {
        // Inflates the view binding and stores it in the field before returning its root, which is
        // what makes binding usable by later steps.
        binding = ActivityOcManagerMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_oc_manager_main
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    override fun initViews() {
        // The analytics page name is the user account plus a fixed suffix; for example, account
        // "u1" gives "u1-OcManager".
        AppConfig.getInstance()
            .setAnalyticsPageName(AppConfig.getInstance().userAccount + "-OcManager")
        StatusBarHelper2.applyStatusBarPadding(binding.ocManagerMainTitle.pmsNativeTitleBarLayout, this)
        binding.ocManagerMainTitle.pmsNativeTitleBarTitle.setText(getString(R.string.oc_query))
        binding.ocManagerMainTitle.pmsNativeTitleBarBack.setOnClickListener { v: View? ->
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        binding.ocManagerMainFilter.setOnClickListener(View.OnClickListener { v: View? ->
            if (ClickUtils.isClickAllowed()) {
                OCFilterActivity.start(this@OCManagerMainActivity, true, "")
            }
        })
        binding.ocManagerMainSearch.setOnClickListener(View.OnClickListener { v: View? ->
            if (ClickUtils.isClickAllowed()) {
                openSearch()
            }
        })
        binding.ocManagerMainClearHistory.setOnClickListener(View.OnClickListener { v: View? ->
            if (ClickUtils.isClickAllowed()) {
                clearSearchHistory()
            }
        })
        binding.ocManagerMainAllSearch.setOnClickListener(View.OnClickListener { v: View? ->
            if (ClickUtils.isClickAllowed()) {
                OCSearchResultActivity.start(this@OCManagerMainActivity, 3)
            }
        })

        // The guide runs last, after all title-bar and button listeners are set, and it is what
        // eventually calls setupHistoryTags.
        showGuideIfNeeded()
    }

    /**
     * 清除历史搜索记录
     */
    private fun clearSearchHistory() {
        // Removes history through SearchHistoryManager with index 0 and flag true, then reloads
        // the list so the tags match what the manager now holds.
        SearchHistoryManager.getInstance().removeHistory(0, true)
        refreshHistoryList()
    }


    /**
     * Only forwards to refreshHistoryList; setupHistoryTags calls it right after attaching the
     * adapter.
     */
    private fun refreshHistory() {
        refreshHistoryList()
    }

    /**
     * 跳转到搜索页面
     */
    private fun openSearch() {
        SearchActivity.start(this, SearchFrom.OCMANAGE, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads history on every return to this page, so a word recorded by openSearchResult, or
        // any change made while another page was on top, shows up when the user comes back.
        refreshHistoryList()
    }

    /**
     * Created on first use, which can be inside refreshHistoryList before setupHistoryTags
     * attaches it to the tag layout, so the words are already loaded when the layout receives it.
     */
    private val historyAdapter by lazy {
        object : TagAdapter<String>(searchWords) {
            /**
             * Each tag is a fresh inflation of the select-tag item with its delete icon hidden, so
             * a history tag shows only its word and offers no per-item remove action.
             */
            override fun getView(parent: FlowLayout, position: Int, t: String): View? {
                val view =
                    LayoutInflater.from(activity).inflate(R.layout.item_search_select_tag, null)
                val rl = view as RelativeLayout
                val tv = rl.findViewById<TextView>(R.id.item_search_delect_tag_tv)
                val clse = rl.findViewById<ImageView>(R.id.item_search_delect_tag_delect)
                clse.visibility = View.GONE
                tv.text = t
                return rl
            }
        }
    }


    /**
     * Each way out of showGuideIfNeeded ends here: the step 1 or step 2 skip button, the last
     * step's next button, or a direct call when no guide step is pending.
     */
    private fun setupHistoryTags() {
        val mLvSearch = binding.ocManagerMainHisSearchList
        mLvSearch.adapter = historyAdapter
        // Loads the words right after the adapter is attached, so the tags appear without waiting
        // for the next onResume.
        refreshHistory()
        binding.ocManagerMainHisSearchList.setOnTagClickListener(
            TagFlowLayout.OnTagClickListener { _: View, position: Int, _: FlowLayout ->
                if (ClickUtils.isClickAllowed()) {
                    searchByPosition(position)
                }
                // Returns true whether or not the click was allowed to run the search.
                true
            })
    }

    /**
     * The key is set before loadHistory is called, so the load reads that key; for userId 42 the
     * key is "42-OcManager". An empty history leaves searchWords empty and the tag layout blank.
     */
    private fun refreshHistoryList() {
        // This page's history is the OC search's, under the key SearchActivity sets for OCMANAGE.
        SharePreferenceUtil.getInstance().setHistoryKey(SharePreferenceUtil.getInstance().userId + "-OcManager")
        val localSearchWordsUtils = SearchHistoryManager.getInstance()
        val hisSearch = localSearchWordsUtils.loadHistory()
        Logger.log("LocalSearchWordsUtils notifyDataChanged  hisSearch.size()==" + hisSearch.size)
        // Clears and refills rather than assigning a new list, so the list the adapter was built
        // with stays the one that searchByPosition indexes.
        searchWords.clear()
        searchWords.addAll(hisSearch)
        historyAdapter.notifyDataChanged();
    }

    /**
     * 查询条件列表中选择一个条件进行搜索
     */
    private fun searchByPosition(position: Int) {
        // The position comes from the tag layout that shows searchWords, so it stays in range as
        // long as the list is only changed through refreshHistoryList, which notifies the adapter.
        val searchKey = searchWords[position]
        openSearchResult(searchKey)
    }

    private fun openSearchResult(searchKey: String) {
        // Calls ActivityStack.finishAllExcept(this) before starting the results page with 0 and
        // the word. The word is recorded afterwards and shows up in the tags on the next onResume.
        ActivityStack.finishAllExcept(this)
        OCSearchResultActivity.start(this, 0, searchKey)
        SearchHistoryManager.getInstance().recordSearch(searchKey)
    }


    private fun setBoldText(contentTv: String, boldStr: String, contentTextView: TextView) {
        // indexOf finds only the first match. For "Tap Filter now" and "Filter", start is 4 and
        // the bold span covers 4 to 10, while a missing word (-1) leaves the text plain.
        val start = contentTv.indexOf(boldStr)
        val spannableString = SpannableString(contentTv)

        if (start >= 0) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + boldStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        contentTextView.text = spannableString
    }

    /**
     * Shows one guide step's overlay: makes it visible, dims its background, makes it swallow taps
     * and picks the next-button image. A language value of 1 selects resId, and any other value
     * selects resId2.
     */
    private fun setupGuideStep(
        language: Int,
        stepParent: RelativeLayout,
        nextImg: ImageView,
        resId: Int,
        resId2: Int
    ) {

        stepParent.visibility = View.VISIBLE
        // mutate() gives this view its own drawable state, so the alpha of 255*70/100 = 178 does
        // not carry over to other views sharing the same background.
        stepParent.background.mutate().alpha = 255 * 70 / 100 //透明度30%
        // 屏蔽底层页面的点击行为（防穿透）
        stepParent.setOnClickListener(NoOpClickListener)
        if (language == 1) {
            nextImg.setImageResource(resId)
        } else {
            nextImg.setImageResource(resId2)
        }
    }

    /**
     * Chooses the guide from three saved AppConfig flags. If step 1 was never shown, it runs the
     * full step 1 to 2 to 3 chain; if only step 3 is pending, it shows step 3 alone; otherwise it
     * shows no guide. Each step's next button builds the following step, so later steps get their
     * listeners only when reached.
     */
    private fun showGuideIfNeeded() {
        // The step flags are saved before anything is shown, so leaving midway does not replay
        // any step.
        if (!AppConfig.getInstance().isGuideStep1Shown) {
            // All three flags are set together here, so finishing or skipping at any step marks
            // the whole guide as seen.
            AppConfig.getInstance().isGuideStep1Shown = true
            AppConfig.getInstance().isGuideStep2Shown = true
            AppConfig.getInstance().isGuideStep3Shown = true
            // Read once and captured by the nested click handlers, which use this same value for
            // every later step's image.
            val language = AppConfig.getInstance().language
            //step1
            StatusBarHelper2.applyStatusBarPadding(
                binding.ocManagerMainGuideGroup.ocmanagerIGuideStep1Guide,
                this
            )
            val ocmanagerGuideStep1Parent = binding.ocManagerMainGuideGroup.ocmanagerGuideStep1Parent
            val ocmanagerGuideStep1Next = binding.ocManagerMainGuideGroup.ocmanagerGuideStep1Next

            setupGuideStep(
                language,
                ocmanagerGuideStep1Parent,
                ocmanagerGuideStep1Next,
                R.mipmap.guide_bt_step1_3_en,
                R.mipmap.guide_bt_step1_3
            )


            val contentTv = getString(R.string.oc_guide_step1)
            val boldStr = getString(R.string.oc_guide_step1_bold)
            val contentTextView = binding.ocManagerMainGuideGroup.ocmanagerGuideStep1Tv
            setBoldText(contentTv, boldStr, contentTextView)
            // Next on step 1 hides it and builds step 2, including step 2's skip button, so step 2
            // has no listeners until this runs.
            binding.ocManagerMainGuideGroup.ocmanagerGuideStep1Next.setOnClickListener(View.OnClickListener {
                if (ClickUtils.isClickAllowed()) {

                    //step2
                    binding.ocManagerMainGuideGroup.ocmanagerGuideStep1Parent.visibility = View.GONE
                    StatusBarHelper2.applyStatusBarPadding(
                        binding.ocManagerMainGuideGroup.ocmanagerGuideStep2Guide,
                        this@OCManagerMainActivity
                    )
                    val ocmanagerGuideStep2Parent = binding.ocManagerMainGuideGroup.ocmanagerGuideStep2Parent
                    val ocmanagerGuideStep2Next = binding.ocManagerMainGuideGroup.ocmanagerGuideStep2Next
                    setupGuideStep(
                        language,
                        ocmanagerGuideStep2Parent,
                        ocmanagerGuideStep2Next,
                        R.mipmap.guide_bt_step2_3_en,
                        R.mipmap.guide_bt_step2_3
                    )

                    val contentTv2 = getString(R.string.oc_guide_step2)
                    val boldStr2 = getString(R.string.oc_guide_step2_bold)
                    val contentTextView2 = binding.ocManagerMainGuideGroup.ocmanagerGuideStep2Tv
                    setBoldText(contentTv2, boldStr2, contentTextView2)
                    // Next on step 2 hides it and builds step 3, which gets only a next button and
                    // no skip listener.
                    binding.ocManagerMainGuideGroup.ocmanagerGuideStep2Next.setOnClickListener(View.OnClickListener {
                        if (ClickUtils.isClickAllowed()) {

                            //step3
                            binding.ocManagerMainGuideGroup.ocmanagerGuideStep2Parent.visibility = View.GONE
                            StatusBarHelper2.applyStatusBarPadding(
                                binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Guide,
                                this@OCManagerMainActivity
                            )
                            val ocmanagerGuideStep3Parent = binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Parent
                            val ocmanagerGuideStep3Next = binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Next
                            setupGuideStep(
                                language,
                                ocmanagerGuideStep3Parent,
                                ocmanagerGuideStep3Next,
                                R.mipmap.guide_bt_step3_3_en,
                                R.mipmap.guide_bt_step3_3
                            )

                            val contentTv3 = getString(R.string.oc_guide_step3)
                            val boldStr3 = getString(R.string.oc_guide_step3_bold)
                            val contentTextView3 = binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Tv
                            setBoldText(contentTv3, boldStr3, contentTextView3)
                            binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Next.setOnClickListener(
                                View.OnClickListener {
                                    if (ClickUtils.isClickAllowed()) {
                                        binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Parent.visibility =
                                            View.GONE
                                        // End of the full chain: the history tags are wired only
                                        // at this point.
                                        setupHistoryTags()
                                    }
                                })
                        }
                    })

                    // Skipping at step 2 hides the overlay and goes straight to the history tags
                    // without showing step 3.
                    binding.ocManagerMainGuideGroup.ocmanagerGuideStep2Jump.setOnClickListener(View.OnClickListener {
                        if (ClickUtils.isClickAllowed()) {
                            binding.ocManagerMainGuideGroup.ocmanagerGuideStep2Parent.visibility = View.GONE
                            setupHistoryTags()
                        }
                    })
                }
            })

            // Skipping at step 1 ends the guide at once; steps 2 and 3 are never built on this
            // path.
            binding.ocManagerMainGuideGroup.ocmanagerGuideStep1Jump.setOnClickListener(View.OnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    binding.ocManagerMainGuideGroup.ocmanagerGuideStep1Parent.visibility = View.GONE
                    setupHistoryTags()
                }
            })
        } else {
            // Reached when step 1 is marked shown but step 3 is not; only step 3 is shown, and its
            // next button is the only way out.
            if (!AppConfig.getInstance().isGuideStep3Shown) {
                AppConfig.getInstance().isGuideStep3Shown = true
                val language = AppConfig.getInstance().language
                //step3
                StatusBarHelper2.applyStatusBarPadding(
                    binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Guide,
                    this
                )
                val ocmanagerGuideStep3Parent = binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Parent
                val ocmanagerGuideStep3Next = binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Next
                setupGuideStep(
                    language,
                    ocmanagerGuideStep3Parent,
                    ocmanagerGuideStep3Next,
                    R.mipmap.guide_bt_step1_1_en,
                    R.mipmap.guide_bt_step1_1
                )

                val contentTv3 = getString(R.string.oc_guide_step3)
                val boldStr3 = getString(R.string.oc_guide_step3_bold)
                val contentTextView3 = binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Tv
                setBoldText(contentTv3, boldStr3, contentTextView3)
                binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Next.setOnClickListener(
                    View.OnClickListener {
                        if (ClickUtils.isClickAllowed()) {
                            binding.ocManagerMainGuideGroup.ocmanagerGuideStep3Parent.visibility = View.GONE
                            setupHistoryTags()
                        }
                    })
            } else {
                // No guide step is pending, so the history tags are wired immediately.
                setupHistoryTags()
            }
        }


    }
}
