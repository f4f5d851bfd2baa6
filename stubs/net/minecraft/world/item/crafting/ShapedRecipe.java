// Stand-in for Minecraft's ShapedRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.*;

public abstract class ShapedRecipe {
    public final ShapedRecipePattern pattern;
    private final String group;
    private final CraftingBookCategory category;
    private final boolean showNotification;

    /**
     * The result argument is dropped and never stored, whereas Minecraft keeps it for assembling.
     */
    public ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result, boolean showNotification) {
        this.group = group;
        this.category = category;
        this.pattern = pattern;
        this.showNotification = showNotification;
    }

    public String getGroup() { return group; }

    public CraftingBookCategory category() { return category; }

    public boolean showNotification() { return showNotification; }

    /**
     * Abstract here; Minecraft's ShapedRecipe is concrete and returns the shaped serializer
     * itself.
     */
    public abstract RecipeSerializer<?> getSerializer();

    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        NonNullList<ItemStack> remainders = NonNullList.withSize(input.size(), ItemStack.EMPTY);
        for (int i = 0; i < input.size(); i++) {
            Item item = input.getItem(i).item();
            if (item.hasCraftingRemainingItem()) {
                remainders.set(i, new ItemStack(item.getCraftingRemainingItem(), 1));
            }
        }
        return remainders;
    }
}
