/*
 * Login screen that prefills saved credentials, enables the login button only while both trimmed
 * fields are non-empty, and on click checks the input and the network before calling
 * LoginPresenter. The presenter chain logs in, loads tenant and user info, then calls
 * onUserInfoLoaded, which asks ResourceTreePresenter for the resource tree. showResourceTree
 * flattens that tree into a comma-separated code string in AppConfig, marks the user logged in and
 * opens MainActivity, while the error callbacks dismiss the progress dialog and show a toast.
 * initViews creates and attaches all three presenters and onDestroy detaches them; a sync run
 * starts as soon as the screen opens.
 */
package com.galrenex.system.pms.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.UpmResourceTreeListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickUtils;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dimen.ActivityStack;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.cysator.riverchief.framework.util.dimen.NetworkUtils;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.MyApplication;
import com.galrenex.system.pms.ui.main.MainActivity;

import java.util.List;

import sync.SyncPresenter;
import sync.SyncView;

/**
 * Acts as the view for all three presenters; the SyncView callbacks near the end have empty
 * bodies, so sync progress is not shown here.
 */
public class LoginActivity extends BaseActivity implements LoginView2, LoginView, SyncView {

    @BindView(R.id.login_parent)
    NestedScrollView loginParent;
    @BindView(R.id.login_username)
    ClearEditText    mLoginUsername;
    @BindView(R.id.login_password)
    ClearEditText    mLoginPassword;
    @BindView(R.id.login_password_cheb)
    CheckBox         mLoginPasswordCheb;
    @BindView(R.id.login_bt)
    TextView         mLoginBt;
    @BindView(R.id.login_welcome_context)
    TextView         mLoginWelcome;
    private LoginPresenter         loginPresenter;
    private ResourceTreePresenter  resourcePresenter;
    /**
     * Trimmed copies of the two fields, kept current by the text watchers and restoreCredentials;
     * they only drive updateLoginButton, while attemptLogin reads the widgets directly.
     */
    private String                 username         = "";
    private String                 password         = "";
    private SyncPresenter          syncPresenter;

    /**
     * immersionBar may be null, so the dark status bar font is applied only when it exists; the
     * layout id is returned either way.
     */
    @Override
    protected int getLayoutId() {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(true);
            immersionBar.init();
        }
        return R.layout.activity_login;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        ((MyApplication)getApplication()).addAppStateListener(this);

        //欢迎进入
        String appNameFormat = getString(R.string.welcom_login);
        // The welcome string holds the token AppName, which is replaced with the app name, and the
        // name is then colored red. For example, with text Welcome to AppName and name PMS, the
        // result is Welcome to PMS, startIndex is 11 and the span covers 11 to 14. The span range
        // relies on the replaced text containing the app name, since indexOf returns -1 otherwise.
        appNameFormat = appNameFormat.replace("AppName", getString(R.string.pms_app_name));
        String appName = getString(R.string.pms_app_name);
        int startIndex = appNameFormat.indexOf(appName);
        SpannableString spannableString = new SpannableString(appNameFormat);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.red_fa0505));
        spannableString.setSpan(colorSpan, startIndex, startIndex + appName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLoginWelcome.setText(spannableString);

        //登录失效
        Intent intent = getIntent();
        if (intent != null) {
            // When the launching intent carries isInvalid true, the token-expired toast is shown;
            // a missing extra counts as false.
            boolean isInvalid = intent.getBooleanExtra("isInvalid", false);
            if (isInvalid) {
                MToast.makeTextShort(this, getString(R.string.token_expired));
            }
        }

        //设置字体为系统默认字体
        mLoginPassword.setTypeface(Typeface.DEFAULT);
        // Touches on the scroll container hide the keyboard; a failure to install the listener is
        // only logged.
        try {
            loginParent.setOnTouchListener(this ::onLoginTouch);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        // Sync starts right away and does not wait for login.
        syncPresenter = new SyncPresenter(repository, preferences);
        syncPresenter.attachView(this);
        syncPresenter.startSync();
        loginPresenter = new LoginPresenter(repository, preferences);
        loginPresenter.attachView(this);

        resourcePresenter = new ResourceTreePresenter(repository, preferences);
        resourcePresenter.attachView(this);
        // Credentials are restored before the watchers are bound, so setText does not fire them;
        // restoreCredentials sets the tracking fields itself and updateLoginButton then reflects
        // them.
        restoreCredentials();
        updateLoginButton();
        ActivityStack.bindPasswordVisibility(mLoginPasswordCheb, mLoginPassword);
        ActivityStack.setupEditText(mLoginUsername);
        ActivityStack.setupEditText(mLoginPassword);
        bindInputWatchers();
    }

    /**
     * Both watchers do the same work on each change: warn on length, store the trimmed text and
     * refresh the button state. Only onTextChanged has a body.
     */
    private void bindInputWatchers() {
        mLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputLength(s);
                username = s.toString().trim();
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputLength(s);
                password = s.toString().trim();
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Hides the keyboard on press or drag and returns false so the event still reaches the scroll
     * view and scrolling keeps working.
     */
    private boolean onLoginTouch(View v, MotionEvent event) {
        Logger.log("setOnDragListener event==" + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            ActivityStack.hideKeyboard(LoginActivity.this);
        }
        return false;
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        // These locals shadow the fields and are read fresh from the widgets, so the checks use
        // exactly what is on screen.
        String username = mLoginUsername.getText().toString().trim();
        String password = mLoginPassword.getText().toString().trim();
        // 无效名称
        if (TextUtils.isEmpty(username)) {
            MToast.makeTextShort(this, getString(R.string.input_username));
        } else if (TextUtils.isEmpty(password)) {//检验密码
            MToast.makeTextShort(this, getString(R.string.input_password));
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            // The progress dialog stays up until an error callback or showResourceTree dismisses
            // it.
            MProgressDialog.showProgress(this, "");
            loginPresenter.login(this, username, password, "area");
        } else {
            MToast.makeTextShort(this, getString(R.string.no_network));//无网络
        }
    }

    @OnClick({R.id.login_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                //登录
                if (ClickUtils.isClickAllowed()) {
                    attemptLogin();
                }
                break;
            default:
        }
    }

    /**
     * 递归追加子资源编码
     */
    private void appendChildCodes(List<UpmResourceTreeListBean.DataBean.ChildrenBean> children, StringBuffer userResourceCodes) {
        // Depth-first walk that appends each child's code with a leading comma, followed by its
        // own children, so a parent's code always comes before its descendants. For children B
        // (with child C) and D, it appends ,B,C,D. An empty or null list appends nothing.
        if (children == null || children.size() <= 0) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            UpmResourceTreeListBean.DataBean.ChildrenBean childBean = children.get(i);
            String childCode = childBean.getCode();
            userResourceCodes.append("," + childCode);
            List<UpmResourceTreeListBean.DataBean.ChildrenBean> subChildren = childBean.getChildren();
            if (subChildren != null && subChildren.size() > 0) {
                appendChildCodes(subChildren, userResourceCodes);
            }
        }
    }

    /**
     * Only warns once the text reaches 50 characters; it does not cut the input.
     */
    private void checkInputLength(CharSequence s) {
        if (s != null
                && s.toString().length() >= 50) {
            MToast.makeTextShort(this, getString(R.string.username_psw_50maxlength));
        }
    }

    @Override
    public void showError(String msg) {
        // Ignored until initViews has created resourcePresenter.
        if (resourcePresenter != null) {
            showError2(msg);
        }
    }

    private void showError2(String msg) {
        MProgressDialog.dismissProgress();
        MToast.makeTextShort(this, msg);
    }

    @Override
    public void showLoginError(String msg) {
        if (loginPresenter != null) {
            MProgressDialog.dismissProgress();
            MToast.makeTextShort(this, msg);
        }
    }

    @Override
    public void showEmptyResourceTree() {
        if (resourcePresenter != null) {
            showError2(getString(R.string.no_login_require));
        }
    }

    /**
     * Builds the code list from the top-level nodes, the first written without a comma, each
     * followed by its descendants through appendChildCodes. For roots A (child B) and D, urCodes
     * is A,B,D. AppConfig is written only when the string differs from the stored one, and the
     * logged-in flag is set before MainActivity opens. A null or empty tree is handled like the
     * empty-tree callback.
     */
    @Override
    public void showResourceTree(List<UpmResourceTreeListBean.DataBean> resourceTree) {
        if (resourcePresenter != null) {
            if (resourceTree != null && resourceTree.size() > 0) {
                // 解析资源树
                StringBuffer userResourceCodes = new StringBuffer();
                for (int i = 0; i < resourceTree.size(); i++) {
                    UpmResourceTreeListBean.DataBean dataBean = resourceTree.get(i);
                    String code = dataBean.getCode();
                    if (i == 0) {
                        userResourceCodes.append(code);
                    } else {
                        userResourceCodes.append("," + code);
                    }
                    List<UpmResourceTreeListBean.DataBean.ChildrenBean> children = dataBean.getChildren();
                    if (children != null && children.size() > 0) {
                        appendChildCodes(children, userResourceCodes);
                    }
                }
                String urCodes = userResourceCodes.toString();
                String codes = AppConfig.getInstance().getResourceCodes();
                if (!TextUtils.equals(urCodes, codes)) {
                    AppConfig.getInstance().setResourceCodes(urCodes);
                }
                MProgressDialog.dismissProgress();
                MToast.makeTextShort(this, getString(R.string.login_succeed));
                AppConfig.getInstance().setLoggedIn(true);
                openActivityAndFinish(MainActivity.class);
            } else {
                showError2(getString(R.string.no_login_require));
            }
        }
    }

    /**
     * Prefills the form from the account and password that LoginPresenter saves after a successful
     * login; empty stored values leave both the fields and the tracking strings untouched.
     */
    private void restoreCredentials() {
        String username = AppConfig.getInstance().getLoginAccount();
        if (!TextUtils.isEmpty(username)) {
            this.username = username;
            mLoginUsername.setText(username);
        }
        String password = AppConfig.getInstance().getLoginPassword();
        if (!TextUtils.isEmpty(password)) {
            this.password = password;
            mLoginPassword.setText(password);
        }
    }

    /**
     * Enabled and clickable are toggled together, so the button ignores taps whenever either field
     * is empty.
     */
    private void updateLoginButton() {
        if (!TextUtils.isEmpty(username)
                && !TextUtils.isEmpty(password)) {
            mLoginBt.setEnabled(true);
            mLoginBt.setClickable(true);
        } else {
            mLoginBt.setEnabled(false);
            mLoginBt.setClickable(false);
        }
    }

    /**
     * Reached at the end of LoginInfoPresenter's tenant and user info chain, whether those
     * requests succeeded or not; the resource tree then decides whether login completes.
     */
    @Override
    public void onUserInfoLoaded(boolean tenantInfo) {
        if (loginPresenter != null) {
            resourcePresenter.loadResourceTree();
        }
    }

    /**
     * Detaches each presenter that initViews created; the null checks cover an activity destroyed
     * before initViews ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        if (resourcePresenter != null) {
            resourcePresenter.detachView();
        }
        if (syncPresenter != null) {
            syncPresenter.detachView();
        }
    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    /**
     * Sync callbacks required by SyncView; this screen does not react to them.
     */
    @Override
    public void onSyncStarted() {

    }

    @Override
    public void onSyncMessage(String msg) {

    }

    @Override
    public void onSessionChanged() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onUpdateEvents(List<BusEvent.UpdateType> uTypes) {

    }

    @Override
    public void onSaveEvents(List<BusEvent.SaveType> sTypes) {

    }
}
