// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding;

/**
 * Told around each pending-binding pass of a ViewDataBinding (used by the served
 * bindingcollectionadapter2). If any onPreBind returns false the pass is cancelled, every callback
 * gets onCanceled, and the binding stays dirty for a later executePendingBindings.
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Return false to cancel this pass. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
