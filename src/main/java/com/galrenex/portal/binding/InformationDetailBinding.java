/*
 * Binds the information detail screen layout to typed view references. inflate builds the tree
 * from R.layout.activity_information_detail and hands the root to bind. bind finds every required
 * child by id in a fixed order, turns the included title bar into a PmsNativeTitleBarBinding, and
 * passes the results to the private constructor. The first absent id stops binding with a
 * NullPointerException that names it, so an instance exists only when every lookup succeeded.
 * Instances hold nothing beyond these final references.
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

public final class InformationDetailBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView applicablePromotionArea;

  @NonNull
  public final LinearLayout createrGroup;

  @NonNull
  public final TextView createrName;

  @NonNull
  public final TextView createrTime;

  @NonNull
  public final TextView documentStatusEmpty;

  /**
   * As a RecyclerView it shows nothing until a caller sets a layout manager and an adapter; bind
   * sets neither.
   */
  @NonNull
  public final RecyclerView documentStatusList;

  @NonNull
  public final TextView followUpPlan;

  /**
   * Declared with the library type YLCircleImageView, so bind needs that class or a subclass under
   * infor_detail_head.
   */
  @NonNull
  public final YLCircleImageView head;

  @NonNull
  public final TextView headTv;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView productConfigurationDescription;

  @NonNull
  public final TextView productLine;

  @NonNull
  public final TextView productManagerEnName;

  @NonNull
  public final LinearLayout productManagerGroup;

  @NonNull
  public final YLCircleImageView productManagerHead;

  @NonNull
  public final TextView productManagerHeadTv;

  @NonNull
  public final TextView productManagerName;

  @NonNull
  public final TextView projectId;

  @NonNull
  public final LinearLayout projectItemGroup;

  @NonNull
  public final TextView projectItemName;

  @NonNull
  public final TextView projectManagerEnName;

  @NonNull
  public final LinearLayout projectManagerGroup;

  @NonNull
  public final YLCircleImageView projectManagerHead;

  @NonNull
  public final TextView projectManagerHeadTv;

  @NonNull
  public final TextView projectManagerName;

  @NonNull
  public final TextView projectMore;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView projectNumberOfSamples;

  @NonNull
  public final TextView projectOcPoint;

  @NonNull
  public final TextView projectSamplingTime;

  @NonNull
  public final TextView projectSoftVersion;

  @NonNull
  public final TextView promotionNotes;

  @NonNull
  public final TextView sampleType;

  @NonNull
  public final ImageView sampleTypeQuestion;

  /**
   * A nested binding rather than a view, built from the view found under R.id.infor_detail_title;
   * what it exposes is defined by PmsNativeTitleBarBinding, not here.
   */
  @NonNull
  public final PmsNativeTitleBarBinding titleBar;

  @NonNull
  public final TextView waterbg;

  /**
   * Private so every instance comes from bind, which passes each argument only after its lookup
   * has succeeded.
   */
  private InformationDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView applicablePromotionArea, @NonNull LinearLayout createrGroup,
      @NonNull TextView createrName, @NonNull TextView createrTime,
      @NonNull TextView documentStatusEmpty, @NonNull RecyclerView documentStatusList,
      @NonNull TextView followUpPlan, @NonNull YLCircleImageView head, @NonNull ImageView headBg,
      @NonNull TextView headTv, @NonNull TextView notificationTime, @NonNull TextView number,
      @NonNull TextView product, @NonNull TextView productConfigurationDescription,
      @NonNull TextView productLine, @NonNull TextView productManagerEnName,
      @NonNull LinearLayout productManagerGroup, @NonNull YLCircleImageView productManagerHead,
      @NonNull TextView productManagerHeadTv, @NonNull TextView productManagerName,
      @NonNull TextView projectId, @NonNull LinearLayout projectItemGroup,
      @NonNull TextView projectItemName, @NonNull TextView projectManagerEnName,
      @NonNull LinearLayout projectManagerGroup, @NonNull YLCircleImageView projectManagerHead,
      @NonNull TextView projectManagerHeadTv, @NonNull TextView projectManagerName,
      @NonNull TextView projectMore, @NonNull TextView projectName,
      @NonNull TextView projectNumberOfSamples, @NonNull TextView projectOcPoint,
      @NonNull TextView projectSamplingTime, @NonNull TextView projectSoftVersion,
      @NonNull TextView promotionNotes, @NonNull TextView sampleType,
      @NonNull ImageView sampleTypeQuestion, @NonNull PmsNativeTitleBarBinding titleBar,
      @NonNull TextView waterbg) {
    this.rootView = rootView;
    this.applicablePromotionArea = applicablePromotionArea;
    this.createrGroup = createrGroup;
    this.createrName = createrName;
    this.createrTime = createrTime;
    this.documentStatusEmpty = documentStatusEmpty;
    this.documentStatusList = documentStatusList;
    this.followUpPlan = followUpPlan;
    this.head = head;
    this.headTv = headTv;
    this.notificationTime = notificationTime;
    this.number = number;
    this.product = product;
    this.productConfigurationDescription = productConfigurationDescription;
    this.productLine = productLine;
    this.productManagerEnName = productManagerEnName;
    this.productManagerGroup = productManagerGroup;
    this.productManagerHead = productManagerHead;
    this.productManagerHeadTv = productManagerHeadTv;
    this.productManagerName = productManagerName;
    this.projectId = projectId;
    this.projectItemGroup = projectItemGroup;
    this.projectItemName = projectItemName;
    this.projectManagerEnName = projectManagerEnName;
    this.projectManagerGroup = projectManagerGroup;
    this.projectManagerHead = projectManagerHead;
    this.projectManagerHeadTv = projectManagerHeadTv;
    this.projectManagerName = projectManagerName;
    this.projectMore = projectMore;
    this.projectName = projectName;
    this.projectNumberOfSamples = projectNumberOfSamples;
    this.projectOcPoint = projectOcPoint;
    this.projectSamplingTime = projectSamplingTime;
    this.projectSoftVersion = projectSoftVersion;
    this.promotionNotes = promotionNotes;
    this.sampleType = sampleType;
    this.sampleTypeQuestion = sampleTypeQuestion;
    this.titleBar = titleBar;
    this.waterbg = waterbg;
  }

  /**
   * Returns the inflated or bound root, the view a caller places on screen or adds to a parent.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned detached, and its layout params are
    // not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a possibly non-null parent lets the parent supply
    // layout params, while the add below stays under this method's control, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.activity_information_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no inflation: it expects a tree that holds these ids, and findViewById on rootView
   * searches the root and all its descendants.
   */
  @NonNull
  public static InformationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every break leaves this labeled block and falls to the error path below with id holding the
    // failing lookup, because id is reassigned just before each findViewById.
    missingId: {
      id = R.id.infor_detail_applicable_promotion_area;
      TextView applicablePromotionArea = rootView.findViewById(id);
      if (applicablePromotionArea == null) {
        break missingId;
      }

      id = R.id.infor_detail_creater_group;
      LinearLayout createrGroup = rootView.findViewById(id);
      if (createrGroup == null) {
        break missingId;
      }

      id = R.id.infor_detail_creater_name;
      TextView createrName = rootView.findViewById(id);
      if (createrName == null) {
        break missingId;
      }

      id = R.id.infor_detail_creater_time;
      TextView createrTime = rootView.findViewById(id);
      if (createrTime == null) {
        break missingId;
      }

      id = R.id.infor_detail_document_status_empt;
      TextView documentStatusEmpty = rootView.findViewById(id);
      if (documentStatusEmpty == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to RecyclerView happens on assignment; a different
      // view class under this id throws ClassCastException rather than reaching the missing-view
      // message.
      id = R.id.infor_detail_document_status_list;
      RecyclerView documentStatusList = rootView.findViewById(id);
      if (documentStatusList == null) {
        break missingId;
      }

      id = R.id.infor_detail_follow_up_plan;
      TextView followUpPlan = rootView.findViewById(id);
      if (followUpPlan == null) {
        break missingId;
      }

      // The same typed-lookup rule applies here: the view under infor_detail_head must be a
      // YLCircleImageView, as must the two manager head views looked up later.
      id = R.id.infor_detail_head;
      YLCircleImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.infor_detail_head_bg;
      ImageView headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.infor_detail_head_tv;
      TextView headTv = rootView.findViewById(id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.infor_detail_notification_time;
      TextView notificationTime = rootView.findViewById(id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.infor_detail_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.infor_detail_product;
      TextView product = rootView.findViewById(id);
      if (product == null) {
        break missingId;
      }

      id = R.id.infor_detail_product_configuration_description;
      TextView productConfigurationDescription = rootView.findViewById(id);
      if (productConfigurationDescription == null) {
        break missingId;
      }

      id = R.id.infor_detail_product_line;
      TextView productLine = rootView.findViewById(id);
      if (productLine == null) {
        break missingId;
      }

      id = R.id.infor_detail_product_manager_en_name;
      TextView productManagerEnName = rootView.findViewById(id);
      if (productManagerEnName == null) {
        break missingId;
      }

      // The group lookups return LinearLayout, so using another layout type for this id in the XML
      // breaks binding here, even though the children nested in it would still be found.
      id = R.id.infor_detail_product_manager_group;
      LinearLayout productManagerGroup = rootView.findViewById(id);
      if (productManagerGroup == null) {
        break missingId;
      }

      id = R.id.infor_detail_product_manager_head;
      YLCircleImageView productManagerHead = rootView.findViewById(id);
      if (productManagerHead == null) {
        break missingId;
      }

      id = R.id.infor_detail_product_manager_head_tv;
      TextView productManagerHeadTv = rootView.findViewById(id);
      if (productManagerHeadTv == null) {
        break missingId;
      }

      id = R.id.infor_detail_product_manager_name;
      TextView productManagerName = rootView.findViewById(id);
      if (productManagerName == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_id;
      TextView projectId = rootView.findViewById(id);
      if (projectId == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_item_group;
      LinearLayout projectItemGroup = rootView.findViewById(id);
      if (projectItemGroup == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_item_name;
      TextView projectItemName = rootView.findViewById(id);
      if (projectItemName == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_manager_en_name;
      TextView projectManagerEnName = rootView.findViewById(id);
      if (projectManagerEnName == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_manager_group;
      LinearLayout projectManagerGroup = rootView.findViewById(id);
      if (projectManagerGroup == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_manager_head;
      YLCircleImageView projectManagerHead = rootView.findViewById(id);
      if (projectManagerHead == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_manager_head_tv;
      TextView projectManagerHeadTv = rootView.findViewById(id);
      if (projectManagerHeadTv == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_manager_name;
      TextView projectManagerName = rootView.findViewById(id);
      if (projectManagerName == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are absent: only the
      // first failure in this sequence reaches the message.
      id = R.id.infor_detail_project_more;
      TextView projectMore = rootView.findViewById(id);
      if (projectMore == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_name;
      TextView projectName = rootView.findViewById(id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_number_of_samples;
      TextView projectNumberOfSamples = rootView.findViewById(id);
      if (projectNumberOfSamples == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_oc_point;
      TextView projectOcPoint = rootView.findViewById(id);
      if (projectOcPoint == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_sampling_time;
      TextView projectSamplingTime = rootView.findViewById(id);
      if (projectSamplingTime == null) {
        break missingId;
      }

      id = R.id.infor_detail_project_soft_version;
      TextView projectSoftVersion = rootView.findViewById(id);
      if (projectSoftVersion == null) {
        break missingId;
      }

      id = R.id.infor_detail_promotion_notes;
      TextView promotionNotes = rootView.findViewById(id);
      if (promotionNotes == null) {
        break missingId;
      }

      id = R.id.infor_detail_sample_type;
      TextView sampleType = rootView.findViewById(id);
      if (sampleType == null) {
        break missingId;
      }

      id = R.id.infor_detail_sample_type_question;
      ImageView sampleTypeQuestion = rootView.findViewById(id);
      if (sampleTypeQuestion == null) {
        break missingId;
      }

      // The title bar is fetched as a plain View because PmsNativeTitleBarBinding.bind takes the
      // root of the included layout; if that call throws, the waterbg lookup below never runs.
      id = R.id.infor_detail_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      PmsNativeTitleBarBinding binding_titleBar = PmsNativeTitleBarBinding.bind(titleBar);

      // This is the last check: if both head and waterbg were missing, id would still hold
      // R.id.infor_detail_head, because the earlier break skips this assignment.
      id = R.id.infor_detail_waterbg;
      TextView waterbg = rootView.findViewById(id);
      if (waterbg == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so swapping two of them still compiles but puts
      // views on the wrong fields; the argument order must track the constructor's parameter list.
      return new InformationDetailBinding((FrameLayout) rootView, applicablePromotionArea,
          createrGroup, createrName, createrTime, documentStatusEmpty, documentStatusList,
          followUpPlan, head, headBg, headTv, notificationTime, number, product,
          productConfigurationDescription, productLine, productManagerEnName, productManagerGroup,
          productManagerHead, productManagerHeadTv, productManagerName, projectId, projectItemGroup,
          projectItemName, projectManagerEnName, projectManagerGroup, projectManagerHead,
          projectManagerHeadTv, projectManagerName, projectMore, projectName, projectNumberOfSamples,
          projectOcPoint, projectSamplingTime, projectSoftVersion, promotionNotes, sampleType,
          sampleTypeQuestion, binding_titleBar, waterbg);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/infor_detail_head, so the message names the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
