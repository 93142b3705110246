/*
 * Shows a dialog-styled screen where the user picks one education level and any number of learning
 * paths, then submits them through EducationLevelViewModel. This activity handles the level clicks
 * as a single choice. Path clicks go to the view model, and its boolean result sets each path
 * view's highlight. When the views are set up, the stored user's earlier level and paths are
 * copied into the view model and highlighted. Save validates and then submits, and the view
 * model's response LiveData drives the progress dialog and the toasts. A 200 status saves the user
 * and finishes the screen with RESULT_OK.
 */
package com.fenravo.fenravo.view.educationLevel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.Constants;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.EducationLevelViewModel;

import io.realm.RealmList;

import java.util.Objects;

/**
 * Acts as the click listener for all nine views, so one onClick method handles them all by
 * comparing view ids.
 */
public class EducationLevelActivity extends BaseMVVMActivity<EducationLevelViewModel> implements View.OnClickListener {
    /**
     * Three level views (beginner, intermediate, advanced) and four path views; setViewBackground
     * sets their selected or unselected look.
     */
    TextViewUniqueLight tvIndoctrination, tvRecitationCorrection, tvRcite, tvRead, tvintermediate, tvBeginner, tvAdvanced;
    ButtonUniqueLight butSave, butCancel;
    /**
     * Intent extra key under which start stores its boolean argument.
     */
    public static String DIRECT_TO_MAIN = "direct to main";

    @Override
    protected void onStart() {
        super.onStart();
        // Makes the window background transparent, so only the dialog layout shows rather than a
        // filled window behind it.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void initViews() {

        // Assigns every view field; setViewsData dereferences all of them, so these lookups must
        // run first and each id must exist in activity_level_selection.
        this.butSave = findViewById(R.id.save_selection_but);
        this.butCancel = findViewById(R.id.cancel_but);
        this.tvIndoctrination = findViewById(R.id.indoctrination_tv);
        this.tvRecitationCorrection = findViewById(R.id.recitation_correction_tv);
        this.tvRcite = findViewById(R.id.recite_tv);
        this.tvRead = findViewById(R.id.read_tv);
        this.tvintermediate = findViewById(R.id.intermediate_tv);
        this.tvBeginner = findViewById(R.id.beginner_tv);
        this.tvAdvanced = findViewById(R.id.advanced_tv);
    }

    private void moveToNext() {
        // Cancel and a successful save both end here with RESULT_OK; finishing by a touch outside
        // the dialog or by back leaves the default RESULT_CANCELED.
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The dialog theme is set before super.onCreate so the window is created with the dialog
        // style.
        setTheme(R.style.AppTheme_Dialog);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // A touch outside the dialog finishes the activity without going through moveToNext.
        setFinishOnTouchOutside(true);
        Logger.logEvent(this, "StudentLevelSelection");
        // Portrait is locked only below Android 8.0 (API 26); on newer versions the orientation is
        // left to the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected Class<EducationLevelViewModel> getViewModelClass() {
        return EducationLevelViewModel.class;
    }


    @Override
    protected void setViewsData() {
        this.butCancel.setOnClickListener(this);
        this.butSave.setOnClickListener(this);

        this.tvAdvanced.setOnClickListener(this);
        this.tvBeginner.setOnClickListener(this);
        this.tvintermediate.setOnClickListener(this);

        this.tvRead.setOnClickListener(this);
        this.tvRcite.setOnClickListener(this);
        this.tvRecitationCorrection.setOnClickListener(this);
        this.tvIndoctrination.setOnClickListener(this);
        // Copies the stored user's level and paths into both the views and the view model, so the
        // dialog opens with the earlier choices already selected.
        setUserOldSelectedData();
        viewModel.saveEducationDisplayed();

    }

    private void setUserOldSelectedData() {
        User user = AccountPreference.getUser();
        // A missing user or education record leaves every option unselected.
        if (user != null && user.getEducation() != null) {
            setUserLevel(user.getEducation().getLevel());
            setUserEducationPath(user.getEducation().getPaths());

        }
    }

    private void setUserEducationPath(RealmList<String> paths) {
        if (paths != null && !paths.isEmpty()) {

            // Each entry is compared with the EducationPath names, and strings that match none are
            // skipped. Unlike a click, the matching view is highlighted without checking
            // setSelectedItem's return value.
            for (int i = 0; i < paths.size(); i++) {
                if (Objects.equals(paths.get(i), Constants.EducationPath.initiation.toString())) {
                    this.viewModel.setSelectedItem(Constants.EducationPath.initiation);
                    setViewBackground(true, this.tvIndoctrination);
                } else if (Objects.equals(paths.get(i), Constants.EducationPath.readAndEjaza.toString())) {
                    this.viewModel.setSelectedItem(Constants.EducationPath.readAndEjaza);
                    setViewBackground(true, this.tvRead);

                } else if (Objects.equals(paths.get(i), Constants.EducationPath.recitationCorrection.toString())) {

                    this.viewModel.setSelectedItem(Constants.EducationPath.recitationCorrection);
                    setViewBackground(true, this.tvRecitationCorrection);

                } else if (Objects.equals(paths.get(i), Constants.EducationPath.recite.toString())) {

                    this.viewModel.setSelectedItem(Constants.EducationPath.recite);
                    setViewBackground(true, this.tvRcite);

                }


            }
        }
    }

    private void setUserLevel(String level) {

        // A null, empty or unrecognised level leaves educationLevelSelection as it was and no
        // level view highlighted. Example: a level equal to EducationLevel.advanced.toString()
        // sets the selection to advanced and fills tvAdvanced.
        if (level != null && !level.isEmpty()) {
            if (level.equals(Constants.EducationLevel.beginner.toString())) {
                this.viewModel.educationLevelSelection = Constants.EducationLevel.beginner;
                setViewBackground(true, this.tvBeginner);
            } else if (level.equals(Constants.EducationLevel.intermediat.toString())) {
                this.viewModel.educationLevelSelection = Constants.EducationLevel.intermediat;
                setViewBackground(true, this.tvintermediate);
            } else if (level.equals(Constants.EducationLevel.advanced.toString())) {
                this.viewModel.educationLevelSelection = Constants.EducationLevel.advanced;
                setViewBackground(true, this.tvAdvanced);
            }
        }
    }

    @Override
    protected void initViewModelListeners() {
        this.viewModel.getLevelSelectionResponseObserver().observe(this, selectionResponse -> {

            // LOADING carries a flag, so the same state both shows and hides the progress dialog.
            switch (selectionResponse.whichState()) {
                case LOADING:
                    if (selectionResponse.isLoading()) {

                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // A SUCCESS response can still carry another status code. Only 200 saves the
                    // user data and closes the dialog; any other code shows the server's message
                    // and keeps the dialog open for another try.
                    if (selectionResponse.fetchData().getStatusCode() == 200) {
                        ((EducationLevelViewModel) viewModel).saveUserData();
                        moveToNext();
                    } else {
                        Toast.makeText(EducationLevelActivity.this, selectionResponse.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    // Errors carry a string resource id rather than text, so getString turns it
                    // into the message.
                    Toast.makeText(EducationLevelActivity.this, getString(selectionResponse.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                default:
                    break;
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == this.butCancel.getId()) {
            moveToNext();
        } else if (view.getId() == this.butSave.getId()) {
            // validateData returns -1 when the selection may be submitted; otherwise it returns
            // the string resource id of the message to show.
            int validationMessage = this.viewModel.validateData();
            if (validationMessage == -1) {

                this.viewModel.submitSelection();
            } else {
                Toast.makeText(this, getString(validationMessage), Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == this.tvRead.getId()) {

            // The view model returns the path's new selected state, and that boolean drives the
            // highlight. Other path views are not reset here, unlike the levels below.
            setViewBackground(this.viewModel.setSelectedItem(Constants.EducationPath.readAndEjaza), this.tvRead);
        } else if (view.getId() == this.tvIndoctrination.getId()) {
            setViewBackground(this.viewModel.setSelectedItem(Constants.EducationPath.initiation), this.tvIndoctrination);
        } else if (view.getId() == this.tvRcite.getId()) {
            setViewBackground(this.viewModel.setSelectedItem(Constants.EducationPath.recite), this.tvRcite);
        } else if (view.getId() == this.tvRecitationCorrection.getId()) {
            setViewBackground(this.viewModel.setSelectedItem(Constants.EducationPath.recitationCorrection), this.tvRecitationCorrection);
        } else if (view.getId() == this.tvintermediate.getId()) {
            // Levels are exclusive: each level click fills its own view, resets the other two and
            // overwrites educationLevelSelection. Clicking a level that is already selected keeps
            // it selected.
            setViewBackground(false, this.tvAdvanced);
            setViewBackground(false, this.tvBeginner);
            setViewBackground(true, this.tvintermediate);
            this.viewModel.educationLevelSelection = Constants.EducationLevel.intermediat;
        } else if (view.getId() == this.tvAdvanced.getId()) {

            setViewBackground(true, this.tvAdvanced);
            setViewBackground(false, this.tvBeginner);
            setViewBackground(false, this.tvintermediate);
            this.viewModel.educationLevelSelection = Constants.EducationLevel.advanced;

        } else if (view.getId() == this.tvBeginner.getId()) {

            setViewBackground(false, this.tvAdvanced);
            setViewBackground(true, this.tvBeginner);
            setViewBackground(false, this.tvintermediate);
            this.viewModel.educationLevelSelection = Constants.EducationLevel.beginner;
        }

    }

    private void setViewBackground(boolean isWhite, TextViewUniqueLight textViewUniqueLight) {
        // The defaults give the unselected look: primary-coloured text on a white outlined shape.
        int bac = R.drawable.custom_rounded_white_primary_strock;
        int txt = R.color.colorPrimary;
        // The selected look (isWhite true) is white text on a filled primary background.
        if (isWhite) txt = R.color.white;
        if (isWhite) bac = R.drawable.custom_primary_bac;
        textViewUniqueLight.setTextColor(getResources().getColor(txt));
        textViewUniqueLight.setBackgroundResource(bac);
    }

    public static void start(Context context, final boolean isBack) {
        Intent intent = new Intent(context, EducationLevelActivity.class);
        // The boolean is stored under DIRECT_TO_MAIN. startActivity requests no result, so this
        // launch never receives the RESULT_OK set by moveToNext.
        intent.putExtra(DIRECT_TO_MAIN, isBack);
        context.startActivity(intent);
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_level_selection;
    }


}
