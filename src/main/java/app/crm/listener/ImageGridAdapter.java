/*
 * Grid adapter for picked images followed by an add tile. Each items entry is a map whose "path"
 * value names an image file, loaded with Glide and given a delete button wired to
 * ImageRemoveListener; cells past the images show the add drawable without a delete button. The
 * static getters let ImageRemoveListener reach items and the parallel files list.
 */
package app.crm.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.calvilor.foxsaasapp.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {
    public List<Map<String, Object>> items;
    /**
     * Not set in this class, so it stays null unless assigned elsewhere; ImageRemoveListener
     * checks for that.
     */
    public List<File> files;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Cell count past which getCount drops the add tile.
     */
    public int maxCount = 6;

    public ImageGridAdapter(List<Map<String, Object>> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static List getItems(ImageGridAdapter adapter) {
        return adapter.items;
    }

    public static List getFiles(ImageGridAdapter adapter) {
        return adapter.files;
    }

    @Override
    public int getCount() {
        // One extra cell is counted for the add tile, which is dropped once the total passes
        // maxCount. Example: 5 items give 6 cells, 5 images plus add; 6 items give 6 cells, images
        // only. Null items give the single add tile.
        int count = 1;
        if (items != null) {
            count += items.size();
        }
        if (count > maxCount) {
            return items.size();
        } else {
            return count;
        }

    }

    @Override
    public Object getItem(int position) {
        // Placeholder results; getView reads items directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        // Cells are recycled: a new one inflates item_published_grida and keeps its holder as the
        // view tag, a reused one takes the holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            holder = new ImageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        if (items != null && position < items.size()) {
            File file = new File(items.get(position).get("path").toString());
            // The layout's saved scale type is restored because a recycled add tile may have left
            // FIT_XY set.
            holder.imageView.setScaleType(holder.imageScaleType);
            Glide.with(context).load(file).into(holder.imageView);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // A fresh listener captures the current position on every bind, so a recycled cell
            // deletes the image it now shows.
            holder.deleteButton.setOnClickListener(new ImageRemoveListener(this, position));
        } else {
            Glide.with(context).load(Integer.valueOf(R.drawable.feedback_add_img)).into(holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.deleteButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ImageViewHolder {
        public final ImageView imageView;
        public final Button deleteButton;
        /**
         * Scale type from the inflated layout, kept so image cells can undo the add tile's FIT_XY.
         */
        private final ImageView.ScaleType imageScaleType;
        public ImageViewHolder(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            imageScaleType = imageView.getScaleType();
            deleteButton = (Button) itemView.findViewById(R.id.bt_del);
        }
    }
}
