package com.game.app.ui.overlay;

/**
 * The overlay layers: the group's own base layer and one per overlay. Showing a layer whose hideOthers is set
 * hides the visible overlays whose layer is enabled for hiding.
 */
public enum Layers {
    /**
     * BASE neither hides others when shown nor is hidden by another layer.
     */
    BASE(false, false),
    /**
     * Every overlay layer both hides the others and can be hidden, so showing one leaves only it
     * and BASE.
     */
    TILE_OVERLAY(true, true),
    CLOUD(true, true),
    EMBER(true, true),
    FLASH(true, true),
    GLOW(true, true),
    SMOKE(true, true),
    SPARK(true, true),
    ACTOR_ALT(true, true),
    BADGE_OVERLAY(true, true),
    BANNER_OVERLAY(true, true),
    ACTOR_BIG(true, true),
    BAT(true, true),
    BOARD_OVERLAY(true, true),
    CAPTION_OVERLAY(true, true),
    CARD_OVERLAY(true, true),
    CONSOLE_OVERLAY(true, true),
    FRAME_OVERLAY(true, true),
    GAUGE_OVERLAY(true, true),
    ACTOR_GLYPH(true, true),
    HINT_OVERLAY(true, true),
    INSPECTOR_OVERLAY(true, true),
    LABEL_OVERLAY(true, true),
    MARKER_OVERLAY(true, true),
    MESSAGE_OVERLAY(true, true),
    METER_OVERLAY(true, true),
    NOTICE_OVERLAY(true, true),
    PANE_OVERLAY(true, true),
    POPUP_OVERLAY(true, true),
    PROMPT_OVERLAY(true, true),
    RIBBON_OVERLAY(true, true),
    SHEET_OVERLAY(true, true),
    TICKER_OVERLAY(true, true),
    TOAST_OVERLAY(true, true),
    TOOLTIP_OVERLAY(true, true),
    TRAY_OVERLAY(true, true);

    public final boolean hideOthers;
    public final boolean enabled;

    /**
     * The order is hideOthers, then enabled; swapping the two still compiles.
     */
    Layers(boolean hideOthers, boolean enabled) {
        this.hideOthers = hideOthers;
        this.enabled = enabled;
    }
}
