package com.app.client.screen.game;

import com.app.client.Tooltip;
import com.app.client.assets.AudioPlayer;
import com.app.ui.fonts.FontRegistry;
import com.app.client.screen.game.hud.HudLayer;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.game.core.screens.play.hud.buttons.ItemButton;
import com.a.c.f.e.a.a.MenuButton;
import com.a.c.f.e.a.a.ReportButton;
import com.a.c.f.e.a.a.ToastPanel;
import com.a.c.h.Utils;
import com.game.core.WorldConstants;
import com.a.a.a.c.Base;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextAlign;
import com.game.network.NetworkState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

public final class GameScreen extends Base implements com.a.c.f.a.Updatable {
   public HudLayer hudLayer;
   public static String[] decryptedStrings;
   public static byte[] encryptedBytes;

   static {
      initEncryptedBytes();
      initDecryptedStrings();
   }

   @Override
   protected final void onShow() {
      // the one-shot touch modes and the key wait of the settings come before the stage's input
      ((com.badlogic.gdx.InputMultiplexer) Gdx.input.getInputProcessor()).addProcessor(0, gameInput);
      ((com.badlogic.gdx.InputMultiplexer) Gdx.input.getInputProcessor()).addProcessor(dragInput);
      AudioPlayer.play(decryptedStrings[76 ^ 77]);
   }

   @Override
   protected final void create() {
      this.hudLayer = new HudLayer(this);
      hudLayer.add(new ItemButton(spriteRenderer));
      hudLayer.add(new ToastPanel(spriteRenderer));
      hudLayer.add(new MenuButton(spriteRenderer));
      hudLayer.add(new ReportButton(spriteRenderer));
      hudLayer.add(new TextInputDialog(spriteRenderer));
      hudLayer.add(new com.game.client.screens.ingame.hud.windows.common.inventory.slots.InventoryScreen(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.game.client.gui.panel.social.views.main.chat.view.ChatPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.game.client.screens.game.hud.widgets.MessageTicker(spriteRenderer));
      hudLayer.add(new com.game.play.screen.inventory.panel.slot.ItemSlotButton(1, spriteRenderer));
      hudLayer.add(new com.game.client.ui.hud.widget.bar.StatusLabel(spriteRenderer));
      hudLayer.add(new com.game.core.ui.screens.hud.windows.tabs.catalog.ItemCatalogPanel(spriteRenderer));
      hudLayer.add(new com.app.client.screen.game.hud.SkillBar());
      hudLayer.add(new com.game.app.ui.panel.content.view.widget.list.page.ItemListView(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.j.ItemTable(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.p.ItemPanel(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.ItemGridPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.ItemActor(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.a.i.RowTabTable(spriteRenderer));
      hudLayer.add(new com.app.game.ui.screens.main.widgets.IconButton(spriteRenderer, hudLayer.add(new com.a.c.f.e.a.a.SlideMenu(spriteRenderer))));
      hudLayer.add(new com.a.c.f.e.a.a.a.y.a.a.ActionPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.o.a.BarPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.app.ui.screen.AltPairPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.app.ui.screen.PairScreen(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.app.client.ui.screen.menu.game.tabs.player.PlayerScreen(spriteRenderer));
      hudLayer.add(new com.game.core.ui.panels.menu.entries.tabs.pages.TabPanel(this));
      hudLayer.add(new com.a.c.f.e.a.a.a.c.TabbedScreen(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.SecretToggleButton(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.a.x.ToolAction());
      hudLayer.add(new com.a.c.f.e.a.OverlayGroup(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.TileButton(spriteRenderer));
      hudLayer.add(new com.game.client.screen.hud.panel.dialog.base.labels.LabelPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.game.client.screens.hud.panels.dialogs.tabs.TabPanel(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.a.e.a.InventoryScreen(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.app.game.ui.hud.widgets.buttons.ProgressButton(spriteRenderer));
      hudLayer.add(new com.app.client.ui.menu.panels.widgets.tabs.setup.TabBarSetup(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.app.game.ui.panel.menu.section.dialog.list.ListPanel(spriteRenderer));
      hudLayer.add(new com.app.game.ui.panels.tabs.menu.MenuPanel(spriteRenderer)).setVisible(false);
      // the HUD's own buttons of com.a.c.f.e.a.a: auto-play switch, send, the two corner icons, the sound icon, the sliding panel
      hudLayer.add(new com.a.c.f.e.a.a.ActivateButton(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.ActionButton(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.EncryptedStrings(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.IconButton(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.ScreenIconButton(spriteRenderer));
      hudLayer.add(new com.a.c.f.e.a.a.SlideTogglePanel(spriteRenderer));
      // the yes/no message window (its text and code wait for the server) and the direct-message dialog, hidden until opened
      hudLayer.add(new com.a.c.f.e.a.a.a.B.MessageDialog(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.m.b.ItemDialog(spriteRenderer)).setVisible(false);
      // the item windows of e/a: their slots open the item dialog, their inventories list the bag through their filters
      hudLayer.add(new com.a.c.f.e.a.a.a.e.a.TileSet(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.e.a.SlotPair(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.e.a.SlotEntry(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.e.a.MenuPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.e.a.MenuView(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.e.a.MenuFrame(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.e.a.ClickRouter.Host(spriteRenderer)).setVisible(false);
      // HUD parts that place themselves (the action button, the slot panel, the timed progress bar), and windows hidden until opened
      hudLayer.add(new com.game.screens.play.hud.controls.buttons.ActionButton(spriteRenderer));
      hudLayer.add(new com.game.play.ui.panels.widgets.slots.SlotPanel(spriteRenderer));
      hudLayer.add(new com.game.client.view.actor.hud.bar.ProgressBar(spriteRenderer));
      // the level overlay: the game screen's level, title and progress to the next level, hidden until opened
      hudLayer.add(new com.game.client.ui.actors.menu.panels.widgets.level.TextOverlay(spriteRenderer).setProgress(progress)).setVisible(false);
      for (com.badlogic.gdx.scenes.scene2d.Actor window : new com.badlogic.gdx.scenes.scene2d.Actor[] {new com.a.c.f.e.a.a.a.c.a.HudPanel(spriteRenderer), new com.a.c.f.e.a.a.a.h.a.InventoryBar(spriteRenderer), new com.a.c.f.e.a.a.a.z.a.InventoryScreenView(spriteRenderer), new com.a.c.f.e.a.a.a.a.a.GameBackdrop(spriteRenderer), new com.app.game.ui.widgets.panels.hud.overlay.status.alerts.info.InfoPanel(spriteRenderer), new com.game.core.ui.screens.game.hud.panels.flags.widgets.LabelListPanel(spriteRenderer),
            new com.a.c.f.e.a.a.a.c.a.a.ChallengePanel(spriteRenderer), new com.a.c.f.e.a.a.a.e.a.LevelSelectScreen(spriteRenderer), new com.a.c.f.e.a.a.a.g.a.MenuPanel(spriteRenderer), new com.a.c.f.e.a.a.a.v.a.CardPanel(spriteRenderer), new com.a.c.f.e.a.a.a.y.a.a.MenuPanel(spriteRenderer),
            new com.a.c.f.e.a.a.a.f.ItemMenu(spriteRenderer), new com.a.c.f.e.a.a.a.u.a.KeyPadPanel(spriteRenderer)})
         hidden(window);
      // the HUD's window pages: their children span 1247x610 (the action list 742x610, the right pane's slot); each opens centred on the stage
      for (Class<? extends com.badlogic.gdx.scenes.scene2d.Actor> page : java.util.Arrays.asList(com.game.client.gui.panel.social.views.main.chat.view.ChatPanel.class, com.app.game.ui.panels.tabs.menu.MenuPanel.class, com.a.c.f.e.a.a.a.o.a.BarPanel.class, com.a.c.f.e.a.a.a.y.a.a.ActionPanel.class, com.app.ui.screen.AltPairPanel.class, com.app.ui.screen.PairScreen.class, com.game.client.screens.ingame.hud.windows.common.inventory.slots.InventoryScreen.class, com.a.c.f.e.a.a.a.e.a.InventoryScreen.class, com.a.c.f.e.a.a.a.c.a.HudPanel.class, com.a.c.f.e.a.a.a.h.a.InventoryBar.class, com.a.c.f.e.a.a.a.z.a.InventoryScreenView.class, com.a.c.f.e.a.a.a.a.a.GameBackdrop.class, com.app.game.ui.widgets.panels.hud.overlay.status.alerts.info.InfoPanel.class,
            com.a.c.f.e.a.a.a.c.a.a.ChallengePanel.class, com.a.c.f.e.a.a.a.e.a.LevelSelectScreen.class, com.a.c.f.e.a.a.a.g.a.MenuPanel.class, com.a.c.f.e.a.a.a.v.a.CardPanel.class, com.a.c.f.e.a.a.a.y.a.a.MenuPanel.class,
            com.a.c.f.e.a.a.a.f.ItemMenu.class, com.a.c.f.e.a.a.a.u.a.KeyPadPanel.class)) {
         final float width = page == com.a.c.f.e.a.a.a.y.a.a.ActionPanel.class ? 742f : 1247f;
         hudLayer.get(page).setBounds((WorldConstants.scaledWidth - width) / 2f, (WorldConstants.scaledHeight - 610f) / 2f, width, 610f);
      }
      // the windows the guided steps (itemManager) look up by class: on the HUD, hidden until opened, each in its steps' registry
      final com.app.client.gui.tutorial.parts.view.window.options.OptionsWindow optionsWindow = new com.app.client.gui.tutorial.parts.view.window.options.OptionsWindow();
      optionsWindow.addPage(new com.app.client.gui.tutorial.parts.view.window.options.page.OptionsPage(0f, 0f));
      for (com.badlogic.gdx.scenes.scene2d.Actor window : new com.badlogic.gdx.scenes.scene2d.Actor[] {optionsWindow, new com.app.client.gui.tutorial.parts.view.window.menu.MenuWindow(new com.badlogic.gdx.scenes.scene2d.Actor()), new com.app.client.gui.tutorial.parts.view.window.dialog.DialogWindow(), new com.app.client.gui.tutorial.parts.view.window.NoticeWindow()})
         com.app.client.gui.core.GuiContext.screens.add(hidden(window));
      for (com.badlogic.gdx.scenes.scene2d.Actor window : new com.badlogic.gdx.scenes.scene2d.Actor[] {new com.app.core.game.ui.guide.widgets.actors.panel.MenuPanel(), new com.app.core.game.ui.guide.widgets.actors.popup.PopupPanel(), new com.app.core.game.ui.guide.widgets.actors.status.StatusActor(), new com.app.core.game.ui.guide.widgets.actors.HiddenActor()})
         com.app.core.game.state.GameContext.locator.add(hidden(window));
      for (com.badlogic.gdx.scenes.scene2d.Actor window : new com.badlogic.gdx.scenes.scene2d.Actor[] {new com.app.core.gui.stage.hud.view.window.panel.Panel(), new com.app.core.gui.stage.hud.view.window.Popup(), new com.app.core.gui.stage.hud.view.window.tabbed.Widget(), new com.app.core.gui.stage.hud.view.window.items.ItemPool()})
         com.app.core.gui.host.Host.registry.add(hidden(window));
      for (com.badlogic.gdx.scenes.scene2d.Actor window : new com.badlogic.gdx.scenes.scene2d.Actor[] {new com.a.c.f.e.a.a.a.h.TabbedPanel(), new com.a.c.f.e.a.a.a.j.PurchasePanel(), new com.a.c.f.e.a.a.a.s.ModalPanel(), new com.a.c.f.e.a.a.a.OverlayPanel()})
         com.a.c.f.a.ScreenContext.locator.add(hidden(window));
      for (com.badlogic.gdx.scenes.scene2d.Actor window : new com.badlogic.gdx.scenes.scene2d.Actor[] {new com.app.client.bot.tasks.ui.screens.windows.main.MainWindow(), new com.app.client.bot.tasks.ui.screens.windows.list.ListWindow(), new com.app.client.bot.tasks.ui.screens.windows.detail.DetailWindow(), new com.app.client.bot.tasks.ui.screens.windows.ShopWindow(), new com.app.client.bot.tasks.ui.screens.windows.popup.PopupWindow(), new com.app.client.bot.tasks.ui.screens.windows.InputDialog()})
         com.app.client.bot.core.BotContext.ui.add(hidden(window));
      for (com.badlogic.gdx.scenes.scene2d.Actor window : new com.badlogic.gdx.scenes.scene2d.Actor[] {new com.app.core.framework.script.impl.ui.widgets.PoolWidget(), new com.app.core.framework.script.impl.ui.widgets.overlay.OverlayWidget(), new com.app.core.framework.script.impl.ui.widgets.selector.SelectorWidget()})
         com.app.core.framework.module.Module.widgets.add(hidden(window));
      for (com.badlogic.gdx.scenes.scene2d.Actor window : new com.badlogic.gdx.scenes.scene2d.Actor[] {new com.game.app.view.ui.hud.widgets.panels.StatePanel(), new com.game.app.view.ui.hud.widgets.panels.dialogs.BlockingDialog(), new com.game.app.view.ui.hud.widgets.panels.popups.Popup(), new com.game.app.view.ui.hud.widgets.panels.menus.Menu()})
         com.game.app.view.game.GameView.hud.add(hidden(window));
      // the item-slot panels whose slots open the item dialog, and the panels whose controls send their requests or act on
      // the panel itself; hidden until opened, each lists the state as it shows
      for (com.badlogic.gdx.scenes.scene2d.Actor panel : new com.badlogic.gdx.scenes.scene2d.Actor[] {
            new com.a.c.f.e.a.a.a.f.OptionButtons(spriteRenderer),
            new com.a.c.f.e.a.a.a.g.a.ItemListPanel(spriteRenderer), new com.a.c.f.e.a.a.a.g.a.InventoryScreen.ItemList(spriteRenderer),
            new com.a.c.f.e.a.a.a.h.a.ButtonPanel(spriteRenderer), new com.a.c.f.e.a.a.a.k.a.ExpandableButtons(spriteRenderer),
            new com.a.c.f.e.a.a.a.k.a.Dialogues(spriteRenderer), new com.a.c.f.e.a.a.a.k.a.ItemPanel(spriteRenderer),
            new com.a.c.f.e.a.a.a.h.a.MainScreen(spriteRenderer), new com.a.c.f.e.a.a.a.o.a.ChapterScreen(spriteRenderer),
            new com.a.c.f.e.a.a.a.s.InventoryPanel(spriteRenderer), new com.a.c.f.e.a.a.a.l.a.Panel(spriteRenderer),
            new com.a.c.f.e.a.a.a.l.a.OptionsMenu(spriteRenderer), new com.a.c.f.e.a.a.a.A.ItemList(spriteRenderer),
            new com.a.c.f.e.a.a.a.B.a.TextActorHolder(spriteRenderer), new com.a.c.f.e.a.a.a.ActorG(spriteRenderer),
            new com.a.c.f.e.a.a.a.q.a.ButtonList(spriteRenderer), new com.app.ui.screen.DualPaneLayout(spriteRenderer),
            new com.app.ui.screen.DualPaneScreen(spriteRenderer), new com.a.c.f.e.a.a.a.h.a.ToggleScreen(spriteRenderer)}) {
         hudLayer.add(panel).setVisible(false);
      }
      // the item panels whose pooled slots open the item dialog
      hudLayer.add(new com.a.c.f.e.a.a.a.d.a.ContentLayer(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.d.a.Toolbar(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.k.a.SummaryPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.ui.button.ItemRow(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.ui.button.ButtonPanel(spriteRenderer)).setVisible(false);
      hudLayer.add(new com.a.c.f.e.a.a.a.m.b.ItemListPanel(spriteRenderer)).setVisible(false);
      // l/a ButtonHost: its toggle (StyledButton, ToggleClickListener) sends the report code that ReportButton sends (3)
      hudLayer.add(new com.a.c.f.e.a.a.a.l.a.ButtonHost(spriteRenderer, 3)).setVisible(false);
      // d/a EditorPanel: its row asks for an amount of the panel's entry, which waits for the server
      hudLayer.add(new com.a.c.f.e.a.a.a.d.a.EditorPanel(spriteRenderer)).setVisible(false);
      // the line of text drawn at the top of the game screen (LabelView); its text waits for the server
      new com.app.game.screen.main.parts.label.LabelController(this);
      // Over everything: the game fades in from black when it shows, and again when the state asks (state.dirty).
      getStage().addActor(new com.game.core.view.screen.effects.FadeOverlay(spriteRenderer));
   }

   /** Puts a window on the HUD, hidden until it is opened. */
   private com.badlogic.gdx.scenes.scene2d.Actor hidden(com.badlogic.gdx.scenes.scene2d.Actor window) {
      hudLayer.add(window).setVisible(false);
      return window;
   }

   @Override
   protected final void update(float delta) {
      engine.step(delta);
      getWorldCamera().position.set(cameraPosition, 0f);
      for (com.badlogic.gdx.scenes.scene2d.Actor actor : getStage().getActors())
         if (actor instanceof com.a.c.f.e.Updatable)
            ((com.a.c.f.e.Updatable) actor).update(delta);
      itemManager.update(delta);
   }

   /** The world, under the stage's windows and the HUD. */
   @Override
   protected final void preRender(SpriteRenderer renderer) {
      renderer.useWorldProjection();
      renderer.begin();
      engine.drawBackground(renderer);
      engine.drawEntities(renderer);
      renderer.end();
      engine.renderOverlay();
   }

   @Override
   protected final void onDispose() {
      engine.dispose();
   }

   @Override
   protected final void render(SpriteRenderer renderer, float delta) {
      itemManager.setRenderer(renderer);
      renderer.begin();
      if (!Tooltip.text.isEmpty()) {
         Vector2 cursor = this.getStage().screenToStageCoordinates(new Vector2((float) Gdx.input.getX(), (float) Gdx.input.getY()));
         // colour cycles through the hues every three seconds
         float phase = (float) (System.currentTimeMillis() % 3000L) / 3000.0F;
         float red = 0.5F + 0.5F * MathUtils.sin(6.2831855F * phase);
         float green = 0.5F + 0.5F * MathUtils.sin(6.2831855F * phase + 2.0943952F);
         float blue = 0.5F + 0.5F * MathUtils.sin(6.2831855F * phase + 4.1887903F);
         Color rainbow = new Color(red, green, blue, 1.0F);
         renderer.drawText(FontRegistry.labelFont, Tooltip.text, cursor.x, cursor.y + 20.0F, TextAlign.CENTER, 30.0F, rainbow);
      }

      renderer.drawText(FontRegistry.bodyFont, "Zoom: " + renderer.getCamera().zoom, 15 + Gdx.graphics.getSafeInsetLeft(), 35 + Gdx.graphics.getSafeInsetBottom(), TextAlign.LEFT, 20.0F, Color.WHITE);
      renderer.drawText(FontRegistry.bodyFont, "FPS: " + Gdx.graphics.getFramesPerSecond() + " - Ping: " + NetworkState.ping + "", 15 + Gdx.graphics.getSafeInsetLeft(), 15 + Gdx.graphics.getSafeInsetBottom(), TextAlign.LEFT, 20.0F, Color.WHITE);
      // connection indicator: green when connected, pulsing gray while connecting, red otherwise
      Color indicatorColor = NetworkState.connected ? Color.GREEN : (NetworkState.connecting ? Color.GRAY : Color.RED);
      float alpha = 1.0F;
      if (!NetworkState.connected && NetworkState.connecting) {
         alpha = Utils.pulse(0.1F, 0.0F, 1.0F);
      }

      renderer.getShapes().setColor(indicatorColor.r, indicatorColor.g, indicatorColor.b, alpha);
      renderer.getShapes().fillCircle(WorldConstants.scaledWidth - 15, WorldConstants.scaledHeight - 15, 10.0F);
      renderer.getShapes().setColor(1.0F, 1.0F, 1.0F, alpha);
      renderer.getShapes().drawCircle(WorldConstants.scaledWidth - 15, WorldConstants.scaledHeight - 15, 10.0F, 2.0F);
      renderer.end();
   }

   @Override
   protected final void onHide() {
      ((com.badlogic.gdx.InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(gameInput);
      ((com.badlogic.gdx.InputMultiplexer) Gdx.input.getInputProcessor()).removeProcessor(dragInput);
   }

   private final com.game.app.input.GameInputHandler gameInput = new com.game.app.input.GameInputHandler();
   private final com.game.app.input.DragInputHandler dragInput = new com.game.app.input.DragInputHandler();

   @Override
   public final float computeScale(int width, int height) {
      return width > 0 && height > 0 ? Math.max(1920.0F / (float)width, 1080.0F / (float)height) : 1.0F;
   }

   @SneakyThrows
   public static String decryptString3(String encoded, String password, byte[] iv) {
       if (encoded.isEmpty()) return "";
      byte[] data = Base64.getDecoder().decode(encoded);
      byte[] salt = new byte[16];
      byte[] cipherText = new byte[data.length - 32];
      // the salt is the first 16 bytes, the cipher text starts at offset 32
      System.arraycopy(data, 0, salt, 0, 16);
      System.arraycopy(data, 32, cipherText, 0, data.length - 32);
      PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1761, 256);
      byte[] key = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
      SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
      byte[] plain = cipher.doFinal(cipherText);
      return new String(plain, "UTF-8");
   }

   public static void initEncryptedBytes() {
      // IV for decryptString3
      encryptedBytes = new byte[] {
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
      };
   }

   public static void initDecryptedStrings() {
      decryptedStrings = new String[2];
      decryptedStrings[1] = decryptString3("", "", encryptedBytes);
      decryptedStrings[0] = decryptString3("", "", encryptedBytes);
   }

   /** The level being played: its size bounds the wanderers and the steered agents' targets. */
   public final com.a.c.f.a.b.e.Level level = new com.a.c.f.a.b.e.Level();

   /** The world camera's controller: follows a body within the level and shakes on a hit. */
   /** The point the world camera follows; a drag (DragInputHandler) moves it. */
   public final Vector2 cameraPosition = new Vector2();

   public final com.a.a.a.a.a.ShakeCamera camera = new com.a.a.a.a.a.ShakeCamera(this);

   /** The world of the game's objects, as the physics screens host it: made with the screen, stepped and drawn each frame. */
   public final com.app.engine.physics.Engine engine = new com.app.engine.physics.Engine(new com.badlogic.gdx.physics.box2d.World(com.app.engine.PhysicsConfig.GRAVITY, true));

   /** The world's effect layer. */
   public final com.app.game.effects.Effects effects = new com.app.game.effects.Effects(this);

   /** The level's progress the HUD's progress bar shows. */
   /** Where GameInputHandler routes the touches its modes take. */
   public final com.game.core.ui.action.InputRouter inputRouter = new com.game.core.ui.action.InputRouter();

   /** The guided steps, one at a time: updated each frame; they look at the windows through this screen. */
   public final com.a.c.f.e.a.b.ItemManager itemManager = new com.a.c.f.e.a.b.ItemManager(this);

   public final com.game.client.model.progress.LevelProgress progress = new com.game.client.model.progress.LevelProgress();
}
