package app.ui.me.comment;

import f.m.InstallIn;
import f.m.f.i.FragmentComponent;
import f.m.g.OriginatingElement;
import f.m.i.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CommentListFragment.class
)
public interface CommentFragmentComponent {
  /**
   * Entry point the fragment casts its generated component to in order to fill its fields.
   */
  void inject(CommentListFragment commentListFragment);
}
