/*
 * Registers MainViewModel's binds module with Hilt's ViewModelComponent through an AggregatedDeps
 * annotation; the class is empty.
 */
package app.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
        components = {"dagger.hilt.android.components.ViewModelComponent"},
        modules = {"com.lanrerio.forbes.ui.main.MainViewModel_HiltModules.BindsModule"})
public class MainViewModelBindsRegistry {
}
