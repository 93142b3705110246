package com.fenravo.fenravo.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.widget.SwitchCompat;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.view.studentProfile.ProfileActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The call setting, stored on the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void changingTheCallSettingIsStoredAndShownNextTime() {
        ProfileActivityTest.signIn(app, 0);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppTestSupport.waitFor(() -> true);
        SwitchCompat video = settings.findViewById(R.id.enableVideoRecording);
        assertFalse(video.isChecked());

        video.setChecked(true);
        settings.findViewById(R.id.save_changes_but).performClick();
        AppTestSupport.waitFor(settings::isFinishing);
        assertEquals(true, app.server.store.students.get(0).get("enableVideoRecording"));
        assertEquals(false, app.server.store.students.get(0).get("enableVoiceRecording"));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppTestSupport.waitFor(() -> ((SwitchCompat) again.findViewById(R.id.enableVideoRecording)).isChecked());
    }
}
