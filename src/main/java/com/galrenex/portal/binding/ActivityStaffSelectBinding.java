/*
 * Builds a typed holder for the views of the activity_staff_select layout: an employee list with a
 * letter indicator and an empty view, a search field, a group showing selected entries with a
 * count and buttons, a single-action button and a title bar. inflate creates the tree and passes
 * it to bind. bind checks each required id in turn, wraps the title view in its own binding, and
 * returns the holder or throws naming the first missing id. The root must be a LinearLayout, and
 * it is exposed twice: through getRoot and through the rootLayout field.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.view.BottomNestedRecyclerView;
import com.fxyan.widget.LetterIndicatorView;
import com.galrenex.pms.prd.R;

public final class ActivityStaffSelectBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root returned by getRoot. bind fills it by casting the root view
   * itself, not by looking up a child id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BottomNestedRecyclerView staffSelectEmployeeList;

  @NonNull
  public final LinearLayout staffSelectEmployeeListEmpty;

  @NonNull
  public final LetterIndicatorView staffSelectEmployeeListIndicator;

  @NonNull
  public final RelativeLayout staffSelectEmployeeListParent;

  @NonNull
  public final ClearEditText staffSelectSearch;

  @NonNull
  public final TextView staffSelectSelectedButton;

  @NonNull
  public final LinearLayout staffSelectSelectedButtonGroup;

  @NonNull
  public final LinearLayout staffSelectSelectedGroup;

  @NonNull
  public final RecyclerView staffSelectSelectedList;

  @NonNull
  public final TextView staffSelectSelectedNumber;

  /**
   * Comes from the id staff_select_single_bt; the field name does not follow the staffSelect
   * prefix that the other fields share.
   */
  @NonNull
  public final TextView staffSingleButton;

  @NonNull
  public final PmsNativeTitleBarBinding staffSelectTitle;

  /**
   * The parameter order differs from the field order: rootLayout is the sixth argument, right
   * after the employee list parent. The call at the end of bind must match this order position by
   * position.
   */
  private ActivityStaffSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNestedRecyclerView staffSelectEmployeeList,
      @NonNull LinearLayout staffSelectEmployeeListEmpty,
      @NonNull LetterIndicatorView staffSelectEmployeeListIndicator,
      @NonNull RelativeLayout staffSelectEmployeeListParent, @NonNull LinearLayout rootLayout,
      @NonNull ClearEditText staffSelectSearch, @NonNull TextView staffSelectSelectedButton,
      @NonNull LinearLayout staffSelectSelectedButtonGroup,
      @NonNull LinearLayout staffSelectSelectedGroup,
      @NonNull RecyclerView staffSelectSelectedList, @NonNull TextView staffSelectSelectedNumber,
      @NonNull TextView staffSingleButton, @NonNull PmsNativeTitleBarBinding staffSelectTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.staffSelectEmployeeList = staffSelectEmployeeList;
    this.staffSelectEmployeeListEmpty = staffSelectEmployeeListEmpty;
    this.staffSelectEmployeeListIndicator = staffSelectEmployeeListIndicator;
    this.staffSelectEmployeeListParent = staffSelectEmployeeListParent;
    this.staffSelectSearch = staffSelectSearch;
    this.staffSelectSelectedButton = staffSelectSelectedButton;
    this.staffSelectSelectedButtonGroup = staffSelectSelectedButtonGroup;
    this.staffSelectSelectedGroup = staffSelectSelectedGroup;
    this.staffSelectSelectedList = staffSelectSelectedList;
    this.staffSelectSelectedNumber = staffSelectSelectedNumber;
    this.staffSingleButton = staffSingleButton;
    this.staffSelectTitle = staffSelectTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no params and the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; when attachToParent is true it must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.activity_staff_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffSelectBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id.
    int id;
    // Lookups stop at the first miss. For example, if staff_select_employee_list_indicator and
    // staff_select_single_bt are both absent, only the indicator id reaches the message, because
    // it is checked earlier.
    missingId: {
      id = R.id.staff_select_employee_list;
      BottomNestedRecyclerView staffSelectEmployeeList = rootView.findViewById(id);
      if (staffSelectEmployeeList == null) {
        break missingId;
      }

      id = R.id.staff_select_employee_list_empt;
      LinearLayout staffSelectEmployeeListEmpty = rootView.findViewById(id);
      if (staffSelectEmployeeListEmpty == null) {
        break missingId;
      }

      id = R.id.staff_select_employee_list_indicator;
      LetterIndicatorView staffSelectEmployeeListIndicator = rootView.findViewById(id);
      if (staffSelectEmployeeListIndicator == null) {
        break missingId;
      }

      id = R.id.staff_select_employee_list_parent;
      RelativeLayout staffSelectEmployeeListParent = rootView.findViewById(id);
      if (staffSelectEmployeeListParent == null) {
        break missingId;
      }

      // This is not a lookup, so it can never take the missing-id exit. A root that is not a
      // LinearLayout throws ClassCastException here, before the lookups from staff_select_search
      // onward run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.staff_select_search;
      ClearEditText staffSelectSearch = rootView.findViewById(id);
      if (staffSelectSearch == null) {
        break missingId;
      }

      // The ids in this group spell "seleced" while the fields say "Selected". Layout edits must
      // keep these exact id names for the lookups to succeed.
      id = R.id.staff_select_seleced_bt;
      TextView staffSelectSelectedButton = rootView.findViewById(id);
      if (staffSelectSelectedButton == null) {
        break missingId;
      }

      id = R.id.staff_select_seleced_bt_group;
      LinearLayout staffSelectSelectedButtonGroup = rootView.findViewById(id);
      if (staffSelectSelectedButtonGroup == null) {
        break missingId;
      }

      id = R.id.staff_select_seleced_group;
      LinearLayout staffSelectSelectedGroup = rootView.findViewById(id);
      if (staffSelectSelectedGroup == null) {
        break missingId;
      }

      id = R.id.staff_select_seleced_list;
      RecyclerView staffSelectSelectedList = rootView.findViewById(id);
      if (staffSelectSelectedList == null) {
        break missingId;
      }

      id = R.id.staff_select_seleced_number;
      TextView staffSelectSelectedNumber = rootView.findViewById(id);
      if (staffSelectSelectedNumber == null) {
        break missingId;
      }

      id = R.id.staff_select_single_bt;
      TextView staffSingleButton = rootView.findViewById(id);
      if (staffSingleButton == null) {
        break missingId;
      }

      id = R.id.staff_select_title;
      View staffSelectTitle = rootView.findViewById(id);
      if (staffSelectTitle == null) {
        break missingId;
      }
      // Only the title bar's own binding is kept; the raw view found under staff_select_title is
      // not stored.
      PmsNativeTitleBarBinding binding_staffSelectTitle = PmsNativeTitleBarBinding.bind(staffSelectTitle);

      // rootView goes in both as the root and, through rootLayout, as a public field, so both
      // refer to one instance. Reaching here means all twelve child lookups returned views.
      return new ActivityStaffSelectBinding((LinearLayout) rootView, staffSelectEmployeeList,
          staffSelectEmployeeListEmpty, staffSelectEmployeeListIndicator,
          staffSelectEmployeeListParent, rootLayout, staffSelectSearch, staffSelectSelectedButton,
          staffSelectSelectedButtonGroup, staffSelectSelectedGroup, staffSelectSelectedList,
          staffSelectSelectedNumber, staffSingleButton, binding_staffSelectTitle);
    }
    // Turns the id caught at the break into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
