// Stand-in for Huawei's HMS SDK: the game service's init succeeds unless a test asked for a failure.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {

    private static int nextFailure;
    private static AntiAddictionCallback antiAddictionCallback;

    /** The next init fails with this status code. */
    public static void failNextInit(int statusCode) {
        nextFailure = statusCode;
    }

    /** The game service ends play time: the exit callback of the last init runs. */
    public static void antiAddictionExit() {
        antiAddictionCallback.onExit();
    }

    public Task<Void> init(AppParams appParams) {
        antiAddictionCallback = appParams.antiAddictionCallback;
        int statusCode = nextFailure;
        nextFailure = 0;
        return Task.of(null, statusCode);
    }
}
