/*
 * Stand-in for youth banner 1.4's BannerConfig (com.youth.banner), which is not served. The app uses only the
 * style without an indicator.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
