/*
 * Stand-in for the HMS players client (HMS is served by no registry here): the signed-in account's
 * player, once a sign-in has granted the game scope. getGamePlayer is the real-name check as well:
 * it fails while realNameVerified, the person's state, is false.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClient {
    /** Status code of a game player lookup for a person who has not completed real-name verification. */
    public static final int NOT_REAL_NAME_VERIFIED = 4;

    public static boolean realNameVerified = true;

    public Task<Player> getCurrentPlayer() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account == null) {
            return AccountAuthManager.notSignedIn();
        }
        if (!AccountAuthManager.hasGameScope()) {
            return Task.failure(new ApiException(AccountAuthManager.NO_GAME_SCOPE, "the sign-in did not ask for the game scope"));
        }
        return Task.success(new Player(account));
    }

    public Task<Player> getGamePlayer() {
        Task<Player> player = getCurrentPlayer();
        if (player.isSuccessful() && !realNameVerified) {
            return Task.failure(new ApiException(NOT_REAL_NAME_VERIFIED, "real-name verification is not completed"));
        }
        return player;
    }
}
