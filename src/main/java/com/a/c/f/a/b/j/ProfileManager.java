package com.a.c.f.a.b.j;

/** The signed-in player's profile (name, avatar, level) that the trade window shows. */
public final class ProfileManager {
    /**
     * The single instance is made when the class loads; getInstance never returns null.
     */
    private static final ProfileManager instance = new ProfileManager();

    public static final class Profile {
        /**
         * Profile fields start empty, not null.
         */
        public String name = "";
        public String avatar = "";
        public int level;
        /** The skin the player wears; the menu button draws its icon. */
        public final Skin skin = new Skin();
    }

    public static final class Skin {
        public final Icon menuIcon = new Icon();
    }

    public static final class Icon {
        public String key = "";
    }

    public final Profile profile = new Profile();

    public static ProfileManager getInstance() {
        return instance;
    }

    public String getPlayerName() {
        return profile.name;
    }
}
