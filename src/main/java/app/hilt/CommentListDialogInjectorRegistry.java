/*
 * Registers CommentListDialog's injector entry point with Hilt's FragmentComponent through an
 * AggregatedDeps annotation on an empty class.
 */
package app.hilt;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        entryPoints =
                {"com.lanrerio.forbes.ui.news.detail.CommentListDialog_GeneratedInjector"})
public class CommentListDialogInjectorRegistry {
}
