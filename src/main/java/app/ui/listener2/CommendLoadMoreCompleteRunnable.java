/*
 * Ends the list's load-more state, reaching the list through the paging listener that posted this
 * runnable.
 */
package app.ui.listener2;

public class CommendLoadMoreCompleteRunnable implements Runnable {
  public final CommendPagingListener host;

  public CommendLoadMoreCompleteRunnable(CommendPagingListener host) {
    this.host = host;
  }

  @Override
  public void run() {
    host.fragment.mRecyclerView.loadMoreComplete();
  }
}
