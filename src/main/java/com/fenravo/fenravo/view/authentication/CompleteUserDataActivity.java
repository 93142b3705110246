/*
 * Collects a parent's name, optional email and gender, and submits them through
 * AutViewModel.completeParentSignUp. initViewModelListeners watches the resulting state to show or
 * hide the progress dialog, report errors and open RegisterDoneActivity on success.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.AutViewModel;

public class CompleteUserDataActivity extends BaseMVVMActivity<AutViewModel> {

    EditTextUniqueLight  email, name;
    LinearLayoutCompat male_lin, female_lin;
   ButtonCalibriBold btn_next;
    /**
     * An empty string means no gender is picked; btn_next checks for this by length.
     */
    String genderType="";

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so dark status-bar icons on a white
        // bar are set only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

    }

    @Override
    protected Class<AutViewModel> getViewModelClass() {
        return AutViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_complete_parent_data;
    }

    @Override
    protected void initViews() {
        name =  findViewById(R.id.et_userName);
        email=  findViewById(R.id.et_email);
        male_lin =  findViewById(R.id.male_lin);
        female_lin =  findViewById(R.id.female_lin);
        btn_next =  findViewById(R.id.btn_next);

        // The two layouts act as a radio pair: tapping one gives it the primary-stroke background
        // and the other the gray one, and records the choice.
        male_lin.setOnClickListener(v -> {
            male_lin.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
            female_lin.setBackgroundResource(R.drawable.custom_rounded_white_gray_strock);
            genderType="male";
        });
        female_lin.setOnClickListener(v -> {
            female_lin.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
            male_lin.setBackgroundResource(R.drawable.custom_rounded_white_gray_strock);
            genderType="female";

        });
        // Gender is checked before name. The name check reads the untrimmed text; only the values
        // sent are trimmed. Email has no check here and is passed as typed, after trimming.
        btn_next.setOnClickListener(v -> {
            if(genderType.length()==0){
                Toast.makeText(this,getString(R.string.gender_required),Toast.LENGTH_LONG).show();
            }else if(name.getText().toString().length()==0){
                Toast.makeText(this,getString(R.string.full_name_required),Toast.LENGTH_LONG).show();

            }else{
                String emailStr = email.getText().toString().trim();
                String nameStr = name.getText().toString().trim();

                viewModel.completeParentSignUp(
                        nameStr,
                        genderType,
                        emailStr
                );
            }


        });
    }
    @Override
    protected void initViewModelListeners() {
        viewModel.getCompleteParentSignUpObserver().observe(this,
                completeParentData -> {
                    // For LOADING, the isLoading flag decides whether the dialog is shown or
                    // hidden.
                    switch (completeParentData.whichState()) {
                        case LOADING:
                            if (completeParentData.isLoading()) {
                                showAlertDialog();
                            } else hideAlertDialog();
                            break;
                        case SUCCESS:
                            // On status 200 with a student, the login event is logged and pushed
                            // to CleverTap, the view model stores the user, and
                            // RegisterDoneActivity gets isNew, freeMin and isChild. Without a
                            // student it opens with no extras.
                            if (completeParentData.fetchData() != null) {
                                if (completeParentData.fetchData().getStatusCode() == 200) {
                                    User user = completeParentData.fetchData().getStudent();
                                    if(user != null) {
                                        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.emailLogin.toString());
                                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.emailLogin.toString());
                                        viewModel.handleLoggedUser(completeParentData.fetchData());
                                        Intent goTO = new Intent(this, RegisterDoneActivity.class);
                                        goTO.putExtra("isNew", completeParentData.fetchData().isNewUser());
                                        goTO.putExtra("freeMin", completeParentData.fetchData().getFreeMinutes());
                                        goTO.putExtra("isChild",user.isChildDependent());

                                        AccountPreference.getAccessToken();
                                        startActivity(goTO);
                                    }else {
                                        startActivity(new Intent(this, RegisterDoneActivity.class));
                                    }

                                } else if (completeParentData.fetchData().getStatusCode() == 410) {
                                    Toast.makeText(this, completeParentData.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            break;
                        case ERROR:
                            // The error supplies a string resource id, which is resolved here for
                            // the toast.
                            Toast.makeText(this, getResources().getString(completeParentData.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                            break;
                    }
                });
    }

    @Override
    protected void setViewsData() {

    }

}
