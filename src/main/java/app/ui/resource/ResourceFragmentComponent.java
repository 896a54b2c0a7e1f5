/*
 * Entry point installed in the fragment component; ResourceFragmentBase.inject() casts its
 * generated component to this type and calls injectResourceFragment to fill the fragment's
 * injected fields.
 */
package app.ui.resource;

import com.lanrerio.forbes.ui.resource.ResourceFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ResourceFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ResourceFragmentComponent {
    void injectResourceFragment(ResourceFragment fragment);
}
