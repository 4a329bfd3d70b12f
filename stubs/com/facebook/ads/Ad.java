// Stand-in for FAN, an ad service not served here: an ad.
package com.facebook.ads;

/**
 * No members here; FAN's Ad declares destroy and getPlacementId.
 */
public interface Ad {
}
