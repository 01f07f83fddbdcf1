/*
 * Touchable sprite actor that holds a Pool and fires visibility hooks children-first when its
 * visibility flips. show and hide both go through setVisible, which runs a tree walk only on a
 * real change of state. The showing walk visits visible nodes and the hiding walk visits hidden
 * ones. Each walk recurses into a Group's children before it calls the node's own hook, so leaves
 * hear first. Showing also refreshes the tree through VisibilityUtil on every call.
 */
package com.a.c.f.e;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.game.engine.gui.widgets.common.VisibilityUtil;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;

public class VisibilityActor extends SpriteActor implements Updatable, Tickable {
    /**
     * Pool taken at construction and kept as a public final field.
     */
    public final Pool rowPool;

    public VisibilityActor(SpriteRenderer renderer, Pool rowPool) {
        super(renderer);
        this.rowPool = rowPool;
        // Enables touch so the actor receives input events.
        setTouchable(Touchable.enabled);
    }

    protected void onHidden() {}

    protected void onShown() {}

    @Override
    public void setVisible(boolean visible) {
        boolean wasVisible = isVisible(); // 记录当前状态
        if (visible) {
            super.setVisible(true);
            if (!wasVisible) {
                // Fires onShown, children before parents, over the still-visible nodes.
                showTree(this); // 显示时递归通知子节点
            }
            // Runs on every show request, including one for an actor that was already visible.
            VisibilityUtil.refreshTree(this);
        } else {
            super.setVisible(false);
            if (wasVisible) {
                // Fires onHidden over hidden nodes; the root is hidden by now, so it is always
                // entered.
                hideTree(this); // 隐藏时递归通知子节点
            }
        }
    }

    // 显示后递归通知整棵树中可见的 Actor（先子节点，后自身）
    private void showTree(Actor actor) {
        // A hidden node's subtree is skipped entirely, so no hidden descendant gets onShown.
        if (!actor.isVisible()) {
            // 已是隐藏状态，直接跳过所有逻辑（包括子节点）
            return;
        }
        // 仅当当前Actor可见时，才递归处理子节点
        if (actor instanceof Group) {
            Group group = (Group) actor;
            for (Actor child : group.getChildren()) {
                showTree(child); // 递归处理子节点
            }
        }
        // 处理当前Actor自身逻辑
        if (actor instanceof VisibilityActor) {
            ((VisibilityActor) actor).onShown();
        } else if (actor instanceof ParentFirstVisibilityActor) {
            ((ParentFirstVisibilityActor) actor).hide();
        }
    }

    // 隐藏后递归通知整棵树中不可见的 Actor（先子节点，后自身）
    private void hideTree(Actor actor) {
        // If the root is hidden while child A stays visible, A and everything under it get no
        // onHidden.
        if (actor.isVisible()) {
            // 已是显示状态，直接跳过所有逻辑（包括子节点）
            return;
        }
        // 仅当当前Actor不可见时，才递归处理子节点
        if (actor instanceof Group) {
            Group group = (Group) actor;
            for (Actor child : group.getChildren()) {
                hideTree(child); // 递归处理子节点
            }
        }
        // 处理当前Actor自身逻辑
        if (actor instanceof VisibilityActor) {
            ((VisibilityActor) actor).onHidden();
        } else if (actor instanceof ParentFirstVisibilityActor) {
            ParentFirstVisibilityActor parentFirst = (ParentFirstVisibilityActor) actor;
            parentFirst.onHidden();
        }
    }

    public void hide() {
        // Goes through setVisible, so calling hide twice fires the onHidden walk only once.
        setVisible(false);
    }

    public void show() {
        // Calling show twice fires onShown once, but the refresh runs both times.
        setVisible(true);
    }

    @Override public void update(float delta) {}
    @Override public void tick(float delta) {}
    /**
     * Empty, so the actor keeps its state and visibility when this is called.
     */
    public void reset() {}
}
