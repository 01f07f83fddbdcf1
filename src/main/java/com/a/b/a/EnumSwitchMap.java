/*
 * Builds two int tables when the class loads, indexed by enum ordinal, giving constants of
 * Modes.Mode and Levels.Level their case numbers; any slot not set stays zero.
 */
package com.a.b.a;

// Lookup tables that map enum positions to case numbers for switch statements.
final class EnumSwitchMap {
  static final int[] levelMap;
  /**
   * Sized from values() so every ordinal present at run time is a valid index.
   */
  static final int[] modeMap = new int[Modes.Mode.values().length];

  static {
    // If a constant is missing at run time, the error is swallowed and its slot stays zero, so
    // loading still succeeds.
    try {
      modeMap[Modes.Mode.FIRST.ordinal()] = 0x77e1 ^ 0x77e0;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeMap[Modes.Mode.SECOND.ordinal()] = 0x559c ^ 0x559e;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeMap[Modes.Mode.THIRD.ordinal()] = 0x5611 ^ (int) -6947328850770504174L;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeMap[Modes.Mode.FOURTH.ordinal()] = 0x3e1f ^ 0x3e1b;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeMap[Modes.Mode.FIFTH.ordinal()] = (int) -3505290593162993481L ^ 0x60b2;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeMap[Modes.Mode.SIXTH.ordinal()] = 0x41f3 ^ 0x41f5;
    } catch (NoSuchFieldError e) {
    }
  }

  static {
    // Filled after modeMap, because static initializers run in textual order.
    levelMap = new int[Levels.Level.values().length];
    try {
      levelMap[Levels.Level.ALPHA.ordinal()] = 0x1be4 ^ 0x1be5;
    } catch (NoSuchFieldError e) {
    }
    try {
      levelMap[Levels.Level.BETA.ordinal()] = 0x165a ^ 0x1658;
    } catch (NoSuchFieldError e) {
    }
  }
}
