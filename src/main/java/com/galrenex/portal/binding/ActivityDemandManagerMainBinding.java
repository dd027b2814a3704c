/*
 * Binds the activity_demand_manager_main layout: the add button, the draggable float button, the
 * gradient background, the guide-steps include, tabs, title bar, pager and title bar shadow.
 * inflate creates the tree, and bind resolves each id in turn inside a labelled block, exiting to
 * a NullPointerException that names the first missing id. Two includes are wrapped in their own
 * bindings, DemandManagerStepsBinding and PmsNativeTitleBarBinding. The root must be a FrameLayout
 * and is exposed both through getRoot and as rootFrame.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.pms.prd.R;

import www.linwg.org.lib.LCardView;

public final class ActivityDemandManagerMainBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DragFloatActionButton floatButton;

  @NonNull
  public final DemandManagerStepsBinding guideGroup;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PmsNativeTitleBarBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * addDemand, gradientBg and titleBarShadow have no fields, so bind requires them to exist but
   * callers cannot reach them here.
   */
  private ActivityDemandManagerMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addDemand, @NonNull DragFloatActionButton floatButton,
      @NonNull TextView gradientBg, @NonNull DemandManagerStepsBinding guideGroup,
      @NonNull FrameLayout rootFrame, @NonNull TabLayout tabLayout,
      @NonNull PmsNativeTitleBarBinding titleBar, @NonNull ViewPager viewPager,
      @NonNull LCardView titleBarShadow) {
    this.rootView = rootView;
    this.floatButton = floatButton;
    this.guideGroup = guideGroup;
    this.rootFrame = rootFrame;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandManagerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandManagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is a separate addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demand_manager_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandManagerMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.demand_manager_add_demand;
      ImageView addDemand = rootView.findViewById(id);
      if (addDemand == null) {
        break missingId;
      }

      id = R.id.demand_manager_floatbg;
      DragFloatActionButton floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.demand_manager_gradient_bg;
      TextView gradientBg = rootView.findViewById(id);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.demand_manager_guide_group;
      View guideGroup = rootView.findViewById(id);
      if (guideGroup == null) {
        break missingId;
      }
      // guideGroup is only checked for presence; the view is then passed to
      // DemandManagerStepsBinding.bind, and the field keeps the nested binding.
      DemandManagerStepsBinding binding_guideGroup = DemandManagerStepsBinding.bind(guideGroup);

      // Cast before the tab, title, pager and shadow lookups, so a non-FrameLayout root fails with
      // ClassCastException before any of those ids are checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.demand_manager_tablayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.demand_manager_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      PmsNativeTitleBarBinding binding_titleBar = PmsNativeTitleBarBinding.bind(titleBar);

      id = R.id.demand_manager_viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pms_native_title_bar_shadow;
      LCardView titleBarShadow = rootView.findViewById(id);
      if (titleBarShadow == null) {
        break missingId;
      }

      return new ActivityDemandManagerMainBinding((FrameLayout) rootView, addDemand, floatButton,
          gradientBg, binding_guideGroup, rootFrame, tabLayout, binding_titleBar, viewPager,
          titleBarShadow);
    }
    // For example, if the view pager is missing, id holds R.id.demand_manager_viewpager, and the
    // message ends with that resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
