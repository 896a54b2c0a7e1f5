/*
 * Binds the activity_news_history layout: a ConstraintLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a TitleBarView and a plain View. The inflate overloads inflate that layout
 * and pass it to bind. bind looks up each of the four children by id in field order and builds the
 * holder only if all are present. If one is absent it throws a NullPointerException naming the
 * first absent id.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsHistoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView historyRv;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View titleLine;

    /**
     * Private, so instances come only from bind, after all four lookups have succeeded.
     */
    private ActivityNewsHistoryBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView historyRv,
                                       @NonNull SmartRefreshLayout refresh,
                                       @NonNull TitleBarView titleBar,
                                       @NonNull View titleLine) {
        this.rootView = rootView;
        this.historyRv = historyRv;
        this.refresh = refresh;
        this.titleBar = titleBar;
        this.titleLine = titleLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root; when attachToParent is true, the view
        // is attached below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_news_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, a break exits with id set to the first
        // missing child, so if refresh and title_line are both absent, only refresh is reported.
        missingId:
        {
            id = R.id.history_rv;
            RecyclerView historyRv = rootView.findViewById(id);
            if (historyRv == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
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

            // The cast needs the bound view to be a ConstraintLayout.
            return new ActivityNewsHistoryBinding((ConstraintLayout) rootView, historyRv, refresh,
                    titleBar, titleLine);
        }
        // getResourceName turns the id into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
