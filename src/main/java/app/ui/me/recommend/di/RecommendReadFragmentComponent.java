/*
 * Entry point, installed in the fragment component, through which BaseHiltFragment.inject passes a
 * RecommendReadFragment to have its fields filled.
 */
package app.ui.me.recommend.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RecommendReadFragment.class
)
@GeneratedEntryPoint
public interface RecommendReadFragmentComponent {
  void injectFragment(RecommendReadFragment recommendReadFragment);
}
