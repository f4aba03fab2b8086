package com.module.voicebroadcast;

/** The ids of this module's binding variables. */
public class BR {
    public static final int _all = 0;
    public static final int voicePlayActivity = 1;
}
