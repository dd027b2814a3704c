/*
 * Holds typed references to the views of the activity_product_select layout, so callers look each
 * view up once. Instances come only from bind, which both inflate overloads call after inflating
 * the layout. bind finds each required view by ID in a fixed order and wraps the title bar view in
 * its own PmsNativeTitleBarBinding. If any view is absent it throws a NullPointerException naming
 * the first missing ID. All fields are final and set once in the private constructor.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.pms.prd.R;

public final class ProductSelectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lineTab;

  @NonNull
  public final TextView productTab;

  @NonNull
  public final LinearLayout productLineGroup;

  @NonNull
  public final RecyclerView productLineList;

  @NonNull
  public final LinearLayout productLineEmptyView;

  @NonNull
  public final LinearLayout productLineListGroup;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView productTitleView;

  @NonNull
  public final ClearEditText searchInput;

  /**
   * Nested binding for the title bar view inside this layout, built in bind from the
   * product_selsect_title view.
   */
  @NonNull
  public final PmsNativeTitleBarBinding titleBinding;

  /**
   * Private, so every instance passes through bind's checks; by the time it runs, every argument
   * has already been found and is non-null.
   */
  private ProductSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView lineTab,
      @NonNull TextView productTab, @NonNull LinearLayout productLineGroup,
      @NonNull RecyclerView productLineList, @NonNull LinearLayout productLineEmptyView,
      @NonNull LinearLayout productLineListGroup, @NonNull RecyclerView productList,
      @NonNull TextView productTitleView, @NonNull ClearEditText searchInput,
      @NonNull PmsNativeTitleBarBinding titleBinding) {
    this.rootView = rootView;
    this.lineTab = lineTab;
    this.productTab = productTab;
    this.productLineGroup = productLineGroup;
    this.productLineList = productLineList;
    this.productLineEmptyView = productLineEmptyView;
    this.productLineListGroup = productLineListGroup;
    this.productList = productList;
    this.productTitleView = productTitleView;
    this.searchInput = searchInput;
    this.titleBinding = titleBinding;
  }

  /**
   * Same object that was handed to bind, so this is the view to attach when the layout was
   * inflated without a parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately. This way bind
    // receives the layout's own root rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_product_select, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. When a lookup returns null, the break leaves id
    // holding exactly that ID, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.product_selsect_line;
      // A view found under the ID but of another type fails here with a ClassCastException, not
      // the missing-view error below.
      TextView lineTab = (TextView) rootView.findViewById(id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.product_selsect_product_bt;
      TextView productTab = (TextView) rootView.findViewById(id);
      if (productTab == null) {
        break missingId;
      }

      id = R.id.product_selsect_product_line_group;
      LinearLayout productLineGroup = (LinearLayout) rootView.findViewById(id);
      if (productLineGroup == null) {
        break missingId;
      }

      id = R.id.product_selsect_product_line_list;
      RecyclerView productLineList = (RecyclerView) rootView.findViewById(id);
      if (productLineList == null) {
        break missingId;
      }

      id = R.id.product_selsect_product_line_list_empt;
      LinearLayout productLineEmptyView = (LinearLayout) rootView.findViewById(id);
      if (productLineEmptyView == null) {
        break missingId;
      }

      id = R.id.product_selsect_product_line_list_group;
      LinearLayout productLineListGroup = (LinearLayout) rootView.findViewById(id);
      if (productLineListGroup == null) {
        break missingId;
      }

      id = R.id.product_selsect_product_list;
      RecyclerView productList = (RecyclerView) rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_selsect_product_title;
      TextView productTitleView = (TextView) rootView.findViewById(id);
      if (productTitleView == null) {
        break missingId;
      }

      id = R.id.product_selsect_search;
      ClearEditText searchInput = (ClearEditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.product_selsect_title;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The title bar is looked up as a plain View and passed to PmsNativeTitleBarBinding.bind;
      // its result becomes titleBinding.
      PmsNativeTitleBarBinding titleBinding = PmsNativeTitleBarBinding.bind(titleView);

      // rootView is cast to LinearLayout, so a layout with another root type throws a
      // ClassCastException even after every lookup succeeds.
      return new ProductSelectBinding((LinearLayout) rootView, lineTab, productTab,
          productLineGroup, productLineList, productLineEmptyView, productLineListGroup,
          productList, productTitleView, searchInput, titleBinding);
    }
    // Reached only through a break. getResourceName turns the failing int ID into its full
    // resource name for the message; for example, a missing search box reports the name of
    // R.id.product_selsect_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
