// Stands in for MobSDK: the privacy grant needs no answer.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
    }
}
