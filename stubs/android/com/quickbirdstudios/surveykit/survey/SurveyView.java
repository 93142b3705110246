// Stand-in for the unserved SurveyKit survey view: an empty FrameLayout.
package com.quickbirdstudios.surveykit.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SurveyView extends FrameLayout {

    public SurveyView(Context context) {
        super(context);
    }

    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurveyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
