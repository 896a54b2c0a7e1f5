package app.resource.di;

import f.m.InstallIn;
import f.m.f.i.FragmentComponent;
import f.m.g.OriginatingElement;
import f.m.i.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResourceListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResourceListFragmentComponent {
  void inject(ResourceListFragment resourceListFragment);
}
