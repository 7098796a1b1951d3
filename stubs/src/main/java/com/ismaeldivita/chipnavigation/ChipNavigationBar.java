// Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar: a row of menu items (menu from android:entries), one selected.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class ChipNavigationBar extends LinearLayout {
    private final Menu menu;
    private OnItemSelectedListener listener;
    private int selectedId = View.NO_ID;

    /** Told the id of the item the user selected. */
    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        // Menu comes from android:entries in this stub; the library reads app:cnb_menuResource
        // instead.
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", 0);
        if (menuRes != 0) new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView chip = new TextView(context);
            chip.setId(item.getItemId());
            chip.setText(item.getTitle());
            chip.setGravity(Gravity.CENTER);
            chip.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            chip.setOnClickListener(v -> setItemSelected(item.getItemId(), true, true));
            addView(chip, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** setItemSelected: marks the item (un)selected and, when asked, tells the listener. */
    public void setItemSelected(int id, boolean isSelected, boolean dispatchAction) {
        if (menu.findItem(id) == null) return;
        if (isSelected) selectedId = id;
        else if (selectedId == id) selectedId = View.NO_ID;
        for (int i = 0; i < getChildCount(); i++) {
            View chip = getChildAt(i);
            boolean on = chip.getId() == selectedId;
            chip.setSelected(on);
            chip.setBackgroundColor(on ? 0x22000000 : Color.TRANSPARENT);
        }
        if (isSelected && dispatchAction && listener != null) listener.onItemSelected(id);
    }
}
