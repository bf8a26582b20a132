// Stand-in for androidx.databinding (its runtime is not served by any registry): the members this app calls.
package androidx.databinding;

/**
 * Supplies binding adapters to generated bindings; this app declares none.
 */
public interface DataBindingComponent {
}
