/*
 * Declares the entry point, installed in Hilt's fragment component, through which HiltFragmentBase
 * injects a ResourceListFragment's fields.
 */
package app.resource.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResourceListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResourceListFragmentComponent {
  void inject(ResourceListFragment resourceListFragment);
}
