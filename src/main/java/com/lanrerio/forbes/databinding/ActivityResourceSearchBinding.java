/*
 * Wraps the activity_resource_search layout: bind looks up six child views by id and keeps them in
 * public final fields, and getRoot returns the root ConstraintLayout. The inflate overloads only
 * produce the root and delegate to bind, which throws if any view is absent, so an instance always
 * has every field set.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityResourceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View titleLine;

  private ActivityResourceSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeTv,
      @NonNull RecyclerView contentRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SearchView searchView, @NonNull TitleBarView titleBar, @NonNull View titleLine) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.contentRv = contentRv;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attaching is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.activity_resource_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // close_tv is tried first, so when it and refresh_layout are both absent the block exits
      // here and the message names close_tv.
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
      // This SearchView is the AppCompat class; a platform android.widget.SearchView with this id
      // would fail the generic cast with ClassCastException.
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

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityResourceSearchBinding((ConstraintLayout) rootView, closeTv, contentRv,
          refreshLayout, searchView, titleBar, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, ending in id/ and the entry
    // name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
