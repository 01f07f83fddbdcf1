/*
 * Supplies pooled score buttons: when the pool has none free, newObject builds an inner
 * ScoreButton using the panel's renderer.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.badlogic.gdx.utils.Pool;

final class ObjectPoolFactory extends Pool<ScorePanel.ScoreButton> {
    private ScorePanel panel;

    ObjectPoolFactory(ScorePanel panel) {
        this.panel = panel;
    }

    @Override
    protected final ScorePanel.ScoreButton newObject() {
        return panel.new ScoreButton(panel.getRenderer());
    }
}
