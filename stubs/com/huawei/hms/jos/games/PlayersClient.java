// Stand-in for Huawei's HMS SDK: the player request succeeds unless a test asked for a failure.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

public class PlayersClient {

    private static int nextFailure;

    /** The next player request fails with this status code. */
    public static void failNextRequest(int statusCode) {
        nextFailure = statusCode;
    }

    public Task<Player> getGamePlayer() {
        int statusCode = nextFailure;
        nextFailure = 0;
        return Task.of(new Player("player", "unionId", "openId"), statusCode);
    }
}
