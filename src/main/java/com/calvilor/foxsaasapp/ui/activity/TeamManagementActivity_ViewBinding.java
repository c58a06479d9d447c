/*
 * Connects a TeamManagementActivity to its inflated layout and detaches it again. The constructor
 * looks up two XRecyclerViews and three TextViews by resource id and writes them into the
 * activity's fields. It then attaches a click listener to each of three views: add member, the
 * toolbar's left view and add department. Each listener is given both this binding and the
 * activity. Those three views are kept in fields so that unbind can remove their listeners. After
 * unbind, the binding cannot be used again.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.TeamManagementClickListener;
import app.ui.listener.TeamManagementClickListenerB;
import app.ui.listener.TeamManagementClickListenerC;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TeamManagementActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind, so unbind uses it as its "already
     * cleared" flag.
     */
    public TeamManagementActivity target;

    public View addMemberView;
    public View backView;
    public View addDepartmentView;

    @UiThread
    public TeamManagementActivity_ViewBinding(final TeamManagementActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookup throws if the id is missing or the view has the wrong
        // type; the quoted text names the field in that error.
        target.mTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_management_teamRecyclerView, "field 'mTeamRecyclerView'", XRecyclerView.class);
        target.mMemberRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_management_memberRecyclerView, "field 'mMemberRecyclerView'", XRecyclerView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.team_management_tvDepartment, "field 'mTvDepartment'", TextView.class);
        target.mTvMember = Utils.findRequiredViewAsType(source, R.id.team_management_tvMember, "field 'mTvMember'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.white_toolbar_title, "field 'mTvTitle'", TextView.class);
        // The same local is reused for each clickable view, and each one is also stored in its own
        // field for unbind.
        view = Utils.findRequiredView(source, R.id.team_management_addMember, "method 'onViewClicked'");
        addMemberView = view;
        view.setOnClickListener(new TeamManagementClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new TeamManagementClickListenerB(this, target));
        view = Utils.findRequiredView(source, R.id.team_management_addDepartment, "method 'onViewClicked'");
        addDepartmentView = view;
        view.setOnClickListener(new TeamManagementClickListenerC(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else makes a second unbind fail at the null check
        // instead of clearing twice.
        this.target = null;


        target.mTeamRecyclerView = null;
        target.mMemberRecyclerView = null;
        target.mTvDepartment = null;
        target.mTvMember = null;
        target.mTvTitle = null;

        // Removing the listeners drops their references to this binding and the activity; the view
        // fields are then nulled as well.
        addMemberView.setOnClickListener(null);
        addMemberView = null;
        backView.setOnClickListener(null);
        backView = null;
        addDepartmentView.setOnClickListener(null);
        addDepartmentView = null;
    }
}
