/*
 * Gives every grid position a span size of 1, so each row holds as many items as the
 * GridLayoutManager has spans.
 */
package app.ui.listener2;

import android.support.v7.widget.GridLayoutManager;

import com.calvilor.foxsaasapp.ui.fragment.CommonFunctionsFragment;

public class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public SingleSpanLookup(CommonFunctionsFragment fragment) {

    }


    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
