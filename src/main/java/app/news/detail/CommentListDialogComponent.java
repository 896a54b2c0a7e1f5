package app.news.detail;

import f.m.e_2;
import f.m.f.i.c_2;
import f.m.g.a_2;

/**
 * Injects the members of {@link CommentListDialog}.
 */
@e_2(c_2.class)
@a_2(
        topLevelClass = CommentListDialog.class
)
@f.m.i.e_2
public interface CommentListDialogComponent {
  /**
   * Reached from CommentListDialogBase.inject(); its injected flag limits this to once per dialog.
   */
  void inject(CommentListDialog dialog);
}
