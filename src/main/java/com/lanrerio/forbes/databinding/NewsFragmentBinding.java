/*
 * Wraps the news screen layout: two ImageViews, a TabLayout, a ViewPager2 and a MaterialButton
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which resolves each required
 * child in a fixed order and throws on the first one it cannot find. The rootCl field is not
 * looked up; it is the root itself. Once construction succeeds, every field is non-null and stays
 * fixed, because all of them are final.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lanrerio.forbes.R;

public final class NewsFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editCategoryIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TabLayout newsTabLayout;

  @NonNull
  public final ViewPager2 newsTabViewPager;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final MaterialButton searchBtn;

  private NewsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editCategoryIv, @NonNull ImageView logoIv,
      @NonNull TabLayout newsTabLayout, @NonNull ViewPager2 newsTabViewPager,
      @NonNull ConstraintLayout rootCl, @NonNull MaterialButton searchBtn) {
    this.rootView = rootView;
    this.editCategoryIv = editCategoryIv;
    this.logoIv = logoIv;
    this.newsTabLayout = newsTabLayout;
    this.newsTabViewPager = newsTabViewPager;
    this.rootCl = rootCl;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout's own root, not the container. A non-null parent
    // only lends layout params here, and attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If logo_iv and search_btn are both missing, id still holds
    // logo_iv when the break happens, and only that name is reported.
    missingId: {
      id = R.id.edit_category_iv;
      ImageView editCategoryIv = rootView.findViewById(id);
      if (editCategoryIv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.news_tab_layout;
      TabLayout newsTabLayout = rootView.findViewById(id);
      if (newsTabLayout == null) {
        break missingId;
      }

      id = R.id.news_tab_view_pager;
      ViewPager2 newsTabViewPager = rootView.findViewById(id);
      if (newsTabViewPager == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger a break. rootCl and getRoot() always
      // return the same object.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.search_btn;
      MaterialButton searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      // The root is cast twice, once for rootCl and once for rootView. Both yield the same
      // instance, and either cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new NewsFragmentBinding((ConstraintLayout) rootView, editCategoryIv, logoIv,
          newsTabLayout, newsTabViewPager, rootCl, searchBtn);
    }
    // The break leaves id at the first unresolved view, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
