/*
 * Wraps the activity_resource_message layout: bind finds five child views under the root by id and
 * stores them in public final fields, and getRoot returns the root ConstraintLayout. The inflate
 * overloads only build the root view and pass it to bind, so bind is the single place that checks
 * the views and creates the instance.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityResourceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agreeBtn;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View titleLine;

  private ActivityResourceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agreeBtn, @NonNull RecyclerView contentRv, @NonNull SmartRefreshLayout refresh,
      @NonNull TitleBarView titleBar, @NonNull View titleLine) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.contentRv = contentRv;
    this.refresh = refresh;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; attaching, when
    // asked, is done by addView below.
    View root = inflater.inflate(R.layout.activity_resource_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // agree_btn is checked first, so if it and, say, refresh are both absent, id still holds
      // agree_btn and the message names that view.
      id = R.id.agree_btn;
      MaterialButton agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.refresh;
      // A view with this id must be a SmartRefreshLayout or a subclass of it, or the generic cast
      // in findViewById fails.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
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

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityResourceMessageBinding((ConstraintLayout) rootView, agreeBtn, contentRv,
          refresh, titleBar, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
