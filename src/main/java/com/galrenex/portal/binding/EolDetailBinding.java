/*
 * Inflates the activity_eol_detail layout, or binds an existing root, by finding each child view
 * by id and keeping typed references, including a nested binding for the included title bar.
 * inflate always ends in bind. bind builds an instance only after every id is found, so all fields
 * are non-null, and the first missing id raises a NullPointerException that names it.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.galrenex.pms.prd.R;

public final class EolDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eolDetailCode;

  @NonNull
  public final LinearLayout eolDetailCreaterGroup;

  @NonNull
  public final TextView eolDetailCreaterName;

  @NonNull
  public final TextView eolDetailCreaterTime;

  /**
   * The list view is looked up like the others; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView eolDetailDatalist;

  @NonNull
  public final YLCircleImageView eolDetailHead;

  @NonNull
  public final TextView eolDetailHeadTv;

  @NonNull
  public final TextView eolDetailProductLine;

  /**
   * Holds a binding object rather than a view. PmsNativeTitleBarBinding.bind builds it from the
   * view carrying eol_detail_title, so the title bar's own children are reached through it.
   */
  @NonNull
  public final PmsNativeTitleBarBinding eolDetailTitle;

  @NonNull
  public final TextView eolDetailWaterbg;

  private EolDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView eolDetailCode,
      @NonNull LinearLayout eolDetailCreaterGroup, @NonNull TextView eolDetailCreaterName,
      @NonNull TextView eolDetailCreaterTime, @NonNull RecyclerView eolDetailDatalist,
      @NonNull YLCircleImageView eolDetailHead, @NonNull ImageView eolDetailHeadBg,
      @NonNull TextView eolDetailHeadTv, @NonNull TextView eolDetailProductLine,
      @NonNull PmsNativeTitleBarBinding eolDetailTitle, @NonNull TextView eolDetailWaterbg) {
    this.rootView = rootView;
    this.eolDetailCode = eolDetailCode;
    this.eolDetailCreaterGroup = eolDetailCreaterGroup;
    this.eolDetailCreaterName = eolDetailCreaterName;
    this.eolDetailCreaterTime = eolDetailCreaterTime;
    this.eolDetailDatalist = eolDetailDatalist;
    this.eolDetailHead = eolDetailHead;
    this.eolDetailHeadTv = eolDetailHeadTv;
    this.eolDetailProductLine = eolDetailProductLine;
    this.eolDetailTitle = eolDetailTitle;
    this.eolDetailWaterbg = eolDetailWaterbg;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after inflating
   * with attachToRoot false.
   */
  @NonNull
  public static EolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eol_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, and the first null result breaks out of the block so the code
   * after it can name that id.
   */
  @NonNull
  public static EolDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.eol_detail_code;
      TextView eolDetailCode = rootView.findViewById(id);
      if (eolDetailCode == null) {
        break missingId;
      }

      id = R.id.eol_detail_creater_group;
      LinearLayout eolDetailCreaterGroup = rootView.findViewById(id);
      if (eolDetailCreaterGroup == null) {
        break missingId;
      }

      id = R.id.eol_detail_creater_name;
      TextView eolDetailCreaterName = rootView.findViewById(id);
      if (eolDetailCreaterName == null) {
        break missingId;
      }

      id = R.id.eol_detail_creater_time;
      TextView eolDetailCreaterTime = rootView.findViewById(id);
      if (eolDetailCreaterTime == null) {
        break missingId;
      }

      id = R.id.eol_detail_datalist;
      RecyclerView eolDetailDatalist = rootView.findViewById(id);
      if (eolDetailDatalist == null) {
        break missingId;
      }

      id = R.id.eol_detail_head;
      YLCircleImageView eolDetailHead = rootView.findViewById(id);
      if (eolDetailHead == null) {
        break missingId;
      }

      id = R.id.eol_detail_head_bg;
      ImageView eolDetailHeadBg = rootView.findViewById(id);
      if (eolDetailHeadBg == null) {
        break missingId;
      }

      id = R.id.eol_detail_head_tv;
      TextView eolDetailHeadTv = rootView.findViewById(id);
      if (eolDetailHeadTv == null) {
        break missingId;
      }

      id = R.id.eol_detail_product_line;
      TextView eolDetailProductLine = rootView.findViewById(id);
      if (eolDetailProductLine == null) {
        break missingId;
      }

      // Looked up as a plain View because only its subtree is needed here. It is checked for null
      // before being handed to the nested bind.
      id = R.id.eol_detail_title;
      View eolDetailTitle = rootView.findViewById(id);
      if (eolDetailTitle == null) {
        break missingId;
      }
      // The nested binding is made before the waterbg lookup, so it runs even when waterbg later
      // turns out to be missing.
      PmsNativeTitleBarBinding binding_eolDetailTitle = PmsNativeTitleBarBinding.bind(eolDetailTitle);

      id = R.id.eol_detail_waterbg;
      TextView eolDetailWaterbg = rootView.findViewById(id);
      if (eolDetailWaterbg == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. The title argument is the nested binding
      // object, not the raw view found above.
      return new EolDetailBinding((FrameLayout) rootView, eolDetailCode, eolDetailCreaterGroup,
          eolDetailCreaterName, eolDetailCreaterTime, eolDetailDatalist, eolDetailHead,
          eolDetailHeadBg, eolDetailHeadTv, eolDetailProductLine, binding_eolDetailTitle,
          eolDetailWaterbg);
    }
    // Example: if eol_detail_head_bg is absent, id stays at R.id.eol_detail_head_bg and the
    // message ends with id/eol_detail_head_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
