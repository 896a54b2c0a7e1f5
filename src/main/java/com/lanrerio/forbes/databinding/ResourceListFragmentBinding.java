/*
 * Holds typed references to the views of the resource list layout: a refresh layout that is also
 * the root, and a RecyclerView found inside it. inflate builds the view tree, optionally adds it
 * to the parent, and passes the root to bind. bind casts the root and looks up the list by id, and
 * callers then use refresh and contentRv directly.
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
 * Binds resource_list_fragment: one page of my resources, a list under a refresh layout.
 */
public final class ResourceListFragmentBinding implements ViewBinding {

  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView contentRv;

  private ResourceListFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root instead of the
    // parent, so bind always gets the refresh layout; any attaching is done by the addView call
    // after it.
    View root = inflater.inflate(R.layout.resource_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceListFragmentBinding bind(@NonNull View rootView) {
    // rootView and refresh are the same object because the layout's root is the refresh layout. A
    // root of any other type makes the cast throw ClassCastException.
    return new ResourceListFragmentBinding((SmartRefreshLayout) rootView,
        (SmartRefreshLayout) rootView,
        rootView.findViewById(R.id.content_rv));
  }
}
