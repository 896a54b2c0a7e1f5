/*
 * Runs BlurHelper.blur on a background pool and hands the result to a Callback on the main looper.
 * One constructor snapshots a view's drawing cache; the other takes a bitmap as given. Both keep
 * the Context only through a weak reference, so a queued job does not keep it alive. Each execute
 * call submits one more job.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurTask {

    public interface Callback {

        void onBlurred(Bitmap bitmap);

    }

    /**
     * One cached pool serves every task; it starts threads on demand and reuses idle ones.
     */
    private final static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final WeakReference<Context> contextRef;
    private final Bitmap bitmap;
    private final BlurFactor factor;
    private final Callback callback;

    public BlurTask(View target, BlurFactor factor, Callback callback) {
        this.factor = factor;
        this.callback = callback;
        contextRef = new WeakReference<>(target.getContext());
        // The snapshot is taken when the task is built on the calling thread, so later changes to
        // the view are not blurred.
        target.setDrawingCacheEnabled(true);
        target.destroyDrawingCache();
        target.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        bitmap = target.getDrawingCache();
    }

    public BlurTask(Context context, Bitmap bitmap, BlurFactor factor, Callback callback) {
        this.factor = factor;
        this.callback = callback;
        contextRef = new WeakReference<>(context);
        this.bitmap = bitmap;
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Context context = contextRef.get();
                // No callback or no Context: nothing is blurred. The blur runs here, the callback
                // on the main looper.
                if (context == null) {
                    return;
                }
                if (callback != null) {
                    final Bitmap blurred = BlurHelper.blur(context, bitmap, factor);
                    final Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBlurred(blurred);
                        }
                    });
                }
            }
        });
    }

}
