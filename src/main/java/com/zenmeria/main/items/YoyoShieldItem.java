/*
 * Defines the shield form that a closed yo-yo becomes while it is being used. It blocks like a
 * vanilla shield, with the block pose and a one-hour use. Its model loops a spin animation. On
 * release, the server puts a new yo-yo in the hand that was used. The new yo-yo has no open flag,
 * so it counts as closed.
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
import com.zenmeria.client.renderers.YoyoShieldItemRenderer;
import com.zenmeria.main.MiraculousItems;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class YoyoShieldItem extends ShieldItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public YoyoShieldItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The use starts on both sides, and `CONSUME` reports it as handled.
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeCharged) {

        // Only the server swaps the item, and only for players; for others nothing changes.
        if (!level.isClientSide() && entity instanceof Player player) {

            // Create NEW Yo-Yo item (fresh instance)
            ItemStack newStack = new ItemStack(MiraculousItems.LADYBUG_YOYO);

            // Replace the item in the hand that was used
            player.setItemInHand(player.getUsedItemHand(), newStack);
        }

        // The method reports true on every side and for every entity, even when no swap happened.
        return true;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // At 20 ticks per second, 72000 ticks is one hour, so blocking lasts until the player lets
        // go.
        return 72000; // max duration for shields
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("controller", 0, state -> {
            // `thenLoop` repeats the spin for as long as the model is drawn, with no end state.
            state.setAndContinue(RawAnimation.begin().thenLoop("animation.model.spin"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /* ========== ITEM RENDERER ========== */
    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {

            // `memoize` builds the renderer once, on first use, and reuses it after that.
            private final Supplier<YoyoShieldItemRenderer> renderer =
                    Suppliers.memoize(YoyoShieldItemRenderer::new);

            @Nullable
            @Override
            public GeoItemRenderer<YoyoShieldItem> getGeoItemRenderer() {
                return this.renderer.get();
            }
        });
    }

    /* -------- SHIELD ANIMATION -------- */
    
    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        // `BLOCK` shows the shield-raising pose while the item is held in use.
        return ItemUseAnimation.BLOCK;
    }
}
