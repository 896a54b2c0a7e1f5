/*
 * Entry point in the fragment component through which a CommentListFragment gets its fields
 * injected; HiltFragment.inject casts its component to this interface and calls inject.
 */
package app.ui.me.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CommentListFragment.class
)
public interface CommentFragmentComponent {
  void inject(CommentListFragment commentListFragment);
}
