/*
 * Checks how FcmListenerServicenew turns an incoming push into a notification: each test builds a
 * RemoteMessage from a bundle, hands it straight to the service's onMessageReceived, and reads
 * back the intent inside the posted notification's content PendingIntent. The type and id data
 * keys pick the screen and its extras, while the call status and sign-in state, both static, can
 * stop the post; the after method resets them so tests do not leak into each other.
 */
package com.fenravo.fenravo.view.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenravo.common.utils.CallStatus;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.reservation.ReservationActivity;
import com.fenravo.fenravo.view.teachers.NotificationListActivity;
import com.fenravo.fenravo.view.ticketHistory.TicketsHistoryDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes: each type the service handles posts a notification whose tap opens that type's screen. */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServicenewTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void reset() {
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
        SignedInStudent.signOut();
    }

    /** A push as FCM delivers it: a notification part (title, body) and data. */
    private static RemoteMessage push(String... data) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Fenravo");
        bundle.putString("gcm.n.body", "Something happened");
        // Data comes as alternating keys and values, so an odd count would throw; the gcm.n. keys
        // above make up the notification part.
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    /** The intent the posted notification's tap starts (null: nothing posted). */
    private static Intent deliver(RemoteMessage message) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first means notification 1 can only be the one this message posts, and a
        // missing one reads as null.
        manager.cancelAll();
        // The service is created through Robolectric and called directly, without any delivery by
        // FCM.
        Robolectric.setupService(FcmListenerServicenew.class).onMessageReceived(message);
        Notification posted = shadowOf(manager).getNotification(1);
        // getSavedIntent gives the intent the PendingIntent was made from, so its component and
        // extras can be checked.
        return posted == null ? null : shadowOf(posted.contentIntent).getSavedIntent();
    }

    @Test
    public void eachTypeOpensItsScreen() {
        SignedInStudent.signIn(app);

        Intent plain = deliver(push());
        assertEquals(NotificationListActivity.class.getName(), plain.getComponent().getClassName());

        // The id key is passed on under ticketId for tickets but under id for reservations.
        Intent ticket = deliver(push("type", "ContactUs", "id", "t-7"));
        assertEquals(TicketsHistoryDetailsActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("t-7", ticket.getStringExtra("ticketId"));

        Intent reservation = deliver(push("type", "reservation", "id", "r-3"));
        assertEquals(ReservationActivity.class.getName(), reservation.getComponent().getClassName());
        assertEquals("r-3", reservation.getStringExtra("id"));

        Intent bot = deliver(push("type", "engati"));
        assertEquals(Main2Activity.class.getName(), bot.getComponent().getClassName());
        assertTrue(bot.getBooleanExtra("isEngati", false));
    }

    @Test
    public void reservationPushDuringACallIsDropped() {
        SignedInStudent.signIn(app);
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IN_CALL;
        assertEquals(null, deliver(push("type", "reservation", "id", "r-3")));
    }

    @Test
    public void cleverTapPushIsLeftToCleverTap() {
        // A push carrying the wzrk_pn key gets no notification from this service, even with a type
        // and id, and with no one signed in.
        assertEquals(null, deliver(push("wzrk_pn", "true", "type", "ContactUs", "id", "t-7")));
    }
}
