/*
 * Routes points and values onto a target sprite through forwarding setters, each of which writes a
 * target property other than the one its name gives; for example setX calls target.setY. Both
 * transform overloads call target.updateVertices() first and target.commit() last. In between,
 * they ask transformHelper twice which of two points to use, write three chosen or rotated points
 * as pairs, and then set three more properties to target.baseValue.
 */
package com.a.a.f;

import com.badlogic.gdx.math.Vector2;

/**
 * Common base that forwards property changes to a target object.
 */
abstract class TransformBase <T extends QuadSpriteBase> {

    static final Vector2 topLeft = new Vector2();
    static final Vector2 topRight = new Vector2();
    static final Vector2 bottomLeft = new Vector2();
    static final Vector2 bottomRight = new Vector2();

    static final Vector2 center = new Vector2();
    static final Vector2 origin = new Vector2();
    static final Vector2 corner = new Vector2();

    // Chooses which of the two candidate points is used.
    final Direction transformHelper;
    // Object that receives every property change.
    final T target;

    /**
     * Stores both references as given; every setter and both transform overloads dereference
     * target.
     */
    TransformBase(final T target, final Direction transformHelper) {
        this.transformHelper = transformHelper;
        this.target = target;
    }

    /**
     * Applies the chosen points directly, then resets the three trailing values to the target's base value.
     */
    final void transform(final Vector2 leftBottomCorner, final Vector2 rightBottomCorner, final Vector2 rightTopCorner, final Vector2 initialAngle, final Vector2 nestedAngle, final float translation) {

        // Both overloads keep this order: updateVertices, then all writes, then commit, so an
        // added write belongs between the two calls.
        this.target.updateVertices();
        final boolean r;

        // With r false, initialAngle goes to target.setY/setHeight and nestedAngle to
        // target.setWidth/setScaleX; with r true the two swap.
        setX((r = this.transformHelper.transformPoints(leftBottomCorner, rightBottomCorner, rightTopCorner, initialAngle, nestedAngle, translation, false)) ? nestedAngle : initialAngle);
        setY(r ? initialAngle : nestedAngle);
        // A second query with the last flag true picks the point for target.setScaleY/setRotation,
        // independently of r, so it may repeat either earlier point.
        setHeight(this.transformHelper.transformPoints(leftBottomCorner, rightBottomCorner, rightTopCorner, initialAngle, nestedAngle, translation, true) ? nestedAngle : initialAngle);
        // Read after the point writes and passed through the three-argument setPosition to
        // target.setPivotX, setPivotY and setDepth.
        final float value = this.target.baseValue;
        setPosition(value, value, value);

        this.target.commit();
    }

    /**
     * Like the other overload, but rotates each chosen point by the (xAngle, yAngle) pair and then moves it by offset.
     */
    final void transform(final Vector2 in, final Vector2 locationBottomLeft, final Vector2 locationCenter, final Vector2 locationRotation, final Vector2 locationHypotenuse,
                         final Vector2 offset, final float xAngle, final float yAngle, final float next) {

        this.target.updateVertices();
        final boolean r;

        // Same choice as the other overload: r true puts locationHypotenuse first and
        // locationRotation second, and r false reverses them.
        final Vector2 first = (r = this.transformHelper.transformPoints(in, locationBottomLeft, locationCenter, locationRotation, locationHypotenuse, next, false)) ? locationHypotenuse : locationRotation;
        final Vector2 second = r ? locationRotation : locationHypotenuse;
        // Each point (x, y) becomes (x*xAngle - y*yAngle + offset.x, x*yAngle + y*xAngle +
        // offset.y), a rotation when xAngle and yAngle are a cosine and sine; for example, (1, 0)
        // with xAngle 0, yAngle 1 and offset (2, 3) gives (2, 4).
        setPosition(first.x * xAngle - first.y * yAngle + offset.x, first.x * yAngle + first.y * xAngle + offset.y);
        setY(second.x * xAngle - second.y * yAngle + offset.x, second.x * yAngle + second.y * xAngle + offset.y);

        final Vector2 third = this.transformHelper.transformPoints(in, locationBottomLeft, locationCenter, locationRotation, locationHypotenuse, next, true) ? locationHypotenuse : locationRotation;
        setHeight(third.x * xAngle - third.y * yAngle + offset.x, third.x * yAngle + third.y * xAngle + offset.y);

        final float value = this.target.baseValue;
        setPosition(value, value, value);
        this.target.commit();
    }

    /**
     * Each single-value setter forwards to a differently named target setter, so callers must
     * follow the forwarding and not the method name.
     */
    final void setX(final float topRight) {
        this.target.setY(topRight);
    }

    final void setY(final float topLeft) {
        this.target.setHeight(topLeft);
    }

    final void setHeight(final float x) {
        this.target.setWidth(x);
    }

    final void setWidth(final float centerX) {
        this.target.setScaleX(centerX);
    }

    final void setPivotX(final float pivotX) {
        this.target.setPivotY(pivotX);
    }

    /**
     * Writes target.setY(x), then target.setHeight(y).
     */
    final void setPosition(final float x, final float y) {
        setX(x);
        setY(y);
    }

    /**
     * Writes target.setWidth(y), then target.setScaleX(w).
     */
    final void setY(final float y, final float w) {
        setHeight(y);
        setWidth(w);
    }

    /**
     * Writes target.setScaleY(x), then target.setRotation(y).
     */
    final void setHeight(final float x, final float y) {
        setScaleX(x);
        setScaleY(y);
    }

    /**
     * Writes target.setOriginX(scaleX), then target.setOriginY(scaleY).
     */
    final void setWidth(final float scaleX, final float scaleY) {
        setRotation(scaleX);
        setOriginX(scaleY);
    }

    /**
     * Each Vector2 overload unpacks v.x and v.y into the two-argument method of the same name.
     */
    final void setX(final Vector2 v) {
        setPosition(v.x, v.y);
    }

    final void setY(final Vector2 v) {
        setY(v.x, v.y);
    }

    final void setHeight(final Vector2 v) {
        setHeight(v.x, v.y);
    }

    final void setWidth(final Vector2 v) {
        setWidth(v.x, v.y);
    }

    /**
     * Writes target.setPivotX(x), target.setPivotY(y) and target.setDepth(z), in that order.
     */
    final void setPosition(final float x, final float y, final float z) {
        setOriginY(x);
        setPivotX(y);
        setPivotY(z);
    }

    /**
     * Makes the same three writes as the three-argument form, then target.setLayer(scaleY).
     */
    final void setPosition(final float x, final float y, final float r, final float scaleY) {
        setOriginY(x);
        setPivotX(y);
        setPivotY(r);
        setDepth(scaleY);
    }

    /**
     * The getters also read other properties: getX returns target.getHeight(), getHeight returns
     * target.getWidth() and getWidth returns target.getWidthValue(); only getY reads the matching
     * property.
     */
    final float getX() {
        return this.target.getHeight();
    }

    final float getY() {
        return this.target.getY();
    }

    final float getHeight() {
        return this.target.getWidth();
    }

    final float getWidth() {
        return this.target.getWidthValue();
    }

    final void setScaleX(final float scaleX) {
        this.target.setScaleY(scaleX);
    }

    final void setScaleY(final float radians) {
        this.target.setRotation(radians);
    }

    final void setRotation(final float w) {
        this.target.setOriginX(w);
    }

    final void setOriginX(final float degrees) {
        this.target.setOriginY(degrees);
    }

    final void setOriginY(final float originY) {
        this.target.setPivotX(originY);
    }

    final void setPivotY(final float pivotY) {
        this.target.setDepth(pivotY);
    }

    /**
     * Ends the chain: setPivotY reaches target.setDepth, and only this method reaches
     * target.setLayer.
     */
    final void setDepth(final float depth) {
        this.target.setLayer(depth);
    }
}
