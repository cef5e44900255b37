// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id to the binding class that binds it. Each module has one generated
 * DataBinderMapperImpl; the root mapper merges them through collectDependencies.
 */
public abstract class DataBinderMapper {
    /** Returns the binding for a single-root layout, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a layout with several roots, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** Maps a root view tag such as "layout/name_0" to its layout id, or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Maps a variable id to its name, or null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
