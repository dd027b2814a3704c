/*
 * Holds typed references to the views of the activity_oc_detail layout. inflate creates the layout
 * and passes its root to bind, which looks up every required view by id, binds the included title
 * bar through PmsNativeTitleBarBinding, and either returns a filled holder or throws a
 * NullPointerException naming the first missing id. The fields are final and set once by the
 * private constructor, which only bind calls after every lookup has succeeded.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.galrenex.pms.prd.R;

/**
 * View holder for activity_oc_detail. ocDetailAnchor is the root itself, the parent the price and
 * share popups are shown over.
 */
public final class ActivityOcDetailBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object as ocDetailAnchor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ocDetailAnchor;

  /**
   * Text view found under id oc_detail_bottom_addocpare.
   */
  @NonNull
  public final TextView ocDetailBottomAddocpare;

  /**
   * Found under id oc_detail_bottom_addocpare_parent, not under a name matching the field.
   */
  @NonNull
  public final LinearLayout ocDetailBottomBg;

  /**
   * Found under id oc_detail_head_bg and kept as a plain View, so no subclass cast is involved.
   */
  @NonNull
  public final View ocDetailHeadBg;

  /**
   * RecyclerView found under id oc_detail_key_value_list.
   */
  @NonNull
  public final RecyclerView ocDetailKeyValueList;

  @NonNull
  public final TextView ocDetailOcName;

  @NonNull
  public final TextView ocDetailProduct;

  @NonNull
  public final TextView ocDetailProductLine;

  /**
   * Found under id oc_detail_product_manager_head.
   */
  @NonNull
  public final ImageView ocDetailProductManagerAvatar;

  @NonNull
  public final TextView ocDetailProductManagerEnName;

  @NonNull
  public final LinearLayout ocDetailProductManagerGroup;

  @NonNull
  public final TextView ocDetailProductManagerName;

  @NonNull
  public final TextView ocDetailProject;

  /**
   * Found under id oc_detail_project_manager_head.
   */
  @NonNull
  public final ImageView ocDetailProjectManagerAvatar;

  @NonNull
  public final TextView ocDetailProjectManagerEnName;

  @NonNull
  public final LinearLayout ocDetailProjectManagerGroup;

  @NonNull
  public final TextView ocDetailProjectManagerName;

  /**
   * Found under id oc_detail_bottom_goto_home, not under a name matching the field.
   */
  @NonNull
  public final TextView ocDetailRefresh;

  /**
   * Nested holder for the included title bar, built by PmsNativeTitleBarBinding.bind from the view
   * with id oc_detail_title.
   */
  @NonNull
  public final PmsNativeTitleBarBinding ocDetailTitle;

  /**
   * TextView found under id oc_detail_waterbg.
   */
  @NonNull
  public final TextView watermarkContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityOcDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ocDetailAnchor, @NonNull TextView ocDetailBottomAddocpare,
      @NonNull LinearLayout ocDetailBottomBg, @NonNull View ocDetailHeadBg,
      @NonNull RecyclerView ocDetailKeyValueList, @NonNull TextView ocDetailOcName,
      @NonNull TextView ocDetailProduct, @NonNull TextView ocDetailProductLine,
      @NonNull ImageView ocDetailProductManagerAvatar,
      @NonNull TextView ocDetailProductManagerEnName,
      @NonNull LinearLayout ocDetailProductManagerGroup,
      @NonNull TextView ocDetailProductManagerName, @NonNull TextView ocDetailProject,
      @NonNull ImageView ocDetailProjectManagerAvatar,
      @NonNull TextView ocDetailProjectManagerEnName,
      @NonNull LinearLayout ocDetailProjectManagerGroup,
      @NonNull TextView ocDetailProjectManagerName, @NonNull TextView ocDetailRefresh,
      @NonNull PmsNativeTitleBarBinding ocDetailTitle, @NonNull TextView watermarkContainer) {
    this.rootView = rootView;
    this.ocDetailAnchor = ocDetailAnchor;
    this.ocDetailBottomAddocpare = ocDetailBottomAddocpare;
    this.ocDetailBottomBg = ocDetailBottomBg;
    this.ocDetailHeadBg = ocDetailHeadBg;
    this.ocDetailKeyValueList = ocDetailKeyValueList;
    this.ocDetailOcName = ocDetailOcName;
    this.ocDetailProduct = ocDetailProduct;
    this.ocDetailProductLine = ocDetailProductLine;
    this.ocDetailProductManagerAvatar = ocDetailProductManagerAvatar;
    this.ocDetailProductManagerEnName = ocDetailProductManagerEnName;
    this.ocDetailProductManagerGroup = ocDetailProductManagerGroup;
    this.ocDetailProductManagerName = ocDetailProductManagerName;
    this.ocDetailProject = ocDetailProject;
    this.ocDetailProjectManagerAvatar = ocDetailProjectManagerAvatar;
    this.ocDetailProjectManagerEnName = ocDetailProjectManagerEnName;
    this.ocDetailProjectManagerGroup = ocDetailProjectManagerGroup;
    this.ocDetailProjectManagerName = ocDetailProjectManagerName;
    this.ocDetailRefresh = ocDetailRefresh;
    this.ocDetailTitle = ocDetailTitle;
    this.watermarkContainer = watermarkContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the parent still builds LayoutParams from
    // the root's layout_ attributes while the view handed to bind is the layout root;
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found,
    // and the lines after the block turn that into an exception; success returns from inside.
    missingId: {
      // The root itself is the anchor, so the view passed in must be a FrameLayout; no id lookup
      // is made for it.
      FrameLayout ocDetailAnchor = (FrameLayout) rootView;

      // Lookups run in field-name order, so when several views are missing the first of them here
      // is the one reported.
      id = R.id.oc_detail_bottom_addocpare;
      TextView ocDetailBottomAddocpare = (TextView) rootView.findViewById(id);
      // findViewById searches the root and its descendants and returns null when none carries the
      // id.
      if (ocDetailBottomAddocpare == null) {
        break missingId;
      }

      id = R.id.oc_detail_bottom_addocpare_parent;
      LinearLayout ocDetailBottomBg = (LinearLayout) rootView.findViewById(id);
      if (ocDetailBottomBg == null) {
        break missingId;
      }

      id = R.id.oc_detail_head_bg;
      // The cast to View cannot fail; only the null check matters here.
      View ocDetailHeadBg = (View) rootView.findViewById(id);
      if (ocDetailHeadBg == null) {
        break missingId;
      }

      id = R.id.oc_detail_key_value_list;
      RecyclerView ocDetailKeyValueList = (RecyclerView) rootView.findViewById(id);
      if (ocDetailKeyValueList == null) {
        break missingId;
      }

      id = R.id.oc_detail_oc_name;
      TextView ocDetailOcName = (TextView) rootView.findViewById(id);
      if (ocDetailOcName == null) {
        break missingId;
      }

      id = R.id.oc_detail_product;
      TextView ocDetailProduct = (TextView) rootView.findViewById(id);
      if (ocDetailProduct == null) {
        break missingId;
      }

      id = R.id.oc_detail_product_line;
      TextView ocDetailProductLine = (TextView) rootView.findViewById(id);
      if (ocDetailProductLine == null) {
        break missingId;
      }

      id = R.id.oc_detail_product_manager_head;
      ImageView ocDetailProductManagerAvatar = (ImageView) rootView.findViewById(id);
      if (ocDetailProductManagerAvatar == null) {
        break missingId;
      }

      id = R.id.oc_detail_product_manager_en_name;
      TextView ocDetailProductManagerEnName = (TextView) rootView.findViewById(id);
      if (ocDetailProductManagerEnName == null) {
        break missingId;
      }

      id = R.id.oc_detail_product_manager_group;
      LinearLayout ocDetailProductManagerGroup = (LinearLayout) rootView.findViewById(id);
      if (ocDetailProductManagerGroup == null) {
        break missingId;
      }

      id = R.id.oc_detail_product_manager_name;
      TextView ocDetailProductManagerName = (TextView) rootView.findViewById(id);
      if (ocDetailProductManagerName == null) {
        break missingId;
      }

      id = R.id.oc_detail_project;
      TextView ocDetailProject = (TextView) rootView.findViewById(id);
      if (ocDetailProject == null) {
        break missingId;
      }

      id = R.id.oc_detail_project_manager_head;
      ImageView ocDetailProjectManagerAvatar = (ImageView) rootView.findViewById(id);
      if (ocDetailProjectManagerAvatar == null) {
        break missingId;
      }

      id = R.id.oc_detail_project_manager_en_name;
      TextView ocDetailProjectManagerEnName = (TextView) rootView.findViewById(id);
      if (ocDetailProjectManagerEnName == null) {
        break missingId;
      }

      id = R.id.oc_detail_project_manager_group;
      LinearLayout ocDetailProjectManagerGroup = (LinearLayout) rootView.findViewById(id);
      if (ocDetailProjectManagerGroup == null) {
        break missingId;
      }

      id = R.id.oc_detail_project_manager_name;
      TextView ocDetailProjectManagerName = (TextView) rootView.findViewById(id);
      if (ocDetailProjectManagerName == null) {
        break missingId;
      }

      id = R.id.oc_detail_bottom_goto_home;
      // The id differs from the field name: oc_detail_bottom_goto_home is bound to
      // ocDetailRefresh.
      TextView ocDetailRefresh = (TextView) rootView.findViewById(id);
      if (ocDetailRefresh == null) {
        break missingId;
      }

      id = R.id.oc_detail_title;
      // The include is fetched as a plain View so the null check reports oc_detail_title itself
      // before the nested bind runs.
      View ocDetailTitleView = rootView.findViewById(id);
      if (ocDetailTitleView == null) {
        break missingId;
      }
      // Views inside the title bar are looked up by PmsNativeTitleBarBinding.bind on this included
      // view.
      PmsNativeTitleBarBinding ocDetailTitle = PmsNativeTitleBarBinding.bind(ocDetailTitleView);

      id = R.id.oc_detail_waterbg;
      TextView watermarkContainer = (TextView) rootView.findViewById(id);
      if (watermarkContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast to FrameLayout repeats the one
      // made for ocDetailAnchor.
      return new ActivityOcDetailBinding((FrameLayout) rootView, ocDetailAnchor,
          ocDetailBottomAddocpare, ocDetailBottomBg, ocDetailHeadBg, ocDetailKeyValueList,
          ocDetailOcName, ocDetailProduct, ocDetailProductLine, ocDetailProductManagerAvatar,
          ocDetailProductManagerEnName, ocDetailProductManagerGroup, ocDetailProductManagerName,
          ocDetailProject, ocDetailProjectManagerAvatar, ocDetailProjectManagerEnName,
          ocDetailProjectManagerGroup, ocDetailProjectManagerName, ocDetailRefresh, ocDetailTitle,
          watermarkContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view, e.g. one ending in id/oc_detail_waterbg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
