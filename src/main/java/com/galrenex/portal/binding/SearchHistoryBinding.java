/*
 * Binds the activity_search layout: a delete ImageView, a LinearLayout group, a TagFlowLayout for
 * history tags, and a search bar included as a nested SearchBarBinding. Callers either inflate
 * through one of the two inflate overloads or call bind on an existing view. bind walks the IDs in
 * a fixed order and fails fast with a NullPointerException naming the first one it cannot find.
 * The layout root must be a LinearLayout.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.pms.prd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class SearchHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout historyGroup;

  @NonNull
  public final TagFlowLayout historyList;

  /**
   * Despite its name, this holds a SearchBarBinding built from the search_his_search_title_group
   * view.
   */
  @NonNull
  public final SearchBarBinding titleBinding;

  /**
   * Only bind calls this, after every view has been found.
   */
  private SearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout historyGroup, @NonNull TagFlowLayout historyList,
      @NonNull SearchBarBinding titleBinding) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.historyGroup = historyGroup;
    this.historyList = historyList;
    this.titleBinding = titleBinding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each findViewById means a break leaves id set to the missing view's ID.
    missingId: {
      id = R.id.search_ac_delect;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.search_his_search_group;
      LinearLayout historyGroup = (LinearLayout) rootView.findViewById(id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.search_his_search_list;
      // TagFlowLayout comes from the com.zhy flowlayout library; a view of another type under this
      // ID throws a ClassCastException here.
      TagFlowLayout historyList = (TagFlowLayout) rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.search_his_search_title_group;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The nested search bar is bound from the title group view only after that view is confirmed
      // present.
      SearchBarBinding titleBinding = SearchBarBinding.bind(titleView);

      return new SearchHistoryBinding((LinearLayout) rootView, deleteIcon, historyGroup,
          historyList, titleBinding);
    }
    // The thrown message includes the full resource name of the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
