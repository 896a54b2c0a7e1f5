// Stands in for SecVerify's VerifyResultCallback: the caller fills a builder with its handlers.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public interface VerifyResultCallback {

    void initCallback(Builder callback);

    interface Action {
        void handle();
    }

    class Builder {
        ResultCallback.CompleteCallback<VerifyResult> complete;
        Action cancel;
        ResultCallback.CompleteCallback<VerifyException> failure;

        public void onComplete(ResultCallback.CompleteCallback<VerifyResult> complete) {
            this.complete = complete;
        }

        /**
         * Never called: the app's adapters hide the page's own "other login" entry.
         */
        public void onOtherLogin(Action otherLogin) {
        }

        public void onCancel(Action cancel) {
            this.cancel = cancel;
        }

        public void onFailure(ResultCallback.CompleteCallback<VerifyException> failure) {
            this.failure = failure;
        }
    }
}
