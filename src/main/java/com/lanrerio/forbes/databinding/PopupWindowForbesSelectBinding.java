package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.MaxHeightRecyclerView;

/**
 * Binds popup_window_forbes_select. Its only child is select_rv, a MaxHeightRecyclerView, under a
 * LinearLayout root.
 */
public final class PopupWindowForbesSelectBinding implements c_2 {

  @j0
  private final LinearLayout rootView;

  @j0
  public final MaxHeightRecyclerView selectRv;

  private PopupWindowForbesSelectBinding(@j0 LinearLayout rootView,
      @j0 MaxHeightRecyclerView selectRv) {
    this.rootView = rootView;
    this.selectRv = selectRv;
  }

  @Override
  @j0
  public LinearLayout getRoot() {
    return rootView;
  }

  @j0
  public static PopupWindowForbesSelectBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent if given. The root is added only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @j0
  public static PopupWindowForbesSelectBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_forbes_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static PopupWindowForbesSelectBinding bind(@j0 View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.select_rv;
      MaxHeightRecyclerView selectRv = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (selectRv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new PopupWindowForbesSelectBinding((LinearLayout) rootView, selectRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
