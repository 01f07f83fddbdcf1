package com.a.c.c.p;

import com.a.c.f.a.b.j.Choice;

/**
 * Plain holder; both choices may be null, and nothing here ties enabled to either being set.
 */
public final class Selection {
public Choice primary;             
public Choice secondary;           
public boolean enabled;          
}
