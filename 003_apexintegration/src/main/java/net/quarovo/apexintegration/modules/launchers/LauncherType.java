/*
 * Launcher kinds with display names; Lombok generates getName and the constructor that sets it.
 */
package net.quarovo.apexintegration.modules.launchers;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public enum LauncherType {
    UNKNOWN("Unknown"),
    CURSEFORGE("CurseForge"),
    MODRINTH("Modrinth");

    private final String name;
}
