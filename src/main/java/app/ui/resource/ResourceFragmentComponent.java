package app.ui.resource;

import com.lanrerio.forbes.ui.resource.ResourceFragment;

import f.m.e_2;
import f.m.f.i.c_2;
import f.m.g.a_2;

@e_2(c_2.class)
@a_2(topLevelClass = ResourceFragment.class)
@f.m.i.e_2
public interface ResourceFragmentComponent {
    /**
     * Sets the injected members of the given fragment; ResourceFragmentBase.inject() calls it at
     * most once.
     */
    void injectResourceFragment(ResourceFragment fragment);
}
