/*
 * Holds typed references to the views of the filter_session_dilog layout, so callers don't need
 * repeated id lookups. Callers get an instance in one of two ways: through either inflate method,
 * both of which end in bind, or by passing an already inflated root straight to bind. bind
 * resolves the fourteen child views in a fixed order and stops at the first id it cannot find,
 * throwing an exception that names that id. Only after every lookup succeeds does it build the
 * instance, so every public field is set and non-null once an instance exists; the
 * NestedScrollView root is reached through getRoot.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

/**
 * All fields are final and set once in the private constructor, and in this class only bind calls
 * that constructor.
 */
public final class FilterSessionDilogBinding implements ViewBinding {
    @NonNull
    public final ButtonCalibriBold btnShowResults;

    @NonNull
    public final TextViewUniqueLight from;

    @NonNull
    public final RelativeLayout fromLayout;

    @NonNull
    public final ImageView ivCalendarFrom;

    @NonNull
    public final ImageView ivCalendarTo;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvTeacherNationality;

    /**
     * This is the same View object passed to bind, cast to NestedScrollView; it stays private and
     * is exposed only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextViewUniqueLight to;

    @NonNull
    public final RelativeLayout tolayout;

    @NonNull
    public final TextViewUniqueLight tvClearAll;

    @NonNull
    public final TextViewCalibriBold tvFilters;

    @NonNull
    public final TextViewUniqueLight tvTeacherNationality;

    @NonNull
    public final TextViewUniqueLight tvTeachers;

    @NonNull
    public final TextViewUniqueLight tvTeachersTitle;

    /**
     * Does no checks of its own and relies on bind having already rejected every null view.
     */
    private FilterSessionDilogBinding(@NonNull NestedScrollView rootView, @NonNull ButtonCalibriBold btnShowResults,
            @NonNull TextViewUniqueLight from, @NonNull RelativeLayout fromLayout,
            @NonNull ImageView ivCalendarFrom, @NonNull ImageView ivCalendarTo, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvTeacherNationality, @NonNull TextViewUniqueLight to,
            @NonNull RelativeLayout tolayout, @NonNull TextViewUniqueLight tvClearAll,
            @NonNull TextViewCalibriBold tvFilters, @NonNull TextViewUniqueLight tvTeacherNationality,
            @NonNull TextViewUniqueLight tvTeachers, @NonNull TextViewUniqueLight tvTeachersTitle) {
        this.rootView = rootView;
        this.btnShowResults = btnShowResults;
        this.from = from;
        this.fromLayout = fromLayout;
        this.ivCalendarFrom = ivCalendarFrom;
        this.ivCalendarTo = ivCalendarTo;
        this.ivClose = ivClose;
        this.rvTeacherNationality = rvTeacherNationality;
        this.to = to;
        this.tolayout = tolayout;
        this.tvClearAll = tvClearAll;
        this.tvFilters = tvFilters;
        this.tvTeacherNationality = tvTeacherNationality;
        this.tvTeachers = tvTeachers;
        this.tvTeachersTitle = tvTeachersTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterSessionDilogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout params built from a container and is
        // not attached anywhere, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterSessionDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. parent only supplies the layout params for
        // the root, and attaching is done by hand below. Passing true with a null parent fails
        // with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.filter_session_dilog, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the inflated view is left
            // inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose hierarchy holds these ids. The root itself must be a
     * NestedScrollView, or the cast in the return statement throws ClassCastException.
     */
    @NonNull
    public static FilterSessionDilogBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when a break leaves the block it still holds the
        // id that failed. Checks run top to bottom and stop at the first miss: if both from and to
        // are absent, the message names only from.
        missingId: {
            id = R.id.btn_show_results;
            ButtonCalibriBold btnShowResults = ViewBindings.findChildViewById(rootView, id);
            if (btnShowResults == null) {
                break missingId;
            }

            id = R.id.from;
            TextViewUniqueLight from = ViewBindings.findChildViewById(rootView, id);
            if (from == null) {
                break missingId;
            }

            id = R.id.from_Layout;
            RelativeLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
            if (fromLayout == null) {
                break missingId;
            }

            id = R.id.iv_calendar_from;
            ImageView ivCalendarFrom = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarFrom == null) {
                break missingId;
            }

            id = R.id.iv_calendar_to;
            ImageView ivCalendarTo = ViewBindings.findChildViewById(rootView, id);
            if (ivCalendarTo == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_teacher_nationality;
            RecyclerView rvTeacherNationality = ViewBindings.findChildViewById(rootView, id);
            if (rvTeacherNationality == null) {
                break missingId;
            }

            id = R.id.to;
            TextViewUniqueLight to = ViewBindings.findChildViewById(rootView, id);
            if (to == null) {
                break missingId;
            }

            id = R.id.tolayout;
            RelativeLayout tolayout = ViewBindings.findChildViewById(rootView, id);
            if (tolayout == null) {
                break missingId;
            }

            id = R.id.tv_clear_all;
            TextViewUniqueLight tvClearAll = ViewBindings.findChildViewById(rootView, id);
            if (tvClearAll == null) {
                break missingId;
            }

            id = R.id.tv_filters;
            TextViewCalibriBold tvFilters = ViewBindings.findChildViewById(rootView, id);
            if (tvFilters == null) {
                break missingId;
            }

            id = R.id.tv_teacher_nationality;
            TextViewUniqueLight tvTeacherNationality = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherNationality == null) {
                break missingId;
            }

            id = R.id.tv_teachers;
            TextViewUniqueLight tvTeachers = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachers == null) {
                break missingId;
            }

            id = R.id.tv_teachers_title;
            TextViewUniqueLight tvTeachersTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachersTitle == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The root type is not checked until
            // this cast, so a wrong root surfaces only after every child was found.
            return new FilterSessionDilogBinding((NestedScrollView) rootView, btnShowResults, from, fromLayout,
                    ivCalendarFrom, ivCalendarTo, ivClose, rvTeacherNationality, to, tolayout, tvClearAll, tvFilters,
                    tvTeacherNationality, tvTeachers, tvTeachersTitle);
        }
        // Turns the numeric id into its full resource name in the package:type/entry form, so the
        // message points at an entry such as iv_close rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means bind never hands back a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
