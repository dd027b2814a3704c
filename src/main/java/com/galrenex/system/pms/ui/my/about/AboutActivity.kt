/*
 * Shows the About screen and runs the in-app upgrade flow. initViews fills in the version, wires
 * the website and agreement rows, and calls refreshUpdateInfo, which shows the update entry only
 * when a saved version and URL both exist. From there control runs from UpdateDialog to
 * startUpdate, then to either an already-downloaded check or requestPermissionAndDownload, and
 * then to downloadApk, whose listener reports progress and ends in an install or a retry prompt.
 * downloadState, apkFile and apkName are shared between these steps, and the single reusable
 * ConfirmDialog reads downloadState at click time to choose between retry, install and restart.
 * onDestroy dismisses and releases all three dialogs, each of which is created lazily.
 */
package com.galrenex.system.pms.ui.my.about

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.PmsCachePaths
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.dialog.UpdateDialog
import com.cysator.riverchief.framework.util.download.DownloadListener
import com.cysator.riverchief.framework.util.download.FileDownloader
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.dimen.FileOpener
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.cysator.riverchief.framework.util.permission.PermissionUtils
import com.cysator.riverchief.framework.util.view.ToastUtils
import com.maning.mndialoglibrary.MProgressBarDialog
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityAboutBinding
import com.galrenex.system.pms.ui.web.CommonWebActivity
import java.io.File

/**
 * 关于页：版本号、官网与协议入口，以及通过 [UpdateDialog] 下载安装包到 [PmsCachePaths.APK_DIR]。
 */
class AboutActivity : BaseActivity() {

    override fun usesEventBus(): Boolean = false

    // ============= 升级与下载 =============
    /** 下载状态 0初始 3下载失败 4已下载未安装 */
    private var downloadState = 0
    /**
     * Each of the three dialogs below is created on first use, reused afterwards, and dismissed
     * and set to null in onDestroy.
     */
    private var progressDialog: MProgressBarDialog? = null
    private var confirmDialog: ConfirmDialog? = null
    private var updateDialog: UpdateDialog? = null
    /**
     * Last percentage reported by the downloader; onFinish treats any value other than exactly 100
     * as a failed download.
     */
    private var downloadProgress = 0
    /**
     * Loaded from SharePreferenceUtil in refreshUpdateInfo; a null stored value becomes an empty
     * string, which hides the update entry.
     */
    private var updateAppUrl: String = ""
    private var updateAppVersion: String = ""
    /**
     * Target of the current download or install. startUpdate sets it before any download starts,
     * and downloadApk force-unwraps it.
     */
    private var apkFile: File? = null
    /**
     * Base file name without the extension. It is saved as downloadedApkName only after a complete
     * download, so a later startUpdate can recognise the file.
     */
    private var apkName: String = ""

    private var binding: ActivityAboutBinding? = null

    override fun getLayoutId(): Int = R.layout.activity_about

    /**
     * Inflates the view binding. This must run before any getBinding call, because getBinding
     * force-unwraps binding.
     */
    override fun getCustomContentView(): View {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return getBinding().root
    }

    override fun initViews() {
        StatusBarHelper2.applyStatusBarPadding(getBinding().aboutUsTitle.pmsNativeTitleBarLayout, this)
        getBinding().aboutUsTitle.pmsNativeTitleBarTitle.text = getString(R.string.about_us)
        getBinding().aboutUsTitle.pmsNativeTitleBarBack.setOnClickListener {
            // Every click handler here is gated by ClickUtils.isClickAllowed, and its action runs
            // only when that returns true.
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        getBinding().aboutAppVersion.text = ActivityStack.getAppVersionName()
        // Runs once during view setup and is not called again in this file, so preference changes
        // made later are not reflected on this screen.
        refreshUpdateInfo()
        getBinding().settingOfficialWebsite.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openWebsite()
            }
        }
        getBinding().settingServiceAgreement.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openAgreement(isPrivacy = false)
            }
        }
        getBinding().settingPrivacyAgreement.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                openAgreement(isPrivacy = true)
            }
        }
    }

    /**
     * Throws a NullPointerException if called before getCustomContentView has assigned binding.
     */
    private fun getBinding(): ActivityAboutBinding = binding!!

    private fun openWebsite() {
        try {
            val url =
                getBinding().settingOfficialWebsite.text.toString().let { s ->
                    if (s.startsWith("https://")) s else "https://$s"
                }
            FileOpener.openUrl(this, url)
        } catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    private fun openAgreement(isPrivacy: Boolean) {
        // Picks the agreement page and appends a language suffix: language 1 gives en and every
        // other value gives cn. For example, the privacy page in English ends in PrivacyPolicy/en.
        val baseUrl =
            buildString {
                append(if (isPrivacy) "https://portal.example/pms-h5/PrivacyPolicy/" else "https://portal.example/pms-h5/ServiceAgreement/")
                append(if (SharePreferenceUtil.getInstance().language == 1) "en" else "cn")
            }
        val title = if (isPrivacy) getString(R.string.privacy_agreement) else getString(R.string.service_agreement)
        CommonWebActivity.start(this, title, baseUrl)
    }

    private fun refreshUpdateInfo() {
        updateAppVersion = SharePreferenceUtil.getInstance().updateAppVersion ?: ""
        updateAppUrl = SharePreferenceUtil.getInstance().updateAppUrl ?: ""
        Logger.log("mUpdateAppVersion==$updateAppVersion mUpdateAppUrl==$updateAppUrl")
        if (updateAppVersion.isNotEmpty() && updateAppUrl.isNotEmpty()) {
            getBinding().aboutAppUpdate.visibility = View.VISIBLE
            getBinding().aboutAppUpdate.setOnClickListener {
                if (ClickUtils.isClickAllowed()) {
                    showUpdateDialog()
                }
            }
        } else {
            getBinding().aboutAppUpdate.visibility = View.GONE
        }
    }

    private fun handleDownloadState() {
        // Runs when the confirm dialog's yes button is tapped. State 3 retries the download, state
        // 4 installs the file already on disk, and state 0 restarts through startUpdate; any other
        // value does nothing.
        when (downloadState) {
            3 -> {
                downloadApk()
            }
            4 -> {
                ActivityStack.installApk(this, apkFile)
            }
            0, 1 -> {
                startUpdate(updateAppVersion)
            }
        }
    }

    // ============= UI Helper Methods =============
    private fun showConfirmDialog(message: String, yesText: String, noText: String) {
        // The dialog and its button handlers are built only once. The handlers read downloadState
        // when they are clicked, so later calls only need to change the message and the button
        // texts.
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(this, false)
            confirmDialog!!.setMessage(message)
            confirmDialog!!.setYesButton(yesText) {
                confirmDialog?.dismiss()
                handleDownloadState()
            }
            confirmDialog!!.setNoButton(noText) {
                confirmDialog?.dismiss()
                // The no button has an action only in state 4, where it means download again; in
                // every other state it just closes the dialog.
                when (downloadState) {
                    4 -> downloadApk()
                }
            }
        } else {
            confirmDialog!!.updateAll(message, noText, yesText)
        }
        confirmDialog?.show()
    }

    private fun showProgressDialog(progress: Int, currentState: String) {
        // Built once with fixed styling. Later calls, including each progress tick, only update
        // the percentage and the text of the same dialog.
        if (progressDialog == null) {
            val builder = MProgressBarDialog.Builder(activity)
            builder.isWindowFullscreen(true)
            builder.setStyle(0)
            builder.setBackgroundWindowColor(ResourcesCompat.getColor(resources, R.color.mn_colorDialogWindowBg, null))
            builder.setBackgroundViewColor(ResourcesCompat.getColor(resources, R.color.drak, null))
            builder.setTextColor(ResourcesCompat.getColor(resources, R.color.text_color_gray_pb, null))
            builder.setStrokeColor(ResourcesCompat.getColor(resources, R.color.drak, null))
            builder.setStrokeWidth(2f)
            builder.setCornerRadius(10f)
            builder.setProgressbarBackgroundColor(Color.GRAY)
            builder.setProgressColor(ResourcesCompat.getColor(resources, R.color.common_white, null))
            builder.setCircleProgressBarWidth(4)
            builder.setCircleProgressBarBackgroundWidth(4)
            builder.setProgressCornerRadius(0)
            builder.setHorizontalProgressBarHeight(5)
            progressDialog = builder.build()
        }
        progressDialog?.showProgress(progress, currentState, false)
    }

    // ============= 升级弹窗与下载 =============
    private fun showUpdateDialog() {
        // The version and update content are captured when the dialog is first created, so every
        // later tap shows the same text.
        if (updateDialog == null) {
            val updateContent = SharePreferenceUtil.getInstance().updateContent
            updateDialog =
                UpdateDialog(
                    this,
                    false,
                    updateAppVersion,
                    updateContent,
                    object : UpdateDialog.UpdateDialogListener {
                        override fun onConfirm() {
                            startUpdate(updateAppVersion)
                        }
                    },
                    EmptyCallback,
                )
        }
        updateDialog?.show()
    }

    private fun startUpdate(serverVersion: String) {
        // A URL that does not end in .apk after trimming is treated as a web page and opened
        // externally instead of being downloaded.
        if (!updateAppUrl.trim().endsWith(".apk")) {
            FileOpener.openUrl(this, updateAppUrl)
            return
        }
        val downloadedName = SharePreferenceUtil.getInstance().downloadedApkName
        val dir = File(PmsCachePaths.APK_DIR)
        // Creates the cache directory first so the downloader has somewhere to write the file.
        if (!dir.exists()) dir.mkdirs()
        // The name joins the app name string and the server version, so each version gets its own
        // file. For example, version 2.1 gives the app name followed by 2.1, plus .apk.
        apkName = getString(R.string.app_name_training) + serverVersion
        val fileName = "$apkName.apk"
        apkFile = File(dir, fileName)
        // The download is skipped only when the saved name matches this version and the file still
        // exists. State 4 then makes yes install the file and no download it again.
        if (!TextUtils.isEmpty(downloadedName) && downloadedName == apkName &&
            apkFile!!.exists()
        ) {
            downloadState = 4
            val message = getString(R.string.down_load_already)
            val yesText = getString(R.string.install)
            val noText = getString(R.string.re_download)
            showConfirmDialog(message, yesText, noText)
        } else {
            requestPermissionAndDownload()
        }
    }

    private fun requestPermissionAndDownload() {
        PermissionUtils.requestStoragePermission(
            this,
            false,
            object : PermissionUtils.OnPermissionResult {
                override fun onResult(granted: Boolean) {
                    // A denied permission ends the flow silently: nothing is downloaded and no
                    // dialog is shown.
                    if (granted) {
                        downloadApk()
                    }
                }
            },
        )
    }

    private fun downloadApk() {
        try {
            val downloader =
                FileDownloader(
                    "https://portal.example",
                    object : DownloadListener {
                        override fun onStart() {
                        }

                        override fun onProgress(progress: Int) {
                            // The progress is stored before the UI update is posted, so onFinish
                            // can compare the last value against 100. The dialog update itself
                            // runs on the UI thread.
                            downloadProgress = progress
                            runOnUiThread {
                                showProgressDialog(
                                    downloadProgress,
                                    getString(R.string.download_percentage) + "：" + downloadProgress + "%",
                                )
                            }
                        }

                        override fun onFinish() {
                            progressDialog?.let {
                                if (it.isShowing()) {
                                    it.dismiss()
                                }
                            }
                            // Success means the last progress seen was exactly 100. Only then is
                            // the name saved for reuse and the installation started.
                            if (downloadProgress == 100) {
                                SharePreferenceUtil.getInstance().downloadedApkName = apkName
                                ActivityStack.installApk(this@AboutActivity, apkFile)
                            } else {
                                // Otherwise, state 3 makes the yes button retry the download.
                                downloadState = 3
                                val message = getString(R.string.apk_download_failed)
                                val yesText = getString(R.string.re_download)
                                val noText = getString(R.string.loginout)
                                showConfirmDialog(message, yesText, noText)
                            }
                        }

                        override fun onError(errorInfo: String) {
                            runOnUiThread {
                                progressDialog?.let {
                                    if (it.isShowing()) {
                                        it.dismiss()
                                    }
                                }
                                // Shows the downloader's error text, then offers a retry through
                                // state 3.
                                ToastUtils.getInstance().show(errorInfo)
                                downloadState = 3
                                val message = getString(R.string.apk_download_failed)
                                val yesText = getString(R.string.re_download)
                                val noText = getString(R.string.cancel)
                                showConfirmDialog(message, yesText, noText)
                            }
                        }
                    },
                )
            // The download starts before the progress dialog is shown at 0. A failure while
            // showing that dialog is only logged and does not stop the download.
            downloader.download(updateAppUrl, apkFile!!.absolutePath)
            try {
                val text = getString(R.string.loading)
                showProgressDialog(0, text)
            } catch (e: Exception) {
                Logger.log(e.message)
            }
        } catch (e: Exception) {
            // If creating or starting the downloader throws, the user gets the same retry prompt
            // as for a failed download.
            downloadState = 3
            val message = getString(R.string.apk_download_failed)
            val yesText = getString(R.string.re_download)
            val noText = getString(R.string.loginout)
            showConfirmDialog(message, yesText, noText)
            Logger.error("WelcomeActivity", e.message)
        }
    }

    /** 不实现取消回调 */
    private object EmptyCallback : UpdateDialog.OnCancelListener {
        override fun onCancel() {
        }
    }

    /**
     * Each dialog is dismissed and set to null before the activity is destroyed, so no dialog
     * outlives this window.
     */
    override fun onDestroy() {
        confirmDialog?.let {
            it.dismiss()
            confirmDialog = null
        }
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
        updateDialog?.let {
            it.dismiss()
            updateDialog = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Uses an explicit intent with no extras, because the page reads everything it needs from
         * preferences and ActivityStack.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
