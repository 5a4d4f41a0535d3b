/*
 * Shared loader that takes a data source ready-made: load(Object) casts its argument to
 * PluDanuSource and stores it, and getDataSource returns what was last stored, or null before any
 * such call.
 */
package master.flame.danmaku.danmaku.loader.android;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.model.android.PluDanuSource;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class PluDamuLoader implements ILoader {
    private static PluDamuLoader instance;
    PluDanuSource pluDanuSource;

    @Override
    public IDataSource<?> getDataSource() {
        return pluDanuSource;
    }

    @Override
    public void load(String uri) throws IllegalDataException {

    }

    @Override
    public void load(InputStream in) throws IllegalDataException {

    }

    @Override
    public void load(Object list) {
        // A non-null argument that is not a PluDanuSource throws ClassCastException here; null is
        // stored as is.
        pluDanuSource = (PluDanuSource) list;
    }


    public static ILoader instance() {
        if (instance == null) {
            synchronized (PluDamuLoader.class) {
                // Checked again under the lock so that two threads that both saw null create only
                // one loader.
                if (instance == null) {
                    instance = new PluDamuLoader();
                }
            }
        }
        return instance;
    }

}
