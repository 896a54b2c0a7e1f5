/*
 * Binds a popup layout: a LinearLayout root holding one MaxHeightRecyclerView, reached through
 * either inflate overload or bind. bind fails with an exception when that list is absent, so
 * selectRv is always non-null.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.MaxHeightRecyclerView;

public final class PopupWindowForbesSelectBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView selectRv;

  private PopupWindowForbesSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView selectRv) {
    this.rootView = rootView;
    this.selectRv = selectRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowForbesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout params are settled only when the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowForbesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout rather than the parent.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_forbes_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowForbesSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A single lookup, so select_rv is the only id the exception can ever name.
    missingId: {
      id = R.id.select_rv;
      MaxHeightRecyclerView selectRv = rootView.findViewById(id);
      if (selectRv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a LinearLayout.
      return new PopupWindowForbesSelectBinding((LinearLayout) rootView, selectRv);
    }
    // Turns select_rv's id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
