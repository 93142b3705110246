/*
 * Tests how a teacher's reviews are paged in TeacherProfileRatingsFragment. Twelve reviews of the
 * second teacher by the second student are seeded, one of them with a blank comment. The fragment
 * is hosted in FragmentHostActivity, and its list is scrolled to ask for further pages. The view
 * model's pageNum and loadMore show how many pages were requested and whether more will be. Paging
 * must stop after an empty page and must not start again when the list is scrolled once more.
 */
package com.fenravo.fenravo.view.teacherProfile;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.FragmentHostActivity;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.viewModel.TeacherProfileRatingsViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.Store;

/** A teacher's reviews come a page at a time until an empty page; reviews without words are left out. */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileRatingsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void signOut() {
        SignedInStudent.signOut();
    }

    @Test
    public void reviewsArePagedUntilAnEmptyPageAndBlankOnesAreSkipped() {
        SignedInStudent.signIn(app);
        Store store = app.server.store;
        Map<String, Object> yusuf = store.teachers.get(1);
        // Seeded under the store's lock, since the app may read the store from another thread.
        synchronized (store) {
            for (int i = 1; i <= 12; i++) {
                // The rating is 1 + i % 5, so i = 1 gives 2 and i = 5 gives 1, keeping every
                // rating between 1 and 5. Only i = 7 gets the blank comment, and each review gets
                // its own timestamp.
                store.review(store.students.get(1), yusuf, 1 + i % 5, i == 7 ? " " : "Lesson " + i, String.format("2024-04-%02dT10:00:00.000Z", i));
            }
        }

        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        TeacherProfileRatingsFragment ratings = host.show(new TeacherProfileRatingsFragment(SignedInStudent.asUser(yusuf)));
        // Taken from the fragment's own provider, so this is the instance the fragment pages with.
        TeacherProfileRatingsViewModel viewModel = new ViewModelProvider(ratings).get(TeacherProfileRatingsViewModel.class);
        RecyclerView list = ratings.getView().findViewById(R.id.rv_comments);

        // the first page: ten reviews, the blank one left out
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 9);
        // Nine rows on page one are ten reviews less the blank one.
        assertEquals(1, viewModel.pageNum);

        // scrolling to the end asks for the second page, then for the third, which is empty and ends the list
        list.scrollToPosition(8);
        // Eleven after page two means twelve reviews less the blank one, so page two held the last
        // two.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        // loadMore turns false once the third page comes back empty, and pageNum stays at 3.
        AppTestSupport.waitFor(() -> !viewModel.loadMore);
        assertEquals(3, viewModel.pageNum);

        // Scrolling away and back to the end must not ask again, so the page number and count stay
        // as they were.
        list.scrollToPosition(0);
        list.scrollToPosition(10);
        AppTestSupport.waitFor(() -> true);
        assertEquals(3, viewModel.pageNum);
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
