// Stand-in for androidx.databinding (its runtime is not served by any registry): the members this app calls.
package androidx.databinding;

import android.view.View;

/**
 * Finds the binding of an inflated layout from its root tag ("layout/<name>_0").
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        // This stub makes a new binding on each call, unlike androidx, which reuses a root's
        // existing binding.
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
