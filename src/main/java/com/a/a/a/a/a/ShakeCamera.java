/*
 * Drives the world camera each frame: with no follow target it only adds a random, decaying shake
 * offset to the camera position; with one it aims at the target's centre plus a smoothed
 * look-ahead, clamps that aim so the view stays inside the level (or centres a level smaller than
 * the view), then eases or snaps toward it and adds the shake. setClamp queues a one-off jump that
 * the next followed update applies, and shake starts the decay that decayShake advances. Level
 * sizes are in units 100 times the camera's world units.
 */
package com.a.a.a.a.a;

import com.game.core.world.actors.Component;
import com.app.client.screen.game.GameScreen;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public final class ShakeCamera extends Component {

    private final OrthographicCamera camera;
    /**
     * Set by setClamp and cleared only by a followed update, so it stays pending while there is no
     * target.
     */
    private boolean snapPending;
    /**
     * One-shot override of the follow centre, in camera units; a zero vector means no override.
     */
    private final Vector2 targetPosition = new Vector2();
    /**
     * Look-ahead offset that trails the target's direction vector.
     */
    private final Vector2 smoothedPosition = new Vector2(0, 0);
    private final Vector2 clampedPosition = new Vector2(0, 0);
    
    private BodyActor target;
    private float clampX, clampY;
    
    private float shakeTimeLeft = 0f;
    private float shakeDuration = 0f;
    private float shakeAmplitudeX = 0f;
    private float shakeAmplitudeY = 0f;
    private final Vector2 shakeOffset = new Vector2();

    public ShakeCamera(GameScreen creator) {
        super(creator);
        camera = creator.getWorldCamera();
    }


    @Override
    final protected void dispose() {

    }

    public final void setTarget(BodyActor bodyActor){
        this.target=bodyActor;
    }

    public final void setTargetPosition(float x,float y){
        targetPosition.set(x,y);
    }

    @Override
    public final void setDensity (float dt) {
    //没有跟随目标时只应用摇晃
        if(target==null){
            decayShake(dt);
            if (shakeOffset.isZero()) { return; }
            var position=camera.position;
            position.add(shakeOffset.x, shakeOffset.y, 0f);
            // Rounds to the nearest thousandth, for example 3.14159 becomes 3.142.
            position.x = Math.round(position.x * 1000f) / 1000f;
            position.y = Math.round(position.y * 1000f) / 1000f;
        }else{

            var actor=(GameScreen)getGame();

            float mapWidth=actor.level.getWidth();
            float mapHeight=actor.level.getHeight();
            float screenWidth=camera.viewportWidth*100f*camera.zoom;
            float screenHeight=camera.viewportHeight*100f*camera.zoom;


            float innerTargetX,innerTargetY;


             Vector2 pos=target.getDirection().vector;

            // Each frame closes 10% of the remaining gap, so a constant direction is reached only
            // gradually.
            smoothedPosition.lerp(pos,0.1f); // 缓动系数，越小越滞后

            var centerX=target.getPosition().x*100f;
            var centerY=(target.getPosition().y+target.getHeight()/2)*100f;

            // The override is used for one frame and then cleared.
            if (!targetPosition.isZero()) {
                centerX=targetPosition.x*100f;
                centerY=targetPosition.y*100f;
                targetPosition.setZero();
            }

            var targetX=centerX+smoothedPosition.x*100f;
            var targetY=centerY+smoothedPosition.y*100f;


            // With mapWidth 2000, viewport 8 and zoom 1, screenWidth is 800 and an aim of 300
            // clamps to 400, which is 4 camera units.
            if (mapWidth <= screenWidth) {
                innerTargetX = mapWidth / 2;
            } else {
                // 保持视图在地图范围内
                var minX = screenWidth / 2;
                var maxX = mapWidth - screenWidth / 2;
                innerTargetX = Math.max(minX, Math.min(targetX, maxX));
            }

            // 检查目标位置是否超出地图边界
            if (mapHeight <= screenHeight) {
                innerTargetY = mapHeight / 2;
            } else {
                // 保持视图在地图范围内
                var minY = screenHeight / 2;
                var maxY = mapHeight - screenHeight / 2;
                innerTargetY = Math.max(minY, Math.min(targetY, maxY));
            }
            // 更新相机移动的目标位置
            clampedPosition.set(innerTargetX/100f,innerTargetY/100f);

            // A queued snap replaces easing for this frame, and shake is still added after it.
            if (snapPending) {
                snapPending = false;
                camera.position.set(clampX, clampY, 0f);
            }else{
                var distance = camera.position.dst(clampedPosition.x, clampedPosition.y, 0f);

                var lerpAlpha = MathUtils.clamp(distance * 2f, 0.02f, 1f) / 50f;

                // The alpha dt*2 moves the camera about 3.3% of the remaining distance per frame
                // at 60 frames per second.
                camera.position.lerp(new Vector3(clampedPosition.x, clampedPosition.y, 0), dt * 2);

                camera.position.x = Math.round(camera.position.x * 1000f) / 1000f;
                camera.position.y = Math.round(camera.position.y * 1000f) / 1000f;
            }

            // Shake is added after rounding, so the offset itself is not rounded.
            decayShake(dt);
            if (!shakeOffset.isZero()) {
                camera.position.add(shakeOffset.x, shakeOffset.y, 0f);
            }

        }

        camera.update();
    }

    public final void shake(float duration, float intensity) {
        shake(duration, 0.05f, 0.05f);
    }

    private void shake(float duration, float amplitudeX, float amplitudeY) {
        // A non-positive duration leaves any running shake unchanged; otherwise a new shake
        // replaces the current one.
        if (duration <= 0f) return;
        shakeTimeLeft = duration;
        shakeDuration = duration;
        shakeAmplitudeX = Math.abs(amplitudeX);
        shakeAmplitudeY = Math.abs(amplitudeY);
    }

    private void decayShake(float dt) {
        if (shakeTimeLeft <= 0f) {
            shakeOffset.setZero();
            return;
        }
        shakeTimeLeft -= dt;
        if (shakeTimeLeft < 0f) shakeTimeLeft = 0f;

        float progress = 0f;
        // The strength falls with the square of the remaining fraction: with duration 0.5 and 0.25
        // left, ease is 0.25, so each axis moves at most 0.0125 for an amplitude of 0.05.
        if (shakeDuration > 0f) progress = (shakeTimeLeft / shakeDuration);
        float ease = progress * progress;

        float ox = MathUtils.random(-1f, 1f) * shakeAmplitudeX * ease;
        float oy = MathUtils.random(-1f, 1f) * shakeAmplitudeY * ease;
        shakeOffset.set(ox, oy);
    }

    // 计算相机直接跳转的位置，在下一次 update 时生效
    public final void setClamp(float minX, float minY) {

        var actor=(GameScreen)getGame();

        var mapWidth=actor.level.getWidth();
        var mapHeight=actor.level.getHeight();

        var screenWidth=camera.viewportWidth*camera.zoom;
        var screenHeight=camera.viewportHeight*camera.zoom;


        // Sizes here are in camera units. With a level 2000 wide, viewport 8 and zoom 1, minX is
        // clamped into the range 4 to 16.
        if(mapWidth/100f<=screenWidth){
            clampX=mapWidth/100f/2f;
        }else{
            clampX = MathUtils.clamp(minX, screenWidth/2f, (mapWidth / 100f) - screenWidth/2f);
        }

        if(mapHeight/100f<=screenHeight){
            clampY=mapHeight/100f/2f;
        }else{
            clampY = MathUtils.clamp(minY, screenHeight/2f, (mapHeight / 100f) - screenHeight/2f);
        }

        // The jump takes effect on the next followed update, not immediately.
        snapPending = true;

    }

    @Override
    protected final void draw(SpriteRenderer renderer) {
    }
}
