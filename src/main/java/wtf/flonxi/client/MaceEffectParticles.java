/*
 * Spawns client-side particle effects around a falling player and a struck target, with colours
 * and particle kinds chosen by a MaceEffectTheme. spawnFallTrail draws a trail on its own, while
 * spawnImpact and spawnPreview each work out a center point and an intensity and then call the
 * same private shape builders (shockwave, crater, lightning, starburst, theme signature), gated by
 * MaceEffectConfig's boolean flags. Each shape turns intensity and the highQuality flag into
 * counts, radii and speeds, and draws its jitter from the shared RANDOM through gaussian. The
 * dust, transition, accentParticle and highlightParticle helpers map a theme to the particle
 * objects the shapes emit.
 */
package wtf.flonxi.client;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5743;
import net.minecraft.class_5819;
import net.minecraft.class_638;

public final class MaceEffectParticles {
    /**
     * One random source shared by every method here; gaussian draws from it as well, so all jitter
     * comes from this instance.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();

    private MaceEffectParticles() {}

    public static void spawnFallTrail(class_638 level, class_1657 player, MaceEffectTheme theme, float fallDistance, boolean highQuality) {
        // Intensity follows fall distance: 14 blocks gives 0.5. It is held at 0.18 below about 5
        // blocks and at 1.0 from 28 blocks up.
        float intensity = class_3532.method_15363(fallDistance / 28.0F, 0.18F, 1.0F);
        // At intensity 0.5, high quality gives 9 + floor(6.5) = 15 particles and low quality gives
        // 4 + floor(3) = 7. At full intensity the counts are 22 and 10.
        int particles = highQuality ? 9 + class_3532.method_15375(intensity * 13.0F) : 4 + class_3532.method_15375(intensity * 6.0F);
        class_243 velocity = player.method_18798();
        // The trail starts at 58% of the player's height above their position.
        class_243 origin = player.method_19538().method_1031(0.0D, player.method_17682() * 0.58D, 0.0D);
        class_5743 dust = transition(theme, 0.85F + intensity * 0.55F);
        for (int i = 0; i < particles; i++) {
            double spread = 0.16D + intensity * 0.36D;
            // Subtracting a multiple of the velocity places each particle behind the direction of
            // travel, from 2.5 to 7.5 velocity lengths back, so the trail stretches further at
            // higher speed.
            double x = origin.field_1352 - velocity.field_1352 * (2.5D + RANDOM.method_43058() * 5.0D) + gaussian(spread);
            // The vertical lag (1.2 to 4.2) and the vertical spread (65% of the horizontal one)
            // keep the trail tighter up and down than sideways.
            double y = origin.field_1351 - velocity.field_1351 * (1.2D + RANDOM.method_43058() * 3.0D) + gaussian(spread * 0.65D);
            double z = origin.field_1350 - velocity.field_1350 * (2.5D + RANDOM.method_43058() * 5.0D) + gaussian(spread);
            // Drift is 5% of the reversed horizontal velocity plus a small upward push, so the
            // dust moves against the fall and rises.
            level.method_8406(dust, x, y, z, -velocity.field_1352 * 0.05D + gaussian(0.012D), 0.018D + RANDOM.method_43058() * 0.018D, -velocity.field_1350 * 0.05D + gaussian(0.012D));
            // Accents go on i = 0, 3, 6 and so on, so 15 dust particles get 5 accents.
            if (i % 3 == 0) {
                level.method_8406(accentParticle(theme), x + gaussian(0.08D), y + gaussian(0.08D), z + gaussian(0.08D), gaussian(0.018D), 0.012D + RANDOM.method_43058() * 0.03D, gaussian(0.018D));
            }
        }
        // One highlight appears with chance intensity × 0.45, for example 22.5% at intensity 0.5.
        // Low quality never emits it.
        if (highQuality && RANDOM.method_43057() < intensity * 0.45F) {
            level.method_8406(highlightParticle(theme), origin.field_1352 + gaussian(0.22D), origin.field_1351 + gaussian(0.18D), origin.field_1350 + gaussian(0.22D), gaussian(0.02D), gaussian(0.02D), gaussian(0.02D));
        }
    }

    /**
     * Shockwave and crater each follow their config flag. Lightning also needs a fall of at least
     * 15 blocks. Starburst and theme signature run on every call.
     */
    public static void spawnImpact(class_638 level, class_1297 target, class_1657 player, MaceEffectTheme theme, float fallDistance, MaceEffectConfig config) {
        // The center is raised by 8% of the target's height but by no less than 0.12. A 1.8-high
        // target gives 0.144.
        class_243 center = target.method_19538().method_1031(0.0D, Math.max(0.12D, target.method_17682() * 0.08D), 0.0D);
        // Impact intensity runs from 0.28 to 1.35. A 30-block fall gives 1.0, and the cap is
        // reached at 40.5 blocks.
        float intensity = class_3532.method_15363(fallDistance / 30.0F, 0.28F, 1.35F);
        if (config.shockwave) {
            spawnShockwave(level, center, theme, intensity, config.highQuality);
        }
        if (config.crater) {
            spawnCrater(level, center, theme, intensity, config.highQuality);
        }
        if (config.lightning && fallDistance >= 15.0F) {
            spawnLightning(level, center, theme, intensity, config.highQuality);
        }
        spawnStarburst(level, center, player, theme, intensity, config.highQuality);
        spawnThemeSignature(level, center, theme, intensity, config.highQuality);
    }

    public static void spawnPreview(class_638 level, class_1657 player, MaceEffectConfig config) {
        // Yaw becomes a horizontal unit vector: yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0).
        // The center below sits 3 blocks along it and 0.14 up.
        class_243 look = new class_243(-Math.sin(Math.toRadians(player.method_36454())), 0.0D, Math.cos(Math.toRadians(player.method_36454())));
        class_243 center = player.method_19538().method_1019(look.method_1021(3.0D)).method_1031(0.0D, 0.14D, 0.0D);
        // The theme comes from the main-hand stack, or from the offhand stack when the main hand
        // is empty.
        MaceEffectTheme theme = MaceEffectTheme.fromStack(player.method_6047().method_7960() ? player.method_6079() : player.method_6047());
        // Preview has no fall distance, so intensity is fixed and lightning shows whenever its
        // flag is on, unlike in spawnImpact.
        float intensity = config.highQuality ? 1.2F : 0.85F;
        if (config.shockwave) {
            spawnShockwave(level, center, theme, intensity, config.highQuality);
        }
        if (config.crater) {
            spawnCrater(level, center, theme, intensity, config.highQuality);
        }
        if (config.lightning) {
            spawnLightning(level, center, theme, intensity, config.highQuality);
        }
        spawnPreviewBurst(level, center, player, theme, intensity, config.highQuality);
    }

    private static void spawnShockwave(class_638 level, class_243 center, MaceEffectTheme theme, float intensity, boolean highQuality) {
        int rings = highQuality ? 4 : 2;
        int count = highQuality ? 88 : 44;
        double maxRadius = 2.3D + intensity * 5.2D;
        for (int ring = 0; ring < rings; ring++) {
            // Rings are evenly spaced out to maxRadius. At intensity 1, maxRadius is 7.5 and high
            // quality draws rings at 1.875, 3.75, 5.625 and 7.5.
            double radius = maxRadius * (ring + 1D) / rings;
            // Rings alternate, with transition dust on even indices and the theme's accent
            // particle on odd ones.
            class_2394 particle = ring % 2 == 0 ? transition(theme, 1.2F) : accentParticle(theme);
            for (int i = 0; i < count; i++) {
                double angle = Math.PI * 2.0D * i / count;
                // A wobble from 0.88 to 1.13 roughens each circle.
                double wobble = 0.88D + RANDOM.method_43058() * 0.25D;
                double x = center.field_1352 + Math.cos(angle) * radius * wobble;
                double z = center.field_1350 + Math.sin(angle) * radius * wobble;
                double speed = 0.035D + intensity * 0.035D;
                // Velocity points radially outward along the ring angle, so each ring expands.
                level.method_8406(particle, x, center.field_1351 + 0.06D + RANDOM.method_43058() * 0.08D, z, Math.cos(angle) * speed, 0.018D, Math.sin(angle) * speed);
            }
        }
    }

    private static void spawnCrater(class_638 level, class_243 center, MaceEffectTheme theme, float intensity, boolean highQuality) {
        int cracks = highQuality ? 18 : 10;
        int segments = highQuality ? 9 : 5;
        double baseLength = 1.7D + intensity * 3.8D;
        for (int crack = 0; crack < cracks; crack++) {
            // Cracks are spaced evenly around the circle, with a small random twist on each.
            double baseAngle = Math.PI * 2.0D * crack / cracks + gaussian(0.11D);
            // Each crack is 45% to 110% of baseLength. At intensity 1, baseLength is 5.5, so
            // lengths fall between 2.475 and 6.05.
            double length = baseLength * (0.45D + RANDOM.method_43058() * 0.65D);
            for (int segment = 1; segment <= segments; segment++) {
                // Segments start at 1, so no particle lands on the center itself.
                double progress = segment / (double) segments;
                // Angle drift is scaled by progress, so a crack stays anchored near the center and
                // bends more toward its tip.
                double angle = baseAngle + gaussian(0.18D) * progress;
                double x = center.field_1352 + Math.cos(angle) * length * progress;
                double z = center.field_1350 + Math.sin(angle) * length * progress;
                level.method_8406(dust(theme, 0.78F), x, center.field_1351 + 0.025D, z, gaussian(0.006D), 0.005D, gaussian(0.006D));
                if (RANDOM.method_43057() < 0.38F) {
                    level.method_8406(class_2398.field_46763, x, center.field_1351 + 0.02D, z, gaussian(0.025D), 0.025D + RANDOM.method_43058() * 0.035D, gaussian(0.025D));
                }
                // Only the tip segment can get an accent, with 42% chance.
                if (segment == segments && RANDOM.method_43057() < 0.42F) {
                    level.method_8406(accentParticle(theme), x, center.field_1351 + 0.04D, z, gaussian(0.018D), 0.02D + RANDOM.method_43058() * 0.05D, gaussian(0.018D));
                }
            }
        }
    }

    private static void spawnLightning(class_638 level, class_243 center, MaceEffectTheme theme, float intensity, boolean highQuality) {
        int bolts = highQuality ? 14 : 8;
        int segments = highQuality ? 8 : 5;
        double radius = 2.2D + intensity * 5.8D;
        for (int bolt = 0; bolt < bolts; bolt++) {
            double angle = Math.PI * 2.0D * bolt / bolts + gaussian(0.20D);
            // Each bolt starts 0.25 to 0.6 above the center.
            class_243 previous = center.method_1031(0.0D, 0.25D + RANDOM.method_43058() * 0.35D, 0.0D);
            for (int segment = 1; segment <= segments; segment++) {
                double progress = segment / (double) segments;
                double currentAngle = angle + gaussian(0.18D) * progress;
                // Each point gets a fresh height of 0.12 to 0.77, which makes the bolt zigzag
                // vertically as it runs out to radius.
                class_243 current = center.method_1031(Math.cos(currentAngle) * radius * progress, 0.12D + RANDOM.method_43058() * 0.65D, Math.sin(currentAngle) * radius * progress);
                // Joining previous to current, then carrying current forward, makes the segments
                // of a bolt one continuous path.
                spawnLine(level, previous, current, transition(theme, 1.35F), highQuality ? 4 : 2);
                previous = current;
            }
        }
    }

    private static void spawnStarburst(class_638 level, class_243 center, class_1657 player, MaceEffectTheme theme, float intensity, boolean highQuality) {
        int rays = highQuality ? 38 : 20;
        class_2394 dust = transition(theme, 1.45F);
        for (int i = 0; i < rays; i++) {
            double angle = Math.PI * 2.0D * i / rays;
            // Rays are evenly spaced around the center. Outward speed ranges from 0.18 up to 0.36
            // + 0.10 × intensity.
            double speed = 0.18D + RANDOM.method_43058() * (0.18D + intensity * 0.10D);
            level.method_8406(dust, center.field_1352 + gaussian(0.12D), center.field_1351 + 0.55D + gaussian(0.20D), center.field_1350 + gaussian(0.12D), Math.cos(angle) * speed, 0.04D + RANDOM.method_43058() * 0.18D, Math.sin(angle) * speed);
        }
        // This is the normalized direction from the player to the center. Only its x and z are
        // used below, which puts the puffs 0.5 blocks past the center on the side away from the
        // player.
        class_243 awayFromPlayer = center.method_1020(player.method_19538()).method_1029();
        for (int i = 0; i < (highQuality ? 18 : 9); i++) {
            level.method_8406(class_2398.field_11227, center.field_1352 + awayFromPlayer.field_1352 * 0.5D + gaussian(0.25D), center.field_1351 + 0.65D + gaussian(0.20D), center.field_1350 + awayFromPlayer.field_1350 * 0.5D + gaussian(0.25D), 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Same as the last two steps of spawnImpact, so a preview ends the way a real impact does.
     */
    private static void spawnPreviewBurst(class_638 level, class_243 center, class_1657 player, MaceEffectTheme theme, float intensity, boolean highQuality) {
        spawnStarburst(level, center, player, theme, intensity, highQuality);
        spawnThemeSignature(level, center, theme, intensity, highQuality);
    }

    private static void spawnThemeSignature(class_638 level, class_243 center, MaceEffectTheme theme, float intensity, boolean highQuality) {
        switch (theme) {
            case FIRE -> spawnFlameCrown(level, center, intensity, highQuality);
            case FROST -> spawnIceShards(level, center, intensity, highQuality);
            case CURSE -> spawnCurseRift(level, center, intensity, highQuality);
            case POISON -> spawnPoisonBloom(level, center, intensity, highQuality);
            case WIND -> spawnWindSpiral(level, center, intensity, highQuality);
            case DENSITY -> spawnHeavyDebris(level, center, intensity, highQuality);
            case BREACH -> spawnBreachPulse(level, center, intensity, highQuality);
            // ENDER reuses the curse rift shape here, although its accent and highlight particles
            // differ.
            case ENDER -> spawnCurseRift(level, center, intensity, highQuality);
            case NEUTRAL -> spawnCleanImpact(level, center, intensity, highQuality);
        }
    }

    private static void spawnFlameCrown(class_638 level, class_243 center, float intensity, boolean highQuality) {
        int count = highQuality ? 34 : 18;
        for (int i = 0; i < count; i++) {
            double angle = RANDOM.method_43058() * Math.PI * 2.0D;
            // Flames land at a random angle, 0.45 to 1.65 + intensity from the center.
            double radius = 0.45D + RANDOM.method_43058() * (1.2D + intensity);
            level.method_8406(class_2398.field_11240, center.field_1352 + Math.cos(angle) * radius, center.field_1351 + 0.12D, center.field_1350 + Math.sin(angle) * radius, gaussian(0.04D), 0.08D + RANDOM.method_43058() * 0.16D, gaussian(0.04D));
            // Secondary particles appear on i = 0, 7, 14 and so on, at 60% of the same radius.
            if (i % 7 == 0) {
                level.method_8406(class_2398.field_11239, center.field_1352 + Math.cos(angle) * radius * 0.60D, center.field_1351 + 0.08D, center.field_1350 + Math.sin(angle) * radius * 0.60D, 0.0D, 0.02D, 0.0D);
            }
        }
    }

    private static void spawnIceShards(class_638 level, class_243 center, float intensity, boolean highQuality) {
        int count = highQuality ? 46 : 24;
        for (int i = 0; i < count; i++) {
            // Angles are evenly spaced, and every fourth shard also drops a second particle with
            // wider spread.
            double angle = Math.PI * 2.0D * i / count;
            double speed = 0.06D + RANDOM.method_43058() * (0.08D + intensity * 0.03D);
            level.method_8406(class_2398.field_28013, center.field_1352 + gaussian(0.18D), center.field_1351 + 0.28D + RANDOM.method_43058() * 0.8D, center.field_1350 + gaussian(0.18D), Math.cos(angle) * speed, 0.02D + RANDOM.method_43058() * 0.04D, Math.sin(angle) * speed);
            if (i % 4 == 0) {
                level.method_8406(class_2398.field_11204, center.field_1352 + gaussian(0.5D), center.field_1351 + 0.10D, center.field_1350 + gaussian(0.5D), gaussian(0.018D), 0.012D, gaussian(0.018D));
            }
        }
    }

    private static void spawnCurseRift(class_638 level, class_243 center, float intensity, boolean highQuality) {
        int count = highQuality ? 42 : 22;
        for (int i = 0; i < count; i++) {
            // This traces a rising spiral. The angle steps by 0.48 rad, the radius grows by 0.045
            // × intensity and the height by 0.018 for each i. At intensity 1, the last
            // high-quality particle (i = 41) sits at radius 2.145 and 0.938 above the center.
            double angle = i * 0.48D;
            double radius = 0.3D + i * 0.045D * intensity;
            level.method_8406(class_2398.field_11214, center.field_1352 + Math.cos(angle) * radius, center.field_1351 + 0.20D + i * 0.018D, center.field_1350 + Math.sin(angle) * radius, gaussian(0.35D), gaussian(0.12D), gaussian(0.35D));
            if (i % 5 == 0) {
                level.method_8406(class_2398.field_11249, center.field_1352 + gaussian(0.8D), center.field_1351 + 0.25D + RANDOM.method_43058(), center.field_1350 + gaussian(0.8D), gaussian(0.02D), 0.02D, gaussian(0.02D));
            }
        }
    }

    private static void spawnPoisonBloom(class_638 level, class_243 center, float intensity, boolean highQuality) {
        int count = highQuality ? 38 : 20;
        for (int i = 0; i < count; i++) {
            double angle = RANDOM.method_43058() * Math.PI * 2.0D;
            // The radius is uniform from 0 up to 1.6 + 1.5 × intensity. Every third particle adds
            // another at 55% of that radius.
            double radius = RANDOM.method_43058() * (1.6D + intensity * 1.5D);
            level.method_8406(class_2398.field_11219, center.field_1352 + Math.cos(angle) * radius, center.field_1351 + 0.08D, center.field_1350 + Math.sin(angle) * radius, gaussian(0.02D), 0.035D + RANDOM.method_43058() * 0.04D, gaussian(0.02D));
            if (i % 3 == 0) {
                level.method_8406(class_2398.field_11249, center.field_1352 + Math.cos(angle) * radius * 0.55D, center.field_1351 + 0.20D, center.field_1350 + Math.sin(angle) * radius * 0.55D, gaussian(0.025D), 0.04D, gaussian(0.025D));
            }
        }
    }

    private static void spawnWindSpiral(class_638 level, class_243 center, float intensity, boolean highQuality) {
        int count = highQuality ? 44 : 24;
        for (int i = 0; i < count; i++) {
            // The spiral's shape does not depend on intensity; only upward speed does. Velocity
            // (-sin, cos) is tangent to the circle, so the particles swirl around the center.
            double angle = i * 0.42D;
            double radius = 0.35D + i * 0.04D;
            // Every third particle uses field_47494 and the rest use field_11203.
            level.method_8406(i % 3 == 0 ? class_2398.field_47494 : class_2398.field_11203,
                    center.field_1352 + Math.cos(angle) * radius,
                    center.field_1351 + 0.08D + i * 0.026D,
                    center.field_1350 + Math.sin(angle) * radius,
                    -Math.sin(angle) * 0.06D,
                    0.03D + intensity * 0.02D,
                    Math.cos(angle) * 0.06D);
        }
    }

    private static void spawnHeavyDebris(class_638 level, class_243 center, float intensity, boolean highQuality) {
        int count = highQuality ? 52 : 28;
        for (int i = 0; i < count; i++) {
            double angle = RANDOM.method_43058() * Math.PI * 2.0D;
            // Debris flies outward at 0.08 up to 0.20 + 0.06 × intensity. Every sixth piece adds a
            // slower particle higher up.
            double speed = 0.08D + RANDOM.method_43058() * (0.12D + intensity * 0.06D);
            level.method_8406(class_2398.field_46763, center.field_1352 + gaussian(0.22D), center.field_1351 + 0.04D, center.field_1350 + gaussian(0.22D),
                    Math.cos(angle) * speed, 0.035D + RANDOM.method_43058() * 0.07D, Math.sin(angle) * speed);
            if (i % 6 == 0) {
                level.method_8406(class_2398.field_11205, center.field_1352 + gaussian(0.35D), center.field_1351 + 0.35D, center.field_1350 + gaussian(0.35D),
                        Math.cos(angle) * speed * 0.55D, 0.08D, Math.sin(angle) * speed * 0.55D);
            }
        }
    }

    private static void spawnBreachPulse(class_638 level, class_243 center, float intensity, boolean highQuality) {
        int count = highQuality ? 26 : 14;
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2.0D * i / count;
            // Every particle shares one radius, forming a single ring. The negated cos and sin
            // give velocities pointing inward toward the center.
            double radius = 0.90D + intensity * 1.5D;
            level.method_8406(class_2398.field_29644,
                    center.field_1352 + Math.cos(angle) * radius,
                    center.field_1351 + 0.45D + gaussian(0.20D),
                    center.field_1350 + Math.sin(angle) * radius,
                    -Math.cos(angle) * 0.035D,
                    gaussian(0.025D),
                    -Math.sin(angle) * 0.035D);
        }
        if (highQuality) {
            // A single particle is placed 0.75 above the center, in high quality only.
            level.method_8406(class_2398.field_38908, center.field_1352, center.field_1351 + 0.75D, center.field_1350, 0.0D, 0.0D, 0.0D);
        }
    }

    private static void spawnCleanImpact(class_638 level, class_243 center, float intensity, boolean highQuality) {
        int count = highQuality ? 32 : 16;
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2.0D * i / count;
            // Particles start near the center and move outward along evenly spaced angles, at
            // speed 0.08 + 0.03 × intensity.
            level.method_8406(class_2398.field_11207, center.field_1352 + gaussian(0.16D), center.field_1351 + 0.22D, center.field_1350 + gaussian(0.16D),
                    Math.cos(angle) * (0.08D + intensity * 0.03D), 0.04D, Math.sin(angle) * (0.08D + intensity * 0.03D));
        }
    }

    private static void spawnLine(class_638 level, class_243 from, class_243 to, class_2394 particle, int pointsPerBlock) {
        class_243 delta = to.method_1020(from);
        double distance = delta.method_1033();
        // The point count is ceil(distance × pointsPerBlock), but at least 2. The loop is
        // inclusive, so it emits points + 1 particles: 1.3 blocks at 4 per block gives 6, hence 7
        // particles. Consecutive lightning segments share an endpoint, so each joint gets two
        // particles.
        int points = Math.max(2, class_3532.method_15384(distance * pointsPerBlock));
        for (int i = 0; i <= points; i++) {
            double progress = i / (double) points;
            class_243 point = from.method_1019(delta.method_1021(progress));
            level.method_8406(particle, point.field_1352 + gaussian(0.025D), point.field_1351 + gaussian(0.025D), point.field_1350 + gaussian(0.025D),
                    gaussian(0.012D), gaussian(0.012D), gaussian(0.012D));
        }
    }

    private static class_2390 dust(MaceEffectTheme theme, float size) {
        // Plain dust in the theme's dustColor; size is the particle scale.
        return new class_2390(theme.dustColor, size);
    }

    private static class_5743 transition(MaceEffectTheme theme, float size) {
        // Dust fading from the theme's dustColor to its transitionColor, at the given scale.
        return new class_5743(theme.dustColor, theme.transitionColor, size);
    }

    /**
     * The accent particle per theme, used by the trail, the shockwave's odd rings and the crater
     * tips.
     */
    private static class_2394 accentParticle(MaceEffectTheme theme) {
        return switch (theme) {
            case FIRE -> class_2398.field_11240;
            case FROST -> class_2398.field_28013;
            case CURSE -> class_2398.field_11214;
            case POISON -> class_2398.field_11219;
            case WIND -> class_2398.field_11203;
            case DENSITY -> class_2398.field_46763;
            case BREACH -> class_2398.field_29644;
            case ENDER -> class_2398.field_23190;
            case NEUTRAL -> class_2398.field_11207;
        };
    }

    /**
     * The rarer highlight particle per theme, used only by the high-quality fall trail. CURSE and
     * POISON share one.
     */
    private static class_2394 highlightParticle(MaceEffectTheme theme) {
        return switch (theme) {
            case FIRE -> class_2398.field_11239;
            case FROST -> class_2398.field_11204;
            case CURSE, POISON -> class_2398.field_11249;
            case WIND -> class_2398.field_47494;
            case DENSITY -> class_2398.field_11205;
            case BREACH -> class_2398.field_29644;
            case ENDER -> class_2398.field_11216;
            case NEUTRAL -> class_2398.field_11208;
        };
    }

    private static double gaussian(double spread) {
        // Scales a standard normal sample, so spread acts as the standard deviation: about 68% of
        // values fall within ±spread.
        return RANDOM.method_43059() * spread;
    }
}
