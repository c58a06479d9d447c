/*
 * Opens the join-member screen from the customer detail header, tagging the intent with a
 * "customerDetail" source, and then reports the operation to stats.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

import app.util.StatsReporter;

public class OpenJoinMemberClickListener implements View.OnClickListener {
    public final CustomerDetailActivity.HeaderHolder holder;

    public OpenJoinMemberClickListener(CustomerDetailActivity.HeaderHolder holder) {
        this.holder = holder;
    }

    @Override public void onClick(View view) {
        // The header holder's activity is used both as the intent's context and as the launcher.
        Intent intent = new Intent(holder.activity, JoinMemberActivity.class);
        intent.putExtra("source", "customerDetail");
        holder.activity.startActivity(intent);
        // The stats report is sent after startActivity, with null as its extra data.
        StatsReporter.reportOperation("clUM_CustomerDetail", null);
    }
}
