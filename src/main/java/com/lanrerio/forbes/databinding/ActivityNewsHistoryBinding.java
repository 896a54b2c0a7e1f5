package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.b.j0;
import b.b.k0;
import b.i0.c_2;

import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_news_history in final fields that are set once by bind.
 */
public final class ActivityNewsHistoryBinding implements c_2 {

    @j0
    private final ConstraintLayout rootView;

    @j0
    public final RecyclerView historyRv;

    @j0
    public final SmartRefreshLayout refresh;

    @j0
    public final TitleBarView titleBar;

    @j0
    public final View titleLine;

    private ActivityNewsHistoryBinding(@j0 ConstraintLayout rootView,
                                       @j0 RecyclerView historyRv,
                                       @j0 SmartRefreshLayout refresh,
                                       @j0 TitleBarView titleBar,
                                       @j0 View titleLine) {
        this.rootView = rootView;
        this.historyRv = historyRv;
        this.refresh = refresh;
        this.titleBar = titleBar;
        this.titleLine = titleLine;
    }

    @Override
    @j0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @j0
    public static ActivityNewsHistoryBinding inflate(@j0 LayoutInflater inflater) {
        // The root is returned detached; the caller must add it to a container or set it as
        // content.
        return inflate(inflater, null, false);
    }

    @j0
    public static ActivityNewsHistoryBinding inflate(@j0 LayoutInflater inflater,
                                                     @k0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_news_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static ActivityNewsHistoryBinding bind(@j0 View rootView) {
        int id;
        missingId:
        {
            // findViewById searches the whole subtree under rootView, so these ids may sit at any
            // depth. If an id occurs twice, the first view the search reaches is kept.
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

            // title_line is typed as plain View, so any view class under that id passes.
            id = R.id.title_line;
            View titleLine = rootView.findViewById(id);
            if (titleLine == null) {
                break missingId;
            }

            return new ActivityNewsHistoryBinding((ConstraintLayout) rootView, historyRv, refresh,
                    titleBar, titleLine);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
