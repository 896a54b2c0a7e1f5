// Stands in for FreeReflection: nothing is sealed on the JVM, so unsealing does nothing.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {

    public static int unseal(Context context) {
        return 0;
    }
}
