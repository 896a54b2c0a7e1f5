/*
 * Supplies the ForbesListViewModel key string. get and keyValue both read
 * ForbesListViewModelKey.className, and instance returns one shared factory object held by a
 * lazily loaded holder class.
 */
package forbes.ui.forbeslist.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ForbesListViewModelKeyProvider implements Factory<String> {

    @Override
    public String get() {
        return keyValue();
    }
    public static ForbesListViewModelKeyProvider instance() {
        return ForbesListViewModelKeyProvider_Holder.getInstance();
    }

    public static String keyValue() {
        // checkNotNullFromProvides throws if className returns null, so a null key fails here
        // instead of entering the key set.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ForbesListViewModelModule.ForbesListViewModelKey.className());
    }

    public static final class ForbesListViewModelKeyProvider_Holder {
        /**
         * Built when the holder class first loads, which happens on the first call to instance.
         */
        private static final ForbesListViewModelKeyProvider INSTANCE = new ForbesListViewModelKeyProvider();

        private ForbesListViewModelKeyProvider_Holder() {
        }

        public static ForbesListViewModelKeyProvider getInstance() {
            return INSTANCE;
        }
    }
}
