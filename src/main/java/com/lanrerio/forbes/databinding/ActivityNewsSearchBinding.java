/*
 * Binds the activity_news_search layout: a ConstraintLayout root with a SearchView, two
 * RecyclerViews, a SmartRefreshLayout, a ConstraintLayout Group, a TitleBarView and several text,
 * image and plain views. The inflate overloads inflate this layout and always finish in bind,
 * which can also be called on a view built elsewhere. bind looks up the ten children by id in a
 * fixed order and constructs the holder only when all ten are found. The first id that cannot be
 * found is turned into its resource name and thrown as a NullPointerException.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsSearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView closeTv;

    /**
     * One of two RecyclerViews here, so each has to be matched by its own id, content_rv or
     * history_rv, not by type.
     */
    @NonNull
    public final RecyclerView contentRv;

    @NonNull
    public final ImageView historyDeleteIv;

    /**
     * A ConstraintLayout Group: the views it references follow its visibility, so one call shows
     * or hides all of them together.
     */
    @NonNull
    public final Group historyGroup;

    @NonNull
    public final RecyclerView historyRv;

    @NonNull
    public final TextView historyTitleTv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The AppCompat SearchView, not android.widget.SearchView; the view found under search_view is
     * assigned to this type, so the layout must use this class.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Typed as plain View, so it offers only View methods unless cast.
     */
    @NonNull
    public final View titleLine;

    /**
     * Private, so only bind constructs instances; there are ten views, and bind passes them in the
     * same order as the fields.
     */
    private ActivityNewsSearchBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView closeTv,
                                      @NonNull RecyclerView contentRv,
                                      @NonNull ImageView historyDeleteIv,
                                      @NonNull Group historyGroup,
                                      @NonNull RecyclerView historyRv,
                                      @NonNull TextView historyTitleTv,
                                      @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull SearchView searchView,
                                      @NonNull TitleBarView titleBar,
                                      @NonNull View titleLine) {
        this.rootView = rootView;
        this.closeTv = closeTv;
        this.contentRv = contentRv;
        this.historyDeleteIv = historyDeleteIv;
        this.historyGroup = historyGroup;
        this.historyRv = historyRv;
        this.historyTitleTv = historyTitleTv;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.titleBar = titleBar;
        this.titleLine = titleLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root has no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root; a non-null parent still supplies layout
        // params, and attaching is done below, which needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_news_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsSearchBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break reports the first missing
        // child in this order; with history_rv and search_view both absent, history_rv is named
        // and search_view is never looked up.
        missingId:
        {
            id = R.id.close_tv;
            TextView closeTv = rootView.findViewById(id);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.content_rv;
            RecyclerView contentRv = rootView.findViewById(id);
            if (contentRv == null) {
                break missingId;
            }

            id = R.id.history_delete_iv;
            ImageView historyDeleteIv = rootView.findViewById(id);
            if (historyDeleteIv == null) {
                break missingId;
            }

            id = R.id.history_group;
            // findViewById is generic, so if the view under an id has an unexpected class, the
            // assignment throws ClassCastException rather than going to the missing-id path.
            Group historyGroup = rootView.findViewById(id);
            if (historyGroup == null) {
                break missingId;
            }

            id = R.id.history_rv;
            RecyclerView historyRv = rootView.findViewById(id);
            if (historyRv == null) {
                break missingId;
            }

            id = R.id.history_title_tv;
            TextView historyTitleTv = rootView.findViewById(id);
            if (historyTitleTv == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = rootView.findViewById(id);
            if (searchView == null) {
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

            // The cast needs the bound view itself to be a ConstraintLayout.
            return new ActivityNewsSearchBinding((ConstraintLayout) rootView, closeTv, contentRv,
                    historyDeleteIv, historyGroup, historyRv, historyTitleTv, refreshLayout,
                    searchView, titleBar, titleLine);
        }
        // getResourceName gives a package:type/entry name, so an absent close_tv produces a
        // message ending in id/close_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
