/*
 * Binds the footer layout, a ConstraintLayout root with a single TextView, through either inflate
 * overload or bind. bind throws if that TextView is missing, so contentTv is always set.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

public final class NoMoreFooterLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  private NoMoreFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root's layout_ attributes unapplied for now.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoMoreFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the footer root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.no_more_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMoreFooterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only content_tv to find, a break here always reports that id.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new NoMoreFooterLayoutBinding((ConstraintLayout) rootView, contentTv);
    }
    // Resolves content_tv's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
