/*
 * Keeps Direction entries in a static map keyed by id; register adds an entry, and a later entry
 * with the same id replaces the earlier one.
 */
package com.app.cache;

import com.badlogic.gdx.utils.ObjectMap;

public final class Direction {

    private static ObjectMap<Integer, Direction> byId = new ObjectMap<>();

    public int      id;
    //MessageFormat pattern for a row's values
    public String   name;


    public static Direction findById(int id){
        // Returns null when no Direction with this id has been registered.
        return byId.get(id);
    }

    public static void register(Direction item) {
        byId.put(item.id, item);
    }

    public Direction(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
