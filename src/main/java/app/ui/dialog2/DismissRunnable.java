package app.ui.dialog2;

/**
 * Defers the owner's slideIn until this posted task is run.
 */
public class DismissRunnable implements Runnable {
    public final CustomerFilterPopup2 owner;

    public DismissRunnable(CustomerFilterPopup2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.playShowAnimation();
    }
}
