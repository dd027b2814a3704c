/*
 * Keeps typed references to the views of the activity_message_main layout, among them a
 * RecyclerView, a SmartRefreshLayout, a BottomNestedScrollView and a title bar. inflate builds the
 * layout and passes its root to bind. bind finds each required view by ID in order, wraps the
 * title bar in a PmsNativeTitleBarBinding, and throws on the first view that is missing.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.BottomNestedScrollView;
import com.galrenex.pms.prd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MessageMainBinding {
  private final FrameLayout rootView;

  public final TextView gradientBg;

  public final RecyclerView messageList;

  public final LinearLayout messageListEmpt;

  public final TextView messageMainMaxTitle;

  public final BottomNestedScrollView messageMainSeste;

  public final SmartRefreshLayout messageMainSmartview;

  /**
   * Nested binding for the title bar, built from the view with ID message_main_title; the title
   * bar's own children are reached through it.
   */
  public final PmsNativeTitleBarBinding messageMainTitle;

  private MessageMainBinding(FrameLayout rootView, TextView gradientBg,
      RecyclerView messageList, LinearLayout messageListEmpt, TextView messageMainMaxTitle,
      BottomNestedScrollView messageMainSeste, SmartRefreshLayout messageMainSmartview,
      PmsNativeTitleBarBinding messageMainTitle) {
    this.rootView = rootView;
    this.gradientBg = gradientBg;
    this.messageList = messageList;
    this.messageListEmpt = messageListEmpt;
    this.messageMainMaxTitle = messageMainMaxTitle;
    this.messageMainSeste = messageMainSeste;
    this.messageMainSmartview = messageMainSmartview;
    this.messageMainTitle = messageMainTitle;
  }

  /**
   * Each step stores the next ID in id before calling findViewById, so when a lookup returns null
   * the code leaves the nested checks and the error path reports exactly that ID. The title bar is
   * checked last, and its binding is built only after the six other views are found.
   */
  public static MessageMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.message_main_gradient_bg;
      TextView gradientBg = (TextView) rootView.findViewById(R.id.message_main_gradient_bg);
      if (gradientBg != null) {
        id = R.id.message_main_list;
        RecyclerView messageList = (RecyclerView) rootView.findViewById(R.id.message_main_list);
        if (messageList != null) {
          id = R.id.message_main_list_empt;
          LinearLayout messageListEmpt = (LinearLayout) rootView.findViewById(R.id.message_main_list_empt);
          if (messageListEmpt != null) {
            id = R.id.message_main_max_title;
            TextView messageMainMaxTitle = (TextView) rootView.findViewById(R.id.message_main_max_title);
            if (messageMainMaxTitle != null) {
              id = R.id.message_main_seste;
              BottomNestedScrollView messageMainSeste = (BottomNestedScrollView) rootView.findViewById(R.id.message_main_seste);
              if (messageMainSeste != null) {
                id = R.id.message_main_smartview;
                SmartRefreshLayout messageMainSmartview = (SmartRefreshLayout) rootView.findViewById(R.id.message_main_smartview);
                if (messageMainSmartview != null) {
                  id = R.id.message_main_title;
                  View messageMainTitle = rootView.findViewById(R.id.message_main_title);
                  if (messageMainTitle != null) {
                    PmsNativeTitleBarBinding binding_messageMainTitle = PmsNativeTitleBarBinding.bind(messageMainTitle);
                    // rootView is cast to FrameLayout only here, so a root of another type
                    // surfaces as ClassCastException after all the lookups, not as a missing view.
                    return new MessageMainBinding((FrameLayout) rootView, gradientBg, messageList,
                        messageListEmpt, messageMainMaxTitle, messageMainSeste, messageMainSmartview,
                        binding_messageMainTitle);
                  }
                }
              }
            }
          }
        }
      }
      // Runs only after a failed null check, since the success path has already returned.
      break missingId;
    }
    // For example, if message_main_smartview is missing, id still equals
    // R.id.message_main_smartview and the thrown NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MessageMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root itself. Attaching is done
    // separately by addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
