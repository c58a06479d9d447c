package app.ui.dialog2.adapter;

import android.view.View;

import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.FlowLayout;

import java.util.List;

/**
 * The tags of a TagFlowLayout: one view per item, built by the subclass. The layout listens for
 * data changes and reports taps to onTagClick, onItemClick and removeItem.
 */
public abstract class TagFlowAdapter<T> {

    public List<T> datas;
    public OnDataChangedListener onDataChangedListener;

    public TagFlowAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public void refresh() {
        notifyDataChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public void onTagClick(int position, View view) {
    }

    public void onItemClick(int position, View view) {
    }

    public void removeItem(int position, View view) {
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
