/*
 * Keeps the list and cancel text of an inflated dialog_operate_list tree under its LinearLayout
 * root. inflate creates the tree from the layout and delegates to bind, which fetches both
 * children by id and stores them in final fields for the dialog to fill and wire.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds dialog_operate_list: a list of choices above a cancel button.
 */
public final class DialogOperateListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView cancelBtn;

  private DialogOperateListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentRv, @NonNull TextView cancelBtn) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens solely
    // through the addView below, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_operate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateListBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout and each id must resolve to the declared type, or the casts
    // throw a ClassCastException; a missing id gives a null field.
    return new DialogOperateListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.content_rv),
        rootView.findViewById(R.id.cancel_btn));
  }
}
