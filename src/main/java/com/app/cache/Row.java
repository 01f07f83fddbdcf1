package com.app.cache;

import com.badlogic.gdx.utils.Array;

import java.text.MessageFormat;

public final class Row {
	private Direction direction;
	//represents values in row
	private Integer[] values;
	//used when values is null: each pair is shown as a range when its two ends differ
	private Integer[][] pairs;
	
	public Row(Direction direction, Integer[] values, Integer[][] pairs) {
		this.direction = direction;
		this.values = values;
		this.pairs = pairs;
	}

	/**
	 * Pairs render as "[[a-b]" when the ends differ, e.g. (3,5) gives "[[3-5]" and (4,4) gives
	 * "4"; direction must be non-null.
	 */
	public final String format() {	
		if(values!=null) {
			return MessageFormat.format(direction.name, (Object[])values);
		} else {
			String[] formatted = new String[pairs.length];
			for (int i = 0; i < pairs.length; i++) {
				int pair1 = pairs[i][0];
				int pair2 = pairs[i][1];
				formatted[i] = pair1 != pair2 ? "[["+pair1+"-"+pair2+"]" : pair1+"";
			}
			return MessageFormat.format(direction.name, (Object[])formatted);
		}
	}
	
	public final void clear() {
		direction = null;
		values = null;
		pairs = null;
	}

	//adds the values of later rows with the same direction into the first one and removes those rows
	public static void mergeDuplicates(Array<Row> rows) {
		for (int i = 0; i < rows.size; i++) {
			
			Row row;
			
			if ((row = rows.get(i)) != null && row.values != null) {
				
				int direction_id_1 = row.direction.id;

				int i2 = i + 1;
				while (i2 < rows.size) {
					Row row2;
					// A null row after index i would throw here.
					if ((row2 = rows.get(i2)).direction.id == direction_id_1 && row2.values != null) {

						for (int v = (0x99f ^ 0x99f); v < row.values.length; v++) {
							row.values[v] += row2.values[v];
						}
						rows.removeIndex(i2);
						// Skips i2++ because removal shifts the next row into index i2.
						continue;
					}
					i2++;
				}
			}
		}
	}
}
