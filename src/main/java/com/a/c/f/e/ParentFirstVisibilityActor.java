/*
 * Fires visibility hooks over a scene2d subtree, parent before children, whenever this actor's own
 * visibility actually flips. setVisible compares the old flag with the new one and only then walks
 * the tree. Showing visits still-visible nodes, and hiding visits hidden nodes. Each node that is
 * a VisibilityActor or a ParentFirstVisibilityActor gets its hook before its children are visited.
 * A show call refreshes the tree through VisibilityUtil even when nothing changed.
 */
package com.a.c.f.e;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.game.engine.gui.widgets.common.VisibilityUtil;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ParentFirstVisibilityActor extends SpriteActor implements Updatable, Tickable {

    public ParentFirstVisibilityActor(SpriteRenderer renderer) {
        super(renderer);
    }

    /**
     * Public no-op hook that the hiding walk of either actor class calls on nodes of this type.
     */
    public void onHidden() {}

    /** Hides a window as it is made, before its subclass is built: no hook runs. */
    protected final void startHidden() {
        super.setVisible(false);
    }

    /**
     * No-op hook that the showing walk of either actor class calls on nodes of this type.
     */
    protected void hide() {}

    @Override
    public void setVisible(boolean visible) {
        // Read before the super call, so a repeated setVisible(true) on a visible actor skips the
        // walk but still reaches the refresh.
        boolean wasVisible = isVisible();
        if (visible) {
            super.setVisible(true);
            if (!wasVisible) {
                showTree(this); // 显示时递归触发子节点
            }
            VisibilityUtil.refreshTree(this);
        } else {
            super.setVisible(false);
            if (wasVisible) {
                hideTree(this); // 隐藏时递归触发子节点
            }
        }
    }

    // 递归显示逻辑：先执行父节点，再递归处理子节点
    private void showTree(Actor actor) {
        // A hidden node ends the walk there, so none of its descendants get a hook, even visible
        // ones.
        if (!actor.isVisible()){
            return;
        }

        // 1. 先执行当前节点的显示逻辑（自定义接口）
        if (actor instanceof VisibilityActor) {
            ((VisibilityActor) actor).onShown();
        } else if (actor instanceof ParentFirstVisibilityActor) {
            ((ParentFirstVisibilityActor) actor).hide();
        }

        // 2. 再递归处理子节点
        if (actor instanceof Group) {
            Group group = (Group) actor;
            for (Actor child : group.getChildren()) {
                showTree(child); // 递归触发子节点逻辑
            }
        }
    }

    // 递归隐藏逻辑：先执行父节点，再递归处理子节点
    private void hideTree(Actor actor) {
        // Children keep their own flags, so a child still visible under this hidden root is
        // skipped along with its whole subtree.
        if (actor.isVisible()){
            return;
        }

        // 1. 先执行当前节点的隐藏逻辑
        if (actor instanceof VisibilityActor) {
            ((VisibilityActor) actor).onHidden();
        } else if (actor instanceof ParentFirstVisibilityActor) {
            ParentFirstVisibilityActor parentFirst = (ParentFirstVisibilityActor) actor;
            parentFirst.onHidden();
        }

        // 2. 再递归处理子节点
        if (actor instanceof Group) {
            Group group = (Group) actor;
            for (Actor child : group.getChildren()) {
                hideTree(child); // 递归触发子节点逻辑
            }
        }
    }

    /**
     * Both per-frame callbacks do nothing here, so subclasses opt in by overriding.
     */
    @Override public void update(float delta) {}
    @Override public void tick(float delta) {}
}
