/*
 * Binds the fragment_demand_detail_infor layout: the new product requirements group and list, the
 * associated project rows, the deal label, the priority row and the remainder group with its count
 * and list. inflate builds the tree and calls bind, which checks fourteen ids in a fixed order
 * inside a labelled block. The first null leaves the block, and a NullPointerException names that
 * id. On success, the root is cast to NestedScrollView and thirteen of the found views become
 * public fields.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;

public final class FragmentDemandDetailInforBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout newProductRequirementsGroup;

  @NonNull
  public final RecyclerView newProductRequirementsList;

  @NonNull
  public final LinearLayout associatedProjectsGroup;

  @NonNull
  public final TextView associatedProjectsLine;

  @NonNull
  public final TextView associatedProjectsTitle;

  @NonNull
  public final TextView associatedProjectsValue;

  /**
   * Despite its name, dealGroup is a TextView, as both the field type and the lookup show.
   */
  @NonNull
  public final TextView dealGroup;

  @NonNull
  public final TextView priority;

  @NonNull
  public final LinearLayout priorityGroup;

  @NonNull
  public final TextView priorityLine;

  @NonNull
  public final LinearLayout remainderGroup;

  /**
   * remainderNumber is a TextView; any count shown in it is set by callers as text.
   */
  @NonNull
  public final TextView remainderNumber;

  @NonNull
  public final RecyclerView remainderInfoList;

  /**
   * newProductRequirementsTitle is required by bind but is not kept, so it is checked for presence
   * and otherwise unreachable through this binding.
   */
  private FragmentDemandDetailInforBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout newProductRequirementsGroup,
      @NonNull RecyclerView newProductRequirementsList,
      @NonNull TextView newProductRequirementsTitle,
      @NonNull LinearLayout associatedProjectsGroup, @NonNull TextView associatedProjectsLine,
      @NonNull TextView associatedProjectsTitle, @NonNull TextView associatedProjectsValue,
      @NonNull TextView dealGroup, @NonNull TextView priority,
      @NonNull LinearLayout priorityGroup, @NonNull TextView priorityLine,
      @NonNull LinearLayout remainderGroup, @NonNull TextView remainderNumber,
      @NonNull RecyclerView remainderInfoList) {
    this.rootView = rootView;
    this.newProductRequirementsGroup = newProductRequirementsGroup;
    this.newProductRequirementsList = newProductRequirementsList;
    this.associatedProjectsGroup = associatedProjectsGroup;
    this.associatedProjectsLine = associatedProjectsLine;
    this.associatedProjectsTitle = associatedProjectsTitle;
    this.associatedProjectsValue = associatedProjectsValue;
    this.dealGroup = dealGroup;
    this.priority = priority;
    this.priorityGroup = priorityGroup;
    this.priorityLine = priorityLine;
    this.remainderGroup = remainderGroup;
    this.remainderNumber = remainderNumber;
    this.remainderInfoList = remainderInfoList;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandDetailInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent must not
    // be null then.
    View root = inflater.inflate(R.layout.fragment_demand_detail_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandDetailInforBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The order here fixes which id is reported when several are missing: the
    // add_new_product_requirements ids come first and the remaind ids come last.
    missingId: {
      id = R.id.demand_detail_add_new_product_requirements_group;
      LinearLayout newProductRequirementsGroup = rootView.findViewById(id);
      if (newProductRequirementsGroup == null) {
        break missingId;
      }

      id = R.id.demand_detail_add_new_product_requirements_list;
      RecyclerView newProductRequirementsList = rootView.findViewById(id);
      if (newProductRequirementsList == null) {
        break missingId;
      }

      id = R.id.demand_detail_add_new_product_requirements_title;
      TextView newProductRequirementsTitle = rootView.findViewById(id);
      if (newProductRequirementsTitle == null) {
        break missingId;
      }

      id = R.id.demand_detail_associated_projects_group;
      LinearLayout associatedProjectsGroup = rootView.findViewById(id);
      if (associatedProjectsGroup == null) {
        break missingId;
      }

      id = R.id.demand_detail_associated_projects_line;
      TextView associatedProjectsLine = rootView.findViewById(id);
      if (associatedProjectsLine == null) {
        break missingId;
      }

      id = R.id.demand_detail_associated_projects_title;
      TextView associatedProjectsTitle = rootView.findViewById(id);
      if (associatedProjectsTitle == null) {
        break missingId;
      }

      id = R.id.demand_detail_associated_projects_value;
      TextView associatedProjectsValue = rootView.findViewById(id);
      if (associatedProjectsValue == null) {
        break missingId;
      }

      id = R.id.demand_detail_deal_group;
      TextView dealGroup = rootView.findViewById(id);
      if (dealGroup == null) {
        break missingId;
      }

      id = R.id.demand_detail_priority;
      TextView priority = rootView.findViewById(id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.demand_detail_priority_group;
      LinearLayout priorityGroup = rootView.findViewById(id);
      if (priorityGroup == null) {
        break missingId;
      }

      id = R.id.demand_detail_priority_line;
      TextView priorityLine = rootView.findViewById(id);
      if (priorityLine == null) {
        break missingId;
      }

      id = R.id.demand_detail_remaind_group;
      LinearLayout remainderGroup = rootView.findViewById(id);
      if (remainderGroup == null) {
        break missingId;
      }

      id = R.id.demand_detail_remaind_number;
      TextView remainderNumber = rootView.findViewById(id);
      if (remainderNumber == null) {
        break missingId;
      }

      // If only this list is missing, all thirteen earlier lookups pass, id is left at
      // demand_detail_remaind_oinfor_list, and the message names that id.
      id = R.id.demand_detail_remaind_oinfor_list;
      RecyclerView remainderInfoList = rootView.findViewById(id);
      if (remainderInfoList == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; because the cast runs after all lookups, a wrong root
      // type shows up as ClassCastException only when every id is present.
      return new FragmentDemandDetailInforBinding((NestedScrollView) rootView,
          newProductRequirementsGroup, newProductRequirementsList, newProductRequirementsTitle,
          associatedProjectsGroup, associatedProjectsLine, associatedProjectsTitle,
          associatedProjectsValue, dealGroup, priority, priorityGroup, priorityLine,
          remainderGroup, remainderNumber, remainderInfoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
