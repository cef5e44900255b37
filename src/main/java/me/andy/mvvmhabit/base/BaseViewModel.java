/*
 * Turns a view model's requests into single-delivery events that a bound screen observes, and
 * receives the screen's lifecycle in two ways: as lifecycle events through the annotated hooks,
 * and as an RxLifecycle provider passed to injectLifecycleProvider. The screen calls
 * injectLifecycleProvider and observes getUC after creating the view model, and clearing the view
 * model runs clearRequest.
 */
package me.andy.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import me.andy.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * A screen's view model. It observes the screen's lifecycle (the on* hooks), and asks the screen
 * for the dialog, navigation and finishing through the UI-change events that BaseActivity and
 * BaseFragment observe.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    private final UIChangeLiveData uc = new UIChangeLiveData();
    /**
     * Held weakly because the view model can outlive the screen that injected it, as across a
     * configuration change.
     */
    private WeakReference<LifecycleProvider> lifecycle;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Called by the screen with itself, so requests can be bound to its lifecycle.
     */
    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        // Null before any injection, or once the screen has been collected.
        return lifecycle == null ? null : lifecycle.get();
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // send delivers at once on the main thread and posts from other threads, so these methods
        // can be called from any thread.
        uc.showDialogEvent.send(title);
    }

    public void dismissDialog() {
        uc.dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The bundle key is left out when there is none, so the screen reads null and starts the
        // activity without extras.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        uc.startActivityEvent.send(params);
    }

    public void finish() {
        // The value sent is null; observers react to the event, not to its value.
        uc.finishEvent.call();
    }

    public void onBackPressed() {
        uc.onBackPressedEvent.call();
    }

    /**
     * Cancels what the view model still has running (requests, countdowns); called when its screen
     * is gone for good.
     */
    public void clearRequest() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A rotation keeps the same view model through ViewModelProvider, so this does not run
        // then.
        clearRequest();
    }

    /**
     * These hooks fire only while the screen has this object added as a lifecycle observer, which
     * BaseActivity and BaseFragment do on binding and undo on destroy; all are empty for
     * subclasses to override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /**
     * The requests a view model sends its screen.
     */
    public static final class UIChangeLiveData {
        /**
         * SingleLiveEvent fields, so a screen that observes again after recreation does not
         * receive a request already delivered.
         */
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }
    }

    /**
     * Keys of the startActivity map, read by the screens' observers to get the class and the
     * bundle.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
    }
}
