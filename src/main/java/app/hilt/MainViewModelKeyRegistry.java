/*
 * Registers MainViewModel's key module with Hilt's ActivityRetainedComponent through an
 * AggregatedDeps annotation; the class is empty.
 */
package app.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = {"com.lanrerio.forbes.ui.main.MainViewModel_HiltModules.KeyModule"})
public class MainViewModelKeyRegistry {
}
