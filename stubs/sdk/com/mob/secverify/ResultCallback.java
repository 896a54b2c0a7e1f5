// Stands in for SecVerify's ResultCallback: the caller fills a builder with its handlers.
package com.mob.secverify;

public interface ResultCallback<T> {

    void initCallback(Builder<T> callback);

    interface CompleteCallback<T> {
        void handle(T data);
    }

    class Builder<T> {
        CompleteCallback<T> complete;

        public void onComplete(CompleteCallback<T> complete) {
            this.complete = complete;
        }
    }
}
