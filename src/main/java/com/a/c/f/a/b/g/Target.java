package com.a.c.f.a.b.g;

import com.a.a.b.Constants;

/** What an actor's strike can land on: another actor, or a placed object. */
public interface Target {
    Constants getType();
}
