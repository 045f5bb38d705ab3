package com.fw.worldwonders.photoframes;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
