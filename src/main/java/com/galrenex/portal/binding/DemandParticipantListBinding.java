/*
 * Gives typed, non-null access to the views of the demand participant list layout. It can either
 * inflate R.layout.activity_demand_participant_list or wrap a root that is already inflated. Both
 * inflate overloads end in bind, which looks up each required id under the root in a fixed order
 * and passes the results by position to the private constructor, so each view field refers to a
 * view that was found. The root must be a LinearLayout: getRoot returns it, and contentGroup
 * exposes it too. The title area is wrapped in its own PmsNativeTitleBarBinding, built from the
 * view found under demand_participant_title.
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

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.pms.prd.R;

/**
 * View Binding 需求 参与人员列表页
 */
public final class DemandParticipantListBinding {
  /**
   * Kept private and returned by getRoot; bind fills it with the view it was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout demandParticipantDelectGroup;

  @NonNull
  public final RecyclerView demandParticipantList;

  @NonNull
  public final LinearLayout demandParticipantListEmpt;

  @NonNull
  public final ClearEditText demandParticipantSearch;

  @NonNull
  public final TextView demandParticipantSelectedBt;

  @NonNull
  public final LinearLayout demandParticipantSeleced;

  @NonNull
  public final RecyclerView demandParticipantSelectedList;

  @NonNull
  public final TextView demandParticipantSelectedNumber;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object getRoot returns,
   * not a child of it.
   */
  @NonNull
  public final LinearLayout contentGroup;

  /**
   * A nested binding rather than a view, built by PmsNativeTitleBarBinding.bind from the view with
   * id demand_participant_title.
   */
  @NonNull
  public final PmsNativeTitleBarBinding demandParticipantTitle;

  /**
   * Private, so instances come from bind, which calls it only after every lookup has returned a
   * view. Arguments are matched by position, and contentGroup comes fifth, right after the list's
   * empt view.
   */
  private DemandParticipantListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout demandParticipantDelectGroup,
      @NonNull RecyclerView demandParticipantList,
      @NonNull LinearLayout demandParticipantListEmpt,
      @NonNull LinearLayout contentGroup,
      @NonNull ClearEditText demandParticipantSearch,
      @NonNull TextView demandParticipantSelectedBt,
      @NonNull LinearLayout demandParticipantSelectedBtGroup,
      @NonNull LinearLayout demandParticipantSeleced,
      @NonNull RecyclerView demandParticipantSelectedList,
      @NonNull TextView demandParticipantSelectedNumber,
      @NonNull TextView demandParticipantSingleBt,
      @NonNull PmsNativeTitleBarBinding demandParticipantTitle) {
    this.rootView = rootView;
    this.demandParticipantDelectGroup = demandParticipantDelectGroup;
    this.demandParticipantList = demandParticipantList;
    this.demandParticipantListEmpt = demandParticipantListEmpt;
    this.contentGroup = contentGroup;
    this.demandParticipantSearch = demandParticipantSearch;
    this.demandParticipantSelectedBt = demandParticipantSelectedBt;
    this.demandParticipantSeleced = demandParticipantSeleced;
    this.demandParticipantSelectedList = demandParticipantSelectedList;
    this.demandParticipantSelectedNumber = demandParticipantSelectedNumber;
    this.demandParticipantTitle = demandParticipantTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout's root gets no layout params from a
    // parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because inflate with attachToRoot true
    // returns the parent, while bind must receive the layout's own root. A given parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_demand_participant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandParticipantListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id first, so when a break leaves this block, id still names the view that
    // was missing. For example, if demand_participant_list is absent, the message names that
    // resource and no later id is tried.
    missingId: {
      id = R.id.demand_participant_delect_group;
      FrameLayout demandParticipantDelectGroup = rootView.findViewById(id);
      if (demandParticipantDelectGroup == null) {
        break missingId;
      }

      id = R.id.demand_participant_list;
      RecyclerView demandParticipantList = rootView.findViewById(id);
      if (demandParticipantList == null) {
        break missingId;
      }

      id = R.id.demand_participant_list_empt;
      LinearLayout demandParticipantListEmpt = rootView.findViewById(id);
      if (demandParticipantListEmpt == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups. A root that is not a LinearLayout but holds
      // the first three views therefore fails with ClassCastException before
      // demand_participant_search is looked for.
      LinearLayout contentGroup = (LinearLayout) rootView;

      id = R.id.demand_participant_search;
      ClearEditText demandParticipantSearch = rootView.findViewById(id);
      if (demandParticipantSearch == null) {
        break missingId;
      }

      id = R.id.demand_participant_seleced_bt;
      TextView demandParticipantSelectedBt = rootView.findViewById(id);
      if (demandParticipantSelectedBt == null) {
        break missingId;
      }

      id = R.id.demand_participant_seleced_bt_group;
      LinearLayout demandParticipantSelectedBtGroup = rootView.findViewById(id);
      if (demandParticipantSelectedBtGroup == null) {
        break missingId;
      }

      id = R.id.demand_participant_seleced_group;
      LinearLayout demandParticipantSeleced = rootView.findViewById(id);
      if (demandParticipantSeleced == null) {
        break missingId;
      }

      id = R.id.demand_participant_seleced_list;
      RecyclerView demandParticipantSelectedList = rootView.findViewById(id);
      if (demandParticipantSelectedList == null) {
        break missingId;
      }

      id = R.id.demand_participant_seleced_number;
      TextView demandParticipantSelectedNumber = rootView.findViewById(id);
      if (demandParticipantSelectedNumber == null) {
        break missingId;
      }

      id = R.id.demand_participant_single_bt;
      TextView demandParticipantSingleBt = rootView.findViewById(id);
      if (demandParticipantSingleBt == null) {
        break missingId;
      }

      // The title is found as a plain View and then wrapped; the constructor receives the wrapping
      // binding, not the view.
      id = R.id.demand_participant_title;
      View demandParticipantTitle = rootView.findViewById(id);
      if (demandParticipantTitle == null) {
        break missingId;
      }
      PmsNativeTitleBarBinding binding_demandParticipantTitle = PmsNativeTitleBarBinding.bind(demandParticipantTitle);

      return new DemandParticipantListBinding((LinearLayout) rootView, demandParticipantDelectGroup,
          demandParticipantList, demandParticipantListEmpt, contentGroup, demandParticipantSearch,
          demandParticipantSelectedBt, demandParticipantSelectedBtGroup, demandParticipantSeleced,
          demandParticipantSelectedList, demandParticipantSelectedNumber, demandParticipantSingleBt,
          binding_demandParticipantTitle);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name
    // for the message, so the failure points at a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
