/*
 * Binds the activity_demand_list_search_result layout by looking up its tab layout, search title
 * bar, title bar shadow and view pager by id. inflate builds the tree and defers to bind, which
 * stops at the first missing view and throws a NullPointerException naming its id. The title bar
 * is wrapped in a SearchBarBinding, so callers reach its inner views through that nested binding.
 * The root must be a LinearLayout.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrenex.pms.prd.R;

import www.linwg.org.lib.LCardView;

public final class ActivityDemandListSearchResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SearchBarBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * titleBarShadow is required by bind but is not stored, so it cannot be reached through this
   * binding.
   */
  private ActivityDemandListSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull SearchBarBinding titleBar,
      @NonNull LCardView titleBarShadow, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandListSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandListSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent by hand after inflation, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.activity_demand_list_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandListSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.demand_search_result_tablayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.demand_search_result_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The include root found under demand_search_result_title is wrapped in
      // SearchBarBinding.bind, and that nested binding is what the titleBar field holds.
      SearchBarBinding binding_titleBar = SearchBarBinding.bind(titleBar);

      id = R.id.demand_search_result_title_bar_shadow;
      LCardView titleBarShadow = rootView.findViewById(id);
      if (titleBarShadow == null) {
        break missingId;
      }

      id = R.id.demand_search_result_viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every id is found, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view message.
      return new ActivityDemandListSearchResultBinding((LinearLayout) rootView, tabLayout,
          binding_titleBar, titleBarShadow, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
