/*
 * Finds the views of the OC query home layout by id and keeps them as typed fields. inflate builds
 * the layout and passes its root view to bind. bind looks up each required view in turn and wraps
 * the two included layouts in their own binding classes. It builds the holder only after every
 * lookup has succeeded; the first view that is missing stops it with an exception that names that
 * view's id.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galrenex.pms.prd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * View holder for activity_oc_manager_main: the OC query home. The guide overlay is an include
 * bound through OcManagerGuideBinding, the title bar through PmsNativeTitleBarBinding.
 */
public final class ActivityOcManagerMainBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout, so the layout's top view must be a
   * FrameLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ocManagerMainAllSearch;

  @NonNull
  public final ImageView ocManagerMainClearHistory;

  @NonNull
  public final LinearLayout ocManagerMainFilter;

  @NonNull
  public final OcManagerGuideBinding ocManagerMainGuideGroup;

  @NonNull
  public final TagFlowLayout ocManagerMainHisSearchList;

  @NonNull
  public final LinearLayout ocManagerMainSearch;

  @NonNull
  public final PmsNativeTitleBarBinding ocManagerMainTitle;

  /**
   * The constructor is private, so every instance comes from bind after each view has been checked
   * for null.
   */
  private ActivityOcManagerMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ocManagerMainAllSearch, @NonNull ImageView ocManagerMainClearHistory,
      @NonNull LinearLayout ocManagerMainFilter,
      @NonNull OcManagerGuideBinding ocManagerMainGuideGroup,
      @NonNull TagFlowLayout ocManagerMainHisSearchList, @NonNull LinearLayout ocManagerMainSearch,
      @NonNull PmsNativeTitleBarBinding ocManagerMainTitle) {
    this.rootView = rootView;
    this.ocManagerMainAllSearch = ocManagerMainAllSearch;
    this.ocManagerMainClearHistory = ocManagerMainClearHistory;
    this.ocManagerMainFilter = ocManagerMainFilter;
    this.ocManagerMainGuideGroup = ocManagerMainGuideGroup;
    this.ocManagerMainHisSearchList = ocManagerMainHisSearchList;
    this.ocManagerMainSearch = ocManagerMainSearch;
    this.ocManagerMainTitle = ocManagerMainTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcManagerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater doesn't create the root's layout params from the XML, so the
    // caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcManagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. Attaching during inflate would
    // return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_oc_manager_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcManagerMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this labelled block leaves id
    // pointing at the missing view for the message below.
    missingId: {
      // Field names and ids don't line up here (compared_group feeds ocManagerMainAllSearch,
      // firlter_group feeds ocManagerMainFilter), so go by the id when you change the layout.
      id = R.id.oc_manager_main_compared_group;
      LinearLayout ocManagerMainAllSearch = (LinearLayout) rootView.findViewById(id);
      if (ocManagerMainAllSearch == null) {
        break missingId;
      }

      id = R.id.oc_manager_main_his_delect;
      ImageView ocManagerMainClearHistory = (ImageView) rootView.findViewById(id);
      if (ocManagerMainClearHistory == null) {
        break missingId;
      }

      id = R.id.oc_manager_main_firlter_group;
      LinearLayout ocManagerMainFilter = (LinearLayout) rootView.findViewById(id);
      if (ocManagerMainFilter == null) {
        break missingId;
      }

      id = R.id.oc_manager_main_guide_group;
      View ocManagerMainGuideGroupView = rootView.findViewById(id);
      if (ocManagerMainGuideGroupView == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are looked up by
      // OcManagerGuideBinding.bind.
      OcManagerGuideBinding ocManagerMainGuideGroup = OcManagerGuideBinding.bind(ocManagerMainGuideGroupView);

      id = R.id.oc_manager_main_his_search_list;
      TagFlowLayout ocManagerMainHisSearchList = (TagFlowLayout) rootView.findViewById(id);
      if (ocManagerMainHisSearchList == null) {
        break missingId;
      }

      id = R.id.oc_manager_main_search_group;
      LinearLayout ocManagerMainSearch = (LinearLayout) rootView.findViewById(id);
      if (ocManagerMainSearch == null) {
        break missingId;
      }

      id = R.id.oc_manager_main_title;
      View ocManagerMainTitleView = rootView.findViewById(id);
      if (ocManagerMainTitleView == null) {
        break missingId;
      }
      PmsNativeTitleBarBinding ocManagerMainTitle = PmsNativeTitleBarBinding.bind(ocManagerMainTitleView);

      return new ActivityOcManagerMainBinding((FrameLayout) rootView, ocManagerMainAllSearch,
          ocManagerMainClearHistory, ocManagerMainFilter, ocManagerMainGuideGroup,
          ocManagerMainHisSearchList, ocManagerMainSearch, ocManagerMainTitle);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form of the
    // id, so the message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
