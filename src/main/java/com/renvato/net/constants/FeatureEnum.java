/*
 * Feature names, matched by name() against UserFeatureVO.feature in CacheUtils.canUse.
 */
package com.renvato.net.constants;

public enum FeatureEnum {
    MAP_VR
}
