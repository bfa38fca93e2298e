package com.quicksdk.ex;

/**
 * The step of the channel adapter in which an error was caught.
 */
public enum ExNode {
    /**
     * The names appear in logged messages that tests match, such as "error at EXIT".
     */
    INIT, LOGIN, EXIT
}
