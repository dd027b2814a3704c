/*
 * Binds the search bar layout, whose root LinearLayout is the top bar, to typed view references.
 * Only bind is provided, so the caller supplies a view tree that is already built. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.galrenex.portal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.pms.prd.R;

import www.linwg.org.lib.LCardView;

public final class SearchBarBinding {
  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final LinearLayout searchInputGroup;

  @NonNull
  public final TextView titleGuider;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageView topBarFilter;

  @NonNull
  public final ImageView topBarSort;

  @NonNull
  public final TextView topCancel;

  @NonNull
  public final ClearEditText topSearch;

  /**
   * Typed as the library's LCardView, so the view under search_top_search_bar_shadow must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final LCardView topSearchBarShadow;

  /**
   * Private so instances only come from bind.
   */
  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchBack,
      @NonNull LinearLayout searchGroup, @NonNull LinearLayout searchInputGroup,
      @NonNull TextView titleGuider, @NonNull LinearLayout topBar, @NonNull ImageView topBarFilter,
      @NonNull ImageView topBarSort, @NonNull TextView topCancel, @NonNull ClearEditText topSearch,
      @NonNull LCardView topSearchBarShadow) {
    this.searchBack = searchBack;
    this.searchInputGroup = searchInputGroup;
    this.titleGuider = titleGuider;
    this.topBar = topBar;
    this.topBarFilter = topBarFilter;
    this.topBarSort = topBarSort;
    this.topCancel = topCancel;
    this.topSearch = topSearch;
    this.topSearchBarShadow = topSearchBarShadow;
  }

  /**
   * findViewById searches the root and its descendants, so these ids may sit at any depth under
   * the top bar.
   */
  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break exits this block with id holding the failed lookup, for example
    // R.id.search_top_cancel when the cancel view is absent.
    missingId: {
      id = R.id.search_search_back;
      ImageView searchBack = rootView.findViewById(id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_search_group;
      LinearLayout searchSearchGroup = rootView.findViewById(id);
      if (searchSearchGroup == null) {
        break missingId;
      }

      id = R.id.search_search_input_group;
      LinearLayout searchInputGroup = rootView.findViewById(id);
      if (searchInputGroup == null) {
        break missingId;
      }

      id = R.id.search_title_bar_guider;
      TextView titleGuider = rootView.findViewById(id);
      if (titleGuider == null) {
        break missingId;
      }

      // The root view itself is the top bar.
      LinearLayout topBar = (LinearLayout) rootView;

      // The root cast above records no id, so a root that is not a LinearLayout throws
      // ClassCastException before this filter lookup rather than the missing-view message.
      id = R.id.search_top_bar_filter;
      ImageView topBarFilter = rootView.findViewById(id);
      if (topBarFilter == null) {
        break missingId;
      }

      id = R.id.search_top_bar_sort;
      ImageView topBarSort = rootView.findViewById(id);
      if (topBarSort == null) {
        break missingId;
      }

      id = R.id.search_top_cancel;
      TextView topCancel = rootView.findViewById(id);
      if (topCancel == null) {
        break missingId;
      }

      // ClearEditText comes from a framework library; this lookup requires that class or a
      // subclass under search_top_search.
      id = R.id.search_top_search;
      ClearEditText topSearch = rootView.findViewById(id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.search_top_search_bar_shadow;
      LCardView topSearchBarShadow = rootView.findViewById(id);
      if (topSearchBarShadow == null) {
        break missingId;
      }

      // topBar fills both the root parameter and the topBar parameter, so the topBar field is how
      // the root is reached.
      return new SearchBarBinding(topBar, searchBack, searchSearchGroup,
          searchInputGroup, titleGuider, topBar, topBarFilter, topBarSort, topCancel, topSearch,
          topSearchBarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
