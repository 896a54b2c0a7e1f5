/*
 * Declares the Hilt entry point, installed in the fragment component, that CommentListDialogBase
 * casts its component to so it can fill CommentListDialog's injected adapter field.
 */
package app.news.detail;

import com.lanrerio.forbes.ui.news.detail.CommentListDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Injects the members of {@link CommentListDialog}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = CommentListDialog.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CommentListDialogComponent {
  void inject(CommentListDialog dialog);
}
