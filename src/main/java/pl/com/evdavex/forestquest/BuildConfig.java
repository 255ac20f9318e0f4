package pl.com.evdavex.forestquest;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
