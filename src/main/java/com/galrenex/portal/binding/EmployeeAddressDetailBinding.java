/*
 * Inflates the activity_employee_address_detail layout, or takes an already inflated root, and
 * looks up its child views by id so callers get typed references instead of calling findViewById
 * themselves. Both inflate overloads end in bind. bind checks every required id in a fixed order
 * and only then calls the private constructor, so every instance it returns has all its fields
 * filled. A missing view stops the lookups at the first gap and raises a NullPointerException
 * naming that id's resource. Each bind call makes a fresh object holding references into the given
 * view tree, and nothing is shared between instances.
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

import com.android.library.YLCircleImageView;
import com.galrenex.pms.prd.R;

/**
 * Holds the root and the looked-up child views of one inflated tree. Instances come only from
 * bind, directly or through inflate, because the constructor is private. The references stay fixed
 * for the life of the object, so binding another tree needs a new call to bind.
 */
public final class EmployeeAddressDetailBinding {
  /**
   * This is the same object bind received, narrowed to FrameLayout by the cast in bind. It is
   * private, so callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once in the constructor. None is null in a built instance,
   * because bind returns only after finding every id. The views themselves still belong to the
   * tree under rootView.
   */
  @NonNull
  public final TextView employeeAddressDetailDepartDetail;

  @NonNull
  public final TextView employeeAddressDetailDepartJian;

  @NonNull
  public final LinearLayout employeeAddressDetailDepartgroupDetail;

  @NonNull
  public final LinearLayout employeeAddressDetailDepartgroupJian;

  @NonNull
  public final LinearLayout employeeAddressDetailEmail;

  /**
   * bind types the lookup for this field to YLCircleImageView, so the view carrying this id in the
   * layout has to be that class or a subclass. Otherwise the assignment in bind fails with a
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final YLCircleImageView employeeAddressDetailHead;

  @NonNull
  public final TextView employeeAddressDetailHeadTv;

  @NonNull
  public final TextView employeeAddressDetailJob;

  @NonNull
  public final TextView employeeAddressDetailJob2;

  @NonNull
  public final TextView employeeAddressDetailLeader;

  @NonNull
  public final ImageView employeeAddressDetailLeaderArrow;

  @NonNull
  public final LinearLayout employeeAddressDetailLeaderGroup;

  @NonNull
  public final TextView employeeAddressDetailLocation;

  @NonNull
  public final LinearLayout employeeAddressDetailMsg;

  @NonNull
  public final TextView employeeAddressDetailName;

  @NonNull
  public final TextView employeeAddressDetailOfficePhone;

  @NonNull
  public final LinearLayout employeeAddressDetailOfficePhoneGroup;

  @NonNull
  public final TextView employeeAddressDetailOfficePhoneGroupLine;

  @NonNull
  public final LinearLayout employeeAddressDetailPhone;

  @NonNull
  public final TextView employeeAddressDetailPhoneShow;

  @NonNull
  public final LinearLayout employeeAddressDetailPhoneShowGroup;

  @NonNull
  public final TextView employeeAddressDetailQq;

  @NonNull
  public final TextView employeeAddressDetailStaffNo;

  @NonNull
  public final ImageView employeeAddressDetailTitleBarBack;

  @NonNull
  public final TextView employeeAddressDetailWaterbg;

  @NonNull
  public final TextView employeeAddressDetailWechart;

  @NonNull
  public final TextView employeeAddressDetailWorkEamil;

  @NonNull
  public final TextView employeeAddressDetailWorkEamilLine;

  /**
   * Private, so bind is its only caller. The parameters are positional, and the argument list in
   * bind's return has to keep the same order: many neighbours share a type, so a swap would still
   * compile yet store the wrong view.
   */
  private EmployeeAddressDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView employeeAddressDetailDepartDetail,
      @NonNull ImageView employeeAddressDetailDepartDetailArrow,
      @NonNull TextView employeeAddressDetailDepartJian,
      @NonNull ImageView employeeAddressDetailDepartJianArrow,
      @NonNull LinearLayout employeeAddressDetailDepartgroupDetail,
      @NonNull LinearLayout employeeAddressDetailDepartgroupJian,
      @NonNull LinearLayout employeeAddressDetailEmail,
      @NonNull YLCircleImageView employeeAddressDetailHead,
      @NonNull TextView employeeAddressDetailHeadTv, @NonNull TextView employeeAddressDetailJob,
      @NonNull TextView employeeAddressDetailJob2, @NonNull TextView employeeAddressDetailLeader,
      @NonNull ImageView employeeAddressDetailLeaderArrow,
      @NonNull LinearLayout employeeAddressDetailLeaderGroup,
      @NonNull TextView employeeAddressDetailLocation,
      @NonNull LinearLayout employeeAddressDetailMsg, @NonNull TextView employeeAddressDetailName,
      @NonNull TextView employeeAddressDetailOfficePhone,
      @NonNull LinearLayout employeeAddressDetailOfficePhoneGroup,
      @NonNull TextView employeeAddressDetailOfficePhoneGroupLine,
      @NonNull LinearLayout employeeAddressDetailPhone,
      @NonNull TextView employeeAddressDetailPhoneShow,
      @NonNull LinearLayout employeeAddressDetailPhoneShowGroup,
      @NonNull TextView employeeAddressDetailQq, @NonNull TextView employeeAddressDetailStaffNo,
      @NonNull ImageView employeeAddressDetailTitleBarBack,
      @NonNull TextView employeeAddressDetailTitleBarText,
      @NonNull ImageView employeeAddressDetailTitleBg, @NonNull TextView employeeAddressDetailWaterbg,
      @NonNull TextView employeeAddressDetailWechart,
      @NonNull TextView employeeAddressDetailWorkEamil,
      @NonNull TextView employeeAddressDetailWorkEamilLine) {
    this.rootView = rootView;
    this.employeeAddressDetailDepartDetail = employeeAddressDetailDepartDetail;
    this.employeeAddressDetailDepartJian = employeeAddressDetailDepartJian;
    this.employeeAddressDetailDepartgroupDetail = employeeAddressDetailDepartgroupDetail;
    this.employeeAddressDetailDepartgroupJian = employeeAddressDetailDepartgroupJian;
    this.employeeAddressDetailEmail = employeeAddressDetailEmail;
    this.employeeAddressDetailHead = employeeAddressDetailHead;
    this.employeeAddressDetailHeadTv = employeeAddressDetailHeadTv;
    this.employeeAddressDetailJob = employeeAddressDetailJob;
    this.employeeAddressDetailJob2 = employeeAddressDetailJob2;
    this.employeeAddressDetailLeader = employeeAddressDetailLeader;
    this.employeeAddressDetailLeaderArrow = employeeAddressDetailLeaderArrow;
    this.employeeAddressDetailLeaderGroup = employeeAddressDetailLeaderGroup;
    this.employeeAddressDetailLocation = employeeAddressDetailLocation;
    this.employeeAddressDetailMsg = employeeAddressDetailMsg;
    this.employeeAddressDetailName = employeeAddressDetailName;
    this.employeeAddressDetailOfficePhone = employeeAddressDetailOfficePhone;
    this.employeeAddressDetailOfficePhoneGroup = employeeAddressDetailOfficePhoneGroup;
    this.employeeAddressDetailOfficePhoneGroupLine = employeeAddressDetailOfficePhoneGroupLine;
    this.employeeAddressDetailPhone = employeeAddressDetailPhone;
    this.employeeAddressDetailPhoneShow = employeeAddressDetailPhoneShow;
    this.employeeAddressDetailPhoneShowGroup = employeeAddressDetailPhoneShowGroup;
    this.employeeAddressDetailQq = employeeAddressDetailQq;
    this.employeeAddressDetailStaffNo = employeeAddressDetailStaffNo;
    this.employeeAddressDetailTitleBarBack = employeeAddressDetailTitleBarBack;
    this.employeeAddressDetailWaterbg = employeeAddressDetailWaterbg;
    this.employeeAddressDetailWechart = employeeAddressDetailWechart;
    this.employeeAddressDetailWorkEamil = employeeAddressDetailWorkEamil;
    this.employeeAddressDetailWorkEamilLine = employeeAddressDetailWorkEamilLine;
  }

  /**
   * Returns the root kept at construction, so repeated calls give the same object.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The layout's root therefore gets no layout params
   * from a parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static EmployeeAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it. If the caller wants the root added, the next lines do it
    // by hand.
    View root = inflater.inflate(R.layout.activity_employee_address_detail, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws a
    // NullPointerException before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so a missing view fails with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not only on a tree made by inflate.
   * findViewById searches rootView and its descendants, so a match can sit at any depth.
   */
  @NonNull
  public static EmployeeAddressDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every step assigns id before its lookup. When a lookup returns null and breaks out of the
    // labelled block, id still holds the identifier that failed, and the code after the block can
    // report it.
    missingId: {
      // The order of these steps decides which id is reported when several are absent. Only the
      // first one met is named, and the later ones are not checked.
      id = R.id.employee_address_detail_depart_detail;
      TextView employeeAddressDetailDepartDetail = rootView.findViewById(id);
      if (employeeAddressDetailDepartDetail == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_depart_detail_arrow;
      ImageView employeeAddressDetailDepartDetailArrow = rootView.findViewById(id);
      if (employeeAddressDetailDepartDetailArrow == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_depart_jian;
      TextView employeeAddressDetailDepartJian = rootView.findViewById(id);
      if (employeeAddressDetailDepartJian == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_depart_jian_arrow;
      ImageView employeeAddressDetailDepartJianArrow = rootView.findViewById(id);
      if (employeeAddressDetailDepartJianArrow == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_departgroup_detail;
      LinearLayout employeeAddressDetailDepartgroupDetail = rootView.findViewById(id);
      if (employeeAddressDetailDepartgroupDetail == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_departgroup_jian;
      LinearLayout employeeAddressDetailDepartgroupJian = rootView.findViewById(id);
      if (employeeAddressDetailDepartgroupJian == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_email;
      LinearLayout employeeAddressDetailEmail = rootView.findViewById(id);
      if (employeeAddressDetailEmail == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_head;
      YLCircleImageView employeeAddressDetailHead = rootView.findViewById(id);
      if (employeeAddressDetailHead == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_head_tv;
      TextView employeeAddressDetailHeadTv = rootView.findViewById(id);
      if (employeeAddressDetailHeadTv == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_job;
      TextView employeeAddressDetailJob = rootView.findViewById(id);
      if (employeeAddressDetailJob == null) {
        break missingId;
      }

      // Example: if employee_address_detail_job is found but employee_address_detail_job2 is
      // absent, id is left at R.id.employee_address_detail_job2. The break skips the remaining
      // lookups, and the message ends with id/employee_address_detail_job2.
      id = R.id.employee_address_detail_job2;
      TextView employeeAddressDetailJob2 = rootView.findViewById(id);
      if (employeeAddressDetailJob2 == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_leader;
      TextView employeeAddressDetailLeader = rootView.findViewById(id);
      if (employeeAddressDetailLeader == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_leader_arrow;
      ImageView employeeAddressDetailLeaderArrow = rootView.findViewById(id);
      if (employeeAddressDetailLeaderArrow == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_leader_group;
      LinearLayout employeeAddressDetailLeaderGroup = rootView.findViewById(id);
      if (employeeAddressDetailLeaderGroup == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_location;
      TextView employeeAddressDetailLocation = rootView.findViewById(id);
      if (employeeAddressDetailLocation == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_msg;
      LinearLayout employeeAddressDetailMsg = rootView.findViewById(id);
      if (employeeAddressDetailMsg == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_name;
      TextView employeeAddressDetailName = rootView.findViewById(id);
      if (employeeAddressDetailName == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_office_phone;
      TextView employeeAddressDetailOfficePhone = rootView.findViewById(id);
      if (employeeAddressDetailOfficePhone == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_office_phone_group;
      LinearLayout employeeAddressDetailOfficePhoneGroup = rootView.findViewById(id);
      if (employeeAddressDetailOfficePhoneGroup == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_office_phone_group_line;
      TextView employeeAddressDetailOfficePhoneGroupLine = rootView.findViewById(id);
      if (employeeAddressDetailOfficePhoneGroupLine == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_phone;
      LinearLayout employeeAddressDetailPhone = rootView.findViewById(id);
      if (employeeAddressDetailPhone == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_phone_show;
      TextView employeeAddressDetailPhoneShow = rootView.findViewById(id);
      if (employeeAddressDetailPhoneShow == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_phone_show_group;
      LinearLayout employeeAddressDetailPhoneShowGroup = rootView.findViewById(id);
      if (employeeAddressDetailPhoneShowGroup == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_qq;
      TextView employeeAddressDetailQq = rootView.findViewById(id);
      if (employeeAddressDetailQq == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_staff_no;
      TextView employeeAddressDetailStaffNo = rootView.findViewById(id);
      if (employeeAddressDetailStaffNo == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_title_bar_back;
      ImageView employeeAddressDetailTitleBarBack = rootView.findViewById(id);
      if (employeeAddressDetailTitleBarBack == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_title_bar_text;
      TextView employeeAddressDetailTitleBarText = rootView.findViewById(id);
      if (employeeAddressDetailTitleBarText == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_title_bg;
      ImageView employeeAddressDetailTitleBg = rootView.findViewById(id);
      if (employeeAddressDetailTitleBg == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_waterbg;
      TextView employeeAddressDetailWaterbg = rootView.findViewById(id);
      if (employeeAddressDetailWaterbg == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_wechart;
      TextView employeeAddressDetailWechart = rootView.findViewById(id);
      if (employeeAddressDetailWechart == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_work_eamil;
      TextView employeeAddressDetailWorkEamil = rootView.findViewById(id);
      if (employeeAddressDetailWorkEamil == null) {
        break missingId;
      }

      id = R.id.employee_address_detail_work_eamil_line;
      TextView employeeAddressDetailWorkEamilLine = rootView.findViewById(id);
      if (employeeAddressDetailWorkEamilLine == null) {
        break missingId;
      }

      // Reached only after all 32 lookups have succeeded. The cast needs rootView to be a
      // FrameLayout, so binding a tree with another root type throws a ClassCastException here
      // even though every child was found.
      return new EmployeeAddressDetailBinding((FrameLayout) rootView,
          employeeAddressDetailDepartDetail, employeeAddressDetailDepartDetailArrow,
          employeeAddressDetailDepartJian, employeeAddressDetailDepartJianArrow,
          employeeAddressDetailDepartgroupDetail, employeeAddressDetailDepartgroupJian,
          employeeAddressDetailEmail, employeeAddressDetailHead, employeeAddressDetailHeadTv,
          employeeAddressDetailJob, employeeAddressDetailJob2, employeeAddressDetailLeader,
          employeeAddressDetailLeaderArrow, employeeAddressDetailLeaderGroup,
          employeeAddressDetailLocation, employeeAddressDetailMsg, employeeAddressDetailName,
          employeeAddressDetailOfficePhone, employeeAddressDetailOfficePhoneGroup,
          employeeAddressDetailOfficePhoneGroupLine, employeeAddressDetailPhone,
          employeeAddressDetailPhoneShow, employeeAddressDetailPhoneShowGroup,
          employeeAddressDetailQq, employeeAddressDetailStaffNo,
          employeeAddressDetailTitleBarBack, employeeAddressDetailTitleBarText,
          employeeAddressDetailTitleBg, employeeAddressDetailWaterbg,
          employeeAddressDetailWechart, employeeAddressDetailWorkEamil,
          employeeAddressDetailWorkEamilLine);
    }
    // The local String may share the label's name because Java keeps labels in a separate
    // namespace. getResourceName turns the numeric id into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after the labelled block was left by a break. The text is the fixed prefix
    // followed by the resource name, so the message points straight at the id missing from the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
