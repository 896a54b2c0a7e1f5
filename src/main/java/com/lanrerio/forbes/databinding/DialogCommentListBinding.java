/*
 * Wraps an inflated dialog_comment_list view tree and keeps direct references to its title, close
 * text, refresh layout, comment list, text input and send text. Both inflate overloads build the
 * tree and then call bind, which looks up each child by id once and hands it to the private
 * constructor. Callers read the public final fields instead of searching the tree themselves.
 * getRoot returns the top ConstraintLayout, which is the view to add to a dialog or container. The
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds dialog_comment_list: the count, the comment list and the input box.
 */
public final class DialogCommentListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView sendTv;

  private DialogCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView closeTv,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView commentRv,
      @NonNull EditText contentEt,
      @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.closeTv = closeTv;
    this.refreshLayout = refreshLayout;
    this.commentRv = commentRv;
    this.contentEt = contentEt;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no container layout params and attaches
    // nothing; the caller must add getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit that
    // parent without adding the view; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_comment_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentListBinding bind(@NonNull View rootView) {
    // The root cast and each lookup's inferred type are checked at run time, so the root must be a
    // ConstraintLayout and each id must have the matching view type, or a ClassCastException is
    // thrown; an id that is absent is passed on as null.
    return new DialogCommentListBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.title_tv),
        rootView.findViewById(R.id.close_tv),
        rootView.findViewById(R.id.refresh_layout),
        rootView.findViewById(R.id.comment_rv),
        rootView.findViewById(R.id.content_et),
        rootView.findViewById(R.id.send_tv));
  }
}
