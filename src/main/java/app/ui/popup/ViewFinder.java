/*
 * Wraps a root view and looks up its children by id. Each view found is cached as a weak
 * reference, so repeated lookups skip findViewById. setText and setClickListener build on that
 * lookup and skip views that are missing.
 */
package app.ui.popup;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewFinder {

    public SparseArray<WeakReference<View>> viewCache = new SparseArray<>();
    public View rootView;

    public ViewFinder(Context context, int content) {
        // Inflating with a null parent means the root element's layout attributes are not applied.
        rootView = LayoutInflater.from(context).inflate(content, null);
    }

    public ViewFinder(View contentView) {
        rootView = contentView;
    }

    public <T extends View> T findView(int id) {
        WeakReference<View> ref = viewCache.get(id);
        View view;
        if (ref == null) {
            view = rootView.findViewById(id);
            // Ids that are not found are not cached, so they are searched for again on every call.
            if (view != null) {
                viewCache.put(id, new WeakReference<View>(view));
            }
        } else {
            // A cleared reference returns null without a new search, because the id stays in the
            // cache.
            view = ref.get();
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment.
        return (T) view;
    }


    public void setText(@IdRes int id, CharSequence text) {
        TextView view = findView(id);
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    public void setClickListener(@IdRes int id, View.OnClickListener listener) {
        View view = findView(id);
        if (view != null && listener != null) {
            view.setOnClickListener(listener);
        }
    }

}
