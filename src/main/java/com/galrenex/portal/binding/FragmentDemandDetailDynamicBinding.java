/*
 * Binds the fragment_demand_detail_dynamic layout to its BottomNestedRecyclerView list and
 * empty-state group. inflate creates the tree and defers to bind, which requires both ids and
 * throws a NullPointerException naming the first missing one. The root must be a FrameLayout.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.view.BottomNestedRecyclerView;
import com.galrenex.pms.prd.R;

public final class FragmentDemandDetailDynamicBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNestedRecyclerView dynamicList;

  @NonNull
  public final LinearLayout emptyLayout;

  private FragmentDemandDetailDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNestedRecyclerView dynamicList, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.dynamicList = dynamicList;
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without attaching and added to parent only when asked, which requires a
   * non-null parent in that case.
   */
  @NonNull
  public static FragmentDemandDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_demand_detail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandDetailDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.demand_detail_dynamic_list;
      BottomNestedRecyclerView dynamicList = rootView.findViewById(id);
      if (dynamicList == null) {
        break missingId;
      }

      id = R.id.demand_detail_dynamic_list_empt;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Both ids have already resolved here, so the FrameLayout cast is the only remaining way
      // this call can fail.
      return new FragmentDemandDetailDynamicBinding((FrameLayout) rootView, dynamicList,
          emptyLayout);
    }
    // For example, if the list is present but the empty group is not, id holds
    // R.id.demand_detail_dynamic_list_empt and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
