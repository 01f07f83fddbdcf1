/*
 * Draws a black rectangle over the scaled world size each frame, with its alpha given by smoother
 * interpolation of elapsed time over duration; setting the shared dirty flag makes draw call
 * reset, which clears that flag again.
 */
package com.game.core.view.screen.effects;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.game.client.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;


  // Full-screen black overlay whose alpha eases from 1 to 0 over the duration; restarts when the state flag is set.
  public final class FadeOverlay extends SpriteActor{

/**
 * Measured in seconds, because elapsed accumulates the frame delta time.
 */
private float duration = 1,
alpha,
elapsed;

public FadeOverlay (com.a.a.c.SpriteRenderer  r ){super(r);setFillParent((0x7c18 ^ (int)-2351099925720171495L)!=0);}


public final void reset(){elapsed=0;alpha=1;MainGame.state.dirty=(0x7b04^0x7b04)!=0;}


/**
 * The ratio is clamped so the last frame reaches zero alpha: elapsed 1.02 of 1 gives alpha 0.
 * After that, draw returns early.
 */
public final void draw (Batch batch , float delta ){if (MainGame.state.dirty){reset();}if(elapsed > duration){return;}elapsed+=Gdx.graphics.getDeltaTime();alpha=(Interpolation.smoother).apply((1),(0),(Math.min(elapsed/duration,(1))));renderer.setShade(0,0,com.game.core.WorldConstants.scaledWidth,com.game.core.WorldConstants.scaledHeight,new Color(Color.BLACK.r,Color.BLACK.g,Color.BLACK.b,alpha));renderer.end();}



}
