/*
 * Turns the activity_resource_manager layout into a typed holder: seven child views are found by
 * id and kept in public final fields, while the root ConstraintLayout stays private behind
 * getRoot. Both inflate overloads only produce the root view and hand it to bind, so every
 * instance passes the same checks. bind either returns a binding whose fields are all non-null or
 * throws.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;

public final class ActivityResourceManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final ShapeableImageView messageReadIv;

  @NonNull
  public final ImageView notifyIv;

  @NonNull
  public final ImageView publishIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View titleLine;

  private ActivityResourceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 contentVp, @NonNull ShapeableImageView messageReadIv, @NonNull ImageView notifyIv,
      @NonNull ImageView publishIv, @NonNull TabLayout tabLayout, @NonNull TitleBarView titleBar,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.contentVp = contentVp;
    this.messageReadIv = messageReadIv;
    this.notifyIv = notifyIv;
    this.publishIv = publishIv;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent in while passing false lets the inflater build the root's layout params
    // from the parent and still return the layout root; passing true would make inflate return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_resource_manager, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if content_vp and notify_iv are both absent,
      // the block exits at this first check with id still holding content_vp.
      id = R.id.content_vp;
      // findViewById casts to the declared type, so a view with this id but another class throws
      // ClassCastException rather than taking the missing-view path.
      ViewPager2 contentVp = rootView.findViewById(id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.message_read_iv;
      ShapeableImageView messageReadIv = rootView.findViewById(id);
      if (messageReadIv == null) {
        break missingId;
      }

      id = R.id.notify_iv;
      ImageView notifyIv = rootView.findViewById(id);
      if (notifyIv == null) {
        break missingId;
      }

      id = R.id.publish_iv;
      ImageView publishIv = rootView.findViewById(id);
      if (publishIv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      // Runs only once all seven lookups passed; the cast needs the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown here.
      return new ActivityResourceManagerBinding((ConstraintLayout) rootView, contentVp,
          messageReadIv, notifyIv, publishIv, tabLayout, titleBar, titleLine);
    }
    // The name has the form package:id/entry, e.g. "com.lanrerio.forbes:id/content_vp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
