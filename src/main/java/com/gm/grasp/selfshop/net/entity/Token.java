/*
 * Holds an access token string together with its ExpireInSeconds count.
 */
package com.gm.grasp.selfshop.net.entity;

public class Token {

    private String AccessToken;
    /**
     * No time of receipt is stored, so an absolute expiry can only be worked out by whoever notes
     * when the token arrived; read as seconds, 7200 is two hours after that moment.
     */
    private long ExpireInSeconds;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    public long getExpireInSeconds() {
        return ExpireInSeconds;
    }

    public void setExpireInSeconds(long ExpireInSeconds) {
        this.ExpireInSeconds = ExpireInSeconds;
    }
}
