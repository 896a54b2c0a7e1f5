/*
 * Holds typed references into an inflated resource_fragment tree: a search button, a manager
 * image, type and industry checkboxes, a status layout and a refreshable list, all under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which passes the root twice, as
 * rootView and rootCl, then looks up the other children once by id. A fragment reads these final
 * fields to handle search and filter taps and to fill the list. getRoot() and rootCl return the
 * same object.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds resource_fragment: the resource tab with its search button, filters and list.
 */
public final class ResourceFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root in both places rather than
   * looking this id up.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final ImageView managerIv;

  /**
   * typeCb and industryCb share a type, so their order in bind must follow the constructor's; a
   * swap compiles but sends each filter's state to the other field.
   */
  @NonNull
  public final CheckBox typeCb;

  @NonNull
  public final CheckBox industryCb;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * Parameters are positional; bind fills both ConstraintLayout slots with the root and the rest
   * in declaration order.
   */
  private ResourceFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootCl, @NonNull MaterialButton searchBtn, @NonNull ImageView managerIv, @NonNull CheckBox typeCb, @NonNull CheckBox industryCb, @NonNull StatusLayout statusLayout, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.rootCl = rootCl;
    this.searchBtn = searchBtn;
    this.managerIv = managerIv;
    this.typeCb = typeCb;
    this.industryCb = industryCb;
    this.statusLayout = statusLayout;
    this.refresh = refresh;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives fitting layout params without
    // attaching; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.resource_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceFragmentBinding bind(@NonNull View rootView) {
    // Both casts need a ConstraintLayout root, and each id must have the declared type, such as a
    // MaterialButton for search_btn, or a ClassCastException is thrown; a missing id gives a null
    // field.
    return new ResourceFragmentBinding((ConstraintLayout) rootView,
        (ConstraintLayout) rootView,
        rootView.findViewById(R.id.search_btn),
        rootView.findViewById(R.id.manager_iv),
        rootView.findViewById(R.id.type_cb),
        rootView.findViewById(R.id.industry_cb),
        rootView.findViewById(R.id.status_layout),
        rootView.findViewById(R.id.refresh),
        rootView.findViewById(R.id.content_rv));
  }
}
