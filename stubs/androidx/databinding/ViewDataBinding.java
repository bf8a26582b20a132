// Stand-in for androidx.databinding (its runtime is not served by any registry): the members this app calls.
package androidx.databinding;

import android.view.View;

/**
 * Base of the generated bindings: holds the root view the binding was made from.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
