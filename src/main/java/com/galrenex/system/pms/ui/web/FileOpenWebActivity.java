/*
 * Shows a document named by a file code. On start the code is read from the intent, storage
 * permission is requested, and once it is granted the file is downloaded into the office cache
 * directory as "<code>.pdf" under a progress dialog. When the download finishes, the WebView is
 * set up and loads a bundled asset page with the local file path as its query string. The fields
 * fileCode, downloadFile, downloadProgress and loadingDialog are set by the start-up and download
 * code and read by the download callbacks.
 */
package com.galrenex.system.pms.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.util.ApiUrls;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.PmsCachePaths;
import com.cysator.riverchief.framework.util.ScrollWebview;
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2;
import com.cysator.riverchief.framework.util.download.DownloadListener;
import com.cysator.riverchief.framework.util.download.FileDownloader;
import com.cysator.riverchief.framework.util.permission.PermissionUtils;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.galrenex.pms.prd.R;

import java.io.File;
import java.io.IOException;

public class FileOpenWebActivity extends BaseActivity {

    /**
     * Filled in by FileOpenWebActivity_ViewBinding from the layout.
     */
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.web_activity_webview)
    ScrollWebview mWebActivityWebview;
    private String fileCode;
    /**
     * Written by the download listener and read by its showProgress helper to build the dialog
     * text.
     */
    private int downloadProgress  = 0;
    private File downloadFile;
    private MProgressBarDialog loadingDialog;

    /**
     * Builds the launch intent with the two extras; only "fileCode" is read back, in initViews.
     */
    public static Intent createIntent(Activity activity, String fileCode, String fileName) {
        Intent intent = new Intent(activity, FileOpenWebActivity.class);
        intent.putExtra("fileCode", fileCode);
        intent.putExtra("fileName", fileName);
        return intent;
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }


    private void initWebView() {
        mWebActivityWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 percent it closes the MProgressDialog, which is separate from the
                // loadingDialog used for the download.
                if (newProgress == 100) {
                    MProgressDialog.dismissProgress();
                }
            }
        });
        WebSettings webSettings = mWebActivityWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setSupportZoom(true);                       //支持缩放
        webSettings.setBuiltInZoomControls(true);               //支持手势缩放
        webSettings.setDisplayZoomControls(false);              //隐藏缩放按钮
    }

    @Override
    protected int getLayoutId() {
        setSecure();
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        StatusBarHelper2.applyStatusBarPadding(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.file_to_read));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            fileCode = intent.getStringExtra("fileCode");
        }

        // A null or empty code shows a short toast and starts nothing.
        if (!TextUtils.isEmpty(fileCode)) {
            Logger.log("filePath==" + fileCode);
            // The permission callback gets the grant result, and only a granted result starts the
            // download.
            PermissionUtils.requestStoragePermission(this, false, this::startDownloadIfGranted);
        } else {
            MToast.makeTextShort(this, "empt");
        }
    }

    private void startDownloadIfGranted(boolean granted) {
        if (granted) {
            startDownload(fileCode);
        }
    }

    /**
     * 开始下载文件
     */
    private void startDownload(String code) {
        try {
            File file = new File(PmsCachePaths.OFFICE_DIR);
            // The result of mkdirs is only logged, so setup continues even if the directory could
            // not be made.
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                Logger.log(mkdirs+"   file=="+file.getAbsolutePath());
            }

            // For code "a1" this gives "a1.pdf" inside the office directory.
            String fileName = code +".pdf";
            File downloadFileTmp = new File(file, fileName);
            // Stops before any download when the canonical path leaves the directory, for example
            // a code of "../x".
            if (!isInsideDir(file, downloadFileTmp)) {
                Logger.log("invalid file name==" + fileName);
                return;
            }
            // Kept in a field so that onFinish can open the file after the download completes.
            downloadFile = downloadFileTmp;
            String filePath = downloadFileTmp.getAbsolutePath();
            Logger.log(filePath);

            FileDownloader fileDownloader = new FileDownloader("https://files.example", new DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                    downloadProgress = progress;
                    // The value is stored first and the dialog update is run through
                    // runOnUiThread, because showLoading works with views.
                    runOnUiThread(() -> showProgress());
                    Logger.log("onProgress  progress=="+progress);
                }

                @Override
                public void onFinish() {
                    // The progress dialog is closed before the WebView load, and any failure in
                    // opening is only logged.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    try {
                        openFile(downloadFile.getAbsolutePath());
                    } catch (Exception e) {
                        Logger.log(e.getMessage());
                    }
                    Logger.log("onProgress  onFinishDownload  progress=="+downloadProgress);
                }

                @Override
                public void onError(String errorInfo) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Logger.log("errorInfo=="+errorInfo);
                    // On error the user sees a short load-failure toast and the page stays empty.
                    MToast.makeTextShort(FileOpenWebActivity.this, getString(R.string.load_failure));
                }

                private void showProgress() {
                    showLoading(downloadProgress, getString(R.string.download_percentage)+"："+downloadProgress + "%");
                }
            });

            // The URL is a fixed prefix, then ApiUrls.getBaseUrl(), then the fileCode field, which
            // in this class holds the same value as the code parameter.
            String downLoadFileUrl = "https://files.example" + ApiUrls.getBaseUrl() + fileCode;
            Logger.log("downLoadFileUrl=="+downLoadFileUrl);
            fileDownloader.download(downLoadFileUrl, filePath);

            try {
                // The dialog is first shown at 0 percent after the download has been started, and
                // a failure to show it is only logged.
                showLoading(0, getString(R.string.loading));
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }

        } catch (Exception e) {
            // Any failure in the setup, including the IOException that canonical paths can throw,
            // is only logged.
            Logger.log(e.getMessage());
        }
    }

    /**
     * Appends a separator to the base path so a sibling with the same prefix fails: for directory
     * /a/office the prefix is "/a/office/", so /a/office2/x.pdf is rejected.
     */
    private static boolean isInsideDir(File dir, File child) throws IOException {
        String base = dir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return child.getCanonicalPath().startsWith(prefix);
    }

    private void openFile(String path) {
        try {
            // The WebView settings are applied here, just before the first load, and nowhere else.
            initWebView();
            Logger.log("openFile   path=="+path);
            // The local path goes after "?" as it is, for the asset page to read.
            mWebActivityWebview.loadUrl("file:///android_asset/index.html?" + path);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }


    private void showLoading(int progress, String title) {
        // The dialog is built once; later calls reuse it and only update the progress and the
        // title.
        if (loadingDialog == null) {
            MProgressBarDialog.Builder builder = new MProgressBarDialog.Builder(activity);
            builder.isWindowFullscreen(true);
            builder.setStyle(0);
            builder.setBackgroundWindowColor(ResourcesCompat.getColor(getResources(), R.color.mn_colorDialogWindowBg, null));
            builder.setBackgroundViewColor(ResourcesCompat.getColor(getResources(), R.color.drak, null));
            builder.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_color_gray_pb, null));
            builder.setStrokeColor(ResourcesCompat.getColor(getResources(), R.color.drak, null));
            builder.setStrokeWidth(2);
            builder.setCornerRadius(10);
            builder.setProgressbarBackgroundColor(Color.GRAY);
            builder.setProgressColor(ResourcesCompat.getColor(getResources(), R.color.common_white, null));
            builder.setCircleProgressBarWidth(4);
            builder.setCircleProgressBarBackgroundWidth(4);
            builder.setProgressCornerRadius(0);
            builder.setHorizontalProgressBarHeight(5);
            loadingDialog = builder.build();
        }
        loadingDialog.showProgress(progress, title, false);
    }


    /**
     * 返回按钮
     */
    @OnClick({R.id.native_title_bar_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler; it closes the activity.
        if (view.getId() == R.id.native_title_bar_back) {
            finish();
        }
    }
}
