/*
 * Plain data holder tying a code, title, item array and table to an amount and the Privilege group
 * it belongs to.
 */
package com.game.client.data.privileges;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Pool;
import com.a.c.c.j.Item;

public final class EntryView {

    // the pool is created but never kept
    static {
        new Pool<EntryView>() {
            @Override
            protected EntryView newObject() {
                return new EntryView();
            }
        };
    }

    public String code;
    public String title;

    public Item[] items;

    public Table table;

    public int amount;

    /**
     * Points back to the Privilege whose entryViews list can hold this view.
     */
    public Privilege group;
}
