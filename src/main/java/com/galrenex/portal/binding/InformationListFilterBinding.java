/*
 * Binds the information list filter layout to typed view references. inflate builds the tree from
 * R.layout.activity_information_list_filter and passes the root to bind. bind finds each required
 * child by id in a fixed order, wraps the included title bar in a PmsNativeTitleBarBinding, and
 * reuses the root LinearLayout as the filter container. A missing id stops binding with a
 * NullPointerException naming it. The class only holds final references: it registers no listeners
 * and sets no text.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.pms.prd.R;

public final class InformationListFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterBtReset;

  @NonNull
  public final TextView filterBtSubmit;

  @NonNull
  public final LinearLayout filterEndTimeGroup;

  @NonNull
  public final TextView filterEndTimeValue;

  @NonNull
  public final LinearLayout filterProductGroup;

  @NonNull
  public final LinearLayout filterProductLineGroup;

  @NonNull
  public final TextView filterProductLineNumber;

  @NonNull
  public final TextView filterProductLineValue;

  @NonNull
  public final TextView filterProductManagerSelectNumber;

  @NonNull
  public final TextView filterProductValue;

  @NonNull
  public final LinearLayout filterPruductManagerGroup;

  @NonNull
  public final TextView filterPruductManagerValue;

  @NonNull
  public final LinearLayout filterStartTimeGroup;

  @NonNull
  public final TextView filterStartTimeValue;

  @NonNull
  public final PmsNativeTitleBarBinding titleBar;

  /**
   * Holds the same LinearLayout as rootView, so filterContainer and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Private so instances only come from bind, where every argument has either passed a null check
   * or is the root itself.
   */
  private InformationListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterBtGroup, @NonNull TextView filterBtReset,
      @NonNull TextView filterBtSubmit, @NonNull LinearLayout filterEndTimeGroup,
      @NonNull TextView filterEndTimeValue, @NonNull LinearLayout filterProductGroup,
      @NonNull LinearLayout filterProductLineGroup, @NonNull TextView filterProductLineNumber,
      @NonNull TextView filterProductLineValue,
      @NonNull TextView filterProductManagerSelectNumber,
      @NonNull TextView filterProductSelectNumber, @NonNull TextView filterProductValue,
      @NonNull LinearLayout filterPruductManagerGroup, @NonNull TextView filterPruductManagerValue,
      @NonNull LinearLayout filterStartTimeGroup, @NonNull TextView filterStartTimeValue,
      @NonNull PmsNativeTitleBarBinding titleBar, @NonNull LinearLayout filterContainer) {
    this.rootView = rootView;
    this.filterBtReset = filterBtReset;
    this.filterBtSubmit = filterBtSubmit;
    this.filterEndTimeGroup = filterEndTimeGroup;
    this.filterEndTimeValue = filterEndTimeValue;
    this.filterProductGroup = filterProductGroup;
    this.filterProductLineGroup = filterProductLineGroup;
    this.filterProductLineNumber = filterProductLineNumber;
    this.filterProductLineValue = filterProductLineValue;
    this.filterProductManagerSelectNumber = filterProductManagerSelectNumber;
    this.filterProductValue = filterProductValue;
    this.filterPruductManagerGroup = filterPruductManagerGroup;
    this.filterPruductManagerValue = filterPruductManagerValue;
    this.filterStartTimeGroup = filterStartTimeGroup;
    this.filterStartTimeValue = filterStartTimeValue;
    this.titleBar = titleBar;
    this.filterContainer = filterContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only generates layout params; attachToRoot is false, so the add
    // below is the only attach, done when attachToParent is true, and it then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_information_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these ids, whether it came from inflate or was built elsewhere;
   * findViewById covers the root and all its descendants.
   */
  @NonNull
  public static InformationListFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break exits this block to the error path with id holding the failed lookup; for example,
    // with no submit button id is R.id.infor_notifi_filter_bt_submit.
    missingId: {
      id = R.id.infor_notifi_filter_bt_group;
      LinearLayout filterBtGroup = rootView.findViewById(id);
      if (filterBtGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_bt_reset;
      TextView filterBtReset = rootView.findViewById(id);
      if (filterBtReset == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_bt_submit;
      TextView filterBtSubmit = rootView.findViewById(id);
      if (filterBtSubmit == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_end_time_group;
      LinearLayout filterEndTimeGroup = rootView.findViewById(id);
      if (filterEndTimeGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_end_time_value;
      TextView filterEndTimeValue = rootView.findViewById(id);
      if (filterEndTimeValue == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_product_group;
      LinearLayout filterProductGroup = rootView.findViewById(id);
      if (filterProductGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_product_line_group;
      LinearLayout filterProductLineGroup = rootView.findViewById(id);
      if (filterProductLineGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_product_line_number;
      TextView filterProductLineNumber = rootView.findViewById(id);
      if (filterProductLineNumber == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_product_line_value;
      TextView filterProductLineValue = rootView.findViewById(id);
      if (filterProductLineValue == null) {
        break missingId;
      }

      // Each typed assignment casts the found view, so if the XML changes this TextView to another
      // class, binding throws ClassCastException instead of the missing-view message.
      id = R.id.infor_notifi_filter_product_manager_select_number;
      TextView filterProductManagerSelectNumber = rootView.findViewById(id);
      if (filterProductManagerSelectNumber == null) {
        break missingId;
      }

      // Because lookups stop at the first failure, several missing views are reported one at a
      // time, and each correction reveals the next.
      id = R.id.infor_notifi_filter_product_select_number;
      TextView filterProductSelectNumber = rootView.findViewById(id);
      if (filterProductSelectNumber == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_product_value;
      TextView filterProductValue = rootView.findViewById(id);
      if (filterProductValue == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_pruduct_manager_group;
      LinearLayout filterPruductManagerGroup = rootView.findViewById(id);
      if (filterPruductManagerGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_pruduct_manager_value;
      TextView filterPruductManagerValue = rootView.findViewById(id);
      if (filterPruductManagerValue == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_start_time_group;
      LinearLayout filterStartTimeGroup = rootView.findViewById(id);
      if (filterStartTimeGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_filter_start_time_value;
      TextView filterStartTimeValue = rootView.findViewById(id);
      if (filterStartTimeValue == null) {
        break missingId;
      }

      // The title view is fetched as a plain View and handed to PmsNativeTitleBarBinding.bind; if
      // that call throws, the binding is never built.
      id = R.id.infor_notifi_filter_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      PmsNativeTitleBarBinding binding_titleBar = PmsNativeTitleBarBinding.bind(titleBar);

      // The root view also serves as the filter container.
      LinearLayout filterContainer = (LinearLayout) rootView;
      // filterContainer is passed twice, as the root and as the last argument; a root that is not
      // a LinearLayout has already thrown ClassCastException at the cast above.
      return new InformationListFilterBinding(filterContainer, filterBtGroup, filterBtReset,
          filterBtSubmit, filterEndTimeGroup, filterEndTimeValue, filterProductGroup,
          filterProductLineGroup, filterProductLineNumber, filterProductLineValue,
          filterProductManagerSelectNumber, filterProductSelectNumber, filterProductValue,
          filterPruductManagerGroup, filterPruductManagerValue, filterStartTimeGroup,
          filterStartTimeValue, binding_titleBar, filterContainer);
    }
    // The message names the resource as package:type/entry, for example ending in
    // id/infor_notifi_filter_title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
