/*
 * Builds a popup whose content is a vertical LinearLayout: a TriangleIndicatorView at the top,
 * aligned to the end, and below it a ListView filled by the inner MenuAdapter from menuItems. The
 * setters replace the list, the text color or the icon setting, then call notifyDataSetChanged so
 * the rows are rebuilt with the new values. showAsDropDown(anchor, yOffset) first moves the arrow
 * by setting its right margin and only then shows the popup. A tap on a row closes the popup
 * before the listener hears about it.
 */
package com.calvilor.foxsaasapp.ui.view.popmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu that drops below a toolbar button: a small arrow pointing at the button over a list of
 * items with icon and title. A tap closes the menu and goes to the listener.
 */
public class DropPopMenu extends PopupWindow {

    public final Context context;
    public final TriangleIndicatorView indicatorView;
    public final ListView listView;
    public final MenuAdapter adapter;
    /**
     * The adapter reads this list on every call; setMenuList replaces the reference.
     */
    public List<MenuItem> menuItems = new ArrayList<>();
    public MenuItemClickListener listener;
    /**
     * Like showIcon, this is read only while rows are built, so a change appears after the next
     * notifyDataSetChanged.
     */
    public int textColor = Color.BLACK;
    public boolean showIcon = true;

    public DropPopMenu(Context context) {
        super(context);
        this.context = context;
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        indicatorView = new TriangleIndicatorView(context);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                indicatorView.getRealWidth(), indicatorView.getRealHeight());
        // END puts the arrow at the right side of the popup; the right margin set in
        // showAsDropDown moves it left from there.
        indicatorParams.gravity = Gravity.END;
        contentView.addView(indicatorView, indicatorParams);
        listView = new ListView(context);
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener runs.
                dismiss();
                if (listener != null) {
                    // position indexes menuItems directly, because the list has no header rows.
                    listener.onItemClick(parent, view, position, id, menuItems.get(position));
                }
            }
        });
        contentView.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent, so only the arrow and the list's own background are drawn.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A focusable popup receives key events, so the back key closes it.
        setFocusable(true);
    }

    public void setMenuList(List<MenuItem> items) {
        // The given list is kept as it is, not copied; later changes to it appear after the next
        // notify.
        menuItems = items;
        adapter.notifyDataSetChanged();
    }

    public void setItems(List<MenuItem> items) {
        setMenuList(items);
    }

    public void setMenuItems(List<MenuItem> items) {
        setMenuList(items);
    }

    public void setOnItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The drawable behind the list.
     */
    public void setMenuBackground(int resId) {
        listView.setBackgroundResource(resId);
    }

    public void setBackground(int resId) {
        setMenuBackground(resId);
    }

    public void setBackgroundResource(int resId) {
        setMenuBackground(resId);
    }

    public void setItemTextColor(int color) {
        textColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        setItemTextColor(color);
    }

    public void setIndicatorColor(int color) {
        indicatorView.color = color;
        indicatorView.invalidate();
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops the menu below anchor, yOffset pixels down, with the arrow under the anchor's middle.
     */
    public void showAsDropDown(View anchor, int yOffset) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int anchorCenter = location[0] + anchor.getWidth() / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        // The margin is measured from the screen's right edge to the arrow's right edge. Example:
        // screen 1080, anchor at x 960 and 96 wide, so its center is at 1008; with a 30 px arrow
        // the margin is 1080 - 1008 - 15 = 57. When the anchor center is near the right edge, the
        // value is clamped to 0.
        params.rightMargin = Math.max(0, screenWidth - anchorCenter - indicatorView.getRealWidth() / 2);
        indicatorView.setLayoutParams(params);
        // This calls PopupWindow's three-argument form, not this method again.
        showAsDropDown(anchor, 0, yOffset);
    }

    public void show(View anchor, int yOffset) {
        showAsDropDown(anchor, yOffset);
    }

    public void showAt(View anchor, int yOffset) {
        showAsDropDown(anchor, yOffset);
    }

    public interface MenuItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item);
    }

    public interface IconMenuItemClickListener extends MenuItemClickListener {
    }

    /**
     * One row per item: its icon (when icons are shown) and its title.
     */
    public class MenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // An empty list shows no rows; only the arrow remains.
            return menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is built from scratch from the item, so text color and the icon setting
            // always follow the current fields.
            MenuItem item = menuItems.get(position);
            float density = context.getResources().getDisplayMetrics().density;
            // 12 dp in pixels; at density 2.0 this is 24 px, and the right padding is doubled to
            // 48.
            int padding = (int) (12 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            if (showIcon) {
                ImageView iconView = new ImageView(context);
                iconView.setImageResource(item.iconRes);
                row.addView(iconView);
            }
            TextView titleView = new TextView(context);
            titleView.setText(item.title);
            titleView.setTextColor(textColor);
            // The title gets left padding only when an icon comes before it.
            titleView.setPadding(showIcon ? padding : 0, 0, 0, 0);
            row.addView(titleView);
            return row;
        }
    }
}
