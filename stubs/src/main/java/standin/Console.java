// Stand-in for the game itself: the console host, one integrated server and its client in this process (HOST.md).
package standin;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;
import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.waypoints.ClientWaypointManager;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.waypoints.TrackedWaypoint;

public class Console {
    private static final int LIGHT = 15728880;
    private static boolean booted;
    public final MinecraftServer server;
    private final Minecraft client = Minecraft.getInstance();
    private final EntityRendererProvider.Context context = new EntityRendererProvider.Context();
    private final Map<EntityType<?>, EntityRenderer<Entity, ?>> renderers = new HashMap<>();
    private final Map<Item, GeoRenderProvider> itemRenderers = new HashMap<>();
    private AvatarRenderer avatarRenderer;

    public Console(Path world) {
        boot();
        server = new MinecraftServer(world);
    }

    /** The game's own content, then every mod's main and client entrypoints; once a process. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        List.of(Items.AIR, EntityType.PLAYER, ParticleTypes.END_ROD, SoundEvents.SHIELD_BLOCK, DataComponents.FIREWORKS);
        Loader.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        Loader.entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static void main(String[] args) throws IOException {
        Path world = Path.of("world");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--world")) world = Path.of(args[++i]);
            else if (args[i].equals("--datagen")) {
                datagen(Path.of(args[++i]));
                return;
            }
        }
        Console console = new Console(world);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) if (!console.run(line)) return;
        console.run("quit");
    }

    /** Runs every mod's fabric-datagen entrypoints and writes the pack to the folder. */
    public static void datagen(Path folder) throws IOException {
        boot();
        for (JsonObject mod : Loader.mods()) {
            FabricDataGenerator generator = new FabricDataGenerator(folder, mod.get("id").getAsString());
            Loader.entrypoints(mod, "fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(generator));
            generator.run();
        }
    }

    /** One command; false after quit. Errors are printed and the console goes on. */
    public boolean run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "" -> { }
                case "join" -> client.player = server.getPlayerList().join(a[1]);
                case "give" -> player(a[1]).getInventory().add(stack(a[2]));
                case "equip" -> player(a[1]).setItemSlot(EquipmentSlot.valueOf(a[2].toUpperCase()), stack(a[3]));
                case "chat" -> chat(player(a[1]), line.trim().split("\\s+", 3)[2]);
                case "tp" -> {
                    ServerPlayer player = player(a[1]);
                    player.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    if (a.length > 6) player.setRot(Float.parseFloat(a[5]), Float.parseFloat(a[6]));
                }
                case "spawn" -> {
                    LivingEntity mob = new LivingEntity(EntityType.MOB, server.overworld());
                    mob.setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    server.overworld().addFreshEntity(mob);
                }
                case "sneak" -> player(a[1]).setShiftKeyDown(a[2].equals("on"));
                case "use" -> {
                    ServerPlayer player = player(a[1]);
                    // Calls Item.use directly; Minecraft goes through the player's game mode,
                    // which checks cooldowns and puts the returned stack in the hand.
                    Out.print("use: " + player.getMainHandItem().getItem().use(player.level(), player, InteractionHand.MAIN_HAND));
                }
                case "release" -> player(a[1]).releaseUsingItem();
                case "attack" -> {
                    ServerPlayer player = player(a[1]);
                    // Only a swing is printed when the callback does not cancel; Minecraft would
                    // go on to hit the targeted entity or start breaking the block.
                    if (!ClientPreAttackCallback.EVENT.invoker().onClientPlayerPreAttack(client, player, 1)) Out.print(player + " swings");
                    tick();
                }
                case "toss" -> toss(player(a[1]));
                case "key" -> {
                    player(a[1]);
                    KeyMappingHelper.MAPPINGS.stream().filter(k -> k.getKey() == a[2].toUpperCase().charAt(0)).findFirst()
                            .orElseThrow(() -> new IllegalArgumentException("no key mapping on " + a[2])).click();
                    tick();
                }
                case "menu" -> menu(player(a[1]), a);
                case "weather" -> {
                    if (a.length > 1) server.overworld().getWeatherData().setRaining(a[1].equals("rain"));
                    else Out.print("weather " + (server.overworld().getWeatherData().isRaining() ? "rain" : "clear"));
                }
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
                }
                case "show" -> show(player(a[1]));
                case "entities" -> server.overworld().getAllEntities().forEach(e -> Out.print(e + " " + e.position()
                        + (e instanceof ItemEntity item ? " " + item.getItem() : e instanceof FireworkRocketEntity rocket ? " " + rocket.getItem() : "")));
                case "tab" -> BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> {
                    Out.print(BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + " \"" + tab.getDisplayName() + "\" icon " + tab.getIconItem().getItem());
                    tab.getDisplayItems().forEach(item -> Out.print("  " + item));
                });
                case "render" -> render(player(a[1]));
                case "hand" -> {
                    player(a[1]);
                    avatarRenderer().renderRightHand(new PoseStack(), new Recorder(), LIGHT, AvatarRenderer.SKIN, true);
                    Out.print("  sleeves " + (avatarRenderer.getModel().rightSleeve.visible ? "shown" : "hidden"));
                }
                case "waypoints" -> waypoints(player(a[1]));
                case "save", "quit" -> {
                    server.saveEverything();
                    Out.print("saved");
                    return !a[0].equals("quit");
                }
                default -> Out.print("error: unknown command " + a[0]);
            }
        } catch (RuntimeException e) {
            Out.print("error: " + e);
        }
        return true;
    }

    /** One server tick, the client tick after it, then the tasks the client's packets queued. */
    public void tick() {
        server.tickServer();
        // Client and server share one thread here, the client tick runs straight after the
        // server's, and START_CLIENT_TICK never fires; Minecraft runs its integrated server on a
        // thread of its own.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        server.runAllTasks();
    }

    /** The named player, who is also the client's player for this command. */
    public ServerPlayer player(String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        // Minecraft's client has one fixed player; here it becomes whoever the command names, so
        // client-side handlers see that player.
        client.player = player;
        return player;
    }

    private static ItemStack stack(String id) {
        if (id.equals("air")) return ItemStack.EMPTY;
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return new ItemStack(item);
    }

    private void chat(ServerPlayer player, String text) {
        String name = player.getScoreboardName();
        if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(new PlayerChatMessage(text), player, new ChatType.Bound(Component.literal(name))))
            Out.print("chat: <" + name + "> " + text);
    }

    private void toss(ServerPlayer player) {
        ItemStack stack = player.getMainHandItem();
        if (stack.isEmpty()) throw new IllegalStateException(player + " holds nothing");
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        ItemEntity item = new ItemEntity(player.level(), player.getX(), player.getEyeY() - 0.3, player.getZ(), stack);
        // Straight up at 0.5; Minecraft throws the item along the look direction with a little
        // randomness.
        item.setDeltaMovement(0, 0.5, 0);
        player.level().addFreshEntity(item);
    }

    private void menu(ServerPlayer player, String[] a) {
        if (player.containerMenu == null) {
            Out.print(player + " has no menu open");
            return;
        }
        SimpleContainer container = player.containerMenu.getContainer();
        if (a.length > 2 && a[2].equals("put")) {
            container.setItem(Integer.parseInt(a[3]), stack(a[4]));
            container.setChanged();
            return;
        }
        Out.print("menu " + player.containerMenu.getType() + " of " + player + ":");
        for (int i = 0; i < container.getContainerSize(); i++) if (!container.getItem(i).isEmpty()) Out.print("  slot " + i + ": " + container.getItem(i));
    }

    private void show(ServerPlayer player) {
        Out.print(player + ": flags " + player.getAttachments());
        Out.print("  effects " + player.getActiveEffects().values());
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND))
            Out.print("  " + slot.name().toLowerCase() + " " + player.getItemBySlot(slot));
        for (int i = 1; i < player.getInventory().getContainerSize(); i++)
            if (!player.getInventory().getItem(i).isEmpty()) Out.print("  slot " + i + " " + player.getInventory().getItem(i));
        Out.print("  position " + player.position() + ", velocity " + player.getDeltaMovement());
        Out.print("  menu " + (player.containerMenu == null ? "none" : player.containerMenu.getType())
                + (player.isUsingItem() ? ", using " + player.getUseItem().getItem() : ""));
    }

    private AvatarRenderer avatarRenderer() {
        if (avatarRenderer == null) avatarRenderer = new AvatarRenderer(context, false);
        return avatarRenderer;
    }

    private void render(ServerPlayer viewer) {
        Recorder recorder = new Recorder();
        for (Entity entity : viewer.level().getAllEntities()) {
            if (entity instanceof Player player) {
                Out.print("player " + player);
                avatarRenderer().render(player, recorder);
                for (ItemStack held : List.of(player.getMainHandItem(), player.getOffhandItem())) {
                    if (!(held.getItem() instanceof GeoItem geo)) continue;
                    Out.print("  holds " + held.getItem());
                    itemRenderers.computeIfAbsent(held.getItem(), item -> {
                        List<GeoRenderProvider> provider = new ArrayList<>();
                        geo.createGeoRenderer(provider::add);
                        return provider.get(0);
                    }).getGeoItemRenderer().render(held);
                }
            } else if (EntityRendererRegistry.get(entity.getType()) != null) {
                Out.print("entity " + entity + " " + entity.position());
                // Renderers are made per type on first use and draw every such entity in the
                // level; Minecraft's dispatcher builds them on resource reload and culls entities
                // out of view.
                renderers.computeIfAbsent(entity.getType(), type -> EntityRendererRegistry.<Entity>get(type).create(context)).render(entity, recorder);
            }
        }
    }

    private void waypoints(ServerPlayer player) {
        ClientWaypointManager manager = new ClientWaypointManager();
        // A fresh manager tracks every other online player on each call; Minecraft's client keeps
        // the waypoints the server sends, limited by transmit range.
        for (ServerPlayer other : server.getPlayerList().getPlayers())
            if (other != player) manager.trackWaypoint(new TrackedWaypoint(Either.left(other.getUUID()), other.position()));
        List<Player> shown = new ArrayList<>();
        manager.forEachWaypoint(player, waypoint -> waypoint.id().left().map(player.level()::getPlayerByUUID).ifPresent(shown::add));
        Out.print("waypoints of " + player + ": " + shown);
    }

    /** The frame being drawn: prints each submission and reports a texture that is not on the classpath. */
    private static class Recorder implements SubmitNodeCollector {
        @Override
        public <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, RenderType renderType,
                int light, int overlay, int tint, TextureAtlasSprite sprite, int outlineColor, Object crumblingOverlay) {
            List<String> shown = new ArrayList<>();
            if (state instanceof AvatarRenderState avatar) {
                String[] names = {"hat", "jacket", "left_pants", "right_pants", "left_sleeve", "right_sleeve", "cape"};
                boolean[] flags = {avatar.showHat, avatar.showJacket, avatar.showLeftPants, avatar.showRightPants, avatar.showLeftSleeve, avatar.showRightSleeve, avatar.showCape};
                for (int i = 0; i < names.length; i++) if (flags[i]) shown.add(names[i]);
            }
            Out.print("  model " + model + ", texture " + renderType.texture() + ", outer layers " + shown);
            Out.checkTexture(renderType.texture());
        }

        @Override
        public void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int light, int overlay, TextureAtlasSprite sprite) {
            Out.print("  part " + part + ", texture " + renderType.texture() + ", overlay " + overlay + ", scale " + poseStack.scale());
            Out.checkTexture(renderType.texture());
        }
    }
}
