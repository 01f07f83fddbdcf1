package com.app.core.model.item;

/**
 * The rank a layout direction is given; its one user only holds it, so it carries nothing yet.
 */
public final class Rank {
}
