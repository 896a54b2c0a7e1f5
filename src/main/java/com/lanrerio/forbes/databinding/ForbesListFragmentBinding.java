/*
 * Keeps typed references into an inflated forbes_list_fragment tree: a RadioGroup for the years, a
 * SmartRefreshLayout and the RecyclerView inside it, all under a ConstraintLayout root. inflate
 * builds the tree and calls bind, which looks up each child once by id. A fragment then reads
 * these final fields to fill the list and handle year changes and refreshes.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds forbes_list_fragment: the year bar over the list.
 */
public final class ForbesListFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup yearRg;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView contentRv;

  private ForbesListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup yearRg,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.yearRg = yearRg;
    this.refresh = refresh;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForbesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the view stays unattached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForbesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; attaching is done by the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forbes_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForbesListFragmentBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout, or an id bound to another view type, throws a
    // ClassCastException here; an absent id is stored as null.
    return new ForbesListFragmentBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.year_rg), rootView.findViewById(R.id.refresh),
        rootView.findViewById(R.id.content_rv));
  }
}
