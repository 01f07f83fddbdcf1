package com.game.client.ui;

/** Something a theme tells of its changes. */
public interface Listener {
}
