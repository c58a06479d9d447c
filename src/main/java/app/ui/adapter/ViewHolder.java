/*
 * Row holder for list adapters. It inflates a layout without attaching it, stores itself as the
 * root view's tag, and caches child views by id in a SparseArray so later lookups skip
 * findViewById. Setters return this so calls can be chained.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
    public SparseArray<View> views;
    public View rootView;
    public int layoutId;

    public ViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        // With attachToRoot false the parent only supplies layout params, and the adapter returns
        // rootView itself.
        this.rootView = inflater.inflate(layoutId, parent, false);
        this.layoutId = layoutId;
        this.views = new SparseArray<View>();
        // BaseListAdapter.getView relies on this tag to get the holder back from a recycled row.
        this.rootView.setTag(this);
    }


    /**
     * 设置监听事件
     */
    public ViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 获取viewId对应的控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // An id missing from the layout caches null, which reads back as null, so that id is
        // searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: the caller's target type decides T, so asking for the wrong widget class
        // fails with ClassCastException at the caller.
        return (T) view;
    }


    public ViewHolder setText(int viewId, CharSequence text) {
        // A view with this id that is not a TextView throws ClassCastException here.
        TextView textView = findView(viewId);
        // Null or empty text clears the view's current text.
        if (textView != null) {
            textView.setText(text);
        }

        return this;
    }

    /**
     * visibility takes a View constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public ViewHolder setVisibility2(int viewId, int visibility) {
        View view = findView(viewId);

        // Requires the id to exist in the layout, because the found view is used without a null
        // check, unlike setText and setClickListener.
        view.setVisibility(visibility);

        return this;
    }


}
