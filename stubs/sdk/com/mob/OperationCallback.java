// Stands in for MobSDK's OperationCallback.
package com.mob;

public interface OperationCallback<T> {

    void onComplete(T data);
}
