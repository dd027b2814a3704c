/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. The static inflate overloads build the layout and hand its root to
 * bind. bind looks up each required view by ID in a fixed order, wraps the guide section in its
 * own MainPagerGuideBinding, and fails on the first view it cannot find. Every public field is
 * final and set once by the private constructor, and getRoot returns the same view that bind was
 * given.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.galrenex.pms.prd.R;

import www.linwg.org.lib.LCardView;

public final class MainPagerBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot; it is the View passed
   * to bind, cast to FrameLayout.
   */
  private final FrameLayout rootView;

  public final ImageView addButton;

  public final LCardView addLcGroup;

  public final RelativeLayout demandManageGroup;

  /**
   * A nested binding rather than a raw view, built from the view with ID main_pager_guide_group,
   * so the guide section's own children are reached through this object.
   */
  public final MainPagerGuideBinding guideGroup;

  public final YLCircleImageView headImage;

  public final TextView headText;

  public final RelativeLayout informationManageGroup;

  public final ImageView messageIcon;

  public final RelativeLayout messageGroup;

  public final TextView messageUnread;

  public final TextView nameText;

  public final RelativeLayout ocGroup;

  public final LinearLayout parentGroup;

  public final LinearLayout topGroup;

  /**
   * Only bind calls this, and only after every argument was found non-null, so none of the stored
   * fields holds null.
   */
  private MainPagerBinding(FrameLayout rootView, ImageView addButton, LCardView addLcGroup,
      RelativeLayout demandManageGroup, LCardView demandManageLcGroup,
      MainPagerGuideBinding guideGroup, YLCircleImageView headImage, TextView headText,
      RelativeLayout informationManageGroup, LCardView informationManageLcGroup,
      ImageView messageIcon, RelativeLayout messageGroup, LCardView messageLcGroup,
      TextView messageUnread, TextView nameText, LCardView ocLcGroup, RelativeLayout ocGroup,
      LinearLayout parentGroup, LinearLayout topGroup) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addLcGroup = addLcGroup;
    this.demandManageGroup = demandManageGroup;
    this.guideGroup = guideGroup;
    this.headImage = headImage;
    this.headText = headText;
    this.informationManageGroup = informationManageGroup;
    this.messageIcon = messageIcon;
    this.messageGroup = messageGroup;
    this.messageUnread = messageUnread;
    this.nameText = nameText;
    this.ocGroup = ocGroup;
    this.parentGroup = parentGroup;
    this.topGroup = topGroup;
  }

  /**
   * Searches rootView and its descendants with findViewById, one required ID at a time. Each step
   * first writes its ID into id, so a null result can be reported by name. A null skips every
   * later check and reaches the break; only when all lookups succeed does the method return. Each
   * cast assumes the layout declares that class, so a view of another type raises
   * ClassCastException rather than the missing-view error.
   */
  public static MainPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.main_pager_add;
      ImageView addButton = (ImageView) rootView.findViewById(R.id.main_pager_add);
      if (addButton != null) {
        id = R.id.main_pager_add_lc_group;
        LCardView addLcGroup = (LCardView) rootView.findViewById(R.id.main_pager_add_lc_group);
        if (addLcGroup != null) {
          id = R.id.main_pager_demand_manage_group;
          RelativeLayout demandManageGroup = (RelativeLayout) rootView.findViewById(R.id.main_pager_demand_manage_group);
          if (demandManageGroup != null) {
            id = R.id.main_pager_demand_manage_lc_group;
            LCardView demandManageLcGroup = (LCardView) rootView.findViewById(R.id.main_pager_demand_manage_lc_group);
            if (demandManageLcGroup != null) {
              id = R.id.main_pager_guide_group;
              View guideGroup = rootView.findViewById(R.id.main_pager_guide_group);
              if (guideGroup != null) {
                // The guide binding is built before the head image is looked up, so whatever
                // MainPagerGuideBinding.bind does with the guide view happens ahead of the
                // remaining checks.
                MainPagerGuideBinding binding_guideGroup = MainPagerGuideBinding.bind(guideGroup);
                id = R.id.main_pager_head;
                YLCircleImageView headImage = (YLCircleImageView) rootView.findViewById(R.id.main_pager_head);
                if (headImage != null) {
                  id = R.id.main_pager_head_tv;
                  TextView headText = (TextView) rootView.findViewById(R.id.main_pager_head_tv);
                  if (headText != null) {
                    id = R.id.main_pager_information_manage_group;
                    RelativeLayout informationManageGroup = (RelativeLayout) rootView.findViewById(R.id.main_pager_information_manage_group);
                    if (informationManageGroup != null) {
                      id = R.id.main_pager_information_manage_lc_group;
                      LCardView informationManageLcGroup = (LCardView) rootView.findViewById(R.id.main_pager_information_manage_lc_group);
                      if (informationManageLcGroup != null) {
                        id = R.id.main_pager_message;
                        ImageView messageIcon = (ImageView) rootView.findViewById(R.id.main_pager_message);
                        if (messageIcon != null) {
                          id = R.id.main_pager_message_group;
                          RelativeLayout messageGroup = (RelativeLayout) rootView.findViewById(R.id.main_pager_message_group);
                          if (messageGroup != null) {
                            id = R.id.main_pager_message_lc;
                            LCardView messageLcGroup = (LCardView) rootView.findViewById(R.id.main_pager_message_lc);
                            if (messageLcGroup != null) {
                              id = R.id.main_pager_message_unread;
                              TextView messageUnread = (TextView) rootView.findViewById(R.id.main_pager_message_unread);
                              if (messageUnread != null) {
                                id = R.id.main_pager_name;
                                TextView nameText = (TextView) rootView.findViewById(R.id.main_pager_name);
                                if (nameText != null) {
                                  id = R.id.main_pager_oc_lc_group;
                                  LCardView ocLcGroup = (LCardView) rootView.findViewById(R.id.main_pager_oc_lc_group);
                                  if (ocLcGroup != null) {
                                    id = R.id.main_pager_ocgroup;
                                    RelativeLayout ocGroup = (RelativeLayout) rootView.findViewById(R.id.main_pager_ocgroup);
                                    if (ocGroup != null) {
                                      id = R.id.main_pager_parent;
                                      LinearLayout parentGroup = (LinearLayout) rootView.findViewById(R.id.main_pager_parent);
                                      if (parentGroup != null) {
                                        id = R.id.main_pager_top_group;
                                        LinearLayout topGroup = (LinearLayout) rootView.findViewById(R.id.main_pager_top_group);
                                        if (topGroup != null) {
                                          // rootView is cast to FrameLayout only here, after every
                                          // child was found, so a root of another type surfaces as
                                          // ClassCastException, not as a missing view.
                                          return new MainPagerBinding((FrameLayout) rootView, addButton,
                                              addLcGroup, demandManageGroup, demandManageLcGroup,
                                              binding_guideGroup, headImage, headText,
                                              informationManageGroup, informationManageLcGroup,
                                              messageIcon, messageGroup, messageLcGroup,
                                              messageUnread, nameText, ocLcGroup, ocGroup,
                                              parentGroup, topGroup);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup returned null, because the success path returns from inside
      // the innermost check.
      break missingId;
    }
    // id still holds the ID assigned just before the failed lookup. For example, if
    // main_pager_head is absent, id equals R.id.main_pager_head and the message names that
    // resource. The String shares the label's name without clashing, because Java keeps labels in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MainPagerBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters during inflation, and attachToParent decides
   * whether the root is then added to it. parent must be non-null whenever attachToParent is true,
   * since addView is called on it.
   */
  public static MainPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and that root is what bind casts and searches.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been attached to parent.
    return bind(root);
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
