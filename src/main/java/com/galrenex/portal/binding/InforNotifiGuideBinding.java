/*
 * Wraps a four-step guide layout that is already inflated in typed, non-null view fields, with
 * bind as the only way to build an instance. bind looks up 35 ids under the given root in a fixed
 * order, from step 1 to step 4. It stops at the first id that is absent and reports its resource
 * name in a NullPointerException. Only when all are found does it cast the root to FrameLayout and
 * pass the views by position to the private constructor, which assigns the public fields. Step 1
 * has a Cn and an En group plus En variants of its jump, next and text views. Steps 2 to 4 each
 * have guide, next, parent and text views, and steps 2 and 3 also have a jump view.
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

/**
 * View Binding 需求管理开启通知指南
 */
public final class InforNotifiGuideBinding {
  /**
   * Looked up by demand_manager_step1_cn_group, the one id here without the infor_notifi_guide
   * prefix, so the layout must declare it under that exact name.
   */
  @NonNull
  public final RelativeLayout step1CnGroup;

  /**
   * Pairs with step1CnGroup. bind requires both groups in the same layout, so neither can be left
   * out of it.
   */
  @NonNull
  public final RelativeLayout step1EnGroup;

  @NonNull
  public final TextView step1Guide;

  @NonNull
  public final TextView step1Jump;

  /**
   * The En double of step1Jump; among the four steps, only step 1 has these En variants, here and
   * in step1NextEn and step1TvEn.
   */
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

  /**
   * Step 4 has guide, next, parent and text fields but no jump field, unlike steps 1 to 3.
   */
  @NonNull
  public final TextView step4Guide;

  @NonNull
  public final ImageView step4Next;

  @NonNull
  public final RelativeLayout step4Parent;

  @NonNull
  public final TextView step4Tv;

  /**
   * Private and reached only from bind, which passes views already checked for null. Arguments are
   * matched by position, so this long list must keep the same order as the call in bind, step by
   * step, or views of the same type would be silently swapped.
   */
  private InforNotifiGuideBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout step1CnGroup, @NonNull ImageView step1Arrow,
      @NonNull LinearLayout step1Content, @NonNull RelativeLayout step1EnGroup,
      @NonNull TextView step1Guide, @NonNull TextView step1Jump, @NonNull TextView step1JumpEn,
      @NonNull ImageView step1Next, @NonNull ImageView step1NextEn,
      @NonNull RelativeLayout step1Parent, @NonNull TextView step1Tv,
      @NonNull TextView step1TvEn, @NonNull FrameLayout step1TvGroup,
      @NonNull ImageView step2Arrow, @NonNull LinearLayout step2Content,
      @NonNull LinearLayout step2ContentParent, @NonNull TextView step2Guide,
      @NonNull TextView step2Jump, @NonNull ImageView step2Next,
      @NonNull RelativeLayout step2Parent, @NonNull TextView step2Tv,
      @NonNull ImageView step3Arrow, @NonNull LinearLayout step3Content,
      @NonNull TextView step3Guide, @NonNull TextView step3Jump, @NonNull ImageView step3Next,
      @NonNull RelativeLayout step3Parent, @NonNull TextView step3Tv,
      @NonNull ImageView step4Arrow, @NonNull LinearLayout step4Content,
      @NonNull LinearLayout step4ContentParent, @NonNull TextView step4Guide,
      @NonNull ImageView step4Next, @NonNull RelativeLayout step4Parent,
      @NonNull TextView step4Tv) {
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
    this.step4Guide = step4Guide;
    this.step4Next = step4Next;
    this.step4Parent = step4Parent;
    this.step4Tv = step4Tv;
  }

  /**
   * The root must be a FrameLayout. Views may sit at any depth under it, since findViewById
   * matches the root itself and searches all its descendants.
   */
  @NonNull
  public static InforNotifiGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each id is assigned before its lookup, so after a break id still holds the missing one. For
    // example, with every step 1 view present but infor_notifi_guide_step2_arrow absent, the
    // message names that id and steps 3 and 4 are never searched.
    missingId: {
      id = R.id.demand_manager_step1_cn_group;
      RelativeLayout step1CnGroup = rootView.findViewById(id);
      if (step1CnGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_arrow;
      ImageView step1Arrow = rootView.findViewById(id);
      if (step1Arrow == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_content;
      LinearLayout step1Content = rootView.findViewById(id);
      if (step1Content == null) {
        break missingId;
      }

      // The En group is checked after the step 1 arrow and content, so a layout lacking both the
      // Cn group and the En group reports only the Cn group.
      id = R.id.infor_notifi_guide_step1_en_group;
      RelativeLayout step1EnGroup = rootView.findViewById(id);
      if (step1EnGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_guide;
      TextView step1Guide = rootView.findViewById(id);
      if (step1Guide == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_jump;
      TextView step1Jump = rootView.findViewById(id);
      if (step1Jump == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_jump_en;
      TextView step1JumpEn = rootView.findViewById(id);
      if (step1JumpEn == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_next;
      ImageView step1Next = rootView.findViewById(id);
      if (step1Next == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_next_en;
      ImageView step1NextEn = rootView.findViewById(id);
      if (step1NextEn == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_parent;
      RelativeLayout step1Parent = rootView.findViewById(id);
      if (step1Parent == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_tv;
      TextView step1Tv = rootView.findViewById(id);
      if (step1Tv == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step1_tv_en;
      TextView step1TvEn = rootView.findViewById(id);
      if (step1TvEn == null) {
        break missingId;
      }

      // Last of the 13 step 1 lookups; step 1 is checked in full before any step 2 id.
      id = R.id.infor_notifi_guide_step1_tv_group;
      FrameLayout step1TvGroup = rootView.findViewById(id);
      if (step1TvGroup == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step2_arrow;
      ImageView step2Arrow = rootView.findViewById(id);
      if (step2Arrow == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step2_content;
      LinearLayout step2Content = rootView.findViewById(id);
      if (step2Content == null) {
        break missingId;
      }

      // Steps 2 and 4 each need a content_parent view as well as a content view, while step 3
      // needs only the content view.
      id = R.id.infor_notifi_guide_step2_content_parent;
      LinearLayout step2ContentParent = rootView.findViewById(id);
      if (step2ContentParent == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step2_guide;
      TextView step2Guide = rootView.findViewById(id);
      if (step2Guide == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step2_jump;
      TextView step2Jump = rootView.findViewById(id);
      if (step2Jump == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step2_next;
      ImageView step2Next = rootView.findViewById(id);
      if (step2Next == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step2_parent;
      RelativeLayout step2Parent = rootView.findViewById(id);
      if (step2Parent == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step2_tv;
      TextView step2Tv = rootView.findViewById(id);
      if (step2Tv == null) {
        break missingId;
      }

      // Step 3 begins here with seven ids: arrow, content, guide, jump, next, parent and text.
      id = R.id.infor_notifi_guide_step3_arrow;
      ImageView step3Arrow = rootView.findViewById(id);
      if (step3Arrow == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step3_content;
      LinearLayout step3Content = rootView.findViewById(id);
      if (step3Content == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step3_guide;
      TextView step3Guide = rootView.findViewById(id);
      if (step3Guide == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step3_jump;
      TextView step3Jump = rootView.findViewById(id);
      if (step3Jump == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step3_next;
      ImageView step3Next = rootView.findViewById(id);
      if (step3Next == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step3_parent;
      RelativeLayout step3Parent = rootView.findViewById(id);
      if (step3Parent == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step3_tv;
      TextView step3Tv = rootView.findViewById(id);
      if (step3Tv == null) {
        break missingId;
      }

      // Step 4 also takes seven ids, none of them a jump id, so a layout without a step 4 jump
      // view still binds.
      id = R.id.infor_notifi_guide_step4_arrow;
      ImageView step4Arrow = rootView.findViewById(id);
      if (step4Arrow == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step4_content;
      LinearLayout step4Content = rootView.findViewById(id);
      if (step4Content == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step4_content_parent;
      LinearLayout step4ContentParent = rootView.findViewById(id);
      if (step4ContentParent == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step4_guide;
      TextView step4Guide = rootView.findViewById(id);
      if (step4Guide == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step4_next;
      ImageView step4Next = rootView.findViewById(id);
      if (step4Next == null) {
        break missingId;
      }

      id = R.id.infor_notifi_guide_step4_parent;
      RelativeLayout step4Parent = rootView.findViewById(id);
      if (step4Parent == null) {
        break missingId;
      }

      // The final lookup; passing it means all 35 ids resolved.
      id = R.id.infor_notifi_guide_step4_tv;
      TextView step4Tv = rootView.findViewById(id);
      if (step4Tv == null) {
        break missingId;
      }

      // The FrameLayout cast comes only here, after every lookup. A root of another type that
      // holds all the views fails with ClassCastException, while a missing view is reported first
      // whatever the root type.
      return new InforNotifiGuideBinding((FrameLayout) rootView, step1CnGroup, step1Arrow,
          step1Content, step1EnGroup, step1Guide, step1Jump, step1JumpEn, step1Next, step1NextEn,
          step1Parent, step1Tv, step1TvEn, step1TvGroup, step2Arrow, step2Content,
          step2ContentParent, step2Guide, step2Jump, step2Next, step2Parent, step2Tv, step3Arrow,
          step3Content, step3Guide, step3Jump, step3Next, step3Parent, step3Tv, step4Arrow,
          step4Content, step4ContentParent, step4Guide, step4Next, step4Parent, step4Tv);
    }
    // Only a break reaches this. getResourceName gives the package:type/entry name of id, which is
    // appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
