/*
 * Implements every Screen lifecycle callback and every InputProcessor event as a no-op, so one
 * object can serve both as a screen and as an input processor without doing anything. Each input
 * method returns false, which marks the event as unhandled so libGDX offers it to the next
 * processor, such as the next one in an InputMultiplexer. Subclasses can override only the
 * callbacks they need.
 */
package com.app.game.client.screens;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

public class EmptyScreen implements Screen, InputProcessor {
    
    @Override
    public void show() {
    
    }
    
    @Override
    public void render(float delta) {
    
    }
    
    @Override
    public void resize(int width, int height) {
    
    }
    
    @Override
    public void pause() {
    
    }
    
    @Override
    public void resume() {
    
    }
    
    @Override
    public void hide() {
    
    }
    
    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void dispose() {
    
    }
    
    /**
     * Returning false leaves the key event free for other processors to handle.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }
    
    @Override
    public boolean keyUp(int keycode) {
        return false;
    }
    
    @Override
    public boolean keyTyped(char character) {
        return false;
    }
    
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }
    
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
    
    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }
    
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }
    
    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }
    
    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
