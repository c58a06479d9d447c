package app.ui.popup2;

/**
 * Runnable that calls AnimationHost.runDelayed for host when it is posted and run.
 */
public class DelayedRunnable implements Runnable {
    public final AnimationHost host;

    public DelayedRunnable(AnimationHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        AnimationHost.runDelayed(host);
    }
}
