/* Stand-in for the AGConnect HUAWEI game provider (AGConnect is served by no registry here). */
package com.huawei.agconnect.auth;

public final class HWGameAuthProvider {
    private HWGameAuthProvider() {
    }

    public static class Builder {
        private final AGConnectAuthCredential credential = new AGConnectAuthCredential(5);

        public Builder setPlayerSign(String playerSign) {
            credential.put("playerSign", playerSign);
            return this;
        }

        public Builder setPlayerId(String playerId) {
            credential.put("playerId", playerId);
            return this;
        }

        public Builder setDisplayName(String displayName) {
            credential.put("displayName", displayName);
            return this;
        }

        public Builder setPlayerLevel(int playerLevel) {
            credential.put("playerLevel", String.valueOf(playerLevel));
            return this;
        }

        public Builder setSignTs(String signTs) {
            credential.put("signTs", signTs);
            return this;
        }

        public AGConnectAuthCredential build() {
            return credential;
        }
    }
}
