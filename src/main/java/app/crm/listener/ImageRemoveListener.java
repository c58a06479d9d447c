/*
 * Deletes one image from an ImageGridAdapter: the items entry at its position goes, the files
 * entry too when that list exists and reaches that index, then the grid redraws.
 */
package app.crm.listener;

import android.view.View;

public class ImageRemoveListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final int position;

    public ImageRemoveListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImageGridAdapter.getItems(adapter).remove(position);
        if (ImageGridAdapter.getFiles(adapter) != null && ImageGridAdapter.getFiles(adapter).size() > position) {
            ImageGridAdapter.getFiles(adapter).remove(position);
        }
        adapter.notifyDataSetChanged();
    }
}
