/*
 * Binds the survey screen layout to typed fields: inflate builds the view tree from
 * R.layout.activity_survey, optionally adds it to a parent, then hands it to bind, which looks up
 * the one required child and returns a binding or throws. The root view serves as both rootView
 * and surveyContainer, so both fields point at the same ConstraintLayout.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;
import com.quickbirdstudios.surveykit.survey.SurveyView;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout surveyContainer;

  @NonNull
  public final SurveyView surveyView;

  private ActivitySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout surveyContainer, @NonNull SurveyView surveyView) {
    this.rootView = rootView;
    this.surveyContainer = surveyContainer;
    this.surveyView = surveyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout surveyContainer = (ConstraintLayout) rootView;

      id = R.id.survey_view;
      SurveyView surveyView = ViewBindings.findChildViewById(rootView, id);
      if (surveyView == null) {
        break missingId;
      }

      return new ActivitySurveyBinding((ConstraintLayout) rootView, surveyContainer, surveyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
