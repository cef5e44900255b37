package com.syneren.testsupport;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Keeps each test to its own answers: a main-thread delivery of an Rx chain subscribed in an
 * earlier test (a late server answer, a countdown's tick) is dropped, instead of landing in the
 * next test's screens, or in Robolectric's set-up of the next test, with no application yet.
 * Robolectric runs it before each test's set-up (named in META-INF/services).
 */
public class LateDeliveries implements TestEnvironmentLifecyclePlugin {
    private static final AtomicInteger TEST = new AtomicInteger();

    static {
        RxAndroidPlugins.setMainThreadSchedulerHandler(LateDeliveries::ownTestOnly);
    }

    @Override
    public void onSetupApplicationState() {
        TEST.incrementAndGet();
    }

    private static Scheduler ownTestOnly(Scheduler main) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = main.createWorker();
                int test = TEST.get();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            if (TEST.get() == test) {
                                run.run();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }
}
