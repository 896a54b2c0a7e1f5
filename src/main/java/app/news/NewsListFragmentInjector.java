/*
 * Entry point in the fragment component used by HiltNewsListFragment. Its component is cast to
 * this interface, and inject fills the fields of a NewsListFragment.
 */
package app.news;

import com.lanrerio.forbes.ui.news.NewsListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewsListFragment.class)
@GeneratedEntryPoint
public interface NewsListFragmentInjector  {
  void inject(NewsListFragment newsListFragment);
}
