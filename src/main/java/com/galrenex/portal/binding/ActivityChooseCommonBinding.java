/*
 * Builds a typed holder for the views of the activity_choose_common layout: a search field, a
 * refreshable list with an empty-state view, two text buttons and a title bar. inflate creates the
 * tree from the layout and hands it to bind. bind resolves every required id in a fixed order,
 * wraps the title bar view in its own binding, and either returns the holder or throws naming the
 * first id that was not found. The root must be a LinearLayout.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.view.BottomNestedRecyclerView;
import com.galrenex.pms.prd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChooseCommonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNestedRecyclerView chooseCommonList;

  @NonNull
  public final LinearLayout chooseCommonListEmpty;

  @NonNull
  public final TextView chooseCommonResetButton;

  @NonNull
  public final ClearEditText chooseCommonSearch;

  @NonNull
  public final SmartRefreshLayout chooseCommonSmartView;

  @NonNull
  public final TextView chooseCommonSubmitButton;

  @NonNull
  public final PmsNativeTitleBarBinding chooseCommonTitle;

  /**
   * Arguments are positional and must stay in the same order as the call at the end of bind. The
   * second argument, the button group, is taken but not stored in any field.
   */
  private ActivityChooseCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseCommonBtGroup,
      @NonNull BottomNestedRecyclerView chooseCommonList,
      @NonNull LinearLayout chooseCommonListEmpty, @NonNull TextView chooseCommonResetButton,
      @NonNull ClearEditText chooseCommonSearch, @NonNull SmartRefreshLayout chooseCommonSmartView,
      @NonNull TextView chooseCommonSubmitButton,
      @NonNull PmsNativeTitleBarBinding chooseCommonTitle) {
    this.rootView = rootView;
    this.chooseCommonList = chooseCommonList;
    this.chooseCommonListEmpty = chooseCommonListEmpty;
    this.chooseCommonResetButton = chooseCommonResetButton;
    this.chooseCommonSearch = chooseCommonSearch;
    this.chooseCommonSmartView = chooseCommonSmartView;
    this.chooseCommonSubmitButton = chooseCommonSubmitButton;
    this.chooseCommonTitle = chooseCommonTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree comes back detached, and the root's layout_* attributes are not
    // turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCommonBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id.
    int id;
    // The block is left at the first miss, so with both choose_common_list and
    // choose_common_search absent, the exception names choose_common_list, which is checked first.
    missingId: {
      // This id still gates bind: a layout without choose_common_bt_group fails here even though
      // no field exposes that view.
      id = R.id.choose_common_bt_group;
      LinearLayout chooseCommonBtGroup = rootView.findViewById(id);
      if (chooseCommonBtGroup == null) {
        break missingId;
      }

      id = R.id.choose_common_list;
      BottomNestedRecyclerView chooseCommonList = rootView.findViewById(id);
      if (chooseCommonList == null) {
        break missingId;
      }

      // The field name spells out "Empty", but the id it comes from ends in list_empt; a rename in
      // the layout has to keep this id in step.
      id = R.id.choose_common_list_empt;
      LinearLayout chooseCommonListEmpty = rootView.findViewById(id);
      if (chooseCommonListEmpty == null) {
        break missingId;
      }

      id = R.id.choose_common_reset_bt;
      TextView chooseCommonResetButton = rootView.findViewById(id);
      if (chooseCommonResetButton == null) {
        break missingId;
      }

      id = R.id.choose_common_search;
      ClearEditText chooseCommonSearch = rootView.findViewById(id);
      if (chooseCommonSearch == null) {
        break missingId;
      }

      id = R.id.choose_common_smartview;
      SmartRefreshLayout chooseCommonSmartView = rootView.findViewById(id);
      if (chooseCommonSmartView == null) {
        break missingId;
      }

      id = R.id.choose_common_submit_bt;
      TextView chooseCommonSubmitButton = rootView.findViewById(id);
      if (chooseCommonSubmitButton == null) {
        break missingId;
      }

      id = R.id.choose_common_title;
      View chooseCommonTitle = rootView.findViewById(id);
      if (chooseCommonTitle == null) {
        break missingId;
      }
      // The raw title view is handed to the title bar's own bind, and only that binding's result
      // is kept.
      PmsNativeTitleBarBinding binding_chooseCommonTitle = PmsNativeTitleBarBinding.bind(chooseCommonTitle);

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityChooseCommonBinding((LinearLayout) rootView, chooseCommonBtGroup,
          chooseCommonList, chooseCommonListEmpty, chooseCommonResetButton, chooseCommonSearch,
          chooseCommonSmartView, chooseCommonSubmitButton, binding_chooseCommonTitle);
    }
    // getResourceName gives the package:type/entry form of the id caught at the break, so the
    // message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
