/*
 * Gives typed access to the big-image news list item: a ShapeableImageView and three TextViews
 * under a MaterialCardView root. Inflating through either inflate method or wrapping an existing
 * item view with bind yields the same result. bind checks four child ids in order and throws with
 * the first missing one, so every field is set when construction succeeds.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrerio.forbes.R;

public final class NewsListItemBigImageBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ShapeableImageView newsIv;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView titleTv;

  private NewsListItemBigImageBinding(@NonNull MaterialCardView rootView, @NonNull TextView dateTv,
      @NonNull ShapeableImageView newsIv, @NonNull TextView sourceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.newsIv = newsIv;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot keeps the returned view the card rather than the parent, and the
    // parent, if given, still shapes its layout params. With attachToParent true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(R.layout.news_list_item_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBigImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order here is date_tv, news_iv, source_tv, title_tv. If source_tv and title_tv are both
    // absent, the exception names source_tv.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.news_iv;
      ShapeableImageView newsIv = rootView.findViewById(id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      TextView sourceTv = rootView.findViewById(id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new NewsListItemBigImageBinding((MaterialCardView) rootView, dateTv, newsIv, sourceTv,
          titleTv);
    }
    // Builds the message from the resource name of the id that was current when the block broke
    // off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
