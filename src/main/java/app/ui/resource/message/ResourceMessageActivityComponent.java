package app.ui.resource.message;

import com.lanrerio.forbes.ui.resource.message.ResourceMessageActivity;

import f.m.e_2;
import f.m.f.i.a_2;

@e_2(a_2.class)
@f.m.g.a_2(topLevelClass = ResourceMessageActivity.class)
@f.m.i.e_2
public interface ResourceMessageActivityComponent {
    /**
     * Sets the injected members of the given activity; ResourceMessageActivityBase.inject() calls
     * it at most once.
     */
    void injectResourceMessageActivity(ResourceMessageActivity activity);
}
