// Stand-in for Cobblemon's PoseType, for builds and tests without the mod.
package com.cobblemon.mod.common.entity;

public enum PoseType { STAND, WALK, PROFILE, PORTRAIT, NONE }
