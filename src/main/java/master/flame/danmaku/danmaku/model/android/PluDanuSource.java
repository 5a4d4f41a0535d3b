/*
 * Wraps one value of any type as a data source: data() returns it until release() sets it to null,
 * and from then on data() returns null.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.parser.IDataSource;

public class PluDanuSource<T> implements IDataSource<T> {
    T danu;

    public PluDanuSource(T danuList) {
        this.danu = danuList;
    }

    @Override
    public T data() {
        return danu;
    }

    @Override
    public void release() {
        if (danu != null) {
            danu = null;
        }
    }
}
