/*
 * Timeout callback that DialogSubscriber.onStart posts; running it calls that subscriber's
 * onFinished.
 */
package app.network.rx;

public class DismissRunnable implements Runnable {
  public final DialogSubscriber dialogSubscriber;

  public DismissRunnable(DialogSubscriber dialogSubscriber) {
    this.dialogSubscriber = dialogSubscriber;
  }

  @Override public void run() {
    dialogSubscriber.onFinished();
  }
}
