/*
 * Defines a shaped crafting recipe that, depending on a flag, either leaves the usual ingredient
 * remainders in the grid or returns an all-empty remainder list. The nested serializer loads it
 * from data-pack JSON through a map codec and sends it to clients through a byte-buffer codec.
 * getSerializer links each instance back to the serializer registered in CCERecipeSerializers.
 */
package com.selnono.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

/**
 * Shaped recipe that can optionally discard the crafting remainders of its ingredients.
 */
public class UncappedShapedRecipe extends ShapedRecipe {

    /**
     * The same stack passed to the superclass, kept here for the codec getter and the network
     * writer.
     */
    private final ItemStack result;

    /**
     * When false, crafting leaves nothing in the grid, for example no empty bucket after a milk
     * bucket.
     */
    private final boolean keepRemainders;

    public UncappedShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result, boolean showNotification, boolean keepRemainders) {
        super(group, category, pattern, result, showNotification);
        this.result = result;
        this.keepRemainders = keepRemainders;
    }

    public ItemStack result() {
        return this.result;
    }

    public boolean keepRemainders() {
        return this.keepRemainders;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        // The empty list still needs input.size() entries, one per slot, so a 3x3 grid gets 9
        // empty stacks.
        return this.keepRemainders ? super.getRemainingItems(input) : NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        // Recipes are synced and saved with the cce:shaped codecs, so registration must have run
        // before this is called.
        return CCERecipeSerializers.SHAPED.get();
    }

    public static class Serializer implements RecipeSerializer<UncappedShapedRecipe>{

        /**
         * Absent fields fall back to an empty group, category MISC, and true for both
         * show_notification and keep_remainders, so JSON without keep_remainders behaves like a
         * vanilla shaped recipe. The pattern is a map codec, so its fields sit inline in the same
         * JSON object.
         */
        public static final MapCodec<UncappedShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(
                instance -> instance.group(
                                Codec.STRING.optionalFieldOf("group", "").forGetter(ShapedRecipe::getGroup),
                                CraftingBookCategory.CODEC.fieldOf("category").orElse(CraftingBookCategory.MISC).forGetter(ShapedRecipe::category),
                                ShapedRecipePattern.MAP_CODEC.forGetter(r -> r.pattern), ItemStack.CODEC.fieldOf("result").forGetter(UncappedShapedRecipe::result),
                                Codec.BOOL.optionalFieldOf("show_notification", true).forGetter(ShapedRecipe::showNotification),
                                Codec.BOOL.optionalFieldOf("keep_remainders", true).forGetter(UncappedShapedRecipe::keepRemainders))
                        .apply(instance, UncappedShapedRecipe::new)
        );

        /**
         * The buffer carries no field names, so the two methods below must read and write fields
         * in the same order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, UncappedShapedRecipe> STREAM_CODEC = StreamCodec.of(
                Serializer::toNetwork, Serializer::fromNetwork
        );

        @Override
        public MapCodec<UncappedShapedRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, UncappedShapedRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        /**
         * Reads in the order toNetwork writes: group, category, pattern, result, then the two
         * flags.
         */
        private static UncappedShapedRecipe fromNetwork(RegistryFriendlyByteBuf buffer) {
            String group = buffer.readUtf();
            CraftingBookCategory category = buffer.readEnum(CraftingBookCategory.class);
            ShapedRecipePattern pattern = ShapedRecipePattern.STREAM_CODEC.decode(buffer);
            ItemStack result = ItemStack.STREAM_CODEC.decode(buffer);
            boolean showNotification = buffer.readBoolean();
            boolean keepRemainders = buffer.readBoolean();
            return new UncappedShapedRecipe(group, category, pattern, result, showNotification, keepRemainders);
        }

        private static void toNetwork(RegistryFriendlyByteBuf buffer, UncappedShapedRecipe recipe) {
            buffer.writeUtf(recipe.getGroup());
            buffer.writeEnum(recipe.category());
            ShapedRecipePattern.STREAM_CODEC.encode(buffer, recipe.pattern);
            ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
            buffer.writeBoolean(recipe.showNotification());
            // Written last, after show_notification; swapping these two writes without swapping
            // the reads would silently swap the flags on clients.
            buffer.writeBoolean(recipe.keepRemainders);
        }
    }
}
