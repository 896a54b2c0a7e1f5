/*
 * Binds the activity_news_category layout into typed fields: one text view and two RecyclerViews
 * under a LinearLayout root. inflate feeds the new root to bind, and bind resolves the three
 * children by id and passes them positionally to the private constructor. myRv and moreRv share a
 * type, so only argument order keeps each field tied to its own id.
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
 * Binds activity_news_category: the edit toggle and the two category grids.
 */
public final class ActivityNewsCategoryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final RecyclerView myRv;

  @NonNull
  public final RecyclerView moreRv;

  /**
   * myRv and moreRv are both RecyclerView, so swapping the two arguments would still compile and
   * silently cross the lists.
   */
  private ActivityNewsCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView editTv,
      @NonNull RecyclerView myRv, @NonNull RecyclerView moreRv) {
    this.rootView = rootView;
    this.editTv = editTv;
    this.myRv = myRv;
    this.moreRv = moreRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent for layout params only. Attaching is done by the addView below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.activity_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCategoryBinding bind(@NonNull View rootView) {
    // The cast needs the layout root to be a LinearLayout. The lookups match the constructor's
    // order: edit_tv, then my_rv, then more_rv.
    return new ActivityNewsCategoryBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.edit_tv), rootView.findViewById(R.id.my_rv),
        rootView.findViewById(R.id.more_rv));
  }
}
