/* Stand-in for the HMS player extra info (HMS is served by no registry here): only its type is used. */
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
}
