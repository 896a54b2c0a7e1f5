package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.google.android.material.button.MaterialButton;
import com.lanrerio.forbes.R;

/**
 * Holds the views of activity_news_category_like. bind sets every field once, and none is null
 * afterwards.
 */
public final class ActivityNewsCategoryLikeBinding implements c_2 {

    @j0
    private final ConstraintLayout rootView;

    @j0
    public final TextView categoryTitleTv;

    @j0
    public final RecyclerView contentRv;

    @j0
    public final MaterialButton continueBtn;

    @j0
    public final MaterialButton skipBtn;

    @j0
    public final TextView titleTv;

    private ActivityNewsCategoryLikeBinding(@j0 ConstraintLayout rootView,
                                            @j0 TextView categoryTitleTv,
                                            @j0 RecyclerView contentRv,
                                            @j0 MaterialButton continueBtn,
                                            @j0 MaterialButton skipBtn,
                                            @j0 TextView titleTv) {
        this.rootView = rootView;
        this.categoryTitleTv = categoryTitleTv;
        this.contentRv = contentRv;
        this.continueBtn = continueBtn;
        this.skipBtn = skipBtn;
        this.titleTv = titleTv;
    }

    @Override
    @j0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @j0
    public static ActivityNewsCategoryLikeBinding inflate(@j0 LayoutInflater inflater) {
        // With no parent, the inflater cannot resolve the root's layout_ attributes, so the root
        // has no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @j0
    public static ActivityNewsCategoryLikeBinding inflate(@j0 LayoutInflater inflater,
                                                          @k0 ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below gives the root layout params from parent,
        // yet still returns the root rather than parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_news_category_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static ActivityNewsCategoryLikeBinding bind(@j0 View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that after a break it names the missing view. If
            // several are missing, the first in this order is reported.
            id = R.id.category_title_tv;
            TextView categoryTitleTv = rootView.findViewById(id);
            if (categoryTitleTv == null) {
                break missingId;
            }

            id = R.id.content_rv;
            RecyclerView contentRv = rootView.findViewById(id);
            if (contentRv == null) {
                break missingId;
            }

            id = R.id.continue_btn;
            MaterialButton continueBtn = rootView.findViewById(id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.skip_btn;
            MaterialButton skipBtn = rootView.findViewById(id);
            if (skipBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root throws
            // ClassCastException here.
            return new ActivityNewsCategoryLikeBinding((ConstraintLayout) rootView, categoryTitleTv,
                    contentRv, continueBtn, skipBtn, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
