/*
 * Pools sprite regions, creating each new one as an inner object of the host from its region.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.badlogic.gdx.utils.Pool;

final class SpritePool extends Pool<SpriteHost.SpriteRegion> {
  private SpriteHost host;

  SpritePool(SpriteHost host) {
    super();
    this.host = host;
  }

  @Override
  protected final SpriteHost.SpriteRegion newObject() {
    return host.new SpriteRegion(host.region);
  }
}
