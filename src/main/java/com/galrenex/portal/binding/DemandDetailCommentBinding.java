/*
 * Binds the fragment_demand_detail_comment layout, exposing the comment list and count, the
 * participant list, count and view-all label, the empty-state group and a SmartRefreshLayout.
 * inflate builds the tree and calls bind, which looks up each id in order and throws a
 * NullPointerException naming the first one it cannot find. Only after all seven lookups succeed
 * is the root cast to LinearLayout and passed to the private constructor.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.pms.prd.R;

public final class DemandDetailCommentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final TextView participantNumber;

  @NonNull
  public final TextView participantViewAll;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

  private DemandDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentList, @NonNull TextView commentNumber,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView participantList,
      @NonNull TextView participantNumber, @NonNull TextView participantViewAll,
      @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.commentNumber = commentNumber;
    this.emptyLayout = emptyLayout;
    this.participantList = participantList;
    this.participantNumber = participantNumber;
    this.participantViewAll = participantViewAll;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists, so callers always state the parent and whether to
   * attach. When attachToParent is true, parent must be non-null because the root is added with
   * addView.
   */
  @NonNull
  public static DemandDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so the root is never
    // added twice; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_demand_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandDetailCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first null. If both lists are missing, the
    // message names demand_detail_comment_comment_list because it is checked first.
    missingId: {
      id = R.id.demand_detail_comment_comment_list;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.demand_detail_comment_comment_number;
      TextView commentNumber = rootView.findViewById(id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.demand_detail_comment_empt;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.demand_detail_comment_participant_list;
      RecyclerView participantList = rootView.findViewById(id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.demand_detail_comment_participant_number;
      TextView participantNumber = rootView.findViewById(id);
      if (participantNumber == null) {
        break missingId;
      }

      id = R.id.demand_detail_comment_participant_view_all;
      TextView participantViewAll = rootView.findViewById(id);
      if (participantViewAll == null) {
        break missingId;
      }

      id = R.id.demand_detail_comment_smartview;
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout surfaces as ClassCastException
      // only when every id resolved.
      return new DemandDetailCommentBinding((LinearLayout) rootView, commentList, commentNumber,
          emptyLayout, participantList, participantNumber, participantViewAll,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
