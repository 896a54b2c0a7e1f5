// Stands in for the rivergod remote-config SDK's RiverObserver.
package rivergod.util;

public interface RiverObserver {

    void onChanged();

    void onFailed();
}
