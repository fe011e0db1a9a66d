// Stand-in for Cobblemon's ProfileTransformType, for builds and tests without the mod.
package com.cobblemon.mod.common.client.gui;

public enum ProfileTransformType { PROFILE, PORTRAIT }
