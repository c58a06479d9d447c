/*
 * Implements RechargeActivity.TicketSelectListener by holding the RechargeTicketAdapter it is
 * given as callback.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;

public class RechargePayCallbackAdapter implements RechargeActivity.TicketSelectListener {
    public final RechargeActivity.RechargeTicketAdapter callback;

    public RechargePayCallbackAdapter(RechargeActivity.RechargeTicketAdapter callback) {
        this.callback = callback;
    }
}
