/*
 * Tests the accounts screen with two accounts signed in on the device. Tapping the other account's
 * row and confirming restarts Main2Activity with that account current and first among the saved
 * accounts. Swiping the first row away leaves both accounts saved, since no confirmation is
 * pressed for it. Swiping the second row and confirming removes that account from the store and
 * the list, and the current account is unchanged. Swipes are made by calling the list's
 * ItemTouchHelper callback directly, read through reflection.
 */
package com.fenravo.fenravo.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.studentProfile.ProfileActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The accounts signed in on this device: switching between them and removing one. */
@RunWith(RobolectricTestRunner.class)
public class AccountsActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private AccountsActivity twoAccounts() {
        // Seed account 1 signs in first and seed account 0 last. The swipe test's final assertion
        // shows that account 0 stays the current one.
        ProfileActivityTest.signIn(app, 1);
        ProfileActivityTest.signIn(app, 0);
        AccountsActivity accounts = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        RecyclerView list = accounts.findViewById(R.id.accounts_rv);
        // Lays the list out at 1000×2000 pixels so both rows have view holders before the tests
        // touch them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return accounts;
    }

    private static void confirm() {
        // The confirm button id comes from the SweetAlert library's own resources, not from the
        // app.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void bothSignedInAccountsAreListedAndSwitchingMakesTheOtherCurrent() {
        AccountsActivity accounts = twoAccounts();
        RecyclerView list = accounts.findViewById(R.id.accounts_rv);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is the account that is not current.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        confirm();
        Intent next = AppTestSupport.waitForNextActivity(accounts);

        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        // After the switch the other account is current, and it now comes first in the saved list,
        // marked as logged in.
        assertEquals("friend@example.com", AccountPreference.getUser().getEmail());
        User first = AccountPreference.getSavedAccounts().get(0);
        assertEquals("friend@example.com", first.getEmail());
        assertTrue(first.isCurrentlyLogged());
    }

    @Test
    public void swipingAnAccountAwayRemovesIt() throws Exception {
        AccountsActivity accounts = twoAccounts();
        RecyclerView list = accounts.findViewById(R.id.accounts_rv);
        // The only decoration on the list is its ItemTouchHelper.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The callback is private in ItemTouchHelper and is read through reflection so onSwiped
        // can be called without a real drag; this depends on the library's field name.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) field.get(helper);

        // Row 0 is swiped with no confirmation pressed, and both accounts remain saved.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(2, AccountPreference.getSavedAccounts().size());
        // Row 1 is swiped and then confirmed, which removes that account from both the saved
        // accounts and the adapter.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        confirm();

        assertEquals(1, AccountPreference.getSavedAccounts().size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("student@example.com", AccountPreference.getUser().getEmail());
    }
}
