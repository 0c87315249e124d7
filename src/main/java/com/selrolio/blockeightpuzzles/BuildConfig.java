package com.selrolio.blockeightpuzzles;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
