/*
 * Holds one loading flag and one error value per view model and routes failures into them. A
 * failure goes either to observers as an ErrorEntity or straight onto a StatusLayout. All writes
 * go through update, so they may come from any thread.
 */
package app.base;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanrerio.forbes.data.entity.ErrorEntity;
import com.lanrerio.forbes.view.StatusLayout;

import app.data.network.NetworkUtil;

/**
 * Loading and error state for the screens. Callers reach each LiveData under several names, all
 * returning the same object.
 */
public class BaseViewModel extends ViewModel {
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

  private final MutableLiveData<ErrorEntity> error = new MutableLiveData<>();

  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }

  public MutableLiveData<Boolean> getLoadingLiveData() {
    return loading;
  }

  public MutableLiveData<Boolean> loadingLiveData() {
    return loading;
  }

  public MutableLiveData<ErrorEntity> getError() {
    return error;
  }

  public MutableLiveData<ErrorEntity> getErrorLiveData() {
    return error;
  }

  public MutableLiveData<ErrorEntity> errorLiveData() {
    return error;
  }

  public MutableLiveData<ErrorEntity> getErrorData() {
    return error;
  }

  public MutableLiveData<ErrorEntity> errorData() {
    return error;
  }

  /**
   * Set at once on the main thread, posted from any other.
   */
  private static <T> void update(MutableLiveData<T> data, T value) {
    // setValue delivers at once. postValue defers to the main thread and keeps only the last value
    // if several posts arrive before it runs; for example, true then false posted together reach
    // observers as false.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      data.setValue(value);
    } else {
      data.postValue(value);
    }
  }

  public void setLoading(boolean show) {
    update(loading, show);
  }

  public void setLoadingState(boolean show) {
    setLoading(show);
  }

  public void showLoading(boolean show) {
    setLoading(show);
  }

  public void forwardFlag(boolean show) {
    setLoading(show);
  }

  public void setBindPhoneLoading(boolean show) {
    setLoading(show);
  }

  public void handleError(Throwable t) {
    handleError(t, null);
  }

  public void onError(Throwable t) {
    handleError(t, null);
  }

  /**
   * Ends the loading state too: some view models clear it only on failure. The tag tells the
   * observer which request failed.
   */
  public void handleError(Throwable t, Object tag) {
    // NetworkUtil turns the Throwable into an ErrorEntity that carries a code and a message.
    ErrorEntity entity = NetworkUtil.INSTANCE.parseError(t);
    // A null tag from the one-argument overloads is stored as well.
    entity.setTag(tag);
    setLoading(false);
    update(error, entity);
  }

  /**
   * Shows the error on the layout, as the no-network state when there is no network.
   */
  public void handleError(ErrorEntity entity, StatusLayout layout, StatusLayout.OnReloadListener listener) {
    // The listener is set before either branch, so reload works from both statuses.
    layout.setOnReloadListener(listener);
    // A NO_NETWORK code selects the no-network state. Every other code, server errors included,
    // gets the generic error state.
    if (entity.getCode() == NetworkUtil.NO_NETWORK) {
      layout.setNoNetworkText(entity.getMessage()).setStatus(StatusLayout.Status.No_Network);
    } else {
      layout.setErrorText(entity.getMessage()).setStatus(StatusLayout.Status.Error);
    }
  }

  public void showErrorStatus(ErrorEntity entity, StatusLayout layout, StatusLayout.OnReloadListener listener) {
    handleError(entity, layout, listener);
  }
}
