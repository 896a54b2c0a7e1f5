package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lanrerio.forbes.R;

/**
 * Binds news_fragment. rootCl and getRoot() return the same ConstraintLayout object.
 */
public final class NewsFragmentBinding implements c_2 {

  @j0
  private final ConstraintLayout rootView;

  @j0
  public final ImageView editCategoryIv;

  @j0
  public final ImageView logoIv;

  @j0
  public final TabLayout newsTabLayout;

  @j0
  public final ViewPager2 newsTabViewPager;

  @j0
  public final ConstraintLayout rootCl;

  @j0
  public final MaterialButton searchBtn;

  private NewsFragmentBinding(@j0 ConstraintLayout rootView,
      @j0 ImageView editCategoryIv, @j0 ImageView logoIv,
      @j0 TabLayout newsTabLayout, @j0 ViewPager2 newsTabViewPager,
      @j0 ConstraintLayout rootCl, @j0 MaterialButton searchBtn) {
    this.rootView = rootView;
    this.editCategoryIv = editCategoryIv;
    this.logoIv = logoIv;
    this.newsTabLayout = newsTabLayout;
    this.newsTabViewPager = newsTabViewPager;
    this.rootCl = rootCl;
    this.searchBtn = searchBtn;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static NewsFragmentBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent even though the inflater does not attach. The view is added
   * afterwards only when asked, so a null parent with attachToParent true throws
   * NullPointerException.
   */
  @j0
  public static NewsFragmentBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order. When several views are missing, only the first is named in the
   * exception, so edit_category_iv is reported before logo_iv.
   */
  @j0
  public static NewsFragmentBinding bind(@j0 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_category_iv;
      ImageView editCategoryIv = (ImageView) rootView.findViewById(id);
      if (editCategoryIv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.news_tab_layout;
      TabLayout newsTabLayout = (TabLayout) rootView.findViewById(id);
      if (newsTabLayout == null) {
        break missingId;
      }

      id = R.id.news_tab_view_pager;
      ViewPager2 newsTabViewPager = (ViewPager2) rootView.findViewById(id);
      if (newsTabViewPager == null) {
        break missingId;
      }

      // rootCl is the root itself rather than a lookup by id, so it can never be missing and needs
      // no null check. It fails only if the layout root is not a ConstraintLayout.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.search_btn;
      MaterialButton searchBtn = (MaterialButton) rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      return new NewsFragmentBinding((ConstraintLayout) rootView, editCategoryIv, logoIv,
          newsTabLayout, newsTabViewPager, rootCl, searchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
