package com.peltevan.basedomain.xutils.db.sqlite;

/**
 * The SQLite storage type of a column.
 */
public enum ColumnDbType {
    INTEGER
}
