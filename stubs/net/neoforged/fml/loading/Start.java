// Stand-in for NeoForge's loader and KubeJS's plugin loading.
package net.neoforged.fml.loading;

import com.selnono.CobblemonConquestEssentials;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;

import java.net.URL;
import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Start {
    public static final Set<String> OPTIONAL_MODS = Set.of("cobblemon", "minecolonies", "kubejs", "fightorflight");

    private Start() {}

    public static void main(String[] args) throws Exception {
        MixinLaunch.start("cce.mixins.json");
        load(OPTIONAL_MODS).configs().forEach((type, spec) -> spec.values.forEach((path, value) -> System.out.println(type + " config " + path + " = " + value.get())));
        System.out.println("recipe serializers " + BuiltInRegistries.RECIPE_SERIALIZER.keySet() + ", payloads to the server " + PayloadRegistrar.SERVERBOUND.keySet());
        loadKubeJSPlugins().forEach(group -> System.out.println("KubeJS events " + group.name() + " " + group.handlers().keySet()));
    }

    /**
     * Posts a fixed sequence on one bus (registration, payload handlers, common setup, client
     * setup), running each setup's queued work right after it; FML fires client setup only on the
     * client dist.
     */
    public static ModContainer load(Set<String> mods) {
        ModList.get().mods = mods;
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(new HashMap<>());
        new CobblemonConquestEssentials(modBus, container);
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(setup).work.forEach(Runnable::run);
        }
        return container;
    }

    public static List<EventGroup> loadKubeJSPlugins() throws Exception {
        List<EventGroup> groups = new ArrayList<>();
        for (URL plugins : Collections.list(Start.class.getClassLoader().getResources("kubejs.plugins.txt"))) {
            for (String name : new String(plugins.openStream().readAllBytes()).split("\\s+")) {
                ((KubeJSPlugin) Class.forName(name).getConstructor().newInstance()).registerEvents(groups::add);
            }
        }
        return groups;
    }
}
