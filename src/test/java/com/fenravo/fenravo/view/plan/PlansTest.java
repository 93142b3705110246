package com.fenravo.fenravo.view.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



import org.robolectric.shadows.ShadowToast;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.authentication.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

/** The student's learning plans against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Before
    public void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(Store.SEED_EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(Store.SEED_PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitForNextActivity(login);
    }

    @Test
    public void plansScreenListsTheStudentsPlans() {
        StudentPlansActivity activity = Robolectric.buildActivity(StudentPlansActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.plans_rv);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        TextView title = list.getChildAt(0).findViewById(R.id.plan_title_tv);
        assertEquals("Recitation plan", title.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void continuingWithoutATitleShowsTheStepsMessage() {
        AddPlanActivity activity = Robolectric.buildActivity(AddPlanActivity.class).setup().get();
        activity.findViewById(R.id.btn_continue).performClick();

        assertEquals(activity.getString(R.string.please_add_plan_title), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btn_submit) == null);
    }

    private static void clickRow(RecyclerView list, int position, int viewId) {
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        list.getLayoutManager().findViewByPosition(position).findViewById(viewId).performClick();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }
}
