/*
 * Finds the views of an already inflated guide layout by id and keeps typed references to the
 * controls, text and parent containers of four steps. Only bind is offered, so the caller inflates
 * or otherwise obtains the root and passes it in. bind checks every required id in sequence before
 * constructing, so each field of a returned instance is non-null. The first missing id ends the
 * lookups with a NullPointerException that names it, and the root must be a FrameLayout because of
 * the cast in bind.
 */
package com.galrenex.portal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.library.YLCircleImageView;
import com.galrenex.pms.prd.R;

/**
 * The fields are final and public and are set once, in the private constructor that only bind
 * calls.
 */
public final class MainPagerGuideBinding {
  /**
   * Fields are grouped by step number 1 to 4. Each step has a Next ImageView, a RelativeLayout
   * Parent and a TextView, and steps 1 to 3 also have a Jump TextView.
   */
  @NonNull
  public final TextView mainPagerGuideStep1ContentTv;

  @NonNull
  public final TextView mainPagerGuideStep1Jump;

  @NonNull
  public final ImageView mainPagerGuideStep1Next;

  @NonNull
  public final RelativeLayout mainPagerGuideStep1Parent;

  @NonNull
  public final TextView mainPagerGuideStep2Jump;

  @NonNull
  public final ImageView mainPagerGuideStep2Next;

  @NonNull
  public final RelativeLayout mainPagerGuideStep2Parent;

  @NonNull
  public final TextView mainPagerGuideStep2Tv;

  @NonNull
  public final TextView mainPagerGuideStep3Jump;

  @NonNull
  public final ImageView mainPagerGuideStep3Next;

  @NonNull
  public final RelativeLayout mainPagerGuideStep3Parent;

  @NonNull
  public final TextView mainPagerGuideStep3Tv;

  /**
   * Unlike steps 1 to 3, step 4 has no Jump field; its controls are Next, Parent and Tv only.
   */
  @NonNull
  public final ImageView mainPagerGuideStep4Next;

  @NonNull
  public final RelativeLayout mainPagerGuideStep4Parent;

  @NonNull
  public final TextView mainPagerGuideStep4Tv;

  /**
   * Private and positional, so bind's argument list must keep this exact order. Adjacent
   * parameters share types such as ImageView and RelativeLayout, so a swap would compile but store
   * the wrong view.
   */
  private MainPagerGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView mainPagerGuideStep1Arrow,
      @NonNull TextView mainPagerGuideStep1ContentTv,
      @NonNull YLCircleImageView mainPagerGuideStep1Head, @NonNull TextView mainPagerGuideStep1Jump,
      @NonNull ImageView mainPagerGuideStep1Next,
      @NonNull RelativeLayout mainPagerGuideStep1Parent, @NonNull ImageView mainPagerGuideStep2Arrow,
      @NonNull RelativeLayout mainPagerGuideStep2Content, @NonNull TextView mainPagerGuideStep2Jump,
      @NonNull ImageView mainPagerGuideStep2Next,
      @NonNull RelativeLayout mainPagerGuideStep2Parent, @NonNull TextView mainPagerGuideStep2Tv,
      @NonNull ImageView mainPagerGuideStep3Arrow, @NonNull RelativeLayout mainPagerGuideStep3Content,
      @NonNull TextView mainPagerGuideStep3Jump, @NonNull ImageView mainPagerGuideStep3Next,
      @NonNull RelativeLayout mainPagerGuideStep3Parent, @NonNull TextView mainPagerGuideStep3Tv,
      @NonNull ImageView mainPagerGuideStep4Arrow, @NonNull RelativeLayout mainPagerGuideStep4Content,
      @NonNull ImageView mainPagerGuideStep4Next, @NonNull RelativeLayout mainPagerGuideStep4Parent,
      @NonNull TextView mainPagerGuideStep4Tv) {
    this.mainPagerGuideStep1ContentTv = mainPagerGuideStep1ContentTv;
    this.mainPagerGuideStep1Jump = mainPagerGuideStep1Jump;
    this.mainPagerGuideStep1Next = mainPagerGuideStep1Next;
    this.mainPagerGuideStep1Parent = mainPagerGuideStep1Parent;
    this.mainPagerGuideStep2Jump = mainPagerGuideStep2Jump;
    this.mainPagerGuideStep2Next = mainPagerGuideStep2Next;
    this.mainPagerGuideStep2Parent = mainPagerGuideStep2Parent;
    this.mainPagerGuideStep2Tv = mainPagerGuideStep2Tv;
    this.mainPagerGuideStep3Jump = mainPagerGuideStep3Jump;
    this.mainPagerGuideStep3Next = mainPagerGuideStep3Next;
    this.mainPagerGuideStep3Parent = mainPagerGuideStep3Parent;
    this.mainPagerGuideStep3Tv = mainPagerGuideStep3Tv;
    this.mainPagerGuideStep4Next = mainPagerGuideStep4Next;
    this.mainPagerGuideStep4Parent = mainPagerGuideStep4Parent;
    this.mainPagerGuideStep4Tv = mainPagerGuideStep4Tv;
  }

  /**
   * Works on any root whose subtree holds all the ids below, since findViewById searches rootView
   * and its descendants. No layout is inflated here.
   */
  @NonNull
  public static MainPagerGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. The
    // code after the block turns that id into the message.
    missingId: {
      // The steps run in this fixed order and stop at the first null, so when several views are
      // absent only the first in this order is reported.
      id = R.id.main_pager_guide_step1_arrow;
      ImageView mainPagerGuideStep1Arrow = rootView.findViewById(id);
      if (mainPagerGuideStep1Arrow == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step1_content_tv;
      TextView mainPagerGuideStep1ContentTv = rootView.findViewById(id);
      if (mainPagerGuideStep1ContentTv == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step1_head;
      YLCircleImageView mainPagerGuideStep1Head = rootView.findViewById(id);
      if (mainPagerGuideStep1Head == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step1_jump;
      TextView mainPagerGuideStep1Jump = rootView.findViewById(id);
      if (mainPagerGuideStep1Jump == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step1_next;
      ImageView mainPagerGuideStep1Next = rootView.findViewById(id);
      if (mainPagerGuideStep1Next == null) {
        break missingId;
      }

      // The lookup is typed to RelativeLayout, so the view with this id has to be one. A different
      // view class fails with a ClassCastException on assignment, not with the missing-view error.
      id = R.id.main_pager_guide_step1_parent;
      RelativeLayout mainPagerGuideStep1Parent = rootView.findViewById(id);
      if (mainPagerGuideStep1Parent == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step2_arrow;
      ImageView mainPagerGuideStep2Arrow = rootView.findViewById(id);
      if (mainPagerGuideStep2Arrow == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step2_content;
      RelativeLayout mainPagerGuideStep2Content = rootView.findViewById(id);
      if (mainPagerGuideStep2Content == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step2_jump;
      TextView mainPagerGuideStep2Jump = rootView.findViewById(id);
      if (mainPagerGuideStep2Jump == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step2_next;
      ImageView mainPagerGuideStep2Next = rootView.findViewById(id);
      if (mainPagerGuideStep2Next == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step2_parent;
      RelativeLayout mainPagerGuideStep2Parent = rootView.findViewById(id);
      if (mainPagerGuideStep2Parent == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step2_tv;
      TextView mainPagerGuideStep2Tv = rootView.findViewById(id);
      if (mainPagerGuideStep2Tv == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step3_arrow;
      ImageView mainPagerGuideStep3Arrow = rootView.findViewById(id);
      if (mainPagerGuideStep3Arrow == null) {
        break missingId;
      }

      // Example: if step 3's content view is missing while everything before it exists, id is left
      // at R.id.main_pager_guide_step3_content. The rest of step 3 and all of step 4 then go
      // unchecked, and the message ends with id/main_pager_guide_step3_content.
      id = R.id.main_pager_guide_step3_content;
      RelativeLayout mainPagerGuideStep3Content = rootView.findViewById(id);
      if (mainPagerGuideStep3Content == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step3_jump;
      TextView mainPagerGuideStep3Jump = rootView.findViewById(id);
      if (mainPagerGuideStep3Jump == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step3_next;
      ImageView mainPagerGuideStep3Next = rootView.findViewById(id);
      if (mainPagerGuideStep3Next == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step3_parent;
      RelativeLayout mainPagerGuideStep3Parent = rootView.findViewById(id);
      if (mainPagerGuideStep3Parent == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step3_tv;
      TextView mainPagerGuideStep3Tv = rootView.findViewById(id);
      if (mainPagerGuideStep3Tv == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step4_arrow;
      ImageView mainPagerGuideStep4Arrow = rootView.findViewById(id);
      if (mainPagerGuideStep4Arrow == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step4_content;
      RelativeLayout mainPagerGuideStep4Content = rootView.findViewById(id);
      if (mainPagerGuideStep4Content == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step4_next;
      ImageView mainPagerGuideStep4Next = rootView.findViewById(id);
      if (mainPagerGuideStep4Next == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step4_parent;
      RelativeLayout mainPagerGuideStep4Parent = rootView.findViewById(id);
      if (mainPagerGuideStep4Parent == null) {
        break missingId;
      }

      id = R.id.main_pager_guide_step4_tv;
      TextView mainPagerGuideStep4Tv = rootView.findViewById(id);
      if (mainPagerGuideStep4Tv == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The FrameLayout cast throws a
      // ClassCastException for any other root type.
      return new MainPagerGuideBinding((FrameLayout) rootView, mainPagerGuideStep1Arrow,
          mainPagerGuideStep1ContentTv, mainPagerGuideStep1Head, mainPagerGuideStep1Jump,
          mainPagerGuideStep1Next, mainPagerGuideStep1Parent, mainPagerGuideStep2Arrow,
          mainPagerGuideStep2Content, mainPagerGuideStep2Jump, mainPagerGuideStep2Next,
          mainPagerGuideStep2Parent, mainPagerGuideStep2Tv, mainPagerGuideStep3Arrow,
          mainPagerGuideStep3Content, mainPagerGuideStep3Jump, mainPagerGuideStep3Next,
          mainPagerGuideStep3Parent, mainPagerGuideStep3Tv, mainPagerGuideStep4Arrow,
          mainPagerGuideStep4Content, mainPagerGuideStep4Next, mainPagerGuideStep4Parent,
          mainPagerGuideStep4Tv);
    }
    // getResourceName gives the package:type/entry form. The local String can reuse the label's
    // name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break. The exception text is the fixed prefix plus that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
