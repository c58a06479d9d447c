/*
 * Posted by the contact filter popup after it shows; runs the slide-in animation once the show
 * call has returned.
 */
package app.ui.dialog2;

public class ShowAnimationRunnable implements Runnable {
    public final ContactFilterPopup host;

    public ShowAnimationRunnable(ContactFilterPopup host) {
        this.host = host;
    }

    @Override
    public void run() {
        ContactFilterPopup.animateIn(host);
    }
}
