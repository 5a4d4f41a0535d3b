/*
 * Stores a Character as its integer code in an INTEGER column and casts it back on read, with SQL
 * NULL becoming null. Parsing a string keeps only its first character, so "ab" gives 'a', and
 * empty or null text gives null.
 */
package com.peltevan.basedomain.xutils.db.converter;

import android.database.Cursor;
import android.text.TextUtils;

import com.peltevan.basedomain.xutils.db.sqlite.ColumnDbType;

public class CharColumnConverter implements ColumnConverter<Character> {

    @Override
    public Character getFieldValue(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : (char) (cursor.getInt(index));
    }

    @Override
    public Character getFieldValue(String fieldStringValue) {
        return TextUtils.isEmpty(fieldStringValue) ? null : fieldStringValue.charAt(0);
    }

    @Override
    public Object fieldValue2ColumnValue(Character fieldValue) {
        return fieldValue == null ? null : (int) fieldValue;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}
