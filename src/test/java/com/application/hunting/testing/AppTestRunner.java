/*
 * Changes only which class names the sandbox class loader acquires, and keeps every other part of
 * Robolectric's configuration as the parent runner built it.
 */
package com.application.hunting.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, but the app's own classes in the package kotlin.jvm.internal (Helpers,
 * MessagingUtils: they take Android types) are loaded inside the sandbox like the rest of the app.
 * Robolectric leaves every kotlin.* class to the outer class loader, where android.content.Context
 * is another class, and a call into them fails with a LinkageError.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starting the builder from the parent's configuration carries over Robolectric's
        // defaults, such as instrumented packages, translations and intercepted methods.
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // shouldAcquire can only be changed by subclassing, so every field of the builder is
        // passed back, in the constructor's order, to an anonymous subclass.
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // Both the exact name and the "$" prefix are matched, so nested and anonymous
                // classes such as kotlin.jvm.internal.Helpers$1 load in the same loader as their
                // outer class. Any other name, for example kotlin.jvm.internal.Intrinsics, is
                // decided by super as before.
                return name.equals("kotlin.jvm.internal.Helpers") || name.startsWith("kotlin.jvm.internal.Helpers$")
                        || name.equals("kotlin.jvm.internal.MessagingUtils") || name.startsWith("kotlin.jvm.internal.MessagingUtils$")
                        || super.shouldAcquire(name);
            }
        };
    }
}
