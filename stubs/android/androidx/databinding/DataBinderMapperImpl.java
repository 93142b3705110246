// Stand-in for the class the data-binding compiler generates (androidx.databinding.DataBinderMapperImpl),
// which DataBindingUtil (databinding-runtime 9.0.0) loads in its static initialiser. This build has
// no data-binding compiler, so this hand-written mapper maps the app's two data-binding layouts
// (plan_step1, plan_step2) to their generated *BindingImpl classes; they have no variables, so no
// BR ids are mapped.
package androidx.databinding;

import android.view.View;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.databinding.PlanStep1BindingImpl;
import com.fenravo.fenravo.databinding.PlanStep2BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unlike the generated mapper, the view's tag is not checked here; that one throws when
        // the tag is missing or names another layout.
        if (layoutId == R.layout.plan_step1) {
            return new PlanStep1BindingImpl(component, view);
        }
        if (layoutId == R.layout.plan_step2) {
            return new PlanStep2BindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The generated mapper gives null here for any layout whose root is not a merge tag.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/plan_step1_0".equals(tag)) {
            return R.layout.plan_step1;
        }
        if ("layout/plan_step2_0".equals(tag)) {
            return R.layout.plan_step2;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
