/*
 * Collects recipe serializers in a deferred register under the cce namespace and holds its single
 * entry, the serializer for uncapped shaped recipes; register must be called with the mod event
 * bus before that entry exists.
 */
package com.selnono.recipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CCERecipeSerializers {

	public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
			DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "cce");

	/**
	 * Registered as cce:shaped, and this id is what recipe JSON names in its type field.
	 */
	public static final DeferredHolder<RecipeSerializer<?>, UncappedShapedRecipe.Serializer> SHAPED =
			RECIPE_SERIALIZERS.register("shaped", UncappedShapedRecipe.Serializer::new);

	private CCERecipeSerializers() {}

	/**
	 * Attaching the register to the mod bus is what lets the serializer be created when the
	 * registry event fires.
	 */
	public static void register(IEventBus modEventBus) {
		RECIPE_SERIALIZERS.register(modEventBus);
	}
}
