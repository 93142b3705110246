// Stand-in for the unserved ToggleButtonLayout library: a horizontal LinearLayout with one text
// toggle per item of the menu named by the layout's "menu" attribute. Single selection: tapping a
// toggle selects it, clears the others and calls the listener.
package com.savvyapps.togglebuttonlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class ToggleButtonLayout extends LinearLayout {

    private final Map<Integer, Toggle> toggles = new LinkedHashMap<>();
    private final Map<Integer, TextView> toggleViews = new LinkedHashMap<>();
    private Function3<ToggleButtonLayout, Toggle, Boolean, Unit> onToggledListener;

    public ToggleButtonLayout(Context context) {
        this(context, null);
    }

    public ToggleButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int menuRes = findMenuResource(attrs);
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    /** Sets the toggle state of the toggle with this id (single selection: others are cleared). */
    public void setToggled(int toggleId, boolean toggled) {
        Toggle toggle = toggles.get(toggleId);
        if (toggle == null) {
            toggle = new Toggle(toggleId, "");
            toggles.put(toggleId, toggle);
        }
        apply(toggle, toggled);
    }

    public void setOnToggledListener(Function3<ToggleButtonLayout, Toggle, Boolean, Unit> listener) {
        this.onToggledListener = listener;
    }

    private void apply(Toggle toggle, boolean toggled) {
        if (toggled) {
            for (Toggle other : toggles.values()) {
                if (other != toggle && other.toggled) {
                    other.toggled = false;
                    refresh(other);
                }
            }
        }
        toggle.toggled = toggled;
        refresh(toggle);
    }

    private void refresh(Toggle toggle) {
        TextView view = toggleViews.get(toggle.getId());
        if (view != null) {
            view.setSelected(toggle.toggled);
            view.setActivated(toggle.toggled);
        }
    }

    private void onToggleClicked(Toggle toggle) {
        if (toggle.toggled) {
            return;
        }
        apply(toggle, true);
        if (onToggledListener != null) {
            onToggledListener.invoke(this, toggle, Boolean.TRUE);
        }
    }

    private static int findMenuResource(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        // Only the menu attribute is read here; the library's other attributes, such as
        // multipleSelection and allowDeselection, are ignored, so at most one toggle is ever
        // selected and tapping a selected toggle does nothing.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void inflateMenu(int menuRes) {
        PopupMenu popup = new PopupMenu(getContext(), this);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            final Toggle toggle = new Toggle(item.getItemId(), item.getTitle());
            toggles.put(toggle.getId(), toggle);
            TextView view = new TextView(getContext());
            view.setText(toggle.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setClickable(true);
            view.setOnClickListener((View v) -> onToggleClicked(toggle));
            toggleViews.put(toggle.getId(), view);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
