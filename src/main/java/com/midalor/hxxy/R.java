package com.midalor.hxxy;

public final class R {

    public static final class layout {
        public static final int activity_launch=0x7f080000;
    }

    public static final class id {
        public static final int activity_launch=0x7f060006;
        public static final int loadingBg=0x7f060013;
        public static final int loadingLabel=0x7f060014;
        public static final int loadingPercentLabel=0x7f060015;
        public static final int loadingProgress=0x7f060016;
    }

    public static final class string {
        public static final int game_exitcfm=0x7f0a0001;
        public static final int launch_dialog_cancel=0x7f0a0002;
        public static final int launch_dialog_ok=0x7f0a0003;
        public static final int launch_dialog_title=0x7f0a0004;
        public static final int launch_loading_checkresdiff=0x7f0a0005;
        public static final int launch_loading_checkresmiss=0x7f0a0006;
        public static final int launch_loading_checkupdate=0x7f0a0007;
        public static final int launch_loading_downloadtext=0x7f0a0008;
        public static final int launch_net_error=0x7f0a000a;
        public static final int launch_newapp=0x7f0a000b;
        public static final int launch_permission_error=0x7f0a000c;
    }

    public static final class drawable {
        public static final int loading = 0x7f050001;
    }

    public static final class color {
        public static final int colorAccent=0x7f030000;
        public static final int colorPrimary=0x7f030001;
        public static final int colorPrimaryDark=0x7f030002;
    }
}
