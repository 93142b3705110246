/*
 * Hosts StudentPlansFragment in student_plans_fragment below a toolbar whose back icon finishes
 * the activity.
 */
package com.fenravo.fenravo.view.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenravo.common.base.BaseActivity;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.databinding.ActivityStudentPlansBinding;

/**
 * The student's plans on a screen of their own (opened from the drawer, the home plan strip and
 * after a plan is edited): a toolbar over StudentPlansFragment, which uses the BaseActivity
 * loading dialog.
 */
public class StudentPlansActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentPlansActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentPlansBinding binding = ActivityStudentPlansBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.plans);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the existing one, so replacing it again would create a second fragment
        // instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.student_plans_fragment, new StudentPlansFragment())
                    .commit();
        }
    }
}
