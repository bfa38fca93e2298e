/*
 * Stand-in for the channel's SDK (com.baidu.gamesdk), which no registry serves: just the members
 * the channel adapter calls.
 */
package com.baidu.gamesdk;

public class BDGameSDKSetting {
    /** Result codes of login and exit. */
    public static class Result {
        public static final int LOGIN_SUCCESS = 0;
        public static final int EXIT_SUCCESS = 1;
        public static final int EXIT_FAIL = 2;
    }

    /** Result codes of the floating window's account switch. */
    public static class Suspend {
        public static final int EXIT_SUCCESS = 0;
        public static final int EXIT_FAIL = 1;
    }

    public interface Status {
        void resultStatus(int resultCode);
    }
}
