/*
 * Maps the activity_demand_detail layout onto fields for the comment input, creator header, tabs,
 * pager, app bar and title bar. inflate creates the tree and bind resolves every required id in a
 * fixed order inside one labelled block. The first lookup that returns null jumps out of the
 * block, and the id that failed is reported in the thrown exception. If all lookups succeed, the
 * private constructor copies the found views into public final fields, which callers read after
 * getRoot is placed on screen. The root must be a FrameLayout, and it is also exposed a second
 * time as rootFrame.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.library.YLCircleImageView;
import com.cysator.riverchief.framework.emotion.ChatEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.pms.prd.R;

public final class ActivityDemandDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentSend;

  @NonNull
  public final LinearLayout creatorGroup;

  @NonNull
  public final TextView creatorName;

  /**
   * Same object as rootView, made public as a FrameLayout because rootView itself is private and
   * reachable only through getRoot.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView creatorStatus;

  @NonNull
  public final TextView creatorTime;

  @NonNull
  public final TextView demandTitle;

  @NonNull
  public final ChatEditText editText;

  @NonNull
  public final LinearLayout editGroup;

  @NonNull
  public final YLCircleImageView headImage;

  @NonNull
  public final TextView headText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PmsNativeTitleBarBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView waterBackground;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * appBarCoordi gets no field; bind passes it in only after checking it exists, so the
   * coordinator is required without being exposed.
   */
  private ActivityDemandDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView commentSend,
      @NonNull LinearLayout creatorGroup, @NonNull TextView creatorName,
      @NonNull FrameLayout rootFrame, @NonNull TextView creatorStatus, @NonNull TextView creatorTime,
      @NonNull TextView demandTitle, @NonNull ChatEditText editText,
      @NonNull LinearLayout editGroup, @NonNull YLCircleImageView headImage,
      @NonNull TextView headText, @NonNull TabLayout tabLayout,
      @NonNull PmsNativeTitleBarBinding titleBar, @NonNull ViewPager viewPager,
      @NonNull TextView waterBackground, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout appBarCoordi) {
    this.rootView = rootView;
    this.commentSend = commentSend;
    this.creatorGroup = creatorGroup;
    this.creatorName = creatorName;
    this.rootFrame = rootFrame;
    this.creatorStatus = creatorStatus;
    this.creatorTime = creatorTime;
    this.demandTitle = demandTitle;
    this.editText = editText;
    this.editGroup = editGroup;
    this.headImage = headImage;
    this.headText = headText;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.waterBackground = waterBackground;
    this.appBarLayout = appBarLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params; attaching is
    // done afterwards with addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_demand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.demand_detail_comment_send;
      TextView commentSend = rootView.findViewById(id);
      if (commentSend == null) {
        break missingId;
      }

      id = R.id.demand_detail_creater_group;
      LinearLayout creatorGroup = rootView.findViewById(id);
      if (creatorGroup == null) {
        break missingId;
      }

      id = R.id.demand_detail_creater_name;
      TextView creatorName = rootView.findViewById(id);
      if (creatorName == null) {
        break missingId;
      }

      // The cast happens here, before the later lookups, so a root that is not a FrameLayout
      // throws ClassCastException even when later ids are also missing; the same object is cast
      // again for the constructor.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.demand_detail_creater_status;
      TextView creatorStatus = rootView.findViewById(id);
      if (creatorStatus == null) {
        break missingId;
      }

      id = R.id.demand_detail_creater_time;
      TextView creatorTime = rootView.findViewById(id);
      if (creatorTime == null) {
        break missingId;
      }

      id = R.id.demand_detail_demand_title;
      TextView demandTitle = rootView.findViewById(id);
      if (demandTitle == null) {
        break missingId;
      }

      id = R.id.demand_detail_edit;
      ChatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.demand_detail_edit_group;
      LinearLayout editGroup = rootView.findViewById(id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.demand_detail_head;
      YLCircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.demand_detail_head_tv;
      TextView headText = rootView.findViewById(id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.demand_detail_tablayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.demand_detail_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the found include root is checked here; the view is then handed to
      // PmsNativeTitleBarBinding.bind, and the class stores that nested binding rather than the
      // raw view.
      PmsNativeTitleBarBinding binding_titleBar = PmsNativeTitleBarBinding.bind(titleBar);

      id = R.id.demand_detail_viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Ids with the oc_detail and study_center_new prefixes are required in this layout as well;
      // removing or renaming any of them in the layout makes bind throw.
      id = R.id.oc_detail_waterbg;
      TextView waterBackground = rootView.findViewById(id);
      if (waterBackground == null) {
        break missingId;
      }

      id = R.id.study_center_new_barlayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.study_center_new_coordi;
      CoordinatorLayout appBarCoordi = rootView.findViewById(id);
      if (appBarCoordi == null) {
        break missingId;
      }

      return new ActivityDemandDetailBinding((FrameLayout) rootView, commentSend, creatorGroup,
          creatorName, rootFrame, creatorStatus, creatorTime, demandTitle, editText, editGroup,
          headImage, headText, tabLayout, binding_titleBar, viewPager, waterBackground,
          appBarLayout, appBarCoordi);
    }
    // If demand_detail_edit is absent, id still holds R.id.demand_detail_edit at the break.
    // getResourceName returns it in package:type/entry form, so the message ends with
    // :id/demand_detail_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
