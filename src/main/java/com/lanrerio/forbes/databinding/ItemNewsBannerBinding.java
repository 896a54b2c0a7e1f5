/*
 * Holds the image and title of one inflated item_news_banner page under its FrameLayout root.
 * inflate creates the page view, usually for a pager adapter, and calls bind, which finds both
 * children once by id so each page can be filled without searching again.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds item_news_banner: one banner page, an image with its title.
 */
public final class ItemNewsBannerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView titleTv;

  private ItemNewsBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the page layout params that fit
    // the pager and leaves the adding to it; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBannerBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout and the ids must be an ImageView and a TextView, or a
    // ClassCastException is thrown; a missing id gives a null field.
    return new ItemNewsBannerBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.img_iv), rootView.findViewById(R.id.title_tv));
  }
}
