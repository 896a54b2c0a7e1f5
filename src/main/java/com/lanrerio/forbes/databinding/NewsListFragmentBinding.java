package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds news_list_fragment, whose root is a StatusLayout. statusLayout is that same root object.
 */
public final class NewsListFragmentBinding implements c_2 {

  @j0
  private final StatusLayout rootView;

  @j0
  public final RecyclerView newsListRv;

  @j0
  public final SmartRefreshLayout refreshLayout;

  @j0
  public final StatusLayout statusLayout;

  private NewsListFragmentBinding(@j0 StatusLayout rootView,
      @j0 RecyclerView newsListRv, @j0 SmartRefreshLayout refreshLayout,
      @j0 StatusLayout statusLayout) {
    this.rootView = rootView;
    this.newsListRv = newsListRv;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @j0
  public StatusLayout getRoot() {
    return rootView;
  }

  @j0
  public static NewsListFragmentBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params unless attachToParent is true. In that case a null parent
   * throws on addView.
   */
  @j0
  public static NewsListFragmentBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static NewsListFragmentBinding bind(@j0 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_list_rv;
      RecyclerView newsListRv = (RecyclerView) rootView.findViewById(id);
      if (newsListRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root, not found by id. Only news_list_rv and refresh_layout can therefore
      // be reported missing.
      StatusLayout statusLayout = (StatusLayout) rootView;

      return new NewsListFragmentBinding((StatusLayout) rootView, newsListRv, refreshLayout,
          statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
