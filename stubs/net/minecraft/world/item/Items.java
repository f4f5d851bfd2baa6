// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air", null);
    public static final Item BUCKET = register("bucket", null);
    public static final Item MILK_BUCKET = register("milk_bucket", BUCKET);

    private Items() {}

    private static Item register(String name, Item craftingRemainder) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), new Item(craftingRemainder));
    }
}
