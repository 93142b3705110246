/*
 * Tests a child account from login into ChildMainActivity and through its bottom tabs, against a
 * test server whose store @Before seeds. openChildApp logs in through MainScreen and waits for
 * Main2Activity to hand over to the child app. It keeps the controller in childScreen so that a
 * test can save and destroy the screen. openMap and tapLesson walk the map tab down to a lesson
 * dialog. MainScreen.settle runs the main looper until each screen has its data. @After clears
 * what MainScreen.reset covers, the saved language and the default locale, since the language test
 * changes them.
 */
package com.fenravo.fenravo.view.childApp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenravo.common.Language;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.Main2ActivityTest;
import com.fenravo.fenravo.view.OnboardingTest;
import com.fenravo.fenravo.view.SplashActivity;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.childApp.dialog.ChildPlanMapDialog;
import com.fenravo.fenravo.view.childApp.fragments.ChildHomeFragment;
import com.fenravo.fenravo.view.childApp.fragments.ChildMapFragment;
import com.fenravo.fenravo.view.childApp.fragments.ChildTeachersFragment;
import com.fenravo.fenravo.view.paymentPackages.AllPackageDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.Store;

/** A child account's app: landing in it, home's plan, the lessons map and its lesson dialog, the teachers tab. */
@RunWith(RobolectricTestRunner.class)
public class ChildAppTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** The child app that openChildApp opened. */
    private ActivityController<ChildMainActivity> childScreen;

    /** The seeded student as a boy, a child dependent whose plan has 12 steps: 1-3 done, 4 active, the rest new. */
    @Before
    public void childWithAPlan() {
        Map<String, Object> child = app.server.store.students.get(0);
        List<Map<String, Object>> lessons = new ArrayList<>();
        // Builds 12 steps, where step i covers verses 1 to 5 of surah i. Steps 1 to 3 are done
        // with ratings 1 to 3, step 4 is active, and steps 5 to 12 are new with rating 0.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> lesson = new LinkedHashMap<>();
            lesson.put("id", "l" + i);
            lesson.put("lessonNumber", i);
            lesson.put("lessonTitle", "Step " + i);
            lesson.put("isLesson", false);
            lesson.put("fromSurah", String.valueOf(i));
            lesson.put("fromAyah", "1");
            lesson.put("toSurah", String.valueOf(i));
            lesson.put("toAyah", "5");
            // The nested conditional maps i below 4 to done, i equal to 4 to active, and anything
            // above to new.
            lesson.put("status", i < 4 ? "done" : i == 4 ? "active" : "new");
            lesson.put("childRate", i < 4 ? i : 0);
            lessons.add(lesson);
        }
        // The store is changed under its own lock, so a reader holding that lock sees all three
        // changes together.
        synchronized (app.server.store) {
            child.put("childDependent", true);
            child.put("gender", "boy");
            app.server.store.childLessons.put((String) child.get("id"), lessons);
            app.server.store.childPlanPaths.put((String) child.get("id"), "Memorization");
        }
    }

    @After
    public void reset() {
        MainScreen.reset();
        // An empty language and the US locale undo the Arabic switch that the language test makes.
        Perference.setLang(RuntimeEnvironment.getApplication(), "");
        Locale.setDefault(Locale.US);
    }

    @Test
    public void aChildLandsInTheChildAppItsHomeShowsThePlanAndTheMapOpensALesson() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ChildMainActivity child = openChildApp();
        ChildHomeFragment home = (ChildHomeFragment) currentTab(child);
        RecyclerView plans = home.requireView().findViewById(R.id.rv_plans);
        // The plan list shows 10 of the 12 steps at first.
        MainScreen.settle(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 10);
        // Step 1 starts at surah 1, and the plan row shows that surah by name.
        MainScreen.settle(() -> MainScreen.showsText(plans, "Al-Fatihah") && MainScreen.showsText(plans, "Step 1"));

        RecyclerView map = openMap(child);
        // Opening the map saves the store's plan path as a preference.
        assertEquals("Memorization", Perference.getPlanPath(child));
        // l4 is the active step, so its dialog allows starting the step with a teacher.
        ChildPlanMapDialog dialog = tapLesson(child, map, "l4");
        assertEquals("Step 4", ((TextView) dialog.requireView().findViewById(R.id.lessonName)).getText().toString());
        // The dialog shows the name of the step's fromSurah, 4, rather than the number itself.
        assertEquals("An-Nisa", ((TextView) dialog.requireView().findViewById(R.id.souroneName)).getText().toString());
        assertTrue(dialog.requireView().findViewById(R.id.btn_start_with_teacher).isEnabled());

        // starting the lesson with a teacher calls one the server picks: a male teacher for a boy
        app.server.store.teacherByName("Ali Mansour").put("connstatus", "online");
        // The click starts the call; the test only checks that AgoraActivity is the next screen.
        dialog.requireView().findViewById(R.id.btn_start_with_teacher).performClick();
        Intent call = AppTestSupport.waitForNextActivity(child);
        assertEquals(AgoraActivity.class.getName(), call.getComponent().getClassName());
    }

    /** The lesson dialog comes back with its step when the system recreates the child app. */
    @Test
    public void theLessonDialogKeepsItsStepWhenTheScreenIsRecreated() {
        ChildMainActivity child = openChildApp();
        tapLesson(child, openMap(child), "l4");
        Bundle saved = new Bundle();
        // Saves the state while the dialog is on show, then destroys the screen, as the system
        // does before recreating it.
        childScreen.pause().saveInstanceState(saved).stop().destroy();

        // The new screen gets the same intent and the saved Bundle; settle then waits until a
        // ChildPlanMapDialog has a view again.
        ChildMainActivity again = Robolectric.buildActivity(ChildMainActivity.class, child.getIntent()).setup(saved).get();
        ChildPlanMapDialog[] shown = new ChildPlanMapDialog[1];
        // The lambda writes into a one-element array because it cannot assign a local variable. It
        // keeps the first dialog that has a view.
        MainScreen.settle(() -> (shown[0] = (ChildPlanMapDialog) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChildPlanMapDialog && f.getView() != null).findFirst().orElse(null)) != null);
        assertEquals("Step 4", ((TextView) shown[0].requireView().findViewById(R.id.lessonName)).getText().toString());
    }

    @Test
    public void theOfferAdOnTheChildsHomeOpensItsPackage() {
        // the child app resolves the dynamic links of its own link host
        for (Map<String, Object> ad : app.server.store.ads) {
            // Swaps each ad's link host for the child app's own and keeps the rest of the URL.
            ad.put("url", ((String) ad.get("url")).replace("https://links.example/", "https://links.app.example/"));
        }
        ChildMainActivity child = openChildApp();
        // Taps the first served ad whose URL carries an encoded type=buyPackage.
        MainScreen.tapAd(currentTab(child).requireView(), app.server.store.ads, "buyPackage");

        Intent offer = AppTestSupport.waitForNextActivity(child);
        assertEquals(AllPackageDetailsActivity.class.getName(), offer.getComponent().getClassName());
        // The ad's promo code reaches the package screen as an extra.
        assertEquals("WELCOME10", offer.getStringExtra("PROMO_CODE"));
    }

    @Test
    public void aDoneLessonOffersNoCallAndPullingTheMapLoadsTheLaterLessons() {
        ChildMainActivity child = openChildApp();
        RecyclerView map = openMap(child);

        // l2 is done, so both ways to reach a teacher are disabled in its dialog.
        ChildPlanMapDialog dialog = tapLesson(child, map, "l2");
        assertFalse(dialog.requireView().findViewById(R.id.btn_start_with_teacher).isEnabled());
        assertFalse(dialog.requireView().findViewById(R.id.btn_teachersList).isEnabled());
        dialog.dismiss();

        SwipeRefreshLayout pull = currentTab(child).requireView().findViewById(R.id.b_swipe_refresh_layout);
        // Calls the refresh listener directly, since no swipe gesture is simulated here.
        pullToRefresh(pull);
        // After the refresh, the map holds all 12 steps instead of the first 10.
        MainScreen.settle(() -> map.getAdapter().getItemCount() == 12);

        // back leads to the home tab, and from there out of the app
        child.onBackPressed();
        // The first back press returns to the home tab; the second, from home, finishes the
        // activity.
        MainScreen.settle(() -> currentTab(child) instanceof ChildHomeFragment);
        child.onBackPressed();
        assertTrue(child.isFinishing());
    }

    @Test
    public void theTeachersTabListsTheTeachers() {
        ChildMainActivity child = openChildApp();
        ((BottomNavigationView) child.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.navigation_child_teachers);
        MainScreen.settle(() -> currentTab(child) instanceof ChildTeachersFragment && currentTab(child).getView() != null);
        RecyclerView teachers = currentTab(child).requireView().findViewById(R.id.rv_teachers);
        // the child is a boy: the stand-in sends its men teachers
        long men = app.server.store.teachers.stream().filter(t -> "male".equals(t.get("gender"))).count();
        // The list's size must equal the number of male teachers in the store.
        MainScreen.settle(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == men);
        // Measuring and laying out at 1000 by 5000 makes the list create and bind its rows, so
        // showsText can find them.
        teachers.measure(0, 0);
        teachers.layout(0, 0, 1000, 5000);
        assertTrue(MainScreen.showsText(teachers, "Omar Hassan"));
        // The title bar shows the teachers title for this tab.
        assertEquals(child.getString(R.string.teachers), ((TextView) child.findViewById(R.id.tv_screen_title)).getText().toString());
    }

    @Test
    public void aDependentsChangeLangRestartsIntoTheChildAppInTheChosenLanguage() {
        synchronized (app.server.store) {
            // Sets the second seeded student as this student's parent.
            app.server.store.students.get(0).put("parent", app.server.store.students.get(1).get("id"));
        }
        ChildMainActivity child = openChildApp();
        // The side-menu item "change lang" opens the language list; clickRow then taps the row
        // with the Arabic code.
        Main2ActivityTest.clickSideMenu(child, "change lang");
        shadowOf(Looper.getMainLooper()).idle();
        OnboardingTest.clickRow((ViewGroup) OnboardingTest.lastFragment(child).getView(), Language.arabic.getCode());
        // Confirming the choice restarts the app from the splash screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(SplashActivity.class.getName(), AppTestSupport.waitForNextActivity(child).getComponent().getClassName());

        // The restart passes through Main2Activity, which hands the child account to the child app
        // again.
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, OnboardingTest.followSplash()).setup().get();
        ChildMainActivity again = Robolectric.buildActivity(ChildMainActivity.class, AppTestSupport.waitForNextActivity(main)).setup().get();
        // The tab title comes from the Arabic resources, and the window lays out right to left.
        assertEquals(OnboardingTest.inLocale("ar").getString(R.string.lessons_map),
                ((BottomNavigationView) again.findViewById(R.id.bottom_nav_view)).getMenu().findItem(R.id.navigation_child_map).getTitle().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.getWindow().getDecorView().getLayoutDirection());
    }

    /** Logs the child in as the app does; Main2Activity hands the account to the child app. */
    private ChildMainActivity openChildApp() {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        Intent next = AppTestSupport.waitForNextActivity(main);
        // Main2Activity opens the child app and finishes itself.
        assertEquals(ChildMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        childScreen = Robolectric.buildActivity(ChildMainActivity.class, next).setup();
        ChildMainActivity child = childScreen.get();
        // Waits for the home tab and its view, so the caller can use it at once.
        MainScreen.settle(() -> currentTab(child) instanceof ChildHomeFragment && currentTab(child).getView() != null);
        return child;
    }

    /** Opens the map tab and waits for the page holding the active step (steps 1-10). */
    private static RecyclerView openMap(ChildMainActivity child) {
        ((BottomNavigationView) child.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.navigation_child_map);
        MainScreen.settle(() -> currentTab(child) instanceof ChildMapFragment && currentTab(child).getView() != null);
        RecyclerView map = currentTab(child).requireView().findViewById(R.id.rv_map);
        // The map first shows 10 steps, the page that holds the active step 4.
        MainScreen.settle(() -> map.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, child.findViewById(R.id.menumap).getVisibility());
        return map;
    }

    /** Taps the map stop of this step (its shown circle) and returns the lesson dialog it opens. */
    private static ChildPlanMapDialog tapLesson(ChildMainActivity child, RecyclerView map, String id) {
        // the map lists the steps from the highest number down: l10 ... l1
        int position = 10 - Integer.parseInt(id.substring(1));
        // The position is 10 minus the step number, so l4 sits at 6, l10 at 0 and l1 at 9.
        // Scrolling there gives the row a view holder.
        map.scrollToPosition(position);
        MainScreen.settle(() -> map.findViewHolderForAdapterPosition(position) != null);
        View row = map.findViewHolderForAdapterPosition(position).itemView;
        // Clicks only the first shown circle of the row's four, then stops.
        for (int image : new int[]{R.id.image1, R.id.image2, R.id.image3, R.id.image4}) {
            View circle = row.findViewById(image);
            if (circle.isShown()) {
                circle.performClick();
                break;
            }
        }
        ChildPlanMapDialog[] shown = new ChildPlanMapDialog[1];
        MainScreen.settle(() -> (shown[0] = (ChildPlanMapDialog) child.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChildPlanMapDialog && f.getView() != null).findFirst().orElse(null)) != null);
        return shown[0];
    }

    /** What a pull on the map does: the listener the map set on its SwipeRefreshLayout. */
    private static void pullToRefresh(SwipeRefreshLayout pull) {
        try {
            // Reads the private mListener field by reflection. If the library renames that field,
            // the test fails here with an AssertionError.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Does the same lookup as MainScreen.currentTab, but on the child activity's nav host.
     */
    private static Fragment currentTab(ChildMainActivity child) {
        NavHostFragment host = (NavHostFragment) child.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
