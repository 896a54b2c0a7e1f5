/*
 * Binds an inflated item_news_real_time view, which is a single TextView. inflate builds it and
 * calls bind, which casts the root and exposes it both as getRoot() and as titleTv, so no lookup
 * by id is done.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds item_news_real_time, whose root is the title TextView itself.
 */
public final class ItemNewsRealTimeBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, so setting its text changes the root view itself.
   */
  @NonNull
  public final TextView titleTv;

  private ItemNewsRealTimeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.titleTv = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRealTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens only below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_real_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRealTimeBinding bind(@NonNull View rootView) {
    // The whole layout must be one TextView, or this cast throws a ClassCastException.
    return new ItemNewsRealTimeBinding((TextView) rootView);
  }
}
