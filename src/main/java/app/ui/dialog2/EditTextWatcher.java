/*
 * Toggles a field's right compound drawable: the constructor captures and sizes it, then
 * updateDeleteIcon runs once there and on each afterTextChanged call.
 */
package app.ui.dialog2;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.calvilor.foxsaasapp.ui.view.MyEditText;

/**
 * Shows MyEditText's right-hand delete icon only while the field holds text.
 */
public class EditTextWatcher implements TextWatcher {
    public final MyEditText editText;
    /**
     * The icon MyEditText set, kept so it can be put back after it was hidden.
     */
    public final Drawable deleteDrawable;

    public EditTextWatcher(MyEditText editText) {
        this.editText = editText;
        // Slot 2 of getCompoundDrawables is the right side, read before any update can clear it.
        this.deleteDrawable = editText.getCompoundDrawables()[2];
        if (deleteDrawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the icon's intrinsic size is
            // applied once.
            deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        }
        updateDeleteIcon(editText.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDeleteIcon(s);
    }

    public void updateDeleteIcon(CharSequence text) {
        Drawable[] drawables = editText.getCompoundDrawables();
        // Null or empty text yields null, hiding the icon; the other three slots are passed back
        // unchanged.
        Drawable right = text == null || text.length() == 0 ? null : deleteDrawable;
        editText.setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }
}
