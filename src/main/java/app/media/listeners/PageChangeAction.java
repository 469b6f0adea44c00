/*
 * Holds a kind, a position and a target that is either a ViewPager2 or an event time, depending on
 * which constructor built it. As a listener-group event it calls onPageSelected on the listener,
 * whatever the kind or target.
 */
package app.media.listeners;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeAction implements events.ListenerGroup.Event, ViewPager2.g_2 {
    public final int kind;
    public final int position;
    public final Object target;

    public PageChangeAction(int kind, int position, ViewPager2 viewPager2) {
        this.kind = kind;
        this.position = position;
        this.target = viewPager2;
    }

    public PageChangeAction(PlaybackEventListener.EventTime eventTime, int kind, int position) {
        this.target = eventTime;
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).onPageSelected();
    }
}
