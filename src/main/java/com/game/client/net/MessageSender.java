/*
 * Builds outgoing client messages. Each public method creates a ByteStream from a command value,
 * writes a sub-command byte, writes its arguments in a fixed order, passes the stream to the
 * shared CommandSender and then closes it. Arguments use writeInt for numbers, writeUTF for
 * strings and, in sendTriple, writeByte for two fields. Calls share no state beyond the lazily
 * created singleton. dispose reaches the shared NetSession rather than anything held by this
 * class.
 */
package com.game.client.net;

import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

/**
 * Each sender builds a message, writes its sub-command and arguments,
 * dispatches it and closes it; any failure is ignored.
 */
public final class MessageSender implements Disposable {
   /**
    * The single shared sender. It is created on the first getInstance call and nothing here resets
    * it, not even dispose.
    */
   private static MessageSender instance;

   public static MessageSender getInstance() {
      if (instance == null) {
         instance = new MessageSender();
      }
      return instance;
   }

   /**
    * The first write is the sub-command; the receiver reads fields in this exact order, so id,
    * senderId and target must not be reordered. senderId alone goes through writeInt, so its
    * encoding differs from the two writeByte fields.
    */
   public final void sendTriple(int id, int senderId, int target) {
      // The constructor value is the command and the first writeByte is the sub-command; together
      // they identify the message to the receiver, so neither expression may change its value.
      ByteStream msg = new ByteStream(0x7d82 ^ 0x7d9a);
      try {
         msg.writeByte(21 ^ 20);
         msg.writeByte(id);
         msg.writeInt(senderId);
         msg.writeByte(target);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * Only the command and sub-command are written, with no payload after them.
    */
   public final void sendDefault() {
      ByteStream msg = new ByteStream((int) 5475908514410930915L ^ 0x22fa);
      try {
         msg.writeByte((int) -6834318202399352759L ^ 0x1849);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * The code is written with writeInt after the sub-command; changing it to writeByte would
    * change its encoding.
    */
   public final void sendCodeAlt(int code) {
      ByteStream msg = new ByteStream(0x4483 ^ (int) -7161835881358146406L);
      try {
         msg.writeByte(0x4367 ^ (int) 2996990769983669094L);
         msg.writeInt(code);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * a is written before b, both as ints; the receiver can tell them apart only by position.
    */
   public final void sendCodePair(int a, int b) {
      ByteStream msg = new ByteStream(0x7809 ^ (int) 8314781029760006160L);
      try {
         msg.writeByte(0x5dc4 ^ (int) 5937835373831937478L);
         msg.writeInt(a);
         msg.writeInt(b);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * Same empty layout as sendDefault; only the command and sub-command values separate the two.
    */
   public final void sendDefaultPair() {
      ByteStream msg = new ByteStream(0x7e80 ^ (int) 4621704313113181849L);
      try {
         msg.writeByte((int) 1389958975851610015L ^ 0x3f9c);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * playerName goes through writeUTF right after the sub-command.
    */
   public final void sendNamed(String playerName) {
      ByteStream msg = new ByteStream((int) 8482057279951102057L ^ 0x6073);
      try {
         msg.writeByte(0x38ea ^ (int) 7842526251460868330L);
         msg.writeUTF(playerName);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * Same layout as sendNamed, a single UTF string after the sub-command, so the command and
    * sub-command values are what distinguish these senders.
    */
   public final void sendNamedAlt(String playerName) {
      ByteStream msg = new ByteStream((int) 8837612788886030398L ^ 0x4824);
      try {
         msg.writeByte(0x6636 ^ (int) 3007485007175378487L);
         msg.writeUTF(playerName);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   public final void sendNamedB(String playerName) {
      ByteStream msg = new ByteStream((int) -907239870513013031L ^ 0x1ec3);
      try {
         msg.writeByte(0x207b ^ (int) 3677461710207197305L);
         msg.writeUTF(playerName);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * The fourth sender with the one-string layout; only its command and sub-command differ from
    * the others.
    */
   public final void sendNamedC(String playerName) {
      ByteStream msg = new ByteStream((int) -3534361925414522074L ^ 0x733c);
      try {
         msg.writeByte(0x6e52 ^ 0x6e51);
         msg.writeUTF(playerName);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * The menu page's request for a new character: the name typed, then the chosen class id. Sent
    * as cmd 26 sub-command 5, after the other name-carrying sub-commands.
    */
   public final void send(String name, int id) {
      // Command and sub-command are plain literals here, unlike the other senders.
      ByteStream msg = new ByteStream(26);
      try {
         msg.writeByte(5);
         msg.writeUTF(name);
         // The class id follows the name as a full int, so the receiver must read the string
         // first.
         msg.writeInt(id);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * name1 is written before name2, so swapping the arguments at a call site cannot be detected by
    * the receiver.
    */
   public final void sendStringPair(String name1, String name2) {
      ByteStream msg = new ByteStream(0x1303 ^ 0x1319);
      try {
         msg.writeByte(0x50ec ^ (int) 4708941511281103080L);
         msg.writeUTF(name1);
         msg.writeUTF(name2);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   public final void sendCodeB(int code) {
      ByteStream msg = new ByteStream(0x27a9 ^ (int) 5232536928477259698L);
      try {
         msg.writeByte(0x380c ^ (int) 944934225784616972L);
         msg.writeInt(code);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   public final void sendCodeC(int code) {
      ByteStream msg = new ByteStream((int) -2528484785169362817L ^ 0x1064);
      try {
         msg.writeByte(0x401f ^ (int) -118074109870456802L);
         msg.writeInt(code);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * idA then idB, both written with writeInt; the order is the only thing that tells them apart.
    */
   public final void sendCodeIds(int idA, int idB) {
      ByteStream msg = new ByteStream(0x2acd ^ 0x2ad6);
      try {
         msg.writeByte(0x5646 ^ (int) 6912283566902629956L);
         msg.writeInt(idA);
         msg.writeInt(idB);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   public final void sendCodeD(int code) {
      // sendCodeB through sendCodeE share the layout of sendCodeAlt: a sub-command and then one
      // int code.
      ByteStream msg = new ByteStream((int) -5447835762055691962L ^ 0x415d);
      try {
         msg.writeByte(0x420c ^ 0x420f);
         msg.writeInt(code);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   public final void sendCodeE(int code) {
      ByteStream msg = new ByteStream((int) 91476704551252896L ^ 0x33bb);
      try {
         msg.writeByte(0x39d ^ (int) 7003190445257786265L);
         msg.writeInt(code);
         dispatch(msg);
         msg.closeStreams();
      } catch (Exception e) {
      }
   }

   /**
    * Every sender goes through here, so all messages reach the single CommandSender instance; this
    * class never writes to the network itself.
    */
   private void dispatch(ByteStream message) {
      CommandSender.getInstance().dispatch(message);
   }

   @Override
   public final void dispose() {
      // Disposing this sender disposes the shared NetSession, which affects every other user of
      // that session, while the MessageSender instance itself stays in place.
      NetSession.getInstance().dispose();
   }
}
