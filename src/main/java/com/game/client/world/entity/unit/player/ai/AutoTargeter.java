/*
 * Runs a player's automatic combat on each update tick while the auto-play toggle is on. It keeps
 * or drops the shared target in PhysicsWorld and searches players first, then sensors, for the
 * nearest allowed one. It then asks the server to cast a skill: the selected skill if usable,
 * otherwise a random ready skill from the enabled skill-bar slots. isCandidate applies the
 * attack-mode rules between two players, and consider checks weapon, HP, cooldown and mana,
 * throttling its messages by a shared timestamp. A static initializer fills the IV bytes, then the
 * message table that consider reads.
 */
package com.game.client.world.entity.unit.player.ai;

import com.game.client.MainGame;
import com.a.c.PhysicsWorld;
import com.game.client.Settings;
import com.a.c.c.TileRegistry;
import com.a.c.c.p.Item;
import com.a.c.c.t.Decision;
import com.a.c.h.Utils;
import com.game.client.world.entity.unit.Unit;
import com.game.client.world.entity.unit.player.Player;
import com.game.client.world.entity.unit.sensor.Sensor;
import com.game.engine.core.BodyStates;
import com.app.client.screen.game.hud.SkillBar;
import com.a.a.b.CollisionListener;
import com.app.client.net.NetClient;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectSet;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AutoTargeter extends CollisionListener {
    /**
     * The player this targeter drives; its shape is handed to the CollisionListener constructor,
     * and its filter and isActive() state are read every tick.
     */
    private Player actor;

    /**
     * When set, update() picks targets and uses skills on its own.
     */
    public boolean verbose = false;

    /** Kinds of sensors that may be targeted; empty means any. */
    public ObjectSet<Item> neighbors = new ObjectSet<>();

    /** Reused list of the skills that can be used right now. */
    private Array<TileRegistry.CellFinder> pending = new Array<>();

    /**
     * Time of the last tick that did work; it is passed to Utils.chance to space ticks out and is
     * reset right after that check passes.
     */
    private long lastUpdateMillis;
    /**
     * Shared throttle for the "no HP" and "not enough mana" messages, so one message also delays
     * the other.
     */
    private long lastSendMillis;

    /**
     * Used as the IV by every decrypt call in initStrings, so initBytes must run before
     * initStrings.
     */
    public static byte[] encryptedBytes;
    /**
     * Message table indexed by fixed slots; consider and labelOf read it, so it must be filled
     * before either runs.
     */
    public static String[] strings;

    static {
        initBytes();
        initStrings();
    }

    public AutoTargeter(Player body) {
        super(body.shape());
        this.actor = body;
    }

    /**
     * At a fixed interval: drops a target that is no longer valid, picks the nearest
     * allowed player or sensor when there is none, then uses a random ready skill.
     */
    @Override
    public final void update(float delta) {
        if (!actor.isActive()) {
            return;
        }
        // Skips this tick when Utils.chance rejects the time since the last tick; lastUpdateMillis
        // only moves forward on a tick that passes.
        if (!Utils.chance(lastUpdateMillis, ((int) 8539204061797313017L ^ 27037))) {
            return;
        }
        lastUpdateMillis = System.currentTimeMillis();

        AutoTargeter self = this;
        // Read again on every tick, so any value written to verbose from elsewhere is overwritten
        // here before it is used.
        this.verbose = com.a.c.f.a.b.Registry.BodyActor.getStore().toggle.enabled; // the auto-play switch (ActivateButton)

        if (this.verbose) {
            Unit nearestHostile = PhysicsWorld.target;
            // Keep the current target only while it is still a valid choice.
            if (nearestHostile != null) {
                // Only this case clears the shared target; the other cases drop it locally, so if
                // the search below finds nothing, the old target stays set in PhysicsWorld.
                if (nearestHostile.getPosition() == BodyStates.sensorType) {
                    PhysicsWorld.setTarget(null);
                    nearestHostile = null;
                } else if (nearestHostile.isHidden()) {
                    nearestHostile = null;
                } else if (nearestHostile.getPosition() != BodyStates.otherType
                        && nearestHostile.getPosition() != BodyStates.endType) {
                    nearestHostile = null;
                } else if (nearestHostile.getPosition() == BodyStates.otherType && Settings.ignorePlayers) {
                    nearestHostile = null;
                } else if (nearestHostile.getPosition() == BodyStates.endType && !self.neighbors.isEmpty() && !self.neighbors.contains(((Sensor) nearestHostile).template.item)) {
                    nearestHostile = null;
                }
            }
            if (nearestHostile == null) {
                float bestDist = Float.MAX_VALUE;
                Iterator iterator = PhysicsWorld.players.iterator();
                while (iterator.hasNext()) {
                    Player candidate = (Player) iterator.next();
                    float d;
                    // Distances are measured from Player.center(), and the strict < keeps the
                    // first candidate found when two are equally near.
                    if (!Settings.ignorePlayers && !candidate.isDead() && !candidate.isActive() && !candidate.isHidden() && self.isCandidate(candidate) && (d = candidate.distanceTo((Unit) Player.center())) < bestDist) {
                        bestDist = d;
                        nearestHostile = candidate;
                    }
                }
                // Sensors are only searched when no player qualified, so a nearer sensor never
                // wins over a farther allowed player.
                if (nearestHostile == null) {
                    Iterator iterator2 = PhysicsWorld.sensors.iterator();
                    while (iterator2.hasNext()) {
                        Sensor sensor;
                        float d;
                        // With ignoreElites set, only sensors whose template size is 0 are kept.
                        if (!(sensor = (Sensor) iterator2.next()).isHidden() && (self.neighbors.isEmpty() || self.neighbors.contains(sensor.template.item)) && (!Settings.ignoreElites || sensor.template.size == 0)) {
                            // huntRadius is stored in hundredths: a value of 500 limits the hunt
                            // to 5.0 units from huntCenter, and 0 turns the limit off.
                            if (Settings.huntRadius != 0 && sensor.getBody().dst(Settings.huntCenter) > Settings.huntRadius / 100.0f) {
                                // sensor is outside the hunting radius
                            } else if ((d = sensor.distanceTo(Player.center())) < bestDist) {
                                bestDist = d;
                                nearestHostile = sensor;
                            }
                        }
                    }
                }
                if (nearestHostile != null) {
                    PhysicsWorld.setTarget(nearestHostile);
                }
            }

            // If the skill already selected in PhysicsWorld can be used, it is left alone and no
            // random skill is sent.
            if (!self.consider(PhysicsWorld.selectedSkill, (29003 ^ 29002) != 0)) {
                // pending is reused between ticks, so it is cleared before the slots are scanned
                // again.
                self.pending.clear();
                for (int i = ((int) 814323166506663501L ^ 15949); i < MainGame.instance.getGameScreen().hudLayer.get(SkillBar.class).slots.length; i++) {
                    if (Settings.skillEnabled[i]) {
                        TileRegistry.CellFinder tile = MainGame.instance.getGameScreen().hudLayer.get(SkillBar.class).slots[i].getSkill();
                        // Each slot must be switched on in Settings.skillEnabled and pass consider
                        // to be a candidate for the random pick.
                        if (self.consider(tile, ((int) -6343052167976308445L ^ 12579) != 0)) {
                            self.pending.add(tile);
                        }
                    }
                }
                if (!self.pending.isEmpty()) {
                    // Only the id of the chosen skill goes to the server through sendCode; no
                    // target is sent here.
                    NetClient.getInstance().sendCode(self.pending.get(Utils.random(5127 ^ 5127, self.pending.size - ((int) 1997404141919425999L ^ 21966))).info.id);
                }
            }
            // filter may be null for some players, so setFlag is only called when one exists.
            if (self.actor.filter != null) {
                self.actor.filter.setFlag(((int) 8778827799138931022L ^ 4430) != 0);
            }
        }

    }

    /**
     * Decides whether another player may be attacked, from the focus target
     * and the attack modes of both players.
     */
    public final boolean isCandidate(Player other) {
        // A focused player is checked before any attack-mode rule.
        if (actor.data.focusEnabled && actor.data.focusId == other.getId()) {
            return ((28924 ^ 36175) != 0);
        }
        // ct1 and ct2 are the two players' attack modes, and air1 and air2 are their safe flags;
        // which branch runs depends on the actor's mode first.
        Decision.Mode ct1 = actor.data.decision.mode;
        Decision.Mode ct2 = other.data.decision.mode;
        boolean air1 = actor.data.safe;
        boolean air2 = other.data.safe;
        switch (ct1) {
            case PEACE: {
                // A safe actor in PEACE mode skips any player who is not PvP-flagged.
                if (air1 && !other.isPvpFlagged()) {
                    return (22172 ^ 22172) != 0;
                }
                switch (ct2) {
                    case ALL: {
                        return ((int) -9194214942696272339L ^ 3628) != 0;
                    }
                    default:
                        return (14642 ^ 14642) != 0;
                }
            }
            case PARTY: {
                switch (ct2) {
                    case PARTY: {
                        // A partyId of -1 never counts as a match, so two players who both have no
                        // party are not treated as allies.
                        if (actor.data.partyId != -1 && actor.data.partyId == other.data.partyId) {
                            // Same-operand XOR is zero, so this branch and the other x ^ x returns
                            // deny the attack.
                            return (7257 ^ 7257) != 0;
                        }
                        return (7478 ^ 7479) != 0;
                    }
                    case ALL: {
                        if (air1) {
                            return (29304 ^ 29304) != 0;
                        }
                        return (16045 ^ 43699) != 0;
                    }
                    default:
                        return (11440 ^ 11440) != 0;
                }
            }
            case GUILD: {
                switch (ct2) {
                    case GUILD: {
                        // Same rule as for parties: a guildId of -1 is never a match, and a shared
                        // real guild id denies the attack.
                        if (actor.data.guildId != -1 && actor.data.guildId == other.data.guildId) {
                            return (20676 ^ 20676) != 0;
                        }
                        return ((int) 5355303947248617266L ^ 18227) != 0;
                    }
                    case ALL: {
                        if (air1 && !other.isPvpFlagged()) {
                            return (25933 ^ 25933) != 0;
                        }
                        return ((int) 7542195620996469721L ^ 21464) != 0;
                    }
                    default:
                        // Unknown or unhandled opponent modes fall through to a return that denies
                        // the attack.
                        return (20562 ^ 20562) != 0;
                }
            }
            case ALL: {
                if (air1 && !other.isPvpFlagged()) {
                    return ((int) 1184761316942815267L ^ 8227) != 0;
                }
                switch (ct2) {
                    case PEACE: {
                        // Against an opponent in PEACE, PARTY or GUILD mode, an opponent with the
                        // safe flag is denied while the actor is in ALL mode.
                        if (air2) {
                            return (12570 ^ 12570) != 0;
                        }
                        return (7671 ^ 17582) != 0;
                    }
                    case PARTY: {
                        if (air2) {
                            return (7516 ^ 7516) != 0;
                        }
                        return (31718 ^ 30635) != 0;
                    }
                    case GUILD: {
                        if (air2) {
                            return (22225 ^ 22225) != 0;
                        }
                        return (14106 ^ 14107) != 0;
                    }
                    default:
                        return (7249 ^ 7248) != 0;
                }
            }
            default: {
                return (2685 ^ 2685) != 0;
            }
        }
    }

    /**
     * Whether the skill can be used now.
     * @param type  the skill
     * @param allow whether to show a message when it cannot be used
     */
    public final boolean consider(TileRegistry.CellFinder type, boolean allow) {
        if (type == null) {
            return ((int) 7758429052343432493L ^ 13613) != 0;
        }
        if (isHostile(type)) {
            // The weapon message is suppressed while auto-play is on, so the repeated checks on
            // each tick do not flood the screen.
            if (allow && !this.verbose) {
                MainGame.showFloatingText(labelOf(type));
            }
            return (18485 ^ 18485) != 0;
        }
        // At 0 HP no skill can be used; the message shares the lastSendMillis throttle with the
        // mana message below.
        if (Player.center().data.hp == 0) {
            if (allow && Utils.chance(lastSendMillis, ((int) 3718258041183824899L ^ 26555))) {
                lastSendMillis = System.currentTimeMillis();
                MainGame.showFloatingText(strings[((int) 2927966054216910862L ^ 18442)]);
            }
            return ((int) 4045822075724652923L ^ 24955) != 0;
        }
        // Cooldown is checked before the mana cost is computed; a failure here shows no message.
        if (!hasChance(type)) {
            if (allow) {
                boolean enabled = this.verbose;
            }
            return (8097 ^ 8097) != 0;
        }
        // Despite its name, this holds the mana cost of the skill, not a distance.
        long maxDistance = 0;
        switch (type.info.costType) {
            case 1:
                maxDistance = type.shape.cost;
                break;
            case 2:
                // Cost type 2 is a percentage of max mana: with maxMp 1200 and a cost of 15 the
                // skill needs 180 mana, and integer division rounds down.
                maxDistance = Player.center().data.maxMp * type.shape.cost / 100L;
                break;
            default:
                break;
        }
        if (Player.center().data.mp < maxDistance) {
            if (allow && Utils.chance(lastSendMillis, ((int) -2708800809474189426L ^ 7222))) {
                lastSendMillis = System.currentTimeMillis();
                MainGame.showFloatingText(strings[((int) 4439788465030193295L ^ 24714)]);
            }
            return (18068 ^ 18068) != 0;
        }
        return (2613 ^ 2612) != 0;
    }

    /**
     * Mirrors the conditions in labelOf; the two must stay in step so that every rejection has a
     * matching label.
     */
    private static boolean isHostile(TileRegistry.CellFinder type) {
        if (type.info.id == (9450 ^ 9451)) {
            // One skill id is rejected while weaponType is not -1, and every other skill is
            // rejected while weaponType is -1.
            if (Player.center().data.weaponType != -1) {
                return (28141 ^ 45486) != 0;
            }
        } else if (Player.center().data.weaponType == -1) {
            return ((int) -3044351430191196555L ^ 22132) != 0;
        }
        return (1347 ^ 1347) != 0;
    }

    private static String labelOf(TileRegistry.CellFinder type) {
        if (type.info.id == (9450 ^ 9451)) {
            if (Player.center().data.weaponType != -1) {
                return strings[2702 ^ 2696];
            }
        } else if (Player.center().data.weaponType == -1) {
            return strings[((int) 5331364319231762580L ^ 24723)];
        }
        // Returns an empty label when neither weapon rule applies; consider only calls this after
        // isHostile has matched one of them.
        return "";
    }

    private static boolean hasChance(TileRegistry.CellFinder type) {
        // Uses the skill's last cast time and its shape's kind as the interval, falling back to
        // zero when the skill has no shape.
        return Utils.chance(type.lastCastTime, (type.shape != null ? type.shape.kind : 23997 ^ 23997));
    }

    /**
     * Base64-decodes the input, copies part of the decoded bytes into the salt and the rest into
     * cipherText, derives an AES key from the password and salt with PBEKeySpec, and decrypts with
     * the given IV. An empty input returns an empty string before any of this runs.
     */
    public static String decrypt(String encryptedText, String key, byte[] iv) {
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] encrypted = Base64.getDecoder().decode(encryptedText);
            byte[] salt = "SALT_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
            byte[] cipherText = new byte[encrypted.length - (0x6f3a ^ 0x6f1a)];
            System.arraycopy(encrypted, (int) -5472736075472413432L ^ 0x5d08, salt, 0x916 ^ (int) -1812028311132436202L, (int) 5039183389211493519L ^ 0x49f);
            System.arraycopy(encrypted, (int) -7303868328123034703L ^ 0x1391, cipherText, 0x1953 ^ (int) -4520105349897774765L, encrypted.length - (0x88 ^ (int) 4373108590953627816L));
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, (int) -9131038314529279647L ^ 0x3592, (int) 3933680230517994408L ^ 0x72a8);
            SecretKeyFactory sf = SecretKeyFactory.getInstance("");
            byte[] aessecret = sf.generateSecret(spec).getEncoded();
            SecretKeySpec sks = new SecretKeySpec(aessecret, "AES");
            Cipher cipher = Cipher.getInstance("");
            String entity = ("");
            cipher.init(0x5502 ^ (int) 7839063013171680512L, sks, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(cipherText);
            return new String(decrypted, entity);
        } catch (Throwable e) {
            // Any failure, checked or not, reaches the caller unwrapped through rethrow.
            throw rethrow(e);
        }
    }

    public static void initBytes() {
        encryptedBytes = "IV_PLACEHOLDER_0".getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Fills the eight slots of the table in an arbitrary order, so each index is set only once.
     */
    public static void initStrings() {
        strings = new String[8];
        strings[6] = decrypt("", "", encryptedBytes);
        strings[3] = decrypt("", "", encryptedBytes);
        strings[4] = decrypt("", "", encryptedBytes);
        strings[7] = decrypt("", "", encryptedBytes);
        strings[2] = decrypt("", "", encryptedBytes);
        strings[1] = decrypt("", "", encryptedBytes);
        strings[0] = decrypt("", "", encryptedBytes);
        strings[5] = decrypt("", "", encryptedBytes);
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause, and the
     * RuntimeException return type lets callers write "throw rethrow(e)" so the compiler sees that
     * the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T) t;}
}
