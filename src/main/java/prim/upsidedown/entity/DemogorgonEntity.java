/*
 * Defines a hostile mob whose behaviour runs on per-tick counters kept in field_6011 entries and
 * plain int fields. Each mob tick, method_5958 works as a state machine: a running attack sequence
 * or ambush takes the whole tick, and otherwise the mob tracks being stuck, burning and having no
 * target, each of which can lead to an ambush, a teleport or a crawl-in that ends in removal.
 * MeleeAttackGoal starts an attack sequence by writing ATTACK_SEQUENCE_TICKS, and
 * tickAttackSequence counts it down, landing hits at fixed counts. When field_9236 is set,
 * setupAnimationStates reads the same entries to freeze the mob and play the crawl and attack
 * animations, so a tick count changed on one path usually needs the matching count changed on the
 * other. Teleports made through teleportTo place floor gates with FloorGateBlock.gateSpawn in two
 * worlds before the mob moves.
 */
package prim.upsidedown.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.class_11;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1893;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2540;
import net.minecraft.class_2604;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_4051;
import net.minecraft.class_4802;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5354;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_6019;
import net.minecraft.class_7;
import net.minecraft.class_7094;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;

import prim.upsidedown.blocks.FloorGateBlock;
import prim.upsidedown.blocks.FloorGateBlockEntity;
import prim.upsidedown.core.UDMBlocks;
import prim.upsidedown.core.UDMEffects;
import prim.upsidedown.core.UDMSounds;
import prim.upsidedown.dimension.UpsideDown;
import prim.upsidedown.entity.ai.goal.BleedingKidnapGoal;

/**
 * The class_5354 side is served by angerTime, angryAt and the method_29507, method_29508,
 * method_29509, method_29513 and method_29514 accessors. method_6007 feeds them through
 * method_29510.
 */
public class DemogorgonEntity extends class_1588 implements class_5354 {
    /**
     * Boolean entry behind method_6510 and method_19540. MeleeAttackGoal sets it when it starts
     * and again when it triggers a sequence. tickAttackSequence clears it when the count reaches
     * 0, so it stays true for the whole sequence.
     */
    private static final class_2940<Boolean> ATTACKING = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13323);
    /**
     * Constant identifier for ATTACKING_SPEED_BOOST, so every instance shares the one modifier
     * that method_5980 checks with method_6196, adds and removes.
     */
    private static final UUID ATTACKING_SPEED_BOOST_ID;
    private static final class_1322 ATTACKING_SPEED_BOOST;
    private static final int field_30462 = 400;
    private static final int field_30461 = 600;
    /**
     * Holds the carried block as an Optional, where empty means nothing is carried.
     * getCarriedBlock and setCarriedBlock convert this to and from null, so the rest of the class
     * works with a nullable state.
     */
    private static final class_2940<Optional<class_2680>> CARRIED_BLOCK;
    /**
     * Follows the target: method_5980 sets it for a non-null target and clears it for null.
     * method_5674 plays the roar when this entry changes while PROVOKED holds and field_9236 is
     * set.
     */
    private static final class_2940<Boolean> ANGRY;
    /**
     * Set only by setProvoked, which DemogorgonTeleportTowardsPlayerGoal calls when it starts.
     * Cleared only when method_5980 receives null.
     */
    private static final class_2940<Boolean> PROVOKED;
    /**
     * Age of the last roar. The constructor sets Integer.MIN_VALUE, and MIN_VALUE + 400 is
     * -2147483248 with no overflow, so the first playAngrySound call passes for any age of 0 or
     * more.
     */
    private int lastAngrySoundAge;
    private int ageWhenTargetSet;
    /**
     * Built in the static block from 20 and 39. method_29509 draws angerTime from it using
     * field_5974.
     */
    private static final class_6019 ANGER_TIME_RANGE;
    private int angerTime;
    @Nullable
    private UUID angryAt;
    private int stuckTimer = 0; // Timer to keep track of how long the demogorgon is stuck
    private int missedAttackCounter = 0; // Counter for missed attacks
    private static final int STUCK_THRESHOLD = 100; // Must be stuck for 100 ticks (5 seconds)
    private static final int MISSED_ATTACK_THRESHOLD = 5; // Must miss 5 attacks in a row
    private int stuckAmbushTime = -1;
    public class_1657 ambushTarget;

    public DemogorgonEntity(class_1299<? extends DemogorgonEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.lastAngrySoundAge = Integer.MIN_VALUE;
        this.method_49477(1.0F);
        this.method_5941(class_7.field_9, -1.0F);
    }

    public final class_7094 idleAnimationState = new class_7094();
    private int idleAnimationTimeout = 0;
    public final class_7094 attackAnimationState = new class_7094();
    public final class_7094 portaloutAnimationState = new class_7094();
    /**
     * Ticks spent in the crawl-out phase, counted up to 213. method_31471 and teleportTo zero it
     * before setting CRAWLING_OUT, so a new crawl-out plays its full length.
     */
    public int portaloutAnimationTimeout = 0;
    public final class_7094 runAttackAnimationState = new class_7094();
    public final class_7094 portalinAnimationState = new class_7094();
    /**
     * Ticks spent in the crawl-in phase, counted up to 101. Both method_5958 and
     * DemogorgonTeleportTowardsPlayerGoal zero it.
     */
    public int portalinAnimationTimeout = 0;
    public int attackAnimationTimeout = 0;

    /**
     * When true, the end of the crawl-in phase does not call method_31472. tickAmbushSequence sets
     * it at counter 1 and clears it at counter 160, so an ambush crawl-in does not remove the mob.
     */
    public boolean skipDiscard = false;

    /**
     * Runs from method_5773 only when field_9236 is set. Phases are checked in the order
     * crawl-out, crawl-in, then attack or idle. A phase still running returns early, so later
     * phases see nothing that tick. A phase that has just finished falls through, so the next
     * phase can start on the same tick.
     */
    private void setupAnimationStates() {
        // Crawl-out stops the three other animations and pins the mob. Each tick it stops
        // navigation, zeroes velocity, calls method_5977(true) and method_5980(null); the
        // method_5980(null) call also drops ANGRY, PROVOKED and the speed boost.
        if (this.field_6011.method_12789(CRAWLING_OUT)) {
            idleAnimationState.method_41325();
            attackAnimationState.method_41325();
            runAttackAnimationState.method_41325();
            // At a count of 0 the animation starts, and the block below raises the count to 1 on
            // the same tick. Counts 0 through 212 are therefore frozen ticks, 213 in all.
            if (portaloutAnimationTimeout <= 0) {
                portaloutAnimationState.method_41322(this.field_6012);
                this.method_5977(true);
                this.method_5942().method_6340();
                this.method_18799(class_243.field_1353);
            }
            if (portaloutAnimationTimeout < 213) {
                this.method_5942().method_6340();
                this.method_18799(class_243.field_1353);
                this.method_5977(true);
                this.method_5980(null);
                portaloutAnimationTimeout ++;
                return;
            } else {
                // The count has reached 213: stop the animation, zero the count, reverse
                // method_5977(true) and clear CRAWLING_OUT, so the next tick skips this block.
                portaloutAnimationState.method_41325();
                portaloutAnimationTimeout = 0;
                this.method_5977(false);
                setCrawlingOut(false);
            }
        }
        // Crawl-in freezes the mob for 101 ticks like crawl-out, but it keeps the target. At the
        // end it removes the mob unless skipDiscard is set.
        if (this.field_6011.method_12789(CRAWLING_IN)) {
            idleAnimationState.method_41325();
            attackAnimationState.method_41325();
            runAttackAnimationState.method_41325();
            if (portalinAnimationTimeout <= 0) {
                portalinAnimationState.method_41322(this.field_6012);
            }
            if (portalinAnimationTimeout < 101) {
                this.method_5942().method_6340();
                this.method_18799(class_243.field_1353);
                this.method_5977(true);
                portalinAnimationTimeout++;
                return;
            } else {
                portalinAnimationState.method_41325();
                portalinAnimationTimeout = 0;
                this.method_5977(false);
                setCrawlingIn(false);
                // The 101-tick count lines up with method_5958, which sets CRAWLING_IN at
                // noTargetTicks 1200 and calls method_31472 at 1301.
                if (!skipDiscard) this.method_31472();

            }
        } else {
            // A crawl-in the server called off midway starts again from 0 the next time.
            portalinAnimationTimeout = 0;
        }


        // A positive ATTACK_SEQUENCE_TICKS picks the run or standing attack animation from
        // RUN_ATTACK_ACTIVE and stops the other one. Each animation starts only while method_41327
        // is false, so one already playing is not restarted every tick.
        if (getAttackSequenceTicks() > 0) {
            idleAnimationState.method_41325();
            if (isRunAttacking()) {
                attackAnimationState.method_41325();
                if (!runAttackAnimationState.method_41327()) {
                    runAttackAnimationState.method_41322(this.field_6012);
                }
            } else {
                runAttackAnimationState.method_41325();
                if (!attackAnimationState.method_41327()) {
                    attackAnimationState.method_41322(this.field_6012);
                }
            }
        } else {
            // With no sequence running, both attack animations stop. Idle starts on the first tick
            // after the count reaches 0.
            attackAnimationState.method_41325();
            runAttackAnimationState.method_41325();
            if (!idleAnimationState.method_41327()) {
                idleAnimationState.method_41322(this.field_6012);
            }
        }
    }
    @Override
    public void method_19540(boolean attacking) {
        this.field_6011.method_12778(ATTACKING, attacking);
    }

    @Override
    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    /**
     * The factor is posDelta times 6, capped at 1, when method_18376 equals
     * class_4050.field_18076, and 0 otherwise. For example, posDelta 0.1 gives 0.6, and any value
     * from about 0.167 upward gives 1.0.
     */
    @Override
    protected void method_48565(float posDelta) {
        float targetFactor = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6.0F, 1.0F) : 0.0F;
        this.field_42108.method_48568(targetFactor, 0.2F);
    }

    /**
     * Starts from class_1588.method_26918 and sets field_23716 to 100, field_23719 to 0.45,
     * field_23721 to 10 and field_23717 to 100. field_23719 is also the attribute that receives
     * ATTACKING_SPEED_BOOST in method_5980.
     */
    public static class_5132.class_5133 createDemogorgonAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 100.00)
                .method_26868(class_5134.field_23719, 0.45)
                .method_26868(class_5134.field_23721, 10D)
                .method_26868(class_5134.field_23717, 100D);
    }

    /**
     * Returns false with no target. Otherwise it compares method_5739 to distance with <=, so a
     * target exactly at that distance counts.
     */
    public boolean isTargetWithinDistance(double distance) {
        class_1309 target = this.method_5968();
        if (target != null) {
            return this.method_5739(target) <= distance;
        }
        return false;
    }

    private int onFireTimer = -1; // Timer to track when to remove the demogorgon after burning
    /**
     * Latches the first burning tick, so method_5958 clears ATTACKING and the target once per burn
     * rather than every tick. stopPanic resets it once method_5809 is false.
     */
    private boolean isPanicking = false;

    /**
     * Registers seven goals on field_6201 and four on field_6185. MeleeAttackGoal gets
     * pauseWhenMobIdle true, and DemogorgonEscapeDangerGoal runs at speed 1.5. On field_6185,
     * DemogorgonTeleportTowardsPlayerGoal and the class_1400 using ALL_MOBS_EXCEPT_DEMOGORGON
     * share the number 1, class_1399 has 2, and the player-only class_1400 has 3.
     */
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(5, new DemogorgonEscapeDangerGoal(this, 1.5D));
        this.field_6201.method_6277(1, new MeleeAttackGoal(this, 1.0, true));
        this.field_6201.method_6277(3, new class_1359(this, 0.4F));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(8, new class_1379(this, 0.5D));
        this.field_6201.method_6277(8, new class_1376(this));
        this.field_6185.method_6277(1, new DemogorgonTeleportTowardsPlayerGoal(this, this::method_29515));
        this.field_6185.method_6277(3, new class_1400(this, class_1657.class, true));
        this.field_6185.method_6277(1, new class_1400(this, class_1309.class, 10, true, false, ALL_MOBS_EXCEPT_DEMOGORGON));
        this.field_6185.method_6277(2, new class_1399(this));
    }

    /**
     * Declared after method_5959, but it is set during class loading, before any constructor runs,
     * so the goal built in method_5959 gets a non-null predicate. It rejects null, any
     * DemogorgonEntity or subclass, and any entity for which method_5805 is false; players pass.
     */
    private static final Predicate<class_1309> ALL_MOBS_EXCEPT_DEMOGORGON = (entity) ->
            entity != null &&
                    !(entity instanceof DemogorgonEntity) &&
                    entity.method_5805();

    /**
     * A second builder with lower values: 40 for field_23716, 0.3 for field_23719, 7 for
     * field_23721 and 64 for field_23717.
     */
    public static class_5132.class_5133 createEndermanAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.3F)
                .method_26868(class_5134.field_23721, 7.0)
                .method_26868(class_5134.field_23717, 64.0);
    }

    private void playCustomSound(class_1937 world, class_2338 pos, class_3414 soundEvent) {
        world.method_8396(null, pos, soundEvent, class_3419.field_15251, 1.5F, 1.0F);
    }

    /**
     * A non-static inner class, so attack and triggerSequence can reach DemogorgonEntity.this for
     * ATTACK_SEQUENCE_TICKS, RUN_ATTACK_ACTIVE and KIDNAP_COOLDOWN. method_6264 finds a path,
     * method_6269 follows it, and method_6268 repaths and calls attack each tick. attack only
     * writes the sequence count; the hits land later in tickAttackSequence.
     */
    public class MeleeAttackGoal extends class_1352 {
            protected final class_1314 mob;
            private final double speed;
            private final boolean pauseWhenMobIdle;
            private class_11 path;
            private double targetX;
            private double targetY;
            private double targetZ;
            private int updateCountdownTicks;
            private int cooldown;
            private final int attackIntervalTicks = 20;
            private long lastUpdateTime;
            /**
             * Minimum gap in world time (method_8510) between method_6264 checks that get past the
             * throttle. A check within 20 of the last one returns false without looking at the
             * target.
             */
            private static final long MAX_ATTACK_TIME = 20L;

            public MeleeAttackGoal(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
                super();
                this.mob = mob;
                this.speed = speed;
                this.pauseWhenMobIdle = pauseWhenMobIdle;
                this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
            }

            /**
             * lastUpdateTime is stored before the target checks, so even a failed check blocks the
             * next 20 ticks. With a living target, the goal succeeds if method_6349 finds a path,
             * or else if the squared distance is within getSquaredMaxAttackDistance.
             */
            public boolean method_6264() {

                long currentTime = this.mob.method_37908().method_8510();
                if (currentTime - this.lastUpdateTime < MAX_ATTACK_TIME) {
                    return false;
                } else {
                    this.lastUpdateTime = currentTime;
                    class_1309 livingEntity = this.mob.method_5968();
                    if (livingEntity == null) {
                        return false;
                    } else if (!livingEntity.method_5805()) {
                        return false;
                    } else {
                        this.path = this.mob.method_5942().method_6349(livingEntity, 0);
                        if (this.path != null) {
                            return true;
                        } else {
                            return this.getSquaredMaxAttackDistance(livingEntity) >= this.mob.method_5649(livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321());
                        }
                    }
                }
            }

            /**
             * This mob passes pauseWhenMobIdle true, so the method_6357 branch is not taken. The
             * goal continues while the target is alive and method_18407 holds for its block
             * position, and, for a class_1657, while neither method_7325 nor method_7337 holds.
             */
            public boolean method_6266() {
                class_1309 livingEntity = this.mob.method_5968();
                if (livingEntity == null) {
                    return false;
                } else if (!livingEntity.method_5805()) {
                    return false;
                } else if (!this.pauseWhenMobIdle) {
                    return !this.mob.method_5942().method_6357();
                } else if (!this.mob.method_18407(livingEntity.method_24515())) {
                    return false;
                } else {
                    return !(livingEntity instanceof class_1657) || !livingEntity.method_7325() && !((class_1657)livingEntity).method_7337();
                }
            }

            /**
             * Starts the path stored by method_6264 and sets ATTACKING. Zeroing both countdowns
             * lets the first method_6268 call repath and attack at once.
             */
            public void method_6269() {
                this.mob.method_5942().method_6334(this.path, this.speed);
                this.mob.method_19540(true);
                this.updateCountdownTicks = 0;
                this.cooldown = 0;
            }

            /**
             * Drops the target only if class_1301.field_6156 rejects it, then clears ATTACKING and
             * stops navigation. A count already running in tickAttackSequence is not touched here.
             */
            public void method_6270() {
                class_1309 livingEntity = this.mob.method_5968();
                if (!class_1301.field_6156.test(livingEntity)) {
                    this.mob.method_5980(null);
                }

                this.mob.method_19540(false);
                this.mob.method_5942().method_6340();
            }

            public boolean method_38846() {
                return true;
            }

            public void method_6268() {
                class_1309 livingEntity = this.mob.method_5968();
                if(livingEntity != null){
                    this.mob.method_5988().method_6226(livingEntity, 30.0F, 30.0F);
                    double squaredDistance = this.mob.method_47922(livingEntity);
                    this.updateCountdownTicks = Math.max(this.updateCountdownTicks - 1, 0);
                    // Because pauseWhenMobIdle is true, the method_6369 check is skipped. A repath
                    // needs the countdown at 0 plus one of three things: no spot recorded yet (all
                    // three coordinates 0), the target at least 1 squared from the recorded spot,
                    // or a method_43057 draw below 0.05.
                    if ((this.pauseWhenMobIdle || this.mob.method_5985().method_6369(livingEntity)) && (this.updateCountdownTicks <= 0 && (this.targetX == 0.0 && this.targetY == 0.0 && this.targetZ == 0.0 || livingEntity.method_5649(this.targetX, this.targetY, this.targetZ) >= 1.0 || this.mob.method_6051().method_43057() < 0.05F))) {
                        this.targetX = livingEntity.method_23317();
                        this.targetY = livingEntity.method_23318();
                        this.targetZ = livingEntity.method_23321();
                        // The next delay is 4 plus method_43048(7), plus 10 beyond squared 1024 or
                        // 5 beyond squared 256, plus 15 if method_6335 fails. Example: squared
                        // distance 400, a successful path and a draw of 3 give 4 + 3 + 5 = 12
                        // before method_38847.
                        this.updateCountdownTicks = 4 + this.mob.method_6051().method_43048(7);
                        if (squaredDistance > 1024.0) {
                            this.updateCountdownTicks += 10;
                        } else if (squaredDistance > 256.0) {
                            this.updateCountdownTicks += 5;
                        }

                        if (!this.mob.method_5942().method_6335(livingEntity, this.speed)) {
                            this.updateCountdownTicks += 15;
                        }

                        this.updateCountdownTicks = this.method_38847(this.updateCountdownTicks);
                    }
                    // The cooldown drops by 1 every tick whether or not a repath happened, and
                    // attack is tried every tick.
                    this.cooldown = Math.max(this.cooldown - 1, 0);
                    this.attack(livingEntity, squaredDistance);
                }
            }

            /**
             * Starts a sequence only when the target is within reach, the cooldown is 0 and no
             * sequence is running. Calls made during a sequence therefore do nothing.
             */
            protected void attack(class_1309 target, double squaredDistance) {
                double maxAttackDistance = this.getSquaredMaxAttackDistance(target);
                if (squaredDistance <= maxAttackDistance && this.cooldown <= 0 && DemogorgonEntity.this.getAttackSequenceTicks() <= 0) {
                    this.resetCooldown();
                    class_1937 world = this.mob.method_37908();
                    // Counts as running if navigation is not method_6357 or squared velocity
                    // exceeds 0.05, about 0.224 per tick. This picks the 46-tick run attack over
                    // the 47-tick standing one.
                    boolean isRunning = !this.mob.method_5942().method_6357() || this.mob.method_18798().method_37268() > 0.05;
                    class_2945 tracker = this.mob.method_5841();
                    class_3218 overworld = world.method_8503().method_3847(class_1937.field_25179);
                    // The kidnap path needs the world keyed class_1937.field_25179 and
                    // KIDNAP_COOLDOWN at 1000. The counter drops to 0 whatever the target is. A
                    // class_1657 target is passed to BleedingKidnapGoal.teleportPlayer after this
                    // mob is removed; any other target gets a normal sequence. The starting value
                    // of 1000 makes the first eligible attack a kidnap.
                    if (world == overworld && tracker.method_12789(KIDNAP_COOLDOWN) >= 1000) {
                        tracker.method_12778(KIDNAP_COOLDOWN, 0);
                        if (target instanceof class_1657) {
                            this.mob.method_31472();
                            BleedingKidnapGoal.teleportPlayer((class_3222) target, (class_3218) world);
                        } else {
                            triggerSequence(isRunning);
                        }
                    } else {
                        triggerSequence(isRunning);
                    }
                }
            }

            /**
             * With 47, the counts 29, 19 and 10 that tickAttackSequence checks come on its 19th,
             * 29th and 38th ticks. With 46, the count 42 comes on the 5th tick.
             */
            private void triggerSequence(boolean isRunning) {
                if (isRunning) {
                    DemogorgonEntity.this.setRunAttacking(true);
                    DemogorgonEntity.this.setAttackSequenceTicks(46);
                } else {
                    DemogorgonEntity.this.setRunAttacking(false);
                    DemogorgonEntity.this.setAttackSequenceTicks(47);
                }
                this.mob.method_19540(true);
            }

            protected void resetCooldown() {
                this.cooldown = this.method_38847(20);
            }

            protected boolean isCooledDown() {
                return this.cooldown <= 0;
            }

            protected int getCooldown() {
                return this.cooldown;
            }

            protected int getMaxCooldown() {
                return this.method_38847(20);
            }

            /**
             * Java precedence makes this the mob's method_17681 doubled and squared, plus the
             * target's method_17681 unsquared. Example: widths 1.0 and 0.6 give 4 + 0.6 = 4.6, a
             * reach of about 2.14.
             */
            protected double getSquaredMaxAttackDistance(class_1309 entity) {
                return this.mob.method_17681() * 2.0F * this.mob.method_17681() * 2.0F + entity.method_17681();
            }
        }

    /**
     * Places the mob 2 units opposite the player's normalized method_5828(1.0F) vector, measured
     * from method_19538. The vector keeps its vertical part: (0, -1, 0) puts the mob 2 above the
     * player, while (0, 0, 1) puts it 2 back on Z.
     */
    public void teleportBehindPlayer(class_1657 player) {
        class_243 playerPos = player.method_19538();
        class_243 playerLookVec = player.method_5828(1.0F).method_1029();

        // Calculate the position 2 blocks behind the player's back
        class_243 behindPlayerPos = playerPos.method_1020(playerLookVec.method_1021(2.0));

        this.playCustomSound(this.method_37908(), player.method_24515(), UDMSounds.DEMOGORGON_PREPARE);
        // method_49638 turns the point into a block position, and method_20620 gets its integer
        // coordinates. The mob therefore lands on that block's corner, not on the exact point.
        class_2338 teleportPos = class_2338.method_49638(behindPlayerPos);
        this.method_20620(teleportPos.method_10263(), teleportPos.method_10264(), teleportPos.method_10260());
    }
    private boolean isValidTeleportPosition(class_2338 pos) {
        class_1937 world = this.method_37908();
        return world.method_8320(pos).method_26215() &&
                world.method_8320(pos.method_10084()).method_26215() &&
                world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074());
    }

    /**
     * Claims only field_18405. It can start on any check where method_5809 holds, picks a random
     * spot at the mob's height and keeps running until navigation reports method_6357; it can then
     * start again with a new spot.
     */
    static class DemogorgonEscapeDangerGoal extends class_1352 {
        public static final int RANGE_Y = 1;
        protected final class_1314 mob;
        protected final double speed;
        protected double targetX;
        protected double targetY;
        protected double targetZ;
        protected boolean active;

        public DemogorgonEscapeDangerGoal(class_1314 mob, double speed) {
            this.mob = mob;
            this.speed = speed;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        public boolean method_6264() {
            if (!this.mob.method_5809()) {
                return false;
            } else {
                return true;
            }
        }

        public void method_6269() {
            // A random spot up to 5 blocks away on each horizontal axis, at the mob's height.
            this.targetX = this.mob.method_23317() + this.mob.method_6051().method_43048(11) - 5;
            this.targetY = this.mob.method_23318();
            this.targetZ = this.mob.method_23321() + this.mob.method_6051().method_43048(11) - 5;
            this.mob.method_5942().method_6337(this.targetX, this.targetY, this.targetZ, this.speed);
            this.active = true;
        }

        public void method_6270() {
            this.active = false;
        }

        public boolean method_6266() {
            return !this.mob.method_5942().method_6357();
        }
    }

    /**
     * Set to "attacking" or "idle" by target presence. method_5958 sets it only on ticks where no
     * attack sequence or ambush returned early, so it can lag during those.
     */
    public String animationState = "idle"; // This will hold the current animation state

    public String getAnimationState() {
        return animationState;
    }

    public void setAnimationState(String animationState) {
        this.animationState = animationState;
    }
    /**
     * After super, zeroes the crawl-out count and sets CRAWLING_OUT, so a mob set up from a
     * class_2604 packet starts in the 213-tick crawl-out freeze.
     */
    @Override
    public void method_31471(class_2604 packet) {
        super.method_31471(packet);
        this.portaloutAnimationTimeout = 0;
        this.setCrawlingOut(true);
    }

    /**
     * An empty override: any call does nothing and does not reach the superclass version.
     */
    public void method_6005(double strength, double x, double z) {
    }

    /**
     * A two-stage player target goal. In the first stage, method_6264 finds a player matching
     * staringPlayerPredicate and keeps it in targetPlayer while the mob faces it for a
     * method_38847(5) warmup. In the second stage, the player moves to field_6644,
     * super.method_6269 runs, and method_6268 teleports the mob away or toward the target
     * depending on staring and distance.
     */
    static class DemogorgonTeleportTowardsPlayerGoal extends class_1400<class_1657> {
        private final DemogorgonEntity demogorgon;
        @Nullable
        private class_1657 targetPlayer;
        private int lookAtPlayerWarmup;
        private int ticksSinceUnseenTeleport;
        private final class_4051 staringPlayerPredicate;
        /**
         * Built from method_36625().method_36627(), without the range or predicate that
         * staringPlayerPredicate adds. The second stage uses it to keep an existing target.
         */
        private final class_4051 validTargetPredicate = class_4051.method_36625().method_36627();
        private final Predicate<class_1309> angerPredicate;

        public DemogorgonTeleportTowardsPlayerGoal(DemogorgonEntity demogorgon, @Nullable Predicate<class_1309> targetPredicate) {
            super(demogorgon, class_1657.class, 10, false, false, targetPredicate);
            this.demogorgon = demogorgon;
            // A player angers the mob if isPlayerStaring or method_29515 holds, as long as
            // method_5821 does not.
            this.angerPredicate = (playerEntity) -> (demogorgon.isPlayerStaring((class_1657) playerEntity) || demogorgon.method_29515(playerEntity)) && !demogorgon.method_5821(playerEntity);
            this.staringPlayerPredicate = class_4051.method_36625().method_18418(this.method_6326()).method_18420(this.angerPredicate);
        }

        public boolean method_6264() {
            this.targetPlayer = this.demogorgon.method_37908().method_18462(this.staringPlayerPredicate, this.demogorgon);
            return this.targetPlayer != null;
        }

        /**
         * Starts only the warmup; super.method_6269 runs later in method_6268. Calling setProvoked
         * here lets the later ANGRY change play the roar.
         */
        public void method_6269() {
            this.lookAtPlayerWarmup = this.method_38847(5);
            this.ticksSinceUnseenTeleport = 0;
            this.demogorgon.setProvoked();
            crawlInCountdown = 0;
        }

        public void method_6270() {
            this.targetPlayer = null;
            crawlInCountdown = 0;
            super.method_6270();
        }

        /**
         * During warmup, continues only while angerPredicate still holds, and turns the mob to the
         * player with method_5951(10, 10). After warmup, method_5821 on the target ends the goal,
         * validTargetPredicate keeps it going, and otherwise super decides.
         */
        public boolean method_6266() {
            if (this.targetPlayer != null) {
                if (!this.angerPredicate.test(this.targetPlayer)) {
                    return false;
                } else {
                    this.demogorgon.method_5951(this.targetPlayer, 10.0F, 10.0F);
                    return true;
                }
            } else {
                if (this.field_6644 != null) {
                    if (this.demogorgon.method_5821(this.field_6644)) {
                        return false;
                    }

                    if (this.validTargetPredicate.method_18419(this.demogorgon, this.field_6644)) {
                        return true;
                    }
                }

                return super.method_6266();
            }
        }
        public int crawlInCountdown = 0;
        /**
         * Each tick zeroes portalinAnimationTimeout and clears CRAWLING_IN, so while this goal
         * ticks, a crawl-in started by the no-target count in method_5958 is called off.
         */
        public void method_6268() {
            if (this.demogorgon.method_5968() == null) {
                super.method_24632(null);
            }
            this.demogorgon.portalinAnimationTimeout = 0;
            this.demogorgon.setCrawlingIn(false);
            if (this.targetPlayer != null) {
                // Pre-decrement: with a warmup of 5, the handover happens on the fifth tick. The
                // first stage never reaches super.method_6268.
                if (--this.lookAtPlayerWarmup <= 0) {
                    this.field_6644 = this.targetPlayer;
                    this.targetPlayer = null;
                    super.method_6269();
                }
            } else {
                // The second stage skips all teleporting while method_5765 holds. A staring target
                // within squared 16 (4 blocks) triggers teleportRandomly, and any stare resets the
                // unseen counter even when no teleport happens.
                if (this.field_6644 != null && !this.demogorgon.method_5765()) {
                    if (this.demogorgon.isPlayerStaring((class_1657)this.field_6644)) {
                        if (this.field_6644.method_5858(this.demogorgon) < 16.0) {
                            this.demogorgon.teleportRandomly();
                        }

                        this.ticksSinceUnseenTeleport = 0;
                    } else if (this.field_6644.method_5858(this.demogorgon) > 256.0 && this.ticksSinceUnseenTeleport++ >= this.method_38847(30) && this.demogorgon.teleportTo(this.field_6644)) {
                        // Reached when the target is beyond squared 256 (16 blocks), not staring,
                        // the counter has reached method_38847(30) and teleportTo succeeded. If
                        // teleportTo fails, the counter stays past the threshold, so the attempt
                        // repeats on the next tick.
                        this.ticksSinceUnseenTeleport = 0;
                    }
                }
                super.method_6268();
            }
        }
    }

    /**
     * Keeps ANGRY, PROVOKED and the speed boost in step with the target. It receives null on every
     * crawl-out tick in setupAnimationStates, when MeleeAttackGoal stops on a rejected target, and
     * when burning starts.
     */
    @Override
    public void method_5980(@Nullable class_1309 target) {
        super.method_5980(target);
        class_1324 entityAttributeInstance = this.method_5996(class_5134.field_23719);
        if (target == null) {
            this.ageWhenTargetSet = 0;
            this.field_6011.method_12778(ANGRY, false);
            this.field_6011.method_12778(PROVOKED, false);
            entityAttributeInstance.method_6202(ATTACKING_SPEED_BOOST);
        } else {
            this.ageWhenTargetSet = this.field_6012;
            this.field_6011.method_12778(ANGRY, true);
            // The method_6196 check stops method_26835 from adding the boost again when the target
            // changes from one entity to another.
            if (!entityAttributeInstance.method_6196(ATTACKING_SPEED_BOOST)) {
                entityAttributeInstance.method_26835(ATTACKING_SPEED_BOOST);
            }
        }
    }

    /**
     * Gives each of the eleven entries its starting value. KIDNAP_COOLDOWN starts at 1000, its
     * ready value, and ATTACK_SEQUENCE_TICKS at 0, meaning no sequence.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(CARRIED_BLOCK, Optional.empty());
        this.field_6011.method_12784(ANGRY, false);
        this.field_6011.method_12784(PROVOKED, false);
        this.field_6011.method_12784(CRAWLING_IN, false);
        this.field_6011.method_12784(CRAWLING_OUT, false);
        this.field_6011.method_12784(AMBUSH_SEQUENCE, false);
        this.field_6011.method_12784(AMBUSH_COUNTER, 0);
        this.field_6011.method_12784(KIDNAP_COOLDOWN, 1000);
        this.field_6011.method_12784(ATTACK_SEQUENCE_TICKS, 0);
        this.field_6011.method_12784(RUN_ATTACK_ACTIVE, false);
    }

    public void setCrawlingIn(boolean value) {
        this.field_6011.method_12778(CRAWLING_IN, value);
    }

    public void setCrawlingOut(boolean value) {
        this.field_6011.method_12778(CRAWLING_OUT, value);
    }

    public void setAmbushSequence(boolean value) {
        this.field_6011.method_12778(AMBUSH_SEQUENCE, value);
    }

    public boolean isRunAttacking() {
        return this.field_6011.method_12789(RUN_ATTACK_ACTIVE);
    }

    public void setRunAttacking(boolean active) {
        this.field_6011.method_12778(RUN_ATTACK_ACTIVE, active);
    }

    /**
     * A count above 0 means an attack sequence is running. MeleeAttackGoal.attack then refuses to
     * start another, and method_5958 hands the tick to tickAttackSequence.
     */
    public int getAttackSequenceTicks() {
        return this.field_6011.method_12789(ATTACK_SEQUENCE_TICKS);
    }

    public void setAttackSequenceTicks(int ticks) {
        this.field_6011.method_12778(ATTACK_SEQUENCE_TICKS, ticks);
    }

    public int getAmbushCounter() {
        return this.field_6011.method_12789(AMBUSH_COUNTER);
    }

    public void setAmbushCounter(int value) {
        this.field_6011.method_12778(AMBUSH_COUNTER, value);
    }

    public void method_29509() {
        this.method_29514(ANGER_TIME_RANGE.method_35008(this.field_5974));
    }

    public void method_29514(int angerTime) {
        this.angerTime = angerTime;
    }

    public int method_29507() {
        return this.angerTime;
    }

    public void method_29513(@Nullable UUID angryAt) {
        this.angryAt = angryAt;
    }

    @Nullable
    public UUID method_29508() {
        return this.angryAt;
    }

    /**
     * Plays at most once per 400 ticks of field_6012. The age is stored even when method_5701
     * holds back the sound, so a silent roar still starts the 400-tick wait.
     */
    public void playAngrySound() {
        if (this.field_6012 >= this.lastAngrySoundAge + 400) {
            this.lastAngrySoundAge = this.field_6012;
            if (!this.method_5701()) {
                this.method_37908().method_8486(this.method_23317(), this.method_23320(), this.method_23321(), UDMSounds.DEMOGORGON_ROAR, this.method_5634(), 2.5F, 1.0F, false);
            }
        }

    }

    @Override
    public void method_5674(class_2940<?> data) {
        // The roar fires only when the changed entry is ANGRY, PROVOKED is already set and
        // field_9236 holds. Then super handles the change as usual.
        if (ANGRY.equals(data) && this.isProvoked() && this.method_37908().field_9236) {
            this.playAngrySound();
        }

        super.method_5674(data);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_2680 blockState = this.getCarriedBlock();
        if (blockState != null) {
            nbt.method_10566("carriedBlockState", class_2512.method_10686(blockState));
        }

        this.method_29517(nbt);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        class_2680 blockState = null;
        // A decoded state for which method_26215 holds is treated as nothing carried.
        // setCarriedBlock runs either way, so loading data without the key clears any carried
        // block.
        if (nbt.method_10573("carriedBlockState", 10)) {
            blockState = class_2512.method_10681(this.method_37908().method_45448(class_7924.field_41254), nbt.method_10562("carriedBlockState"));
            if (blockState.method_26215()) {
                blockState = null;
            }
        }

        this.setCarriedBlock(blockState);
        this.method_29512(this.method_37908(), nbt);
    }

    boolean isPlayerStaring(class_1657 player) {
        // Returns false at once if the stack at index 3 of field_7548 matches the item of
        // class_2246.field_10147. Otherwise it compares the player's normalized look vector with
        // the normalized vector from player to mob, both taken at method_23320 height.
        class_1799 itemStack = player.method_31548().field_7548.get(3);
        if (itemStack.method_31574(class_2246.field_10147.method_8389())) {
            return false;
        } else {
            class_243 lookVec = player.method_5828(1.0F).method_1029();
            class_243 toDemogorgon = new class_243(this.method_23317() - player.method_23317(), this.method_23320() - player.method_23320(), this.method_23321() - player.method_23321());
            double distance = toDemogorgon.method_1033();
            toDemogorgon = toDemogorgon.method_1029();
            double dot = lookVec.method_1026(toDemogorgon);
            // The cone narrows with distance: at distance 1 the dot product must exceed 0.975, and
            // at distance 10 it must exceed 0.9975. A player inside the cone still counts only if
            // method_6057 holds.
            return dot > 1.0 - 0.025 / distance ? player.method_6057(this) : false;
        }
    }

    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        return 2.55F;
    }

    /**
     * Clears field_6282 before super each tick. When field_9236 is false, it runs method_29510 on
     * the class_3218 world with true.
     */
    public void method_6007() {
        this.field_6282 = false;
        if (!this.method_37908().field_9236) {
            this.method_29510((class_3218)this.method_37908(), true);
        }

        super.method_6007();
    }

    /**
     * Called on every mob tick where method_5809 is false, so onFireTimer reaches 0 only after 100
     * burning ticks in a row.
     */
    private void stopPanic() {
        if (this.isPanicking) {
            this.isPanicking = false;
        }

        this.onFireTimer = -1; // Stop the timer if not on fire
    }

    public boolean method_29503() {
        return false;
    }

    /**
     * Counts mob ticks in a row without a target; any target resets it. Ticks where a sequence or
     * ambush returns early from method_5958 do not advance it.
     */
    private int noTargetTicks = 0; // Counter for ticks when no target is present
    private void ambushSequenceClient() {
        if (this.field_6011.method_12789(AMBUSH_SEQUENCE)) {
            if (getAmbushCounter() == 1) {
                portalinAnimationState.method_41322(this.field_6012);
            }
            if (getAmbushCounter() == 100){
                portalinAnimationState.method_41325();
                portaloutAnimationState.method_41322(this.field_6012);
            }
            if (getAmbushCounter() >= 314){
                portaloutAnimationState.method_41325();
            }
        }
    }

    private void ambushSequence() {
        if (this.field_6011.method_12789(AMBUSH_SEQUENCE)) {
            if (getAmbushCounter() < 0) setAmbushCounter(0);
            if (this.getAmbushCounter() < 101) {
                this.setAmbushCounter(this.getAmbushCounter() + 1);
            }
            if (this.getAmbushCounter() == 101){
                class_1937 world = this.method_37908();
                class_1657 nearestPlayer = world.method_18460(this, 20D);
                if (nearestPlayer == null) return;
                ambushTarget = nearestPlayer;
                this.teleportBehindPlayer(ambushTarget);
                this.setAmbushCounter(this.getAmbushCounter() + 1);
            }
            if (this.getAmbushCounter() > 101 && this.getAmbushCounter() < 314) {
                this.setAmbushCounter(this.getAmbushCounter() + 1);
            }
            if (this.getAmbushCounter() >= 314) {
                this.setAmbushCounter(0);
                this.field_6011.method_12778(AMBUSH_SEQUENCE, false);
            }
        }
    }

    /**
     * Runs once per mob tick while the count is above 0. It stops navigation and zeroes X and Z
     * velocity while keeping Y, so only the pushes below move the mob. Counts are compared before
     * they are lowered, so the first tick sees 46 or 47.
     */
    private void tickAttackSequence() {
        int ticks = this.getAttackSequenceTicks();
        if (ticks <= 0) return;
        boolean isRunAttack = this.isRunAttacking();
        class_1309 target = this.method_5968();
        this.method_5942().method_6340();
        this.method_18799(this.method_18798().method_18805(0, 1, 0));
        // Run attack. At 42, the mob is pushed along method_5828, scaled 1.2 on X and Z with 0.2
        // upward, and deals a 12-damage hit with a 0.5 bleed chance if method_5739 is 4.0 or less.
        // From 36 down, all velocity is zeroed.
        if (isRunAttack) {
            if (ticks == 42) {
                class_243 lookVec = this.method_5828(1.0F);
                class_243 push = lookVec.method_18805(1.2, 0, 1.2);
                this.method_5762(push.field_1352, 0.2, push.field_1350);
                if (target != null && this.method_5739(target) <= 4.0) {
                    performSequenceHit(target, 12.0F, 0.5F, false);
                }
            }
            if (ticks <= 36) {
                this.method_5942().method_6340();
                this.method_18799(class_243.field_1353);
            }
        } else {
            // Standing attack, reached in the order 29, 19, 10. At 29: a 0.5 lunge with 0.1 upward
            // and a 12-damage hit with no bleed, within 3.5. At 19: 6 damage with a 0.8 bleed
            // chance, within 3.0. At 10: 4 damage with a 0.4 bleed chance, within 3.0. The last
            // two also pin the target.
            if (ticks == 10 && target != null && this.method_5739(target) <= 3.0) {
                performSequenceHit(target, 4.0F, 0.4F, true);
            }
            if (ticks == 19 && target != null && this.method_5739(target) <= 3.0) {
                performSequenceHit(target, 6.0F, 0.8F, true);
            }
            if (ticks == 29) {
                class_243 lookVec = this.method_5828(1.0F);
                class_243 push = lookVec.method_18805(0.5, 0, 0.5);
                this.method_5762(push.field_1352, 0.1, push.field_1350);
                if (target != null && this.method_5739(target) <= 3.5) {
                    performSequenceHit(target, 12.0F, 0.0F, false);
                }
            }
        }
        // When the count reaches 0, ATTACKING and RUN_ATTACK_ACTIVE are cleared. This returns
        // setupAnimationStates to idle and lets MeleeAttackGoal start another sequence.
        this.setAttackSequenceTicks(ticks - 1);
        if (ticks - 1 <= 0) {
            this.method_19540(false);
            this.setRunAttacking(false);
        }
    }

    /**
     * Bleeding is added only when bleedChance is above 0 and a method_43057 draw falls below it,
     * so 0 turns it off. UDMEffects.BLEEDING gets the arguments 100 and 0.
     */
    private void performSequenceHit(class_1309 target, float damage, float bleedChance, boolean trapTarget) {
        target.method_5643(this.method_48923().method_48812(this), damage);
        if (bleedChance > 0.0F && this.field_5974.method_43057() < bleedChance) {
            target.method_6092(new class_1293(UDMEffects.BLEEDING, 100, 0));
        }
        // Zeroes the target's velocity and sets its field_6037.
        if (trapTarget) {
            target.method_18799(class_243.field_1353);
            target.field_6037 = true;
        }
    }

    /**
     * Carries one int, the id of the mob to move; decode reads it back in the order encode writes
     * it. handle looks the id up in the player's own world with method_8469 and moves the mob
     * behind that player only if the result is a DemogorgonEntity; any other id is ignored.
     */
    public static class DemogorgonTeleportPacket {
        private final int entityId;

        public DemogorgonTeleportPacket(int entityId) {
            this.entityId = entityId;
        }

        /**
         * Writes the id of the packet argument, not of the instance it is called on.
         */
        public void encode(DemogorgonTeleportPacket packet, class_2540 buf) {
            buf.writeInt(packet.entityId);
        }

        public static DemogorgonTeleportPacket decode(class_2540 buf) {
            return new DemogorgonTeleportPacket(buf.readInt());
        }

        public static void handle(DemogorgonTeleportPacket packet, class_3222 player) {
            // Ensure we execute on the server thread
            player.method_5682().execute(() -> {
                // Find the Demogorgon the packet refers to
                class_1297 entity = player.method_37908().method_8469(packet.entityId);
                if (entity instanceof DemogorgonEntity demogorgon) {
                    demogorgon.teleportBehindPlayer(player);
                }
            });
        }
    }

    /**
     * KIDNAP_COOLDOWN climbs by 1, up to 1000, before anything else, so it refills even during a
     * sequence or ambush. A running attack sequence, then an ambush, takes the whole tick.
     * Otherwise the stuck check, fire handling, idle timeout and label update run in that order,
     * then super.
     */
    @Override
    protected void method_5958() {
        if (this.field_6011.method_12789(KIDNAP_COOLDOWN) < 1000) {
            this.field_6011.method_12778(KIDNAP_COOLDOWN, this.field_6011.method_12789(KIDNAP_COOLDOWN) + 1);
        }
        if (getAttackSequenceTicks() > 0) {
            tickAttackSequence();
            super.method_5958();
            return;
        }
        if (this.field_6011.method_12789(AMBUSH_SEQUENCE)) {
            tickAmbushSequence();
            super.method_5958();
            return;
        }
        // Update stuck timer and handle the ambush sequence if stuck for too long
        if (this.method_5968() instanceof class_1657 target && this.method_6510()) { // method_6510 is isAttacking()
            if (this.method_18798().method_37268() < 0.001) { // method_18798() is getDeltaMovement()
                // Counts still ticks in a row. Any tick at or above 0.001 resets it. It is left
                // unchanged on ticks without a player target or without ATTACKING.
                this.stuckTimer++;
            } else {
                this.stuckTimer = 0;
            }

            // Rapid Ambush Trigger
            if (this.stuckTimer >= STUCK_THRESHOLD) { // 100 ticks = 5 seconds
                // Starts the ambush by storing the target, zeroing the counter and setting
                // AMBUSH_SEQUENCE. tickAmbushSequence takes over from the next tick, first via
                // this method, then via method_5773 once AI is disabled.
                this.stuckTimer = 0;
                this.ambushTarget = target;
                this.setAmbushCounter(0);
                this.field_6011.method_12778(AMBUSH_SEQUENCE, true);
                // Stop the locomotion so the movement vector is exactly 0 for the next tick
                this.method_5942().method_6340();
            }
        }
        // Check if the demogorgon is on fire (panic)
        if (this.method_5809()) {
            if (!this.isPanicking) {
                this.isPanicking = true; // Start panic mode
                this.method_19540(false);
                this.method_5980(null);
            }

            // Arms the 100-tick countdown when it is idle. If method_48922 sets it to -1 while the
            // mob still burns, it is re-armed at 100 here on the next tick, so damage restarts the
            // count.
            if (this.onFireTimer == -1) {
                this.onFireTimer = 100;
            }
        } else {
            this.stopPanic();
        }

        // After acting, the count is 0 for one tick and then -1, and the next burning tick re-arms
        // it. A mob that keeps burning therefore acts every 101 ticks.
        if (this.onFireTimer >= 0) {
            this.onFireTimer--;
            // Acts only when field_6235 is 0 or less and field_9236 is false; otherwise the count
            // passes 0 with no effect.
            if (this.onFireTimer == 0 && this.field_6235 <= 0 && !this.method_37908().field_9236) {
                class_1937 world = this.method_37908();
                // Worlds are compared by identity. In the field_25179 world the mob calls
                // teleportRandomly. In the UpsideDown.UPSIDE_DOWN_DIMENSION_KEY world it opens
                // gates at the same position in both worlds and is removed. In any other world
                // only the sound plays.
                if (world == world.method_8503().method_3847(class_1937.field_25179)) {
                    this.teleportRandomly();
                } else if (world == world.method_8503().method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY)) {
                    // The block the mob stands in, floored on every axis; Y is taken one below
                    // the mob.
                    class_2338 pos = class_2338.method_49637(this.method_19538().method_10216(), this.method_19538().method_10214() - 1, this.method_19538().method_10215());
                    class_3218 upsideDown = this.method_37908().method_8503()
                            .method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
                    class_3218 overworld = this.method_37908().method_8503()
                            .method_3847(class_1937.field_25179);
                    FloorGateBlock.gateSpawn(pos, upsideDown);
                    FloorGateBlock.gateSpawn(pos, overworld);
                    this.method_31472();
                }
                this.method_5783(class_3417.field_14879, 1.0F, 1.0F);
            }
        }

        // Handle the case when the demogorgon doesn't have a target
        if (this.method_5968() == null) {
            ++this.noTargetTicks; // Increment if no target
        } else {
            this.noTargetTicks = 0; // Reset if a target is found
        }

        // An exact match, so the crawl-in starts once per idle stretch. 1301 below is 1200 plus
        // the 101-tick crawl-in.
        if (this.noTargetTicks == 1200) {
            this.portalinAnimationTimeout = 0;
            this.setCrawlingIn(true);
        }
        if (this.noTargetTicks >= 1301) {
            this.method_31472();
        }

        if (this.method_5968() != null) {
            this.setAnimationState("attacking");
            this.isAttacking = true;
        } else {
            this.setAnimationState("idle");
            this.isAttacking = false;
        }

        super.method_5958();
    }

    /**
     * Mirrors whether method_5968 was non-null at the last full mob tick. It is separate from the
     * ATTACKING entry behind method_6510.
     */
    public boolean isAttacking = false;

    /**
     * Taken in teleportTo before any move: the block position one below the mob's block.
     * GateSpawnBlock holds the block found there before the gates are placed.
     */
    public class_2338 teleportGateSpawn;
    public class_2248 GateSpawnBlock;

    /**
     * Every call stops navigation, zeroes velocity and sets method_5977(true), so the mob stays
     * frozen, and method_5773 keeps ticking it. Counter 1 starts the crawl-in, 52 pops the mob up
     * behind ambushTarget, and 160 or more ends the sequence.
     */
    private void tickAmbushSequence() {
        // Comparisons use counter, the value before the +1. Starting from 0, the crawl-in begins
        // on the second call, the pop-up comes on the 53rd and the end on the 161st.
        int counter = this.getAmbushCounter();
        this.setAmbushCounter(counter + 1);

        // Lock demogorgon in place
        this.method_5942().method_6340();
        this.method_18799(class_243.field_1353);
        this.method_5977(true);

        if (counter == 1) {
            // Start Crawl In (Underground)
            this.setCrawlingIn(true);
            this.skipDiscard = true; // Prevent discard since we teleport
        }

        if (counter == 52) {
            // Pop Up (Behind Player)
            this.setCrawlingIn(false);
            // The move uses teleportBehindPlayer, not teleportTo, so no floor gates are placed and
            // portaloutAnimationTimeout is not zeroed here.
            if (this.ambushTarget != null && this.ambushTarget.method_5805()) {
                this.teleportBehindPlayer(this.ambushTarget);
                this.setCrawlingOut(true);
            } else {
                // If the target is gone or method_5805 fails, the ambush ends at once and AI is
                // restored. The counter is left as it is; the next stuck trigger zeroes it again.
                this.field_6011.method_12778(AMBUSH_SEQUENCE, false);
                this.method_5977(false);
                return;
            }
        }

        // Clearing CRAWLING_OUT, AMBUSH_SEQUENCE and method_5977 hands the mob back to
        // method_5958, 108 calls after the pop-up.
        if (counter >= 160) {
            // End Sequence
            this.setCrawlingOut(false);
            this.setAmbushCounter(0);
            this.field_6011.method_12778(AMBUSH_SEQUENCE, false);
            this.method_5977(false);

            this.skipDiscard = false;
        }
    }

    @Override
    public void method_48922(class_1282 source) {
        super.method_48922(source);
        // An armed timer (0 or more) goes back to -1; method_5958 re-arms it on the next burning
        // tick.
        if (this.onFireTimer >= 0) {
            this.onFireTimer = -1; // Cancel the gate spawn timer if hit while burning
        }
    }


    /**
     * Returns false without moving when method_8608 holds or method_5805 is false. X and Z offsets
     * are (draw − 0.5) × 64, so within 32 either way; the Y offset is method_43048(64) − 32.
     * teleportTo may still refuse the point.
     */
    protected boolean teleportRandomly() {
        if (!this.method_37908().method_8608() && this.method_5805()) {
            double x = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 64.0;
            double y = this.method_23318() + (this.field_5974.method_43048(64) - 32);
            double z = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 64.0;
            return this.teleportTo(x, y, z);
        } else {
            return false;
        }
    }
    public int crawlintimer = -1;
    boolean teleportTo(class_1297 entity) {
        // direction points from the entity to this mob, so subtracting 16 times it moves the target
        // 16 blocks toward the entity. Jitter is ±4 horizontally and -8 to +7 vertically.
        class_243 direction = new class_243(this.method_23317() - entity.method_23317(), this.method_23323(0.5) - entity.method_23320(), this.method_23321() - entity.method_23321());
        direction = direction.method_1029();
        double distance = 16.0;
        double x = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 8.0 - direction.field_1352 * distance;
        double y = this.method_23318() + (this.field_5974.method_43048(16) - 8) - direction.field_1351 * distance;
        double z = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 8.0 - direction.field_1350 * distance;
        return this.teleportTo(x, y, z);
    }
    private class_2338 findFloorGateInRadius(class_3218 world, class_2338 center, int radius) {
        int startX = center.method_10263() - radius, endX = center.method_10263() + radius;
        int startY = Math.max(world.method_31607(), center.method_10264() - radius), endY = Math.min(world.method_31600(), center.method_10264() + radius);
        int startZ = center.method_10260() - radius, endZ = center.method_10260() + radius;

        for (int x = startX; x <= endX; x++)
            for (int y = startY; y <= endY; y++)
                for (int z = startZ; z <= endZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (world.method_8320(pos).method_27852(UDMBlocks.FLOOR_GATE)) return pos;
                }
        return null;
    }
    /**
     * Walks down from the point while above method_31607 and while method_51366 is false, then
     * needs method_51366 there and no class_3486.field_15517 fluid. Example: a point 3 above a
     * floor steps down 3 times. The walk only tests footing; method_6082 still gets the unchanged
     * x, y, z.
     */
    private boolean teleportTo(double x, double y, double z) {
        class_2338.class_2339 mutable = new class_2338.class_2339(x, y, z);

        while(mutable.method_10264() > this.method_37908().method_31607() && !this.method_37908().method_8320(mutable).method_51366()) {
            mutable.method_10098(class_2350.field_11033);
        }

        class_2680 blockState = this.method_37908().method_8320(mutable);
        boolean hasSolidBase = blockState.method_51366();
        boolean inFluid = blockState.method_26227().method_15767(class_3486.field_15517);
        if (hasSolidBase && !inFluid) {

            class_243 originalPos = this.method_19538();


            // The gate spot is one below the mob's current block, taken before the move, so gates
            // open where the mob leaves rather than where it lands.
            class_2338 portalPos = this.method_24515();
            this.teleportGateSpawn = new class_2338(portalPos.method_10263(), portalPos.method_10264() - 1, portalPos.method_10260());

            // Get and store the current block at that spot before we replace it
            this.GateSpawnBlock = this.method_37908().method_8320(this.teleportGateSpawn).method_26204();

            class_3218 upsideDown = this.method_37908().method_8503().method_3847(UpsideDown.UPSIDE_DOWN_DIMENSION_KEY);
            class_3218 overworld = this.method_37908().method_8503().method_3847(class_1937.field_25179);

            // Gates are placed in both worlds before method_6082 runs, so they appear even when
            // method_6082 returns false.
            FloorGateBlock.gateSpawn(this.teleportGateSpawn, upsideDown);
            FloorGateBlock.gateSpawn(this.teleportGateSpawn, overworld);
            boolean teleported = this.method_6082(x, y, z, true);
            if (teleported) {
                this.method_37908().method_32888(class_5712.field_39446, originalPos, class_5712.class_7397.method_43285(this));

                // Only trigger the Crawl Out animation normally if NOT in an Ambush Sequence
                boolean inAmbush = this.field_6011.method_12789(AMBUSH_SEQUENCE);
                // An ambush drives its own crawl-out through tickAmbushSequence, so the crawl-out
                // starts here only outside one.
                if (!inAmbush) {
                    this.portaloutAnimationTimeout = 0;
                    this.setCrawlingOut(true);
                }

                if (!this.method_5701()) {
                    // Unless method_5701 holds, the sound plays twice: once at field_6014,
                    // field_6036, field_5969 and once through method_5783.
                    this.method_37908().method_43128((class_1657) null, this.field_6014, this.field_6036, this.field_5969, class_3417.field_14879, this.method_5634(), 1.0F, 1.0F);
                    this.method_5783(class_3417.field_14879, 1.0F, 1.0F);
                }
            }

            return teleported;
        } else {
            return false;
        }
    }
    private void ReplaceGate(class_2338 gatePos) {
        if (gatePos == null) return;

        // Check if the block is indeed a FloorGateBlock
        if (this.method_37908().method_8320(gatePos).method_27852(UDMBlocks.FLOOR_GATE)) {
            class_2680 priBlock = null;

            // Retrieve the prior block from the block entity if it exists
            if (this.method_37908().method_8321(gatePos) instanceof FloorGateBlockEntity floorGate) {
                priBlock = floorGate.getPriorBlock();
            }

            // If we have a prior block, set the block state back manually
            if (priBlock != null) {
                this.method_37908().method_8501(gatePos, priBlock);
            }
        }
    }

    protected class_3414 method_5994() {
        return UDMSounds.DEMOGORGON_AMBIENT;
    }

    protected class_3414 method_6011(class_1282 source) {
        return UDMSounds.DEMOGORGON_HURT;
    }

    protected class_3414 method_6002() {
        return UDMSounds.DEMOGORGON_DEATH;
    }

    /**
     * After super, a carried block adds its own loot. The context holds method_19538 as origin, a
     * class_1802.field_8556 stack with class_1893.field_9099 at level 1 under
     * class_181.field_1229, and this mob; each stack that method_26189 returns is dropped with
     * method_5775.
     */
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
        super.method_6099(source, lootingMultiplier, allowDrops);
        class_2680 blockState = this.getCarriedBlock();
        if (blockState != null) {
            class_1799 itemStack = new class_1799(class_1802.field_8556);
            itemStack.method_7978(class_1893.field_9099, 1);
            class_8567.class_8568 builder = (new class_8567.class_8568((class_3218)this.method_37908())).method_51874(class_181.field_24424, this.method_19538()).method_51874(class_181.field_1229, itemStack).method_51877(class_181.field_1226, this);

            for(class_1799 loot : blockState.method_26189(builder)) {
                this.method_5775(loot);
            }
        }

    }

    public void setCarriedBlock(@Nullable class_2680 state) {
        this.field_6011.method_12778(CARRIED_BLOCK, Optional.ofNullable(state));
    }

    @Nullable
    public class_2680 getCarriedBlock() {
        return this.field_6011.method_12789(CARRIED_BLOCK).orElse(null);
    }

    private boolean damageFromPotion(class_1282 source, class_1686 potion, float amount) {
        class_1799 itemStack = potion.method_7495();
        class_1842 potionType = class_1844.method_8063(itemStack);
        List<class_1293> effects = class_1844.method_8067(itemStack);
        boolean noEffects = potionType == class_1847.field_8991 && effects.isEmpty();
        return noEffects ? super.method_5643(source, amount) : false;
    }

    public boolean isAngry() {
        return this.field_6011.method_12789(ANGRY);
    }

    public void method_5773() {
        // The ambush turns the AI off, and method_5958 does not run while it is off, so the
        // sequence is ticked from here until it turns the AI back on.
        if (!this.method_37908().field_9236 && this.method_5987() && this.field_6011.method_12789(AMBUSH_SEQUENCE)) {
            this.tickAmbushSequence();
        }
        // setupAnimationStates runs after super, and only when field_9236 is set.
        super.method_5773();
        if (this.method_37908().field_9236) {
            this.setupAnimationStates();
        }
    }

    public boolean isProvoked() {
        return this.field_6011.method_12789(PROVOKED);
    }

    public void setProvoked() {
        this.field_6011.method_12778(PROVOKED, true);
    }

    /**
     * Also returns true while a block is carried, besides whatever super decides.
     */
    public boolean method_17326() {
        return super.method_17326() || this.getCarriedBlock() != null;
    }

    /**
     * Starts only when the target is a class_1657 within squared 256 (16 blocks) who
     * isPlayerStaring. It stops navigation once, then turns toward the target each tick with
     * method_20248.
     */
    static class ChasePlayerGoal extends class_1352 {
        private final DemogorgonEntity demogorgon;
        @Nullable
        private class_1309 target;

        public ChasePlayerGoal(DemogorgonEntity demogorgon) {
            this.demogorgon = demogorgon;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405));
        }

        public boolean method_6264() {
            this.target = this.demogorgon.method_5968();
            if (!(this.target instanceof class_1657)) {
                return false;
            } else {
                double squaredDistance = this.target.method_5858(this.demogorgon);
                return squaredDistance > 256.0 ? false : this.demogorgon.isPlayerStaring((class_1657)this.target);
            }
        }

        public void method_6269() {
            this.demogorgon.method_5942().method_6340();
        }

        public void method_6268() {
            this.demogorgon.method_5988().method_20248(this.target.method_23317(), this.target.method_23320(), this.target.method_23321());
        }
    }

    /**
     * Starts only with a block carried, class_1928.field_19388 on and a method_43048 roll of 0 out
     * of method_38848(2000). Each tick tries one random spot and places the block there if
     * canPlaceOn allows.
     */
    static class PlaceBlockGoal extends class_1352 {
        private final DemogorgonEntity demogorgon;

        public PlaceBlockGoal(DemogorgonEntity demogorgon) {
            this.demogorgon = demogorgon;
        }

        public boolean method_6264() {
            if (this.demogorgon.getCarriedBlock() == null) {
                return false;
            } else if (!this.demogorgon.method_37908().method_8450().method_8355(class_1928.field_19388)) {
                return false;
            } else {
                return this.demogorgon.method_6051().method_43048(method_38848(2000)) == 0;
            }
        }

        public void method_6268() {
            class_5819 random = this.demogorgon.method_6051();
            class_1937 world = this.demogorgon.method_37908();
            // Floored with method_15357: X and Z fall within 1 either side, Y from the mob's
            // height up to 2 above. Example: X 10.3 and a draw of 0.2 give floor(9.7) = 9.
            int x = class_3532.method_15357(this.demogorgon.method_23317() - 1.0 + random.method_43058() * 2.0);
            int y = class_3532.method_15357(this.demogorgon.method_23318() + random.method_43058() * 2.0);
            int z = class_3532.method_15357(this.demogorgon.method_23321() - 1.0 + random.method_43058() * 2.0);
            class_2338 blockPos = new class_2338(x, y, z);
            class_2680 blockState = world.method_8320(blockPos);
            class_2338 belowPos = blockPos.method_10074();
            class_2680 belowState = world.method_8320(belowPos);
            class_2680 carriedState = this.demogorgon.getCarriedBlock();
            if (carriedState != null) {
                carriedState = class_2248.method_9510(carriedState, this.demogorgon.method_37908(), blockPos);
                if (this.canPlaceOn(world, blockPos, carriedState, blockState, belowState, belowPos)) {
                    // After placing, the carried block is cleared, so method_6264 fails until
                    // another block is picked up.
                    world.method_8652(blockPos, carriedState, 3);
                    world.method_43276(class_5712.field_28164, blockPos, class_5712.class_7397.method_43286(this.demogorgon, carriedState));
                    this.demogorgon.setCarriedBlock(null);
                }

            }
        }

        /**
         * The spot must pass method_26215. The block below must fail method_26215, must not be
         * class_2246.field_9987 and must pass method_26234. The carried state must pass
         * method_26184 at the spot, and method_8335 over the one-block box there, given the mob,
         * must return an empty list.
         */
        private boolean canPlaceOn(class_1937 world, class_2338 posAbove, class_2680 carriedState, class_2680 stateAbove, class_2680 state, class_2338 pos) {
            return stateAbove.method_26215() && !state.method_26215() && !state.method_27852(class_2246.field_9987) && state.method_26234(world, pos) && carriedState.method_26184(world, posAbove) && world.method_8335(this.demogorgon, class_238.method_29968(class_243.method_24954(posAbove))).isEmpty();
        }
    }

    /**
     * Starts with nothing carried, the same game rule on and a roll of 0 out of method_38848(20).
     * Each tick tests one random spot: it must be in class_3481.field_15460 and be the first block
     * the ray reaches.
     */
    static class PickUpBlockGoal extends class_1352 {
        private final DemogorgonEntity demogorgon;

        public PickUpBlockGoal(DemogorgonEntity demogorgon) {
            this.demogorgon = demogorgon;
        }

        public boolean method_6264() {
            if (this.demogorgon.getCarriedBlock() != null) {
                return false;
            } else if (!this.demogorgon.method_37908().method_8450().method_8355(class_1928.field_19388)) {
                return false;
            } else {
                return this.demogorgon.method_6051().method_43048(method_38848(20)) == 0;
            }
        }

        public void method_6268() {
            class_5819 random = this.demogorgon.method_6051();
            class_1937 world = this.demogorgon.method_37908();
            int x = class_3532.method_15357(this.demogorgon.method_23317() - 2.0 + random.method_43058() * 4.0);
            int y = class_3532.method_15357(this.demogorgon.method_23318() + random.method_43058() * 3.0);
            int z = class_3532.method_15357(this.demogorgon.method_23321() - 2.0 + random.method_43058() * 4.0);
            class_2338 blockPos = new class_2338(x, y, z);
            class_2680 blockState = world.method_8320(blockPos);
            // The ray starts at the centre of the mob's block on X and Z, but at the chosen y
            // rather than the mob's own height, and ends at the centre of the chosen block.
            class_243 start = new class_243(demogorgon.method_31477() + 0.5, y + 0.5, demogorgon.method_31479() + 0.5);
            class_243 end = new class_243(x + 0.5, y + 0.5, z + 0.5);
            class_3965 blockHitResult = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, this.demogorgon));
            // The hit block must be the chosen one, so a block behind another block is skipped.
            boolean reachesBlock = blockHitResult.method_17777().equals(blockPos);
            if (blockState.method_26164(class_3481.field_15460) && reachesBlock) {
                world.method_8650(blockPos, false);
                world.method_43276(class_5712.field_28165, blockPos, class_5712.class_7397.method_43286(this.demogorgon, blockState));
                // Keeps method_9564 of the block's type, so the properties of the removed state
                // are not carried.
                this.demogorgon.setCarriedBlock(blockState.method_26204().method_9564());
            }

        }
    }
    /**
     * Static initialisers run in textual order, so these seven method_12791 calls come after
     * ATTACKING and before CARRIED_BLOCK, ANGRY and PROVOKED in the static block. Moving a
     * declaration changes that order.
     */
    private static final class_2940<Boolean> CRAWLING_IN = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> CRAWLING_OUT = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> AMBUSH_SEQUENCE = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> AMBUSH_COUNTER = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> ATTACK_SEQUENCE_TICKS = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> RUN_ATTACK_ACTIVE = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> KIDNAP_COOLDOWN = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13327);

    static {
        ATTACKING_SPEED_BOOST_ID = UUID.fromString("020E0DFB-87AE-4653-9556-831010E291A0");
        // Modifier of 0.15 with operation field_6328, added to field_23719 by method_5980 while a
        // target is set.
        ATTACKING_SPEED_BOOST = new class_1322(ATTACKING_SPEED_BOOST_ID, "Attacking speed boost", 0.15F, class_1322.class_1323.field_6328);
        CARRIED_BLOCK = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_42236);
        ANGRY = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13323);
        PROVOKED = class_2945.method_12791(DemogorgonEntity.class, class_2943.field_13323);
        ANGER_TIME_RANGE = class_4802.method_24505(20, 39);
    }
}
