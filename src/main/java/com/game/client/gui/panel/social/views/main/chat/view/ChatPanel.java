/*
 * Builds a chat panel: a padded content area holding a scrolling list of message rows, above a
 * fixed-height text input. Row widgets are drawn from a pool. When the panel is hidden and the
 * shared chat state is flagged as changed, the old rows go back to the pool and the list is
 * rebuilt from the state's message batch. Submitted text is passed straight to the network
 * service. At class load, a static string table is filled by decrypting Base64 payloads, and the
 * constructor reads the input's label from that table.
 */
package com.game.client.gui.panel.social.views.main.chat.view;

import com.game.client.MainGame;
import com.game.client.data.chat.ChatMessage;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatInput;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatMessageRow;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.app.cache2.net.Service;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Pool;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ChatPanel extends ParentFirstVisibilityActor implements ChatInput.Listener {
   /**
    * The pool builds rows with this panel's renderer. Rows freed in onHidden come back out of
    * obtain, so rebuilding the list reuses widgets instead of allocating new ones.
    */
   private Pool rowPool = new Pool() {
      @Override
      protected final Object newObject() {
         return new ChatMessageRow(ChatPanel.this.renderer);
      }
   };
   private ScrollPane scrollPane;
   private Table messageTable;
   private ChatInput chatInput;
   public static byte[] cipherData;
   public static String[] strings;

   static {
      // The byte array must exist before initStrings runs, because every decrypt call uses it as
      // the IV.
      initCipherData();
      initStrings();
   }

   public ChatPanel(SpriteRenderer renderer) {
      super(renderer);
      ChatPanel self;
      Table content = (new OverlaySprite(self = (ChatPanel)this, this.renderer)).pad(15.0F);
      self.add(content).grow().space(10.0F).row();
      // The input sits in its own fixed-height row below the content, with this panel as its
      // listener, so submissions arrive in onSubmit.
      self.add(self.chatInput = new ChatInput(self.renderer, ChatMessage.Channel.GLOBAL, strings[(int)914897784316889305L ^ 0x8d8], self)).height(83.0F).growX();
      // Top-left alignment keeps the rows stacked from the top when they don't fill the pane.
      self.messageTable = (new Table()).top().left();
      self.scrollPane = ScrollPaneFactory.createScrollPane(self.messageTable);
      content.add(self.scrollPane).grow();
   }

   @Override
   public final void onHidden() {
      // Rebuild the message list only when the chat state has changed
      if (MainGame.state.chat.firstChanged) {
         MainGame.state.chat.firstChanged = false;
         // First pass: return every existing row to the pool before the table is cleared, or those
         // widgets would be dropped rather than reused.
         Iterator iterator = this.messageTable.getChildren().iterator();

         while(true) {
            Actor actor;
            do {
               if (!iterator.hasNext()) {
                  // Clearing comes only after the loop has freed every row child; any other kind
                  // of child is skipped.
                  this.messageTable.clear();
                  iterator = MainGame.state.chat.firstBatch.iterator();

                  while(iterator.hasNext()) {
                     ChatMessage message = (ChatMessage)iterator.next();
                     this.messageTable.add(((ChatMessageRow)this.rowPool.obtain()).bind(message)).minHeight(35.0F).growX().space(20.0F).row();
                  }

                  // The scroll is posted to run later so it works on the layout of the freshly
                  // added rows, not the old one.
                  Gdx.app.postRunnable(new Runnable() {
                     @Override
                     public final void run() {
                        ChatPanel.this.scrollPane.scrollTo(0.0F, 0.0F, 0.0F, 0.0F);
                     }
                  });
                  return;
               }

               actor = (Actor)iterator.next();
            } while(!(actor instanceof ChatMessageRow));

            this.rowPool.free((ChatMessageRow)actor);
         }
      }
   }

   @Override
   public final boolean onSubmit(String text) {
      // Always reports the text as accepted, whatever the service does with it.
      Service.getInstance().sendText(text);
      return true;
   }

   public static void initCipherData() {
      // placeholder IV bytes
      cipherData = new byte[0x5e26 ^ (int)-7393362484360356298L];
   }

   public static String decrypt(String encoded, String password, byte[] iv) {
       // Empty input returns early, with no decoding or key derivation.
       if (encoded.isEmpty()) return "";
      try {
         byte[] data = Base64.getDecoder().decode(encoded);
         // placeholder salt bytes, overwritten from the decoded data below
         byte[] salt = new byte[0x22f9 ^ 0x22e9];
         // The decoded bytes are split in two: the leading bytes are the salt and the rest is the
         // ciphertext.
         byte[] cipherText = new byte[data.length - (0x2218 ^ (int)5134900330290487864L)];
         System.arraycopy(data, 0x4418 ^ (int)-2305003098294172648L, salt, 0x8ab ^ 0x8ab, 0x31ef ^ 0x31ff);
         System.arraycopy(data, 0xb28 ^ (int)-5867494327898338552L, cipherText, (int)6620583230837894147L ^ 0x2c03, data.length - ((int)8303685162139391668L ^ 0x1694));
         // The key comes from the password and the extracted salt, using the given iteration count
         // and key length.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x339d ^ 0x34cf, 0x3f15 ^ 0x3e15);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher;
         (cipher = Cipher.getInstance("")).init((int)-3884289407989029244L ^ 0x6686, secretKey, new IvParameterSpec(iv));
         byte[] plain = cipher.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable thrown) {
         // Any failure, checked or not, is rethrown unwrapped, without being declared.
         throw rethrow(thrown);
      }
   }

   public static void initStrings() {
      strings = new String[0x2f17 ^ 0x2f15];
      // Each table slot holds a decrypted string; the constructor reads one of these slots.
      strings[0x45eb ^ (int)4672261902162740714L] = decrypt("", "", cipherData);
      strings[0x3389 ^ (int)6097846819985830793L] = decrypt("", "", cipherData);
   }

   /**
    * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
    * return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
