/* Stand-in for the HMS players client (HMS is served by no registry here): the signed-in account's player. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account == null) {
            return AccountAuthManager.notSignedIn();
        }
        return Task.success(new Player(account));
    }

    public Task<Player> getGamePlayer() {
        return getCurrentPlayer();
    }
}
