package com.fenravo.fenravo.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenravo.fenravo.Adapters.PaymentPackages2Adapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.Main2Activity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.Store;

/** The home tab of a signed-in student: ads, the student's minutes or packages on sale, teachers. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        MainScreen.reset();
    }

    @Test
    public void homeShowsTheAdsThePackagesMinutesAndTheTeachersStrip() {
        Store store = app.server.store;
        Map<String, Object> student = store.students.get(0);
        store.studentPackages.removeIf(p -> student.get("id").equals(p.get("studentId")));
        store.addPackage(student, "Monthly", "Paid", 240, 30.5f);
        store.addTeacher("Amina Saleh", "online").put("gender", "female");

        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        View home = MainScreen.currentTab(main).requireView();
        ViewPager2 ads = home.findViewById(R.id.ads_vb);
        ViewPager2 packages = home.findViewById(R.id.currentPackagesViewPager2);
        RecyclerView teachers = home.findViewById(R.id.teacherRv);
        MainScreen.settle(() -> ads.getAdapter() != null && MainScreen.showsText(packages, "209:30")
                && MainScreen.showsText(teachers, "Amina Saleh"));

        assertEquals(store.ads.size(), ads.getAdapter().getItemCount());
        assertEquals(store.ads.size(), ((TabLayout) home.findViewById(R.id.ads_dots)).getTabCount());
        assertEquals(View.GONE, home.findViewById(R.id.btn_subscribe).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_no_subscribed_packages).getVisibility());
        MainScreen.settle(() -> ((TextView) main.findViewById(R.id.tv_plan)).length() > 0);
        assertEquals("209:30 minutes", ((TextView) main.findViewById(R.id.tv_plan)).getText().toString());
    }

    @Test
    public void withoutAPackageHomeOffersThePackagesOnSale() {
        Object studentId = app.server.store.students.get(0).get("id");
        app.server.store.studentPackages.removeIf(p -> studentId.equals(p.get("studentId")));
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        View home = MainScreen.currentTab(main).requireView();
        ViewPager2 packages = home.findViewById(R.id.currentPackagesViewPager2);
        MainScreen.settle(() -> packages.getAdapter() instanceof PaymentPackages2Adapter);

        assertEquals(app.server.store.packages.size(), packages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_subscribe).getVisibility());
        assertTrue(MainScreen.showsText(home, main.getString(R.string.no_subscribed_packages)));
    }
}
