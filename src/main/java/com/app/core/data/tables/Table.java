/*
 * Holds the OptionTable entry found by a fixed key each time a Table is created, or null if none.
 */
package com.app.core.data.tables;

public final class Table {

    public OptionTable option = OptionTable.find((int) 7288724187538003064L ^ 0x1479);
}
