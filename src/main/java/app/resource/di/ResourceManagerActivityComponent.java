package app.resource.di;

import com.lanrerio.forbes.ui.resource.manager.ResourceManagerActivity;

import f.m.InstallIn;
import f.m.f.i.ActivityComponent;
import f.m.g.OriginatingElement;
import f.m.i.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResourceManagerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ResourceManagerActivityComponent {
  void inject(ResourceManagerActivity resourceManagerActivity);
}
