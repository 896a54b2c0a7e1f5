/*
 * Gives typed access to the default_empty_layout views. inflate builds the layout and calls bind,
 * which casts the root to ConstraintLayout, finds empty_iv and content_tv, and hands them to the
 * private constructor. getRoot returns the root for the caller to place.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds default_empty_layout: an image and a text under a ConstraintLayout root.
 */
public final class DefaultEmptyLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView contentTv;

  /**
   * Keeps the views bind resolved; it does no lookups of its own.
   */
  private DefaultEmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyIv,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The explicit addView attaches the root, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.default_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEmptyLayoutBinding bind(@NonNull View rootView) {
    // The cast requires a ConstraintLayout root. The lookups follow the order empty_iv, then
    // content_tv.
    return new DefaultEmptyLayoutBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.empty_iv), rootView.findViewById(R.id.content_tv));
  }
}
