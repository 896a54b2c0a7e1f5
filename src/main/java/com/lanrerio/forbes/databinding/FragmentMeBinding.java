/*
 * Holds typed references into an inflated fragment_me tree: a header background image, a settings
 * text, a user block with avatar, name and intro, a block of three count texts and five more entry
 * texts, all under a LinearLayout root. The inflate overloads create the tree and call bind, which
 * looks up fourteen children by id and passes them to the constructor in a fixed order. A fragment
 * then fills the texts and wires the clicks through the final fields. Most children are TextView,
 * so the order of lookups in bind is what links each id to its field.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanrerio.forbes.R;

/**
 * Binds fragment_me: the user card, the counts and the entries.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from rootView: getRoot() returns the outer LinearLayout, and these fields are
   * children found by id.
   */
  @NonNull
  public final ImageView headBgIv;

  @NonNull
  public final TextView settingTv;

  /**
   * Both userLl and countLl are containers found by id; their child texts are bound on their own,
   * so reaching them needs no search through these groups.
   */
  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final LinearLayout countLl;

  @NonNull
  public final TextView collectCountTv;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final TextView recommendCountTv;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final TextView homeTv;

  /**
   * Parameters are positional and eleven are TextView, so bind must pass them in exactly this
   * order; a swap compiles and silently wires the wrong view to a field.
   */
  private FragmentMeBinding(LinearLayout rootView, ImageView headBgIv, TextView settingTv,
      LinearLayout userLl, ImageView avatarIv, TextView nameTv, TextView introTv,
      LinearLayout countLl, TextView collectCountTv, TextView commentCountTv,
      TextView recommendCountTv, TextView notifyTv, TextView followTv, TextView fansTv,
      TextView homeTv) {
    this.rootView = rootView;
    this.headBgIv = headBgIv;
    this.settingTv = settingTv;
    this.userLl = userLl;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.introTv = introTv;
    this.countLl = countLl;
    this.collectCountTv = collectCountTv;
    this.commentCountTv = commentCountTv;
    this.recommendCountTv = recommendCountTv;
    this.notifyTv = notifyTv;
    this.followTv = followTv;
    this.fansTv = fansTv;
    this.homeTv = homeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup's position matches the constructor parameter of the same name, for example the
    // ninth lookup, comment_count_tv, fills commentCountTv. The root must be a LinearLayout and
    // each id must have the declared type, or a ClassCastException is thrown; a missing id gives a
    // null field.
    return new FragmentMeBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.head_bg_iv),
        rootView.findViewById(R.id.setting_tv),
        rootView.findViewById(R.id.user_ll),
        rootView.findViewById(R.id.avatar_iv),
        rootView.findViewById(R.id.name_tv),
        rootView.findViewById(R.id.intro_tv),
        rootView.findViewById(R.id.count_ll),
        rootView.findViewById(R.id.collect_count_tv),
        rootView.findViewById(R.id.comment_count_tv),
        rootView.findViewById(R.id.recommend_count_tv),
        rootView.findViewById(R.id.notify_tv),
        rootView.findViewById(R.id.follow_tv),
        rootView.findViewById(R.id.fans_tv),
        rootView.findViewById(R.id.home_tv));
  }
}
