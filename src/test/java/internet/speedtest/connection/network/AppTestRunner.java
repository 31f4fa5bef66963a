package internet.speedtest.connection.network;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every kotlin.* class to the JVM's own class loader, but the app has two
 * classes of its own in kotlin.* packages (kotlin.collections.HistoryDaoStore, kotlin.text.AppDialog) whose fields
 * hold the app's and Android's types: they are loaded inside the sandbox, as on a device.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the default configuration Robolectric would build for this method.
        InstrumentationConfiguration.Builder b =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Copies every field into a new configuration whose only change is shouldAcquire. The
        // arguments follow the constructor's order.
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
                b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire,
                b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // Exact names only: every other kotlin.* class stays with the JVM loader. Any
                // further app class placed in a kotlin.* package must be added here.
                return name.equals("kotlin.collections.HistoryDaoStore") || name.equals("kotlin.text.AppDialog")
                        || super.shouldAcquire(name);
            }
        };
    }
}
