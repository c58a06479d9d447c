/*
 * Keeps the indicator dots under a ViewPager in step with the selected page. Only onPageSelected
 * does any work; the scroll-progress and scroll-state callbacks are left empty.
 */
package app.ui.listener2;

import android.support.v4.view.ViewPager;

import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomerDetailFragment;

/**
 * Moves the page indicator under the contact pages to the page swiped to.
 */
public class ContactPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PotentialCustomerDetailFragment fragment;

    public ContactPageChangeListener(PotentialCustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Visits every indicator child and selects only the one whose index equals position. With
        // fewer dots than pages, a position past the last dot leaves every dot unselected.
        for (int i = 0; i < fragment.mLlIndicatorContainer.getChildCount(); i++) {
            fragment.mLlIndicatorContainer.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
