package com.game.client.gui.panel.social.views.main.chat.ui;

import com.a.a.c.SpriteRenderer;
import com.game.client.data.chat.ChatMessage;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The chat's input line and send button; an empty message is not handed on. */
public final class ChatInput extends Table {
    public interface Listener {
        /** Returns true when the text was taken, so the line is cleared. */
        boolean onSubmit(String text);
    }

    /**
     * Fixed at construction. It also decides which kind of field is made.
     */
    public final ChatMessage.Channel channel;
    private final Listener listener;
    private final TextField field;

    public ChatInput(SpriteRenderer renderer, ChatMessage.Channel channel, String hint, Listener listener) {
        this.channel = channel;
        this.listener = listener;
        // the bar's field (606 by 53 in the 83-high bar): a direct message's field shows its hint in the red title font
        field = channel == ChatMessage.Channel.DIRECT ? new com.a.c.f.e.b.a.ColoredSubtitleBanner("", renderer)
                : new com.a.c.f.e.b.a.SubtitleBanner("", renderer);
        field.setMessageText(hint);
        // Enter or return in the field submits, the same as the send button.
        field.setTextFieldListener((textField, c) -> {
            if (c == '\r' || c == '\n') {
                submit();
            }
        });
        ContrastTextButton send = new ContrastTextButton("", renderer);
        send.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                submit();
            }
        });
        // The field takes the spare width, padded by 10. The send button is fixed at 133 by 50,
        // with 15 on its right.
        add(field).grow().pad(10.0f);
        add(send).size(133.0f, 50.0f).padRight(15.0f);
    }

    public final void setText(String text) {
        field.setText(text);
    }

    public final void submit() {
        // Trimmed first, so a line of only spaces counts as empty and is never handed on. The
        // listener gets the trimmed text.
        String text = field.getText().trim();
        if (text.isEmpty()) {
            return;
        }
        // When the listener refuses the text, the line is kept so it can be edited or sent again.
        if (listener.onSubmit(text)) {
            field.setText("");
        }
    }
}
