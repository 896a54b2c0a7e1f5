/*
 * Exposes the views of the activity_setting layout as typed final fields. Both inflate overloads
 * inflate the layout and hand the root to bind. bind casts the root to LinearLayout and makes
 * fourteen findViewById calls whose results become constructor arguments in order. Because most
 * arguments share the types TextView or LinearLayout, the compiler cannot catch a misordered
 * lookup. Every field must therefore line up by position with its id in bind.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;

/**
 * Binds activity_setting: the settings rows and the log-out button.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout autoPlayerLl;

  @NonNull
  public final TextView autoPlayerTv;

  @NonNull
  public final LinearLayout notifyLl;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final TextView newsHistoryTv;

  /**
   * The name and its id both read clear_cahe, and they must stay spelled the same way for the
   * lookup in bind to match.
   */
  @NonNull
  public final LinearLayout clearCaheLl;

  @NonNull
  public final TextView clearCaheTv;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final LinearLayout aboutMeLl;

  @NonNull
  public final TextView aboutMeTv;

  @NonNull
  public final Button logoutBtn;

  /**
   * Fourteen positional arguments with repeated types. For example, passing the privacy_policy_tv
   * lookup into the userAgreementTv slot would compile and quietly wire each text view to the
   * other row.
   */
  private ActivitySettingBinding(LinearLayout rootView, TitleBarView titleBar,
      LinearLayout autoPlayerLl, TextView autoPlayerTv, LinearLayout notifyLl, TextView notifyTv,
      TextView newsHistoryTv, LinearLayout clearCaheLl, TextView clearCaheTv,
      TextView userAgreementTv, TextView privacyPolicyTv, TextView feedbackTv,
      LinearLayout aboutMeLl, TextView aboutMeTv, Button logoutBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.autoPlayerLl = autoPlayerLl;
    this.autoPlayerTv = autoPlayerTv;
    this.notifyLl = notifyLl;
    this.notifyTv = notifyTv;
    this.newsHistoryTv = newsHistoryTv;
    this.clearCaheLl = clearCaheLl;
    this.clearCaheTv = clearCaheTv;
    this.userAgreementTv = userAgreementTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.feedbackTv = feedbackTv;
    this.aboutMeLl = aboutMeLl;
    this.aboutMeTv = aboutMeTv;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it. The explicit addView attaches the
    // root, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup below must stay in the same position as its constructor parameter. The cast
    // throws ClassCastException unless the root is a LinearLayout.
    return new ActivitySettingBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title_bar),
        rootView.findViewById(R.id.auto_player_ll),
        rootView.findViewById(R.id.auto_player_tv),
        rootView.findViewById(R.id.notify_ll),
        rootView.findViewById(R.id.notify_tv),
        rootView.findViewById(R.id.news_history_tv),
        rootView.findViewById(R.id.clear_cahe_ll),
        rootView.findViewById(R.id.clear_cahe_tv),
        rootView.findViewById(R.id.user_agreement_tv),
        rootView.findViewById(R.id.privacy_policy_tv),
        rootView.findViewById(R.id.feedback_tv),
        rootView.findViewById(R.id.about_me_ll),
        rootView.findViewById(R.id.about_me_tv),
        rootView.findViewById(R.id.logout_btn));
  }
}
