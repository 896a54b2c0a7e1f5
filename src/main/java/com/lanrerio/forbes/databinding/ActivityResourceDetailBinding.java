/*
 * Binds the activity_resource_detail layout, the largest here: a ConstraintLayout root with twenty
 * views, among them TextViews, image views, a MaterialButton, a StatusLayout, a TitleBarView, a
 * HorizontalScrollView with a LinearLayoutCompat, and plain spacer-typed Views. Both inflate
 * overloads inflate the layout and end in bind, which resolves each child by id in the order the
 * fields are declared. Only when all twenty lookups succeed does it call the private constructor.
 * Otherwise it stops at the first absent id and throws a NullPointerException naming that
 * resource.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.StatusLayout;
import com.lanrerio.forbes.view.TitleBarView;

public final class ActivityResourceDetailBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView authStatusIv;

    @NonNull
    public final FrameLayout contactFl;

    /**
     * Declared as plain View, like detailTopIntervalView and titleLine, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View contactTopIntervalView;

    @NonNull
    public final TextView contactTv;

    @NonNull
    public final View detailTopIntervalView;

    @NonNull
    public final TextView detailTv;

    @NonNull
    public final TextView endDateTv;

    /**
     * A Material ShapeableImageView, so the layout element under head_portrait_iv must be that
     * class or a subclass for the typed lookup.
     */
    @NonNull
    public final ShapeableImageView headPortraitIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView publishDateTv;

    @NonNull
    public final TextView pvTv;

    /**
     * Declared as a TextView, not a button type, so only TextView methods are exposed here.
     */
    @NonNull
    public final TextView reportBtn;

    /**
     * The one MaterialButton in this layout; its type must match the layout element under
     * request_contact_btn.
     */
    @NonNull
    public final MaterialButton requestContactBtn;

    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Only the HorizontalScrollView and the LinearLayoutCompat are exposed; any children added
     * later have to be reached through these references.
     */
    @NonNull
    public final HorizontalScrollView tagHsv;

    @NonNull
    public final LinearLayoutCompat tagLl;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleTv;

    /**
     * A MaterialTextView, while the other text fields are plain TextViews; code expecting
     * MaterialTextView-specific methods can use only this field.
     */
    @NonNull
    public final MaterialTextView typeTv;

    /**
     * Many arguments share the type TextView or View, so a swapped order still compiles; keep this
     * list and the call in bind in the same order as the fields.
     */
    private ActivityResourceDetailBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView authStatusIv,
                                          @NonNull FrameLayout contactFl,
                                          @NonNull View contactTopIntervalView,
                                          @NonNull TextView contactTv,
                                          @NonNull View detailTopIntervalView,
                                          @NonNull TextView detailTv,
                                          @NonNull TextView endDateTv,
                                          @NonNull ShapeableImageView headPortraitIv,
                                          @NonNull TextView nameTv,
                                          @NonNull TextView publishDateTv,
                                          @NonNull TextView pvTv,
                                          @NonNull TextView reportBtn,
                                          @NonNull MaterialButton requestContactBtn,
                                          @NonNull StatusLayout statusLayout,
                                          @NonNull HorizontalScrollView tagHsv,
                                          @NonNull LinearLayoutCompat tagLl,
                                          @NonNull TitleBarView titleBar,
                                          @NonNull View titleLine,
                                          @NonNull TextView titleTv,
                                          @NonNull MaterialTextView typeTv) {
        this.rootView = rootView;
        this.authStatusIv = authStatusIv;
        this.contactFl = contactFl;
        this.contactTopIntervalView = contactTopIntervalView;
        this.contactTv = contactTv;
        this.detailTopIntervalView = detailTopIntervalView;
        this.detailTv = detailTv;
        this.endDateTv = endDateTv;
        this.headPortraitIv = headPortraitIv;
        this.nameTv = nameTv;
        this.publishDateTv = publishDateTv;
        this.pvTv = pvTv;
        this.reportBtn = reportBtn;
        this.requestContactBtn = requestContactBtn;
        this.statusLayout = statusLayout;
        this.tagHsv = tagHsv;
        this.tagLl = tagLl;
        this.titleBar = titleBar;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root; a non-null parent still supplies layout
        // params, and attaching is done below, which needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_resource_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResourceDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the twenty lookups, so a break always carries the first
        // missing id; if contact_tv and type_tv are both absent, contact_tv is reported and the
        // lookups after it never run.
        missingId:
        {
            id = R.id.auth_status_iv;
            // findViewById is generic: a view under this id with an incompatible class throws
            // ClassCastException on assignment instead of taking the missing-id path.
            ImageView authStatusIv = rootView.findViewById(id);
            if (authStatusIv == null) {
                break missingId;
            }

            id = R.id.contact_fl;
            FrameLayout contactFl = rootView.findViewById(id);
            if (contactFl == null) {
                break missingId;
            }

            id = R.id.contact_top_interval_view;
            View contactTopIntervalView = rootView.findViewById(id);
            if (contactTopIntervalView == null) {
                break missingId;
            }

            id = R.id.contact_tv;
            TextView contactTv = rootView.findViewById(id);
            if (contactTv == null) {
                break missingId;
            }

            id = R.id.detail_top_interval_view;
            View detailTopIntervalView = rootView.findViewById(id);
            if (detailTopIntervalView == null) {
                break missingId;
            }

            id = R.id.detail_tv;
            TextView detailTv = rootView.findViewById(id);
            if (detailTv == null) {
                break missingId;
            }

            id = R.id.end_date_tv;
            TextView endDateTv = rootView.findViewById(id);
            if (endDateTv == null) {
                break missingId;
            }

            id = R.id.head_portrait_iv;
            ShapeableImageView headPortraitIv = rootView.findViewById(id);
            if (headPortraitIv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.publish_date_tv;
            TextView publishDateTv = rootView.findViewById(id);
            if (publishDateTv == null) {
                break missingId;
            }

            id = R.id.pv_tv;
            TextView pvTv = rootView.findViewById(id);
            if (pvTv == null) {
                break missingId;
            }

            id = R.id.report_btn;
            // The lookup is typed as TextView, matching the field, so the element under report_btn
            // must be a TextView or a subclass.
            TextView reportBtn = rootView.findViewById(id);
            if (reportBtn == null) {
                break missingId;
            }

            id = R.id.request_contact_btn;
            MaterialButton requestContactBtn = rootView.findViewById(id);
            if (requestContactBtn == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tag_hsv;
            HorizontalScrollView tagHsv = rootView.findViewById(id);
            if (tagHsv == null) {
                break missingId;
            }

            id = R.id.tag_ll;
            // Looked up from the root like every other field, so tag_ll is found under any
            // ancestor, not only inside tag_hsv.
            LinearLayoutCompat tagLl = rootView.findViewById(id);
            if (tagLl == null) {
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

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.type_tv;
            MaterialTextView typeTv = rootView.findViewById(id);
            if (typeTv == null) {
                break missingId;
            }

            // The cast needs the bound view itself to be a ConstraintLayout; arguments follow
            // field order.
            return new ActivityResourceDetailBinding((ConstraintLayout) rootView, authStatusIv,
                    contactFl, contactTopIntervalView, contactTv, detailTopIntervalView, detailTv,
                    endDateTv, headPortraitIv, nameTv, publishDateTv, pvTv, reportBtn,
                    requestContactBtn, statusLayout, tagHsv, tagLl, titleBar, titleLine, titleTv,
                    typeTv);
        }
        // The numeric id becomes a package:type/entry name, so an absent status_layout produces a
        // message ending in id/status_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
