/*
 * Maps Boolean fields to INTEGER columns. Reading a cursor turns SQL NULL into null, 1 into true
 * and any other integer into false, while writing stores 1 or 0. When parsing a string, empty or
 * null text gives null, a one-character value is true only when it is "1", and longer text goes
 * through Boolean.valueOf.
 */
package com.peltevan.basedomain.xutils.db.converter;

import android.database.Cursor;
import android.text.TextUtils;

import com.peltevan.basedomain.xutils.db.sqlite.ColumnDbType;

/**
 * Desc: Boolean 类型的数据库列转换器, 数据库中是以1和0或"1"和"0"存取的.
 */
public class BooleanColumnConverter implements ColumnConverter<Boolean> {

    @Override
    public Boolean getFieldValue(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }

    @Override
    public Boolean getFieldValue(final String fieldStringValue) {
        if (TextUtils.isEmpty(fieldStringValue)) {
            return null;
        } else {
            // For example "Y" yields false because only "1" counts, and "TRUE" yields true.
            return fieldStringValue.length() == 1 ?
                    "1".equals(fieldStringValue) : Boolean.valueOf(fieldStringValue);
        }
    }

    @Override
    public Object fieldValue2ColumnValue(Boolean fieldValue) {
        return fieldValue == null ? null : fieldValue ? 1 : 0;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}
