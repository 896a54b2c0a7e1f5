package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.google.android.material.card.MaterialCardView;
import com.lanrerio.forbes.R;

/**
 * Binds news_list_item_text. All five child views are required, and the root must be a
 * MaterialCardView.
 */
public final class NewsListItemTextBinding implements c_2 {

  @j0
  private final MaterialCardView rootView;

  @j0
  public final TextView contentTv;

  @j0
  public final TextView dateTv;

  @j0
  public final View lineView;

  @j0
  public final TextView sourceTv;

  @j0
  public final TextView titleTv;

  private NewsListItemTextBinding(@j0 MaterialCardView rootView, @j0 TextView contentTv,
      @j0 TextView dateTv, @j0 View lineView, @j0 TextView sourceTv,
      @j0 TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.lineView = lineView;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
  }

  @Override
  @j0
  public MaterialCardView getRoot() {
    return rootView;
  }

  @j0
  public static NewsListItemTextBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent only when attachToParent is true. That
   * path needs a non-null parent.
   */
  @j0
  public static NewsListItemTextBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_list_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, so the exception names the first missing id only, starting with
   * content_tv.
   */
  @j0
  public static NewsListItemTextBinding bind(@j0 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      // No cast here, so line_view may be any View subclass in the layout.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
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

      return new NewsListItemTextBinding((MaterialCardView) rootView, contentTv, dateTv, lineView,
          sourceTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
