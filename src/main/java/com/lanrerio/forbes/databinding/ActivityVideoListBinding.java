/*
 * Gives typed access to the views of the activity_video_list layout: a back view, a refresh layout
 * and a RecyclerView under a FrameLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind casts the root, resolves the three children by id and hands them to the
 * private constructor, which only stores them.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_video_list: the video rows under a load-more layout, and a back button.
 */
public final class ActivityVideoListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextView despite the Iv suffix, so it has no ImageView methods.
   */
  @NonNull
  public final TextView backIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView videoListRv;

  /**
   * Stores the already-resolved views unchanged; every lookup happens in bind.
   */
  private ActivityVideoListBinding(@NonNull FrameLayout rootView, @NonNull TextView backIv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView videoListRv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.refreshLayout = refreshLayout;
    this.videoListRv = videoListRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from it. Attaching is left
    // to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // The cast requires a FrameLayout root. The lookups must keep the order back_iv,
    // refresh_layout, video_list_rv to match the constructor.
    return new ActivityVideoListBinding((FrameLayout) rootView, rootView.findViewById(R.id.back_iv),
        rootView.findViewById(R.id.refresh_layout), rootView.findViewById(R.id.video_list_rv));
  }
}
