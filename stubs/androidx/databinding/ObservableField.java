// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding;

import java.io.Serializable;

/**
 * A value that tells its observers when it is replaced. set() notifies only when the new value is
 * a different object from the held one (a reference check, as bindings expect).
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
