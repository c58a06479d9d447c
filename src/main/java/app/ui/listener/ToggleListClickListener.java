/*
 * The list's visibility is the only state; each tap reads it and flips it, so the header and arrow
 * need no flag of their own.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Folds or unfolds one department's member list when its header is tapped, and turns the arrow to
 * match.
 */
public class ToggleListClickListener implements View.OnClickListener {
    public final AddMemberActivity activity;
    public final XRecyclerView recyclerView;
    public final ImageView arrow;

    public ToggleListClickListener(AddMemberActivity activity, XRecyclerView recyclerView, ImageView arrow) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as folded and is opened on
        // tap.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            // ic_contacts_spread is shown while folded and ic_contacts_retract while open.
            arrow.setImageResource(R.drawable.ic_contacts_spread);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ic_contacts_retract);
        }
    }
}
