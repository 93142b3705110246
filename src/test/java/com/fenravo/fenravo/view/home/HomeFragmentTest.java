/*
 * Runs the home tab of a signed-in student through MainScreen, and checks the ads pager, the
 * current-package or packages-on-sale pager, the teachers list, and where the ads lead: a call, or
 * a package purchase with a promo code. Each test seeds app.server.store, opens Main2Activity by
 * logging in with the seed account, waits through MainScreen.settle or AppTestSupport.waitFor, and
 * then checks the views or the started intent against the store. MainScreen, CallScreens and
 * StandInGateway keep state between tests, so it is cleared after each one.
 */
package com.fenravo.fenravo.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenravo.fenravo.Adapters.PaymentPackages2Adapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.CallScreens;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.testing.PackageScreens;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.paymentPackages.AllPackageDetailsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.payment.paymentsdk.StandInGateway;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.PackageEndpoints;
import standin.Store;

/** The home tab of a signed-in student: ads, the student's minutes or packages on sale, teachers. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        // These helpers keep static state, and a gateway answer or a screen left over from one
        // test would leak into the next.
        MainScreen.reset();
        CallScreens.reset();
        StandInGateway.reset();
    }

    @Test
    public void homeShowsTheAdsThePackagesMinutesAndTheTeachersStrip() {
        Store store = app.server.store;
        Map<String, Object> student = store.students.get(0);
        // Removing the student's own packages first leaves the new package as the only one shown.
        store.studentPackages.removeIf(p -> student.get("id").equals(p.get("studentId")));
        store.addPackage(student, "Monthly", "Paid", 240, 30.5f);
        store.addTeacher("Amina Saleh", "online").put("gender", "female");

        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        View home = MainScreen.currentTab(main).requireView();
        ViewPager2 ads = home.findViewById(R.id.ads_vb);
        ViewPager2 packages = home.findViewById(R.id.currentPackagesViewPager2);
        RecyclerView teachers = home.findViewById(R.id.teacherRv);
        // The expected text matches 240 minus 30.5, which is 209.5 minutes shown as
        // minutes:seconds.
        MainScreen.settle(() -> ads.getAdapter() != null && MainScreen.showsText(packages, "209:30")
                && MainScreen.showsText(teachers, "Amina Saleh"));

        assertEquals(store.ads.size(), ads.getAdapter().getItemCount());
        // Each ad gets one dot tab, so both counts follow the number of ads in the store.
        assertEquals(store.ads.size(), ((TabLayout) home.findViewById(R.id.ads_dots)).getTabCount());
        assertEquals(View.GONE, home.findViewById(R.id.btn_subscribe).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_no_subscribed_packages).getVisibility());
        // The plan text lives in the activity rather than the home fragment and is filled
        // separately, so it gets its own wait.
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
        // With no package owned, the pager swaps to PaymentPackages2Adapter, which lists every
        // package on sale.
        MainScreen.settle(() -> packages.getAdapter() instanceof PaymentPackages2Adapter);

        assertEquals(app.server.store.packages.size(), packages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_subscribe).getVisibility());
        assertTrue(MainScreen.showsText(home, main.getString(R.string.no_subscribed_packages)));
    }

    @Test
    public void theCallNowAdOffersTheCallTypeAndCallsAnOnlineTeacher() {
        // The permissions are granted beforehand, so starting the call does not stop at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        MainScreen.tapAd(MainScreen.currentTab(main).requireView(), app.server.store.ads, "callRandomTeacher");

        // the call type dialog: voice confirms, video is its other button
        MainScreen.settle(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        Intent started = AppTestSupport.waitForNextActivity(main);
        assertEquals(AgoraActivity.class.getName(), started.getComponent().getClassName());
        // The flag travels as the string "true", not as a boolean extra.
        assertEquals("true", started.getStringExtra("isVideo"));
        AgoraActivity call = Robolectric.buildActivity(AgoraActivity.class, started).setup().get();

        AppTestSupport.waitFor(() -> call.getString(R.string.calling).equals(CallScreens.text(call, R.id.tv_calling)));
        // The ringing call record shows which teacher was picked, and the test checks that this
        // teacher is online and is the one named on screen.
        Map<String, Object> ringing = app.server.store.calls.stream().filter(c -> "RINGING".equals(c.get("status"))).findFirst().get();
        Map<String, Object> teacher = app.server.store.teachers.stream().filter(t -> t.get("id").equals(ringing.get("tid"))).findFirst().get();
        assertEquals("online", teacher.get("connstatus"));
        assertEquals(teacher.get("fullName"), CallScreens.text(call, R.id.remoteUser));
    }

    /** An ad whose link resolves after the student has left the home tab opens nothing. */
    @Test
    public void anAdLinkResolvedAfterLeavingTheHomeOpensNothing() {
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        MainScreen.tapAd(MainScreen.currentTab(main).requireView(), app.server.store.ads, "buyPackage");
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.navigation_teachers);
        MainScreen.currentTab(main).getParentFragmentManager().executePendingTransactions();

        // Idling runs the pending link resolution, which must then start no activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void theOfferAdOpensItsPackageWithItsPromoCodeAndBuysIt() {
        // The payment gateway answers every purchase as paid and records it in the store through
        // PackageEndpoints, so no real payment is made.
        StandInGateway.answerPaidForTest((cart, reference) -> PackageEndpoints.gatewayPaid(app.server.store, cart, reference));
        // Packages owned before the purchase, so the new one can be found at that index
        // afterwards.
        int owned = PackageScreens.packagesOf(app).size();
        Main2Activity main = MainScreen.open(Store.SEED_EMAIL, Store.SEED_PASSWORD);
        MainScreen.tapAd(MainScreen.currentTab(main).requireView(), app.server.store.ads, "buyPackage");

        Intent started = AppTestSupport.waitForNextActivity(main);
        assertEquals(AllPackageDetailsActivity.class.getName(), started.getComponent().getClassName());
        AllPackageDetailsActivity offer = Robolectric.buildActivity(AllPackageDetailsActivity.class, started).setup().get();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast, the prefilled code and the locked promo field show that the ad carries its
        // promo code into the package screen.
        assertEquals("Promo code applied: 10% off", ShadowToast.getTextOfLatestToast().toString());
        assertTrue(CallScreens.text(offer, R.id.tv_packages_type).startsWith("Monthly 120/"));
        EditText promo = offer.findViewById(R.id.et_promocode);
        assertEquals("WELCOME10", promo.getText().toString());
        assertFalse(promo.isEnabled());

        // The wait is for three payment method rows, and the first method is chosen before
        // proceeding.
        PackageScreens.rows(offer.findViewById(R.id.payment_methods_rv), 3).get(0).findViewById(R.id.payment_method_rb).performClick();
        offer.findViewById(R.id.btn_proceed_purchase).performClick();
        AppTestSupport.waitFor(() -> PackageScreens.packagesOf(app).size() == owned + 1);
        // The bought package is added after the ones already owned, at index owned.
        assertEquals("Monthly 120", PackageScreens.packagesOf(app).get(owned).get("packageName"));
    }
}
