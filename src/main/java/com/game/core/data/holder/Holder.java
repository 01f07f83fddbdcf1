package com.game.core.data.holder;

import com.game.core.data.items.Catalog;

public final class Holder {
    public Catalog catalog;
}
