/*
 * Stand-in for the channel's SDK (com.baidu.gamesdk), which no registry serves: just the members
 * the channel adapter calls.
 */
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(T data, String desc, ResultMsg result);
}
