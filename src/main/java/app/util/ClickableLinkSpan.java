/*
 * Span that forwards taps on its text to a click listener and draws that text in a chosen colour
 * with an optional underline.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {

    public final View.OnClickListener clickListener;
    /**
     * A colour resource id, or -1 for the default blue.
     */
    public final int linkColor;
    public final Context context;
    public final boolean underlined;

    public ClickableLinkSpan(View.OnClickListener listener, int color, Context context, boolean isUnderlined) {
        this.clickListener = listener;
        this.linkColor = color;
        this.context = context;
        this.underlined = isUnderlined;
    }

    @Override
    public void onClick(View view) {
        // A null listener makes the click a no-op.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Any value other than -1 is resolved as a resource through ContextCompat, so a raw ARGB
        // colour must not be passed here.
        if (linkColor == -1) {
            // the default is a color value, not a color resource id
            ds.setColor(Color.BLUE);
        } else {
            ds.setColor(ContextCompat.getColor(context, linkColor));
        }
        ds.setUnderlineText(underlined);
    }

}
