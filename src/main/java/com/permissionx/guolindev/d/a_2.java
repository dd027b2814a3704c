/*
 * Builds a typed holder for the views of the permissionx_default_dialog_layout: a message text, a
 * permissions container, and positive and negative buttons with their surrounding layouts. inflate
 * creates the tree and passes it to bind. bind resolves six ids through ChildViews.findChild
 * instead of findViewById, casts each result, and either returns the holder or throws naming the
 * first missing id.
 */
package com.permissionx.guolindev.d;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.permissionx.guolindev.R;

import support.views.ChildViews;

public final class a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final LinearLayout negativeLayout;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final Button positiveBtn;

  /**
   * Takes positiveLayout as its last argument but assigns no field from it. The argument order
   * must match the call in bind.
   */
  private a_2(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull Button negativeBtn, @NonNull LinearLayout negativeLayout,
      @NonNull LinearLayout permissionsLayout, @NonNull Button positiveBtn,
      @NonNull LinearLayout positiveLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeBtn = negativeBtn;
    this.negativeLayout = negativeLayout;
    this.permissionsLayout = permissionsLayout;
    this.positiveBtn = positiveBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static a_2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is returned detached, and the root's layout_* attributes produce
    // no params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static a_2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is a separate step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.permissionx_default_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static a_2 bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id.
    int id;
    // Lookups stop at the first miss. If both negativeLayout and positiveBtn are absent, the
    // exception names negativeLayout, which is checked earlier.
    missingId: {
      id = R.id.messageText;
      // The cast happens before the null test. Casting null is allowed in Java and yields null, so
      // a missing view still reaches the break, while a view of the wrong type throws
      // ClassCastException instead.
      TextView messageText = (TextView) ChildViews.findChild(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      Button negativeBtn = (Button) ChildViews.findChild(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.negativeLayout;
      LinearLayout negativeLayout = (LinearLayout) ChildViews.findChild(rootView, id);
      if (negativeLayout == null) {
        break missingId;
      }

      id = R.id.permissionsLayout;
      LinearLayout permissionsLayout = (LinearLayout) ChildViews.findChild(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = (Button) ChildViews.findChild(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.positiveLayout;
      LinearLayout positiveLayout = (LinearLayout) ChildViews.findChild(rootView, id);
      if (positiveLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new a_2((LinearLayout) rootView, messageText, negativeBtn,
          negativeLayout, permissionsLayout, positiveBtn, positiveLayout);
    }
    // Converts the id caught at the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
