package com.in.psytele.alllocalStoredata;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * The app's local Room database, holding the five tables of the selection screens. Room's
 * generated AppDatabase_Impl extends it; the screens query it on the main thread.
 */
@Database(entities = {User.class, SubExaminLocalPatientData.class, ProgressDataBase.class, StressorsDatabase.class, PsychoDatabase.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract UserDao userDao();

    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "psytele-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    /**
     * Empties the five tables. The committed AppDatabase_Impl predates this abstract method of
     * RoomDatabase, so it is given here, as Room would generate it.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PatientDetail`");
            _db.execSQL("DELETE FROM `SubExaminPatient`");
            _db.execSQL("DELETE FROM `ProgressPatient`");
            _db.execSQL("DELETE FROM `StressorsPatient`");
            _db.execSQL("DELETE FROM `PsychoPatient`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
