package com.fenravo.fenravo.view.dependents;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import standin.Store;

/** The older add and edit forms of a dependent (no picture), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderDependentFormsTest {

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
    public void addsThenEditsADependent() {
        AddDependentProfileActivity add = Robolectric.buildActivity(AddDependentProfileActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_fullname)).setText("Omar");
        ((EditText) add.findViewById(R.id.et_username)).setText("omar_1");
        ((EditText) add.findViewById(R.id.et_password)).setText("password1");
        ((RadioButton) add.findViewById(R.id.male_rb)).setChecked(true);
        add.findViewById(R.id.iv_confirm).performClick();
        waitWithToast(add::isFinishing);
        String id = app.server.store.dependentsOf((String) manager.get("id")).get(0);
        Map<String, Object> omar = app.server.store.students.stream().filter(s -> id.equals(s.get("id"))).findFirst().get();
        assertEquals("male", omar.get("gender"));

        Intent open = new Intent(add, EditDependentProfileActivity.class)
                .putExtra("DEPENDENT_MODEL", new Gson().toJson(Collections.singletonMap("dependent", omar)));
        EditDependentProfileActivity edit = Robolectric.buildActivity(EditDependentProfileActivity.class, open).setup().get();
        assertEquals("omar_1", ((EditText) edit.findViewById(R.id.et_username)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_fullname)).setText("Omar Ali");
        ((RadioButton) edit.findViewById(R.id.male_rb)).setChecked(true);
        edit.findViewById(R.id.iv_confirm).performClick();
        waitWithToast(edit::isFinishing);
        assertEquals("Omar Ali", omar.get("fullName"));
    }

    private static void waitWithToast(java.util.function.BooleanSupplier cond) {
        try {
            AppTestSupport.waitFor(cond);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }
}
