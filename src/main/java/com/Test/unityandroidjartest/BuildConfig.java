package com.Test.unityandroidjartest;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
