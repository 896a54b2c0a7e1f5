package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.lanrerio.forbes.R;

/**
 * Binds no_more_footer_layout. It has a single required child, content_tv, under a
 * ConstraintLayout root.
 */
public final class NoMoreFooterLayoutBinding implements c_2 {

  @j0
  private final ConstraintLayout rootView;

  @j0
  public final TextView contentTv;

  private NoMoreFooterLayoutBinding(@j0 ConstraintLayout rootView,
      @j0 TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @j0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @j0
  public static NoMoreFooterLayoutBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater itself never attaches.
   */
  @j0
  public static NoMoreFooterLayoutBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_more_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing content_tv is the only way to reach the exception below.
   */
  @j0
  public static NoMoreFooterLayoutBinding bind(@j0 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      return new NoMoreFooterLayoutBinding((ConstraintLayout) rootView, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
