/*
 * Binds an inflated layout_news_header tree: a banner block made of a parent view, a RadioGroup
 * indicator and a ViewPager2, then a second LinearLayout block with its own ViewPager2, all under
 * a LinearLayout root. The inflate overloads create the tree and call bind, which looks up each of
 * the five children once by id. The two pagers are separate views, so each needs its own adapter,
 * and the indicator is only a RadioGroup that the caller must keep in step with the banner pager.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrerio.forbes.R;

/**
 * Binds layout_news_header: the banner block and the real-time block of the hot list.
 */
public final class LayoutNewsHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods, such as changing visibility for the whole banner
   * block, are available without a cast.
   */
  @NonNull
  public final View bannerParent;

  @NonNull
  public final RadioGroup indicatorRg;

  @NonNull
  public final ViewPager2 newsBannerViewPager;

  @NonNull
  public final LinearLayout sxLl;

  @NonNull
  public final ViewPager2 sxViewPager;

  /**
   * The two ViewPager2 parameters share a type, so bind must pass the banner pager before the sx
   * one; swapping them compiles but wires them to the wrong fields.
   */
  private LayoutNewsHeaderBinding(@NonNull LinearLayout rootView, @NonNull View bannerParent,
      @NonNull RadioGroup indicatorRg, @NonNull ViewPager2 newsBannerViewPager,
      @NonNull LinearLayout sxLl, @NonNull ViewPager2 sxViewPager) {
    this.rootView = rootView;
    this.bannerParent = bannerParent;
    this.indicatorRg = indicatorRg;
    this.newsBannerViewPager = newsBannerViewPager;
    this.sxLl = sxLl;
    this.sxViewPager = sxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the header is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is left to the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsHeaderBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout and each id must have the declared type, or a
    // ClassCastException is thrown; a missing id leaves its field null.
    return new LayoutNewsHeaderBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.banner_parent), rootView.findViewById(R.id.indicator_rg),
        rootView.findViewById(R.id.news_banner_view_pager), rootView.findViewById(R.id.sx_ll),
        rootView.findViewById(R.id.sx_view_pager));
  }
}
