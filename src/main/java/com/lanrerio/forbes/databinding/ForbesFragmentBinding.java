/*
 * Wraps an inflated forbes_fragment tree: a status layout, a category tab bar, a ViewPager2 for
 * the pages and a search image under a ConstraintLayout root. The inflate overloads create the
 * tree and call bind, which looks up the four children by id and passes them to the constructor.
 * The root is exposed twice, as getRoot() and as rootCl, and both refer to the same object.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.StatusLayout;

/**
 * Binds forbes_fragment, whose root is root_cl: rootCl is that same root object.
 */
public final class ForbesFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, set in the constructor rather than looked up, so a change
   * made through either reference shows in both.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TabLayout categoryTab;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final ImageView searchIv;

  private ForbesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusLayout statusLayout, @NonNull TabLayout categoryTab,
      @NonNull ViewPager2 contentVp, @NonNull ImageView searchIv) {
    this.rootView = rootView;
    // The root itself carries the root_cl id, so reusing rootView avoids a lookup that would only
    // return the root again.
    this.rootCl = rootView;
    this.statusLayout = statusLayout;
    this.categoryTab = categoryTab;
    this.contentVp = contentVp;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForbesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForbesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root's layout params suit it, but does not attach; the
    // check below does that when asked.
    View root = inflater.inflate(R.layout.forbes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForbesFragmentBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout and each id must have the declared type, or a
    // ClassCastException is thrown; a missing id gives a null field.
    return new ForbesFragmentBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.status_layout), rootView.findViewById(R.id.category_tab),
        rootView.findViewById(R.id.content_vp), rootView.findViewById(R.id.search_iv));
  }
}
