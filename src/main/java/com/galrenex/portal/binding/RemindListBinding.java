/*
 * Binds the activity_remind_list layout to typed references: a RecyclerView, the
 * remind_pager_list_empt LinearLayout, and the title bar wrapped in a PmsNativeTitleBarBinding.
 * Both inflate overloads end in bind, which looks up the views in a fixed order and throws a
 * NullPointerException naming the first missing ID. The root must be a LinearLayout, because bind
 * casts it to one.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;

public final class RemindListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView remindList;

  @NonNull
  public final LinearLayout remindEmptyView;

  @NonNull
  public final PmsNativeTitleBarBinding titleBinding;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private RemindListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView remindList,
      @NonNull LinearLayout remindEmptyView, @NonNull PmsNativeTitleBarBinding titleBinding) {
    this.rootView = rootView;
    this.remindList = remindList;
    this.remindEmptyView = remindEmptyView;
    this.titleBinding = titleBinding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView is done by hand, so bind gets the inflated root
    // itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.remind_pager_list;
      RecyclerView remindList = (RecyclerView) rootView.findViewById(id);
      if (remindList == null) {
        break missingId;
      }

      id = R.id.remind_pager_list_empt;
      LinearLayout remindEmptyView = (LinearLayout) rootView.findViewById(id);
      if (remindEmptyView == null) {
        break missingId;
      }

      id = R.id.remind_pager_title;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The title view is only checked for presence here; turning it into a binding is left to
      // PmsNativeTitleBarBinding.bind.
      PmsNativeTitleBarBinding titleBinding = PmsNativeTitleBarBinding.bind(titleView);

      return new RemindListBinding((LinearLayout) rootView, remindList, remindEmptyView,
          titleBinding);
    }
    // Runs only when one of the three lookups failed; the message carries the resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
