/*
 * Holds a labelled column of cells, plus one static pool of columns shared by the whole program
 * that callers fill with add, read through getPool and empty with clear.
 */
package com.a.buffer.model;

import com.badlogic.gdx.utils.Array;

public final class Column {
	public int id;
	public String label;
	public String name;
	public Cell[] cells;
	/**
	 * The constructor never adds to this pool, so a column is only pooled after an explicit add
	 * call.
	 */
	private static final Array<Column> pool = new Array<>();

	public static void add(Column column) {
		pool.add(column);
	}

	public static void clear() {
		pool.clear();
	}

	public static Array<Column> getPool() {
		return pool;
	}

	public Column(int id, String label, String name, Cell[] columns) {
		this.id = id;
		this.label = label;
		this.name = name;
		this.cells = columns;
	}

	public final static class Cell {
		public int id;
		private String text;
		public float width;
		public float height;

		public Cell(int id, String text, float width, float height) {
			this.id = id;
			this.text = text;
			this.width = width;
			this.height = height;
		}
	}
}
