package app.view.refresh.footer;

import android.animation.ValueAnimator;

import com.calvilor.foxsaasapp.ui.view.refresh.XRecyclerView;

/**
 * Moves the footer's bottom margin back with the animated value when a pull is released.
 */
public class LoadBottomAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final XRecyclerView recyclerView;

    public LoadBottomAnimator(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentBottomMargin = (float) animation.getAnimatedValue();
        recyclerView.setLoadViewMarginBottom((int) currentBottomMargin);
    }
}
