/*
 * Holds typed references to the views of the activity_new_demand layout: several button TextViews,
 * a RecyclerView, and a title bar bound through PmsNativeTitleBarBinding. inflate builds the
 * layout and calls bind. bind resolves the IDs in order and throws, naming the first one missing.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;

public final class NewDemandBinding {
  private final LinearLayout rootView;

  public final TextView bt10dpButton;

  public final TextView deleteButton;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  public final LinearLayout container;

  public final TextView saveButton;

  public final TextView submitButton;

  public final RecyclerView demandList;

  public final PmsNativeTitleBarBinding titleBar;

  /**
   * The container argument is the root cast to LinearLayout, passed separately from rootView.
   */
  private NewDemandBinding(LinearLayout rootView, TextView bt10dpButton, TextView deleteButton,
      LinearLayout buttonGroup, TextView saveButton, TextView submitButton, RecyclerView demandList,
      LinearLayout container, PmsNativeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.bt10dpButton = bt10dpButton;
    this.deleteButton = deleteButton;
    this.container = container;
    this.saveButton = saveButton;
    this.submitButton = submitButton;
    this.demandList = demandList;
    this.titleBar = titleBar;
  }

  /**
   * Each ID is stored in id just before its lookup, so a null result leads to the error path with
   * that ID. The root is cast to LinearLayout after the list lookup and before the title lookup,
   * so a different root type throws ClassCastException there, ahead of the title check.
   */
  public static NewDemandBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.new_demand_bt_10dp;
      TextView bt10dpButton = (TextView) rootView.findViewById(R.id.new_demand_bt_10dp);
      if (bt10dpButton != null) {
        id = R.id.new_demand_bt_delect;
        TextView deleteButton = (TextView) rootView.findViewById(R.id.new_demand_bt_delect);
        if (deleteButton != null) {
          id = R.id.new_demand_bt_group;
          LinearLayout buttonGroup = (LinearLayout) rootView.findViewById(R.id.new_demand_bt_group);
          if (buttonGroup != null) {
            id = R.id.new_demand_bt_save;
            TextView saveButton = (TextView) rootView.findViewById(R.id.new_demand_bt_save);
            if (saveButton != null) {
              id = R.id.new_demand_bt_submit;
              TextView submitButton = (TextView) rootView.findViewById(R.id.new_demand_bt_submit);
              if (submitButton != null) {
                id = R.id.new_demand_list;
                RecyclerView demandList = (RecyclerView) rootView.findViewById(R.id.new_demand_list);
                if (demandList != null) {
                  LinearLayout rootView_ = (LinearLayout) rootView;
                  id = R.id.new_demand_title;
                  View titleBar = rootView.findViewById(R.id.new_demand_title);
                  if (titleBar != null) {
                    // The title bar view is wrapped in its own binding, through which its children
                    // are reached.
                    PmsNativeTitleBarBinding binding_titleBar = PmsNativeTitleBarBinding.bind(titleBar);
                    return new NewDemandBinding((LinearLayout) rootView, bt10dpButton, deleteButton,
                        buttonGroup, saveButton, submitButton, demandList, rootView_,
                        binding_titleBar);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // If new_demand_bt_submit were absent, for instance, id would still be
    // R.id.new_demand_bt_submit and the message would carry that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NewDemandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewDemandBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root itself is returned for bind; addView attaches it
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
