package com.zalmedor;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's runner with four resets before each test and a wait after it, of library state that outlives the
 * test's application. ButterKnife's click debouncing turns itself back on through a message on the
 * main looper; a test that ends right after a click never runs it, and every click of the tests
 * after it would be dropped. AndroidViewModelFactory keeps the first application it was given, so
 * view models would read the preferences of an earlier test's application. FileProvider keeps the
 * storage folders of the first test that shared a file, which later tests no longer have. EventBus keeps
 * the subscribers that earlier tests' screens registered and would hand them this test's events.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The backend stand-in is up and named before super.beforeTest runs MyApplication.onCreate, which
        // reads its address (the file-URL rewrite keeps it), also for the first test of the JVM.
        Class.forName("com.zalmedor.JobTestSupport", true, sandbox.getRobolectricClassLoader());
        Field bus = sandbox.getRobolectricClassLoader()
                .loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Field enabled = sandbox.getRobolectricClassLoader()
                .loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field factory = sandbox.getRobolectricClassLoader()
                .loadClass("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory").getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // FileProvider keeps each authority's roots, taken from the first test's storage folders.
        Field roots = sandbox.getRobolectricClassLoader()
                .loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // A reply that lands after its test would run in the next test's application (JobTestSupport.settle).
        try {
            Class.forName("com.zalmedor.JobTestSupport", true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                    .getMethod("settle").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
