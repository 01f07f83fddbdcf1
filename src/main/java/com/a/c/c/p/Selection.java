/*
 * Holds a primary and a secondary menu option and an enabled flag.
 */
package com.a.c.c.p;

import com.a.c.f.e.a.a.a.j.ItemMenu.Option;

public final class Selection {
public Option primary;             
public Option secondary;           
public boolean enabled;          
}
