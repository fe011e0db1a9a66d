// Stand-in for Cobblemon's RidingStyle, for builds and tests without the mod.
package com.cobblemon.mod.common.api.riding;

public enum RidingStyle { LAND, LIQUID, AIR }
