package com.app.client;

/** Which optional groups of the options page apply: the general entry while general.enabled, the advanced one while advanced.available. */
public final class Config {
    public static final General general = new General();
    public static final Advanced advanced = new Advanced();

    private Config() {
    }

    public static final class General {
        /**
         * false until set, so the general entry is off by default.
         */
        public boolean enabled;
    }

    public static final class Advanced {
        /**
         * Also false by default, so the advanced entry is hidden until set.
         */
        public boolean available;
    }
}
