/*
 * Wraps the shared title bar, whose root doubles as pmsNativeTitleBarLayout: back, delete, filter,
 * search and sort icons, a guide label, a title label and an LCardView shadow. Other bindings in
 * this package call bind on an included title-bar view and keep the result as a field. A missing
 * view here therefore fails while the enclosing screen is being bound, with a message naming the
 * title-bar id.
 */
package com.galrenex.portal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrenex.pms.prd.R;

import www.linwg.org.lib.LCardView;

public final class PmsNativeTitleBarBinding {
  public final ImageView pmsNativeTitleBarBack;

  /**
   * 删除按钮
   */
  public final ImageView pmsNativeTitleBarDelect;

  /**
   * 筛选按钮
   */
  public final ImageView pmsNativeTitleBarFilter;

  /**
   * 操作指南
   */
  public final TextView pmsNativeTitleBarGuider;

  /**
   * Not looked up by id: bind assigns the root itself, so the bar's root must be a LinearLayout.
   * Callers reach the root through this field, since there is no getRoot.
   */
  public final LinearLayout pmsNativeTitleBarLayout;

  /**
   * 搜索按钮
   */
  public final ImageView pmsNativeTitleBarSearch;

  /**
   * 阴影
   */
  public final LCardView pmsNativeTitleBarShadow;

  /**
   * 排序按钮
   */
  public final ImageView pmsNativeTitleBarSort;

  /**
   * Title label; checked last in bind, so it is reported missing only when every other view
   * exists.
   */
  public final TextView pmsNativeTitleBarTitle;

  /**
   * Parameter order matches bind's lookups. Seven of these parameters are ImageViews or TextViews,
   * so a swapped argument would still compile.
   */
  private PmsNativeTitleBarBinding(LinearLayout rootView,
      ImageView pmsNativeTitleBarBack, ImageView pmsNativeTitleBarDelect,
      ImageView pmsNativeTitleBarFilter, TextView pmsNativeTitleBarGuider,
      LinearLayout pmsNativeTitleBarLayout, ImageView pmsNativeTitleBarSearch,
      LCardView pmsNativeTitleBarShadow, ImageView pmsNativeTitleBarSort,
      TextView pmsNativeTitleBarTitle) {
    this.pmsNativeTitleBarBack = pmsNativeTitleBarBack;
    this.pmsNativeTitleBarDelect = pmsNativeTitleBarDelect;
    this.pmsNativeTitleBarFilter = pmsNativeTitleBarFilter;
    this.pmsNativeTitleBarGuider = pmsNativeTitleBarGuider;
    this.pmsNativeTitleBarLayout = pmsNativeTitleBarLayout;
    this.pmsNativeTitleBarSearch = pmsNativeTitleBarSearch;
    this.pmsNativeTitleBarShadow = pmsNativeTitleBarShadow;
    this.pmsNativeTitleBarSort = pmsNativeTitleBarSort;
    this.pmsNativeTitleBarTitle = pmsNativeTitleBarTitle;
  }

  /**
   * Takes the root of an included title bar, checks eight ids in order and throws on the first
   * missing one. Callers receive a NullPointerException that names the title-bar id.
   */
  public static PmsNativeTitleBarBinding bind(View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.pms_native_title_bar_back;
      ImageView pmsNativeTitleBarBack = rootView.findViewById(id);
      if (pmsNativeTitleBarBack == null) {
        break missingId;
      }

      id = R.id.pms_native_title_bar_delect;
      ImageView pmsNativeTitleBarDelect = rootView.findViewById(id);
      if (pmsNativeTitleBarDelect == null) {
        break missingId;
      }

      id = R.id.pms_native_title_bar_filter;
      ImageView pmsNativeTitleBarFilter = rootView.findViewById(id);
      if (pmsNativeTitleBarFilter == null) {
        break missingId;
      }

      id = R.id.pms_native_title_bar_guider;
      TextView pmsNativeTitleBarGuider = rootView.findViewById(id);
      if (pmsNativeTitleBarGuider == null) {
        break missingId;
      }

      // The cast runs after the first four lookups. A root of another class therefore throws
      // ClassCastException only once those views have been found.
      LinearLayout pmsNativeTitleBarLayout = (LinearLayout) rootView;

      id = R.id.pms_native_title_bar_search;
      ImageView pmsNativeTitleBarSearch = rootView.findViewById(id);
      if (pmsNativeTitleBarSearch == null) {
        break missingId;
      }

      id = R.id.pms_native_title_bar_shadow;
      // The assignment casts to LCardView, so a shadow view of any other class under this id
      // throws ClassCastException rather than the missing-view error.
      LCardView pmsNativeTitleBarShadow = rootView.findViewById(id);
      if (pmsNativeTitleBarShadow == null) {
        break missingId;
      }

      id = R.id.pms_native_title_bar_sort;
      ImageView pmsNativeTitleBarSort = rootView.findViewById(id);
      if (pmsNativeTitleBarSort == null) {
        break missingId;
      }

      id = R.id.pms_native_title_bar_title;
      TextView pmsNativeTitleBarTitle = rootView.findViewById(id);
      if (pmsNativeTitleBarTitle == null) {
        break missingId;
      }

      return new PmsNativeTitleBarBinding((LinearLayout) rootView, pmsNativeTitleBarBack,
          pmsNativeTitleBarDelect, pmsNativeTitleBarFilter, pmsNativeTitleBarGuider,
          pmsNativeTitleBarLayout, pmsNativeTitleBarSearch, pmsNativeTitleBarShadow,
          pmsNativeTitleBarSort, pmsNativeTitleBarTitle);
    }
    // getResourceName turns the id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates through the calling screen's bind, so it surfaces while that screen
    // is being created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
