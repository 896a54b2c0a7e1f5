/*
 * Provides typed access to the views of the activity_user_home layout: the title bar, avatar,
 * name, two buttons, tab strip and pager. inflate delegates to bind, and bind only casts the root
 * to LinearLayout. The private constructor then does every findViewById, so the fields are filled
 * before the instance escapes. Callers get the root through getRoot and reach the children
 * directly through the public final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;

/**
 * Binds activity_user_home, the header and tabs that both home screens show.
 */
public final class ActivityUserHomeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ImageView headPortraitIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Typed as MaterialButton, while blackBtn below is a plain TextView, so styling calls differ
   * between the two.
   */
  @NonNull
  public final MaterialButton followBtn;

  @NonNull
  public final TextView blackBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 contentVp;

  /**
   * Looks up each child from the same root in turn. tabLayout and contentVp are separate fields,
   * and this class does nothing to link them.
   */
  private ActivityUserHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleBar = rootView.findViewById(R.id.title_bar);
    headPortraitIv = rootView.findViewById(R.id.head_portrait_iv);
    nameTv = rootView.findViewById(R.id.name_tv);
    followBtn = rootView.findViewById(R.id.follow_btn);
    blackBtn = rootView.findViewById(R.id.black_btn);
    tabLayout = rootView.findViewById(R.id.tab_layout);
    contentVp = rootView.findViewById(R.id.content_vp);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building against the parent gives the root matching layout params without attaching it. The
    // attaching is done by the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout root is not a LinearLayout; the child lookups run in
    // the constructor.
    return new ActivityUserHomeBinding((LinearLayout) rootView);
  }
}
