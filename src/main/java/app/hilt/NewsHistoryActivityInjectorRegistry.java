/*
 * Registers NewsHistoryActivity's injector entry point with Hilt's ActivityComponent through an
 * AggregatedDeps annotation on an empty class.
 */
package app.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints =
                {"com.lanrerio.forbes.ui.me.setting.NewsHistoryActivity_GeneratedInjector"})
public class NewsHistoryActivityInjectorRegistry {}
