/*
 * Binds the news list layout, whose root is a StatusLayout holding a SmartRefreshLayout and a
 * RecyclerView. The inflate overloads produce the root and hand it to bind. bind resolves the two
 * children, aliases the root as statusLayout, and throws if either child is missing.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsListFragmentBinding implements ViewBinding {

  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView newsListRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  private NewsListFragmentBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView newsListRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.newsListRv = newsListRv;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent is why attachToRoot is false here. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // news_list_rv is checked before refresh_layout, so if both are missing, the exception names
    // news_list_rv.
    missingId: {
      id = R.id.news_list_rv;
      RecyclerView newsListRv = rootView.findViewById(id);
      if (newsListRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // statusLayout is the root cast to StatusLayout, not a searched child. It always equals
      // getRoot() and can never cause the missing-view break.
      StatusLayout statusLayout = (StatusLayout) rootView;

      return new NewsListFragmentBinding((StatusLayout) rootView, newsListRv, refreshLayout,
          statusLayout);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
