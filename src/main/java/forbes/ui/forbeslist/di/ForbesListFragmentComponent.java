/*
 * Entry point on the fragment component that ForbesListFragmentBase.injectFragment uses to inject
 * a ForbesListFragment's fields.
 */
package forbes.ui.forbeslist.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForbesListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ForbesListFragmentComponent {

  void injectForbesListFragment(ForbesListFragment fragment);

}
