/*
 * Shows the signed-in user's profile and settings, reading name, avatar, department, post and
 * language from SharePreferenceUtil. It offers language switching, cache clearing, an about page
 * and logout. refreshUserInfo fills the screen during initViews and, once storage permission is
 * granted, loads the cache size into cacheSize, which onCacheClicked checks before offering the
 * clear dialog. Picking a language stores it in LocaleManager and restarts this activity with the
 * languageChanged extra; the new instance reads that flag, and leaving it through goBack starts
 * MainActivity with the same flag. The dialogs and the language popup are built on first use and
 * reused afterwards.
 */
package com.galrenex.system.pms.ui.my

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.cysator.riverchief.framework.FrameApplication
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.locale.LocaleManager
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.PmsCachePaths
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.dimen.CacheManager
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.cysator.riverchief.framework.util.permission.PermissionUtils
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.MyPagerBinding
import com.galrenex.system.pms.ui.login.LoginActivity
import com.galrenex.system.pms.ui.main.MainActivity
import com.galrenex.system.pms.ui.my.about.AboutActivity
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import com.galrenex.system.pms.util.popuwindow.SelectPopup
import com.galrenex.system.pms.util.popuwindow.SheetItem

class MyActivity : BaseActivity() {

    private lateinit var binding: MyPagerBinding
    private var cacheDialog: ConfirmDialog? = null
    private var logoutDialog: ConfirmDialog? = null
    private var languagePopup: SelectPopup? = null
    /**
     * Holds the cache size text as returned by CacheManager. It stays null until permission is
     * granted and a load succeeds.
     */
    private var cacheSize: String? = null
    /**
     * Set from the launch intent. It is true only for an instance started after a language pick,
     * and it decides whether leaving also restarts MainActivity.
     */
    private var languageChanged = false


    override fun getLayoutId(): Int {
        return R.layout.activity_my
    }

    override fun getCustomContentView(): View? {
        languageChanged = intent.getBooleanExtra("languageChanged", false)
        if (languageChanged) {
            // An instance reopened after a language pick fades in instead of using the default
            // transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        binding = MyPagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun usesEventBus(): Boolean {
        return false
    }

    /**
     * Every click handler passes through ClickUtils.isClickAllowed before acting.
     */
    override fun initViews() {
        StatusBarHelper2.applyStatusBarPadding(binding.guiderText, this)
        refreshUserInfo()
        binding.backButton.setOnClickListener {
            if (ClickUtils.isClickAllowed()) goBack()
        }

        //change language
        binding.languageGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) showLanguagePopup()
        }
        binding.clearCacheGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) onCacheClicked()
        }

        binding.aboutUsGroup.setOnClickListener {
            if (ClickUtils.isClickAllowed()) openAbout()
        }

        binding.logoutButton.setOnClickListener {
            if (ClickUtils.isClickAllowed()) showLogoutDialog()
        }
    }


    /**
     * The first call builds the popup. Later calls reuse it and toggle it between shown and
     * dismissed.
     */
    private fun showLanguagePopup() {
        if (languagePopup == null) {
            val preferenceUtil = SharePreferenceUtil.getInstance()
            val language = preferenceUtil.language
            val items: MutableList<SheetItem> = ArrayList()
            // A stored language of 2 marks Chinese as checked, and any other stored value marks
            // English, matching refreshUserInfo where 1 means English.
            items.add(
                SheetItem(
                    getString(R.string.setting_simplified_chinese),
                    "0", language == 2
                )
            )
            items.add(
                SheetItem(
                    getString(R.string.setting_language_english),
                    "1", language != 2
                )
            )
            languagePopup = SelectPopup(
                this,
                items,
                getString(R.string.app_language)
            )
            languagePopup!!.setOnSelectListener(object: SelectPopup.OnSelectListener {
                override fun onSelect(value: String?, label: String?) {
                    binding.languageText.text = label
                    LocaleManager.getInstance()
                        .language = if (TextUtils.equals("1", value)) 1 else 2
                    // Relaunches this screen with the languageChanged flag and finishes the
                    // current one, so the views are inflated again in a new instance.
                    val intent = Intent(this@MyActivity, MyActivity::class.java)
                    intent.putExtra("languageChanged", true)
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    startActivity(intent)
                    finish()
                }
            })
        }
        languagePopup?.run {
            if (isShowing) {
                dismiss()
            } else {
                show(binding.parentGroup)
            }
        }
    }

    private fun onCacheClicked() {
        // Only the exact text "0B" counts as empty. A null cacheSize, when the size was never
        // loaded, still opens the dialog.
        if (!TextUtils.equals("0B",cacheSize)) {
            showCacheDialog()
        }else{
            MToast.makeTextShort(this, getString(R.string.no_cache_to_clean))
        }
    }

    private fun openAbout() {
        AboutActivity.start(this)
    }

    /**
     * Also reached from the hardware back key through onKeyDown; this instance finishes in both
     * branches.
     */
    private fun goBack() {
        if (languageChanged) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("languageChanged", true)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        finish()
    }

    /**
     * The back key is consumed here, so it always goes through goBack instead of the default
     * finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (KeyEvent.KEYCODE_BACK == keyCode) {
            goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
    
    private fun showCacheDialog() {
        if (cacheDialog == null) {
            cacheDialog=ConfirmDialog(this, false)
            cacheDialog?.setMessage(getString(R.string.sure_clear_cache))
            cacheDialog?.setYesButton(getString(R.string.sure), object : ConfirmDialog.OnYesClickListener {
                override fun onYesClick() {
                    cacheDialog?.dismiss()
                    // After clearing, the size is reloaded so cacheSize and the label reflect the
                    // emptied directory before the toast appears.
                    CacheManager.getInstance().clearCache(PmsCachePaths.ROOT_DIR)
                    loadCacheSize()
                    MToast.makeTextShort(this@MyActivity, getString(R.string.successful_operation))
                }
            })
            cacheDialog?.setNoButton(getString(R.string.cancel), object : ConfirmDialog.OnNoClickListener {
                override fun onNoClick() {
                    cacheDialog?.dismiss()
                }
            })
        }
        cacheDialog?.show()
    }

    private fun refreshUserInfo() {
        val userName = SharePreferenceUtil.getInstance().userName ?: ""
        binding.nameText.text = userName
        val headUrl = SharePreferenceUtil.getInstance().headImageUrl ?: ""
        // The avatar loader receives the name and gender as well as the image URL.
        SecureViewUtils.loadAvatar(activity, 2, headUrl, userName,
            SharePreferenceUtil.getInstance().gender, binding.headText, binding.headImage)
        // Missing values fall back to placeholders: an empty name, "--" for department, and "-"
        // for an empty post name.
        binding.departText.text = SharePreferenceUtil.getInstance().department ?: "--"
        val language = SharePreferenceUtil.getInstance().language
        // Language 1 selects the English post name; any other value uses the Chinese one.
        var postName = if (language == 1) SharePreferenceUtil.getInstance().englishPostName
        else SharePreferenceUtil.getInstance().chinesePostName
        postName = if (postName.isEmpty()) "-" else postName
        binding.postText.text = postName
        binding.languageText.setText(
            if (language == 1) R.string.setting_language_english
            else R.string.setting_simplified_chinese
        )
        // The cache size is read only when storage permission is granted. Otherwise the label
        // keeps whatever it showed and cacheSize stays null.
        PermissionUtils.requestStoragePermission(
            this, false,
            object : PermissionUtils.OnPermissionResult {
                override fun onResult(granted: Boolean) {
                    if (granted) {
                        loadCacheSize()
                    }
                }
            })
    }

    private fun showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = ConfirmDialog(this, false)
            logoutDialog?.setMessage(getString(R.string.loginout_tv))
            logoutDialog?.setYesButton(getString(R.string.sure), object : ConfirmDialog.OnYesClickListener {
                override fun onYesClick() {
                    // On confirm, other activities are finished first, then stored login data is
                    // cleared, then the login screen is opened, and this activity finishes last.
                    logoutDialog?.dismiss()
                    (application as FrameApplication)
                        .finishActivitiesExcept(this@MyActivity)
                    SharePreferenceUtil.getInstance().clearLoginInfo()
                    openActivity(LoginActivity::class.java)
                    finish()
                }
            })
            logoutDialog!!.setNoButton(getString(R.string.cancel), object : ConfirmDialog.OnNoClickListener {
                override fun onNoClick() {
                    logoutDialog?.dismiss()
                }
            })
        }
        logoutDialog?.show()
    }

    /**
     * A failure while measuring is only logged, leaving cacheSize and the label at their previous
     * values.
     */
    private fun loadCacheSize() {
        try {
            cacheSize = CacheManager.getInstance().getCacheSize(PmsCachePaths.ROOT_DIR)
            binding.cacheSize.text = cacheSize
        } catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    companion object {
        /**
         * Starts the screen without the languageChanged extra, so goBack then simply finishes it.
         */
        fun start(context: Context) {
            val intent = Intent(context, MyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
