/*
 * Resolves the views of activity_forbes_detail once so the table screen can fill them: the status
 * layout, the title text with its navigation and filter icons, the frame holding the locked
 * column, the category header view and the row of scrolling columns.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.StatusLayout;

/**
 * Binds activity_forbes_detail: the title row over the table (locked column and scrolled columns).
 */
public final class ActivityForbesDetailBinding implements ViewBinding {

  /**
   * The root is a ConstraintLayout here, unlike the LinearLayout roots of the other screens.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView navigationIv;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final FrameLayout lockFl;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleCategoryView;

  @NonNull
  public final LinearLayout scrollLl;

  private ActivityForbesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusLayout statusLayout, @NonNull TextView titleTv,
      @NonNull ImageView navigationIv, @NonNull ImageView filterIv, @NonNull FrameLayout lockFl,
      @NonNull View titleCategoryView, @NonNull LinearLayout scrollLl) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.titleTv = titleTv;
    this.navigationIv = navigationIv;
    this.filterIv = filterIv;
    this.lockFl = lockFl;
    this.titleCategoryView = titleCategoryView;
    this.scrollLl = scrollLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForbesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForbesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_forbes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForbesDetailBinding bind(@NonNull View rootView) {
    // Eight lookups under one root; renaming an id in the layout means updating the matching
    // findViewById here.
    return new ActivityForbesDetailBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.status_layout), rootView.findViewById(R.id.title_tv),
        rootView.findViewById(R.id.navigation_iv), rootView.findViewById(R.id.filter_iv),
        rootView.findViewById(R.id.lock_fl), rootView.findViewById(R.id.title_category_view),
        rootView.findViewById(R.id.scroll_ll));
  }
}
