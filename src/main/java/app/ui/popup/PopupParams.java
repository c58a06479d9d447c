/*
 * Plain settings holder read by ConfigurablePopup.setupFromParams. The defaults are a wrap-content
 * size, tap-outside dismissal enabled, and a 0.7 window alpha while the popup is set up.
 */
package app.ui.popup;

import android.util.SparseArray;
import android.view.View;

public class PopupParams {
    public View contentView;
    public int layoutRes;

    public int width;
    public int height;
    /*** 弹出时窗口背景的透明度 */
    public float widthScale = 0.7f;
    public boolean outsideTouchable = true;
    public int animationStyle;

    public boolean fullWidth;

    public SparseArray<CharSequence> texts = new SparseArray<>();
    public SparseArray<View.OnClickListener> clickListeners = new SparseArray<View.OnClickListener>();
    //是否设置背景透明度
    public boolean focusable = true;
}
