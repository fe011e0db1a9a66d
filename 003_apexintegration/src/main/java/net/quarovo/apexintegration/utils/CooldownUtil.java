package net.quarovo.apexintegration.utils;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Optional;

public class CooldownUtil {
    /**
     * Expired entries are never purged; they stay until overwritten by setCooldown or removed by
     * clearCooldown.
     */
    public static HashMap<String, Instant> cooldowns = new HashMap<>();

    /**
     * Sets a cooldown of amount chronoUnits for the given key
     *
     * @param cooldownType the key to identify the cooldown
     * @param amount       the amount of time to use
     * @param unit         the unit of time to use for the amount
     */
    public static void setCooldown(String cooldownType, long amount, ChronoUnit unit) {
        // Replaces any existing cooldown for the key, even a longer one.
        cooldowns.put(cooldownType, Instant.now().plus(amount, unit));
    }

    /**
     * Checks if key is on cooldown
     *
     * @param cooldownType the key to check for cooldown
     * @return true if on cooldown
     */
    public static boolean onCooldown(String cooldownType) {
        final Instant expiration = cooldowns.get(cooldownType);
        // Expiry is exclusive: at the exact expiration instant the key is no longer on cooldown.
        return expiration != null && Instant.now().isBefore(expiration);
    }

    /**
     * Gets the remaining cooldown for the given key as a formatted string
     *
     * @param key            the key to get the remaining cooldown for
     * @param trailingZeroes formatting flag passed on to Utils.timeDiffFormat
     * @return The remaining cooldown as a string, or Optional.empty() if the key is not on cooldown
     */
    public static Optional<String> getRemainingCooldown(String key, boolean trailingZeroes) {
        Optional<Instant> optional = getCooldownExpiration(key);

        if (optional.isEmpty() || Instant.now().isAfter(optional.get()))
            return Optional.empty();

        // Whole seconds, truncated: 1.8 s left gives 1, and under one second left gives 0.
        long diff = ChronoUnit.SECONDS.between(Instant.now(), optional.get());
        return Optional.of(Utils.timeDiffFormat(diff, trailingZeroes));
    }

    /**
     * Gets the expiration time of the cooldown for the given key
     *
     * @param key The key to get the cooldown for
     * @return The expiration time of the cooldown, or Optional.empty() if the key is not on cooldown
     */
    public static Optional<Instant> getCooldownExpiration(String key) {
        final Instant expiration = cooldowns.get(key);
        if (expiration == null || Instant.now().isAfter(expiration)) {
            return Optional.empty();
        }

        return Optional.of(expiration);
    }

    /**
     * Clears the cooldown for the given key
     *
     * @param key the key to clear the cooldown for
     */
    public static void clearCooldown(String key) {
        cooldowns.remove(key);
    }
}
