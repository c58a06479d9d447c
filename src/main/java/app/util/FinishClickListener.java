/*
 * Dialog button listener that finishes the given Activity whichever button is pressed, because
 * onClick ignores both the dialog and the button index.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
