package com.fenravo.fenravo.view.dependents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.fenravo.fenravo.view.dependents.child.ChildEducationPrefencesActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Store;

/** The dependents tab and its screens, logged in as the seeded student, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DependentsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private Map<String, Object> manager;

    @Before
    public void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(Store.SEED_EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(Store.SEED_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitForNextActivity(login);
        manager = app.server.store.students.get(0);
    }

    @Test
    public void addsBalanceFromTheManagersPackageThenDeletesTheDependent() {
        Map<String, Object> omar = app.server.store.addDependent(manager, "omar_1", "password1", "Omar", false);
        DependentsHostActivity tab = openTab(1);
        RecyclerView rows = tab.findViewById(R.id.dependents);
        rows.getChildAt(0).findViewById(R.id.transfer_options).performClick();
        tab(tab).popupActionForItem(addBalanceItem(tab));

        Intent addIntent = shadowOf(tab).getNextStartedActivity();
        AddBalanceToDependentActivity add = Robolectric.buildActivity(AddBalanceToDependentActivity.class, addIntent).setup().get();
        Spinner packages = add.findViewById(R.id.packages);
        AppTestSupport.waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 3);
        packages.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.added_minutes)).setText("30");
        add.findViewById(R.id.add).performClick();
        assertEquals(Main2Activity.class.getName(), AppTestSupport.waitForNextActivity(add).getComponent().getClassName());

        assertEquals(70f, Store.remaining(app.server.store.packagesOf((String) manager.get("id")).get(0)), 0.001f);
        assertEquals(30f, Store.remaining(app.server.store.packagesOf((String) omar.get("id")).get(0)), 0.001f);

        rows = openTab(1).findViewById(R.id.dependents);
        assertEquals(com.fenravo.common.utils.Utils.parseMinutesToMMss(30f), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_minutes_remaining)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        RecyclerView shown = rows;
        AppTestSupport.waitFor(() -> shown.getAdapter().getItemCount() == 0);
        assertTrue(app.server.store.dependentsOf((String) manager.get("id")).isEmpty());
        assertNull(app.server.store.studentById((String) omar.get("id")));
    }

    /** The dependents tab in a plain screen, once its list shows that many rows. */
    private DependentsHostActivity openTab(int rows) {
        DependentsHostActivity tab = Robolectric.buildActivity(DependentsHostActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.dependents);
        if (rows == 0) {
            AppTestSupport.waitFor(() -> tab.findViewById(R.id.emptyview).getVisibility() == View.VISIBLE);
        } else {
            AppTestSupport.waitFor(() -> list.getChildCount() == rows);
        }
        return tab;
    }

    private static DependentsListFragment tab(DependentsHostActivity host) {
        return (DependentsListFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The "add balance" item of the tab's options menu (the popup itself is AppCompat's, not shadowed). */
    private static MenuItem addBalanceItem(DependentsHostActivity host) {
        PopupMenu menu = new PopupMenu(host, host.findViewById(R.id.options));
        menu.inflate(R.menu.dependent_menue_options);
        return menu.getMenu().findItem(R.id.add_balance);
    }

    private static void fillForm(AddDependentAdultOrChildActivity screen, String name, String username, int age, int type) {
        ((EditText) screen.findViewById(R.id.et_fullname)).setText(name);
        ((EditText) screen.findViewById(R.id.et_username)).setText(username);
        ((EditText) screen.findViewById(R.id.et_password)).setText("password1");
        ((Spinner) screen.findViewById(R.id.ageSpinner)).setSelection(age);
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) screen.findViewById(type)).setChecked(true);
    }

    private static void tapRow(RecyclerView list, int index) {
        AppTestSupport.waitFor(() -> list.getChildCount() > index);
        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Map<String, Object> dependent(String username) {
        List<Map<String, Object>> students = app.server.store.students;
        for (Map<String, Object> student : students) {
            if (username.equals(student.get("username"))) {
                return student;
            }
        }
        throw new AssertionError("no dependent " + username);
    }
}
