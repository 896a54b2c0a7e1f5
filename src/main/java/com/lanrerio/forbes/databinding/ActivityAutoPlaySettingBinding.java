/*
 * Keeps typed references to the title bar and radio group of activity_auto_play_setting; both
 * inflate overloads end in bind, which looks each view up by id once.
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
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;

/**
 * Binds activity_auto_play_setting: the group holds the options in the order of their stored index.
 */
public final class ActivityAutoPlaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RadioGroup group;

  private ActivityAutoPlaySettingBinding(LinearLayout rootView, TitleBarView titleBar,
      RadioGroup group) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.group = group;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root still gets parent-based layout parameters;
    // attaching is done by hand, and a null parent with true fails.
    View root = inflater.inflate(R.layout.activity_auto_play_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoPlaySettingBinding bind(@NonNull View rootView) {
    // The root must be the LinearLayout of this layout, or the cast throws.
    return new ActivityAutoPlaySettingBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title_bar),
        rootView.findViewById(R.id.group));
  }
}
