/*
 * Posted task that plays the customer filter popup's show animation through its static
 * playShowAnimation method.
 */
package app.ui.dialog2;

public class ShowRunnable implements Runnable {
    public final CustomerFilterPopup host;

    public ShowRunnable(CustomerFilterPopup host) {
        this.host = host;
    }

    @Override
    public void run() {
        CustomerFilterPopup.playShowAnimation(host);
    }
}
