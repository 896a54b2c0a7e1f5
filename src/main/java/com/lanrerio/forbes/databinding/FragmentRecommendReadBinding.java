/*
 * Wraps an inflated fragment_recommend_read tree, a SmartRefreshLayout root with one RecyclerView
 * inside. Both inflate overloads create the tree and call bind, which casts the root and finds the
 * list by id. getRoot() returns the same object as refresh, so the refresh layout is the view to
 * attach.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_recommend_read: a list inside its refresh layout, which is the root.
 */
public final class FragmentRecommendReadBinding implements ViewBinding {

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView recommendRv;

  private FragmentRecommendReadBinding(@NonNull SmartRefreshLayout refresh, @NonNull RecyclerView recommendRv) {
    this.refresh = refresh;
    this.recommendRv = recommendRv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the refresh field, because the refresh layout is the root and nothing wraps it.
    return refresh;
  }

  @NonNull
  public static FragmentRecommendReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through addView below; a true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recommend_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendReadBinding bind(@NonNull View rootView) {
    // The cast requires a SmartRefreshLayout root, else a ClassCastException; an absent
    // recommend_rv id gives a null field.
    return new FragmentRecommendReadBinding((SmartRefreshLayout) rootView, rootView.findViewById(R.id.recommend_rv));
  }
}
