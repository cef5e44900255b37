// Stand-in for the Android data-binding runtime, written for this app.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the generated *Binding classes. It finds the bound views of an inflated layout
 * (mapBindings), watches the observables the binding reads (updateRegistration) and, when one
 * changes and onFieldChange marks the binding dirty, runs executeBindings again on the main thread.
 * executePendingBindings runs it at once.
 */
@SuppressWarnings("rawtypes")
public abstract class ViewDataBinding extends BaseObservable {
    /**
     * View tag key under which a root view keeps its binding. It is an app-range id (package 0x7f)
     * with type 0xff, which aapt never hands out, so it cannot clash with a resource id.
     */
    private static final int BINDING_TAG_KEY = 0x7fff_ffff;

    private final View root;
    private final Registration[] registrations;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindRequested = false;
            }
            executePendingBindings();
        }
    };

    /** A rebind is posted, or waits for the lifecycle owner to start. */
    private boolean rebindRequested;
    /** The requested rebind waits for ON_START of the lifecycle owner. */
    private boolean waitingForStart;
    private boolean executing;
    private List<OnRebindCallback> rebindCallbacks;
    private LifecycleOwner lifecycleOwner;
    private StartObserver startObserver;

    /** bindingComponent is not used: the app has no instance binding adapters. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registrations = new Registration[localFieldCount];
    }

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return root;
    }

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True while some expression is dirty and executeBindings has not run since. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with this id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Called when the observable registered in slot localFieldId reports fieldId as changed.
     * Returns true if that made the binding dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty expressions to the views and clears the dirty flags. */
    protected abstract void executeBindings();

    /**
     * Runs executeBindings now if anything is pending, unless a rebind callback cancels it. A call
     * made while bindings are executing is turned into a new rebind request.
     */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            List<OnRebindCallback> callbacks =
                    rebindCallbacks == null ? null : new ArrayList<>(rebindCallbacks);
            boolean cancelled = false;
            if (callbacks != null) {
                for (OnRebindCallback callback : callbacks) {
                    if (!onPreBind(callback)) {
                        cancelled = true;
                    }
                }
            }
            if (cancelled) {
                for (OnRebindCallback callback : callbacks) {
                    onCanceled(callback);
                }
                return;
            }
            executeBindings();
            if (callbacks != null) {
                for (OnRebindCallback callback : callbacks) {
                    onBound(callback);
                }
            }
        } finally {
            executing = false;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onPreBind(OnRebindCallback callback) {
        return callback.onPreBind(this);
    }

    @SuppressWarnings("unchecked")
    private void onCanceled(OnRebindCallback callback) {
        callback.onCanceled(this);
    }

    @SuppressWarnings("unchecked")
    private void onBound(OnRebindCallback callback) {
        callback.onBound(this);
    }

    /**
     * Asks for executePendingBindings on the main thread. Requests made before the pass runs are
     * merged into one. With a lifecycle owner that has not started, the pass waits for its ON_START.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindRequested) {
                return;
            }
            rebindRequested = true;
            if (lifecycleOwner != null && !isStarted(lifecycleOwner)) {
                waitingForStart = true;
                return;
            }
        }
        mainHandler.post(rebindRunnable);
    }

    private static boolean isStarted(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Called when the lifecycle owner starts: runs a rebind that was waiting for it. */
    private void onOwnerStarted() {
        synchronized (this) {
            if (!waitingForStart) {
                return;
            }
            waitingForStart = false;
            rebindRequested = false;
        }
        executePendingBindings();
    }

    /**
     * Sets the owner whose STARTED state gates rebinds requested by changes (executePendingBindings
     * is not gated). Null removes the gate.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null && startObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new StartObserver(this);
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        boolean post;
        synchronized (this) {
            post = waitingForStart && (owner == null || isStarted(owner));
            if (post) {
                waitingForStart = false;
            }
        }
        if (post) {
            mainHandler.post(rebindRunnable);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Adds a callback told before and after each binding pass. */
    public void addOnRebindCallback(OnRebindCallback listener) {
        if (rebindCallbacks == null) {
            rebindCallbacks = new ArrayList<>();
        }
        if (!rebindCallbacks.contains(listener)) {
            rebindCallbacks.add(listener);
        }
    }

    /** Stops watching every registered observable. */
    public void unbind() {
        for (int i = 0; i < registrations.length; i++) {
            unregisterFrom(i);
        }
    }

    /** Stores this binding on its root view, where DataBindingUtil.getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding whose root is this view, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    // ---------------------------------------------------------------- observable registrations

    /** Watches observable in slot localFieldId (null stops watching). True if the slot changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return observable == null ? unregisterFrom(localFieldId)
                : register(localFieldId, observable, () -> new PropertyRegistration(this, localFieldId, observable));
    }

    /** Watches list in slot localFieldId (null stops watching). True if the slot changed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected boolean updateRegistration(int localFieldId, ObservableList list) {
        return list == null ? unregisterFrom(localFieldId)
                : register(localFieldId, list, () -> new ListRegistration(this, localFieldId, list));
    }

    private boolean register(int localFieldId, Object target, java.util.function.Supplier<Registration> registration) {
        if (isRegistered(localFieldId, target)) {
            return false;
        }
        unregisterFrom(localFieldId);
        registrations[localFieldId] = registration.get();
        return true;
    }

    private boolean isRegistered(int localFieldId, Object target) {
        Registration registration = registrations[localFieldId];
        return registration != null && registration.target() == target;
    }

    private boolean unregisterFrom(int localFieldId) {
        Registration registration = registrations[localFieldId];
        if (registration == null) {
            return false;
        }
        registrations[localFieldId] = null;
        registration.unregister();
        return true;
    }

    /** A change reported by a registered observable: rebind if it made the binding dirty. */
    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (!isRegistered(localFieldId, sender)) {
            return;
        }
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** One watched observable. It holds the binding weakly, so a long-lived model does not keep it. */
    private interface Registration {
        Object target();

        void unregister();
    }

    private static ViewDataBinding alive(WeakReference<ViewDataBinding> ref, Registration registration) {
        ViewDataBinding binding = ref.get();
        if (binding == null) {
            registration.unregister();
        }
        return binding;
    }

    private static final class PropertyRegistration extends Observable.OnPropertyChangedCallback
            implements Registration {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final Observable target;

        PropertyRegistration(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
            target.addOnPropertyChangedCallback(this);
        }

        @Override
        public Object target() {
            return target;
        }

        @Override
        public void unregister() {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding b = alive(binding, this);
            if (b != null) {
                b.handleFieldChange(localFieldId, sender, propertyId);
            }
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListRegistration extends ObservableList.OnListChangedCallback
            implements Registration {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        private final ObservableList target;

        ListRegistration(ViewDataBinding binding, int localFieldId, ObservableList target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
            target.addOnListChangedCallback(this);
        }

        @Override
        public Object target() {
            return target;
        }

        @Override
        public void unregister() {
            target.removeOnListChangedCallback(this);
        }

        private void changed(ObservableList sender) {
            ViewDataBinding b = alive(binding, this);
            if (b != null) {
                b.handleFieldChange(localFieldId, sender, 0);
            }
        }

        @Override
        public void onChanged(ObservableList sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int start, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int start, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int start, int count) {
            changed(sender);
        }
    }

    /** Runs a rebind that waited for the owner to start. Holds the binding weakly. */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartObserver(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding b = binding.get();
            if (b == null) {
                source.getLifecycle().removeObserver(this);
            } else {
                b.onOwnerStarted();
            }
        }
    }

    // ---------------------------------------------------------------- finding the bound views

    /**
     * Included layouts of a binding layout. This app's layouts include none (every generated
     * binding passes null), so the stand-in carries no data and mapBindings refuses a non-null one.
     */
    public static final class IncludedLayouts {
    }

    /**
     * Walks the view tree under root and returns numBindings slots: the root, if its tag is
     * "layout/&lt;name&gt;_&lt;n&gt;", goes to slot n (0 for a single-root layout); a view tagged
     * "binding_&lt;n&gt;" goes to slot n; any other view whose id is a key of viewsWithIds goes to
     * that key's slot. A subtree already owned by another binding is skipped; the first view found
     * for a slot wins.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (includes != null) {
            throw new UnsupportedOperationException(
                    "included layouts are not supported by this data-binding stand-in");
        }
        Object[] bindings = new Object[numBindings];
        mapView(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, boolean isRoot, Object[] bindings,
            SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            return;
        }
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                slot = parseSlot(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                slot = parseSlot(text, "binding_".length());
            }
        }
        if (slot >= 0) {
            if (slot >= bindings.length) {
                throw new IllegalStateException("view tag \"" + tag + "\" names slot " + slot
                        + " but the binding has only " + bindings.length + " slots");
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /** The decimal number from index to the end of text, or -1 if there is none. */
    private static int parseSlot(String text, int index) {
        if (index <= 0 || index >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = index; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ---------------------------------------------------------------- helpers for generated code

    /** The value, or the type's default when it is null. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
