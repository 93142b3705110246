/*
 * Checks that tying a call to plan paths through StudentPlansDialogViewModel works only for paths
 * of the signed-in student's own plans. A path id from no such plan gets 404 and leaves the call
 * unchanged. The first path of the student's first plan gets 200 and is stored on the call.
 */
package com.fenravo.fenravo.viewModel;

import static org.junit.Assert.assertEquals;

import com.fenravo.common.networking.CommonStatus;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.CallScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tying a call to paths of the student's plans (update-call-by-plan-pathId). */
@RunWith(RobolectricTestRunner.class)
public class StudentPlansDialogViewModelTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private int submit(StudentPlansDialogViewModel viewModel, String callId, String pathId) {
        viewModel.submitSessionSelection(callId, new ArrayList<>(Arrays.asList(pathId)));
        // The observer reports SUCCESS for the request even when the server answers 404, so the
        // status code in its data is what tells the two cases apart.
        AppTestSupport.waitFor(() -> viewModel.getUpdateCallPlanPathObserver().getValue().whichState() == CommonStatus.SUCCESS);
        return viewModel.getUpdateCallPlanPathObserver().getValue().fetchData().getStatusCode();
    }

    @Test
    public void aCallIsTiedOnlyToPathsOfTheStudentsOwnPlans() {
        CallScreens.signIn();
        Map<String, Object> create = new HashMap<>();
        create.put("teacherId", app.server.store.teachers.get(0).get("id"));
        String callId = new ApiManager().getUserCalls(true).CreateCall(create).blockingGet().body().getCall().getCid();
        Map<?, ?> ownPath = (Map<?, ?>) ((List<?>) app.server.store.plans.get(0).get("paths")).get(0);
        StudentPlansDialogViewModel viewModel = new StudentPlansDialogViewModel();

        assertEquals(404, submit(viewModel, callId, "a-path-of-another-student"));
        assertEquals(200, submit(viewModel, callId, (String) ownPath.get("id")));
        // Only the accepted path is stored; the refused one left nothing behind.
        assertEquals(Arrays.asList(ownPath.get("id")), app.server.store.calls.get(0).get("planPaths"));
    }
}
