/*
 * A Runnable that calls the owning popup's playShowAnimation() each time it runs.
 */
package app.ui.dialog2;

public class DismissRunnable implements Runnable {
    public final PotentialCustomerFilterPopup owner;

    public DismissRunnable(PotentialCustomerFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.playShowAnimation();
    }
}
