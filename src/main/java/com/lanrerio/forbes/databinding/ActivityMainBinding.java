/*
 * Wraps the activity_main layout and exposes its bottom navigation and fragment container as typed
 * fields. Calls run from inflate, to inflate with a parent, to bind. bind resolves both children
 * by id, and the private constructor stores them together with the LinearLayout root.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrerio.forbes.R;

/**
 * Binds activity_main: the fragment container above the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Stores the views exactly as bind passes them; no lookups happen here.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built from it. The root is added to the
    // parent only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // These two ids are camelCase, unlike the snake_case ids used elsewhere, so a layout edit must
    // keep them exactly as written. The cast requires a LinearLayout root.
    return new ActivityMainBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.bottomNavigation), rootView.findViewById(R.id.fragmentContainer));
  }
}
