/*
 * Lets a yo-yo item toggle, open a shared chest, or turn into a shield. The choice depends on a
 * per-stack open flag and on sneaking. On the server, sneaking flips the `IS_OPEN` component and
 * triggers the open or close animation. Using an open yo-yo without sneaking shows a 27-slot chest
 * menu over the shared container. Using a closed yo-yo starts a long use, and `onUseTick` swaps
 * the held stack for the yo-yo shield item. The `showOpen` field lives on the item object, not the
 * stack, and picks the held animation pose.
 */
package com.zenmeria.main.items;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.util.GeckoLibUtil;
import com.google.common.base.Suppliers;
import com.zenmeria.client.renderers.YoyoItemRenderer;
import com.zenmeria.main.MiraculousComponents;
import com.zenmeria.main.MiraculousItems;
import com.zenmeria.main.containers.SharedInventoryContainer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class YoyoItem extends Item implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private Boolean showOpen = false;

    public YoyoItem(Item.Properties properties) {
        super(properties);
        GeoItem.registerSyncedAnimatable(this);
    }

    // --- Helper methods to read/write IS_OPEN ---
    private static boolean isOpen(ItemStack stack) {
        // A stack without the component reads as closed, so a fresh yo-yo starts closed.
        Boolean open = stack.get(MiraculousComponents.IS_OPEN);
        return open != null ? open : false;
    }

    private static void setOpen(ItemStack stack, boolean open) {
        stack.set(MiraculousComponents.IS_OPEN, open);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client returns at once; the stack change, animation trigger and menu all come from
        // the server.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        if (!(player instanceof ServerPlayer serverPlayer))
            return InteractionResult.PASS;

        ItemStack stack = player.getItemInHand(hand);
        // This id marks the stack so `triggerAnim` plays on this stack for the player.
        long id = GeoItem.getId(stack);
        boolean open = isOpen(stack);

        // While sneaking, the open state flips and the use ends with no menu or shield, whatever
        // the state was.
        if (player.isShiftKeyDown()) {
            if (!open) {
                setOpen(stack, true);
                triggerAnim(serverPlayer, id, "controller", "open");
                showOpen = true;
            } else {
                setOpen(stack, false);
                triggerAnim(serverPlayer, id, "controller", "close");
                showOpen = false;
                // Closing also shuts any menu the player has open, such as the storage chest.
                serverPlayer.closeContainer();
            }
            return InteractionResult.SUCCESS;
        }

        if (open) {
            // Three rows of nine give 27 slots, the size of the shared container the menu is built
            // over.
            serverPlayer.openMenu(
                    new SimpleMenuProvider(
                            (syncId, inv, p) -> new ChestMenu(
                                    MenuType.GENERIC_9x3,
                                    syncId,
                                    inv,
                                    SharedInventoryContainer.get(serverPlayer.level().getServer()), 3
                            ),
                            Component.literal("Yo-Yo Probability Storage")
                    )
            );

            return InteractionResult.SUCCESS;
        }

        // Only a closed yo-yo used without sneaking gets here; the use it starts drives
        // `onUseTick`.
        player.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The stack comes back unchanged, so a finished use neither consumes nor changes it.
        return stack;
    }

    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        // Only players get the shield swap; other entities keep the yo-yo.
        if (!(livingEntity instanceof Player player)) return;

        // If this is our open item → no shield, normal behavior
        if (isOpen(stack)) return;

        ItemStack shield = new ItemStack(MiraculousItems.LADYBUG_YOYO_SHIELD);

        // This puts a new shield stack in the hand being used, so the yo-yo stack and its open
        // flag are gone. The shield's `releaseUsing` later gives a fresh yo-yo back.
        player.setItemInHand(player.getUsedItemHand(), shield);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // At 20 ticks per second, 72000 ticks is one hour, so in practice the use ends only when
        // released.
        return 72000; // Max duration for shields
    }

    // -------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        // There is no transition time. The shared showOpen flag means the pose follows the last
        // toggle by any player.
        controllers.add(new AnimationController<>("controller", 0, state -> {
            // `thenPlayAndHold` plays the animation once and keeps its last frame, so the yo-yo
            // rests in the open or closed pose.
            if (showOpen) {
                state.setAndContinue(RawAnimation.begin()
                        .thenPlayAndHold("animation.model.open"));
            } else {
                state.setAndContinue(RawAnimation.begin()
                        .thenPlayAndHold("animation.model.close"));
            }
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {

            // `memoize` builds the renderer on first request and returns that same one afterwards.
            private final Supplier<YoyoItemRenderer> renderer =
                    Suppliers.memoize(YoyoItemRenderer::new);

            @Nullable
            @Override
            public GeoItemRenderer<YoyoItem> getGeoItemRenderer() {
                return this.renderer.get();
            }
        });
    }
}
