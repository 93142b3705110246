/*
 * Fills the experience tab of a teacher's profile from the teacher held in the activity-scoped
 * TeachersViewModel. It shows a video button, the brief, achievements, degree, languages and
 * category, a notify-me checkbox and a horizontal strip of student reviews. initViews wires the
 * views, the checkbox listener and the comments list, then requests comments. initViewsData opens
 * the default Realm and renders the teacher, or closes the activity if there is none. One observer
 * flips the stored notified flag inside a Realm transaction after a subscribe call, another hands
 * non-blank reviews to the adapter, and reaching the bottom of the scroll view asks for more
 * comments.
 */
package com.fenravo.fenravo.view.teacherProfile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.CommentsAdapter;
import com.fenravo.fenravo.Model.CommentModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.TeachersViewModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class TeacherProfileExperienceFragment extends BaseMVVMFragment<TeachersViewModel> {
    private TextViewUniqueLight tv_brief, tv_university_degree;
    private NestedScrollView nestedScrollView;
    private FlexboxLayout achievementsFlex, categoriesFlex, languageFlex;
    private Group videoGroup;
    private CardView videoView;
    CheckBox checkbox_notify;
    private RecyclerView rvComments;
    private CommentsAdapter commentsAdapter;
    /**
     * Default Realm instance opened in initViewsData; the subscribe-status observer uses it to
     * wrap the write of the notified flag, so that observer depends on initViewsData having run.
     */
    private Realm realm;


    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_teacher_profile_experince;
    }

    /**
     * Builds one wrap-content chip for a FlexboxLayout. Callers pass hasDots for every entry but
     * the last, so splitting "A,&,B" yields chips "A |" and "B". Margins and padding are raw pixel
     * values, not dp.
     */
    private TextView getItemView(String title, boolean hasDots) {
        TextView tv = new TextView(requireContext());
        if (hasDots) {
            tv.setText(title + " |");
        } else {
            tv.setText(title);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(2, 2, 2, 2);

        tv.setPadding(4, 4, 4, 4);
        tv.setLayoutParams(params);
        tv.setTextColor(getResources().getColor(R.color.darkGray));
        return tv;
    }

    @Override
    public void initViews() {
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.showTeacherExperience.toString());
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.showTeacherReviews.toString());
        CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.showTeacherExperience.toString());
        tv_brief = (TextViewUniqueLight) fragmentView.findViewById(R.id.tv_brief);
        tv_university_degree = (TextViewUniqueLight) fragmentView.findViewById(R.id.tv_university_degree);
        nestedScrollView = (NestedScrollView) fragmentView.findViewById(R.id.nestedScrollView);
        achievementsFlex = (FlexboxLayout) fragmentView.findViewById(R.id.flex_achievements);
        categoriesFlex = (FlexboxLayout) fragmentView.findViewById(R.id.flex_categories);
        languageFlex = (FlexboxLayout) fragmentView.findViewById(R.id.flex_language);
        videoGroup = (Group) fragmentView.findViewById(R.id.video_group);
        videoView = (CardView) fragmentView.findViewById(R.id.video_layer_view);

        checkbox_notify = (CheckBox) fragmentView.findViewById(R.id.checkbox_notify);
        rvComments = (RecyclerView) fragmentView.findViewById(R.id.rv_comments);


        // Fires on every checked change, including the setChecked call in initViewsData. That call
        // only fires the listener when it changes the current state. A request is sent only when
        // the new state differs from the stored flag.
        checkbox_notify.setOnCheckedChangeListener((compoundButton, b) -> {

            if (viewModel.getTeacher() != null && b != viewModel.getTeacher().isNotified()) {
                viewModel.addToNotificationList(b);
            }

        });


        // The adapter is created before the first getComments call so the comments observer has an
        // adapter to pass results to.
        setupCommentsRV();
        viewModel.getComments();
    }

    @Override
    public void initViewsData() {
        realm = Realm.getDefaultInstance();

        if (viewModel.getTeacher() != null) {


            // The video button is shown only for a non-null, non-empty URL. The click handler
            // reads the URL and name again from the view model at tap time.
            if (viewModel.getTeacher().getVideoUrl() != null && !viewModel.getTeacher().getVideoUrl().isEmpty()) {
                videoGroup.setVisibility(View.VISIBLE);
                videoView.setOnClickListener(view -> {
                    VideoActivity.start(requireContext(),viewModel.getTeacher().getVideoUrl(),viewModel.getTeacher().getFullName());
                });
            }

            // The brief is hidden only when it is an empty string; a null brief falls to the else
            // branch and is passed to setText.
            if (viewModel.getTeacher().getBrief() != null && viewModel.getTeacher().getBrief().isEmpty()) {
                tv_brief.setVisibility(View.GONE);
            } else {
                tv_brief.setText(viewModel.getTeacher().getBrief());
            }

            // Achievements, degree, languages and category are all rendered only when the ejaza
            // string is non-null. The string is split on the ",&," separator and each part becomes
            // one chip.
            if (viewModel.getTeacher().getEjaza() != null) {
                String[] dataList = viewModel.getTeacher().getEjaza().split(",&,");
                for (int i = 0; i < dataList.length; i++) {
                    if (i == dataList.length - 1) {
                        achievementsFlex.addView(getItemView(dataList[i], false));
                    } else {
                        achievementsFlex.addView(getItemView(dataList[i], true));
                    }
                }

                tv_university_degree.setText(viewModel.getTeacher().getCertificates());


                // Languages use the same ",&," separator; a blank string adds no chips.
                if (!viewModel.getTeacher().getLanguages().trim().isEmpty()) {
                    String[] languageList = viewModel.getTeacher().getLanguages().split(",&,");
                    for (int i = 0; i < languageList.length; i++) {


                        // Each part is trimmed and taken as a language code, then shown by name in
                        // the app language from Perference.getLang. For example, code "fr" with
                        // app language "en" gives "French".
                        Locale locale = new Locale(languageList[i].trim());
                        if (i == languageList.length - 1) {
                            languageFlex.addView(getItemView(locale.getDisplayLanguage(new Locale(Perference.getLang(requireContext()))), false));
                        } else {
                            languageFlex.addView(getItemView(locale.getDisplayLanguage(new Locale(Perference.getLang(requireContext()))), true));
                        }
                    }
                }

                // Adds at most one category chip, whose text PlanEnums maps from the preference
                // label.
                if (viewModel.getTeacher().getTeacherPreferenceLabel() != null && !viewModel.getTeacher().getTeacherPreferenceLabel().isEmpty()) {
                    categoriesFlex.addView(getItemView(PlanEnums.getTeacherPreferanceFilterCategoryFilter(requireContext(), viewModel.getTeacher().getTeacherPreferenceLabel()), false));
                }
            }

            // Syncs the checkbox with the stored flag. The listener sends no request here because
            // the new state equals isNotified.
            if (viewModel.getTeacher().isNotified()) {
                checkbox_notify.setChecked(true);
            } else {
                checkbox_notify.setChecked(false);
            }
        } else {
            // With no teacher in the shared view model there is nothing to show, so the host
            // activity is closed.
            requireActivity().finish();
        }


    }


    @Override
    public void initViewModelListeners() {

        // Runs after a subscribe or unsubscribe request. A null body shows a server-error toast,
        // and a 401 status changes nothing and shows nothing. Any other status toggles the stored
        // flag from its current value, not from the checkbox state.
        viewModel.getChangeTeacherSubscribeStatusObserver().observe(TeacherProfileExperienceFragment.this, teacherSubscribeStatusModelIViewState -> {
            switch (teacherSubscribeStatusModelIViewState.whichState()) {
                case SUCCESS:
                    if (teacherSubscribeStatusModelIViewState.fetchData() == null) {
                        Toast.makeText(requireContext(), getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    } else if (teacherSubscribeStatusModelIViewState.fetchData().getStatusCode() != 401) {
                        // Both branches open the transaction so the single commitTransaction below
                        // always has one to close. The setter runs inside it on the Realm opened
                        // in initViewsData.
                        if (viewModel.getTeacher().isNotified()) {
                            Logger.logEvent(requireContext(), "RemoveTeacherFromNotify");
                            realm.beginTransaction();
                            viewModel.getTeacher().setNotified(false);
                        } else {
                            Logger.logEvent(requireContext(), "AddTeacherToNotify");
                            realm.beginTransaction();
                            viewModel.getTeacher().setNotified(true);
                        }
                        realm.commitTransaction();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(teacherSubscribeStatusModelIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case LOADING:
                    // The progress dialog belongs to the host, so the activity must be a
                    // BaseActivity or this cast throws.
                    if (teacherSubscribeStatusModelIViewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                default:
                    break;
            }
        });


        // Only a 200 response with a non-null review list is used. An empty page clears loadMore.
        // Reviews whose text is null or whitespace-only are dropped before addNewData, so a page
        // of 10 with 3 blank ones passes 7.
        viewModel.getCommentsResponseObserver().observe(TeacherProfileExperienceFragment.this, commentsResponseIViewState -> {
            switch (commentsResponseIViewState.whichState()) {
                case SUCCESS:
                    if (commentsResponseIViewState.fetchData().getStatusCode() == 200) {
                        if (commentsResponseIViewState.fetchData().getStudentsTeacherReviews() != null) {
                            Timber.v("gt comments size " + commentsResponseIViewState.fetchData().getStudentsTeacherReviews().size());
                            if (commentsResponseIViewState.fetchData().getStudentsTeacherReviews().size() == 0) {
                                viewModel.loadMore = false;
                            }
                            ArrayList dataList = new ArrayList();
                            for (CommentModel commentModel : commentsResponseIViewState.fetchData().getStudentsTeacherReviews()) {
                                if (commentModel.getComment() != null && !commentModel.getComment().trim().equals("")) {
                                    dataList.add(commentModel);
                                }
                            }
                            commentsAdapter.addNewData(dataList);
                            commentsAdapter.notifyDataSetChanged();


                        }


                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(commentsResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case LOADING:
                    if (requireActivity() instanceof BaseActivity) {
                        // comments load without a progress dialog
                    }
                    break;
                default:
                    break;
            }
        });


    }

    @Override
    public TeachersViewModel getViewModel() {
        // Scoped to the activity, so this fragment shares one TeachersViewModel instance, and the
        // teacher it holds, with other fragments of the same activity.
        return new ViewModelProvider(requireActivity()).get(TeachersViewModel.class);
    }

    private void setupCommentsRV() {
        commentsAdapter = new CommentsAdapter(getContext());

        // loadMore is reset to true each time the list is set up, so a new fragment view starts
        // fetching again even after an earlier empty page cleared it.
        viewModel.loadMore = true;
        rvComments.setItemAnimator(null);

        rvComments.setAnimation(null);

        // A horizontal strip inside the NestedScrollView; paging is driven by the outer vertical
        // scroll, not by scrolling the strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        rvComments.setLayoutManager(linearLayoutManager);
        rvComments.setAdapter(commentsAdapter);

        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // diff is the distance from the bottom of the scroll view's last child to the bottom
            // of the visible area. For example, child bottom 2000, height 800 and scrollY 1200
            // give 0, the end. getComments runs each time a scroll change reports exactly zero.
            View view = (View) nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);

            if (view != null) {
                int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView
                        .getScrollY()));

                if (diff == 0) {
                    // scrolled to the bottom: load the next page of comments
                    viewModel.getComments();
                }
            }
        });


    }


}
