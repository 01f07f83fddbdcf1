package com.a.c.f.e.b;

/** The skin a PressableButton2 is made for; its shared texture and label names show on the button once both are set. */
final class ButtonSkin {
    /**
     * These are static, so every ButtonSkin reads and writes the same pair of values.
     */
    static String sharedTexture = "";
    static String sharedLabel = "";
}
