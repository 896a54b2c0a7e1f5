/*
 * Binds the video news list item: five TextViews and a FrameLayout under an InterceptChildCardView
 * root. Both inflate overloads delegate to bind, which checks six child ids in sequence and throws
 * on the first absent one. After that, callers reach each view through its final field, and the
 * FrameLayout is available as videoPlayerFl.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.InterceptChildCardView;

public final class NewsListItemVideoBinding implements ViewBinding {

  @NonNull
  private final InterceptChildCardView rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView playNumberTv;

  @NonNull
  public final TextView progressTimeTv;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout videoPlayerFl;

  private NewsListItemVideoBinding(@NonNull InterceptChildCardView rootView,
      @NonNull TextView dateTv, @NonNull TextView playNumberTv, @NonNull TextView progressTimeTv,
      @NonNull TextView sourceTv, @NonNull TextView titleTv, @NonNull FrameLayout videoPlayerFl) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.playNumberTv = playNumberTv;
    this.progressTimeTv = progressTimeTv;
    this.sourceTv = sourceTv;
    this.titleTv = titleTv;
    this.videoPlayerFl = videoPlayerFl;
  }

  @Override
  @NonNull
  public InterceptChildCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the card's layout params come from whichever container
    // later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False ensures the inflater returns the card rather than the parent, while a supplied parent
    // still determines its layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.news_list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups run in this order: date_tv, play_number_tv, progress_time_tv, source_tv,
    // title_tv, video_player_fl. If progress_time_tv and video_player_fl are both missing, the
    // message names progress_time_tv. A failed check never reaches the lookups after it.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.play_number_tv;
      TextView playNumberTv = rootView.findViewById(id);
      if (playNumberTv == null) {
        break missingId;
      }

      id = R.id.progress_time_tv;
      TextView progressTimeTv = rootView.findViewById(id);
      if (progressTimeTv == null) {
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

      id = R.id.video_player_fl;
      // videoPlayerFl is checked last, so a missing FrameLayout is reported only when all five
      // TextViews were found.
      FrameLayout videoPlayerFl = rootView.findViewById(id);
      if (videoPlayerFl == null) {
        break missingId;
      }

      // The root must be an InterceptChildCardView; any other root type throws ClassCastException
      // at this cast after every lookup has passed.
      return new NewsListItemVideoBinding((InterceptChildCardView) rootView, dateTv, playNumberTv,
          progressTimeTv, sourceTv, titleTv, videoPlayerFl);
    }
    // The id left at the failed lookup is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
