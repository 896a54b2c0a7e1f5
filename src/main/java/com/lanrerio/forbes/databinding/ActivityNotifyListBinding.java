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
 * Holds the views of activity_notify_list: a list, its refresh layout and the title bar, all
 * required.
 */
public final class ActivityNotifyListBinding implements c_2 {
    @j0
    private final ConstraintLayout rootView;

    @j0
    public final RecyclerView contentRv;

    @j0
    public final SmartRefreshLayout refresh;

    @j0
    public final TitleBarView titleBar;

    private ActivityNotifyListBinding(@j0 ConstraintLayout rootView, @j0 RecyclerView contentRv,
                                      @j0 SmartRefreshLayout refresh, @j0 TitleBarView titleBar) {
        this.rootView = rootView;
        this.contentRv = contentRv;
        this.refresh = refresh;
        this.titleBar = titleBar;
    }

    @Override
    @j0
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @j0
    public static ActivityNotifyListBinding inflate(@j0 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until it is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @j0
    public static ActivityNotifyListBinding inflate(@j0 LayoutInflater inflater, @k0 ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false so the root itself is returned. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_notify_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static ActivityNotifyListBinding bind(@j0 View rootView) {
        int id;
        missingId:
        {
            // Each id is recorded before its lookup so that a break leaves the missing one in id.
            id = R.id.content_rv;
            RecyclerView contentRv = rootView.findViewById(id);
            if (contentRv == null) {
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

            // Reached only when all three lookups found a view. The cast needs a ConstraintLayout
            // root.
            return new ActivityNotifyListBinding((ConstraintLayout) rootView, contentRv, refresh,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
