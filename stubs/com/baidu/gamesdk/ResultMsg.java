/*
 * Stand-in for the channel's SDK (com.baidu.gamesdk), which no registry serves: just the members
 * the channel adapter calls.
 */
package com.baidu.gamesdk;

public class ResultMsg {
    private final int resultCode;
    private final String resultMsg;

    public ResultMsg(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
