package com.game.framework.types;

/** The keys a stateful entity's state is set by. */
public enum StateType {
    OPENED, OPEN;

    /** The state this key stands for; OPENED stands for none, so an object set to it holds no state. */
    public com.game.app.world.objects.states.BaseState state() {
        // Only OPEN has a case; OPENED, and any key added without a case, returns null.
        switch (this) {
            case OPEN:
                return com.game.app.world.objects.states.entity.container.phase.open.OpenState.instance;
            default:
                return null;
        }
    }
}
