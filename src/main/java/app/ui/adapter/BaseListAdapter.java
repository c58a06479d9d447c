/*
 * Generic ListView adapter over a List<T>. Every row is inflated from one layout resource and
 * wrapped in a ViewHolder that is reused through the row view's tag, and subclasses fill each row
 * in bindItem. addItems and clearItems change the list in place and then notify the list view.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final LayoutInflater inflater;
    public Context context;
    public List<T> items;
    public int layoutRes;

    public BaseListAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        // Never null afterwards, since a null argument becomes an empty ArrayList. A non-null list
        // is kept by reference, so addItems and clearItems change the caller's list.
        this.items = items == null ? new ArrayList<T>() : items;
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends in order and redraws; passing null makes addAll throw NullPointerException.
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new holder inflates the row and stores itself as the tag, while a recycled view gives
        // that holder back. This works because all rows share one layout.
        if (convertView == null) {
            holder = new ViewHolder(inflater, parent, layoutRes);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bindItem runs for new and recycled rows alike, so it must set every field it uses, or
        // values from a recycled row stay visible.
        bindItem(holder, items.get(position), position);
        return holder.rootView;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }


    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Called from getView with the row's holder, its item and its position.
     */
    public abstract void bindItem(ViewHolder holder, T t, int position);

}
