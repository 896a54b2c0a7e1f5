/*
 * Registers NewsDetailViewModel's key module with Hilt's ActivityRetainedComponent through an
 * AggregatedDeps annotation on an empty class.
 */
package app.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = {"com.lanrerio.forbes.ui.news.detail.NewsDetailViewModel_HiltModules.KeyModule"})
public class NewsDetailViewModelKeyRegistry {
}
