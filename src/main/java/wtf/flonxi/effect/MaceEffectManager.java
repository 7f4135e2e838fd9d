/*
 * Turns client-side observations into hit combos, a slow-motion timer and particle and sound
 * bursts, all kept in static state driven by one per-tick entry point. onClientTick runs, in
 * order, slow-motion expiry, combo timeout, swing tracking, landing detection and a health-drop
 * scan. A drop counts as a hit only when the held-item check on class_1802.field_49814 passes, a
 * swing began within 800 ms and the entity is within distance 10. Each counted hit advances the
 * combo, may start slow motion and spawns effects chosen from the current ModConfig. The getters
 * expose combo counts and fading alphas to other code.
 */
package wtf.flonxi.effect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import wtf.flonxi.config.ModConfig;
import wtf.flonxi.particle.ModParticles;

/**
 * Holds only static state and methods, so all callers share one combo and one timer.
 */
public final class MaceEffectManager {

    /**
     * Combo rank thresholds, checked highest first by getMilestoneForCombo: 7 hits gives rank 5
     * and 12 hits gives rank 10.
     */
    static final int COMBO_BRONZE_THRESHOLD = 3;
    static final int COMBO_SILVER_THRESHOLD = 5;
    static final int COMBO_GOLD_THRESHOLD = 10;
    /**
     * Length of the linear fade computed by getComboMilestoneAlpha.
     */
    private static final long COMBO_RANK_FLASH_MS = 900L;

    /**
     * How long tickTimer stays at 0.5 after a qualifying hit before updateSlowMotion sets it back
     * to 1.0.
     */
    private static final long EFFECT_DURATION_MS = 5000L;
    /**
     * Largest gap between counted hits that keeps a combo going; it is also the fade length used
     * by getComboAlpha.
     */
    private static final long COMBO_RESET_MS = 2500L;
    /**
     * Time after a swing starts in which a health drop still counts as a hit; handledDamageMoments
     * entries older than this are pruned.
     */
    private static final long HIT_CONFIRM_WINDOW_MS = 800L;
    /**
     * Compared against a squared distance, so the effective limit is 100.
     */
    private static final double HIT_CONFIRM_RANGE = 10.0;

    private static final Random RANDOM = new Random();
    /**
     * Last seen health per entity UUID; a missing entry defaults to the current health, so the
     * first sighting never counts as damage.
     */
    private static final Map<UUID, Float> lastHealthByEntity = new HashMap<>();
    /**
     * When a drop on each entity was last counted, used for the 150 ms debounce in
     * onEntityDamaged.
     */
    private static final Map<UUID, Long> handledDamageMoments = new HashMap<>();

    /**
     * 1.0 normally and 0.5 during slow motion.
     */
    private static float tickTimer = 1.0f;
    /**
     * Zero means no slow motion is running.
     */
    private static long slowMotionStartTime = 0L;
    private static long lastMaceSwingTime = 0L;
    private static long lastComboHitTime = 0L;
    /**
     * Previous-tick values, used to detect a landing and the start of a swing.
     */
    private static boolean wasFalling = false;
    private static boolean wasSwinging = false;
    /**
     * Most recent downward speed seen while falling; it is reset to 0 whenever the player is on
     * the ground.
     */
    private static double lastFallSpeed = 0.0;
    private static int comboHits = 0;
    private static int bestComboHits = 0;
    /**
     * Always 0, 3, 5 or 10.
     */
    private static int comboMilestone = 0;
    private static long lastComboMilestoneTime = 0L;

    private MaceEffectManager() {
    }

    public static float getTickTimer() {
        return tickTimer;
    }

    public static void setTickTimer(float value) {
        tickTimer = value;
    }

    /**
     * A null client.field_1724 or client.field_1687 clears all per-session state and skips the
     * tick. trackSwing runs before detectNearbyMaceHits so a swing that starts this tick already
     * opens the hit window for drops seen in the same tick.
     */
    public static void onClientTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            resetTransientState();
            return;
        }

        ModConfig config = ModConfig.get();
        long now = System.currentTimeMillis();
        updateSlowMotion(now);
        updateComboTimeout(now);
        trackSwing(client.field_1724, now);
        trackMaceSlam(client, config);
        detectNearbyMaceHits(client, config, now);
    }

    public static int getComboHits() {
        return comboHits;
    }

    public static int getBestComboHits() {
        return bestComboHits;
    }

    public static int getComboMilestone() {
        return comboMilestone;
    }

    /**
     * Fades linearly from 1 to 0 over 900 ms after the rank last rose; for example, 450 ms gives
     * 0.5.
     */
    public static float getComboMilestoneAlpha() {
        if (comboMilestone == 0 || lastComboMilestoneTime <= 0L) {
            return 0f;
        }

        long elapsed = System.currentTimeMillis() - lastComboMilestoneTime;
        if (elapsed >= COMBO_RANK_FLASH_MS) {
            return 0f;
        }

        return 1f - ((float) elapsed / COMBO_RANK_FLASH_MS);
    }

    /**
     * Fades from 1 to 0 over the 2500 ms combo window; for example, 1000 ms after the last hit
     * gives 0.6.
     */
    public static float getComboAlpha() {
        if (comboHits <= 0 || lastComboHitTime <= 0L) {
            return 0f;
        }

        long elapsed = System.currentTimeMillis() - lastComboHitTime;
        if (elapsed >= COMBO_RESET_MS) {
            return 0f;
        }

        return Math.max(0f, 1f - ((float) elapsed / COMBO_RESET_MS));
    }

    // Hits are inferred client-side from health drops of nearby living entities.
    private static void detectNearbyMaceHits(class_310 client, ModConfig config, long now) {
        // Collects class_1309 entities other than client.field_1724 inside the box from
        // method_5829().method_1014(100.0); non-class_1657 entities are kept only when config.mobs
        // is set.
        List<class_1309> entities = client.field_1687.method_8390(
                class_1309.class,
                client.field_1724.method_5829().method_1014(100.0),
                entity -> entity != client.field_1724 && (config.mobs || entity instanceof class_1657)
        );

        for (class_1309 entity : entities) {
            UUID entityId = entity.method_5667();
            float currentHealth = entity.method_6032();
            float previousHealth = lastHealthByEntity.getOrDefault(entityId, currentHealth);

            // Any decrease counts here, whatever its cause (for example 20 to 14); onEntityDamaged
            // decides whether it is a hit.
            if (currentHealth < previousHealth) {
                onEntityDamaged(client, entity, config, now);
            }

            // Entities failing method_31481 or method_5805 lose their entry so they are not
            // compared again; others store their health for next tick's comparison.
            if (entity.method_31481() || !entity.method_5805()) {
                lastHealthByEntity.remove(entityId);
            } else {
                lastHealthByEntity.put(entityId, currentHealth);
            }
        }

        // Drops entries for entities no longer in method_18112. Each entry triggers a linear scan
        // in hasEntity, so the cost grows with entries times world entities.
        lastHealthByEntity.entrySet().removeIf(entry -> !hasEntity(client, entry.getKey()));
        handledDamageMoments.entrySet().removeIf(entry -> now - entry.getValue() > HIT_CONFIRM_WINDOW_MS);
    }

    /**
     * The order is filter, debounce, record, count the combo, slow motion, milestone effects, then
     * either kill or normal hit effects.
     */
    private static void onEntityDamaged(class_310 client, class_1309 entity, ModConfig config, long now) {
        if (!isLikelyMaceHit(client, entity, now)) {
            return;
        }

        UUID entityId = entity.method_5667();
        Long lastHandledAt = handledDamageMoments.get(entityId);
        // Debounce: with a drop counted at t=1000, another at t=1100 is ignored and one at t=1200
        // is counted.
        if (lastHandledAt != null && now - lastHandledAt < 150L) {
            return;
        }

        handledDamageMoments.put(entityId, now);
        registerComboHit(now);

        // Only MLG mode with slowMotion enabled slows time; a new hit restarts the 5 s period.
        if (config.mode == EffectType.Mode.MLG && config.slowMotion) {
            tickTimer = 0.5f;
            slowMotionStartTime = now;
        }

        // Runs on every counted hit while a rank is held, not only when the rank rises; for
        // example, hit 4 replays the rank-3 burst.
        playComboMilestoneEffects(client, entity, config);

        // The kill path returns early, so a killing hit gets no normal particles or hit sound.
        if (entity.method_6032() <= 0.0f || !entity.method_5805()) {
            playKillEffects(client, entity, config);
            return;
        }

        // Particles are centred at half the entity's method_17682 height.
        spawnEffectParticles(client, entity.method_23317(), entity.method_23318() + entity.method_17682() * 0.5D, entity.method_23321(), false);

        // The hit sound plays only in ORTHODOX mode; config.volume is on a 0 to 100 scale, so 80
        // becomes 0.8.
        if (config.soundEnabled && config.mode == EffectType.Mode.ORTHODOX) {
            client.field_1687.method_8396(
                    client.field_1724,
                    entity.method_24515(),
                    class_3417.field_17265,
                    class_3419.field_15248,
                    config.volume / 100f,
                    1.0f
            );
        }
    }

    /**
     * Uses amplified particles. The first sound plays at a fixed volume 1.0 in any mode; the
     * second is added only in ORTHODOX mode at the configured volume.
     */
    private static void playKillEffects(class_310 client, class_1309 entity, ModConfig config) {
        if (config.killEffect) {
            spawnEffectParticles(client, entity.method_23317(), entity.method_23318() + entity.method_17682() * 0.5D, entity.method_23321(), true);
        }

        if (config.soundEnabled) {
            client.field_1687.method_8396(
                    client.field_1724,
                    entity.method_24515(),
                    class_3417.field_14865,
                    class_3419.field_15248,
                    1.0f,
                    1.0f
            );

            if (config.mode == EffectType.Mode.ORTHODOX) {
                client.field_1687.method_8396(
                        client.field_1724,
                        entity.method_24515(),
                        class_3417.field_17265,
                        class_3419.field_15248,
                        config.volume / 100f,
                        1.0f
                );
            }
        }
    }

    /**
     * The 800 ms window is measured from when the swing started, not from the hit, so a drop 900
     * ms after the swing starts is rejected.
     */
    private static boolean isLikelyMaceHit(class_310 client, class_1309 entity, long now) {
        if (!client.field_1724.method_6047().method_31574(class_1802.field_49814)) {
            return false;
        }

        if (now - lastMaceSwingTime > HIT_CONFIRM_WINDOW_MS) {
            return false;
        }

        return client.field_1724.method_5858(entity) <= HIT_CONFIRM_RANGE * HIT_CONFIRM_RANGE;
    }

    /**
     * Hits at 0, 2000 and 4000 ms give combo 3 and rank 3; a gap over 2500 ms restarts at 1. The
     * rank only rises within a combo, and the flash restarts only when it does. A restart at 1
     * clears any rank left over.
     */
    private static void registerComboHit(long now) {
        if (lastComboHitTime <= 0L || now - lastComboHitTime > COMBO_RESET_MS) {
            comboHits = 1;
        } else {
            comboHits++;
        }

        lastComboHitTime = now;
        bestComboHits = Math.max(bestComboHits, comboHits);

        int newMilestone = getMilestoneForCombo(comboHits);
        if (newMilestone > comboMilestone) {
            comboMilestone = newMilestone;
            lastComboMilestoneTime = now;
        } else if (comboHits == 1) {
            comboMilestone = 0;
            lastComboMilestoneTime = 0L;
        }
    }

    /**
     * Records only the first tick of a swing (rising edge of field_6252 while the held-item check
     * passes), so a swing that lasts several ticks does not move the window forward.
     */
    private static void trackSwing(class_1657 player, long now) {
        boolean isSwinging = player.field_6252 && player.method_6047().method_31574(class_1802.field_49814);

        if (isSwinging && !wasSwinging) {
            lastMaceSwingTime = now;
        }

        wasSwinging = isSwinging;
    }

    /**
     * A slam fires on the first grounded tick after a falling tick, if the fastest recorded speed
     * went below -1.0. For example, falling at -1.4 then landing fires a slam; a fall that never
     * passes -0.8 does not. Falling here means the field_1351 component of method_18798() is below
     * -0.5, method_24828 is false and the held-item check passes.
     */
    private static void trackMaceSlam(class_310 client, ModConfig config) {
        boolean holdingMace = client.field_1724.method_6047().method_31574(class_1802.field_49814);
        double fallSpeed = client.field_1724.method_18798().field_1351;
        boolean currentlyFalling = fallSpeed < -0.5D && !client.field_1724.method_24828() && holdingMace;

        // Reads lastFallSpeed before this tick updates it, so the value from the last airborne
        // tick decides.
        if (wasFalling && client.field_1724.method_24828() && holdingMace && lastFallSpeed < -1.0D) {
            onMaceSlam(client, config);
        }

        if (currentlyFalling) {
            lastFallSpeed = fallSpeed;
        }

        wasFalling = currentlyFalling;

        // Reset after the check so the next fall starts from zero.
        if (client.field_1724.method_24828()) {
            lastFallSpeed = 0.0D;
        }
    }

    /**
     * Non-amplified particles at the player's own position, with no height offset. Both sounds use
     * fixed volumes and ignore config.volume.
     */
    private static void onMaceSlam(class_310 client, ModConfig config) {
        spawnEffectParticles(client, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), false);

        if (config.soundEnabled) {
            client.field_1687.method_8396(
                    client.field_1724,
                    client.field_1724.method_24515(),
                    class_3417.field_17265,
                    class_3419.field_15248,
                    1.5f,
                    1.8f
            );
            client.field_1687.method_8396(
                    client.field_1724,
                    client.field_1724.method_24515(),
                    class_3417.field_15188,
                    class_3419.field_15248,
                    2.0f,
                    0.8f
            );
        }
    }

    /**
     * Reads the config again rather than taking it as a parameter. NONE spawns nothing, and RANDOM
     * picks one of three styles uniformly on each call.
     */
    private static void spawnEffectParticles(class_310 client, double x, double y, double z, boolean amplify) {
        ModConfig config = ModConfig.get();
        EffectType type = config.effectType;

        if (type == EffectType.NONE) {
            return;
        }

        if (type == EffectType.RANDOM) {
            EffectType[] options = {
                    EffectType.EXPLOSION,
                    EffectType.STARS,
                    EffectType.SNOWBALL
            };
            type = options[RANDOM.nextInt(options.length)];
        }

        class_243 position = new class_243(x, y, z);

        switch (type) {
            case EXPLOSION -> spawnExplosionEffect(client, position, amplify);
            case STARS -> spawnStarEffect(client, position, amplify);
            case SNOWBALL -> spawnSnowballEffect(client, position, amplify);
            default -> {
            }
        }
    }

    /**
     * Emitters are scattered over a horizontal square of side radius and up to 1.8 above. Flames
     * leave 0.2 above the origin at about −27° to 63° elevation with a +0.2 upward bias. Their
     * speed is 0.3 to 0.8 (0.4 to 0.9 when amplified).
     */
    private static void spawnExplosionEffect(class_310 client, class_243 position, boolean amplify) {
        int emitterCount = amplify ? 12 : 8;
        int flameCount = amplify ? 110 : 80;
        double radius = amplify ? 3.0D : 2.5D;

        for (int i = 0; i < emitterCount; i++) {
            client.field_1687.method_8406(
                    class_2398.field_11221,
                    position.field_1352 + (RANDOM.nextDouble() - 0.5D) * radius,
                    position.field_1351 + RANDOM.nextDouble() * 1.8D,
                    position.field_1350 + (RANDOM.nextDouble() - 0.5D) * radius,
                    0.0D,
                    0.0D,
                    0.0D
            );
        }

        for (int i = 0; i < flameCount; i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
            double elevation = (RANDOM.nextDouble() - 0.3D) * Math.PI / 2.0D;
            double speed = (amplify ? 0.4D : 0.3D) + RANDOM.nextDouble() * 0.5D;
            client.field_1687.method_8406(
                    class_2398.field_11240,
                    position.field_1352,
                    position.field_1351 + 0.2D,
                    position.field_1350,
                    Math.cos(angle) * Math.cos(elevation) * speed,
                    Math.sin(elevation) * speed + 0.2D,
                    Math.sin(angle) * Math.cos(elevation) * speed
            );
        }
    }

    /**
     * The first set leaves at about −18° to 72° elevation with a +0.25 upward bias. The
     * ModParticles.MACE_STAR set spreads flat in a ring with an upward speed of 0.2 to 0.4.
     */
    private static void spawnStarEffect(class_310 client, class_243 position, boolean amplify) {
        int endRodCount = amplify ? 85 : 60;
        int customStarCount = amplify ? 30 : 20;

        for (int i = 0; i < endRodCount; i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
            double elevation = (RANDOM.nextDouble() - 0.2D) * Math.PI / 2.0D;
            double speed = 0.2D + RANDOM.nextDouble() * (amplify ? 0.55D : 0.4D);
            client.field_1687.method_8406(
                    class_2398.field_11207,
                    position.field_1352,
                    position.field_1351 + 0.2D,
                    position.field_1350,
                    Math.cos(angle) * Math.cos(elevation) * speed,
                    Math.sin(elevation) * speed + 0.25D,
                    Math.sin(angle) * Math.cos(elevation) * speed
            );
        }

        for (int i = 0; i < customStarCount; i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
            double speed = 0.15D + RANDOM.nextDouble() * (amplify ? 0.35D : 0.25D);
            client.field_1687.method_8406(
                    ModParticles.MACE_STAR,
                    position.field_1352,
                    position.field_1351 + 0.3D,
                    position.field_1350,
                    Math.cos(angle) * speed,
                    0.2D + RANDOM.nextDouble() * 0.2D,
                    Math.sin(angle) * speed
            );
        }
    }

    /**
     * MACE_SNOWBALL particles fan out in a ring at speed 0.1 to 0.4 (0.5 when amplified) with an
     * upward speed of 0.1 to 0.3. The second set is scattered over a 2 by 2 area up to 2 high and
     * drifts down at 0.05.
     */
    private static void spawnSnowballEffect(class_310 client, class_243 position, boolean amplify) {
        int snowballCount = amplify ? 75 : 50;
        int snowflakeCount = amplify ? 45 : 30;

        for (int i = 0; i < snowballCount; i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
            double speed = 0.1D + RANDOM.nextDouble() * (amplify ? 0.4D : 0.3D);
            client.field_1687.method_8406(
                    ModParticles.MACE_SNOWBALL,
                    position.field_1352,
                    position.field_1351 + 0.5D,
                    position.field_1350,
                    Math.cos(angle) * speed,
                    0.1D + RANDOM.nextDouble() * 0.2D,
                    Math.sin(angle) * speed
            );
        }

        for (int i = 0; i < snowflakeCount; i++) {
            client.field_1687.method_8406(
                    class_2398.field_28013,
                    position.field_1352 + (RANDOM.nextDouble() - 0.5D) * 2.0D,
                    position.field_1351 + RANDOM.nextDouble() * 2.0D,
                    position.field_1350 + (RANDOM.nextDouble() - 0.5D) * 2.0D,
                    0.0D,
                    -0.05D,
                    0.0D
            );
        }
    }

    /**
     * Uses a strict comparison, so the timer resets on the first tick more than 5000 ms after the
     * start.
     */
    private static void updateSlowMotion(long now) {
        if (slowMotionStartTime > 0L && now - slowMotionStartTime > EFFECT_DURATION_MS) {
            tickTimer = 1.0f;
            slowMotionStartTime = 0L;
        }
    }

    /**
     * Clears the current combo and rank but keeps bestComboHits and lastComboHitTime.
     */
    private static void updateComboTimeout(long now) {
        if (comboHits > 0 && now - lastComboHitTime > COMBO_RESET_MS) {
            comboHits = 0;
            comboMilestone = 0;
            lastComboMilestoneTime = 0L;
        }
    }

    /**
     * bestComboHits is deliberately left out, so the best combo survives a reset.
     */
    private static void resetTransientState() {
        wasFalling = false;
        wasSwinging = false;
        lastFallSpeed = 0.0D;
        tickTimer = 1.0f;
        slowMotionStartTime = 0L;
        lastComboHitTime = 0L;
        lastMaceSwingTime = 0L;
        comboHits = 0;
        comboMilestone = 0;
        lastComboMilestoneTime = 0L;
        lastHealthByEntity.clear();
        handledDamageMoments.clear();
    }

    /**
     * Picks one tier from the held rank, highest first. Sounds play at fixed volumes and depend
     * only on soundEnabled, not on config.volume.
     */
    private static void playComboMilestoneEffects(class_310 client, class_1309 entity, ModConfig config) {
        if (comboMilestone == 0) {
            return;
        }

        float volume = config.soundEnabled ? 1.0f : 0.0f;

        if (comboMilestone >= COMBO_GOLD_THRESHOLD) {
            spawnComboBurst(client, entity, class_2398.field_11248, 28, 0.42D);
            spawnComboBurst(client, entity, class_2398.field_50247, 24, 0.32D);
            if (volume > 0.0f) {
                client.field_1687.method_8396(client.field_1724, entity.method_24515(), class_3417.field_14882, class_3419.field_15248, 1.0f, 0.9f);
                client.field_1687.method_8396(client.field_1724, entity.method_24515(), class_3417.field_15195, class_3419.field_15248, 1.0f, 0.8f);
            }
        } else if (comboMilestone >= COMBO_SILVER_THRESHOLD) {
            spawnComboBurst(client, entity, class_2398.field_11220, 18, 0.34D);
            spawnComboBurst(client, entity, class_2398.field_11215, 18, 0.24D);
            if (volume > 0.0f) {
                client.field_1687.method_8396(client.field_1724, entity.method_24515(), class_3417.field_15195, class_3419.field_15248, 0.9f, 1.05f);
            }
        } else if (comboMilestone >= COMBO_BRONZE_THRESHOLD) {
            spawnComboBurst(client, entity, class_2398.field_11205, 12, 0.28D);
            if (volume > 0.0f) {
                client.field_1687.method_8396(client.field_1724, entity.method_24515(), class_3417.field_14627, class_3419.field_15248, 0.75f, 1.25f);
            }
        }
    }

    /**
     * Bursts from 0.6 of the entity's height. The horizontal speed is 0.5 to 1.5 times speed (0.42
     * gives 0.21 to 0.63), and the lift is -0.15 to 0.45.
     */
    private static void spawnComboBurst(class_310 client, class_1309 entity, class_2394 particle, int count, double speed) {
        class_243 origin = new class_243(entity.method_23317(), entity.method_23318() + entity.method_17682() * 0.6D, entity.method_23321());

        for (int i = 0; i < count; i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
            double lift = -0.15D + RANDOM.nextDouble() * 0.6D;
            double motion = speed * (0.5D + RANDOM.nextDouble());

            client.field_1687.method_8406(
                    particle,
                    origin.field_1352,
                    origin.field_1351,
                    origin.field_1350,
                    Math.cos(angle) * motion,
                    lift,
                    Math.sin(angle) * motion
            );
        }
    }

    /**
     * Returns the highest threshold the combo reaches, or 0 below 3.
     */
    private static int getMilestoneForCombo(int combo) {
        if (combo >= COMBO_GOLD_THRESHOLD) {
            return COMBO_GOLD_THRESHOLD;
        }
        if (combo >= COMBO_SILVER_THRESHOLD) {
            return COMBO_SILVER_THRESHOLD;
        }
        if (combo >= COMBO_BRONZE_THRESHOLD) {
            return COMBO_BRONZE_THRESHOLD;
        }
        return 0;
    }

    /**
     * Linear scan of method_18112 comparing method_5667 values.
     */
    private static boolean hasEntity(class_310 client, UUID entityId) {
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (entity.method_5667().equals(entityId)) {
                return true;
            }
        }
        return false;
    }
}
