/*
 * Sets FileOpenWebActivity's four bound view fields from the source view and routes back-button
 * clicks to onViewClicked, and unbind undoes both. Each required lookup goes through ButterKnife's
 * Utils, which takes a description naming the field or method for its error message.
 */
package com.galrenex.system.pms.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cysator.riverchief.framework.util.ScrollWebview;
import com.galrenex.pms.prd.R;

public class FileOpenWebActivity_ViewBinding implements Unbinder {
  private FileOpenWebActivity target;

  private View clickedView;

  public FileOpenWebActivity_ViewBinding(final FileOpenWebActivity target, View source) {
    this.target = target;

    View view;
    target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
    target.mNativeTitleBarText = Utils.findRequiredViewAsType(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
    // The back view serves as a field and as a click target, so it is found once and kept in
    // clickedView for unbind.
    view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
    target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
    clickedView = view;
    // Clicks arrive through ButterKnife's DebouncingOnClickListener, which calls doClick and then
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWebActivityWebview = Utils.findRequiredViewAsType(source, R.id.web_activity_webview, "field 'mWebActivityWebview'", ScrollWebview.class);
  }

  @Override
  public void unbind() {
    FileOpenWebActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeTitleBarGuider = null;
    target.mNativeTitleBarText = null;
    target.mNativeTitleBarBack = null;
    target.mWebActivityWebview = null;

    // Removing the listener drops the view's reference to the target through the anonymous
    // listener.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
