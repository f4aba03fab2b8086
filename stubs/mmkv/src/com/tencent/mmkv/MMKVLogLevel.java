// Stand-in for MMKV's log level enum: the stand-in store writes no log, the level is only kept.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
