/*
 * Defines how the AppDatabase file is opened and checked, using a RoomOpenHelper delegate at
 * schema version 1 that creates, drops and validates five tables. Each table has an autoincrement
 * uid, nullable text Description and Duration, a NOT NULL TypeId and a nullable integer Selected.
 * The open helper comes from the configuration's sqliteOpenHelperFactory, using its context and
 * name. On open, the delegate stores the database in mDatabase and starts the invalidation tracker
 * before any user callbacks run. The tracker watches the same five tables, and userDao hands every
 * caller one shared UserDao_Impl built on this database.
 */
package com.in.psytele.alllocalStoredata;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the cached DAO. It is volatile so the unlocked null check in userDao sees an instance
   * fully published by another thread.
   */
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The trailing string passed to RoomOpenHelper must equal the one
    // inserted into room_master_table in createAllTables, because Room compares the stored value
    // with it when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability must agree with the TableInfo built in validateMigration.
        // int fields become INTEGER NOT NULL, while String and Boolean fields stay nullable, so
        // the Boolean Selected lives in a plain INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PatientDetail` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Description` TEXT, `Duration` TEXT, `ComplaintID` INTEGER NOT NULL, `TypeId` INTEGER NOT NULL, `Selected` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubExaminPatient` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Description` TEXT, `Duration` TEXT, `ExaminationID` INTEGER NOT NULL, `TypeId` INTEGER NOT NULL, `Selected` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressPatient` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Description` TEXT, `Duration` TEXT, `ProgressID` INTEGER NOT NULL, `TypeId` INTEGER NOT NULL, `Selected` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StressorsPatient` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Description` TEXT, `Duration` TEXT, `StressorsID` INTEGER NOT NULL, `TypeId` INTEGER NOT NULL, `Selected` INTEGER)");
        // PsychoPatient is the only table without its own NOT NULL id column. Its
        // PhychoTherapySubTypeId is a nullable INTEGER, and it sits before Duration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PsychoPatient` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Description` TEXT, `PhychoTherapySubTypeId` INTEGER, `Duration` TEXT, `TypeId` INTEGER NOT NULL, `Selected` INTEGER)");
        // room_master_table keeps a single row keyed by id 42. INSERT OR REPLACE overwrites that
        // row instead of adding a second one if this method runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f60e5fe88d2cbae1bdd6d04855353af3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PatientDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `SubExaminPatient`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgressPatient`");
        _db.execSQL("DROP TABLE IF EXISTS `StressorsPatient`");
        _db.execSQL("DROP TABLE IF EXISTS `PsychoPatient`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded.
        // Callbacks run in list order with the same database handle.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised, so the tracker and later
        // queries use this handle. User onOpen callbacks run last, once the tracker is ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPatientDetail = new HashMap<String, TableInfo.Column>(6);
        // For example, uid is expected as INTEGER, not null, at primary-key position 1. A 0 in the
        // last argument, as for Description, means the column is not part of the key.
        _columnsPatientDetail.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsPatientDetail.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
        _columnsPatientDetail.put("Duration", new TableInfo.Column("Duration", "TEXT", false, 0));
        _columnsPatientDetail.put("ComplaintID", new TableInfo.Column("ComplaintID", "INTEGER", true, 0));
        _columnsPatientDetail.put("TypeId", new TableInfo.Column("TypeId", "INTEGER", true, 0));
        _columnsPatientDetail.put("Selected", new TableInfo.Column("Selected", "INTEGER", false, 0));
        // The sets are empty because the table declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatientDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatientDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPatientDetail = new TableInfo("PatientDetail", _columnsPatientDetail, _foreignKeysPatientDetail, _indicesPatientDetail);
        final TableInfo _existingPatientDetail = TableInfo.read(_db, "PatientDetail");
        // equals compares whole table descriptions, so a changed type, nullability or key position
        // in any column fails here. Columns sit in a HashMap, so their order in the CREATE
        // statement does not matter.
        if (! _infoPatientDetail.equals(_existingPatientDetail)) {
          // The message names the table and, in parentheses, its entity class, then prints the
          // expected and found descriptions for comparison.
          throw new IllegalStateException("Migration didn't properly handle PatientDetail(com.in.psytele.alllocalStoredata.User).\n"
                  + " Expected:\n" + _infoPatientDetail + "\n"
                  + " Found:\n" + _existingPatientDetail);
        }
        // SubExaminPatient gets the same check; its only distinct column is the NOT NULL
        // ExaminationID.
        final HashMap<String, TableInfo.Column> _columnsSubExaminPatient = new HashMap<String, TableInfo.Column>(6);
        _columnsSubExaminPatient.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsSubExaminPatient.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
        _columnsSubExaminPatient.put("Duration", new TableInfo.Column("Duration", "TEXT", false, 0));
        _columnsSubExaminPatient.put("ExaminationID", new TableInfo.Column("ExaminationID", "INTEGER", true, 0));
        _columnsSubExaminPatient.put("TypeId", new TableInfo.Column("TypeId", "INTEGER", true, 0));
        _columnsSubExaminPatient.put("Selected", new TableInfo.Column("Selected", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubExaminPatient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubExaminPatient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubExaminPatient = new TableInfo("SubExaminPatient", _columnsSubExaminPatient, _foreignKeysSubExaminPatient, _indicesSubExaminPatient);
        final TableInfo _existingSubExaminPatient = TableInfo.read(_db, "SubExaminPatient");
        if (! _infoSubExaminPatient.equals(_existingSubExaminPatient)) {
          throw new IllegalStateException("Migration didn't properly handle SubExaminPatient(com.in.psytele.alllocalStoredata.SubExaminLocalPatientData).\n"
                  + " Expected:\n" + _infoSubExaminPatient + "\n"
                  + " Found:\n" + _existingSubExaminPatient);
        }
        // ProgressPatient gets the same check, with ProgressID as its NOT NULL integer column.
        final HashMap<String, TableInfo.Column> _columnsProgressPatient = new HashMap<String, TableInfo.Column>(6);
        _columnsProgressPatient.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsProgressPatient.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
        _columnsProgressPatient.put("Duration", new TableInfo.Column("Duration", "TEXT", false, 0));
        _columnsProgressPatient.put("ProgressID", new TableInfo.Column("ProgressID", "INTEGER", true, 0));
        _columnsProgressPatient.put("TypeId", new TableInfo.Column("TypeId", "INTEGER", true, 0));
        _columnsProgressPatient.put("Selected", new TableInfo.Column("Selected", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgressPatient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgressPatient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgressPatient = new TableInfo("ProgressPatient", _columnsProgressPatient, _foreignKeysProgressPatient, _indicesProgressPatient);
        final TableInfo _existingProgressPatient = TableInfo.read(_db, "ProgressPatient");
        if (! _infoProgressPatient.equals(_existingProgressPatient)) {
          throw new IllegalStateException("Migration didn't properly handle ProgressPatient(com.in.psytele.alllocalStoredata.ProgressDataBase).\n"
                  + " Expected:\n" + _infoProgressPatient + "\n"
                  + " Found:\n" + _existingProgressPatient);
        }
        // StressorsPatient gets the same check, with StressorsID as its NOT NULL integer column.
        final HashMap<String, TableInfo.Column> _columnsStressorsPatient = new HashMap<String, TableInfo.Column>(6);
        _columnsStressorsPatient.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsStressorsPatient.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
        _columnsStressorsPatient.put("Duration", new TableInfo.Column("Duration", "TEXT", false, 0));
        _columnsStressorsPatient.put("StressorsID", new TableInfo.Column("StressorsID", "INTEGER", true, 0));
        _columnsStressorsPatient.put("TypeId", new TableInfo.Column("TypeId", "INTEGER", true, 0));
        _columnsStressorsPatient.put("Selected", new TableInfo.Column("Selected", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStressorsPatient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStressorsPatient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStressorsPatient = new TableInfo("StressorsPatient", _columnsStressorsPatient, _foreignKeysStressorsPatient, _indicesStressorsPatient);
        final TableInfo _existingStressorsPatient = TableInfo.read(_db, "StressorsPatient");
        if (! _infoStressorsPatient.equals(_existingStressorsPatient)) {
          throw new IllegalStateException("Migration didn't properly handle StressorsPatient(com.in.psytele.alllocalStoredata.StressorsDatabase).\n"
                  + " Expected:\n" + _infoStressorsPatient + "\n"
                  + " Found:\n" + _existingStressorsPatient);
        }
        final HashMap<String, TableInfo.Column> _columnsPsychoPatient = new HashMap<String, TableInfo.Column>(6);
        _columnsPsychoPatient.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsPsychoPatient.put("Description", new TableInfo.Column("Description", "TEXT", false, 0));
        // notNull is false here because the entity field is an Integer, not an int.
        _columnsPsychoPatient.put("PhychoTherapySubTypeId", new TableInfo.Column("PhychoTherapySubTypeId", "INTEGER", false, 0));
        _columnsPsychoPatient.put("Duration", new TableInfo.Column("Duration", "TEXT", false, 0));
        _columnsPsychoPatient.put("TypeId", new TableInfo.Column("TypeId", "INTEGER", true, 0));
        _columnsPsychoPatient.put("Selected", new TableInfo.Column("Selected", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsychoPatient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsychoPatient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsychoPatient = new TableInfo("PsychoPatient", _columnsPsychoPatient, _foreignKeysPsychoPatient, _indicesPsychoPatient);
        final TableInfo _existingPsychoPatient = TableInfo.read(_db, "PsychoPatient");
        if (! _infoPsychoPatient.equals(_existingPsychoPatient)) {
          throw new IllegalStateException("Migration didn't properly handle PsychoPatient(com.in.psytele.alllocalStoredata.PsychoDatabase).\n"
                  + " Expected:\n" + _infoPsychoPatient + "\n"
                  + " Found:\n" + _existingPsychoPatient);
        }
      }
    }, "f60e5fe88d2cbae1bdd6d04855353af3");
    // Context and name come from the caller's configuration. The callback built above drives table
    // creation, opening and validation for whatever helper the factory returns.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the entity table names exactly, so that writes to any of the five
    // tables notify observers registered through this tracker.
    return new InvalidationTracker(this, "PatientDetail","SubExaminPatient","ProgressPatient","StressorsPatient","PsychoPatient");
  }

  @Override
  public UserDao userDao() {
    // This uses double-checked locking. The first read skips the lock once the DAO exists. The
    // second check inside synchronized(this) stops two threads that both saw null from building
    // two instances.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
