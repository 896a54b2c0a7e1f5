/*
 * Backs MMKV's native calls with one static map: unlike real MMKV, where each mmapID has its own
 * files and data survive initialization, every handle here shares the same keys, and jniInitialize
 * erases them.
 */
package com.lanrerio.forbes;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for MMKV's native part (libmmkv.so), which cannot load on a desktop JVM.
/**
 * MMKV's Java layer with its JNI methods backed by a map. Needs com.tencent.mmkv instrumented
 * (instrumentedPackages), which also turns MMKV's System.loadLibrary calls into no-ops.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
  static final Map<String, Object> STORE = new HashMap<>();

  /**
   * Each test starts with empty storage: its App initializes MMKV first thing (Robolectric runs no
   * @Resetter of a shadow named in robolectric.properties).
   */
  @Implementation
  protected static void jniInitialize(String rootDir, String cacheDir, int logLevel) {
    STORE.clear();
  }

  @Implementation
  protected static long getDefaultMMKV(int mode, String cryptKey) {
    return 1L;
  }

  @Implementation
  protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
    return 1L;
  }

  @Implementation
  protected boolean encodeString(long handle, String key, String value) {
    STORE.put(key, value);
    return true;
  }

  @Implementation
  protected String decodeString(long handle, String key, String defaultValue) {
    Object v = STORE.get(key);
    return v instanceof String ? (String) v : defaultValue;
  }

  @Implementation
  protected boolean encodeBool(long handle, String key, boolean value) {
    STORE.put(key, value);
    return true;
  }

  @Implementation
  protected boolean decodeBool(long handle, String key, boolean defaultValue) {
    Object v = STORE.get(key);
    return v instanceof Boolean ? (Boolean) v : defaultValue;
  }

  @Implementation
  protected boolean encodeInt(long handle, String key, int value) {
    STORE.put(key, value);
    return true;
  }

  @Implementation
  protected int decodeInt(long handle, String key, int defaultValue) {
    Object v = STORE.get(key);
    return v instanceof Integer ? (Integer) v : defaultValue;
  }

  @Implementation
  protected boolean encodeLong(long handle, String key, long value) {
    STORE.put(key, value);
    return true;
  }

  @Implementation
  protected long decodeLong(long handle, String key, long defaultValue) {
    Object v = STORE.get(key);
    return v instanceof Long ? (Long) v : defaultValue;
  }
}
