/*
 * Runs the launch screen: it asks for privacy consent if needed, checks for a new app version, can
 * download and install an APK, and then routes to the main screen or to login. Control moves from
 * initViews to startVersionCheck, then through the WelcomeView callbacks (onVersionChecked,
 * onVersionCheckFailed, proceedToNext) and, for a logged-in user, through the resource-tree
 * callbacks before the screen is left. Every error or choice dialog uses one shared ConfirmDialog
 * whose two buttons read the nextAction field at click time. Setting nextAction before
 * showRetryDialog therefore decides what Yes and No do. The version callbacks return early until
 * versionPresenter exists.
 */
package com.galrenex.system.pms.ui.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.UpmResourceTreeListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickUtils;
import com.cysator.riverchief.framework.util.download.FileDownloader;
import com.cysator.riverchief.framework.util.download.DownloadListener;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.PmsCachePaths;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.permission.PermissionUtils;
import com.cysator.riverchief.framework.util.dimen.ActivityStack;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.cysator.riverchief.framework.util.dimen.FileOpener;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.dialog.UpdateDialog;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.MyApplication;
import com.galrenex.system.pms.ui.login.LoginActivity;
import com.galrenex.system.pms.ui.login.LoginView;
import com.galrenex.system.pms.ui.login.ResourceTreePresenter;
import com.galrenex.system.pms.ui.main.MainActivity;
import com.galrenex.system.pms.util.popuwindow.PrivacyPopup;
import com.youth.banner.Banner;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements WelcomeView, LoginView {
    /**
     * Target file for the download and the install, set by startUpdateFlow and read by downloadApk
     * and the install steps.
     */
    private File apkFile;
    /**
     * Last percentage reported by the downloader; onFinish installs only when it reached 100.
     */
    private int downloadProgress = 0;
    /**
     * File name without ".apk" (app name string plus server version), saved to AppConfig once a
     * download reaches 100.
     */
    private String apkBaseName;
    /**
     * Package URL from the last version reply; an empty value means there is nothing to download.
     */
    private String apkUrl = "";
    private ResourceTreePresenter loginPresenter;
    private MProgressBarDialog progressDialog;
    private UpdateDialog updateDialog;
    private ConfirmDialog confirmDialog;
    private PrivacyPopup privacyPopup;
    /**
     * States for nextAction, which picks what the shared confirm dialog's buttons do;
     * STATE_APK_DOWNLOAD_COMPLETE is declared further down.
     */
    private static final int STATE_NORMAL = 0;
   
    private static final int STATE_VERSION_ERROR = 2;//获取新版本错误
    private static final int STATE_APK_DOWNLOAD_FAIL = 3;//apk下载失败 重新下载/退出
    private static final int STATE_APK_UPDATE = 1;//新版本 更新/跳过


    private int nextAction = STATE_NORMAL;
    private VersionPresenter versionPresenter;
    /**
     * Version used to name the APK and recorded as skipped when the user skips; replaced by server
     * versions as replies arrive.
     */
    private String newVersionCode = "NewVersionCode" ;

    @BindView(R.id.welcome_rollpager)
    Banner mWelcomeRollpager;
    @BindView(R.id.welcom_jump_over)
    TextView mWelcomJumpOver;

    /**
     * Set when this launch is a duplicate, so initViews does nothing while the activity finishes.
     */
    private boolean avoidLauncherAgain = false;

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    public void onSessionChanged() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSaveEvents(List<BusEvent.SaveType> saveTypes) {

    }

    @Override
    public void onUpdateEvents(List<BusEvent.UpdateType> updateTypes) {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    protected int getLayoutId() {
        // 检查应用是否被重复启动。
        skipIfRelaunched();
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        // A duplicate launch is already finishing, so no popup or request is started.
        if (avoidLauncherAgain){
            return;
        }

        if (AppConfig.getInstance().isPrivacyAgreed()) {
            // 已同意隐私政策，直接开始版本检测流程
            startVersionCheck();
        } else {
            // 未同意，展示隐私政策弹窗
            privacyPopup = new PrivacyPopup(this, this::onPrivacyResult);
            privacyPopup.show();
        }
    }


    @Override
    public void onVersionChecked(boolean forceUpdate, String serverVersionCode, String apkUrlNew, String updateMsg) {
        if (versionPresenter == null) {
            return;
        }
        // Hides the spinner shown by startVersionCheck.
        MProgressDialog.dismissProgress();
        this.apkUrl = apkUrlNew;
        // An empty server version keeps the earlier value of newVersionCode.
        if (!TextUtils.isEmpty(serverVersionCode)) {
            this.newVersionCode = serverVersionCode;
        }
        // 无 APK 下载地址，直接进入下一步
        if (TextUtils.isEmpty(this.apkUrl)) {
            proceedToNext();
        } else {
            showUpdateDialog(forceUpdate, serverVersionCode, updateMsg);
        }
    }

    @Override
    public void onUserInfoLoaded(boolean success) {

    }

    /**
     * 弹出提示 → 跳转登录页
     */
    @Override
    public void showLoginError(String msg) {
        showLoginError2(msg);
    }

    /**
     * 没有资源树：弹出提示 → 跳转登录页
     */
    @Override
    public void showEmptyResourceTree() {
        // loginPresenter is only created in proceedToNext, so a reply without it is ignored.
        if (this.loginPresenter == null) return;
        showLoginError2(getString(R.string.no_login_require));
    }

    /**
     * 拿到资源树：保存权限码 → 跳转主页
     */
    @Override
    public void showResourceTree(List<UpmResourceTreeListBean.DataBean> treeList) {
        if (this.loginPresenter == null) return;

        // Example: roots A (child B, whose child is C) and D give "A,B,C,D"; each root is followed
        // depth-first by all its descendants.
        if (treeList.size() > 0) {
            // 将树形结构的资源编码全部展开为逗号分隔字符串
            StringBuffer codeBuffer = new StringBuffer();
            for (int i = 0; i < treeList.size(); i++) {
                UpmResourceTreeListBean.DataBean rootNode = treeList.get(i);
                String rootCode = rootNode.getCode();
                // Only roots after the first get a separator here; appendResourceCodes writes its
                // own comma before each child.
                if (i != 0) codeBuffer.append(",");
                codeBuffer.append(rootCode);

                List<UpmResourceTreeListBean.DataBean.ChildrenBean> children = rootNode.getChildren();
                if (children != null && children.size() > 0) {
                    appendResourceCodes(children, codeBuffer);
                }
            }
            String resourceCodes = codeBuffer.toString();
            // The stored list is rewritten only when it differs from the saved one.
            if (!TextUtils.equals(resourceCodes, AppConfig.getInstance().getSavedResourceCodes())) {
                AppConfig.getInstance().setSavedResourceCodes(resourceCodes);
            }
            MProgressDialog.dismissProgress();
            AppConfig.getInstance().setLoggedIn(true);
            // The logged-in flag is set before leaving, so proceedToNext and navigateToMainOrLogin
            // treat the user as logged in next time.
            openActivityAndFinish(MainActivity.class);
        } else {
            showLoginError2(getString(R.string.no_login_require));
        }
    }

    /**
     * 已登录：更新租户信息并拉取资源树；未登录：进入主页或登录页
     */
    @Override
    public void proceedToNext() {
        // Every path here depends on a started version check, so nothing happens before one.
        if (versionPresenter == null) return;
        if (AppConfig.getInstance().isLoggedIn()) {
            if (versionPresenter != null && AppConfig.getInstance().isLoggedIn()) {
                // loadTenantInfo comes from the version presenter's parent class and runs
                // alongside the resource-tree request.
                versionPresenter.loadTenantInfo("");
            }
            if (this.loginPresenter == null) {
                // Created once and reused; it is attached again on each call so that its results
                // come back to this activity.
                loginPresenter = new ResourceTreePresenter(repository, preferences);
            }
            loginPresenter.attachView(this);
            // The outcome arrives in showResourceTree, showEmptyResourceTree or showLoginError.
            loginPresenter.loadResourceTree();
        } else {
            MProgressDialog.dismissProgress();
            // isLoggedIn is false in this branch, so this opens the login screen.
            navigateToMainOrLogin();
        }
    }

    @Override
    public void onVersionCheckFailed(String errMsg) {
        if (versionPresenter == null) return;
        MProgressDialog.dismissProgress();
        // With this state, Yes runs the version check again and No closes the screen.
        this.nextAction = STATE_VERSION_ERROR;
        showRetryDialog(getString(R.string.check_version_failed), getString(R.string.refresh), getString(R.string.loginout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are detached first, so replies that arrive later find no view and are
        // dropped.
        if (versionPresenter != null) {
            versionPresenter.detachView();
        }
        if (mWelcomeRollpager != null) {
            mWelcomeRollpager.destroy();
        }
        if(loginPresenter!=null){
            loginPresenter.detachView();
        }

        // Each dialog is dismissed and cleared so that none outlives the window.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (privacyPopup != null) {
            privacyPopup.dismiss();
            privacyPopup = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mWelcomeRollpager != null) {
            mWelcomeRollpager.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWelcomeRollpager != null) {
            mWelcomeRollpager.stop();
        }
    }


    @Override
    public void showError(String msg) {

    }

    @OnClick(R.id.welcom_jump_over)
    public void onViewClicked() {
        if(ClickUtils.isClickAllowed())goToEntry();
    }


    private void appendResourceCodes(List<UpmResourceTreeListBean.DataBean.ChildrenBean> childList, StringBuffer buffer) {
        // Recursion stops at null or empty child lists; every code gets a leading comma because
        // its root was written before it.
        if (childList == null || childList.size() <= 0) return;
        for (int i = 0; i < childList.size(); i++) {
            UpmResourceTreeListBean.DataBean.ChildrenBean child = childList.get(i);
            String childCode = child.getCode();
            buffer.append(",").append(childCode);
            List<UpmResourceTreeListBean.DataBean.ChildrenBean> grandChildren = child.getChildren();
            if (grandChildren != null && grandChildren.size() > 0) {
                appendResourceCodes(grandChildren, buffer);
            }
        }
    }

    /**
     * Any login problem clears the stored logged-in flag, so the next start goes to login rather
     * than the main screen.
     */
    private void showLoginError2(String msg) {
        MProgressDialog.dismissProgress();
        AppConfig.getInstance().setLoggedIn(false);
        MToast.makeTextShort(this, msg);
        openActivityAndFinish(LoginActivity.class);
    }

    private void startVersionCheck() {
        // Created and attached at most once, so retries reuse the same presenter and its
        // subscription handling.
        if (versionPresenter == null) {
            versionPresenter = new VersionPresenter(repository,preferences);
        }
        if (!versionPresenter.isViewAttached()) {
            versionPresenter.attachView(this);
        }
        // This spinner is dismissed by onVersionChecked, onVersionCheckFailed or proceedToNext.
        MProgressDialog.showProgress(this, "");
        versionPresenter.requestVersion(ActivityStack.getVersionCode(this));

    }

    private void goToEntry() {
        navigateToMainOrLogin();
    }

    private void navigateToMainOrLogin() {
        if (AppConfig.getInstance().isLoggedIn()) {
            // 已登录，直接进主页
            openActivityAndFinish(MainActivity.class);
        } else {
            // 未登录，进登录页
            openActivityAndFinish(LoginActivity.class);
        }
    }

    private void onPrivacyResult(boolean isAgree) {
        // The popup is closed before either branch, because declining finishes the activity.
        privacyPopup.dismiss();
        if (isAgree) {
            // 持久化同意状态
            AppConfig.getInstance().setPrivacyAgreed(true);
            MyApplication app = (MyApplication) getApplication();
            // Analytics start only after consent has been given and saved.
            app.initAnalytics();
            // 开始版本检测流程
            startVersionCheck();
        } else {
            // 用户拒绝，关闭页面
            finish();
        }
    }

    private void showUpdateDialog(boolean isForceUpdate, String versionCode, String message) {
        // The Update callback reads newVersionCode when it is clicked, so it uses the value set
        // here.
        this.newVersionCode = versionCode;
        // The dialog is built on the first call only; later calls show that same instance again.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, isForceUpdate, newVersionCode, message, new UpdateDialog.UpdateDialogListener() {
                @Override
                public void onConfirm() {
                    startUpdateFlow(newVersionCode);
                }
            }, () -> {
                // Skipping records the version and message, then continues as if there were no
                // update.
                saveVersionAndEnter(message);
            });
        }
        updateDialog.show();
    }

    /**
     * 如果当前 Activity 不是任务栈根节点（!isTaskRoot()），且本次是由桌面图标启动，
     * 直接关闭本次创建的 Activity，避免重复启动。
     */
    private void skipIfRelaunched() {
        // The task root is the real first launch, so it is always kept.
        if (isTaskRoot()) return;
        Intent launchIntent = getIntent();
        if (launchIntent == null) return;
        String action = launchIntent.getAction();
        // Only a home-screen launch (MAIN action plus LAUNCHER category) on top of an existing
        // task counts as a duplicate; other intents go on normally.
        boolean fromHome = launchIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(action);
        if (fromHome) {
            Logger.log("getAppVersion avoidLauncherAgain");
            avoidLauncherAgain = true;
            finish();
        }
    }
   /**
     * apk 地址：本地已有下载好的 APK 则提示安装，否则申请存储权限后开始下载；其他地址直接打开。
     */

    private void startUpdateFlow(String versionCode) {
        //  非 apk 地址，直接打开
        if (!apkUrl.trim().endsWith(".apk")) {
            // A URL that does not end in ".apk" after trimming is handed to FileOpener instead of
            // being downloaded.
            FileOpener.openUrl(this, apkUrl);
            return;
        }
        //  查找本地是否已有下载好的 APK
        String resumeApkName = AppConfig.getInstance().getSavedApkBaseName();
        // The APK directory is created on demand before a file is placed in it.
        File resumeApkFile = new File(PmsCachePaths.APK_DIR);
        if (!resumeApkFile.exists()) {
            resumeApkFile.mkdirs();
        }

        // 以应用名 + 版本号作为 APK 文件名
        String appVer = this.getString(R.string.app_name_training) + versionCode;
        this.apkBaseName = appVer;
        // Example: server version "2.1" gives the base name app name plus "2.1", and the file name
        // adds ".apk".
        String apkFileName = appVer + ".apk";
        File targetApkFile = new File(resumeApkFile, apkFileName);
        // The version text comes from the server and becomes part of a path; a name that resolves
        // outside the APK directory, such as one containing "../", is handled like a failed
        // version check.
        if (!isInsideFolder(resumeApkFile, targetApkFile)) {
            this.nextAction = STATE_VERSION_ERROR;
            showRetryDialog(getString(R.string.check_version_failed), getString(R.string.refresh), getString(R.string.loginout));
            return;
        }
        this.apkFile = targetApkFile;
        // A finished earlier download with the same base name whose file still exists lets the
        // user install it or download again.
        if (!TextUtils.isEmpty(resumeApkName) && TextUtils.equals(resumeApkName, appVer) && this.apkFile.exists()) {
            //上次已下载完成但未安装：提示安装或重新下载
            this.nextAction = STATE_APK_DOWNLOAD_COMPLETE;
            // In this state, Yes installs apkFile and No starts a fresh download.
            showRetryDialog(getString(R.string.down_load_already), getString(R.string.install), getString(R.string.re_download));
        } else {
            // 正常逻辑 - 下载最新版本
            checkStoragePermission();
        }
    }

    private void checkStoragePermission() {
        // The download starts only from onStoragePermissionResult, and only once permission has
        // been granted.
        PermissionUtils.requestStoragePermission(this, false, hasPermission -> WelcomeActivity.this.onStoragePermissionResult(hasPermission));
    }

    private static boolean isInsideFolder(File folder, File file) {
        try {
            // Canonical paths resolve ".." and symbolic links before the comparison.
            String base = folder.getCanonicalPath();
            // The trailing separator stops a sibling from matching: folder "/x/apk" becomes
            // "/x/apk/", so "/x/apk2/a.apk" is rejected.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside the folder.
            return false;
        }
    }

    private void onStoragePermissionResult(boolean granted) {
        if (granted) {
            downloadApk();
        } else {
            // A denied permission is shown as a failed download; Yes then calls downloadApk
            // directly and No finishes the screen.
            this.nextAction = STATE_APK_DOWNLOAD_FAIL;
            showRetryDialog(getString(R.string.apk_download_failed), getString(R.string.re_download), getString(R.string.loginout));
        }
    }


    private void downloadApk() {
        try {
            FileDownloader fileDownloader = new FileDownloader("https://download.example", new DownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                    // Progress is stored and then handed to the UI thread before the dialog is
                    // touched.
                    WelcomeActivity.this.downloadProgress = progress;
                    WelcomeActivity.this.runOnUiThread(() -> showDownloadProgress());
                }

                @Override
                public void onFinish() {
                    //dismiss 进度下载框
                    if (WelcomeActivity.this.progressDialog != null && WelcomeActivity.this.progressDialog.isShowing()) {
                        WelcomeActivity.this.progressDialog.dismiss();
                    }

                    // A finish without progress 100 counts as a failed download and offers a
                    // retry.
                    if (WelcomeActivity.this.downloadProgress == 100) {
                        // The base name is saved before the installer is opened.
                        AppConfig.getInstance().setApkBaseName(WelcomeActivity.this.apkBaseName);
                        ActivityStack.installApk(WelcomeActivity.this, WelcomeActivity.this.apkFile);
                    } else {
                        WelcomeActivity.this.nextAction = STATE_APK_DOWNLOAD_FAIL;
                        showRetryDialog(getString(R.string.apk_download_failed), getString(R.string.re_download), getString(R.string.loginout));
                    }
                }

                @Override
                public void onError(String error) {
                    // Errors are moved to the UI thread, shown as a toast and turned into the
                    // retry dialog.
                    WelcomeActivity.this.runOnUiThread(() -> showDownloadFailure(error));
                }

                private void showDownloadFailure(String error) {
                    ToastUtils.getInstance().show(error);
                    WelcomeActivity.this.nextAction = STATE_APK_DOWNLOAD_FAIL;
                    showRetryDialog(getString(R.string.apk_download_failed), getString(R.string.re_download), getString(R.string.loginout));
                }

                private void showDownloadProgress() {
                    showProgress(WelcomeActivity.this.downloadProgress, getString(R.string.download_percentage) + "：" + (WelcomeActivity.this.downloadProgress) + "%");
                }
            });

            String temp_url = apkUrl;
            String temp_down_load_path = apkFile.getAbsolutePath();
            // apkFile must already be set; startUpdateFlow sets it before any path that reaches
            // here.
            fileDownloader.download(temp_url, temp_down_load_path);
            try {
                // The progress dialog appears at 0 just after the download starts; if it cannot be
                // shown, that is only logged.
                showProgress(0, getString(R.string.loading));
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }

        } catch (Exception e) {
            // Any exception while setting up the download leads to the retry dialog, where Yes
            // tries the download again.
            this.nextAction = STATE_APK_DOWNLOAD_FAIL;
            showRetryDialog(this.getString(R.string.apk_download_failed), getString(R.string.re_download), getString(R.string.loginout));
            Logger.error("WelcomeActivity", e.getMessage());
        }
    }

    private void showProgress(int progress, String message) {
        // Built once with a full-screen window, style 0 and colours from resources, then reused
        // for every progress update.
        if (progressDialog == null) {
            MProgressBarDialog.Builder builder = new MProgressBarDialog.Builder(activity);
            builder.isWindowFullscreen(true);
            builder.setStyle(0);
            builder.setBackgroundWindowColor(ResourcesCompat.getColor(getResources(), R.color.mn_colorDialogWindowBg,null));
            builder.setBackgroundViewColor(ResourcesCompat.getColor(getResources(), R.color.drak,null));
            builder.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_color_gray_pb,null));
            builder.setStrokeColor(ResourcesCompat.getColor(getResources(), R.color.drak,null));
            builder.setStrokeWidth(2.0F);
            builder.setCornerRadius(10.0F);
            builder.setProgressbarBackgroundColor(Color.GRAY);
            builder.setProgressColor(ResourcesCompat.getColor(getResources(), R.color.common_white,null));
            builder.setCircleProgressBarWidth(4);
            builder.setCircleProgressBarBackgroundWidth(4);
            builder.setProgressCornerRadius(0);
            builder.setHorizontalProgressBarHeight(5);
            progressDialog = builder.build();
        }

        progressDialog.showProgress(progress, message, false);
    }

    /*
     * 检查更新结果处理
     *  成功 下载新版本/跳
       过/进入应用
     *  失败 刷新/退出应用
     */
    private static final int STATE_APK_DOWNLOAD_COMPLETE = 4;//apk已下载 安装/重新下载

    /**
     * Receives the update dialog's message and stores it through setLastSavedVersion, with
     * newVersionCode as the skipped version, before continuing.
     */
    private void saveVersionAndEnter(String lastSavedVersion) {
        AppConfig.getInstance().setSkippedVersion(newVersionCode);
        AppConfig.getInstance().setLastSavedVersion(lastSavedVersion);
        proceedToNext();
    }

    private void dismissAndContinue() {
        // Yes button: hides the dialog, then acts on nextAction.
        confirmDialog.dismiss();
        handleInstallState();
    }

    private void dismissAndHandle() {
        // No button: hides the dialog, then acts on nextAction.
        confirmDialog.dismiss();
        resolveStateAction();
    }

    private void resolveStateAction() {
        switch (nextAction) {
            // No per state: normal, version error and download failure close the screen; update
            // records the skipped version and continues; a finished download is fetched again.
            case STATE_NORMAL:
                finish();
                break;
            case STATE_APK_UPDATE:
                AppConfig.getInstance().setSkippedVersion(newVersionCode);
                proceedToNext();
                break;
            case STATE_VERSION_ERROR:
            case STATE_APK_DOWNLOAD_FAIL:
                finish();
                break;
            case STATE_APK_DOWNLOAD_COMPLETE:
                downloadApk();
                break;
        }
    }

    private void handleInstallState() {
        switch (nextAction) {
            // Yes per state: normal and update start the update flow, version error asks the
            // server again, download failure retries, and a finished download installs apkFile.
            case STATE_NORMAL:
            case STATE_APK_UPDATE:
                startUpdateFlow(newVersionCode);
                break;
            case STATE_VERSION_ERROR:
                requestVersionCheck();
                break;
            case STATE_APK_DOWNLOAD_FAIL:
                downloadApk();
                break;
            case STATE_APK_DOWNLOAD_COMPLETE:
                ActivityStack.installApk(this, apkFile);
                break;
        }
    }

    private void requestVersionCheck() {
        // Does nothing if no version check was ever started.
        if (versionPresenter != null) {
            MProgressDialog.showProgress(this, "");
            versionPresenter.requestVersion(ActivityStack.getVersionCode(this));
        }
    }

    private void showRetryDialog(String message, String positiveText, String negativeText) {
        // Created once with callbacks that read nextAction when clicked, so later calls only
        // replace its texts.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, false);
            confirmDialog.setMessage(message);
            confirmDialog.setYesButton(positiveText, () -> dismissAndContinue());
            confirmDialog.setNoButton(negativeText, () -> dismissAndHandle());
        } else {
            confirmDialog.updateAll(message, negativeText, positiveText);
        }
        confirmDialog.show();
    }

}
