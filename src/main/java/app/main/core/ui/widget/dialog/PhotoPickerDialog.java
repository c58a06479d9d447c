package app.main.core.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calvilor.foxsaasapp.R;

/**
 * Bottom sheet offering take photo, choose photo and cancel. It shows as soon as it is built; the
 * host registers itself for the three rows and dismisses the sheet when one is tapped.
 */
public class PhotoPickerDialog extends Dialog {

    public PhotoPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_photo_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        show();
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
