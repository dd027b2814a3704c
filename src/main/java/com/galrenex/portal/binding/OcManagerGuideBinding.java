/*
 * Holds typed references to a three-step guide layout. Each step has arrow, content, next, parent
 * and tv views. Step one adds a jump label and the guide label looked up as
 * ocmanageri_guide_step1_guide; step two adds guide and jump labels; step three adds only a guide
 * label. The caller inflates the layout and passes the tree to bind, the only entry point. bind
 * checks the twenty ids in a fixed order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.galrenex.portal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrenex.pms.prd.R;

/**
 * There is no getRoot, so code using this binding keeps its own reference to the root view it
 * passed to bind.
 */
public final class OcManagerGuideBinding {
  /**
   * Step one's fields are jump, next, parent and tv. Its guide label is held by
   * ocmanagerIGuideStep1Guide, declared last.
   */
  public final TextView ocmanagerGuideStep1Jump;

  public final ImageView ocmanagerGuideStep1Next;

  public final RelativeLayout ocmanagerGuideStep1Parent;

  public final TextView ocmanagerGuideStep1Tv;

  /**
   * Both steps two and three have a guide label, but only step two has a jump label.
   */
  public final TextView ocmanagerGuideStep2Guide;

  public final TextView ocmanagerGuideStep2Jump;

  public final ImageView ocmanagerGuideStep2Next;

  public final RelativeLayout ocmanagerGuideStep2Parent;

  public final TextView ocmanagerGuideStep2Tv;

  /**
   * Step three has no jump view, so a step-three screen has no skip control reachable through this
   * binding.
   */
  public final TextView ocmanagerGuideStep3Guide;

  public final ImageView ocmanagerGuideStep3Next;

  public final RelativeLayout ocmanagerGuideStep3Parent;

  public final TextView ocmanagerGuideStep3Tv;

  /**
   * The field name contains an extra I, and its id an extra i after ocmanager. Both names must be
   * kept as they are to match the layout.
   */
  public final TextView ocmanagerIGuideStep1Guide;

  /**
   * Parameters follow bind's lookup order, with ocmanagerIGuideStep1Guide last. Many parameters
   * share a type, so a reordered argument list would still compile but bind the wrong views.
   */
  private OcManagerGuideBinding(
      FrameLayout rootView,
      ImageView ocmanagerGuideStep1Arrow,
      LinearLayout ocmanagerGuideStep1Content,
      TextView ocmanagerGuideStep1Jump,
      ImageView ocmanagerGuideStep1Next,
      RelativeLayout ocmanagerGuideStep1Parent,
      TextView ocmanagerGuideStep1Tv,
      ImageView ocmanagerGuideStep2Arrow,
      LinearLayout ocmanagerGuideStep2Content,
      TextView ocmanagerGuideStep2Guide,
      TextView ocmanagerGuideStep2Jump,
      ImageView ocmanagerGuideStep2Next,
      RelativeLayout ocmanagerGuideStep2Parent,
      TextView ocmanagerGuideStep2Tv,
      ImageView ocmanagerGuideStep3Arrow,
      LinearLayout ocmanagerGuideStep3Content,
      TextView ocmanagerGuideStep3Guide,
      ImageView ocmanagerGuideStep3Next,
      RelativeLayout ocmanagerGuideStep3Parent,
      TextView ocmanagerGuideStep3Tv,
      TextView ocmanagerIGuideStep1Guide) {
    this.ocmanagerGuideStep1Jump = ocmanagerGuideStep1Jump;
    this.ocmanagerGuideStep1Next = ocmanagerGuideStep1Next;
    this.ocmanagerGuideStep1Parent = ocmanagerGuideStep1Parent;
    this.ocmanagerGuideStep1Tv = ocmanagerGuideStep1Tv;
    this.ocmanagerGuideStep2Guide = ocmanagerGuideStep2Guide;
    this.ocmanagerGuideStep2Jump = ocmanagerGuideStep2Jump;
    this.ocmanagerGuideStep2Next = ocmanagerGuideStep2Next;
    this.ocmanagerGuideStep2Parent = ocmanagerGuideStep2Parent;
    this.ocmanagerGuideStep2Tv = ocmanagerGuideStep2Tv;
    this.ocmanagerGuideStep3Guide = ocmanagerGuideStep3Guide;
    this.ocmanagerGuideStep3Next = ocmanagerGuideStep3Next;
    this.ocmanagerGuideStep3Parent = ocmanagerGuideStep3Parent;
    this.ocmanagerGuideStep3Tv = ocmanagerGuideStep3Tv;
    this.ocmanagerIGuideStep1Guide = ocmanagerIGuideStep1Guide;
  }

  /**
   * The root must be a FrameLayout because it is cast at the return. That cast runs only after all
   * twenty lookups succeed.
   */
  public static OcManagerGuideBinding bind(View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups go step by step, arrow first. If the whole guide is missing, the message names
      // ocmanager_guide_step1_arrow.
      id = R.id.ocmanager_guide_step1_arrow;
      ImageView ocmanagerGuideStep1Arrow = rootView.findViewById(id);
      if (ocmanagerGuideStep1Arrow == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step1_content;
      LinearLayout ocmanagerGuideStep1Content = rootView.findViewById(id);
      if (ocmanagerGuideStep1Content == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step1_jump;
      TextView ocmanagerGuideStep1Jump = rootView.findViewById(id);
      if (ocmanagerGuideStep1Jump == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step1_next;
      ImageView ocmanagerGuideStep1Next = rootView.findViewById(id);
      if (ocmanagerGuideStep1Next == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step1_parent;
      RelativeLayout ocmanagerGuideStep1Parent = rootView.findViewById(id);
      if (ocmanagerGuideStep1Parent == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step1_tv;
      TextView ocmanagerGuideStep1Tv = rootView.findViewById(id);
      if (ocmanagerGuideStep1Tv == null) {
        break missingId;
      }

      // Step two is checked only after every step-one view except the guide label has been found.
      id = R.id.ocmanager_guide_step2_arrow;
      ImageView ocmanagerGuideStep2Arrow = rootView.findViewById(id);
      if (ocmanagerGuideStep2Arrow == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step2_content;
      LinearLayout ocmanagerGuideStep2Content = rootView.findViewById(id);
      if (ocmanagerGuideStep2Content == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step2_guide;
      TextView ocmanagerGuideStep2Guide = rootView.findViewById(id);
      if (ocmanagerGuideStep2Guide == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step2_jump;
      TextView ocmanagerGuideStep2Jump = rootView.findViewById(id);
      if (ocmanagerGuideStep2Jump == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step2_next;
      ImageView ocmanagerGuideStep2Next = rootView.findViewById(id);
      if (ocmanagerGuideStep2Next == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step2_parent;
      RelativeLayout ocmanagerGuideStep2Parent = rootView.findViewById(id);
      if (ocmanagerGuideStep2Parent == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step2_tv;
      TextView ocmanagerGuideStep2Tv = rootView.findViewById(id);
      if (ocmanagerGuideStep2Tv == null) {
        break missingId;
      }

      // Step three is checked only after all of step two passes.
      id = R.id.ocmanager_guide_step3_arrow;
      ImageView ocmanagerGuideStep3Arrow = rootView.findViewById(id);
      if (ocmanagerGuideStep3Arrow == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step3_content;
      LinearLayout ocmanagerGuideStep3Content = rootView.findViewById(id);
      if (ocmanagerGuideStep3Content == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step3_guide;
      TextView ocmanagerGuideStep3Guide = rootView.findViewById(id);
      if (ocmanagerGuideStep3Guide == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step3_next;
      ImageView ocmanagerGuideStep3Next = rootView.findViewById(id);
      if (ocmanagerGuideStep3Next == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step3_parent;
      RelativeLayout ocmanagerGuideStep3Parent = rootView.findViewById(id);
      if (ocmanagerGuideStep3Parent == null) {
        break missingId;
      }

      id = R.id.ocmanager_guide_step3_tv;
      TextView ocmanagerGuideStep3Tv = rootView.findViewById(id);
      if (ocmanagerGuideStep3Tv == null) {
        break missingId;
      }

      // Checked last, so a missing step-one guide label is reported only when every step view is
      // present.
      id = R.id.ocmanageri_guide_step1_guide;
      TextView ocmanagerIGuideStep1Guide = rootView.findViewById(id);
      if (ocmanagerIGuideStep1Guide == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, ending with the step-one guide
      // label.
      return new OcManagerGuideBinding((FrameLayout) rootView, ocmanagerGuideStep1Arrow,
          ocmanagerGuideStep1Content, ocmanagerGuideStep1Jump, ocmanagerGuideStep1Next,
          ocmanagerGuideStep1Parent, ocmanagerGuideStep1Tv, ocmanagerGuideStep2Arrow,
          ocmanagerGuideStep2Content, ocmanagerGuideStep2Guide, ocmanagerGuideStep2Jump,
          ocmanagerGuideStep2Next, ocmanagerGuideStep2Parent, ocmanagerGuideStep2Tv,
          ocmanagerGuideStep3Arrow, ocmanagerGuideStep3Content, ocmanagerGuideStep3Guide,
          ocmanagerGuideStep3Next, ocmanagerGuideStep3Parent, ocmanagerGuideStep3Tv,
          ocmanagerIGuideStep1Guide);
    }
    // getResourceName gives the package-qualified name of the failing id, so the message names the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a guide layout without a required view fails as soon as bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
