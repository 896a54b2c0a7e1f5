/*
 * Holds typed references into an inflated dialog_operate tree: one message text and three button
 * texts under a LinearLayout root. The inflate overloads create the tree and pass it to bind,
 * which finds each child by id and stores it once. A dialog then sets text and click handlers
 * through these fields and shows getRoot().
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds dialog_operate: a message and up to three buttons.
 */
public final class DialogOperateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView firstBtn;

  @NonNull
  public final TextView secondBtn;

  @NonNull
  public final TextView threeBtn;

  private DialogOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv,
      @NonNull TextView firstBtn,
      @NonNull TextView secondBtn,
      @NonNull TextView threeBtn) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
    this.threeBtn = threeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so no container layout params are applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the addView below is the only path that attaches; a
    // true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateBinding bind(@NonNull View rootView) {
    // The three button texts share a type, so the order of these lookups must match the
    // constructor's order; a swap still compiles but wires the wrong views.
    return new DialogOperateBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.content_tv),
        rootView.findViewById(R.id.first_btn),
        rootView.findViewById(R.id.second_btn),
        rootView.findViewById(R.id.three_btn));
  }
}
