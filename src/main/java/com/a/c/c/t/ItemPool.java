/*
 * Holds items and item groups in separately named libGDX arrays, plus single-item references,
 * flags, size, seed and timing fields that callers read and write directly. Each item method
 * empties one item array through disposeAll, which calls clear() on each element first, and five
 * of them also null one item reference. The pool methods do the same for ItemGroup arrays. No
 * method here moves items between arrays.
 */
package com.a.c.c.t;

import com.a.c.c.j.Item;
import com.a.c.c.j.ItemGroup;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public final class ItemPool
{
	public Array<Item> spareItems = new Array<>();
	
	public Array<Item> pendingItems = new Array<>();
	
	public Array<Item> freeItems = new Array<>();
	
	public Array<Item> lostItems = new Array<>();
	
	public Array<Item> readyItems = new Array<>();
	
	public Array<Item> frozenItems = new Array<>();
	
	public Array<Item> activeItems = new Array<>();
	
	public Array<Item> doneItems = new Array<>();
	
	public Array<ItemGroup> pendingPools = new Array<>();
	
	public Array<ItemGroup> freePools = new Array<>();
	
	public Array<ItemGroup> lostPools = new Array<>();
	
	public Array<ItemGroup> deadPools = new Array<>();
	
	public Array<ItemGroup> spentPools = new Array<>();
	
	public Item currentItem, nextItem, lastItem;
	public Item pendingItem, freeItem;
	public Item activeItem, frozenItem;
	public Item doneItem, leftItem;
	
	public boolean ready;
	public boolean frozen;
	public boolean active;
	public boolean dirty;
	public boolean locked;
	
	public int width;
	public int height;
	public int seed;
	
	public long duration,
		startTime, endTime;
	
	
	public final void disposeSpare()
	{
		disposeAll(spareItems);
	}
	
	
	/**
	 * Empties pendingItems and sets currentItem to null, even if currentItem was not in that
	 * array.
	 */
	public final void clear()
	{
		disposeAll(pendingItems);
		currentItem = null;
	}
	
	
	public final void disposeFree()
	{
		disposeAll(freeItems);
		nextItem = null;
	}
	
	
	public final void disposeLost()
	{
		disposeAll(lostItems);
		lastItem = null;
	}
	
	
	/**
	 * Pairs readyItems with pendingItem: afterwards readyItems is empty and pendingItem is null,
	 * while pendingItems is left as it was.
	 */
	public final void disposeReady()
	{
		disposeAll(readyItems);
		pendingItem = null;
	}
	
	
	public final void disposeFrozen()
	{
		disposeAll(frozenItems);
		freeItem = null;
	}
	
	
	/**
	 * Unlike clear and disposeFree, this leaves activeItem set and only empties the array.
	 */
	public final void disposeActive()
	{
		disposeAll(activeItems);
	}
	
	
	public final void disposeDone()
	{
		disposeAll(doneItems);
	}
	
	
	public final void clearPendingPools()
	{
		// A null or empty list returns at once.
		if( pendingPools == null || pendingPools.isEmpty() )
		{
			return;
		}
		
		ItemGroup pool;
		
		for( Iterator<ItemGroup> i = pendingPools.iterator(); i.hasNext(); )
		{
			pool = i.next();
			
			pool.clear();
		}
		
		// The list is emptied only after the loop, so the iterator stays valid while it walks the
		// groups.
		pendingPools.clear();
	}
	
	
	public final void clearFreePools()
	{
		if( freePools == null || freePools.isEmpty() )
		{
			return;
		}
		
		ItemGroup pool;
		
		for( Iterator<ItemGroup> i = freePools.iterator(); i.hasNext(); )
		{
			pool = i.next();
			
			pool.clear();
		}
		
		freePools.clear();
	}
	
	
	public final void clearLostPools()
	{
		if( lostPools == null || lostPools.isEmpty() )
		{
			return;
		}
		
		ItemGroup pool;
		
		for( Iterator<ItemGroup> i = lostPools.iterator(); i.hasNext(); )
		{
			pool = i.next();
			
			pool.clear();
		}
		
		lostPools.clear();
	}
	
	
	public final void clearDeadPools()
	{
		if( deadPools == null || deadPools.isEmpty() )
		{
			return;
		}
		
		ItemGroup pool;
		
		for( Iterator<ItemGroup> i = deadPools.iterator(); i.hasNext(); )
		{
			pool = i.next();
			
			pool.clear();
		}
		
		deadPools.clear();
	}
	
	
	// disposes every non-null item, then empties the array
	private static void disposeAll( Array<Item> items )
	{
		// Calling any dispose method a second time finds an empty array here and does nothing.
		if( items == null || items.isEmpty() )
		{
			return;
		}
		
		Item item;
		
		for( Iterator<Item> i = items.iterator(); i.hasNext(); )
		{
			item = i.next();
			
			if( item != null ) item.clear();
		}
		
		items.clear();
	}
}
