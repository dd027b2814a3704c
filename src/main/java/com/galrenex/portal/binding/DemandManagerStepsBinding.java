/*
 * Checks that a view tree contains every view of a four-step layout and exposes the step views as
 * fields. Unlike the other bindings there is no inflate and no getRoot: the caller passes an
 * already inflated view to bind. bind resolves 34 ids in order and stops at the first one that is
 * missing. When all are present it passes the root and all 34 views to the constructor, which
 * keeps 23 of them. The root must be a FrameLayout for the final cast, but it is not stored.
 */
package com.galrenex.portal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrenex.pms.prd.R;

public final class DemandManagerStepsBinding {
  /**
   * Each step has a parent container, a text view and a next image. Steps 1 to 3 also have guide
   * and jump texts, and step 1 adds a second set with the En suffix plus a group for each set.
   */
  @NonNull
  public final RelativeLayout step1CnGroup;

  @NonNull
  public final RelativeLayout step1EnGroup;

  @NonNull
  public final TextView step1Guide;

  @NonNull
  public final TextView step1Jump;

  @NonNull
  public final TextView step1JumpEn;

  @NonNull
  public final ImageView step1Next;

  @NonNull
  public final ImageView step1NextEn;

  @NonNull
  public final RelativeLayout step1Parent;

  @NonNull
  public final TextView step1Tv;

  @NonNull
  public final TextView step1TvEn;

  @NonNull
  public final TextView step2Guide;

  @NonNull
  public final TextView step2Jump;

  @NonNull
  public final ImageView step2Next;

  @NonNull
  public final RelativeLayout step2Parent;

  @NonNull
  public final TextView step2Tv;

  @NonNull
  public final TextView step3Guide;

  @NonNull
  public final TextView step3Jump;

  @NonNull
  public final ImageView step3Next;

  @NonNull
  public final RelativeLayout step3Parent;

  @NonNull
  public final TextView step3Tv;

  @NonNull
  public final ImageView step4Next;

  @NonNull
  public final RelativeLayout step4Parent;

  @NonNull
  public final TextView step4Tv;

  /**
   * All 35 arguments are positional and must match the order of the call in bind. Only the 23 step
   * fields are assigned; the root, the arrow, content and tv-group views, and itemDemandStatus are
   * received but not kept.
   */
  private DemandManagerStepsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView demandManagerStep1Arrow, @NonNull RelativeLayout step1CnGroup,
      @NonNull LinearLayout demandManagerStep1Content, @NonNull RelativeLayout step1EnGroup,
      @NonNull TextView step1Guide, @NonNull TextView step1Jump, @NonNull TextView step1JumpEn,
      @NonNull ImageView step1Next, @NonNull ImageView step1NextEn,
      @NonNull RelativeLayout step1Parent, @NonNull TextView step1Tv, @NonNull TextView step1TvEn,
      @NonNull FrameLayout demandManagerStep1TvGroup, @NonNull ImageView demandManagerStep2Arrow,
      @NonNull LinearLayout demandManagerStep2Content,
      @NonNull RelativeLayout demandManagerStep2ContentParent, @NonNull TextView step2Guide,
      @NonNull TextView step2Jump, @NonNull ImageView step2Next,
      @NonNull RelativeLayout step2Parent, @NonNull TextView step2Tv,
      @NonNull ImageView demandManagerStep3Arrow, @NonNull LinearLayout demandManagerStep3Content,
      @NonNull TextView step3Guide, @NonNull TextView step3Jump, @NonNull ImageView step3Next,
      @NonNull RelativeLayout step3Parent, @NonNull TextView step3Tv,
      @NonNull ImageView demandManagerStep4Arrow, @NonNull FrameLayout demandManagerStep4Content,
      @NonNull ImageView step4Next, @NonNull RelativeLayout step4Parent, @NonNull TextView step4Tv,
      @NonNull TextView itemDemandStatus) {
    this.step1CnGroup = step1CnGroup;
    this.step1EnGroup = step1EnGroup;
    this.step1Guide = step1Guide;
    this.step1Jump = step1Jump;
    this.step1JumpEn = step1JumpEn;
    this.step1Next = step1Next;
    this.step1NextEn = step1NextEn;
    this.step1Parent = step1Parent;
    this.step1Tv = step1Tv;
    this.step1TvEn = step1TvEn;
    this.step2Guide = step2Guide;
    this.step2Jump = step2Jump;
    this.step2Next = step2Next;
    this.step2Parent = step2Parent;
    this.step2Tv = step2Tv;
    this.step3Guide = step3Guide;
    this.step3Jump = step3Jump;
    this.step3Next = step3Next;
    this.step3Parent = step3Parent;
    this.step3Tv = step3Tv;
    this.step4Next = step4Next;
    this.step4Parent = step4Parent;
    this.step4Tv = step4Tv;
  }

  /**
   * This is the only way to build this binding, so callers must already hold a view whose subtree
   * contains every id below.
   */
  @NonNull
  public static DemandManagerStepsBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id.
    int id;
    // The block is left at the first miss. For example, with demand_manager_step2_arrow and
    // demand_manager_step4_tv both absent, the message names step2_arrow, because step 2 ids are
    // checked before step 4 ids.
    missingId: {
      id = R.id.demand_manager_step1_arrow;
      ImageView demandManagerStep1Arrow = rootView.findViewById(id);
      if (demandManagerStep1Arrow == null) {
        break missingId;
      }

      // Field names drop the demand_manager_ prefix of their ids: step1CnGroup comes from
      // demand_manager_step1_cn_group. Matching a field to its id relies on this rule.
      id = R.id.demand_manager_step1_cn_group;
      RelativeLayout step1CnGroup = rootView.findViewById(id);
      if (step1CnGroup == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_content;
      LinearLayout demandManagerStep1Content = rootView.findViewById(id);
      if (demandManagerStep1Content == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_en_group;
      RelativeLayout step1EnGroup = rootView.findViewById(id);
      if (step1EnGroup == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_guide;
      TextView step1Guide = rootView.findViewById(id);
      if (step1Guide == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_jump;
      TextView step1Jump = rootView.findViewById(id);
      if (step1Jump == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_jump_en;
      TextView step1JumpEn = rootView.findViewById(id);
      if (step1JumpEn == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_next;
      ImageView step1Next = rootView.findViewById(id);
      if (step1Next == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_next_en;
      ImageView step1NextEn = rootView.findViewById(id);
      if (step1NextEn == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_parent;
      RelativeLayout step1Parent = rootView.findViewById(id);
      if (step1Parent == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_tv;
      TextView step1Tv = rootView.findViewById(id);
      if (step1Tv == null) {
        break missingId;
      }

      id = R.id.demand_manager_step1_tv_en;
      TextView step1TvEn = rootView.findViewById(id);
      if (step1TvEn == null) {
        break missingId;
      }

      // A missing tv-group view fails bind just as a missing stored view does, even though no
      // field refers to it afterwards.
      id = R.id.demand_manager_step1_tv_group;
      FrameLayout demandManagerStep1TvGroup = rootView.findViewById(id);
      if (demandManagerStep1TvGroup == null) {
        break missingId;
      }

      id = R.id.demand_manager_step2_arrow;
      ImageView demandManagerStep2Arrow = rootView.findViewById(id);
      if (demandManagerStep2Arrow == null) {
        break missingId;
      }

      id = R.id.demand_manager_step2_content;
      LinearLayout demandManagerStep2Content = rootView.findViewById(id);
      if (demandManagerStep2Content == null) {
        break missingId;
      }

      id = R.id.demand_manager_step2_content_parent;
      RelativeLayout demandManagerStep2ContentParent = rootView.findViewById(id);
      if (demandManagerStep2ContentParent == null) {
        break missingId;
      }

      id = R.id.demand_manager_step2_guide;
      TextView step2Guide = rootView.findViewById(id);
      if (step2Guide == null) {
        break missingId;
      }

      id = R.id.demand_manager_step2_jump;
      TextView step2Jump = rootView.findViewById(id);
      if (step2Jump == null) {
        break missingId;
      }

      id = R.id.demand_manager_step2_next;
      ImageView step2Next = rootView.findViewById(id);
      if (step2Next == null) {
        break missingId;
      }

      id = R.id.demand_manager_step2_parent;
      RelativeLayout step2Parent = rootView.findViewById(id);
      if (step2Parent == null) {
        break missingId;
      }

      id = R.id.demand_manager_step2_tv;
      TextView step2Tv = rootView.findViewById(id);
      if (step2Tv == null) {
        break missingId;
      }

      id = R.id.demand_manager_step3_arrow;
      ImageView demandManagerStep3Arrow = rootView.findViewById(id);
      if (demandManagerStep3Arrow == null) {
        break missingId;
      }

      id = R.id.demand_manager_step3_content;
      LinearLayout demandManagerStep3Content = rootView.findViewById(id);
      if (demandManagerStep3Content == null) {
        break missingId;
      }

      id = R.id.demand_manager_step3_guide;
      TextView step3Guide = rootView.findViewById(id);
      if (step3Guide == null) {
        break missingId;
      }

      id = R.id.demand_manager_step3_jump;
      TextView step3Jump = rootView.findViewById(id);
      if (step3Jump == null) {
        break missingId;
      }

      id = R.id.demand_manager_step3_next;
      ImageView step3Next = rootView.findViewById(id);
      if (step3Next == null) {
        break missingId;
      }

      id = R.id.demand_manager_step3_parent;
      RelativeLayout step3Parent = rootView.findViewById(id);
      if (step3Parent == null) {
        break missingId;
      }

      id = R.id.demand_manager_step3_tv;
      TextView step3Tv = rootView.findViewById(id);
      if (step3Tv == null) {
        break missingId;
      }

      id = R.id.demand_manager_step4_arrow;
      ImageView demandManagerStep4Arrow = rootView.findViewById(id);
      if (demandManagerStep4Arrow == null) {
        break missingId;
      }

      // The step 4 content is looked up as a FrameLayout, while the step 1 to 3 content views are
      // LinearLayouts. The layout must keep these types, or the assignment from findViewById will
      // fail.
      id = R.id.demand_manager_step4_content;
      FrameLayout demandManagerStep4Content = rootView.findViewById(id);
      if (demandManagerStep4Content == null) {
        break missingId;
      }

      id = R.id.demand_manager_step4_next;
      ImageView step4Next = rootView.findViewById(id);
      if (step4Next == null) {
        break missingId;
      }

      id = R.id.demand_manager_step4_parent;
      RelativeLayout step4Parent = rootView.findViewById(id);
      if (step4Parent == null) {
        break missingId;
      }

      id = R.id.demand_manager_step4_tv;
      TextView step4Tv = rootView.findViewById(id);
      if (step4Tv == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all 33 step ids resolved. Its id has the item_
      // prefix, not demand_manager_.
      id = R.id.item_demand_status;
      TextView itemDemandStatus = rootView.findViewById(id);
      if (itemDemandStatus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and then passed into the constructor, which does not keep
      // it. A root of any other type throws ClassCastException here, after every lookup has
      // passed.
      return new DemandManagerStepsBinding((FrameLayout) rootView, demandManagerStep1Arrow,
          step1CnGroup, demandManagerStep1Content, step1EnGroup, step1Guide, step1Jump,
          step1JumpEn, step1Next, step1NextEn, step1Parent, step1Tv, step1TvEn,
          demandManagerStep1TvGroup, demandManagerStep2Arrow, demandManagerStep2Content,
          demandManagerStep2ContentParent, step2Guide, step2Jump, step2Next, step2Parent, step2Tv,
          demandManagerStep3Arrow, demandManagerStep3Content, step3Guide, step3Jump, step3Next,
          step3Parent, step3Tv, demandManagerStep4Arrow, demandManagerStep4Content, step4Next,
          step4Parent, step4Tv, itemDemandStatus);
    }
    // The id caught at the break becomes its package:type/entry resource name, so the
    // NullPointerException names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
