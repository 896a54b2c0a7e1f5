package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_resource_search. The fields are final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityResourceSearchBinding implements c_2 {
  @j0
  private final ConstraintLayout rootView;

  @j0
  public final TextView closeTv;

  @j0
  public final RecyclerView contentRv;

  @j0
  public final SmartRefreshLayout refreshLayout;

  @j0
  public final SearchView searchView;

  @j0
  public final TitleBarView titleBar;

  @j0
  public final View titleLine;

  private ActivityResourceSearchBinding(@j0 ConstraintLayout rootView, @j0 TextView closeTv,
      @j0 RecyclerView contentRv, @j0 SmartRefreshLayout refreshLayout,
      @j0 SearchView searchView, @j0 TitleBarView titleBar, @j0 View titleLine) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.contentRv = contentRv;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static ActivityResourceSearchBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static ActivityResourceSearchBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below attaches only when attachToParent is true,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resource_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing, the error names close_tv before
   * any later one.
   */
  @j0
  public static ActivityResourceSearchBinding bind(@j0 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      // This is the appcompat SearchView. A framework android.widget.SearchView under this id
      // throws ClassCastException here.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      return new ActivityResourceSearchBinding((ConstraintLayout) rootView, closeTv, contentRv,
          refreshLayout, searchView, titleBar, titleLine);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
