/*
 * Stand-in for the HMS game player (HMS is served by no registry here): derived from the signed-in
 * account; a new player is at level 1, and the sign is computed from the player id and sign time.
 */
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.account.result.AuthAccount;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.UUID;

public class Player {
    private final AuthAccount account;

    private final String signTs = String.valueOf(System.currentTimeMillis());

    public Player(AuthAccount account) {
        this.account = account;
    }

    private String derivedId(String kind) {
        return UUID.nameUUIDFromBytes((kind + ":" + account.getDisplayName()).getBytes(StandardCharsets.UTF_8))
            .toString().replace("-", "");
    }

    public String getPlayerId() {
        return derivedId("player");
    }

    public String getOpenId() {
        return derivedId("open");
    }

    public String getUnionId() {
        return derivedId("union");
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public int getLevel() {
        return 1;
    }

    public String getAccessToken() {
        return account.accessToken;
    }

    public String getSignTs() {
        return signTs;
    }

    public String getPlayerSign() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((getPlayerId() + signTs).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
