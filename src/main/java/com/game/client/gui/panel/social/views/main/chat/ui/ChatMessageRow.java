/*
 * One chat list row that draws its bound message as "sender: text", left-anchored at the row's
 * vertical middle, before its children; bind() lets a reused row show another message.
 */
package com.game.client.gui.panel.social.views.main.chat.ui;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.ui.fonts.FontRegistry;
import com.game.client.data.chat.ChatMessage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

/** One pooled line of the chat list: the sender, then the text. */
public final class ChatMessageRow extends ParentFirstVisibilityActor {
    private ChatMessage message;

    public ChatMessageRow(SpriteRenderer renderer) {
        super(renderer);
    }

    public final ChatMessageRow bind(ChatMessage message) {
        this.message = message;
        return this;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // An unbound row draws only its children.
        if (message != null) {
            // A row at y 100 with height 40 draws its text centred on y 120.
            renderer.drawText(FontRegistry.bodyFont, message.sender + ": " + message.text, getX(), getY() + getHeight() / 2.0f,
                    Anchor.LEFT, 22.0f, Color.WHITE);
        }
        super.draw(batch, parentAlpha);
    }
}
