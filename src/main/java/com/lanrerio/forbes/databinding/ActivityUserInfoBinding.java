/*
 * Holds typed references to the views of the activity_user_info layout: a title bar, an avatar
 * image and seven text views. inflate creates the layout and passes its root to bind. bind casts
 * the root to LinearLayout, looks up each child by id and passes the results to the private
 * constructor in order. Seven arguments are TextView, so the order of lookups in bind is the only
 * thing that keeps each text field tied to the matching id.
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
import com.lanrerio.forbes.view.TitleBarView;

/**
 * Binds activity_user_info: one value view per profile row.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final TextView weiboTv;

  /**
   * Arguments are matched by position only. Exchanging the phone_tv and wechat_tv lookups, for
   * instance, would compile and show each value in the other's view.
   */
  private ActivityUserInfoBinding(LinearLayout rootView, TitleBarView titleBar, ImageView avatarIv,
      TextView nickNameTv, TextView sexTv, TextView birthdayTv, TextView introTv, TextView phoneTv,
      TextView wechatTv, TextView weiboTv) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.avatarIv = avatarIv;
    this.nickNameTv = nickNameTv;
    this.sexTv = sexTv;
    this.birthdayTv = birthdayTv;
    this.introTv = introTv;
    this.phoneTv = phoneTv;
    this.wechatTv = wechatTv;
    this.weiboTv = weiboTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. addView attaches the root afterwards, and it
    // cannot run on a null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The lookups follow the constructor's parameter order: title bar, avatar, then the seven text
    // views. The cast requires a LinearLayout root.
    return new ActivityUserInfoBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title_bar),
        rootView.findViewById(R.id.avatar_iv),
        rootView.findViewById(R.id.nick_name_tv),
        rootView.findViewById(R.id.sex_tv),
        rootView.findViewById(R.id.birthday_tv),
        rootView.findViewById(R.id.intro_tv),
        rootView.findViewById(R.id.phone_tv),
        rootView.findViewById(R.id.wechat_tv),
        rootView.findViewById(R.id.weibo_tv));
  }
}
