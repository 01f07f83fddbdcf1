/*
 * Keeps a static registry of privileges, indexed by level in a map and in insertion order in a
 * list; add fills both and clear empties both.
 */
package com.game.client.data.privileges;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;

public final class Privilege implements Disposable {

    public int level;
    public String name, label;
    public static boolean enabled;

    private static ObjectMap<Integer, Privilege> byId = new ObjectMap<Integer, Privilege>();
    private static Array<Privilege> all = new Array<Privilege>();

    public Array<EntryView> entryViews = new Array<EntryView>();

    /**
     * Adding two privileges with the same level leaves the map holding the later one, while the
     * list keeps both.
     */
    public static void add(Privilege privilege) {
        byId.put(privilege.level, privilege);
        all.add(privilege);
    }

    public static void clear() {
        byId.clear();
        all.clear();
    }

    public static Array<Privilege> getList() {
        return all;
    }

    /**
     * A privilege made here goes into the map only, so getList does not return it, and its level
     * field stays 0.
     */
    public static Privilege getOrCreate(int level) {
        if (!byId.containsKey(level)) {
            Privilege privilege = new Privilege();
            byId.put(level, privilege);
        }
        return byId.get(level);
    }

    @Override
    public final void dispose() {
        name = null;
    }
}
