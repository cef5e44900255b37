// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding;

/**
 * Marker type for the binding component passed through generated bindings. The app defines no
 * instance adapters, so nothing calls members on it.
 */
public interface DataBindingComponent {
}
