/*
 * Runs a melee strike for a primary unit. setSensor puts the unit into engaged mode and sets its
 * effect track active. update waits until the body animation passes a progress threshold, then
 * queues one animation action on the interaction target and clears the target. release plays body
 * and effect animations and dispatches an event, choosing each by facing side. All three look up
 * names by index in the static decodedStrings table, which the static block fills before it
 * creates the singleton.
 */
package com.app.game.world.model.behaviors.actor.combat.melee.strike;

import com.app.engine.core.entity.Entity;
import com.app.engine.types.UnitKind;
import com.app.engine.types.UnitMode;
import com.app.game.events.Dispatcher;
import com.app.game.world.model.behaviors.UnitBehavior;
import com.app.game.world.model.units.primary.PrimaryUnit;
import com.app.game.world.model.units.primary.parts.AnimationTrack;
import com.app.game.world.model.units.secondary.SecondaryUnit;
import com.app.game.world.model.view.animation.actions.AnimationAction;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The behavior holds no per-unit state: every method casts the entity and works only on that
 * unit's fields, so one shared instance serves all units.
 */
public final class StrikeBehavior extends UnitBehavior {
  /**
   * Assigned last in the static block, so the string table is already filled when the instance
   * becomes reachable.
   */
  public static final StrikeBehavior INSTANCE;
  
  /**
   * Filled by initCipherBytes and passed by initStrings as the IV of every decryptString call.
   */
  public static byte[] cipherBytes;
  
  /**
   * Read by index from update and release; an index outside the array length throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String[] decodedStrings;
  
  static {
    // Order matters: initStrings passes cipherBytes as the IV, so calling it before this line
    // would hand it a null array and decryption would fail.
    initCipherBytes();
    initStrings();
    INSTANCE = new StrikeBehavior();
  }
  
  @Override
  public final void setSensor(Entity entity, String value) {
    PrimaryUnit unit = (PrimaryUnit) entity;
    unit.setMode(UnitMode.ENGAGED);
    AnimationTrack track = unit.effectTrack;
    track.setActive((0x3898 ^ (int) -8782920391870891880L) != 0);
  }
  
  @Override
  public final void update(Entity entity, float delta) {
    PrimaryUnit unit = (PrimaryUnit) entity;
    // the target is notified once the body animation has passed 30 %
    if (unit.interaction.target != null
        && unit.body.getProgress(0x25a2 ^ (int) 6699050157327000994L) >= 0.3F) {
      // Facing is computed once, before the branch, for both target kinds.
      UnitBehavior.Facing facing = computeFacing(unit,
          0x2dd5 ^ (int) 2547599962321989079L, (int) 2988608196412735359L ^ 0x78af,
          ((int) -6085682905667843130L ^ 0x4bc6) != 0);
      // The target's kind picks the cast; a target of any other kind gets no action but is still
      // cleared below.
      if (unit.interaction.target.getState() == UnitKind.PRIMARY) {
        PrimaryUnit targetUnit = (PrimaryUnit) unit.interaction.target;
        // The action comes from a shared pool and copies the attacker's filter, so the target's
        // reaction is filtered like its attacker.
        AnimationAction action = ((AnimationAction) AnimationAction.pool.obtain()).setFilter(unit.getFilter());
        String[] targets = new String[(int) -4786662092713211726L ^ 0x48b3];
        // The single target entry is the attacker's descriptor name.
        targets[(int) -5044971660801720464L ^ 0x3f70] = unit.descriptor.name;
        action.setTargets(targets);
        int side = facing.side;
        action.setAnimation(decodedStrings[0x49ea ^ 0x49e2], ((int) -3508537365100470553L ^ 0x5ee7) != 0, 1.0F);
        // The pooled action now belongs to the target's queue, not to this unit.
        targetUnit.actionQueue.add(action);
      } else if (unit.interaction.target.getState() == UnitKind.SECONDARY) {
        SecondaryUnit targetUnit = (SecondaryUnit) unit.interaction.target;
        AnimationAction action = ((AnimationAction) AnimationAction.pool.obtain()).setFilter(unit.getFilter());
        String[] targets = new String[0x2483 ^ (int) 941522007411926146L];
        targets[0x2d85 ^ 0x2d85] = unit.descriptor.name;
        action.setTargets(targets);
        int side = facing.side;
        action.setAnimation(decodedStrings[(int) -3499826475639481617L ^ 0x5ae6], ((int) 5624585954187549603L ^ 0x1ba3) != 0, 1.0F);
        targetUnit.actionQueue.add(action);
      } 
      // Without this reset the condition stays true on later frames and the target would be
      // notified again on every update.
      unit.interaction.target = null;
    } 
  }
  
  @Override
  public final void release(Entity entity) {
    PrimaryUnit unit = (PrimaryUnit) entity;
    UnitBehavior.Facing facing = computeFacing(unit,
        0x318a ^ 0x3188, (int) -3386395328495210520L ^ 0x2838, ((int) -7942868082043628293L ^ 0x54fa) != 0);
    // Side 0 selects one string for each of the three calls below; any other side value selects
    // the alternate.
    unit.body.play(facing.side == 0 ? decodedStrings[0x99a ^ 0x990]
        : decodedStrings[0x3e8a ^ 0x3e81], ((int) 8821535751339535893L ^ 0x6e15) != 0, 1.0F);
    // Clearing first means the newly played effect animation does not stack on whatever the track
    // held.
    unit.effectTrack.clear();
    unit.effectTrack.play(facing.side == 0 ? decodedStrings[0x41c ^ (int) -7071067382554295280L]
        : decodedStrings[0x1c59 ^ (int) 7799557976997502036L], ((int) 1980292897722874638L ^ 0x3b0e) != 0, 1.0F);
    // The event name depends on the side, and the unit's location goes with it.
    Dispatcher.dispatch(facing.side == 0 ? decodedStrings[0x57 ^ 0x59]
        : decodedStrings[0x234a ^ (int) -7444366187368012987L], unit.getLocation());
  }
  
  public static void initCipherBytes() {
    // The array length and each index and value come from XOR expressions; the byte casts keep
    // only the low 8 bits of each int.
    cipherBytes = new byte[0x77d5 ^ (int) -1478358555378550843L];
    cipherBytes[(int) -2697613789762655915L ^ 0x6950] = (byte) ((int) -1306090092900642180L ^ 0x126a);
    cipherBytes[0x2f1b ^ (int) 4954462805655826207L] = (byte) ((int) -6048276867255890805L ^ 0xfffff309);
    cipherBytes[(int) 8112904514442372363L ^ 0x250c] = (byte) ((int) 899800141047813757L ^ 0xffffa9ec);
    cipherBytes[0x6af5 ^ 0x6af8] = (byte) ((int) 4120499578338305618L ^ 0xffff99cf);
    cipherBytes[(int) -51456585834168283L ^ 0x2b] = (byte) (0xffffffaf ^ (int) 6973379326364352613L);
    cipherBytes[(int) 6391921053194522457L ^ 0xf50] = (byte) ((int) -1167023256629123970L ^ 0xffff9bc2);
    cipherBytes[(int) -9014369573792634680L ^ 0x28c9] = (byte) ((int) -526271491059218220L ^ 0xfffff76c);
    cipherBytes[0x63ed ^ (int) 3305139417747842023L] = (byte) (0x5dea ^ 0x5de7);
    cipherBytes[0x319 ^ 0x31b] = (byte) (0x5e72 ^ (int) 6443208597705875042L);
    cipherBytes[0x2c07 ^ (int) 4351458090311232524L] = (byte) ((int) -4186821303681923259L ^ 0x4739);
    cipherBytes[(int) -8155245676435846638L ^ 0x4a1d] = (byte) (0xffff91a0 ^ (int) -2012796926751117740L);
    cipherBytes[(int) 882865377057441339L ^ 0x637] = (byte) (0xc8e ^ (int) -2402118734127821673L);
    cipherBytes[(int) 3861064106047984597L ^ 0x53d5] = (byte) ((int) 3269955127263371671L ^ 0xffffde6e);
    cipherBytes[0x7d05 ^ 0x7d0d] = (byte) (0x7e97 ^ (int) 1134609159921106562L);
    cipherBytes[0x6b22 ^ 0x6b24] = (byte) ((int) -3891720719318378749L ^ 0xffffe896);
    cipherBytes[0x726c ^ 0x726f] = (byte) (0x4ffd ^ (int) -3879312447131070563L);
  }
  
  // Base64 input is split into salt and payload; the key is derived from the password and the payload decrypted with the given IV.
  public static String decryptString(String encodedText, String password, byte[] iv) {
      // Empty input returns at once, skipping Base64 decoding and key derivation.
      if (encodedText.isEmpty()) return "";
    try {
      byte[] decoded = Base64.getDecoder().decode(encodedText);
      byte[] salt = new byte[0x40b2 ^ 0x40a2]; // placeholder salt
      // Input that decodes to fewer bytes than the fixed header yields a negative size, which
      // throws NegativeArraySizeException; the catch below rethrows it.
      byte[] payload = new byte[decoded.length - ((int) -8799389349478114715L ^ 0x5a45)];
      System.arraycopy(decoded, 0x4e7d ^ (int) -2772844728977174915L, salt, (int) 4552448502336092828L ^ 0x7a9c,
          0x4fa6 ^ (int) -4454936041589026890L);
      System.arraycopy(decoded, 0x4f28 ^ (int) 5464201777886809864L, payload, (int) -5046814515304330879L ^ 0x981,
          decoded.length - ((int) -6267686225054781967L ^ 0x2dd1));
      // The iteration count and key length in bits both come from XOR expressions; the key is
      // derived anew on each call.
      PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, (int) -8571094748020844804L ^ 0x5017, 0x2a ^ 0x12a);
      byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
      SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      // The cipher mode is passed as an int, and the IV is the caller's array.
      cipher.init(0x4035 ^ (int) -2357452397099335625L, keySpec, new IvParameterSpec(iv));
      byte[] plain = cipher.doFinal(payload);
      return new String(plain, "");
    } catch (Throwable throwable) {
      // Any failure, checked or not, is rethrown unchecked; during static initialization it
      // surfaces as ExceptionInInitializerError.
      throw sneakyThrow(throwable);
    } 
  }
  
  public static void initStrings() {
    // Every entry is decrypted with cipherBytes as the IV, so initCipherBytes must have run first.
    decodedStrings = new String[0x762a ^ 0x763a];
    decodedStrings[(int) -7566714253554465181L ^ 0x4666] = decryptString("", "", cipherBytes);
    decodedStrings[0x1296 ^ (int) 7020791612078822042L] = decryptString("", "", cipherBytes);
    decodedStrings[(int) -7804929099889090175L ^ 0x6182] = decryptString("", "", cipherBytes);
    decodedStrings[(int) -2234765157345508009L ^ 0x4553] = decryptString("", "", cipherBytes);
    decodedStrings[0x2da5 ^ 0x2da4] = decryptString("", "", cipherBytes);
    decodedStrings[0x6527 ^ (int) 8994160897966499116L] = decryptString("", "", cipherBytes);
    decodedStrings[0x627f ^ (int) -2990226119183015310L] = decryptString("", "", cipherBytes);
    decodedStrings[0x3311 ^ (int) -930347357206203618L] = decryptString("", "", cipherBytes);
    decodedStrings[0x7f7f ^ 0x7f7d] = decryptString("", "", cipherBytes);
    decodedStrings[(int) -5971519672758027838L ^ 0x39c2] = decryptString("", "", cipherBytes);
    decodedStrings[0x6631 ^ (int) 2256753517295330872L] = decryptString("", "", cipherBytes);
    decodedStrings[0x631e ^ (int) 454381198882398996L] = decryptString("", "", cipherBytes);
    decodedStrings[0x5cca ^ (int) 5688527176727551170L] = decryptString("", "", cipherBytes);
    decodedStrings[0x6df1 ^ (int) 4382262768284233207L] = decryptString("", "", cipherBytes);
    decodedStrings[0x1015 ^ (int) -9006401584824840174L] = decryptString("", "", cipherBytes);
    decodedStrings[0x3d49 ^ 0x3d47] = decryptString("", "", cipherBytes);
  }
  
  /**
   * The unchecked cast to T lets a checked exception leave without a throws clause; the method
   * never returns, and its return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
