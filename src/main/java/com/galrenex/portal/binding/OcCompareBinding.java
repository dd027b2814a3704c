/*
 * Holds typed references to the views of the activity_oc_compare layout, including a VHTableView,
 * a DragFloatActionButton, a CheckBox with its group, and title-bar views declared directly in
 * this layout. inflate builds the layout and passes its root to bind. bind looks up fifteen child
 * IDs in a fixed order and throws a NullPointerException naming the first one that is absent.
 * container is the root itself, so container and getRoot() refer to the same FrameLayout.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.cysator.riverchief.framework.util.view.vhtableview.VHTableView;
import com.galrenex.pms.prd.R;

public final class OcCompareBinding {
  private final FrameLayout rootView;

  public final TextView addOcText;

  public final LinearLayout bottomGroup;

  public final TextView bottomPriceText;

  /**
   * Declared fourth among the fields but passed near the end of the constructor, so field order
   * and parameter order differ; match them by name when editing.
   */
  public final VHTableView compareTable;

  public final DragFloatActionButton floatButton;

  public final CheckBox justLookDifCheckBox;

  public final LinearLayout justLookDifGroup;

  public final FrameLayout noDifferGroup;

  public final TextView noDifferText;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child by ID.
   */
  public final FrameLayout container;

  public final LinearLayout selectGroup;

  public final TextView selectNumberText;

  public final ImageView titleBarBack;

  public final TextView titleBarGuider;

  public final TextView titleBarTitle;

  public final TextView waterBgText;

  /**
   * Parameters follow bind's lookup order, not the field order, with compareTable as the
   * sixteenth. Only bind calls this, after every looked-up argument was checked non-null.
   */
  private OcCompareBinding(FrameLayout rootView, TextView addOcText, LinearLayout bottomGroup,
      TextView bottomPriceText, DragFloatActionButton floatButton,
      CheckBox justLookDifCheckBox, LinearLayout justLookDifGroup, FrameLayout noDifferGroup,
      TextView noDifferText, FrameLayout container, LinearLayout selectGroup,
      TextView selectNumberText, ImageView titleBarBack, TextView titleBarGuider,
      TextView titleBarTitle, VHTableView compareTable, TextView waterBgText) {
    this.rootView = rootView;
    this.addOcText = addOcText;
    this.bottomGroup = bottomGroup;
    this.bottomPriceText = bottomPriceText;
    this.compareTable = compareTable;
    this.floatButton = floatButton;
    this.justLookDifCheckBox = justLookDifCheckBox;
    this.justLookDifGroup = justLookDifGroup;
    this.noDifferGroup = noDifferGroup;
    this.noDifferText = noDifferText;
    this.container = container;
    this.selectGroup = selectGroup;
    this.selectNumberText = selectNumberText;
    this.titleBarBack = titleBarBack;
    this.titleBarGuider = titleBarGuider;
    this.titleBarTitle = titleBarTitle;
    this.waterBgText = waterBgText;
  }

  /**
   * Before each findViewById the target ID is written to id, so a null result exits the nested
   * checks with id naming the absent view. The root is cast to FrameLayout for container right
   * after the no_differ_tv lookup. A root of another type fails there with ClassCastException,
   * before the remaining seven IDs are searched.
   */
  public static OcCompareBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.oc_compare_bottom_addoc;
      TextView addOcText = (TextView) rootView.findViewById(R.id.oc_compare_bottom_addoc);
      if (addOcText != null) {
        id = R.id.oc_compare_bottom_group;
        LinearLayout bottomGroup = (LinearLayout) rootView.findViewById(R.id.oc_compare_bottom_group);
        if (bottomGroup != null) {
          id = R.id.oc_compare_bottom_price;
          TextView bottomPriceText = (TextView) rootView.findViewById(R.id.oc_compare_bottom_price);
          if (bottomPriceText != null) {
            id = R.id.oc_compare_floatbg;
            // Each cast assumes the layout declares exactly this class or a subclass; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            DragFloatActionButton floatButton = (DragFloatActionButton) rootView.findViewById(R.id.oc_compare_floatbg);
            if (floatButton != null) {
              id = R.id.oc_compare_just_look_dif_checkbox;
              CheckBox justLookDifCheckBox = (CheckBox) rootView.findViewById(R.id.oc_compare_just_look_dif_checkbox);
              if (justLookDifCheckBox != null) {
                id = R.id.oc_compare_just_look_dif_group;
                LinearLayout justLookDifGroup = (LinearLayout) rootView.findViewById(R.id.oc_compare_just_look_dif_group);
                if (justLookDifGroup != null) {
                  id = R.id.oc_compare_no_differ;
                  FrameLayout noDifferGroup = (FrameLayout) rootView.findViewById(R.id.oc_compare_no_differ);
                  if (noDifferGroup != null) {
                    id = R.id.oc_compare_no_differ_tv;
                    TextView noDifferText = (TextView) rootView.findViewById(R.id.oc_compare_no_differ_tv);
                    if (noDifferText != null) {
                      // This cast leaves id at R.id.oc_compare_no_differ_tv, and a
                      // ClassCastException here is not turned into the missing-view message.
                      FrameLayout container = (FrameLayout) rootView;
                      id = R.id.oc_compare_select_group;
                      LinearLayout selectGroup = (LinearLayout) rootView.findViewById(R.id.oc_compare_select_group);
                      if (selectGroup != null) {
                        id = R.id.oc_compare_select_number;
                        TextView selectNumberText = (TextView) rootView.findViewById(R.id.oc_compare_select_number);
                        if (selectNumberText != null) {
                          id = R.id.oc_compare_title_bar_back;
                          ImageView titleBarBack = (ImageView) rootView.findViewById(R.id.oc_compare_title_bar_back);
                          if (titleBarBack != null) {
                            id = R.id.oc_compare_title_bar_guider;
                            TextView titleBarGuider = (TextView) rootView.findViewById(R.id.oc_compare_title_bar_guider);
                            if (titleBarGuider != null) {
                              id = R.id.oc_compare_title_bar_title;
                              TextView titleBarTitle = (TextView) rootView.findViewById(R.id.oc_compare_title_bar_title);
                              if (titleBarTitle != null) {
                                id = R.id.oc_compare_vht_table;
                                VHTableView compareTable = (VHTableView) rootView.findViewById(R.id.oc_compare_vht_table);
                                if (compareTable != null) {
                                  id = R.id.oc_compare_waterbg;
                                  TextView waterBgText = (TextView) rootView.findViewById(R.id.oc_compare_waterbg);
                                  if (waterBgText != null) {
                                    // Reached only when all fifteen lookups returned non-null.
                                    return new OcCompareBinding((FrameLayout) rootView, addOcText,
                                        bottomGroup, bottomPriceText, floatButton,
                                        justLookDifCheckBox, justLookDifGroup, noDifferGroup,
                                        noDifferText, container, selectGroup, selectNumberText,
                                        titleBarBack, titleBarGuider, titleBarTitle, compareTable,
                                        waterBgText);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Runs only when a null check failed; the success path has already returned.
      break missingId;
    }
    // For instance, if oc_compare_select_number is missing, id still equals
    // R.id.oc_compare_select_number and getResourceName supplies the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OcCompareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OcCompareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned root is what bind searches. A given parent still
    // contributes layout parameters, and addView attaches the root only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oc_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
