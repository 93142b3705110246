/*
 * Fills a teacher profile page with the teacher's brief, certificates, achievements and languages,
 * using the experience layout and logging the show event through Logger. The constructor stores
 * the teacher in a field only. onCreateView binds the four text views and then calls InitData to
 * fill them, so a fragment made with the no-argument constructor stays unfilled.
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
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import java.util.Locale;

public class TeacherProfileReviewsFragment extends Fragment {
    private TextViewUniqueLight
            tv_brief,
            tv_university_degree,
            tv_achievements,
            tv_languages
            ;
    private User teacherModel;
    private Context context;
    public TeacherProfileReviewsFragment() {
    }
    public TeacherProfileReviewsFragment(User teacherModel) {
        this.teacherModel = teacherModel;

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.logEvent(context, "StudentShowTeacherExperience");

        View view = inflater.inflate(R.layout.fragment_teacher_profile_experince, container, false);
        tv_brief = view.findViewById(R.id.tv_brief);
        tv_university_degree = view.findViewById(R.id.tv_university_degree);
        tv_achievements = view.findViewById(R.id.tv_achievements);
        tv_languages = view.findViewById(R.id.tv_languages);

        // Must follow the findViewById calls, because InitData writes into the bound views.
        InitData();
        return view;
    }
    public void InitData(){

        if (teacherModel!=null){
            tv_brief.setText(teacherModel.getBrief());
            // ",&," separators between achievements become dashes, so "A,&,B" reads "A-B".
            tv_achievements.setText(teacherModel.getEjaza().replace(",&,","-"));
            tv_university_degree.setText(teacherModel.getCertificates());

            // Blank languages leave the languages view untouched.
            if (!teacherModel.getLanguages().trim().isEmpty()){
                String[] languages = teacherModel.getLanguages().split(",&,");
                String finalString = "";
                for (String lang:languages){
                    Locale locale = new Locale(lang.trim());
                    // Language codes are named in the language chosen in the app's preference,
                    // each followed by a comma: "ar,&,en" under "en" gives "Arabic,English,".
                    String displayLang = locale.getDisplayLanguage(new Locale(Perference.GetLangOption(context)));
                    finalString+=displayLang+",";
                }

                tv_languages.setText(finalString);
            }
        }


    }

}
