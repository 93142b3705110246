/*
 * Binds the fragment_teacher_profile_schedule layout: a ConstraintLayout root with a plain View,
 * two RadioButtons, a RecyclerView and a RadioGroup. Both inflate overloads lead into bind. bind
 * looks up every child by id in a fixed order and either returns a binding whose final public
 * fields hold those views or throws, naming the first id it could not find.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FragmentTeacherProfileScheduleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    public final View calenderLayout;

    public final RadioButton local;

    public final RadioButton mecca;

    public final RecyclerView recScheduledDays;

    public final RadioGroup timeZoneGroup;

    private FragmentTeacherProfileScheduleBinding(ConstraintLayout rootView, View calenderLayout,
            RadioButton local, RadioButton mecca, RecyclerView recScheduledDays,
            RadioGroup timeZoneGroup) {
        this.rootView = rootView;
        this.calenderLayout = calenderLayout;
        this.local = local;
        this.mecca = mecca;
        this.recScheduledDays = recScheduledDays;
        this.timeZoneGroup = timeZoneGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container to resolve the root's layout_ attributes
     * against, so they are ignored until the view is added somewhere.
     */
    public static FragmentTeacherProfileScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTeacherProfileScheduleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which bind needs for its cast; attaching is done by addView only when asked, and
        // that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_teacher_profile_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTeacherProfileScheduleBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed; if calender_layout is found but local is not, the chain stops with id equal
        // to R.id.local.
        int id;
        missingId: {
            id = R.id.calender_layout;
            View calenderLayout = ViewBindings.findChildViewById(rootView, id);
            if (calenderLayout != null) {
                id = R.id.local;
                RadioButton local = ViewBindings.findChildViewById(rootView, id);
                if (local != null) {
                    id = R.id.mecca;
                    RadioButton mecca = ViewBindings.findChildViewById(rootView, id);
                    if (mecca != null) {
                        id = R.id.rec_scheduled_days;
                        RecyclerView recScheduledDays = ViewBindings.findChildViewById(rootView, id);
                        if (recScheduledDays != null) {
                            id = R.id.time_zone_group;
                            RadioGroup timeZoneGroup = ViewBindings.findChildViewById(rootView, id);
                            if (timeZoneGroup != null) {
                                // Reached only when all five lookups succeed, so no field is null;
                                // the root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new FragmentTeacherProfileScheduleBinding((ConstraintLayout) rootView, calenderLayout, local, mecca, recScheduledDays, timeZoneGroup);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the package:type/entry form, so the message names the missing view
        // rather than a raw integer; only the first missing view is reported even if several are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
