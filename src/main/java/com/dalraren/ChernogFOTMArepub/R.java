package com.dalraren.ChernogFOTMArepub;

/** R.java is a simple class with predefined resource (drawable, icon, etc.) names.
 **/

public final class R {
    public static final class style {
        public static final int Theme = 0x7f050000;
    }
    public static final class string {
        public static final int app_name = 0x7f040000;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class drawable {
        public static final int ic_launcher = 0x7f020000;
    }
    public static final class attr {
    }
}
