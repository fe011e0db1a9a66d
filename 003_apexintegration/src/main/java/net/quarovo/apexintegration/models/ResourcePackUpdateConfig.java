/*
 * Mutable holder of an updates map from string to string and an additions list, both starting
 * empty rather than null.
 */
package net.quarovo.apexintegration.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourcePackUpdateConfig {

    public Map<String, String> updates = new HashMap<>();
    public List<String> additions = new ArrayList<>();
}
