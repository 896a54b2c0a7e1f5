/*
 * Registers PublishResourceViewModel's binds module with Hilt's ViewModelComponent through an
 * AggregatedDeps annotation on an empty class.
 */
package app.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
        components = {"dagger.hilt.android.components.ViewModelComponent"},
        modules = {"com.lanrerio.forbes.ui.resource.publish.PublishResourceViewModel_HiltModules.BindsModule"})
public class PublishResourceViewModelBindsRegistry {}
