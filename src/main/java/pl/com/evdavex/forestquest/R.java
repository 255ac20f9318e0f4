package pl.com.evdavex.forestquest;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int fq_launcher=0x7f020000;
        public static final int fruits=0x7f020001;
        public static final int fruits_in_jar=0x7f020002;
        public static final int fruits_in_jar_colorized=0x7f020003;
        public static final int fruits_in_jar_logo=0x7f020004;
    }
    public static final class string {
        public static final int app_name=0x7f030000;
    }
    public static final class style {
        public static final int GdxTheme=0x7f040000;
    }
}
