package com.a.c.f.a.b.j.a;

/** The item an actor holds up while it strikes: an animation layer shown or hidden. */
public class Item extends AnimationLayer {
    public void setVisible(boolean visible) {
        // Only sets the active flag; the animation keeps its tracks.
        setActive(visible);
    }
}
