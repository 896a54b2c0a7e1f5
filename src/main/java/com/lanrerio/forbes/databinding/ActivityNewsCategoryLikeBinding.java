/*
 * Holds typed references to the views of the activity_news_category_like layout: a
 * ConstraintLayout root, two TextViews, a RecyclerView and two MaterialButtons. Both inflate
 * overloads inflate the layout and then hand the result to bind, and callers that already have the
 * view can call bind directly. bind looks up each child by id in a fixed order and builds the
 * holder only when all five are found. Otherwise it throws with the resource name of the first id
 * it could not find.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrerio.forbes.R;

public final class ActivityNewsCategoryLikeBinding implements ViewBinding {

    /**
     * Returned through getRoot, so callers reach the layout root through the ViewBinding
     * interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryTitleTv;

    @NonNull
    public final RecyclerView contentRv;

    @NonNull
    public final MaterialButton continueBtn;

    @NonNull
    public final MaterialButton skipBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so instances are built only by bind, after every argument has been found under the
     * same root.
     */
    private ActivityNewsCategoryLikeBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView categoryTitleTv,
                                            @NonNull RecyclerView contentRv,
                                            @NonNull MaterialButton continueBtn,
                                            @NonNull MaterialButton skipBtn,
                                            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.categoryTitleTv = categoryTitleTv;
        this.contentRv = contentRv;
        this.continueBtn = continueBtn;
        this.skipBtn = skipBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsCategoryLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsCategoryLikeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed, so the inflater returns the layout root rather than the parent,
        // while a non-null parent still supplies layout params; attaching is done by hand below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_news_category_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsCategoryLikeBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it holding the first absent id;
        // with both content_rv and skip_btn absent, the message names content_rv.
        missingId:
        {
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

            // The cast needs the bound view itself to be a ConstraintLayout.
            return new ActivityNewsCategoryLikeBinding((ConstraintLayout) rootView, categoryTitleTv,
                    contentRv, continueBtn, skipBtn, titleTv);
        }
        // getResourceName gives a package:type/entry name, so an absent continue_btn is reported
        // ending in id/continue_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
