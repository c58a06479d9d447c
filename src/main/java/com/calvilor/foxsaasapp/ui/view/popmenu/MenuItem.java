package com.calvilor.foxsaasapp.ui.view.popmenu;

/**
 * One entry of a {@link DropPopMenu}: icon, id and title. type is the same number as id.
 */
public class MenuItem {
    public int iconRes;
    public int id;
    public int type;
    public String title;

    public MenuItem(int iconRes, int id, String title) {
        this.iconRes = iconRes;
        this.id = id;
        this.type = id;
        this.title = title;
    }
}
