/*
 * Connects LoginActivity's annotated fields to views found under the given source view and routes
 * login button clicks to onViewClicked; unbind undoes both and may run only once.
 */
package com.galrenex.system.pms.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.pms.prd.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginBtView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.loginParent = Utils.findRequiredViewAsType(source, R.id.login_parent, "field 'loginParent'", NestedScrollView.class);
        target.mLoginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mLoginUsername'", ClearEditText.class);
        target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", ClearEditText.class);
        target.mLoginPasswordCheb = Utils.findRequiredViewAsType(source, R.id.login_password_cheb, "field 'mLoginPasswordCheb'", CheckBox.class);
        // The login button is looked up once as a plain view, then cast into the field and kept in
        // loginBtView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.login_bt, "field 'mLoginBt' and method 'onViewClicked'");
        target.mLoginBt = Utils.castView(view, R.id.login_bt, "field 'mLoginBt'", TextView.class);
        loginBtView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoginWelcome = Utils.findRequiredViewAsType(source, R.id.login_welcome_context, "field 'mLoginWelcome'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared below, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginParent = null;
        target.mLoginUsername = null;
        target.mLoginPassword = null;
        target.mLoginPasswordCheb = null;
        target.mLoginBt = null;
        target.mLoginWelcome = null;

        // Removing the listener stops clicks from reaching the activity after unbind.
        loginBtView.setOnClickListener(null);
        loginBtView = null;

    }
}
