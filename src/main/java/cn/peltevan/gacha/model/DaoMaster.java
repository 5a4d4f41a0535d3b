package cn.peltevan.gacha.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.b.a_2;
import org.greenrobot.greendao.b.b;
import org.greenrobot.greendao.b.f;
import org.greenrobot.greendao.b_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends b_2 {
    /**
     * Raising SCHEMA_VERSION makes the helpers below see an upgrade. With DevOpenHelper, that
     * upgrade wipes all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(a_2 db, boolean ifNotExists) {
        // SearchHisDao is the only DAO. Any new DAO must also be added to dropAllTables and
        // registered in the constructor.
        SearchHisDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(a_2 db, boolean ifExists) {
        SearchHisDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens through DevOpenHelper, so any schema version change drops the stored search
        // history.
        a_2 db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new f(db));
    }

    public DaoMaster(a_2 db) {
        super(db, SCHEMA_VERSION);
        // Registration here puts SearchHisDao into daoConfigMap, which DaoSession looks up by
        // class.
        registerDaoClass(SearchHisDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument session uses Session identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(a_2, boolean)} in {@link OpenHelper#onCreate(a_2)}.
     */
    public static abstract class OpenHelper extends b {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists=true, so a missing table does not stop the drop.
            dropAllTables(db, true);
            // Tables are recreated only after the drop, so the new schema is not created on top of
            // the old tables.
            onCreate(db);
        }
    }

}
