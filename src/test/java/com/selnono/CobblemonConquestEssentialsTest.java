/*
 * Runs the mod against Cobblemon, MineColonies, KubeJS and Minecraft classes in one JVM. start()
 * loads the mod once without and once with the optional mods, and keeps a snapshot of what the
 * first load registered. Each test gets its own levels, server, player and Pokémon, which join()
 * sends out in the overworld and puts in the client party. The Minecraft client singleton, the
 * config values and the event buses are static and carry over between tests. Move interactions go
 * through the wheel event or straight through MoveInteractionPayload sends, and their effect is
 * read back from the server levels' clocks and weather.
 */
package com.selnono;

import static com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenSkillHandler.Skill.STRENGTH;
import static com.selnono.compat.cobblemon.MoveInteraction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.pokemon.interaction.PokemonInteractionGUICreationEvent;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.gui.interact.wheel.InteractWheelOption;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.google.gson.*;
import com.minecolonies.api.IMinecoloniesAPI;
import com.minecolonies.api.colony.ICitizenData;
import com.minecolonies.api.colony.jobs.registry.JobEntry;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenSkillHandler;
import com.minecolonies.api.eventbus.events.colony.citizens.CitizenJobChangedModEvent;
import com.selnono.compat.cobblemon.*;
import com.selnono.compat.minecolonies.*;
import com.selnono.recipe.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.*;

class CobblemonConquestEssentialsTest {
    /**
     * Classes that the mixin config targets are loaded by name through this loader so the tests
     * get the changed versions: CitizenSkillHandler.init as shown posts no skills-rolled event,
     * yet the skill test sees one.
     */
    private static final ClassLoader MIXIN_TARGETS = MixinLaunch.start("cce.mixins.json");
    /**
     * Static and shared by every test, so its subscriptions persist; its handlers map has one
     * entry per subscribed event class, and that entry count is what registrations() reports.
     */
    private static final IMinecoloniesAPI.EventBus COLONY_BUS = IMinecoloniesAPI.getInstance().getEventBus();
    /**
     * One milk bucket above one empty bucket, which matches the 'M' over 'W' pattern that recipe()
     * builds.
     */
    private static final CraftingInput GRID = new CraftingInput(List.of(new ItemStack(Items.MILK_BUCKET, 1), new ItemStack(Items.BUCKET, 1)));
    /**
     * Snapshot of the common config, the shaped serializer's class check and registrations(),
     * taken after the first load and before the optional mods load.
     */
    private static List<Object> withoutOptionalMods;
    /**
     * Appended to recipe() fields; Gson's lenient parser accepts the single quotes. The result
     * field is required, so recipe("") fails to decode.
     */
    private static final String RESULT = ", 'result': {'id': 'milk_bucket', 'count': 2}";
    /**
     * Client singleton: the level, player and screen set here outlive each test, which is why
     * join() resets the level and player every time.
     */
    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * JUnit creates a new test instance for each test method, so these levels, the server and the
     * player start fresh, with day and game time 0 and no weather.
     */
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
    private final ServerLevel nether = new ServerLevel(Level.NETHER);
    private final MinecraftServer server = new MinecraftServer(List.of(overworld, nether));
    private final ServerPlayer player = new ServerPlayer(server);
    /**
     * Owned by the player's UUID, so the ownership check passes for it;
     * requestsFailingACheckChangeNothing builds one with another owner to see a refusal.
     */
    private final Pokemon pokemon = new Pokemon(player.getUUID());

    /**
     * Counts what a load registered: serverbound payload ids (copied so the snapshot does not
     * follow later registrations), wheel-event handlers, colony-bus event classes and the KubeJS
     * plugin groups that Start loads.
     */
    private static List<Object> registrations() throws Exception {
        return List.of(Set.copyOf(PayloadRegistrar.SERVERBOUND.keySet()), CobblemonEvents.POKEMON_INTERACTION_GUI_CREATION.handlers.size(),
                COLONY_BUS.handlers.size(), Start.loadKubeJSPlugins());
    }

    @BeforeAll
    static void start() throws Exception {
        // The snapshot must be taken before the second load, because these registries are global
        // and would then include the optional parts.
        ModContainer container = Start.load(Set.of());
        withoutOptionalMods = List.of(container.configs().get(ModConfig.Type.COMMON), CCERecipeSerializers.SHAPED.get() instanceof UncappedShapedRecipe.Serializer, registrations());
        Start.load(Start.OPTIONAL_MODS);
    }

    @BeforeEach
    void join() {
        // Requests only pass while the player is in the overworld; one test moves the player to
        // the nether to see a refusal.
        overworld.addFreshEntity(player);
        minecraft.player = player;
        // The wheel offers options only while the client level is the overworld.
        minecraft.level = new ClientLevel(Level.OVERWORLD);
        // sunnyday in the move set gives the day option; tests add other moves only to the
        // accessible-move set, and the wheel and server accept those too.
        pokemon.getMoveSet().getMoves().add(new Pokemon.Move("sunnyday"));
        pokemon.sendOut(overworld);
        // Second of the six client party slots; clearing it removes every wheel option.
        CobblemonClient.INSTANCE.getStorage().getParty().getSlots().set(1, pokemon);
        // 300 s is 6000 ticks at 20 ticks per second; tests that send several requests at one game
        // time set it to 0.
        CCEConfig.MOVE_INTERACTION_COOLDOWN_SECONDS.set(300);
    }

    /** As the recipe manager: "type" names the serializer that decodes the JSON. */
    private static UncappedShapedRecipe recipe(String fields) {
        // Fixed pattern and key; the fields argument adds result and optional fields, each
        // starting with a comma.
        JsonObject json = JsonParser.parseString("{'type': 'cce:shaped', 'pattern': ['M', 'W'], 'key': {'M': {'item': 'milk_bucket'}, "
                + "'W': {'item': 'bucket'}}" + fields + "}").getAsJsonObject();
        return (UncappedShapedRecipe) BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString())).codec().decode(json);
    }

    private static void send(PokemonEntity entity, MoveInteraction interaction) {
        // Only the entity UUID and the interaction travel; the server finds the entity and runs
        // its checks from these.
        PacketDistributor.sendToServer(new MoveInteractionPayload(entity.getUUID(), interaction));
    }

    private void send(MoveInteraction interaction) {
        send(pokemon.getEntity(), interaction);
    }

    private List<InteractWheelOption> openWheel() {
        // Keyed by the UUID of the sent-out entity; the mod's listener appends options to the
        // event's list, which is returned as it is.
        var event = new PokemonInteractionGUICreationEvent(pokemon.getEntity().getUUID());
        CobblemonEvents.POKEMON_INTERACTION_GUI_CREATION.post(event);
        return event.options();
    }

    @Test
    void startRegistersTheOptionalPartsOnlyWithTheirMods() throws Exception {
        // Without the optional mods the config and the shaped serializer still exist, but no
        // payload, wheel handler, colony subscription or KubeJS group is registered.
        assertEquals(List.of(CCEConfig.SPEC, true, List.of(Set.of(), 0, 0, List.of())), withoutOptionalMods);
        // With them: one payload id, one wheel handler, one colony event class and the CCE event
        // group.
        assertEquals(List.of(Set.of(MoveInteractionPayload.TYPE.id()), 1, 1, List.of(CCEColonyEvents.GROUP)), registrations());
    }

    @Test
    void shapedRecipeWithoutRemaindersLeavesNoBucketAndByDefaultKeepsIt() {
        // keep_remainders false gives every slot an empty remainder, so the bucket inside the milk
        // bucket is used up.
        UncappedShapedRecipe recipe = recipe(RESULT + ", 'keep_remainders': false");
        assertTrue(recipe.getRemainingItems(GRID).stream().allMatch(ItemStack::isEmpty));
        assertSame(CCERecipeSerializers.SHAPED.get(), recipe.getSerializer());
        recipe = recipe(RESULT);
        // By default remainders are kept: the milk bucket leaves a bucket and the empty bucket
        // leaves nothing.
        assertEquals(List.of(new ItemStack(Items.BUCKET, 1), ItemStack.EMPTY), recipe.getRemainingItems(GRID));
        assertEquals(List.of("", CraftingBookCategory.MISC, true), List.of(recipe.getGroup(), recipe.category(), recipe.showNotification()));
        assertThrows(IllegalArgumentException.class, () -> recipe(""));
    }

    @Test
    void shapedRecipeStreamCodecRoundTripKeepsEveryField() {
        UncappedShapedRecipe sent = recipe(RESULT + ", 'group': 'cakes', 'category': 'building', 'show_notification': false, 'keep_remainders': false");
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        // Encodes and decodes on one buffer; every field, non-default ones included, must come
        // back unchanged.
        CCERecipeSerializers.SHAPED.get().streamCodec().encode(buffer, sent);
        UncappedShapedRecipe read = CCERecipeSerializers.SHAPED.get().streamCodec().decode(buffer);
        assertEquals(List.of("cakes", CraftingBookCategory.BUILDING, sent.pattern, new ItemStack(Items.MILK_BUCKET, 2), false, false),
                List.of(read.getGroup(), read.category(), read.pattern, read.result(), read.showNotification(), read.keepRemainders()));
    }

    @Test
    void wheelOffersKnownMovesOnlyInTheOverworldAndPartyAndPressingOneReachesTheServer() {
        // thunder is only accessible, not in the move set, and it still gives the storm option.
        pokemon.getAllAccessibleMoves().add(new Pokemon.Move("thunder"));
        List<InteractWheelOption> options = openWheel();
        assertEquals(List.of("cce.ui.interact.day", "cce.ui.interact.storm"), options.stream().map(InteractWheelOption::tooltipText).toList());
        // Every option's icon must exist as a resource under assets/cce.
        options.forEach(option -> assertNotNull(getClass().getResource("/assets/cce/" + option.iconResource().path())));
        // Any open screen will do; pressing an option must close it.
        minecraft.setScreen(new Object());
        // The storm option sends its payload, and the server level turns to thunder.
        options.get(1).onPress().invoke();
        assertTrue(overworld.isThundering());
        assertNull(minecraft.screen);
        minecraft.level = new ClientLevel(Level.NETHER);
        assertTrue(openWheel().isEmpty());
        minecraft.level = new ClientLevel(Level.OVERWORLD);
        // The Pokémon is no longer in the client party, so no options appear even in the
        // overworld.
        CobblemonClient.INSTANCE.getStorage().getParty().getSlots().set(1, null);
        assertTrue(openWheel().isEmpty());
    }

    @Test
    void eachInteractionMovesTheClocksOrTheWeather() {
        // No cooldown, so the three requests, all at game time 0, each pass.
        CCEConfig.MOVE_INTERACTION_COOLDOWN_SECONDS.set(0);
        pokemon.getAllAccessibleMoves().addAll(List.of(new Pokemon.Move("moonlight"), new Pokemon.Move("raindance")));
        // DAY moves each level to its next time of day 1000: overworld 500 becomes 1000, nether
        // 30000 (6000 into a 24000-tick day) becomes 49000.
        overworld.setDayTime(500);
        nether.setDayTime(30000);
        send(RAIN);
        assertTrue(overworld.isRaining() && !overworld.isThundering());
        send(DAY);
        // DAY also ends the rain that RAIN started.
        assertEquals(List.of(1000L, 49000L, false), List.of(overworld.getDayTime(), nether.getDayTime(), overworld.isRaining()));
        send(NIGHT);
        // NIGHT takes the overworld from 1000 to 13000.
        assertEquals(13000, overworld.getDayTime());
    }

    @Test
    void aRequestWithinTheCooldownIsRefusedWithTheTimeLeft() {
        // Accepted at game time 0: day time 0 becomes 1000 and the cooldown starts.
        send(DAY);
        overworld.setGameTime(4790);
        // At 4790 ticks, 6000 − 4790 = 1210 ticks (60.5 s) remain, shown rounded up as 1m 1s; the
        // time is unchanged and only this message is sent.
        send(DAY);
        assertEquals(1000, overworld.getDayTime());
        assertEquals(List.of(Component.translatable("cce.message.interact.cooldown", "1m 1s")), player.messages);
        overworld.setGameTime(6000);
        // At exactly 6000 ticks the cooldown is over; from 1000 the next time of day 1000 is a
        // full day ahead, 25000.
        send(DAY);
        assertEquals(25000, overworld.getDayTime());
    }

    @Test
    void requestsFailingACheckChangeNothing() {
        CCEConfig.MOVE_INTERACTION_COOLDOWN_SECONDS.set(0);
        // Refused: moonlight is neither in the move set nor accessible.
        send(NIGHT);
        Pokemon someoneElses = new Pokemon(UUID.randomUUID());
        someoneElses.getMoveSet().getMoves().add(new Pokemon.Move("sunnyday"));
        // Refused: the Pokémon belongs to another UUID.
        send(someoneElses.sendOut(overworld), DAY);
        // Refused: this entity was never added to a level.
        send(new PokemonEntity(pokemon), DAY);
        // Refused from here on, because the player's level is now the nether.
        nether.addFreshEntity(player);
        send(DAY);
        // Both clocks are still 0, so none of the four requests changed anything.
        assertEquals(List.of(0L, 0L), List.of(overworld.getDayTime(), nether.getDayTime()));
    }

    @Test
    void jobChangesReachScriptsWithBothJobKeys() {
        List<CitizenJobChangedKubeEvent> seen = new ArrayList<>();
        // The handler is static, so this listener stays registered for later tests.
        CCEColonyEvents.CITIZEN_JOB_CHANGED.listen(event -> seen.add((CitizenJobChangedKubeEvent) event));
        // A citizen whose current job has the registry key minecolonies:builder.
        ICitizenData builder = () -> () -> new JobEntry(ResourceLocation.parse("minecolonies:builder"));
        // The script event gives farmer as the previous job and builder, read from the citizen, as
        // the job.
        COLONY_BUS.post(new CitizenJobChangedModEvent(builder, new JobEntry(ResourceLocation.parse("minecolonies:farmer"))));
        // A null previous job is passed on as null and does not stop the event.
        COLONY_BUS.post(new CitizenJobChangedModEvent(builder, null));
        assertSame(builder, seen.get(0).getCitizen());
        assertEquals(Arrays.asList("minecolonies:farmer", "minecolonies:builder", null),
                Arrays.asList(seen.get(0).getPreviousJob(), seen.get(0).getJob(), seen.get(1).getPreviousJob()));
    }

    @Test
    void jobChangesOfNonCitizensAreSkippedAndAFailingScriptIsLoggedNotThrown() {
        ICitizenData failing = () -> null;
        List<ICitizenData> reached = new ArrayList<>();
        CCEColonyEvents.CITIZEN_JOB_CHANGED.listen(event -> {
            ICitizenData citizen = ((CitizenJobChangedKubeEvent) event).getCitizen();
            reached.add(citizen);
            if (citizen == failing) {
                throw new IllegalStateException("script failed");
            }
        });
        // The citizen is a plain Object, not ICitizenData, so no script event is posted.
        COLONY_BUS.post(new CitizenJobChangedModEvent(new Object(), null));
        // The listener throws for this citizen, but post still returns normally.
        assertDoesNotThrow(() -> COLONY_BUS.post(new CitizenJobChangedModEvent(failing, null)));
        assertEquals(List.of(failing), reached);
    }

    @Test
    void skillsRolledScriptsGetTheHandlerAfterInitAndTheirChangesStay() throws Exception {
        // Loaded through the mixin loader and built by reflection so that its init posts the
        // skills-rolled event.
        var handler = (ICitizenSkillHandler) MIXIN_TARGETS.loadClass("com.minecolonies.core.entity.citizen.citizenhandlers.CitizenSkillHandler")
                .getConstructor().newInstance();
        List<Integer> rolled = new ArrayList<>();
        // Runs inside init after the rolls: for init(5) the rolled level is 1 to 5, and the 99 set
        // here is still there when init returns.
        CCEColonyEvents.CITIZEN_SKILLS_ROLLED.listen(event -> {
            assertSame(handler, ((CitizenSkillsRolledKubeEvent) event).getSkillHandler());
            rolled.add(handler.getLevel(STRENGTH));
            handler.setLevel(STRENGTH, 99);
        });
        handler.init(5);
        assertTrue(rolled.get(0) >= 1 && rolled.get(0) <= 5);
        assertEquals(99, handler.getLevel(STRENGTH));
    }

    @Test
    void intimidationReachesTheConfiguredRadius() throws Exception {
        var coefficient = MIXIN_TARGETS.loadClass("me.rufia.fightorflight.utils.FOFAggressionCalculator").getMethod("getIntimidateCoefficient", PokemonEntity.class);
        // The wild Pokémon stays at x 0; the intimidator sits 12 blocks away along x.
        PokemonEntity wild = new Pokemon(null).sendOut(overworld);
        Pokemon intimidator = new Pokemon(null);
        intimidator.ability = "intimidate";
        intimidator.sendOut(overworld).x = 12;
        double atDefaultRadius = (double) coefficient.invoke(null, wild);
        CCEConfig.INTIMIDATION_RADIUS.set(9.0);
        // The coefficient must be higher at radius 9 than at the default radius, so the radius
        // decides whether the intimidator 12 blocks away is counted.
        assertTrue(atDefaultRadius < (double) coefficient.invoke(null, wild));
    }
}
