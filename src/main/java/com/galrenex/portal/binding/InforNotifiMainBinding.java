/*
 * Binds the notification main screen layout to typed view references. inflate builds the view tree
 * from R.layout.activity_infor_notifi_main and passes its root to bind. bind finds each required
 * child by id in a fixed order, wraps the guide group and title bar views in their own binding
 * classes, and returns one object holding the results. A missing child stops binding with a
 * NullPointerException naming that resource, so a caller gets either a populated binding or an
 * exception.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.pms.prd.R;

import www.linwg.org.lib.LCardView;

public final class InforNotifiMainBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InforNotifiGuideBinding guideGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PmsNativeTitleBarBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  private InforNotifiMainBinding(@NonNull FrameLayout rootView,
      @NonNull InforNotifiGuideBinding guideGroup, @NonNull TabLayout tabLayout,
      @NonNull PmsNativeTitleBarBinding titleBar, @NonNull LCardView titleBarShadow,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.guideGroup = guideGroup;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforNotifiMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforNotifiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so it can generate layout params for the root; attachToRoot is
    // false, so the add happens at most once, on the next line, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_infor_notifi_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforNotifiMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break jumps past this block with id still set to the lookup that failed; for example, with
    // no tab layout present id is R.id.infor_notifi_main_tablayout and the message ends in
    // id/infor_notifi_main_tablayout.
    missingId: {
      id = R.id.infor_notifi_main_guide_group;
      View guideGroup = rootView.findViewById(id);
      if (guideGroup == null) {
        break missingId;
      }
      InforNotifiGuideBinding binding_guideGroup = InforNotifiGuideBinding.bind(guideGroup);

      id = R.id.infor_notifi_main_tablayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.infor_notifi_main_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      PmsNativeTitleBarBinding binding_titleBar = PmsNativeTitleBarBinding.bind(titleBar);

      id = R.id.infor_notifi_main_title_bar_shadow;
      LCardView titleBarShadow = rootView.findViewById(id);
      if (titleBarShadow == null) {
        break missingId;
      }

      id = R.id.infor_notifi_mainr_viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new InforNotifiMainBinding((FrameLayout) rootView, binding_guideGroup, tabLayout,
          binding_titleBar, titleBarShadow, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
