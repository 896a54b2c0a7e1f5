/*
 * Binds an inflated dialog_select tree: a cancel text, a select text and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which looks up each child
 * by id once, so the dialog can fill the list and react to the two texts without repeated
 * searches.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds dialog_select: the wheel list with its cancel and confirm buttons.
 */
public final class DialogSelectBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final RecyclerView contentRv;

  private DialogSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView selectBtn, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.selectBtn = selectBtn;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit that
    // parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // cancelBtn and selectBtn are both TextView, so their order here must follow the constructor's
    // parameter order; a swap compiles but mixes up the two actions.
    return new DialogSelectBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cancel_btn),
        rootView.findViewById(R.id.select_btn),
        rootView.findViewById(R.id.content_rv));
  }
}
