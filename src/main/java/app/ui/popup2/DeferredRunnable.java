/*
 * Runnable that, when run, starts the after-sales filter popup's slide-in through its static
 * slideIn helper.
 */
package app.ui.popup2;

public class DeferredRunnable implements Runnable {
    public final AfterSalesFilterPopup host;

    public DeferredRunnable(AfterSalesFilterPopup host) {
        this.host = host;
    }

    @Override
    public void run() {
        AfterSalesFilterPopup.slideIn(host);
    }
}
