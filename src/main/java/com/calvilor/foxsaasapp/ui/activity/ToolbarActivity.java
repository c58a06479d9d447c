/*
 * Base activity that wraps each subclass's layout in a shared frame with a custom toolbar.
 * onCreate inflates the base layout, inflates the subclass layout from getContentViewId into the
 * base container, and installs the whole tree as the content view. It then binds Butter Knife and
 * only then calls init, so subclass setup runs after its fields are bound.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.MyToolBar;

public abstract class ToolbarActivity extends AppCompatActivity {

    public ToolbarActivity mContext;
    public ViewGroup mChildView;
    public FrameLayout mContentView;
    public MyToolBar mToolBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.mContext = this;


        View inflate = View.inflate(this, R.layout.activity_base, null);

        this.mContentView = (FrameLayout) inflate.findViewById(R.id.base_container_framelayout);

        // Passing the container as the parent attaches the subclass layout inside the frame that
        // sits below the toolbar.
        this.mChildView = (ViewGroup) View.inflate(this, getContentViewId(), mContentView);


        // The toolbar is found on the base layout because it is not part of any subclass layout.
        mToolBar = (MyToolBar) inflate.findViewById(R.id.base_toolbar);

        setContentView(inflate);
        ButterKnife.bind(this);              //一定要在setContentView（包括其重载方法）之后,否则会找不到控件,布局中的其他控件会报空指针

        // Runs last, so a subclass's init can already use the toolbar, the container and its bound
        // views.
        init();
    }



    public Activity getActivity() {
        return this;
    }

    public abstract int getContentViewId();

    public abstract void init();

}
