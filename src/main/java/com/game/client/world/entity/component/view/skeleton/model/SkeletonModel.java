package com.game.client.world.entity.component.view.skeleton.model;

import com.game.client.world.entity.component.view.skeleton.SkeletonViewComponent;

/** The model side of a {@link SkeletonViewComponent}: made by the view on reset, it holds the view it belongs to. */
public final class SkeletonModel {
    public final SkeletonViewComponent view;

    /**
     * Only keeps the view it is given.
     */
    public SkeletonModel(SkeletonViewComponent view) {
        this.view = view;
    }
}
