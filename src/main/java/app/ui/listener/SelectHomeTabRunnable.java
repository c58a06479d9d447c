package app.ui.listener;

/**
 * Re-enables the first bottom tab. TabSelectedListener posts it 500 ms after a repeat tap on home.
 */
public class SelectHomeTabRunnable implements Runnable {
  public final TabSelectedListener owner;

  public SelectHomeTabRunnable(TabSelectedListener tabSelectedListener) {
    this.owner = tabSelectedListener;
  }

  @Override
  public void run() {
    owner.activity.mMainBottomNavigation.enableItemAtPosition(0);
  }
}
