/*
 * Binds the activity_search_result layout, whose root is a FrameLayout, to typed references for
 * lists, counters, a SmartRefreshLayout, a text view with the waterbg ID, and a nested
 * SearchBarBinding. Both inflate overloads end in bind, which looks up the views in a fixed order
 * and throws a NullPointerException naming the first missing ID. The root is exposed twice,
 * through getRoot and through resultFrame, as the same object.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchResultBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LinearLayout resultEmptyView;

  /**
   * Same object as rootView; bind sets both from the root view rather than from a lookup.
   */
  @NonNull
  public final FrameLayout resultFrame;

  @NonNull
  public final TextView searchNumberView;

  @NonNull
  public final TextView selectNumberView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView startContrastView;

  @NonNull
  public final SearchBarBinding titleBinding;

  @NonNull
  public final TextView waterBgView;

  /**
   * Private so that instances exist only after bind has verified every view.
   */
  private SearchResultBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomGroup,
      @NonNull RecyclerView resultList, @NonNull LinearLayout resultEmptyView,
      @NonNull FrameLayout resultFrame, @NonNull TextView searchNumberView,
      @NonNull TextView selectNumberView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView startContrastView, @NonNull SearchBarBinding titleBinding,
      @NonNull TextView waterBgView) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.resultList = resultList;
    this.resultEmptyView = resultEmptyView;
    this.resultFrame = resultFrame;
    this.searchNumberView = searchNumberView;
    this.selectNumberView = selectNumberView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startContrastView = startContrastView;
    this.titleBinding = titleBinding;
    this.waterBgView = waterBgView;
  }

  /**
   * Returns the FrameLayout root, which is also available as resultFrame.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed and the error
    // names exactly that view.
    missingId: {
      id = R.id.search_result_bottom_group;
      LinearLayout bottomGroup = (LinearLayout) rootView.findViewById(id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView resultList = (RecyclerView) rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.search_result_list_empt;
      LinearLayout resultEmptyView = (LinearLayout) rootView.findViewById(id);
      if (resultEmptyView == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself is cast to FrameLayout. A layout with
      // another root type throws a ClassCastException at this point, after only three views have
      // been checked.
      FrameLayout resultFrame = (FrameLayout) rootView;

      id = R.id.search_result_search_number;
      TextView searchNumberView = (TextView) rootView.findViewById(id);
      if (searchNumberView == null) {
        break missingId;
      }

      id = R.id.search_result_select_number;
      TextView selectNumberView = (TextView) rootView.findViewById(id);
      if (selectNumberView == null) {
        break missingId;
      }

      id = R.id.search_result_smartview;
      // SmartRefreshLayout is from the scwang smart refresh library; any other view type under
      // this ID fails the cast.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.search_result_start_constrast;
      TextView startContrastView = (TextView) rootView.findViewById(id);
      if (startContrastView == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The search bar is bound as soon as its view is found, so it is created even if the waterbg
      // lookup after it fails.
      SearchBarBinding titleBinding = SearchBarBinding.bind(titleView);

      // Last in the order, so a missing waterbg view is reported only when every earlier view
      // exists.
      id = R.id.search_result_waterbg;
      TextView waterBgView = (TextView) rootView.findViewById(id);
      if (waterBgView == null) {
        break missingId;
      }

      // resultFrame is passed both as the root and as the resultFrame field.
      return new SearchResultBinding(resultFrame, bottomGroup, resultList,
          resultEmptyView, resultFrame, searchNumberView, selectNumberView, smartRefreshLayout,
          startContrastView, titleBinding, waterBgView);
    }
    // Reached only by a break from one of the lookups; the cast at the root never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
