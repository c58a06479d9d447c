/*
 * Shows a focusable popup tied to an anchor view, wrapping the content in a FitPopupWindowLayout
 * that carries an arrow; a touch outside closes it. setContent must run before show. It stores the
 * anchor, works out the screen position and arrow placement into shared fields, and builds the
 * layout. show then places the window and dims the activity window to 0.7 alpha, and onDismiss
 * sets it back to 1.0.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.FitPopupWindowLayout;

public class FilterPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    public View anchorView;
    public int[] location;
    public int screenEdge;
    public int gravity;
    public int anchorX;
    public Activity activity;
    public int popupWidth;
    public FitPopupWindowLayout layout;
    
    public FilterPopupWindow(Activity activity, int width, int height) {
        this.popupWidth = width;
        this.activity = activity;
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);
        setAnimationStyle(R.style.popp_anim);
    }
    
    /**
     * Returns the x and y used by show. As side effects it sets anchorX, screenEdge and gravity,
     * which setContent needs for the arrow. A popupWidth of zero or less is replaced by the
     * content's measured width.
     */
    public int[] calculatePosition(View anchor, View contentView) {
        int[] position = new int[2];
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int anchorHeight = anchor.getHeight();
        anchor.getWidth();
        anchorX = anchorLocation[0];
        int screenHeight = anchor.getContext().getResources().getDisplayMetrics().heightPixels;
        int screenWidth = AppUtils.getScreenWidth(anchor.getContext());
        contentView.measure(0, 0);
        int contentHeight = contentView.getMeasuredHeight();
        if (popupWidth <= 0) {
            popupWidth = contentView.getMeasuredWidth();
        }
        int desiredWidth = popupWidth;
        // True when the space below the anchor is under half the screen, and then the popup goes
        // above it. For a screen 2000 tall with an anchor at y 1500 and 100 high, the space is
        // 400, which is under 1000, so gravity is 1 and y = 1500 - contentHeight - 50.
        boolean fitsBelow = screenHeight - anchorLocation[1] - anchorHeight < screenHeight / 2;
        // With the anchor at x 100 and a popup 600 wide, 100 < 300, so screenEdge is 3; otherwise
        // it is 2.
        boolean fitsRight = anchorLocation[0] < desiredWidth / 2;
        screenEdge = fitsRight ? 3 : 2;
        gravity = fitsBelow ? 1 : 4;
        // Centres the popup across the screen; on a screen 1080 wide with a popup 600 wide, x =
        // (1080 - 600) / 2 = 240.
        int x = (screenWidth - desiredWidth) / 2;
        int y = fitsBelow ? anchorLocation[1] - contentHeight - 0 - 50 : anchorLocation[1] + anchorHeight + 0;
        position[0] = x;
        position[1] = y;
        return position;
    }
    
    public void setContent(View contentView, View anchor) {
        anchorView = anchor;
        location = calculatePosition(anchor, contentView);
        layout = new FitPopupWindowLayout(activity);
        // The content takes the full width and is 50 px shorter than the window, and the bottom
        // margin keeps the lowest 50 px of the layout free.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, getHeight() - 50);
        params.bottomMargin = 50;
        contentView.setLayoutParams(params);
        // adjustX reads the anchorX that calculatePosition just set, so it has to come after that
        // call.
        layout.setArrow(screenEdge, gravity, adjustX());
        layout.addView(contentView);
        setContentView(layout);
    }
    
    /**
     * Rewrites anchorX in place when the anchor starts beyond half the popup width. With anchorX
     * 400, popupWidth 600 and an anchor 100 wide, it becomes 600 - 400 - 100 + 50 = 150.
     */
    public int adjustX() {
        if (anchorX > popupWidth / 2) {
            anchorX = popupWidth - anchorX - anchorView.getWidth() + 50;
        }
        return anchorX;
    }
    
    @Override
    public void dismiss() {
        super.dismiss();
    }
    
    @Override
    public void onDismiss() {
        // Undoes the dimming that show applied to the activity window.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.alpha = 1.0f;
        activity.getWindow().setAttributes(attrs);
    }
    
    public void setDismissListener(DismissListener listener) {
    }
    
    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
    
    public void show() {
        View anchor = anchorView;
        int x = location[0];
        int y = location[1];
        // With END gravity, x is counted from the window's end edge; since x centres the popup, it
        // lands where a start-edge offset would.
        showAtLocation(anchor, Gravity.END | Gravity.TOP, x, y);
        update();
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the activity behind the popup until onDismiss restores full opacity.
        params.alpha = 0.7f;
        window.setAttributes(params);
    }
    
    public interface DismissListener {
    }
}
