package com.game.client.screen.hud;

/** How a HUD dialog is framed: DEFAULT draws no frame of its own (the dialog draws its background). */
public enum PanelStyle {
    /**
     * This is the only style, so every dialog takes the DEFAULT framing.
     */
    DEFAULT
}
