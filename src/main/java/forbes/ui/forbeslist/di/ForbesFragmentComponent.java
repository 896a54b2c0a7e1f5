/*
 * Entry point installed in the fragment component. ForbesFragmentBase.injectFragment casts the
 * component to this type to inject a ForbesFragment's fields.
 */
package forbes.ui.forbeslist.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForbesFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ForbesFragmentComponent {

  void injectForbesFragment(ForbesFragment fragment);

}
