package com.welrilor.MoneySave;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
