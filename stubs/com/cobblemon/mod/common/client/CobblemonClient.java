// Stand-in for Cobblemon's client.
package com.cobblemon.mod.common.client;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.*;

public final class CobblemonClient {
    public static final CobblemonClient INSTANCE = new CobblemonClient();
    private final Storage storage = new Storage(new Party(Arrays.asList(new Pokemon[6])));

    public Storage getStorage() { return storage; }

    public record Storage(Party getParty) {
    }

    public record Party(List<Pokemon> getSlots) {
    }
}
