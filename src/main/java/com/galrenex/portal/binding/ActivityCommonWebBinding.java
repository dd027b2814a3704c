/*
 * Wraps the activity_common_web layout so callers get typed views instead of repeated id lookups.
 * inflate builds the view tree and passes its root to bind. bind finds the title bar, progress bar
 * and web view by id, and it is the only way to create an instance because the constructor is
 * private. The title bar is stored as a nested PmsNativeTitleBarBinding rather than a raw view. A
 * missing id throws a NullPointerException that names the id, and the root itself must be a
 * LinearLayout.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.ScrollWebview;
import com.galrenex.pms.prd.R;

public final class ActivityCommonWebBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PmsNativeTitleBarBinding titleBar;

  @NonNull
  public final ScrollWebview webView;

  /**
   * The progress bar is required by bind but has no field here, so it is only checked for
   * presence; a layout without it still fails to bind.
   */
  private ActivityCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull PmsNativeTitleBarBinding titleBar, @NonNull ProgressBar webProgress,
      @NonNull ScrollWebview webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the parent can still supply
    // layout params; the root is then added by hand. Passing true with a null parent therefore
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_common_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      PmsNativeTitleBarBinding binding_titleBar = PmsNativeTitleBarBinding.bind(titleBar);

      id = R.id.activity_common_web_progressbar;
      ProgressBar webProgress = rootView.findViewById(id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.activity_common_web_web;
      ScrollWebview webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommonWebBinding((LinearLayout) rootView, binding_titleBar, webProgress,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
