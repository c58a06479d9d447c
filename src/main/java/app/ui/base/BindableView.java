/*
 * Base holder that builds a root view from either a layout id or a ready View, binds the
 * subclass's ButterKnife fields to that view, then hands it to onViewCreated.
 */
package app.ui.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * butterknife view容器
 */
public abstract class BindableView {

    public View rootView;
    public Unbinder unbinder;
    public Activity activity;
    public ViewGroup parent;

    public abstract void onViewCreated(View view);

    public abstract Object getLayoutSource();

    public BindableView(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
        // getLayoutSource runs from this constructor, before subclass fields are initialised, so
        // it must not depend on them; a source that is neither an Integer nor a View leaves
        // rootView null.
        if(getLayoutSource() instanceof Integer){
            rootView = this.activity.getLayoutInflater().inflate((Integer) getLayoutSource(), this.parent, false);
        }
        if (getLayoutSource() instanceof View) {
            rootView = (View) getLayoutSource();
        }
        unbinder = ButterKnife.bind(this, rootView);
        onViewCreated(rootView);
    }

}
