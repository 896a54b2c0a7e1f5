/*
 * Declares the entry point, installed in Hilt's activity component, that HiltActivityBase casts
 * its component to when it injects a ResourceManagerActivity's fields.
 */
package app.resource.di;

import com.lanrerio.forbes.ui.resource.manager.ResourceManagerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResourceManagerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ResourceManagerActivityComponent {
  void inject(ResourceManagerActivity resourceManagerActivity);
}
