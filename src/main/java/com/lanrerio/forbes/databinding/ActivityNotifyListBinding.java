/*
 * Binds the activity_notify_list layout: a ConstraintLayout root with a RecyclerView, a
 * SmartRefreshLayout and a TitleBarView. The inflate overloads inflate this layout and pass the
 * result to bind, which resolves the three children by id in order. It returns a holder only when
 * all three are found and otherwise throws with the name of the first absent id.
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

public final class ActivityNotifyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView contentRv;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Private, so instances come only from bind, once all three children have been found.
     */
    private ActivityNotifyListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contentRv,
                                      @NonNull SmartRefreshLayout refresh, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.contentRv = contentRv;
        this.refresh = refresh;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false keeps the returned view as the layout root; when attachToParent is true, it is
        // attached below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_notify_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotifyListBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means a break leaves id at the first absent child; if
        // content_rv is absent, the two later lookups never run.
        missingId:
        {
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

            // The cast needs the bound view to be a ConstraintLayout.
            return new ActivityNotifyListBinding((ConstraintLayout) rootView, contentRv, refresh,
                    titleBar);
        }
        // The id becomes a package:type/entry resource name, such as one ending in id/title_bar,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
