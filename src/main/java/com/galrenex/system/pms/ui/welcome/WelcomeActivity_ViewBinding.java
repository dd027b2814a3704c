/*
 * Finds WelcomeActivity's banner and skip text view in the inflated layout and sends clicks on the
 * skip view to onViewClicked; unbind undoes this and may run only once.
 */
package com.galrenex.system.pms.ui.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.pms.prd.R;
import com.youth.banner.Banner;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View jumpOverView;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing, naming the field in the message.
    target.mWelcomeRollpager = Utils.findRequiredViewAsType(source, R.id.welcome_rollpager, "field 'mWelcomeRollpager'", Banner.class);
    View view;
    target.mWelcomJumpOver = Utils.castView(view=Utils.findRequiredView(source, R.id.welcom_jump_over, "field 'mWelcomJumpOver' and method 'onViewClicked'"), R.id.welcom_jump_over, "field 'mWelcomJumpOver'", TextView.class);
    this.jumpOverView =view ;
    // The debounced listener turns quick repeated taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomeRollpager = null;
    target.mWelcomJumpOver = null;

    // Removing the listener drops its reference to the activity.
    jumpOverView.setOnClickListener(null);
    jumpOverView = null;
  }
}
