/*
 * Turns each KeyType into the Direction handler used by a binding over BodyActor, by overriding
 * the conversion hook of AbstractProductBinding. The constructor only passes the actor to the
 * superclass. toDirection keeps no state and never reads the actor, so a given key returns the
 * same shared object for every mapper instance. Keys come in ungrouped forms and grouped forms
 * (primary through senary). A grouped key picks its handler class from the package named after its
 * group.
 */
package com.a.c.f.a.c.a.e;

import com.app.common.input.KeyType;
import com.a.c.f.a.a.AbstractProductBinding;
import com.a.c.f.a.b.j.BodyActor;
import com.app.client.game.core.direction.Direction;
import com.app.client.game.core.direction.mapping.keys.groups.primary.CustomDirection;

/**
 * Declared final, so no subclass can override this key-to-direction table; a different mapping
 * needs its own binding class.
 */
public final class KeyMapper extends AbstractProductBinding<BodyActor>
{
  /**
   * Builds a mapper for one actor. The actor goes only to the superclass constructor, and
   * toDirection never consults it.
   */
  public KeyMapper(BodyActor actor)
  {
    super(actor);
  }
  
  // Each key type maps to the shared direction instance of its handler class; unmapped keys yield null.
  @Override
  protected final Direction<BodyActor> toDirection(KeyType key)
  {
    // Switching on an enum throws NullPointerException when key is null, so a null key never
    // reaches the default branch and never produces a null result here.
    switch (key)
    {
    // Ungrouped keys use simple class names without qualification. Grouped keys below spell out
    // the full package because the same simple names, such as BasicDirection, exist in several
    // group packages and would otherwise clash.
    case STANDARD: 
      return StandardDirection.INSTANCE;
    case ALTERNATE: 
      return AlternateDirection.INSTANCE;
    case FIXED: 
      return FixedDirection.INSTANCE;
    case SHARED: 
      return SharedDirection.INSTANCE;
    case PRESET: 
      return PresetDirection.INSTANCE;
    case COMPOSITE: 
      return CompositeDirection.INSTANCE;
    case RELATIVE: 
      return RelativeDirection.INSTANCE;
    case ABSOLUTE: 
      return AbsoluteDirection.INSTANCE;
    case BASIC: 
      return BasicDirection.INSTANCE;
    case SIMPLE: 
      return SimpleDirection.INSTANCE;
    case EXTENDED: 
      return ExtendedDirection.INSTANCE;
    case GROUP_BASIC: 
      // GROUP_BASIC takes the BasicDirection from the groups package itself rather than from a
      // numbered group, so its handler differs from those of both BASIC and PRIMARY_BASIC.
      return com.app.client.game.core.direction.mapping.keys.groups.BasicDirection.INSTANCE;
    case PRIMARY_BASIC: 
      return com.app.client.game.core.direction.mapping.keys.groups.primary.BasicDirection.INSTANCE;
    case PRIMARY_RELATIVE: 
      return com.app.client.game.core.direction.mapping.keys.groups.primary.RelativeDirection.INSTANCE;
    case PRIMARY_SHARED: 
      return com.app.client.game.core.direction.mapping.keys.groups.primary.SharedDirection.INSTANCE;
    case PRIMARY_CUSTOM: 
      // The imported CustomDirection is the primary-group class, so only this case can name it
      // unqualified; the CustomDirection classes of the other groups still need full names.
      return CustomDirection.INSTANCE;
    case PRIMARY_PRESET: 
      return com.app.client.game.core.direction.mapping.keys.groups.primary.PresetDirection.INSTANCE;
    case PRIMARY_STANDARD: 
      // This class is read through DEFAULT_INSTANCE, while the rest of the primary group reads
      // INSTANCE. Which field a case reads is fixed per class, so check the target class before
      // copying a neighbouring line.
      return com.app.client.game.core.direction.mapping.keys.groups.primary.StandardDirection.DEFAULT_INSTANCE;
    case PRIMARY_FIXED: 
      return com.app.client.game.core.direction.mapping.keys.groups.primary.FixedDirection.INSTANCE;
    case PRIMARY_ALTERNATE: 
      return com.app.client.game.core.direction.mapping.keys.groups.primary.AlternateDirection.INSTANCE;
    case SECONDARY_BASIC: 
      // In the secondary group, basic, relative, custom, preset and fixed read DEFAULT_INSTANCE,
      // while shared and standard read INSTANCE.
      return com.app.client.game.core.direction.mapping.keys.groups.secondary.BasicDirection.DEFAULT_INSTANCE;
    case SECONDARY_RELATIVE: 
      return com.app.client.game.core.direction.mapping.keys.groups.secondary.RelativeDirection.DEFAULT_INSTANCE;
    case SECONDARY_SHARED: 
      return com.app.client.game.core.direction.mapping.keys.groups.secondary.SharedDirection.INSTANCE;
    case SECONDARY_CUSTOM: 
      return com.app.client.game.core.direction.mapping.keys.groups.secondary.CustomDirection.DEFAULT_INSTANCE;
    case SECONDARY_PRESET: 
      return com.app.client.game.core.direction.mapping.keys.groups.secondary.PresetDirection.DEFAULT_INSTANCE;
    case SECONDARY_STANDARD: 
      return com.app.client.game.core.direction.mapping.keys.groups.secondary.StandardDirection.INSTANCE;
    case SECONDARY_FIXED: 
      return com.app.client.game.core.direction.mapping.keys.groups.secondary.FixedDirection.DEFAULT_INSTANCE;
    case TERTIARY_BASIC: 
      // The tertiary group repeats the secondary pattern exactly: shared and standard read
      // INSTANCE, and the other five read DEFAULT_INSTANCE.
      return com.app.client.game.core.direction.mapping.keys.groups.tertiary.BasicDirection.DEFAULT_INSTANCE;
    case TERTIARY_RELATIVE: 
      return com.app.client.game.core.direction.mapping.keys.groups.tertiary.RelativeDirection.DEFAULT_INSTANCE;
    case TERTIARY_SHARED: 
      return com.app.client.game.core.direction.mapping.keys.groups.tertiary.SharedDirection.INSTANCE;
    case TERTIARY_CUSTOM: 
      return com.app.client.game.core.direction.mapping.keys.groups.tertiary.CustomDirection.DEFAULT_INSTANCE;
    case TERTIARY_PRESET: 
      return com.app.client.game.core.direction.mapping.keys.groups.tertiary.PresetDirection.DEFAULT_INSTANCE;
    case TERTIARY_STANDARD: 
      return com.app.client.game.core.direction.mapping.keys.groups.tertiary.StandardDirection.INSTANCE;
    case TERTIARY_FIXED: 
      return com.app.client.game.core.direction.mapping.keys.groups.tertiary.FixedDirection.DEFAULT_INSTANCE;
    case QUATERNARY_BASIC: 
      return com.app.client.game.core.direction.mapping.keys.groups.quaternary.BasicDirection.INSTANCE;
    case QUATERNARY_RELATIVE: 
      return com.app.client.game.core.direction.mapping.keys.groups.quaternary.RelativeDirection.INSTANCE;
    case QUATERNARY_SHARED: 
      return com.app.client.game.core.direction.mapping.keys.groups.quaternary.SharedDirection.INSTANCE;
    case QUATERNARY_CUSTOM: 
      return com.app.client.game.core.direction.mapping.keys.groups.quaternary.CustomDirection.INSTANCE;
    case QUATERNARY_PRESET: 
      return com.app.client.game.core.direction.mapping.keys.groups.quaternary.PresetDirection.INSTANCE;
    case QUATERNARY_STANDARD: 
      return com.app.client.game.core.direction.mapping.keys.groups.quaternary.StandardDirection.INSTANCE;
    case QUATERNARY_FIXED: 
      // Only the fixed key in the quaternary group reads DEFAULT_INSTANCE; its other six keys read
      // INSTANCE.
      return com.app.client.game.core.direction.mapping.keys.groups.quaternary.FixedDirection.DEFAULT_INSTANCE;
    case SENARY_BASIC: 
      // Senary cases come before quinary ones, and the order has no effect because each label
      // matches exactly one enum constant.
      return com.app.client.game.core.direction.mapping.keys.groups.senary.BasicDirection.INSTANCE;
    case SENARY_RELATIVE: 
      return com.app.client.game.core.direction.mapping.keys.groups.senary.RelativeDirection.INSTANCE;
    case SENARY_SHARED: 
      return com.app.client.game.core.direction.mapping.keys.groups.senary.SharedDirection.INSTANCE;
    case SENARY_CUSTOM: 
      return com.app.client.game.core.direction.mapping.keys.groups.senary.CustomDirection.INSTANCE;
    case SENARY_PRESET: 
      return com.app.client.game.core.direction.mapping.keys.groups.senary.PresetDirection.INSTANCE;
    case SENARY_STANDARD: 
      return com.app.client.game.core.direction.mapping.keys.groups.senary.StandardDirection.INSTANCE;
    case SENARY_FIXED: 
      return com.app.client.game.core.direction.mapping.keys.groups.senary.FixedDirection.INSTANCE;
    case SENARY_ALTERNATE: 
      return com.app.client.game.core.direction.mapping.keys.groups.senary.AlternateDirection.INSTANCE;
    case QUINARY_SHARED: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.SharedDirection.INSTANCE;
    case QUINARY_CUSTOM: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.CustomDirection.INSTANCE;
    case QUINARY_PRESET: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.PresetDirection.INSTANCE;
    case QUINARY_STANDARD: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.StandardDirection.INSTANCE;
    case QUINARY_FIXED: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.FixedDirection.INSTANCE;
    case QUINARY_ALTERNATE: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.AlternateDirection.INSTANCE;
    case QUINARY_ABSOLUTE: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.AbsoluteDirection.INSTANCE;
    case QUINARY_MAPPED: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.MappedDirection.INSTANCE;
    case QUINARY_EXTENDED: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.ExtendedDirection.INSTANCE;
    case QUINARY_KEYED: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.KeyedDirection.INSTANCE;
    case QUINARY_BASIC: 
      // Within the quinary group, only QUINARY_BASIC reads DEFAULT_INSTANCE; its eleven other keys
      // read INSTANCE.
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.BasicDirection.DEFAULT_INSTANCE;
    case QUINARY_RELATIVE: 
      return com.app.client.game.core.direction.mapping.keys.groups.quinary.RelativeDirection.INSTANCE;
    default: 
      // Any KeyType constant without a case lands here, including one newly added to the enum. The
      // compiler reports no gap, so callers of toDirection must handle the null.
      return null;
    }
  }
}
