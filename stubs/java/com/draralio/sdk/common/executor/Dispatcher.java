// Stand-in for the video player SDK's thread choice com.draralio.sdk.common.executor.Dispatcher.
package com.draralio.sdk.common.executor;

public enum Dispatcher {
    /** Run off the main thread. */
    BACKGROUND
}
