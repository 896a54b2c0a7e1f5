/*
 * Registers MeFragment's injector entry point with Hilt's FragmentComponent through an
 * AggregatedDeps annotation; the class is empty.
 */
package app.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints = {"com.lanrerio.forbes.ui.me.MeFragment_GeneratedInjector"})
public class MeFragmentInjectorRegistry {
}
