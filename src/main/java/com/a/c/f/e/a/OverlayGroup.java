/*
 * Builds a single container that holds every game overlay and switches between them by layer. The
 * constructor adds each overlay once, in a fixed order that becomes the initial stacking. showOnly
 * walks a copy of the children: it hides visible overlays when the requested layer demands it,
 * then raises and shows the overlay tagged with that layer. findChild returns an overlay by its
 * class so callers can reach a specific panel without holding a reference to it.
 */
package com.a.c.f.e.a;

import com.a.a.c.SpriteRenderer;
import com.game.app.ui.overlay.Layers;
import com.game.app.ui.overlay.Overlay;
import com.game.app.ui.overlay.group.content.panels.TileOverlay;
import com.game.app.ui.overlay.group.content.panels.Cloud;
import com.game.app.ui.overlay.group.content.panels.Ember;
import com.game.app.ui.overlay.group.content.panels.Flash;
import com.game.app.ui.overlay.group.content.panels.Glow;
import com.game.app.ui.overlay.group.content.panels.Smoke;
import com.game.app.ui.overlay.group.content.panels.Spark;
import com.a.c.f.e.a.a.a.StatsScreen;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.game.app.ui.overlay.group.content.panels.alt.ActorAlt;
import com.game.app.ui.overlay.group.content.panels.badge.BadgeOverlay;
import com.game.app.ui.overlay.group.content.panels.banner.BannerOverlay;
import com.game.app.ui.overlay.group.content.panels.bat.ActorBig;
import com.game.app.ui.overlay.group.content.panels.bat.Bat;
import com.game.app.ui.overlay.group.content.panels.board.BoardOverlay;
import com.game.app.ui.overlay.group.content.panels.caption.CaptionOverlay;
import com.game.app.ui.overlay.group.content.panels.card.CardOverlay;
import com.game.app.ui.overlay.group.content.panels.console.ConsoleOverlay;
import com.game.app.ui.overlay.group.content.panels.frame.FrameOverlay;
import com.game.app.ui.overlay.group.content.panels.gauge.GaugeOverlay;
import com.game.app.ui.overlay.group.content.panels.glyph.ActorGlyph;
import com.game.app.ui.overlay.group.content.panels.hint.HintOverlay;
import com.game.app.ui.overlay.group.content.panels.inspector.InspectorOverlay;
import com.game.app.ui.overlay.group.content.panels.label.LabelOverlay;
import com.game.app.ui.overlay.group.content.panels.marker.MarkerOverlay;
import com.game.app.ui.overlay.group.content.panels.message.MessageOverlay;
import com.game.app.ui.overlay.group.content.panels.meter.MeterOverlay;
import com.game.app.ui.overlay.group.content.panels.notice.NoticeOverlay;
import com.game.app.ui.overlay.group.content.panels.pane.PaneOverlay;
import com.game.app.ui.overlay.group.content.panels.popup.PopupOverlay;
import com.game.app.ui.overlay.group.content.panels.prompt.PromptOverlay;
import com.game.app.ui.overlay.group.content.panels.ribbon.RibbonOverlay;
import com.game.app.ui.overlay.group.content.panels.sheet.SheetOverlay;
import com.game.app.ui.overlay.group.content.panels.ticker.TickerOverlay;
import com.game.app.ui.overlay.group.content.panels.toast.ToastOverlay;
import com.game.app.ui.overlay.group.content.panels.tooltip.TooltipOverlay;
import com.game.app.ui.overlay.group.content.panels.tray.TrayOverlay;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.Iterator;

public final class OverlayGroup extends Overlay {

    public OverlayGroup(SpriteRenderer pool) {
        // The group registers itself under the BASE layer, and every child below is given the same
        // inherited renderer.
        super(pool, Layers.BASE);

        // порядок добавления задаёт порядок отрисовки: добавленные позже лежат выше
        addActor(new StatsScreen(renderer));

        addActor(new Glow(renderer));

        addActor(new TileOverlay(renderer));
        addActor(new BannerOverlay(renderer));
        addActor(new BoardOverlay(renderer));
        addActor(new TrayOverlay(renderer));


        addActor(new Bat(renderer));
        addActor(new Ember(renderer));
        addActor(new RibbonOverlay(renderer));

        addActor(new Cloud(renderer));
        addActor(new ActorBig(renderer));
        addActor(new TextInputDialog(renderer));


        addActor(new Flash(renderer));
        addActor(new Spark(renderer));
        addActor(new CaptionOverlay(renderer));
        addActor(new TickerOverlay(renderer));
        addActor(new BadgeOverlay(renderer));
        addActor(new PromptOverlay(renderer));
        addActor(new LabelOverlay(renderer));
        addActor(new FrameOverlay(renderer));
        addActor(new MarkerOverlay(renderer));


        addActor(new CardOverlay(renderer));
        addActor(new ActorAlt(renderer));


        addActor(new SheetOverlay(renderer));


        addActor(new NoticeOverlay(renderer));
        addActor(new ToastOverlay(renderer));
        addActor(new HintOverlay(renderer));
        addActor(new PopupOverlay(renderer));
        addActor(new Smoke(renderer));
        addActor(new MessageOverlay(renderer));
        addActor(new TooltipOverlay(renderer));
        addActor(new InspectorOverlay(renderer));

        addActor(new ConsoleOverlay(renderer));
        addActor(new GaugeOverlay(renderer));

        addActor(new ActorGlyph(renderer));

        addActor(new MeterOverlay(renderer));
        // PaneOverlay is added last, so it is drawn above all its siblings until showOnly calls
        // toFront on another overlay.
        addActor(new PaneOverlay(renderer));

        // With childrenOnly, the group itself never receives touch events, but its overlays still
        // can, so input passes straight to the panels.
        setTouchable(Touchable.childrenOnly);

    }

    /**
     * Универсальный метод для управления видимостью оверлеев.
     * Оверлей заданного слоя выводится наверх и показывается,
     * остальные видимые оверлеи скрываются, если этого требует слой.
     */
    public final void showOnly(Layers layer) {
        // Iterating over a copy keeps the loop stable even if hide() or other calls change the
        // real child list while it runs.
        Array<Actor> children = new SnapshotArray<>(getChildren());
        Overlay visibleLayer = null;

        for (Actor actor : children) {
            // Children that are not Overlay instances carry no layer, so they are neither hidden
            // nor shown.
            if (!(actor instanceof Overlay overlay)) continue;

            Layers child = overlay.rowPool;

            // If several overlays share the requested layer, the last one in child order is the
            // one shown. Matching overlays are never hidden here, even when they are already
            // visible.
            if (child == layer) {
                visibleLayer = overlay;
                continue;
            }

            // скрываем только если новый слой скрывает остальные и слой оверлея это допускает
            if (overlay.isVisible() && layer.hideOthers && overlay.rowPool.enabled) {
                overlay.hide();
            }
        }

        // When no child matches, the hiding above may still have happened, yet nothing new is
        // shown.
        if (visibleLayer != null) {
            // toFront moves the overlay to the end of the child list, so it is drawn above every
            // sibling before it becomes visible.
            visibleLayer.toFront();
            visibleLayer.show();
        }
    }

    /**
     * Находит первый дочерний оверлей по классу.
     */
    @SuppressWarnings("unchecked")
    public final <T extends Overlay> T findChild(Class<T> type) {
        Iterator<Actor> iterator = getChildren().iterator();
        while (iterator.hasNext()) {
            Actor actor = iterator.next();
            // isInstance also accepts subclasses, so the first child that is the given class or
            // extends it wins, in draw order from bottom to top.
            if (type.isInstance(actor)) {
                return (T) actor;
            }
        }
        // Returns null when no child matches, so callers must check for it.
        return null;
    }

}
