/*
 * Supplies the ForbesViewModel key string. get and keyValue both return
 * ForbesViewModelKey.className, and instance hands out one shared factory object kept in a lazily
 * loaded holder class.
 */
package forbes.ui.forbeslist.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ForbesViewModelKeyProvider implements Factory<String> {

    @Override
    public String get() {
        return keyValue();
    }
    public static ForbesViewModelKeyProvider instance() {
        return ForbesViewModelKeyProvider_Holder.getInstance();
    }

    public static String keyValue() {
        // A null from className is rejected here with an exception rather than being added to the
        // key set.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ForbesViewModelModule.ForbesViewModelKey.className());
    }

    public static final class ForbesViewModelKeyProvider_Holder {
        /**
         * Constructed on the first call to instance, when the holder class loads.
         */
        private static final ForbesViewModelKeyProvider INSTANCE = new ForbesViewModelKeyProvider();

        private ForbesViewModelKeyProvider_Holder() {
        }

        public static ForbesViewModelKeyProvider getInstance() {
            return INSTANCE;
        }
    }
}
