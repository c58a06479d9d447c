package com.calvilor.foxsaasapp;

import android.content.Intent;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job20DebugTest {
    @Test
    public void focus() {
        StandIn.reloadSession();
        StandIn.signUp("13920999999");
        StandIn.reloadSession();
        AddReportsActivity add = (AddReportsActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(), AddReportsActivity.class)
                .setAction("WEEKLY").putExtra("Action", AddReportsActivity.ADD));
        boolean r = add.mEtTitle.requestFocus();
        System.out.println("DBG requestFocus=" + r + " focusable=" + add.mEtTitle.isFocusable() + " fitm=" + add.mEtTitle.isFocusableInTouchMode()
            + " shown=" + add.mEtTitle.isShown() + " w=" + add.mEtTitle.getWidth() + " touch=" + add.mEtTitle.isInTouchMode()
            + " cur=" + add.getCurrentFocus() + " hasFocus=" + add.mEtTitle.hasFocus() + " enabled=" + add.mEtTitle.isEnabled()
            + " parentBlock=" + ((android.view.ViewGroup) add.mEtTitle.getParent()).getDescendantFocusability());
        android.view.View v = add.mEtTitle;
        while (v.getParent() instanceof android.view.View) { v = (android.view.View) v.getParent(); System.out.println("DBG parent " + v.getClass().getSimpleName() + " df=" + (v instanceof android.view.ViewGroup ? ((android.view.ViewGroup) v).getDescendantFocusability() : -1) + " vis=" + v.getVisibility()); }
    }
}
