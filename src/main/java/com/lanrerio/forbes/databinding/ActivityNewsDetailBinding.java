/*
 * Binds the activity_news_detail layout: a ConstraintLayout root with a close ImageView, a
 * RecyclerView, a StatusLayout and a nested bottom section exposed as its own
 * LayoutDetailBottomBinding. The inflate overloads inflate the layout and defer to bind. bind
 * resolves each child by id in a fixed order and constructs the holder only when every lookup
 * succeeds. The nested section is found here as a plain View and then passed to
 * LayoutDetailBottomBinding.bind, so its inner children are resolved by that class and not checked
 * in this file.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.StatusLayout;

public final class ActivityNewsDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A binding object rather than a view, so its views are reached through its own fields.
     */
    @NonNull
    public final LayoutDetailBottomBinding bottomLayout;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView relatedListRv;

    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Private, so only bind creates instances, once all four parts have been resolved.
     */
    private ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutDetailBottomBinding bottomLayout,
                                      @NonNull ImageView closeIv, @NonNull RecyclerView relatedListRv,
                                      @NonNull StatusLayout statusLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.closeIv = closeIv;
        this.relatedListRv = relatedListRv;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false lets the inflater return the layout root itself while a non-null parent
        // still supplies layout params; when attachToParent is true, parent must not be null for
        // the addView call.
        View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out leaves id at the first id that was
        // not found.
        missingId:
        {
            id = R.id.bottom_layout;
            View bottomLayoutView = rootView.findViewById(id);
            if (bottomLayoutView == null) {
                break missingId;
            }
            // The nested binding is built right away, before close_iv is looked up, so anything it
            // raises comes ahead of later missing-id checks here.
            LayoutDetailBottomBinding bottomLayout = LayoutDetailBottomBinding.bind(bottomLayoutView);

            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.related_list_rv;
            RecyclerView relatedListRv = rootView.findViewById(id);
            if (relatedListRv == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            // The cast needs the bound view to be a ConstraintLayout.
            return new ActivityNewsDetailBinding((ConstraintLayout) rootView, bottomLayout, closeIv,
                    relatedListRv, statusLayout);
        }
        // The numeric id becomes its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
