/*
 * Shows a web page under a native title bar. A caller uses start to pass a title and URL as intent
 * extras. initViews reads them back, sets the title text, and then configures and loads the
 * WebView. The view binding is created in getCustomContentView, so getBinding works only after
 * that call.
 */
package com.galrenex.system.pms.ui.web

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityCommonWebBinding

class CommonWebActivity : BaseActivity() {

    private var title: String = ""
    private var url: String = ""

    private var binding: ActivityCommonWebBinding? = null

    /**
     * Throws a NullPointerException if called before getCustomContentView has assigned binding.
     */
    private fun getBinding() = binding!!

    override fun getLayoutId(): Int {
        return R.layout.activity_common_web
    }

    override fun getCustomContentView(): View {
        binding = ActivityCommonWebBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initViews() {
        StatusBarHelper2.applyStatusBarPadding(getBinding().titleBar.pmsNativeTitleBarLayout, this)
        getBinding().titleBar.pmsNativeTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        // Missing extras become empty strings rather than null, so the fields are never null.
        title = intent.getStringExtra("title") ?: ""
        url = intent.getStringExtra("url") ?: ""

        // The title must be read from the intent before this line, and the URL before
        // configureWebView, because both use the fields set just above.
        getBinding().titleBar.pmsNativeTitleBarTitle.text = title
        configureWebView()
    }

    private fun configureWebView() {
        getBinding().webView.apply {
            val webSettings = settings
            webSettings.javaScriptEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.setSupportZoom(false)
            webSettings.builtInZoomControls = false
            webSettings.displayZoomControls = false
            webSettings.blockNetworkImage = false
            webSettings.loadsImagesAutomatically = true
            // safeBrowsingEnabled exists only from API 26, so older devices skip this setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webSettings.safeBrowsingEnabled = true
            }
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
            webSettings.domStorageEnabled = true
            webSettings.setSupportMultipleWindows(true)
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.allowFileAccess = true
            webSettings.setGeolocationEnabled(true)
            fitsSystemWindows = true
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // the activity's url, not WebView.getUrl()
            loadUrl(this@CommonWebActivity.url)
        }
    }

    override fun usesEventBus(): Boolean = false
    companion object {
        /**
         * The extra keys "title" and "url" must match the keys that initViews reads back.
         */
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
