package app.view.refresh.footer;

import android.support.v7.widget.GridLayoutManager;

import com.calvilor.foxsaasapp.ui.view.refresh.WrapAdapter;

/**
 * In a grid, headers and footers take the whole row; inner items keep the spans of the lookup
 * that was set before, asked with their inner position.
 */
public class SpanSizeWrapper extends GridLayoutManager.SpanSizeLookup {
    public final WrapAdapter adapter;
    public final GridLayoutManager gridManager;
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public SpanSizeWrapper(WrapAdapter adapter, GridLayoutManager gridManager, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.adapter = adapter;
        this.gridManager = gridManager;
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public int getSpanSize(int position) {
        int headers = adapter.getHeadersCount();
        if (position < headers || position >= adapter.getItemCount() - adapter.getFootersCount()) {
            return gridManager.getSpanCount();
        }
        if (spanSizeLookup != null) {
            return spanSizeLookup.getSpanSize(position - headers);
        }
        return 1;
    }
}
