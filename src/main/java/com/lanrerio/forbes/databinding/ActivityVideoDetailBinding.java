/*
 * Binds the activity_video_detail layout under a FrameLayout root. It also builds a nested
 * LayoutDetailBottomBinding over the view with id bottom_layout, so both bindings resolve their
 * views in the same step. bind passes the raw View to the private constructor. The constructor
 * performs the cast and every lookup, so one failure there stops construction. Callers reach the
 * nested binding through bottomLayout and everything else through the typed fields.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.SlideCloseLayout;
import com.lanrerio.forbes.view.StatusLayout;

/**
 * Binds activity_video_detail: the player box, the texts and the related list in a slide-to-close
 * layer, the back button and the included bottom bar.
 */
public final class ActivityVideoDetailBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView even though the name ends in Iv, so only TextView calls apply to it.
   */
  @NonNull
  public final TextView backIv;

  /**
   * A binding of its own rather than a view, built from the included bottom_layout view when this
   * constructor runs.
   */
  @NonNull
  public final LayoutDetailBottomBinding bottomLayout;

  @NonNull
  public final NestedScrollView contentNsv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final SlideCloseLayout slideCloseLayout;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout videoPlayerFl;

  /**
   * Takes a plain View and does the FrameLayout cast itself. A root of any other type throws
   * ClassCastException before any field is set.
   */
  private ActivityVideoDetailBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    this.backIv = rootView.findViewById(R.id.back_iv);
    // LayoutDetailBottomBinding.bind gets the view found under bottom_layout, so that id must
    // exist in this layout for the nested binding to receive its root.
    this.bottomLayout = LayoutDetailBottomBinding.bind(rootView.findViewById(R.id.bottom_layout));
    this.contentNsv = rootView.findViewById(R.id.content_nsv);
    this.contentRv = rootView.findViewById(R.id.content_rv);
    this.contentTv = rootView.findViewById(R.id.content_tv);
    this.dateTv = rootView.findViewById(R.id.date_tv);
    this.slideCloseLayout = rootView.findViewById(R.id.slide_close_layout);
    this.sourceTv = rootView.findViewById(R.id.source_tv);
    this.statusLayout = rootView.findViewById(R.id.status_layout);
    this.titleTv = rootView.findViewById(R.id.title_tv);
    this.videoPlayerFl = rootView.findViewById(R.id.video_player_fl);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by the explicit addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Does no casting here, unlike the other bindings; the constructor handles the cast and the
    // lookups.
    return new ActivityVideoDetailBinding(rootView);
  }
}
