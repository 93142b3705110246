/*
 * Finds tomorrow on the month calendar the reservation screens share. That calendar starts at
 * today, so tomorrow is position 1 of the current month, or position 0 after moving to the next
 * month. tomorrow gives the matching time range, and pickTomorrow chooses the path by whether
 * today is the last day of its month.
 */
package com.fenravo.fenravo.testing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/** Tomorrow on the month calendar the reservation screens share (its days start at today). */
public final class Calendars {

    private Calendars() {
    }

    /** Tomorrow on this device, from its first to its last second. */
    public static Instant[] tomorrow() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ZoneId zone = ZoneId.systemDefault();
        // The end is the next day's midnight minus one second; for example, 00:00:00 to 23:59:59.
        // atStartOfDay follows the zone's rules, so days with a daylight-saving shift get their
        // true length.
        return new Instant[]{tomorrow.atStartOfDay(zone).toInstant(), tomorrow.plusDays(1).atStartOfDay(zone).toInstant().minusSeconds(1)};
    }

    /** Whether tomorrow is on the calendar's first month (today is not the month's last day). */
    public static boolean tomorrowIsThisMonth() {
        // Comparing month numbers alone is enough for adjacent days. On 31 January tomorrow is
        // February (2 against 1), and on 31 December it is January (1 against 12).
        return LocalDate.now().plusDays(1).getMonthValue() == LocalDate.now().getMonthValue();
    }

    /** The day view of tomorrow, once the calendar shows the month holding it. */
    public static View tomorrowView(View calendar) {
        RecyclerView days = calendar.findViewById(R.id.calender_rec);
        // Position 0 is today in this month, so tomorrow is 1; after moving to the next month, its
        // first day is 0. The holder is null if that row is not laid out, hence the condition in
        // the method's comment.
        return days.findViewHolderForAdapterPosition(tomorrowIsThisMonth() ? 1 : 0).itemView;
    }

    /** Picks tomorrow: the second day of this month, or the next month, which opens on its first day. */
    public static void pickTomorrow(View calendar) {
        if (tomorrowIsThisMonth()) {
            tomorrowView(calendar).performClick();
        } else {
            // Moving to the next month is itself the pick, since that month opens on its first
            // day, which is tomorrow.
            calendar.findViewById(R.id.next_iv).performClick();
        }
    }
}
