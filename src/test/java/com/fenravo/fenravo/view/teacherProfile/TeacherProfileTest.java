/*
 * Drives TeacherProfileActivity the way a teacher list does: open builds a host activity, calls
 * start2 or start3 on it, catches the Intent that call records, and launches the profile from that
 * Intent, so the profile gets the same extras a list would pass. Each test signs a student in
 * against the app's test server, picks a teacher from its store, and checks the rendered name,
 * rating, brief, certificates, ejazat chips, reviews and video button. The rule supplies the
 * server, and signOut after every test leaves no student signed in for the next one.
 */
package com.fenravo.fenravo.view.teacherProfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.FragmentHostActivity;
import com.fenravo.fenravo.testing.SignedInStudent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Opening a teacher from a list: profile, ejazat, students' reviews and the introduction video. */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void signOut() {
        // Runs after every test, a failing one too, so the next test never starts with a student
        // already signed in.
        SignedInStudent.signOut();
    }

    /** Opens the profile as the teacher lists do (start2, or start3 with where it came from), from a list screen. */
    static TeacherProfileActivity open(Map<String, Object> teacher, String comeFrom) {
        // The teacher's map from the server store becomes the User model that the start methods
        // take.
        User model = SignedInStudent.asUser(teacher);
        FragmentHostActivity list = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        // A null comeFrom goes through start2; any other value goes through start3, so the origin
        // travels in the Intent.
        if (comeFrom == null) {
            TeacherProfileActivity.start2(list, model);
        } else {
            TeacherProfileActivity.start3(list, model, comeFrom);
        }
        // Under Robolectric the list never really starts the profile; its shadow records the
        // Intent, and the profile is then built from it with all its extras.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(TeacherProfileActivity.class, intent).setup().get();
    }

    @Test
    public void profileShowsBriefEjazatAndReviewsAndOpensTheIntroVideo() {
        SignedInStudent.signIn(app);
        Map<String, Object> omar = app.server.store.teachers.get(0);
        TeacherProfileActivity profile = open(omar, null);

        RecyclerView reviews = profile.findViewById(R.id.rv_comments);
        // Reviews arrive after the screen is set up, so the test waits until both of this
        // teacher's two reviews are in the adapter, and only then reads any field.
        AppTestSupport.waitFor(() -> reviews.getAdapter().getItemCount() == 2);

        assertEquals("Omar Hassan", ((TextView) profile.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("4.5", ((TextView) profile.findViewById(R.id.tv_rating)).getText().toString());
        assertEquals(omar.get("brief"), ((TextView) profile.findViewById(R.id.tv_brief)).getText().toString());
        assertEquals(omar.get("certificates"), ((TextView) profile.findViewById(R.id.tv_university_degree)).getText().toString());
        ViewGroup ejazat = profile.findViewById(R.id.flex_achievements);
        assertEquals(2, ejazat.getChildCount());
        // The first chip carries a trailing separator and the last does not, so the exact texts
        // check how the chips are joined.
        assertEquals("Hafs an Asim |", ((TextView) ejazat.getChildAt(0)).getText().toString());
        assertEquals("Warsh an Nafi", ((TextView) ejazat.getChildAt(1)).getText().toString());

        // newest review first, as the stand-in pages them
        View first = reviews.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mona Adel", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Very patient, my tajweed improved a lot.", ((TextView) first.findViewById(R.id.tv_comment)).getText().toString());

        // This teacher has a videoUrl, so the layer must be visible, and a click must start
        // VideoActivity with that URL and the teacher's name as its title.
        View video = profile.findViewById(R.id.video_layer_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        Intent player = shadowOf(profile).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(omar.get("videoUrl"), player.getStringExtra(VideoActivity.URL));
        assertEquals("Omar Hassan", player.getStringExtra(VideoActivity.TITLE));
    }

    @Test
    public void aTeacherWithoutVideoShowsNoVideoButton() {
        SignedInStudent.signIn(app);
        // The third teacher in the store is the one used as a teacher with no video.
        TeacherProfileActivity profile = open(app.server.store.teachers.get(2), null);
        RecyclerView reviews = profile.findViewById(R.id.rv_comments);
        // Waiting until the reviews adapter is set lets the screen's load run before the video
        // layer's visibility is read.
        AppTestSupport.waitFor(() -> reviews.getAdapter() != null);

        assertEquals(View.GONE, profile.findViewById(R.id.video_layer_view).getVisibility());
    }
}
