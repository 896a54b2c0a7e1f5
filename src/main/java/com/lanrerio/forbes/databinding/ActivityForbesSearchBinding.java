/*
 * Holds typed references to the views of the activity_forbes_search layout, so callers skip
 * repeated lookups. Every instance comes from bind, and both inflate overloads end there. bind
 * casts the given root to ConstraintLayout and looks up four views by id: the search field, the
 * close text, the refresh layout and the list. It passes them to the private constructor, and
 * getRoot hands back that same root.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_forbes_search: the search row over the result list.
 */
public final class ActivityForbesSearchBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * Private, so every instance goes through bind, which supplies views that have already been
   * looked up.
   */
  private ActivityForbesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView searchView, @NonNull TextView closeTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.closeTv = closeTv;
    this.refreshLayout = refreshLayout;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForbesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForbesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from that
    // parent without adding the view. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forbes_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForbesSearchBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. Each
    // field takes whatever findViewById returns for its id under that root.
    return new ActivityForbesSearchBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.search_view), rootView.findViewById(R.id.close_tv),
        rootView.findViewById(R.id.refresh_layout), rootView.findViewById(R.id.content_rv));
  }
}
