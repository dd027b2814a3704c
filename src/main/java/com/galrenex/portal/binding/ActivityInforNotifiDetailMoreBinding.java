/*
 * Wraps the activity_infor_notifi_detail_more layout with typed references to its list, the
 * empty-state container, the included title bar and the TextView named waterbg. Both inflate
 * methods end in bind, which checks the four ids in order and throws on the first absent one; the
 * title bar's children are checked by its own bind.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.util.view.BottomNestedRecyclerView;
import com.galrenex.pms.prd.R;

public final class ActivityInforNotifiDetailMoreBinding {
  private final FrameLayout rootView;

  /**
   * The assignment in bind casts to BottomNestedRecyclerView, so a view of any other class under
   * this id throws ClassCastException.
   */
  public final BottomNestedRecyclerView inforNotifiDetailMoreList;

  public final LinearLayout inforNotifiDetailMoreListEmpt;

  public final PmsNativeTitleBarBinding inforNotifiDetailMoreTitile;

  public final TextView inforNotifiDetailMoreWaterbg;

  private ActivityInforNotifiDetailMoreBinding(FrameLayout rootView,
      BottomNestedRecyclerView inforNotifiDetailMoreList,
      LinearLayout inforNotifiDetailMoreListEmpt,
      PmsNativeTitleBarBinding inforNotifiDetailMoreTitile,
      TextView inforNotifiDetailMoreWaterbg) {
    this.rootView = rootView;
    this.inforNotifiDetailMoreList = inforNotifiDetailMoreList;
    this.inforNotifiDetailMoreListEmpt = inforNotifiDetailMoreListEmpt;
    this.inforNotifiDetailMoreTitile = inforNotifiDetailMoreTitile;
    this.inforNotifiDetailMoreWaterbg = inforNotifiDetailMoreWaterbg;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityInforNotifiDetailMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInforNotifiDetailMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned, then adds it to parent
    // by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_infor_notifi_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInforNotifiDetailMoreBinding bind(View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A break skips the return and falls through to the error below; only a fully successful set
    // of lookups leaves through the return.
    missingId: {
      id = R.id.infor_notifi_detail_more_list;
      BottomNestedRecyclerView inforNotifiDetailMoreList = rootView.findViewById(id);
      if (inforNotifiDetailMoreList == null) {
        break missingId;
      }

      id = R.id.infor_notifi_detail_more_list_empt;
      LinearLayout inforNotifiDetailMoreListEmpt = rootView.findViewById(id);
      if (inforNotifiDetailMoreListEmpt == null) {
        break missingId;
      }

      id = R.id.infor_notifi_detail_more_titile;
      View inforNotifiDetailMoreTitile = rootView.findViewById(id);
      if (inforNotifiDetailMoreTitile == null) {
        break missingId;
      }
      // The title is bound before waterbg is looked up. A missing title-bar child is therefore
      // reported even when waterbg is missing too.
      PmsNativeTitleBarBinding binding_inforNotifiDetailMoreTitile = PmsNativeTitleBarBinding.bind(inforNotifiDetailMoreTitile);

      id = R.id.infor_notifi_detail_more_waterbg;
      TextView inforNotifiDetailMoreWaterbg = rootView.findViewById(id);
      if (inforNotifiDetailMoreWaterbg == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast runs only after all four lookups pass, so a
      // wrong root class shows up as ClassCastException, not as a missing id.
      return new ActivityInforNotifiDetailMoreBinding((FrameLayout) rootView,
          inforNotifiDetailMoreList, inforNotifiDetailMoreListEmpt, binding_inforNotifiDetailMoreTitile,
          inforNotifiDetailMoreWaterbg);
    }
    // getResourceName converts the numeric id into its package-qualified name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
