package app.ui.dialog2;

/**
 * Runnable that starts the follow-up filter popup's show animation through animateShow each time
 * it runs.
 */
public class PanelUpdater implements Runnable {
    
    public final FollowupFilterPopup panel;
    
    public PanelUpdater(FollowupFilterPopup panel) {
        this.panel = panel;
    }
    
    @Override
    public void run() {
        FollowupFilterPopup.animateShow(panel);
    }
    
}
