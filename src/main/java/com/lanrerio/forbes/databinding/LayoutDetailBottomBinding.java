/*
 * Keeps typed references into an inflated layout_detail_bottom tree: a reply text, a comment count
 * text, a collect image, a recommend text and four share texts under a LinearLayout root. The
 * inflate overloads build the tree and call bind, which looks up eight children by id and passes
 * them to the constructor. The root is exposed both as getRoot() and as bottomLayout. A page then
 * sets counts and click handlers through these final fields.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;

/**
 * Binds layout_detail_bottom, the bottom bar of the article and video pages; its root is bottom_layout.
 */
public final class LayoutDetailBottomBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, set in the constructor rather than found by id, so hiding
   * or moving it affects the whole bar.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Though the name ends in Iv, this is a TextView; only collectIv is an ImageView, and the types
   * come from the constructor, not the names.
   */
  @NonNull
  public final TextView replyIv;

  @NonNull
  public final TextView commentNumberTv;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView wechatShareIv;

  @NonNull
  public final TextView momentShareIv;

  @NonNull
  public final TextView sinaShareIv;

  @NonNull
  public final TextView systemShareIv;

  /**
   * Seven of the eight children are TextView, so bind must pass them in this exact order; a swap
   * compiles but wires the wrong view to a field.
   */
  private LayoutDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replyIv,
      @NonNull TextView commentNumberTv,
      @NonNull ImageView collectIv,
      @NonNull TextView recommendTv,
      @NonNull TextView wechatShareIv,
      @NonNull TextView momentShareIv,
      @NonNull TextView sinaShareIv,
      @NonNull TextView systemShareIv) {
    this.rootView = rootView;
    // The root carries the bottom_layout id, so reusing rootView gives that field without a
    // lookup.
    this.bottomLayout = rootView;
    this.replyIv = replyIv;
    this.commentNumberTv = commentNumberTv;
    this.collectIv = collectIv;
    this.recommendTv = recommendTv;
    this.wechatShareIv = wechatShareIv;
    this.momentShareIv = momentShareIv;
    this.sinaShareIv = sinaShareIv;
    this.systemShareIv = systemShareIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the bar is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through addView below; a true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailBottomBinding bind(@NonNull View rootView) {
    // Each lookup's position matches the constructor parameter of the same name, for example the
    // third, collect_iv, must be an ImageView. A wrong root or child type throws a
    // ClassCastException, and a missing id gives a null field.
    return new LayoutDetailBottomBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.reply_iv),
        rootView.findViewById(R.id.comment_number_tv),
        rootView.findViewById(R.id.collect_iv),
        rootView.findViewById(R.id.recommend_tv),
        rootView.findViewById(R.id.wechat_share_iv),
        rootView.findViewById(R.id.moment_share_iv),
        rootView.findViewById(R.id.sina_share_iv),
        rootView.findViewById(R.id.system_share_iv));
  }
}
