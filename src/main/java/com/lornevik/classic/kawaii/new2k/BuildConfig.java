package com.lornevik.classic.kawaii.new2k;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
