/*
 * Conversion contract for one field type: read a value from a cursor column or from a string,
 * write it as a column value, and report the column's storage type.
 */
package com.peltevan.basedomain.xutils.db.converter;

import android.database.Cursor;

import com.peltevan.basedomain.xutils.db.sqlite.ColumnDbType;

public interface ColumnConverter<T> {
    T getFieldValue(final Cursor cursor, int index);

    T getFieldValue(final String fieldStringValue);

    Object fieldValue2ColumnValue(final T fieldValue);

    ColumnDbType getColumnDbType();
}
