/* Stand-in for ActivityRouter (com.github.mzule.activityrouter), which no registry serves. */
package com.github.mzule.activityrouter.router;

import java.util.Arrays;
import java.util.Map;

/** Which values of a route are put in the Intent as int, long or boolean; the others go as strings. */
public class ExtraTypes {
    public static final int STRING = -1;
    public static final int INT = 1;
    public static final int LONG = 2;
    public static final int BOOL = 3;

    private String[] intExtra = {};
    private String[] longExtra = {};
    private String[] booleanExtra = {};
    private Map<String, String> transfer;

    public void setIntExtra(String[] intExtra) {
        this.intExtra = intExtra;
    }

    public void setLongExtra(String[] longExtra) {
        this.longExtra = longExtra;
    }

    public void setBooleanExtra(String[] booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    /** Renames values: a key of the URL to the extra's name. */
    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    public int getType(String name) {
        if (Arrays.asList(intExtra).contains(name)) return INT;
        if (Arrays.asList(longExtra).contains(name)) return LONG;
        if (Arrays.asList(booleanExtra).contains(name)) return BOOL;
        return STRING;
    }

    public String transfer(String name) {
        String to = transfer == null ? null : transfer.get(name);
        return to == null ? name : to;
    }
}
