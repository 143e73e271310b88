// Stand-in for SmoothBottomBar (me.ibrahimsn.lib.SmoothBottomBar): a row with one item for each entry of the menu that
// the layout names in app:menu; a tap on item i (or selectItem(i)) marks it active and calls onItemSelect(i).
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class SmoothBottomBar extends LinearLayout {

    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                TextView itemView = new TextView(context);
                itemView.setGravity(Gravity.CENTER);
                itemView.setText(item.getTitle());
                itemView.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                int index = i;
                // A tap on the item already active still calls onItemSelect here; the library
                // sends that tap to its reselect listener instead.
                itemView.setOnClickListener(v -> selectItem(index));
                addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            markActive(0);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void selectItem(int index) {
        markActive(index);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelect(index);
        }
    }

    private void markActive(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setAlpha(i == index ? 1f : 0.6f);
        }
    }
}
