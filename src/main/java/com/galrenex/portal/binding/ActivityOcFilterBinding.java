/*
 * Holds typed references to the views of the activity_oc_filter layout: a title bar, one group of
 * views per filter field, a bottom bar and reset and submit text views. inflate creates the layout
 * and hands its root to bind, which finds each required view by id in field-name order, binds the
 * included title bar through PmsNativeTitleBarBinding, and returns a filled holder or throws a
 * NullPointerException naming the first missing id. Every field is final and set once by the
 * private constructor, which only bind calls.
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

/**
 * View holder for activity_oc_filter: the OC filter rows, each a group with its value text and,
 * for multi-select rows, a count.
 */
public final class ActivityOcFilterBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout,
   * so the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id oc_filter_bt_group rather than a name matching the field.
   */
  @NonNull
  public final LinearLayout ocFilterBottomBar;

  /**
   * Container of the cat row, found under id oc_filter_cat_group; its number and value texts
   * follow.
   */
  @NonNull
  public final LinearLayout ocFilterCat;

  @NonNull
  public final TextView ocFilterCatNumber;

  @NonNull
  public final TextView ocFilterCatValue;

  /**
   * The chip manufacture, encapsulation method, feature and mandatory certification rows follow
   * the same pattern: a container, a number text and a value text under ids ending in _group,
   * _number and _value.
   */
  @NonNull
  public final LinearLayout ocFilterChipManufacture;

  @NonNull
  public final TextView ocFilterChipManufactureNumber;

  @NonNull
  public final TextView ocFilterChipManufactureValue;

  @NonNull
  public final LinearLayout ocFilterEncapsulationMethod;

  @NonNull
  public final TextView ocFilterEncapsulationMethodNumber;

  @NonNull
  public final TextView ocFilterEncapsulationMethodValue;

  @NonNull
  public final LinearLayout ocFilterFeature;

  @NonNull
  public final TextView ocFilterFeatureNumber;

  @NonNull
  public final TextView ocFilterFeatureValue;

  @NonNull
  public final LinearLayout ocFilterMandatoryCertification;

  @NonNull
  public final TextView ocFilterMandatoryCertificationNumber;

  @NonNull
  public final TextView ocFilterMandatoryCertificationValue;

  /**
   * The market area row has one more TextView than the others, ocFilterMarketAreaGroupLine.
   */
  @NonNull
  public final LinearLayout ocFilterMarketAreaGroup;

  /**
   * Found under id oc_filter_market_area_group_line.
   */
  @NonNull
  public final TextView ocFilterMarketAreaGroupLine;

  @NonNull
  public final TextView ocFilterMarketAreaNumber;

  @NonNull
  public final TextView ocFilterMarketAreaValue;

  /**
   * The product and project rows have only a container and a value text, with no number text.
   */
  @NonNull
  public final LinearLayout ocFilterProduct;

  /**
   * Found under id oc_filter_product_line_group; a separate row from ocFilterProduct with its own
   * number and value texts.
   */
  @NonNull
  public final LinearLayout ocFilterProductLine;

  @NonNull
  public final TextView ocFilterProductLineNumber;

  @NonNull
  public final TextView ocFilterProductLineValue;

  @NonNull
  public final LinearLayout ocFilterProductManager;

  @NonNull
  public final TextView ocFilterProductManagerNumber;

  @NonNull
  public final TextView ocFilterProductManagerValue;

  /**
   * Value text of the product row, id oc_filter_product_value.
   */
  @NonNull
  public final TextView ocFilterProductValue;

  @NonNull
  public final LinearLayout ocFilterProject;

  @NonNull
  public final LinearLayout ocFilterProjectManager;

  @NonNull
  public final TextView ocFilterProjectManagerNumber;

  @NonNull
  public final TextView ocFilterProjectManagerValue;

  /**
   * Value text of the project row, id oc_filter_project_value.
   */
  @NonNull
  public final TextView ocFilterProjectValue;

  /**
   * Found under id oc_filter_setting_bt_reset.
   */
  @NonNull
  public final TextView ocFilterReset;

  /**
   * Found under id oc_filter_setting_bt_submit.
   */
  @NonNull
  public final TextView ocFilterSubmit;

  /**
   * Nested holder for the included title bar, built from the view with id oc_filter_title.
   */
  @NonNull
  public final PmsNativeTitleBarBinding ocFilterTitle;

  /**
   * Private, so only bind creates a holder, and only once every view has been found.
   */
  private ActivityOcFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ocFilterBottomBar, @NonNull LinearLayout ocFilterCat,
      @NonNull TextView ocFilterCatNumber, @NonNull TextView ocFilterCatValue,
      @NonNull LinearLayout ocFilterChipManufacture,
      @NonNull TextView ocFilterChipManufactureNumber,
      @NonNull TextView ocFilterChipManufactureValue,
      @NonNull LinearLayout ocFilterEncapsulationMethod,
      @NonNull TextView ocFilterEncapsulationMethodNumber,
      @NonNull TextView ocFilterEncapsulationMethodValue, @NonNull LinearLayout ocFilterFeature,
      @NonNull TextView ocFilterFeatureNumber, @NonNull TextView ocFilterFeatureValue,
      @NonNull LinearLayout ocFilterMandatoryCertification,
      @NonNull TextView ocFilterMandatoryCertificationNumber,
      @NonNull TextView ocFilterMandatoryCertificationValue,
      @NonNull LinearLayout ocFilterMarketAreaGroup, @NonNull TextView ocFilterMarketAreaGroupLine,
      @NonNull TextView ocFilterMarketAreaNumber, @NonNull TextView ocFilterMarketAreaValue,
      @NonNull LinearLayout ocFilterProduct, @NonNull LinearLayout ocFilterProductLine,
      @NonNull TextView ocFilterProductLineNumber, @NonNull TextView ocFilterProductLineValue,
      @NonNull LinearLayout ocFilterProductManager, @NonNull TextView ocFilterProductManagerNumber,
      @NonNull TextView ocFilterProductManagerValue, @NonNull TextView ocFilterProductValue,
      @NonNull LinearLayout ocFilterProject, @NonNull LinearLayout ocFilterProjectManager,
      @NonNull TextView ocFilterProjectManagerNumber, @NonNull TextView ocFilterProjectManagerValue,
      @NonNull TextView ocFilterProjectValue, @NonNull TextView ocFilterReset,
      @NonNull TextView ocFilterSubmit, @NonNull PmsNativeTitleBarBinding ocFilterTitle) {
    // Plain assignments; the root is kept private and reached through getRoot, while every other
    // view is a public final field.
    this.rootView = rootView;
    this.ocFilterBottomBar = ocFilterBottomBar;
    this.ocFilterCat = ocFilterCat;
    this.ocFilterCatNumber = ocFilterCatNumber;
    this.ocFilterCatValue = ocFilterCatValue;
    this.ocFilterChipManufacture = ocFilterChipManufacture;
    this.ocFilterChipManufactureNumber = ocFilterChipManufactureNumber;
    this.ocFilterChipManufactureValue = ocFilterChipManufactureValue;
    this.ocFilterEncapsulationMethod = ocFilterEncapsulationMethod;
    this.ocFilterEncapsulationMethodNumber = ocFilterEncapsulationMethodNumber;
    this.ocFilterEncapsulationMethodValue = ocFilterEncapsulationMethodValue;
    this.ocFilterFeature = ocFilterFeature;
    this.ocFilterFeatureNumber = ocFilterFeatureNumber;
    this.ocFilterFeatureValue = ocFilterFeatureValue;
    this.ocFilterMandatoryCertification = ocFilterMandatoryCertification;
    this.ocFilterMandatoryCertificationNumber = ocFilterMandatoryCertificationNumber;
    this.ocFilterMandatoryCertificationValue = ocFilterMandatoryCertificationValue;
    this.ocFilterMarketAreaGroup = ocFilterMarketAreaGroup;
    this.ocFilterMarketAreaGroupLine = ocFilterMarketAreaGroupLine;
    this.ocFilterMarketAreaNumber = ocFilterMarketAreaNumber;
    this.ocFilterMarketAreaValue = ocFilterMarketAreaValue;
    this.ocFilterProduct = ocFilterProduct;
    this.ocFilterProductLine = ocFilterProductLine;
    this.ocFilterProductLineNumber = ocFilterProductLineNumber;
    this.ocFilterProductLineValue = ocFilterProductLineValue;
    this.ocFilterProductManager = ocFilterProductManager;
    this.ocFilterProductManagerNumber = ocFilterProductManagerNumber;
    this.ocFilterProductManagerValue = ocFilterProductManagerValue;
    this.ocFilterProductValue = ocFilterProductValue;
    this.ocFilterProject = ocFilterProject;
    this.ocFilterProjectManager = ocFilterProjectManager;
    this.ocFilterProjectManagerNumber = ocFilterProjectManagerNumber;
    this.ocFilterProjectManagerValue = ocFilterProjectManagerValue;
    this.ocFilterProjectValue = ocFilterProjectValue;
    this.ocFilterReset = ocFilterReset;
    this.ocFilterSubmit = ocFilterSubmit;
    this.ocFilterTitle = ocFilterTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false is passed even when attaching, so the parent still builds LayoutParams from the
    // root's layout_ attributes and bind receives the layout root, which is then added by hand;
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oc_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so inflate can throw the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityOcFilterBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found;
    // the lines after the block turn it into an exception, while the success path returns from
    // inside.
    missingId: {
      // Unlike the detail holder, no field here is the root itself; the first lookup is the bottom
      // bar.
      id = R.id.oc_filter_bt_group;
      LinearLayout ocFilterBottomBar = (LinearLayout) rootView.findViewById(id);
      // findViewById searches the root and all its descendants and returns null when none carries
      // the id.
      if (ocFilterBottomBar == null) {
        break missingId;
      }

      // Each row is looked up as container, then number, then value, so a row with several missing
      // views reports its container id first.
      id = R.id.oc_filter_cat_group;
      LinearLayout ocFilterCat = (LinearLayout) rootView.findViewById(id);
      if (ocFilterCat == null) {
        break missingId;
      }

      id = R.id.oc_filter_cat_number;
      TextView ocFilterCatNumber = (TextView) rootView.findViewById(id);
      if (ocFilterCatNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_cat_value;
      TextView ocFilterCatValue = (TextView) rootView.findViewById(id);
      if (ocFilterCatValue == null) {
        break missingId;
      }

      id = R.id.oc_filter_chip_manufacture_group;
      LinearLayout ocFilterChipManufacture = (LinearLayout) rootView.findViewById(id);
      if (ocFilterChipManufacture == null) {
        break missingId;
      }

      id = R.id.oc_filter_chip_manufacture_number;
      TextView ocFilterChipManufactureNumber = (TextView) rootView.findViewById(id);
      if (ocFilterChipManufactureNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_chip_manufacture_value;
      TextView ocFilterChipManufactureValue = (TextView) rootView.findViewById(id);
      if (ocFilterChipManufactureValue == null) {
        break missingId;
      }

      id = R.id.oc_filter_encapsulation_method_group;
      LinearLayout ocFilterEncapsulationMethod = (LinearLayout) rootView.findViewById(id);
      if (ocFilterEncapsulationMethod == null) {
        break missingId;
      }

      id = R.id.oc_filter_encapsulation_method_number;
      TextView ocFilterEncapsulationMethodNumber = (TextView) rootView.findViewById(id);
      if (ocFilterEncapsulationMethodNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_encapsulation_method_value;
      TextView ocFilterEncapsulationMethodValue = (TextView) rootView.findViewById(id);
      if (ocFilterEncapsulationMethodValue == null) {
        break missingId;
      }

      id = R.id.oc_filter_feature_group;
      LinearLayout ocFilterFeature = (LinearLayout) rootView.findViewById(id);
      if (ocFilterFeature == null) {
        break missingId;
      }

      id = R.id.oc_filter_feature_number;
      TextView ocFilterFeatureNumber = (TextView) rootView.findViewById(id);
      if (ocFilterFeatureNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_feature_value;
      TextView ocFilterFeatureValue = (TextView) rootView.findViewById(id);
      if (ocFilterFeatureValue == null) {
        break missingId;
      }

      // The mandatory certification row keeps the same container, number, value order.
      id = R.id.oc_filter_mandatory_certification_group;
      LinearLayout ocFilterMandatoryCertification = (LinearLayout) rootView.findViewById(id);
      if (ocFilterMandatoryCertification == null) {
        break missingId;
      }

      id = R.id.oc_filter_mandatory_certification_number;
      TextView ocFilterMandatoryCertificationNumber = (TextView) rootView.findViewById(id);
      if (ocFilterMandatoryCertificationNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_mandatory_certification_value;
      TextView ocFilterMandatoryCertificationValue = (TextView) rootView.findViewById(id);
      if (ocFilterMandatoryCertificationValue == null) {
        break missingId;
      }

      // The market area row adds its group line text between container and number.
      id = R.id.oc_filter_market_area_group;
      LinearLayout ocFilterMarketAreaGroup = (LinearLayout) rootView.findViewById(id);
      if (ocFilterMarketAreaGroup == null) {
        break missingId;
      }

      id = R.id.oc_filter_market_area_group_line;
      TextView ocFilterMarketAreaGroupLine = (TextView) rootView.findViewById(id);
      if (ocFilterMarketAreaGroupLine == null) {
        break missingId;
      }

      id = R.id.oc_filter_market_area_number;
      TextView ocFilterMarketAreaNumber = (TextView) rootView.findViewById(id);
      if (ocFilterMarketAreaNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_market_area_value;
      TextView ocFilterMarketAreaValue = (TextView) rootView.findViewById(id);
      if (ocFilterMarketAreaValue == null) {
        break missingId;
      }

      // The product row has no number lookup; its value text comes later, after the product
      // manager row, because lookups follow field-name order.
      id = R.id.oc_filter_product_group;
      LinearLayout ocFilterProduct = (LinearLayout) rootView.findViewById(id);
      if (ocFilterProduct == null) {
        break missingId;
      }

      id = R.id.oc_filter_product_line_group;
      LinearLayout ocFilterProductLine = (LinearLayout) rootView.findViewById(id);
      if (ocFilterProductLine == null) {
        break missingId;
      }

      id = R.id.oc_filter_product_line_number;
      TextView ocFilterProductLineNumber = (TextView) rootView.findViewById(id);
      if (ocFilterProductLineNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_product_line_value;
      TextView ocFilterProductLineValue = (TextView) rootView.findViewById(id);
      if (ocFilterProductLineValue == null) {
        break missingId;
      }

      id = R.id.oc_filter_product_manager_group;
      LinearLayout ocFilterProductManager = (LinearLayout) rootView.findViewById(id);
      if (ocFilterProductManager == null) {
        break missingId;
      }

      id = R.id.oc_filter_product_manager_number;
      TextView ocFilterProductManagerNumber = (TextView) rootView.findViewById(id);
      if (ocFilterProductManagerNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_product_manager_value;
      TextView ocFilterProductManagerValue = (TextView) rootView.findViewById(id);
      if (ocFilterProductManagerValue == null) {
        break missingId;
      }

      // Looked up here rather than next to its container, because the lookups follow field-name
      // order.
      id = R.id.oc_filter_product_value;
      TextView ocFilterProductValue = (TextView) rootView.findViewById(id);
      if (ocFilterProductValue == null) {
        break missingId;
      }

      id = R.id.oc_filter_project_group;
      LinearLayout ocFilterProject = (LinearLayout) rootView.findViewById(id);
      if (ocFilterProject == null) {
        break missingId;
      }

      id = R.id.oc_filter_project_manager_group;
      LinearLayout ocFilterProjectManager = (LinearLayout) rootView.findViewById(id);
      if (ocFilterProjectManager == null) {
        break missingId;
      }

      id = R.id.oc_filter_project_manager_number;
      TextView ocFilterProjectManagerNumber = (TextView) rootView.findViewById(id);
      if (ocFilterProjectManagerNumber == null) {
        break missingId;
      }

      id = R.id.oc_filter_project_manager_value;
      TextView ocFilterProjectManagerValue = (TextView) rootView.findViewById(id);
      if (ocFilterProjectManagerValue == null) {
        break missingId;
      }

      id = R.id.oc_filter_project_value;
      TextView ocFilterProjectValue = (TextView) rootView.findViewById(id);
      if (ocFilterProjectValue == null) {
        break missingId;
      }

      // Reset and submit come last before the title, under ids oc_filter_setting_bt_reset and
      // oc_filter_setting_bt_submit.
      id = R.id.oc_filter_setting_bt_reset;
      TextView ocFilterReset = (TextView) rootView.findViewById(id);
      if (ocFilterReset == null) {
        break missingId;
      }

      id = R.id.oc_filter_setting_bt_submit;
      TextView ocFilterSubmit = (TextView) rootView.findViewById(id);
      if (ocFilterSubmit == null) {
        break missingId;
      }

      id = R.id.oc_filter_title;
      // The include is fetched as a plain View so the null check reports oc_filter_title itself
      // before the nested bind runs.
      View ocFilterTitleView = rootView.findViewById(id);
      if (ocFilterTitleView == null) {
        break missingId;
      }
      // Views inside the title bar are looked up by PmsNativeTitleBarBinding.bind on this included
      // view.
      PmsNativeTitleBarBinding ocFilterTitle = PmsNativeTitleBarBinding.bind(ocFilterTitleView);

      // Reached only when every lookup succeeded; the root cast to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityOcFilterBinding((LinearLayout) rootView, ocFilterBottomBar, ocFilterCat,
          ocFilterCatNumber, ocFilterCatValue, ocFilterChipManufacture,
          ocFilterChipManufactureNumber, ocFilterChipManufactureValue, ocFilterEncapsulationMethod,
          ocFilterEncapsulationMethodNumber, ocFilterEncapsulationMethodValue, ocFilterFeature,
          ocFilterFeatureNumber, ocFilterFeatureValue, ocFilterMandatoryCertification,
          ocFilterMandatoryCertificationNumber, ocFilterMandatoryCertificationValue,
          ocFilterMarketAreaGroup, ocFilterMarketAreaGroupLine, ocFilterMarketAreaNumber,
          ocFilterMarketAreaValue, ocFilterProduct, ocFilterProductLine, ocFilterProductLineNumber,
          ocFilterProductLineValue, ocFilterProductManager, ocFilterProductManagerNumber,
          ocFilterProductManagerValue, ocFilterProductValue, ocFilterProject,
          ocFilterProjectManager, ocFilterProjectManagerNumber, ocFilterProjectManagerValue,
          ocFilterProjectValue, ocFilterReset, ocFilterSubmit, ocFilterTitle);
    }
    // getResourceName returns the full package:type/entry name, e.g. one ending in
    // id/oc_filter_title, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so a failed bind surfaces as a runtime crash unless a
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
