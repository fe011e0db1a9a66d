package net.quarovo.apexintegration.modules.inventory;

/**
 * Immutable x,y pair; widgets replace it instead of mutating it.
 */
public record Point(int x, int y) {
}
