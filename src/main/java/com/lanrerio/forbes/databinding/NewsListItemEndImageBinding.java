/*
 * Binds the end-image news list item: three TextViews and a ShapeableImageView under a
 * MaterialCardView root, which is also exposed as newsRoot. Both inflate overloads end in bind.
 * bind resolves four children in a fixed order, takes newsRoot from the root itself, and throws
 * naming the first child it cannot find.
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

public final class NewsListItemEndImageBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ShapeableImageView newsIv;

  @NonNull
  public final MaterialCardView newsRoot;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView titleTv;

  private NewsListItemEndImageBinding(@NonNull MaterialCardView rootView, @NonNull TextView dateTv,
      @NonNull ShapeableImageView newsIv, @NonNull MaterialCardView newsRoot,
      @NonNull TextView sourceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.newsIv = newsIv;
    this.newsRoot = newsRoot;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemEndImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params wait until the card is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemEndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater hands back the card itself rather than the parent;
    // attaching happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_list_item_end_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemEndImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go date_tv, news_iv, source_tv, title_tv. When news_iv and title_tv are both
    // missing, only news_iv appears in the message.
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

      // newsRoot comes from casting the root, not from a search, so it shares identity with
      // getRoot() and cannot cause a break between the news_iv and source_tv checks.
      MaterialCardView newsRoot = (MaterialCardView) rootView;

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

      // Both newsRoot and the rootView argument are the same MaterialCardView; a root of another
      // type fails the cast before any check for the remaining children.
      return new NewsListItemEndImageBinding((MaterialCardView) rootView, dateTv, newsIv, newsRoot,
          sourceTv, titleTv);
    }
    // The id still holds the child that broke the block, and its resource name becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
