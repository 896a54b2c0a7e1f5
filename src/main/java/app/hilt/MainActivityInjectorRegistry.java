/*
 * Registers MainActivity's injector entry point with Hilt's ActivityComponent through an
 * AggregatedDeps annotation; the class is empty.
 */
package app.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = {"com.lanrerio.forbes.ui.main.MainActivity_GeneratedInjector"})
public class MainActivityInjectorRegistry {
}
