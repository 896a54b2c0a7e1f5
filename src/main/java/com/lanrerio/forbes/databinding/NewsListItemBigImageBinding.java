package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanrerio.forbes.R;

/**
 * Binds news_list_item_big_image. The root is a MaterialCardView, and all four child views must
 * exist.
 */
public final class NewsListItemBigImageBinding implements c_2 {

  @j0
  private final MaterialCardView rootView;

  @j0
  public final TextView dateTv;

  @j0
  public final ShapeableImageView newsIv;

  @j0
  public final TextView sourceTv;

  @j0
  public final TextView titleTv;

  private NewsListItemBigImageBinding(@j0 MaterialCardView rootView, @j0 TextView dateTv,
      @j0 ShapeableImageView newsIv, @j0 TextView sourceTv, @j0 TextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.newsIv = newsIv;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
  }

  @Override
  @j0
  public MaterialCardView getRoot() {
    return rootView;
  }

  @j0
  public static NewsListItemBigImageBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false gives the root the parent's layout params without
   * adding it. This is the form to use when the parent adds the view itself.
   */
  @j0
  public static NewsListItemBigImageBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_list_item_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order date_tv, news_iv, source_tv, title_tv. The first absent one is
   * named by its full resource name in a NullPointerException.
   */
  @j0
  public static NewsListItemBigImageBinding bind(@j0 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.news_iv;
      ShapeableImageView newsIv = (ShapeableImageView) rootView.findViewById(id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      TextView sourceTv = (TextView) rootView.findViewById(id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new NewsListItemBigImageBinding((MaterialCardView) rootView, dateTv, newsIv, sourceTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
