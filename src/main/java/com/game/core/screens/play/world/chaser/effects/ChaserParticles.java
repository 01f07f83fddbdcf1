/*
 * Emits short-lived sprites that rise from the top of a chaser actor and fade out, recycling each
 * one through a libGDX Pool. spawn takes a particle from the pool, places it at the actor's x and
 * at its y plus height, and gives it a random duration from 1.5 to 2.5; update advances every live
 * particle and returns finished ones to the pool; onSpriteEvent draws each one at its current
 * alpha.
 */
package com.game.core.screens.play.world.chaser.effects;

import com.game.core.assets.sprites.SpriteType;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.h.Utils;
import com.a.a.c.Alignment;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.a.b.CollisionListener;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public final class ChaserParticles extends CollisionListener {
    /**
     * The Pool calls newObject only when it has no freed particle to hand back, so setup must
     * reset every field.
     */
    private Pool particlePool = new Pool() {
        @Override
        protected final Object newObject() {
            return new Particle();
        }
    };
    private Array<Particle> particles;
    private BodyActor chaser;

    public ChaserParticles(BodyActor actor) {
        super(actor.getEntity());
        this.particles = new Array<>();
        this.chaser = actor;
        setDrawOrder(1.0E8f);
    }

    public final void spawn(int i) {
        this.particles.add(((Particle) this.particlePool.obtain()).setup(i, this.chaser.getPosition().x, this.chaser.getPosition().y + this.chaser.getHeight(), Utils.random(1.5f, 2.5f)));
    }

    @Override
    public final void update(float f) {
        // Walks backwards so removeIndex does not shift particles not yet visited in this pass.
        for (int i = this.particles.size - 1; i >= 0; i--) {
            Particle particle = this.particles.get(i);
            particle.update(f);
            if (particle.done) {
                this.particles.removeIndex(i);
                // Freed only after removal from the list, so a particle is never both drawn and
                // reused.
                this.particlePool.free(particle);
            }
        }
    }

    @Override
    public final void onSpriteEvent(SpriteRenderer spriteRenderer) {
        for (Particle particle : this.particles) {
            spriteRenderer.setColor(1.0f, 1.0f, 1.0f, particle.alpha);
            spriteRenderer.draw(TextureLoader.load(particle.sprite.textureKey), particle.position.x, particle.position.y, Alignment.DEFAULT);
            // Reset per particle so the alpha tint does not carry into later draws.
            spriteRenderer.resetColor();
        }
    }

    private final class Particle {
        public SpriteType sprite;
        public Vector2 position;
        private float startX;
        private float startY;
        private float targetY;
        private float elapsed;
        private float duration;
        public float alpha;
        public boolean done;

        private Particle() {
            position = new Vector2();
        }

        public final Particle setup(int i, float x, float y, float duration) {
            sprite = SpriteType.fromId(i);
            position.set(x, y);
            startX = x;
            startY = y;
            // Each particle rises by a random 1.0 to 1.5 above its start.
            targetY = y + Utils.random(1.0f, 1.5f);
            elapsed = 0.0f;
            this.duration = duration;
            alpha = 1.0f;
            done = false;
            return this;
        }

        // Rises towards targetY with a slight horizontal wobble and fades out over the last 30% of its life.
        public final void update(float delta) {
            if (done) {
                return;
            }
            elapsed += delta;
            float progress = Math.min(elapsed / duration, 1.0f);
            // progress 0→1 gives sin over 0→5π, so 2.5 waves of amplitude 0.01; progress 0.1 gives
            // +0.01.
            float wobble = (float) Math.sin(progress * Math.PI * 5.0) * 0.01f;
            position.x = startX + wobble;
            position.y = Interpolation.fastSlow.apply(startY, targetY, progress);
            if (progress >= 0.7f) {
                // Remaps 0.7→1 onto 0→1; at progress 0.85 that is 0.5, fastSlow gives 0.75, so
                // alpha is 0.25.
                alpha = Interpolation.fastSlow.apply(1.0f, 0.0f, (progress - 0.7f) / 0.3f);
            }
            // progress is clamped, so this is reached once elapsed passes duration; later calls
            // return early.
            if (progress >= 1.0f) {
                done = true;
            }
        }
    }
}
