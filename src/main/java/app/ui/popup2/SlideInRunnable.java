/*
 * Runs the filter popup's slide-in; the show methods post it so that it starts after the show call
 * returns.
 */
package app.ui.popup2;

public class SlideInRunnable implements Runnable {
    public final SalesOpportunityFilterPopup popup;

    public SlideInRunnable(SalesOpportunityFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        SalesOpportunityFilterPopup.slideIn(popup);
    }
}
