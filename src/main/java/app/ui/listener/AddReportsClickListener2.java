package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

public class AddReportsClickListener2 implements View.OnClickListener {
    public final AddReportsActivity activity;

    public AddReportsClickListener2(AddReportsActivity addReportsActivity) {
        this.activity = addReportsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mAddPlan.callOnClick();
    }
}
