/*
 * Turns filter chip check changes into entries in the filters map of a ReportsFragment, which
 * applyFilters reads after the sheet closes to build the transactions query. On a check, the
 * changed chip is matched to the fragment's chips by label. It writes sort order under "dso",
 * transaction type under "type" and a date choice under "date", with day bounds for the week and
 * month chips. On an uncheck, every key is cleared and the chips still checked are replayed. The
 * fragment's chip fields must already point at the sheet on screen, which showFilterSheet sets
 * before attaching this listener.
 */
package com.zalrono.cashnepapp.Finance.fragments;

import android.widget.CompoundButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ReportsFragment reportsFragment;

    public FilterCheckedListener(ReportsFragment reportsFragment) {
        this.reportsFragment = reportsFragment;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // A check only adds or overwrites keys and removes none, so entries from an earlier choice
        // stay until some chip is unchecked.
        if (isChecked) {
            if (ChipTextMatcher.matches(reportsFragment.ascChip, compoundButton.getText().toString())) {
                reportsFragment.filters.put("dso", "ASC");
            }
            if (ChipTextMatcher.matches(reportsFragment.descChip, compoundButton.getText().toString())) {
                reportsFragment.filters.put("dso", "DESC");
            }
            // Only the first matching type chip writes "type", since the tests are chained with
            // else.
            if (ChipTextMatcher.matches(reportsFragment.allTransactionsChip, compoundButton.getText().toString())) {
                reportsFragment.filters.put("type", "all");
            } else {
                if (ChipTextMatcher.matches(reportsFragment.creditChip, compoundButton.getText().toString())) {
                    reportsFragment.filters.put("type", "credit");
                } else {
                    if (ChipTextMatcher.matches(reportsFragment.debitChip, compoundButton.getText().toString())) {
                        reportsFragment.filters.put("type", "debit");
                    }
                }
            }
            final Calendar calendar = Calendar.getInstance();
            // Gives the month's short name, the day without padding and the four-digit year; the
            // today and yesterday choices are stored in this form and later matched exactly
            // against the transactions' "date" field.
            final DateFormat shortDateFormat = new SimpleDateFormat("MMM d, yyyy");
            final String today = shortDateFormat.format(calendar.getTime());
            // That text does not sort by date, so the ranges below bound the transactions' "day",
            // the same date written year first.
            final DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            if (ChipTextMatcher.matches(reportsFragment.allRangeChip, compoundButton.getText().toString())) {
                reportsFragment.filters.put("date", "all");
            } else {
                if (ChipTextMatcher.matches(reportsFragment.todayChip, compoundButton.getText().toString())) {
                    reportsFragment.filters.put("date", today);
                } else {
                    if (ChipTextMatcher.matches(reportsFragment.yesterdayChip, compoundButton.getText().toString())) {
                        // Moves the shared calendar back one day; only this branch changes it, so
                        // the week and month ends below still use the current day.
                        calendar.add(Calendar.DATE, -1);
                        reportsFragment.filters.put("date", shortDateFormat.format(calendar.getTime()));
                    } else {
                        if (ChipTextMatcher.matches(reportsFragment.lastWeekChip, compoundButton.getText().toString())) {
                            // Week range: the start is 7 days before now and the end is today,
                            // both as yyyy-MM-dd. "date" gets "low" so the branches of
                            // applyFilters that need a date choice are taken, while the bounds
                            // travel under their own keys.
                            final Calendar weekStart = Calendar.getInstance();
                            weekStart.add(Calendar.DATE, -7);
                            reportsFragment.filters.put("date", "low");
                            reportsFragment.filters.put("start_of_week", dayFormat.format(weekStart.getTime()));
                            reportsFragment.filters.put("end_of_week", dayFormat.format(calendar.getTime()));
                        } else {
                            if (ChipTextMatcher.matches(reportsFragment.lastMonthChip, compoundButton.getText().toString())) {
                                final Calendar monthStart = Calendar.getInstance();
                                // Same shape as the week case with a 28-day step, so counting both
                                // ends the range covers 29 day values.
                                monthStart.add(Calendar.DATE, -28);
                                reportsFragment.filters.put("date", "low");
                                reportsFragment.filters.put("start_of_month", dayFormat.format(monthStart.getTime()));
                                reportsFragment.filters.put("end_of_month", dayFormat.format(calendar.getTime()));
                            } else if (compoundButton.getText().toString().equals(reportsFragment.dateRangeChip.getText().toString())) {
                            }
                        }
                    }
                }
            }
        } else {
            // Unchecking any chip clears all seven keys first, whichever chip it was.
            reportsFragment.filters.remove("dso");
            reportsFragment.filters.remove("type");
            reportsFragment.filters.remove("date");
            reportsFragment.filters.remove("start_of_week");
            reportsFragment.filters.remove("end_of_week");
            reportsFragment.filters.remove("start_of_month");
            reportsFragment.filters.remove("end_of_month");
            // The chips still checked put their entries back, so only the unchecked chip's choice
            // is dropped.
            for (CompoundButton chip : new CompoundButton[]{reportsFragment.ascChip, reportsFragment.descChip,
                    reportsFragment.allTransactionsChip, reportsFragment.creditChip, reportsFragment.debitChip,
                    reportsFragment.allRangeChip, reportsFragment.todayChip, reportsFragment.yesterdayChip,
                    reportsFragment.lastWeekChip, reportsFragment.lastMonthChip}) {
                if (chip.isChecked()) {
                    // Called with true, so the recursion only runs the check branch and goes one
                    // level deep.
                    onCheckedChanged(chip, true);
                }
            }
        }
    }
}
