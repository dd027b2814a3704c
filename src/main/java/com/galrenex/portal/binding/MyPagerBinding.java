/*
 * Gives typed access to the views of the activity_my layout. inflate builds that layout and passes
 * its root to bind. bind resolves thirteen child IDs with findViewById in order and throws a
 * NullPointerException naming the first one it cannot find. parentGroup differs from the other
 * fields: it is the root view itself rather than a looked-up child, so it is the same object
 * getRoot returns.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.galrenex.pms.prd.R;

public final class MyPagerBinding {
  /**
   * The View given to bind, cast to LinearLayout; parentGroup refers to the same object.
   */
  private final LinearLayout rootView;

  public final LinearLayout aboutUsGroup;

  public final ImageView backButton;

  public final TextView cacheSize;

  public final LinearLayout clearCacheGroup;

  public final TextView departText;

  public final TextView guiderText;

  public final YLCircleImageView headImage;

  public final TextView headText;

  public final TextView languageText;

  public final LinearLayout languageGroup;

  public final TextView logoutButton;

  public final TextView nameText;

  /**
   * Set by casting the root rather than by searching for a child, so no null check or ID guards
   * it.
   */
  public final LinearLayout parentGroup;

  public final TextView postText;

  /**
   * Only bind calls this, once every looked-up view has been checked non-null.
   */
  private MyPagerBinding(LinearLayout rootView, LinearLayout aboutUsGroup, ImageView backButton,
      TextView cacheSize, LinearLayout clearCacheGroup, TextView departText, TextView guiderText,
      YLCircleImageView headImage, TextView headText, TextView languageText,
      LinearLayout languageGroup, TextView logoutButton, TextView nameText,
      LinearLayout parentGroup, TextView postText) {
    this.rootView = rootView;
    this.aboutUsGroup = aboutUsGroup;
    this.backButton = backButton;
    this.cacheSize = cacheSize;
    this.clearCacheGroup = clearCacheGroup;
    this.departText = departText;
    this.guiderText = guiderText;
    this.headImage = headImage;
    this.headText = headText;
    this.languageText = languageText;
    this.languageGroup = languageGroup;
    this.logoutButton = logoutButton;
    this.nameText = nameText;
    this.parentGroup = parentGroup;
    this.postText = postText;
  }

  /**
   * Each lookup records its ID in id first, so the error path after the labeled block can name the
   * view that returned null. Between the name and post lookups the root itself is cast to
   * LinearLayout for parentGroup. A root of another type therefore fails there with
   * ClassCastException, before my_pager_post is searched.
   */
  public static MyPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.my_pager_about_us_group;
      LinearLayout aboutUsGroup = (LinearLayout) rootView.findViewById(R.id.my_pager_about_us_group);
      if (aboutUsGroup != null) {
        id = R.id.my_pager_back;
        ImageView backButton = (ImageView) rootView.findViewById(R.id.my_pager_back);
        if (backButton != null) {
          id = R.id.my_pager_cache_size;
          TextView cacheSize = (TextView) rootView.findViewById(R.id.my_pager_cache_size);
          if (cacheSize != null) {
            id = R.id.my_pager_clear_cache_group;
            LinearLayout clearCacheGroup = (LinearLayout) rootView.findViewById(R.id.my_pager_clear_cache_group);
            if (clearCacheGroup != null) {
              id = R.id.my_pager_depart;
              TextView departText = (TextView) rootView.findViewById(R.id.my_pager_depart);
              if (departText != null) {
                id = R.id.my_pager_guider;
                TextView guiderText = (TextView) rootView.findViewById(R.id.my_pager_guider);
                if (guiderText != null) {
                  id = R.id.my_pager_head;
                  YLCircleImageView headImage = (YLCircleImageView) rootView.findViewById(R.id.my_pager_head);
                  if (headImage != null) {
                    id = R.id.my_pager_head_tv;
                    TextView headText = (TextView) rootView.findViewById(R.id.my_pager_head_tv);
                    if (headText != null) {
                      id = R.id.my_pager_language;
                      TextView languageText = (TextView) rootView.findViewById(R.id.my_pager_language);
                      if (languageText != null) {
                        id = R.id.my_pager_language_group;
                        LinearLayout languageGroup = (LinearLayout) rootView.findViewById(R.id.my_pager_language_group);
                        if (languageGroup != null) {
                          id = R.id.my_pager_loginout;
                          TextView logoutButton = (TextView) rootView.findViewById(R.id.my_pager_loginout);
                          if (logoutButton != null) {
                            id = R.id.my_pager_name;
                            TextView nameText = (TextView) rootView.findViewById(R.id.my_pager_name);
                            if (nameText != null) {
                              // This cast leaves id at R.id.my_pager_name, and a
                              // ClassCastException thrown here bypasses the missing-view message
                              // entirely.
                              LinearLayout parentGroup = (LinearLayout) rootView;
                              id = R.id.my_pager_post;
                              TextView postText = (TextView) rootView.findViewById(R.id.my_pager_post);
                              if (postText != null) {
                                // Reached only after all thirteen lookups succeeded; rootView is
                                // passed twice, once as the root and once as parentGroup.
                                return new MyPagerBinding((LinearLayout) rootView, aboutUsGroup,
                                    backButton, cacheSize, clearCacheGroup, departText, guiderText,
                                    headImage, headText, languageText, languageGroup, logoutButton,
                                    nameText, parentGroup, postText);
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
      // Control gets here only through a failed null check, since the success path returns from
      // inside the innermost block.
      break missingId;
    }
    // Example: if my_pager_loginout is absent, the checks stop after id is set to
    // R.id.my_pager_loginout, and that resource's name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root. A non-null parent still
    // supplies layout parameters, and addView attaches the root afterwards only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
