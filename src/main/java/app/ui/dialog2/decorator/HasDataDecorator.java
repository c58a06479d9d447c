/*
 * MaterialCalendarView asks shouldDecorate for each visible day. Days found in the stored set then
 * get decorate, which adds one dot in the given colour.
 */
package app.ui.dialog2.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the calendar days that have data with a small dot in the given colour.
 */
public class HasDataDecorator implements DayViewDecorator {
    public final int color;
    public final HashSet<CalendarDay> dates;

    public HasDataDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copying into a HashSet makes each per-day check a hash lookup. Later changes to the
        // caller's collection do not change which days are marked.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // 5 is the radius of the dot.
        view.addSpan(new DotSpan(5, color));
    }
}
