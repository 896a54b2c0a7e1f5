/*
 * Holds typed references to the news detail header's views: a WebView, a Group, a RecyclerView and
 * a TextView under a ConstraintLayout root. Both inflate methods lead into bind, which looks up
 * each child once and throws if any is absent, so an instance never exists with a missing field.
 * Callers then use the public fields directly instead of searching the tree again.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

public final class NewsDetailHeaderLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView contentWeb;

  @NonNull
  public final Group relatedGroup;

  @NonNull
  public final RecyclerView relatedListRv;

  @NonNull
  public final TextView relatedListTitleTv;

  private NewsDetailHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView contentWeb, @NonNull Group relatedGroup,
      @NonNull RecyclerView relatedListRv, @NonNull TextView relatedListTitleTv) {
    this.rootView = rootView;
    this.contentWeb = contentWeb;
    this.relatedGroup = relatedGroup;
    this.relatedListRv = relatedListRv;
    this.relatedListTitleTv = relatedListTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to resolve against until
    // someone adds the view to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // while a non-null parent still supplies matching layout params. The addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so the lookup order decides what is reported. If
    // both related_group and related_list_title_tv are absent, the message names related_group.
    missingId: {
      id = R.id.content_web;
      WebView contentWeb = rootView.findViewById(id);
      if (contentWeb == null) {
        break missingId;
      }

      id = R.id.related_group;
      Group relatedGroup = rootView.findViewById(id);
      if (relatedGroup == null) {
        break missingId;
      }

      id = R.id.related_list_rv;
      RecyclerView relatedListRv = rootView.findViewById(id);
      if (relatedListRv == null) {
        break missingId;
      }

      id = R.id.related_list_title_tv;
      TextView relatedListTitleTv = rootView.findViewById(id);
      if (relatedListTitleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root fails here
      // with ClassCastException instead of the missing-view error.
      return new NewsDetailHeaderLayoutBinding((ConstraintLayout) rootView, contentWeb,
          relatedGroup, relatedListRv, relatedListTitleTv);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
