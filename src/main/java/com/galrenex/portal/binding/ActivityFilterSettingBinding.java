/*
 * Wraps the filter-settings layout in an object holding typed references to its views: the reset
 * and submit labels, one row per filter criterion, the start and end time rows and the shared
 * title bar. Callers build it in one of two ways: by calling one of the two inflate methods, or by
 * passing an already inflated tree to bind. Both paths end in bind, which looks up every required
 * id in a fixed order and stops at the first one that is absent. The title bar's own views are
 * checked by PmsNativeTitleBarBinding.bind as part of this same call.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.pms.prd.R;

/**
 * The constructor is private, so instances come only from bind. Every public field is final and is
 * set once, so a binding keeps pointing at the views it was built from, even if the tree is
 * changed later.
 */
public final class ActivityFilterSettingBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind and handed out by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView filterSettingBtReset;

  public final TextView filterSettingBtSubmit;

  /**
   * Most criteria share one pattern: a Group container, a Value label and, for several of them, a
   * SelectNumber label. The start and end time rows have only a group and a value.
   */
  public final LinearLayout filterSettingDemandStatusGroup;

  public final TextView filterSettingDemandStatusSelectNumber;

  public final TextView filterSettingDemandStatusValue;

  public final LinearLayout filterSettingDemandTypeGroup;

  public final TextView filterSettingDemandTypeSelectNumber;

  public final TextView filterSettingDemandTypeValue;

  public final LinearLayout filterSettingEndTimeGroup;

  public final TextView filterSettingEndTimeValue;

  public final LinearLayout filterSettingFounderGroup;

  public final TextView filterSettingFounderSelectNumber;

  public final TextView filterSettingFounderValue;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  public final LinearLayout filterSettingLayout;

  public final LinearLayout filterSettingPriorityGroup;

  /**
   * Typed as a TextView. The assignment in bind casts to that class, so changing this view's class
   * in the layout means changing the field type too.
   */
  public final TextView filterSettingPriorityGroupLine;

  public final TextView filterSettingPrioritySelectNumber;

  public final TextView filterSettingPriorityValue;

  public final LinearLayout filterSettingProductGroup;

  public final LinearLayout filterSettingProductLineGroup;

  public final TextView filterSettingProductLineValue;

  public final TextView filterSettingProductManagerSelectNumber;

  public final TextView filterSettingProductValue;

  /**
   * The field uses the Prudoct spelling and its id the pruduct spelling. The R.id name must match
   * the layout exactly, so renaming one side alone breaks the lookup.
   */
  public final LinearLayout filterSettingPrudoctManagerGroup;

  public final TextView filterSettingPrudoctManagerValue;

  public final LinearLayout filterSettingStartTimeGroup;

  public final TextView filterSettingStartTimeValue;

  /**
   * Nested binding for the included title bar. bind builds it from the view with id
   * filter_setting_title, so the bar's back, search, filter and other controls are reached through
   * this field.
   */
  public final PmsNativeTitleBarBinding filterSettingTitle;

  /**
   * bind passes the views in exactly this parameter order. Many neighbouring parameters share a
   * type, so swapping two of them would still compile and wire the wrong view to a field.
   */
  private ActivityFilterSettingBinding(LinearLayout rootView,
      LinearLayout filterSettingBtGroup, TextView filterSettingBtReset,
      TextView filterSettingBtSubmit,
      LinearLayout filterSettingDemandStatusGroup,
      TextView filterSettingDemandStatusSelectNumber,
      TextView filterSettingDemandStatusValue,
      LinearLayout filterSettingDemandTypeGroup,
      TextView filterSettingDemandTypeSelectNumber,
      TextView filterSettingDemandTypeValue,
      LinearLayout filterSettingEndTimeGroup, TextView filterSettingEndTimeValue,
      LinearLayout filterSettingFounderGroup,
      TextView filterSettingFounderSelectNumber, TextView filterSettingFounderValue,
      LinearLayout filterSettingLayout,
      LinearLayout filterSettingPriorityGroup,
      TextView filterSettingPriorityGroupLine,
      TextView filterSettingPrioritySelectNumber, TextView filterSettingPriorityValue,
      LinearLayout filterSettingProductGroup,
      LinearLayout filterSettingProductLineGroup,
      TextView filterSettingProductLineSelectNumber,
      TextView filterSettingProductLineValue,
      TextView filterSettingProductManagerSelectNumber,
      TextView filterSettingProductSelectNumber,
      TextView filterSettingProductValue,
      LinearLayout filterSettingPrudoctManagerGroup,
      TextView filterSettingPrudoctManagerValue,
      LinearLayout filterSettingStartTimeGroup,
      TextView filterSettingStartTimeValue,
      PmsNativeTitleBarBinding filterSettingTitle) {
    this.rootView = rootView;
    this.filterSettingBtReset = filterSettingBtReset;
    this.filterSettingBtSubmit = filterSettingBtSubmit;
    this.filterSettingDemandStatusGroup = filterSettingDemandStatusGroup;
    this.filterSettingDemandStatusSelectNumber = filterSettingDemandStatusSelectNumber;
    this.filterSettingDemandStatusValue = filterSettingDemandStatusValue;
    this.filterSettingDemandTypeGroup = filterSettingDemandTypeGroup;
    this.filterSettingDemandTypeSelectNumber = filterSettingDemandTypeSelectNumber;
    this.filterSettingDemandTypeValue = filterSettingDemandTypeValue;
    this.filterSettingEndTimeGroup = filterSettingEndTimeGroup;
    this.filterSettingEndTimeValue = filterSettingEndTimeValue;
    this.filterSettingFounderGroup = filterSettingFounderGroup;
    this.filterSettingFounderSelectNumber = filterSettingFounderSelectNumber;
    this.filterSettingFounderValue = filterSettingFounderValue;
    this.filterSettingLayout = filterSettingLayout;
    this.filterSettingPriorityGroup = filterSettingPriorityGroup;
    this.filterSettingPriorityGroupLine = filterSettingPriorityGroupLine;
    this.filterSettingPrioritySelectNumber = filterSettingPrioritySelectNumber;
    this.filterSettingPriorityValue = filterSettingPriorityValue;
    this.filterSettingProductGroup = filterSettingProductGroup;
    this.filterSettingProductLineGroup = filterSettingProductLineGroup;
    this.filterSettingProductLineValue = filterSettingProductLineValue;
    this.filterSettingProductManagerSelectNumber = filterSettingProductManagerSelectNumber;
    this.filterSettingProductValue = filterSettingProductValue;
    this.filterSettingPrudoctManagerGroup = filterSettingPrudoctManagerGroup;
    this.filterSettingPrudoctManagerValue = filterSettingPrudoctManagerValue;
    this.filterSettingStartTimeGroup = filterSettingStartTimeGroup;
    this.filterSettingStartTimeValue = filterSettingStartTimeValue;
    this.filterSettingTitle = filterSettingTitle;
  }

  /**
   * Returns the root LinearLayout, the view to place on screen. It is the same object as
   * filterSettingLayout.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Without a parent, the inflater has no container from
   * which to build layout params for the root.
   */
  public static ActivityFilterSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFilterSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. That way
    // inflate returns the layout's own root rather than the parent, while passing parent still
    // lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_filter_setting, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. A layout missing a required id therefore throws here even though
    // its root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. The root must itself be a LinearLayout
   * because it is cast for filterSettingLayout and again for the constructor. Any other root class
   * throws ClassCastException instead of the missing-view error.
   */
  public static ActivityFilterSettingBinding bind(View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A break leaves the labeled block and skips its return. The code after the block is therefore
    // reached only on failure, while success exits through the return inside.
    missingId: {
      id = R.id.filter_setting_bt_group;
      // findViewById is generic, so each assignment casts the result. A view with the right id but
      // another class throws ClassCastException at that point. Because lookups run in a fixed
      // order, when several ids are absent only the first is reported; if everything is missing,
      // the message names filter_setting_bt_group.
      LinearLayout filterSettingBtGroup = rootView.findViewById(id);
      if (filterSettingBtGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_bt_reset;
      TextView filterSettingBtReset = rootView.findViewById(id);
      if (filterSettingBtReset == null) {
        break missingId;
      }

      id = R.id.filter_setting_bt_submit;
      TextView filterSettingBtSubmit = rootView.findViewById(id);
      if (filterSettingBtSubmit == null) {
        break missingId;
      }

      id = R.id.filter_setting_demand_status_group;
      LinearLayout filterSettingDemandStatusGroup = rootView.findViewById(id);
      if (filterSettingDemandStatusGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_demand_status_select_number;
      TextView filterSettingDemandStatusSelectNumber = rootView.findViewById(id);
      if (filterSettingDemandStatusSelectNumber == null) {
        break missingId;
      }

      id = R.id.filter_setting_demand_status_value;
      TextView filterSettingDemandStatusValue = rootView.findViewById(id);
      if (filterSettingDemandStatusValue == null) {
        break missingId;
      }

      id = R.id.filter_setting_demand_type_group;
      LinearLayout filterSettingDemandTypeGroup = rootView.findViewById(id);
      if (filterSettingDemandTypeGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_demand_type_select_number;
      TextView filterSettingDemandTypeSelectNumber = rootView.findViewById(id);
      if (filterSettingDemandTypeSelectNumber == null) {
        break missingId;
      }

      id = R.id.filter_setting_demand_type_value;
      TextView filterSettingDemandTypeValue = rootView.findViewById(id);
      if (filterSettingDemandTypeValue == null) {
        break missingId;
      }

      id = R.id.filter_setting_end_time_group;
      LinearLayout filterSettingEndTimeGroup = rootView.findViewById(id);
      if (filterSettingEndTimeGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_end_time_value;
      TextView filterSettingEndTimeValue = rootView.findViewById(id);
      if (filterSettingEndTimeValue == null) {
        break missingId;
      }

      id = R.id.filter_setting_founder_group;
      LinearLayout filterSettingFounderGroup = rootView.findViewById(id);
      if (filterSettingFounderGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_founder_select_number;
      TextView filterSettingFounderSelectNumber = rootView.findViewById(id);
      if (filterSettingFounderSelectNumber == null) {
        break missingId;
      }

      id = R.id.filter_setting_founder_value;
      TextView filterSettingFounderValue = rootView.findViewById(id);
      if (filterSettingFounderValue == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this layout. The cast runs only after the
      // button, demand and founder lookups above have succeeded.
      LinearLayout filterSettingLayout = (LinearLayout) rootView;

      id = R.id.filter_setting_priority_group;
      LinearLayout filterSettingPriorityGroup = rootView.findViewById(id);
      if (filterSettingPriorityGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_priority_group_line;
      TextView filterSettingPriorityGroupLine = rootView.findViewById(id);
      if (filterSettingPriorityGroupLine == null) {
        break missingId;
      }

      id = R.id.filter_setting_priority_select_number;
      TextView filterSettingPrioritySelectNumber = rootView.findViewById(id);
      if (filterSettingPrioritySelectNumber == null) {
        break missingId;
      }

      id = R.id.filter_setting_priority_value;
      TextView filterSettingPriorityValue = rootView.findViewById(id);
      if (filterSettingPriorityValue == null) {
        break missingId;
      }

      id = R.id.filter_setting_product_group;
      LinearLayout filterSettingProductGroup = rootView.findViewById(id);
      if (filterSettingProductGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_product_line_group;
      LinearLayout filterSettingProductLineGroup = rootView.findViewById(id);
      if (filterSettingProductLineGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_product_line_select_number;
      TextView filterSettingProductLineSelectNumber = rootView.findViewById(id);
      if (filterSettingProductLineSelectNumber == null) {
        break missingId;
      }

      id = R.id.filter_setting_product_line_value;
      TextView filterSettingProductLineValue = rootView.findViewById(id);
      if (filterSettingProductLineValue == null) {
        break missingId;
      }

      id = R.id.filter_setting_product_manager_select_number;
      TextView filterSettingProductManagerSelectNumber = rootView.findViewById(id);
      if (filterSettingProductManagerSelectNumber == null) {
        break missingId;
      }

      id = R.id.filter_setting_product_select_number;
      TextView filterSettingProductSelectNumber = rootView.findViewById(id);
      if (filterSettingProductSelectNumber == null) {
        break missingId;
      }

      id = R.id.filter_setting_product_value;
      TextView filterSettingProductValue = rootView.findViewById(id);
      if (filterSettingProductValue == null) {
        break missingId;
      }

      // The pruduct spelling here must match the id declared in the layout, or the lookup returns
      // null and bind throws.
      id = R.id.filter_setting_pruduct_manager_group;
      LinearLayout filterSettingPrudoctManagerGroup = rootView.findViewById(id);
      if (filterSettingPrudoctManagerGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_pruduct_manager_value;
      TextView filterSettingPrudoctManagerValue = rootView.findViewById(id);
      if (filterSettingPrudoctManagerValue == null) {
        break missingId;
      }

      id = R.id.filter_setting_start_time_group;
      LinearLayout filterSettingStartTimeGroup = rootView.findViewById(id);
      if (filterSettingStartTimeGroup == null) {
        break missingId;
      }

      id = R.id.filter_setting_start_time_value;
      TextView filterSettingStartTimeValue = rootView.findViewById(id);
      if (filterSettingStartTimeValue == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of the included title bar rather than a
      // single widget. Its children are checked by the nested bind call next.
      id = R.id.filter_setting_title;
      View filterSettingTitle = rootView.findViewById(id);
      if (filterSettingTitle == null) {
        break missingId;
      }
      // PmsNativeTitleBarBinding.bind throws its own NullPointerException naming the missing
      // child. If, for example, pms_native_title_bar_sort is absent, the error names that id and
      // not filter_setting_title.
      PmsNativeTitleBarBinding binding_filterSettingTitle = PmsNativeTitleBarBinding.bind(filterSettingTitle);

      // Arguments follow the constructor's parameter order exactly, and the root is cast once more
      // for the rootView parameter.
      return new ActivityFilterSettingBinding((LinearLayout) rootView, filterSettingBtGroup,
          filterSettingBtReset, filterSettingBtSubmit, filterSettingDemandStatusGroup,
          filterSettingDemandStatusSelectNumber, filterSettingDemandStatusValue,
          filterSettingDemandTypeGroup, filterSettingDemandTypeSelectNumber,
          filterSettingDemandTypeValue, filterSettingEndTimeGroup, filterSettingEndTimeValue,
          filterSettingFounderGroup, filterSettingFounderSelectNumber, filterSettingFounderValue,
          filterSettingLayout,
          filterSettingPriorityGroup, filterSettingPriorityGroupLine, filterSettingPrioritySelectNumber,
          filterSettingPriorityValue, filterSettingProductGroup, filterSettingProductLineGroup,
          filterSettingProductLineSelectNumber, filterSettingProductLineValue,
          filterSettingProductManagerSelectNumber, filterSettingProductSelectNumber,
          filterSettingProductValue, filterSettingPrudoctManagerGroup,
          filterSettingPrudoctManagerValue, filterSettingStartTimeGroup, filterSettingStartTimeValue,
          binding_filterSettingTitle);
    }
    // getResourceName turns the numeric id into its full name, the package followed by :id/ and
    // the entry, such as :id/filter_setting_bt_reset. If the id is unknown to the resources, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A broken layout fails at bind time
    // rather than later, on first use of a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
