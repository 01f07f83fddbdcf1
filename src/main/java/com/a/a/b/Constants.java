package com.a.a.b;

/** The kinds of what a strike can land on: TYPE_A an actor, TYPE_B a placed object. */
public enum Constants {
    TYPE_A, TYPE_B
}
