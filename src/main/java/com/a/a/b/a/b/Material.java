package com.a.a.b.a.b;

/**
 * Plain holder of density, friction and restitution that Collider copies onto its fixture; the
 * no-argument constructor leaves all three at zero.
 */
public final class Material {

    public float density;
    public float friction;
    public float restitution;

    public Material(float density, float friction, float restitution) {
        this.density = density;
        this.friction = friction;
        this.restitution = restitution;
    }

    public Material() {
    }

}
