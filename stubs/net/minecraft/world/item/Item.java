// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {
    private final Item craftingRemainder;

    /**
     * Takes only the remainder, where Minecraft takes Item.Properties.
     */
    public Item(Item craftingRemainder) { this.craftingRemainder = craftingRemainder; }

    public boolean hasCraftingRemainingItem() { return craftingRemainder != null; }

    public Item getCraftingRemainingItem() { return craftingRemainder; }
}
