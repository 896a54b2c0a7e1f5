/*
 * Binds the text-only news list item: four TextViews and one plain View under a MaterialCardView
 * root. Callers can inflate fresh through inflate or wrap an existing item view with bind. bind
 * resolves five children in order and stops at the first missing one with an exception, so no
 * instance has a null field.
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
import com.lanrerio.forbes.R;

public final class NewsListItemTextBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView titleTv;

  private NewsListItemTextBinding(@NonNull MaterialCardView rootView, @NonNull TextView contentTv,
      @NonNull TextView dateTv, @NonNull View lineView, @NonNull TextView sourceTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.lineView = lineView;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Skipping the parent leaves the card's layout_ attributes unresolved until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot keeps the card as the return value, and the parent only supplies layout
    // params. When attachToParent is true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.news_list_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are five lookups, in the order content_tv, date_tv, line_view, source_tv, title_tv. If
    // content_tv and line_view are both missing, content_tv is the one reported.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      // lineView is typed as plain View, so any view type carrying line_view satisfies the check.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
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

      // The cast to MaterialCardView runs only after all five children are found, and it throws
      // ClassCastException for any other root type.
      return new NewsListItemTextBinding((MaterialCardView) rootView, contentTv, dateTv, lineView,
          sourceTv, titleTv);
    }
    // Reports the resource name of whichever id the block broke on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
