package app.news.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.lanrerio.forbes.ui.news.detail.NewsDetailActivity;

import app.base.BaseActivity;

import f.m.i.i_2;

/**
 * Base for the detail activity. It holds one lazily created component manager per instance and
 * injects members at most once.
 */
public abstract class NewsDetailBaseActivity<T extends b.i0.c_2> extends BaseActivity<T> implements f.m.i.d_2 {
    /**
     * Volatile, so the unlocked read in n() sees a fully built manager created by another thread.
     */
    private volatile f.m.f.j.f.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so any later or reentrant inject() call does nothing.
     */
    private boolean injected = false;

    public NewsDetailBaseActivity() {
        super();
        initOnContextAvailableListener();
    }

    // Injects the activity as soon as its context becomes available.
    private void initOnContextAvailableListener() {
        o(new b.a.g.d_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object d() {
        return n().d();
    }

    @Override
    public final f.m.f.j.f.a_2 n() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public f.m.f.j.f.a_2 createComponentManager() {
        return new f.m.f.j.f.a_2(this);
    }

    /**
     * d() must return a NewsDetailActivityComponent, or the cast throws ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((NewsDetailActivityComponent) d()).inject(((NewsDetailActivity) i_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f.m.f.j.e.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
