/*
 * Final, empty subclass of ColorBase that adds no members or behavior.
 */
package com.game.client.ui.theme;

public final class DefaultColorBase extends ColorBase {}
