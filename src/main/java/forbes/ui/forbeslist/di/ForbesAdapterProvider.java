/*
 * Supplies ForbesListAdapter instances for injection: get delegates to newAdapter, which builds a
 * new adapter with no dependencies, and create returns one shared factory object.
 */
package forbes.ui.forbeslist.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ForbesAdapterProvider implements Factory<ForbesListAdapter> {

    @Override
    public ForbesListAdapter get() {
        // Nothing is cached, so each call yields a distinct adapter.
        return newAdapter();
    }

    public static ForbesAdapterProvider create() {
        return ForbesAdapterProvider_Holder.getInstance();
    }

    public static ForbesListAdapter newAdapter() {
        return new ForbesListAdapter();
    }

    /**
     * A holder class keeps INSTANCE from being built until create is first called.
     */
    public static final class ForbesAdapterProvider_Holder {
        private static final ForbesAdapterProvider INSTANCE = new ForbesAdapterProvider();

        private ForbesAdapterProvider_Holder() {
        }

        public static ForbesAdapterProvider getInstance() {
            return INSTANCE;
        }
    }
}
