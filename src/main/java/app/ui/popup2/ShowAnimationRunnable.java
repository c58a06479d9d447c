package app.ui.popup2;

/**
 * Posted right after the contract filter shows, so the slide-in runs once the content has its
 * height.
 */
public class ShowAnimationRunnable implements Runnable {
    public final ContractFilterPopup popup;

    public ShowAnimationRunnable(ContractFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        ContractFilterPopup.slideIn(popup);
    }
}
