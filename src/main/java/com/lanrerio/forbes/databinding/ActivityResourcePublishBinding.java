/*
 * Binds the activity_resource_publish layout by resolving 29 child views under its root into
 * public final fields, and exposes the root ConstraintLayout through getRoot. Both inflate
 * overloads just produce the root view and pass it to bind, which looks the views up one by one,
 * stops at the first that is absent, and otherwise hands them all to the private constructor. A
 * returned binding therefore never has a null field, and each field is set once.
 */
package com.lanrerio.forbes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanrerio.forbes.R;
import com.lanrerio.forbes.view.TitleBarView;

public final class ActivityResourcePublishBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns this same object rather than a
   * generic View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText contactEdt;

  @NonNull
  public final TextView contactTextTv;

  @NonNull
  public final AppCompatEditText detailEdt;

  @NonNull
  public final TextView detailTextTv;

  /**
   * Divider and line fields are typed as plain View, so any view class carrying the id satisfies
   * bind; the other fields need a matching class.
   */
  @NonNull
  public final View dividerDetail;

  @NonNull
  public final View dividerLabel;

  @NonNull
  public final TextView industryTextTv;

  @NonNull
  public final TextView industryTv;

  @NonNull
  public final MaterialButton labelAddBtn;

  @NonNull
  public final AppCompatEditText labelEdt;

  @NonNull
  public final HorizontalScrollView labelHsv;

  @NonNull
  public final LinearLayoutCompat labelLl;

  @NonNull
  public final TextView labelTextTv;

  @NonNull
  public final View lineContact;

  @NonNull
  public final View lineIndustry;

  @NonNull
  public final View lineLabel;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final View lineType;

  @NonNull
  public final View lineValidDate;

  @NonNull
  public final MaterialButton publishBtn;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final AppCompatEditText titleEdt;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTextTv;

  @NonNull
  public final TextView typeTextTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final MaterialButton validDateResetBtn;

  @NonNull
  public final TextView validDateTextTv;

  @NonNull
  public final TextView validDateTv;

  /**
   * Only bind calls this constructor, after every lookup returned non-null; the parameters follow
   * the same alphabetical order of id names as the lookups.
   */
  private ActivityResourcePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText contactEdt, @NonNull TextView contactTextTv,
      @NonNull AppCompatEditText detailEdt, @NonNull TextView detailTextTv, @NonNull View dividerDetail,
      @NonNull View dividerLabel, @NonNull TextView industryTextTv, @NonNull TextView industryTv,
      @NonNull MaterialButton labelAddBtn, @NonNull AppCompatEditText labelEdt,
      @NonNull HorizontalScrollView labelHsv, @NonNull LinearLayoutCompat labelLl,
      @NonNull TextView labelTextTv, @NonNull View lineContact, @NonNull View lineIndustry, @NonNull View lineLabel,
      @NonNull View lineTitle, @NonNull View lineType, @NonNull View lineValidDate,
      @NonNull MaterialButton publishBtn, @NonNull TitleBarView titleBar, @NonNull AppCompatEditText titleEdt,
      @NonNull View titleLine, @NonNull TextView titleTextTv, @NonNull TextView typeTextTv, @NonNull TextView typeTv,
      @NonNull MaterialButton validDateResetBtn, @NonNull TextView validDateTextTv,
      @NonNull TextView validDateTv) {
    // Stores each argument as given; the views stay part of the inflated hierarchy and the binding
    // only references them.
    this.rootView = rootView;
    this.contactEdt = contactEdt;
    this.contactTextTv = contactTextTv;
    this.detailEdt = detailEdt;
    this.detailTextTv = detailTextTv;
    this.dividerDetail = dividerDetail;
    this.dividerLabel = dividerLabel;
    this.industryTextTv = industryTextTv;
    this.industryTv = industryTv;
    this.labelAddBtn = labelAddBtn;
    this.labelEdt = labelEdt;
    this.labelHsv = labelHsv;
    this.labelLl = labelLl;
    this.labelTextTv = labelTextTv;
    this.lineContact = lineContact;
    this.lineIndustry = lineIndustry;
    this.lineLabel = lineLabel;
    this.lineTitle = lineTitle;
    this.lineType = lineType;
    this.lineValidDate = lineValidDate;
    this.publishBtn = publishBtn;
    this.titleBar = titleBar;
    this.titleEdt = titleEdt;
    this.titleLine = titleLine;
    this.titleTextTv = titleTextTv;
    this.typeTextTv = typeTextTv;
    this.typeTv = typeTv;
    this.validDateResetBtn = validDateResetBtn;
    this.validDateTextTv = validDateTextTv;
    this.validDateTv = validDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, which is the view inflate produced or the one the
    // caller supplied.
    return rootView;
  }

  @NonNull
  public static ActivityResourcePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent while still returning the layout root; with true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_resource_publish, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcePublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id names and the first null one ends the block, so the
      // reported id is whichever missing view sorts first: with title_edt and contact_edt both
      // absent, the message names contact_edt.
      id = R.id.contact_edt;
      // findViewById casts its result to the declared type, so a view with this id but a different
      // class throws ClassCastException instead of reaching the missing-view message.
      AppCompatEditText contactEdt = rootView.findViewById(id);
      if (contactEdt == null) {
        break missingId;
      }

      id = R.id.contact_text_tv;
      TextView contactTextTv = rootView.findViewById(id);
      if (contactTextTv == null) {
        break missingId;
      }

      id = R.id.detail_edt;
      AppCompatEditText detailEdt = rootView.findViewById(id);
      if (detailEdt == null) {
        break missingId;
      }

      id = R.id.detail_text_tv;
      TextView detailTextTv = rootView.findViewById(id);
      if (detailTextTv == null) {
        break missingId;
      }

      id = R.id.divider_detail;
      View dividerDetail = rootView.findViewById(id);
      if (dividerDetail == null) {
        break missingId;
      }

      id = R.id.divider_label;
      View dividerLabel = rootView.findViewById(id);
      if (dividerLabel == null) {
        break missingId;
      }

      id = R.id.industry_text_tv;
      TextView industryTextTv = rootView.findViewById(id);
      if (industryTextTv == null) {
        break missingId;
      }

      id = R.id.industry_tv;
      TextView industryTv = rootView.findViewById(id);
      if (industryTv == null) {
        break missingId;
      }

      id = R.id.label_add_btn;
      MaterialButton labelAddBtn = rootView.findViewById(id);
      if (labelAddBtn == null) {
        break missingId;
      }

      id = R.id.label_edt;
      AppCompatEditText labelEdt = rootView.findViewById(id);
      if (labelEdt == null) {
        break missingId;
      }

      id = R.id.label_hsv;
      // label_hsv and label_ll are both resolved from rootView directly, whatever their nesting in
      // the layout, since findViewById searches the whole subtree.
      HorizontalScrollView labelHsv = rootView.findViewById(id);
      if (labelHsv == null) {
        break missingId;
      }

      id = R.id.label_ll;
      // LinearLayoutCompat is the AndroidX class and does not extend the platform LinearLayout, so
      // a plain LinearLayout with this id would fail the cast.
      LinearLayoutCompat labelLl = rootView.findViewById(id);
      if (labelLl == null) {
        break missingId;
      }

      id = R.id.label_text_tv;
      TextView labelTextTv = rootView.findViewById(id);
      if (labelTextTv == null) {
        break missingId;
      }

      id = R.id.line_contact;
      View lineContact = rootView.findViewById(id);
      if (lineContact == null) {
        break missingId;
      }

      id = R.id.line_industry;
      View lineIndustry = rootView.findViewById(id);
      if (lineIndustry == null) {
        break missingId;
      }

      id = R.id.line_label;
      View lineLabel = rootView.findViewById(id);
      if (lineLabel == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.line_type;
      View lineType = rootView.findViewById(id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.line_valid_date;
      View lineValidDate = rootView.findViewById(id);
      if (lineValidDate == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      MaterialButton publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar and title_line are also looked up by the other binding classes; each lookup is
      // scoped to its own rootView, so the shared ids resolve within this layout only.
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_edt;
      AppCompatEditText titleEdt = rootView.findViewById(id);
      if (titleEdt == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_text_tv;
      TextView titleTextTv = rootView.findViewById(id);
      if (titleTextTv == null) {
        break missingId;
      }

      id = R.id.type_text_tv;
      TextView typeTextTv = rootView.findViewById(id);
      if (typeTextTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // MaterialButton lookups need the view to be a MaterialButton or subclass; a plain Button
      // with this id would fail the cast.
      id = R.id.valid_date_reset_btn;
      MaterialButton validDateResetBtn = rootView.findViewById(id);
      if (validDateResetBtn == null) {
        break missingId;
      }

      id = R.id.valid_date_text_tv;
      TextView validDateTextTv = rootView.findViewById(id);
      if (validDateTextTv == null) {
        break missingId;
      }

      id = R.id.valid_date_tv;
      // Final lookup; getting past it means all 29 views were found.
      TextView validDateTv = rootView.findViewById(id);
      if (validDateTv == null) {
        break missingId;
      }

      // Arguments are positional and many neighbours share the type View or TextView, so a swapped
      // pair would still compile but bind the wrong view to a field; keep this list in the
      // constructor's order.
      return new ActivityResourcePublishBinding((ConstraintLayout) rootView, contactEdt,
          contactTextTv, detailEdt, detailTextTv, dividerDetail, dividerLabel, industryTextTv,
          industryTv, labelAddBtn, labelEdt, labelHsv, labelLl, labelTextTv, lineContact,
          lineIndustry, lineLabel, lineTitle, lineType, lineValidDate, publishBtn, titleBar,
          titleEdt, titleLine, titleTextTv, typeTextTv, typeTv, validDateResetBtn, validDateTextTv,
          validDateTv);
    }
    // getResourceName gives package:id/entry, e.g. "com.lanrerio.forbes:id/valid_date_tv" when only
    // that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout lacking any of the views fails at once, naming the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
