/*
 * Holds the title bar, single text field and save button of activity_edit_text, resolved once by
 * id in bind, so the page can read and write the field and wire the button directly.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;

/**
 * Binds activity_edit_text, the one-field form of the nickname and intro pages.
 */
public final class ActivityEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final Button saveBtn;

  /**
   * Private, so bind is the one place instances are made.
   */
  private ActivityEditTextBinding(LinearLayout rootView, TitleBarView titleBar, EditText contentEdt,
      Button saveBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentEdt = contentEdt;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_edit_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTextBinding bind(@NonNull View rootView) {
    // Casting the root to LinearLayout fixes which root tag the layout may use.
    return new ActivityEditTextBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title_bar),
        rootView.findViewById(R.id.content_edt),
        rootView.findViewById(R.id.save_btn));
  }
}
