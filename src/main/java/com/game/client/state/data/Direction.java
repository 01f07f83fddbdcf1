package com.game.client.state.data;

/**
 * What the level-select frame shows (MainGame.state.direction): the frame's image, the images of its
 * slots, its text, and the slot the last result went to (-1: no result to show).
 */
public final class Direction {
    /**
     * The strings start non-null, so readers need no null check until a field is reassigned.
     */
    public String image = "";
    public String slotOne = "";
    public String slotTwo = "";
    public String slotThree = "";
    public String slotFour = "";
    public int result = -1;
}
