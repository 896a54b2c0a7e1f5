package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.InterceptChildCardView;

/**
 * Binds news_list_item_video, whose root is an InterceptChildCardView. All six child views are
 * required.
 */
public final class NewsListItemVideoBinding implements c_2 {

  @j0
  private final InterceptChildCardView rootView;

  @j0
  public final TextView dateTv;

  @j0
  public final TextView playNumberTv;

  @j0
  public final TextView progressTimeTv;

  @j0
  public final TextView sourceTv;

  @j0
  public final TextView titleTv;

  @j0
  public final FrameLayout videoPlayerFl;

  private NewsListItemVideoBinding(@j0 InterceptChildCardView rootView,
      @j0 TextView dateTv, @j0 TextView playNumberTv, @j0 TextView progressTimeTv,
      @j0 TextView sourceTv, @j0 TextView titleTv, @j0 FrameLayout videoPlayerFl) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.playNumberTv = playNumberTv;
    this.progressTimeTv = progressTimeTv;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
    this.videoPlayerFl = videoPlayerFl;
  }

  @Override
  @j0
  public InterceptChildCardView getRoot() {
    return rootView;
  }

  @j0
  public static NewsListItemVideoBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params unless attachToParent is true. In that case a null parent
   * throws NullPointerException from addView.
   */
  @j0
  public static NewsListItemVideoBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go date_tv, play_number_tv, progress_time_tv, source_tv, title_tv, video_player_fl.
   * The first missing one stops the search and is named in the exception.
   */
  @j0
  public static NewsListItemVideoBinding bind(@j0 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.play_number_tv;
      TextView playNumberTv = (TextView) rootView.findViewById(id);
      if (playNumberTv == null) {
        break missingId;
      }

      id = R.id.progress_time_tv;
      TextView progressTimeTv = (TextView) rootView.findViewById(id);
      if (progressTimeTv == null) {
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

      id = R.id.video_player_fl;
      // Must be a FrameLayout, or the cast throws ClassCastException rather than reporting a
      // missing id.
      FrameLayout videoPlayerFl = (FrameLayout) rootView.findViewById(id);
      if (videoPlayerFl == null) {
        break missingId;
      }

      // The root cast fails if the layout root is not an InterceptChildCardView.
      return new NewsListItemVideoBinding((InterceptChildCardView) rootView, dateTv, playNumberTv,
          progressTimeTv, sourceTv, titleTv, videoPlayerFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
