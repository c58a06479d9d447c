package app.ui.popup2;

/**
 * Runnable that calls PopupContentHolder.runDelayed for host when it is posted and run.
 */
public class DelayedRunnable implements Runnable {
    public final PopupContentHolder host;

    public DelayedRunnable(PopupContentHolder host) {
        this.host = host;
    }

    @Override
    public void run() {
        PopupContentHolder.runDelayed(host);
    }
}
