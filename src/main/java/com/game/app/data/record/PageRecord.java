package com.game.app.data.record;

/** The record of what a page item shows. */
public final class PageRecord {
}
