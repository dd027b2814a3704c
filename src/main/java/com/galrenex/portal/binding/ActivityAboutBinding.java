/*
 * Builds a typed holder for the views of the activity_about layout. inflate creates the view tree
 * and passes it to bind. bind looks up each required child by id and then either returns one
 * immutable object holding them all or throws, naming the first id it could not find. The root
 * must be a LinearLayout, and the nested title bar is wrapped by its own binding instead of being
 * kept as a raw view.
 */
package com.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.pms.prd.R;

/**
 * 关于我们
 */
public final class ActivityAboutBinding {
  /**
   * Root of the inflated tree, returned by getRoot; callers use it as the screen's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutAppUpdate;

  @NonNull
  public final TextView aboutAppVersion;

  /**
   * Holds the title bar's own binding, built from the view found under about_us_title_group, not
   * that view itself.
   */
  @NonNull
  public final PmsNativeTitleBarBinding aboutUsTitle;

  @NonNull
  public final TextView settingOfficialWebsite;

  @NonNull
  public final LinearLayout settingPrivacyAgreement;

  @NonNull
  public final LinearLayout settingServiceAgreement;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutAppUpdate,
      @NonNull TextView aboutAppVersion, @NonNull PmsNativeTitleBarBinding aboutUsTitle,
      @NonNull TextView settingOfficialWebsite, @NonNull LinearLayout settingPrivacyAgreement,
      @NonNull LinearLayout settingServiceAgreement) {
    this.rootView = rootView;
    this.aboutAppUpdate = aboutAppUpdate;
    this.aboutAppVersion = aboutAppVersion;
    this.aboutUsTitle = aboutUsTitle;
    this.settingOfficialWebsite = settingOfficialWebsite;
    this.settingPrivacyAgreement = settingPrivacyAgreement;
    this.settingServiceAgreement = settingServiceAgreement;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_* attributes have no parent to build params
    // from, and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout params
    // while leaving attachment to the next step; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing breaks out with its id.
    int id;
    // Lookups run in a fixed order and the block is left at the first miss, so if both
    // about_app_version and setting_service_agreement are absent only about_app_version is
    // reported.
    missingId: {
      id = R.id.about_app_update;
      TextView aboutAppUpdate = rootView.findViewById(id);
      if (aboutAppUpdate == null) {
        break missingId;
      }

      id = R.id.about_app_version;
      TextView aboutAppVersion = rootView.findViewById(id);
      if (aboutAppVersion == null) {
        break missingId;
      }

      id = R.id.about_us_title_group;
      View aboutUsTitle = rootView.findViewById(id);
      if (aboutUsTitle == null) {
        break missingId;
      }
      PmsNativeTitleBarBinding binding_aboutUsTitle = PmsNativeTitleBarBinding.bind(aboutUsTitle);

      id = R.id.setting_officical_website;
      TextView settingOfficialWebsite = rootView.findViewById(id);
      if (settingOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.setting_privacy_agreement;
      LinearLayout settingPrivacyAgreement = rootView.findViewById(id);
      if (settingPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.setting_service_agreement;
      LinearLayout settingServiceAgreement = rootView.findViewById(id);
      if (settingServiceAgreement == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so each @NonNull field really is
      // non-null; the cast requires the root to be a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutAppUpdate, aboutAppVersion,
          binding_aboutUsTitle, settingOfficialWebsite, settingPrivacyAgreement,
          settingServiceAgreement);
    }
    // Converts the failing int id into its package:type/entry resource name, ending in
    // id/about_app_version in the example above, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
