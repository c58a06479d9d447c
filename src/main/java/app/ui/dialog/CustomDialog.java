/*
 * Themed Dialog that keeps a ViewFinder over its content so that click listeners can be attached
 * by view id.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;

import app.ui.popup.ViewFinder;

public class CustomDialog extends Dialog {

    public ViewFinder holder = null;

    public CustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public void setClickListener(@IdRes int id, View.OnClickListener listener) {
        // holder is set only by DialogBuilder.create, so this must be called after create; missing
        // views and null listeners are skipped.
        View view = holder.findView(id);
        if (view != null && listener != null) {
            view.setOnClickListener(listener);
        }
    }
}
