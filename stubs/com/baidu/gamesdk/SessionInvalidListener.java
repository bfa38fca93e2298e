/*
 * Stand-in for the channel's SDK (com.baidu.gamesdk), which no registry serves: just the members
 * the channel adapter calls.
 */
package com.baidu.gamesdk;

public interface SessionInvalidListener {
    void onSessionInvalid();
}
