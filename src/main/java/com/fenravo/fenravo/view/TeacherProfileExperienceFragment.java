/*
 * Fills a teacher profile page with the teacher's brief, certificates, achievements and languages.
 * The teacher arrives only through the constructor and is kept in a field. onCreateView inflates
 * the layout, binds the four text views and then calls InitData to fill them, so a fragment built
 * with the no-argument constructor shows the layout unfilled.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import java.util.Locale;

public class TeacherProfileExperienceFragment extends Fragment {
private TextViewUniqueLight
        tv_brief,
        tv_university_degree,
        tv_achievements,
        tv_languages
        ;
    private User teacherModel;
private Context context;
    public TeacherProfileExperienceFragment() {
    }
    public TeacherProfileExperienceFragment(User teacherModel) {
        this.teacherModel = teacherModel;

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for InitData, which reads the language preference through it, and for the event
        // logged in onCreateView.
        this.context = context;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Helper.logEvent(context, "StudentShowTeacherExperience");

        View view = inflater.inflate(R.layout.fragment_teacher_profile_experince, container, false);
        tv_brief = view.findViewById(R.id.tv_brief);
        tv_university_degree = view.findViewById(R.id.tv_university_degree);
        tv_achievements = view.findViewById(R.id.tv_achievements);
        tv_languages = view.findViewById(R.id.tv_languages);

        // Runs after the four findViewById calls, since InitData writes straight into those views.
        InitData();
        return view;
    }
    public void InitData(){

        if (teacherModel!=null){
            tv_brief.setText(teacherModel.getBrief());
            // Items in the achievements text are joined by ",&,"; each separator becomes a dash,
            // so "A,&,B" shows as "A-B".
            tv_achievements.setText(teacherModel.getEjaza().replace(",&,","-"));
            tv_university_degree.setText(teacherModel.getCertificates());

            // A blank languages value leaves the languages view as the layout set it.
            if (!teacherModel.getLanguages().trim().isEmpty()){
                String[] languages = teacherModel.getLanguages().split(",&,");
                String finalString = "";
                for (String lang:languages){
                    Locale locale = new Locale(lang.trim());
                    // Each code is named in the app's chosen language and followed by a comma:
                    // "en,&,fr" with preference "en" gives "English,French,", trailing comma
                    // included.
                    String displayLang = locale.getDisplayLanguage(new Locale(Perference.GetLangOption(context)));
                    finalString+=displayLang+",";
                }

                tv_languages.setText(finalString);
            }
        }


    }

}
