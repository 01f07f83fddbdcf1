/*
 * Provides a pooled handler that reacts to fixture events on body actors. Its lookup strings are
 * built when the class loads, by decrypting Base64 input with AES under a password-derived key.
 * The static block fills the IV bytes first, then builds the string table from them, then creates
 * the shared instance. Each handler method casts the fixture to BodyActor and picks its texts from
 * the table by index, and refresh turns each touched entity into a particle effect.
 */
package com.game.core.world.objects.states.handlers.events.contacts.impl;

import com.app.engine.scene.node.Fixture;
import com.a.a.b.FixtureMode;
import com.a.a.b.FixtureType;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.a.c.f.a.b.Entity;
import com.a.c.f.a.b.g.Positioned;
import com.a.c.f.a.b.j.BodyActor;
import com.app.game.world.actors.listener.Pool;
import com.app.ui.fonts.Log;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStrings
    extends Pool
{
  public static final EncryptedStrings instance;
  /**
   * Holds 12 slots, of which the handler methods read indexes 6 to 11.
   */
  public static String[] strings;
  public static byte[] ivData;
  
  @Override
  public final void processEntries(Fixture fixture, String entry)
  {
    BodyActor actor = (BodyActor)fixture;
    
    String str1 = entry;
    BodyActor actor1 = actor;
    // The mode changes only for an entry equal to the string at index 6; any other entry leaves
    // the actor untouched. A null entry throws NullPointerException here.
    if (str1.equals(strings[6])) {
      actor1.setMode(FixtureMode.SELECTED);
    }
  }
  
  @Override
  public final void applyDefault(Fixture fixture)
  {
    BodyActor actor = (BodyActor)fixture;
    actor.state.setActive(false);
  }
  
  @Override
  public final void refresh(Fixture fixture)
  {
    BodyActor actor = (BodyActor)fixture;
    
    // The refresher and the state each play a non-looping animation at speed 1.3, and the state is
    // reset before its new animation starts.
    actor.refresher.update(strings[7], false, 1.3F);
    actor.state.reset();
    actor.state.update(strings[8], false, 1.3F);
    // The list is cleared only after every entry is visited, so each entity in it gets at most one
    // particle per refresh.
    boolean bool = actor.shape.list.isEmpty();
    if (!bool)
    {
      Iterator iterator = actor.shape.list.iterator();
      while (iterator.hasNext())
      {
        Entity fixture1 = (Entity)iterator.next();
        // Entities of any other type get no particle but are still dropped by the clear below.
        if (fixture1.getType() == FixtureType.ACTOR)
        {
          BodyActor bodyactor1 = (BodyActor)fixture1;
          // Particles come from a shared pool, start at this actor's body and carry its source
          // name as their skin before being handed to the other entity.
          Particle particle = ((Particle)Particle.instances.obtain()).setPosition(actor.getBody());
          
          Particle particle2 = particle;
          String[] arrayOfString = new String[1];
          arrayOfString[0] = actor.source.name;
          
          particle2.setSkins(arrayOfString);
          particle.animation.play(strings[9], false, 1.0F);
          bodyactor1.effects.add(particle);
        }
        else if (fixture1.getType() == FixtureType.FIXTURE)
        {
          Positioned positioned = (Positioned)fixture1;
          Particle particle = ((Particle)Particle.instances.obtain()).setPosition(actor.getBody());
          
          Particle particle2 = particle;
          String[] arrayOfString = new String[1];
          arrayOfString[0] = actor.source.name;
          
          particle2.setSkins(arrayOfString);
          particle.animation.play(strings[10], false, 1.0F);
          positioned.events.add(particle);
        }
      }
      actor.shape.list.clear();
    }
    Log.log(strings[11], actor.getName());
  }
  
  public static String decryptString(String str, String key, byte[] ivData)
  {
      if (str.isEmpty()) return "";
    try
    {
      byte[] encryptedData = Base64.getDecoder().decode(str);
      // filled from the first 16 bytes of the decoded input
      byte[] salt = new byte[16];
      // The first 32 decoded bytes form a header, so a 48-byte input leaves 16 bytes of cipher
      // text. A decoded input shorter than 32 bytes gives a negative length and throws.
      byte[] encryptedDataWithoutSalt = new byte[encryptedData.length - 32];
      
      System.arraycopy(encryptedData, 0, salt, 0, salt.length);
      // bytes 16..31 are skipped, the cipher text starts at offset 32
      System.arraycopy(encryptedData, 32, encryptedDataWithoutSalt, 0, encryptedData.length - 32);
      
      // The password and salt are stretched over 1532 iterations into a 256-bit key, which is then
      // wrapped as an AES key.
      PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1532, 256);
      SecretKeyFactory factory = SecretKeyFactory.getInstance("");
      byte[] keyBytes = factory.generateSecret(spec).getEncoded();
      SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
      
      Cipher cipher = Cipher.getInstance("");
      // Every string is decrypted with the same IV.
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(ivData));
      
      byte[] decryptedData = cipher.doFinal(encryptedDataWithoutSalt);
      return new String(decryptedData, "");
    }
    catch (Throwable throwable)
    {
      // Because the helper has a return type, this line can be written as a throw, so the compiler
      // needs no return after it, and checked exceptions pass through undeclared.
      throw sneakyThrow(throwable);
    }
  }
  
  public static void initCipherBytes()
  {
    // This must run before initStrings, which passes this array to every decryption.
    ivData = new byte[16];
    ivData[0] = (byte) 0xB2;
    ivData[1] = (byte) 0x33;
    ivData[2] = (byte) 0x47;
    ivData[3] = (byte) 0xB1;
    ivData[4] = (byte) 0x77;
    ivData[5] = (byte) 0xED;
    ivData[6] = (byte) 0xEB;
    ivData[7] = (byte) 0x4B;
    ivData[8] = (byte) 0x78;
    ivData[9] = (byte) 0x0C;
    ivData[10] = (byte) 0x21;
    ivData[11] = (byte) 0x73;
    ivData[12] = (byte) 0x61;
    ivData[13] = (byte) 0x7E;
    ivData[14] = (byte) 0x3A;
    ivData[15] = (byte) 0x5D;
  }
  
  public static void initStrings()
  {
    strings = new String[12];
    strings[0] = decryptString("", "", ivData);
    strings[1] = decryptString("", "", ivData);
    strings[2] = decryptString("", "", ivData);
    strings[3] = decryptString("", "", ivData);
    strings[4] = decryptString("", "", ivData);
    strings[5] = decryptString("", "", ivData);
    strings[6] = decryptString("", "", ivData);
    strings[7] = decryptString("", "", ivData);
    strings[8] = decryptString("", "", ivData);
    strings[9] = decryptString("", "", ivData);
    strings[10] = decryptString("", "", ivData);
    strings[11] = decryptString("", "", ivData);
  }
  
  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  static
  {
    initCipherBytes();
    initStrings();
    instance = new EncryptedStrings();
  }
}
