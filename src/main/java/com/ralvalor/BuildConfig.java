package com.ralvalor;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
