/*
 * Checks that a two-step guide layout holds its required views, each step made of arrow, content,
 * next, parent and tv views, with step one adding guide and jump labels. bind is the only entry
 * point: the caller supplies an already inflated tree, and bind looks up twelve ids in a fixed
 * order. The first missing id ends in a NullPointerException naming it, so getting an instance
 * back means every id resolved.
 */
package com.galrenex.portal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrenex.pms.prd.R;

public final class OcDetailGuideBinding {
  /**
   * Parameters follow bind's lookup order, step one first, and bind calls this constructor only
   * after all twelve views were found.
   */
  private OcDetailGuideBinding(
      FrameLayout rootView,
      ImageView ocdetailGuideStep1Arrow,
      LinearLayout ocdetailGuideStep1Content,
      TextView ocdetailGuideStep1Guide,
      TextView ocdetailGuideStep1Jump,
      ImageView ocdetailGuideStep1Next,
      RelativeLayout ocdetailGuideStep1Parent,
      TextView ocdetailGuideStep1Tv,
      ImageView ocdetailGuideStep2Arrow,
      LinearLayout ocdetailGuideStep2Content,
      ImageView ocdetailGuideStep2Next,
      RelativeLayout ocdetailGuideStep2Parent,
      TextView ocdetailGuideStep2Tv) {
  }

  /**
   * No inflate method is offered here, so the layout must be inflated elsewhere. The root must be
   * a FrameLayout because of the cast at the return, which runs only after every lookup succeeds.
   */
  public static OcDetailGuideBinding bind(View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If both steps are absent, the error names ocdetail_guide_step1_arrow, since it is checked
      // first.
      id = R.id.ocdetail_guide_step1_arrow;
      ImageView ocdetailGuideStep1Arrow = rootView.findViewById(id);
      if (ocdetailGuideStep1Arrow == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step1_content;
      LinearLayout ocdetailGuideStep1Content = rootView.findViewById(id);
      if (ocdetailGuideStep1Content == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step1_guide;
      TextView ocdetailGuideStep1Guide = rootView.findViewById(id);
      if (ocdetailGuideStep1Guide == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step1_jump;
      TextView ocdetailGuideStep1Jump = rootView.findViewById(id);
      if (ocdetailGuideStep1Jump == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step1_next;
      ImageView ocdetailGuideStep1Next = rootView.findViewById(id);
      if (ocdetailGuideStep1Next == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step1_parent;
      RelativeLayout ocdetailGuideStep1Parent = rootView.findViewById(id);
      if (ocdetailGuideStep1Parent == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step1_tv;
      TextView ocdetailGuideStep1Tv = rootView.findViewById(id);
      if (ocdetailGuideStep1Tv == null) {
        break missingId;
      }

      // Step-two ids are checked only once all seven step-one views have been found.
      id = R.id.ocdetail_guide_step2_arrow;
      ImageView ocdetailGuideStep2Arrow = rootView.findViewById(id);
      if (ocdetailGuideStep2Arrow == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step2_content;
      LinearLayout ocdetailGuideStep2Content = rootView.findViewById(id);
      if (ocdetailGuideStep2Content == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step2_next;
      ImageView ocdetailGuideStep2Next = rootView.findViewById(id);
      if (ocdetailGuideStep2Next == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step2_parent;
      RelativeLayout ocdetailGuideStep2Parent = rootView.findViewById(id);
      if (ocdetailGuideStep2Parent == null) {
        break missingId;
      }

      id = R.id.ocdetail_guide_step2_tv;
      TextView ocdetailGuideStep2Tv = rootView.findViewById(id);
      if (ocdetailGuideStep2Tv == null) {
        break missingId;
      }

      // Passing the views in a different order of the same types would still compile, so keep this
      // list aligned with the parameter list.
      return new OcDetailGuideBinding((FrameLayout) rootView, ocdetailGuideStep1Arrow,
          ocdetailGuideStep1Content, ocdetailGuideStep1Guide, ocdetailGuideStep1Jump,
          ocdetailGuideStep1Next, ocdetailGuideStep1Parent, ocdetailGuideStep1Tv,
          ocdetailGuideStep2Arrow, ocdetailGuideStep2Content, ocdetailGuideStep2Next,
          ocdetailGuideStep2Parent, ocdetailGuideStep2Tv);
    }
    // The numeric id is turned into its resource name so the message points at the layout entry to
    // fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
