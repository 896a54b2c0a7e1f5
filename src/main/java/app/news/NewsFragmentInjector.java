/*
 * Entry point installed in the fragment component. HiltNewsFragment casts its component to this
 * type and calls inject to fill a NewsFragment's fields.
 */
package app.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewsFragment.class)
@GeneratedEntryPoint
public interface NewsFragmentInjector  {
  void inject(NewsFragment newsFragment);
}
