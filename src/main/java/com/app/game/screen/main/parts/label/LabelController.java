/*
 * Owns a label view built in onCreate and dropped in onDestroy; setText defers text changes to the
 * render thread.
 */
package com.app.game.screen.main.parts.label;

import com.badlogic.gdx.Gdx;

public final class LabelController extends com.app.engine.core.controller.Controller {

    private com.app.game.screen.main.parts.label.view.LabelView view;

    public LabelController(com.app.client.screen.game.GameScreen screen){
        super(screen);
    }

    /**
     * The new text is not visible on return; it lands when the render thread runs the posted task.
     */
    public final void setText(String text){
        // Applies the text on the render thread
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                LabelController.this.view.text = text;
            }
        });
    }

    @Override
    protected final void onCreate(){
        view = new com.app.game.screen.main.parts.label.view.LabelView(this);
    }

    @Override
    protected final void onDestroy() {
        view = null;
    }
}
