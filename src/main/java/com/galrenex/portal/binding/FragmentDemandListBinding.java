/*
 * Binds the fragment_demand_list layout to its nested recycler list, development group,
 * empty-state group and SmartRefreshLayout. inflate builds the tree and hands the root to bind,
 * which resolves the four ids in order and throws a NullPointerException naming the first missing
 * one. The root must be a LinearLayout, and it is returned by getRoot.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.view.BottomNestedRecyclerView;
import com.galrenex.pms.prd.R;

public final class FragmentDemandListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNestedRecyclerView list;

  @NonNull
  public final LinearLayout developmentGroup;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  private FragmentDemandListBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNestedRecyclerView list, @NonNull LinearLayout developmentGroup,
      @NonNull LinearLayout emptyLayout,
      @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.developmentGroup = developmentGroup;
    this.emptyLayout = emptyLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, so callers always pass a parent and an attach flag, and a
   * true flag requires a non-null parent for addView.
   */
  @NonNull
  public static FragmentDemandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_demand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.demand_manager_list;
      BottomNestedRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // developmentGroup is a required LinearLayout, so a layout variant without it fails binding
      // even if the list and refresh views exist.
      id = R.id.demand_manager_list_development;
      LinearLayout developmentGroup = rootView.findViewById(id);
      if (developmentGroup == null) {
        break missingId;
      }

      id = R.id.demand_manager_list_empt;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.demand_manager_smartview;
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four ids resolve, so a root of another type
      // surfaces as ClassCastException rather than a missing-view message.
      return new FragmentDemandListBinding((LinearLayout) rootView, list, developmentGroup,
          emptyLayout, smartRefreshLayout);
    }
    // For example, if demand_manager_smartview is absent, id still holds it after the three
    // earlier lookups pass, and the message ends with :id/demand_manager_smartview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
