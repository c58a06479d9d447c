/*
 * Ends the list's pull-to-refresh state, reaching the list through the paging listener that posted
 * this runnable.
 */
package app.ui.listener2;

public class CommendRefreshCompleteRunnable implements Runnable {
  public final CommendPagingListener host;

  public CommendRefreshCompleteRunnable(CommendPagingListener host) {
    this.host = host;
  }

  @Override
  public void run() {
    host.fragment.mRecyclerView.refreshComplete();
  }
}
