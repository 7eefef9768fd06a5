/*
 * Implements UserDao over five tables with one entity type each: PatientDetail holds User, and
 * ProgressPatient, SubExaminPatient, PsychoPatient and StressorsPatient hold ProgressDataBase,
 * SubExaminLocalPatientData, PsychoDatabase and StressorsDatabase. The method-name suffix picks
 * the table: none for PatientDetail, PE, SE, PsE or SPsE, and STE. For each table the constructor
 * builds an insert adapter, a delete adapter, an update adapter and a whole-table DELETE. Write
 * methods run these inside a database transaction. Read methods bind their arguments into a pooled
 * query, copy each cursor row into a new entity and free the cursor and the query in finally.
 */
package com.in.psytele.alllocalStoredata;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import java.lang.Boolean;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class UserDao_Impl implements UserDao {
  /**
   * The database handed in by the caller. Every adapter, shared statement and query below is
   * compiled and run against it, and its beginTransaction/endTransaction pair brackets each write
   * method.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters, one per entity type. Each compiles its INSERT once, then binds and runs it
   * for every object passed to insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityInsertionAdapter __insertionAdapterOfProgressDataBase;

  private final EntityInsertionAdapter __insertionAdapterOfSubExaminLocalPatientData;

  private final EntityInsertionAdapter __insertionAdapterOfPsychoDatabase;

  private final EntityInsertionAdapter __insertionAdapterOfStressorsDatabase;

  /**
   * Delete adapters match on uid only, so the other fields of the object passed to delete play no
   * part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProgressDataBase;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPsychoDatabase;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubExaminLocalPatientData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStressorsDatabase;

  /**
   * Update adapters overwrite every column of the row whose uid equals the object's uid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProgressDataBase;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPsychoDatabase;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStressorsDatabase;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubExaminLocalPatientData;

  /**
   * Shared DELETE statements, one per table, each removing all of that table's rows. acquire and
   * release let one compiled statement be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPE;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPsE;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSE;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSTE;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs the SQL from createQuery with a bind method. The index in each bind call
    // is the position of a ? in that SQL, so adding a column to the SQL needs a bind at the
    // matching position.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a uid of 0 as NULL, which leaves the key for the table to assign to
        // an object whose uid was never set. A nonzero uid such as 7 is stored as 7, and OR ABORT
        // fails the statement when it clashes with an existing row.
        return "INSERT OR ABORT INTO `PatientDetail`(`uid`,`Description`,`Duration`,`ComplaintID`,`TypeId`,`Selected`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // uid, ComplaintID and TypeId are bound directly with bindLong and have no null branch, so
        // this adapter never writes NULL into those columns.
        stmt.bindLong(1, value.getUid());
        // The strings get a null branch because bindString does not accept null. A null
        // Description or Duration is stored as SQL NULL.
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getComplaintID());
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        // Selected is a nullable Boolean stored as an integer: true is bound as 1, false as 0 and
        // null as NULL. The read methods turn NULL back into null.
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfProgressDataBase = new EntityInsertionAdapter<ProgressDataBase>(__db) {
      @Override
      public String createQuery() {
        // Same layout as PatientDetail, with ProgressID in the fourth column. uid 0 again becomes
        // NULL through nullif.
        return "INSERT OR ABORT INTO `ProgressPatient`(`uid`,`Description`,`Duration`,`ProgressID`,`TypeId`,`Selected`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressDataBase value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getProgressID());
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfSubExaminLocalPatientData = new EntityInsertionAdapter<SubExaminLocalPatientData>(__db) {
      @Override
      public String createQuery() {
        // SubExaminPatient keeps ExaminationID in the fourth column. The binding order otherwise
        // matches PatientDetail.
        return "INSERT OR ABORT INTO `SubExaminPatient`(`uid`,`Description`,`Duration`,`ExaminationID`,`TypeId`,`Selected`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubExaminLocalPatientData value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getExaminationID());
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPsychoDatabase = new EntityInsertionAdapter<PsychoDatabase>(__db) {
      @Override
      public String createQuery() {
        // PsychoPatient orders its columns differently: PhychoTherapySubTypeId is third and
        // Duration fourth. Every bind index below follows this list, not the order used by the
        // other tables.
        return "INSERT OR ABORT INTO `PsychoPatient`(`uid`,`Description`,`PhychoTherapySubTypeId`,`Duration`,`TypeId`,`Selected`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsychoDatabase value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        // PhychoTherapySubTypeId is a nullable Integer. A null is written as NULL here because
        // handing it to bindLong would fail when it is unboxed.
        if (value.getPhychoTherapySubTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPhychoTherapySubTypeId());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        // TypeId and Selected still sit at positions 5 and 6, as in the other tables.
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfStressorsDatabase = new EntityInsertionAdapter<StressorsDatabase>(__db) {
      @Override
      public String createQuery() {
        // StressorsPatient stores StressorsID in the fourth column. The rest matches
        // PatientDetail.
        return "INSERT OR ABORT INTO `StressorsPatient`(`uid`,`Description`,`Duration`,`StressorsID`,`TypeId`,`Selected`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StressorsDatabase value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getStressorsID());
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only the uid is bound. An object read earlier still deletes its row after its other
        // fields were changed in memory, and an object whose uid matches no row deletes nothing.
        return "DELETE FROM `PatientDetail` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__deletionAdapterOfProgressDataBase = new EntityDeletionOrUpdateAdapter<ProgressDataBase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProgressPatient` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressDataBase value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__deletionAdapterOfPsychoDatabase = new EntityDeletionOrUpdateAdapter<PsychoDatabase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PsychoPatient` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsychoDatabase value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__deletionAdapterOfSubExaminLocalPatientData = new EntityDeletionOrUpdateAdapter<SubExaminLocalPatientData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubExaminPatient` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubExaminLocalPatientData value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__deletionAdapterOfStressorsDatabase = new EntityDeletionOrUpdateAdapter<StressorsDatabase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StressorsPatient` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StressorsDatabase value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes uid too, bound at position 1 with the same value used in WHERE at
        // position 7, so an update never moves a row to another key. OR ABORT fails the statement
        // if the new values break a table constraint.
        return "UPDATE OR ABORT `PatientDetail` SET `uid` = ?,`Description` = ?,`Duration` = ?,`ComplaintID` = ?,`TypeId` = ?,`Selected` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getComplaintID());
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Position 7 is the WHERE uid and must carry the same value as position 1.
        stmt.bindLong(7, value.getUid());
      }
    };
    this.__updateAdapterOfProgressDataBase = new EntityDeletionOrUpdateAdapter<ProgressDataBase>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ProgressPatient` SET `uid` = ?,`Description` = ?,`Duration` = ?,`ProgressID` = ?,`TypeId` = ?,`Selected` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgressDataBase value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getProgressID());
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindLong(7, value.getUid());
      }
    };
    this.__updateAdapterOfPsychoDatabase = new EntityDeletionOrUpdateAdapter<PsychoDatabase>(__db) {
      @Override
      public String createQuery() {
        // Uses the same column order as the PsychoPatient insert, with uid repeated at position 7
        // for the WHERE clause.
        return "UPDATE OR ABORT `PsychoPatient` SET `uid` = ?,`Description` = ?,`PhychoTherapySubTypeId` = ?,`Duration` = ?,`TypeId` = ?,`Selected` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsychoDatabase value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getPhychoTherapySubTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPhychoTherapySubTypeId());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuration());
        }
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // As for the other tables, the row to update is found by the uid at position 7.
        stmt.bindLong(7, value.getUid());
      }
    };
    this.__updateAdapterOfStressorsDatabase = new EntityDeletionOrUpdateAdapter<StressorsDatabase>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `StressorsPatient` SET `uid` = ?,`Description` = ?,`Duration` = ?,`StressorsID` = ?,`TypeId` = ?,`Selected` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StressorsDatabase value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getStressorsID());
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindLong(7, value.getUid());
      }
    };
    this.__updateAdapterOfSubExaminLocalPatientData = new EntityDeletionOrUpdateAdapter<SubExaminLocalPatientData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SubExaminPatient` SET `uid` = ?,`Description` = ?,`Duration` = ?,`ExaminationID` = ?,`TypeId` = ?,`Selected` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubExaminLocalPatientData value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuration());
        }
        stmt.bindLong(4, value.getExaminationID());
        stmt.bindLong(5, value.getTypeId());
        final Integer _tmp;
        _tmp = value.getSelected() == null ? null : (value.getSelected() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindLong(7, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every PatientDetail row, whatever its TypeId or Selected value.
        final String _query = "DELETE FROM PatientDetail";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPE = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProgressPatient";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPsE = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each of these strings empties one whole table: PsychoPatient here, then SubExaminPatient
        // and StressorsPatient below.
        final String _query = "DELETE FROM PsychoPatient";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSE = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubExaminPatient";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSTE = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StressorsPatient";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(User... users) {
    // The transaction makes the varargs batch all-or-nothing. If one row aborts, for example on a
    // duplicate uid, endTransaction runs without setTransactionSuccessful and rolls back the rows
    // this call already inserted.
    __db.beginTransaction();
    try {
      // insert binds and runs each array element in turn. An empty array inserts nothing, though
      // the transaction is still opened and committed.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ProgressDataBase... users) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch rule, for ProgressPatient rows.
      __insertionAdapterOfProgressDataBase.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(SubExaminLocalPatientData... users) {
    __db.beginTransaction();
    try {
      // Same batch rule, for SubExaminPatient rows.
      __insertionAdapterOfSubExaminLocalPatientData.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(PsychoDatabase... users) {
    __db.beginTransaction();
    try {
      // Same batch rule, for PsychoPatient rows bound in that table's own column order.
      __insertionAdapterOfPsychoDatabase.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(StressorsDatabase... users) {
    __db.beginTransaction();
    try {
      // Same batch rule, for StressorsPatient rows.
      __insertionAdapterOfStressorsDatabase.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(User user) {
    // A single-row delete still runs in a transaction, so an exception inside handle leaves the
    // table unchanged.
    __db.beginTransaction();
    try {
      // handle binds the uid and runs the DELETE. The count of removed rows is not passed back, so
      // the caller cannot tell whether the row existed.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ProgressDataBase UserDetail) {
    __db.beginTransaction();
    try {
      // Removes the ProgressPatient row with this object's uid, if there is one.
      __deletionAdapterOfProgressDataBase.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PsychoDatabase UserDetail) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPsychoDatabase.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SubExaminLocalPatientData UserDetail) {
    __db.beginTransaction();
    try {
      // Removes the SubExaminPatient row with this object's uid, if there is one.
      __deletionAdapterOfSubExaminLocalPatientData.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StressorsDatabase UserDetail) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfStressorsDatabase.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(User UserDetail) {
    __db.beginTransaction();
    try {
      // An update whose uid matches no row changes nothing and adds no row, so a new object has to
      // go through insertAll first.
      __updateAdapterOfUser.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(ProgressDataBase UserDetail) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProgressDataBase.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(PsychoDatabase UserDetail) {
    __db.beginTransaction();
    try {
      // PsychoPatient updates also rewrite PhychoTherapySubTypeId, storing NULL when it is null.
      __updateAdapterOfPsychoDatabase.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(StressorsDatabase UserDetail) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStressorsDatabase.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecord(SubExaminLocalPatientData UserDetail) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSubExaminLocalPatientData.handle(UserDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and handed back in finally after
    // endTransaction. Later calls can then reuse the compiled DELETE even if this one throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, and this method drops that count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllPE() {
    // Same pattern for ProgressPatient, using its own shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPE.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPE.release(_stmt);
    }
  }

  @Override
  public void deleteAllPsE() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPsE.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPsE.release(_stmt);
    }
  }

  @Override
  public void deleteAllSE() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSE.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSE.release(_stmt);
    }
  }

  @Override
  public void deleteAllSTE() {
    // Each deleteAll variant empties only its own table, so clearing all five tables takes five
    // calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSTE.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSTE.release(_stmt);
    }
  }

  @Override
  public List<User> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM PatientDetail";
    // A pooled query with 0 arguments. It is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs through __db against the same database the write methods change.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table has no column of that name.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfComplaintID = _cursor.getColumnIndexOrThrow("ComplaintID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      // getCount sizes the list in advance. An empty table gives an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        // Each row becomes a new User, so changes to the returned objects reach the table only
        // through updateRecord or insertAll.
        _item = new User();
        final int _tmpUid;
        // getInt reads a NULL as 0, so uid, ComplaintID and TypeId never come back null.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        // getString keeps a NULL as null, so Description and Duration come back exactly as stored.
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpComplaintID;
        _tmpComplaintID = _cursor.getInt(_cursorIndexOfComplaintID);
        _item.setComplaintID(_tmpComplaintID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        // Selected is tested with isNull first, because getInt alone would turn NULL into 0 and
        // report an unset flag as false.
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        // Any nonzero value reads as true: 1 gives true, 0 gives false and NULL gives null.
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProgressDataBase> getAllPE() {
    // Reads every ProgressPatient row. ProgressID takes the place ComplaintID has in
    // PatientDetail.
    final String _sql = "SELECT * FROM ProgressPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfProgressID = _cursor.getColumnIndexOrThrow("ProgressID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<ProgressDataBase> _result = new ArrayList<ProgressDataBase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgressDataBase _item;
        _item = new ProgressDataBase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpProgressID;
        _tmpProgressID = _cursor.getInt(_cursorIndexOfProgressID);
        _item.setProgressID(_tmpProgressID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PsychoDatabase> getAllPsE() {
    // Reads every PsychoPatient row, with its own column set that has no separate ID column
    // besides PhychoTherapySubTypeId.
    final String _sql = "SELECT * FROM PsychoPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfPhychoTherapySubTypeId = _cursor.getColumnIndexOrThrow("PhychoTherapySubTypeId");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<PsychoDatabase> _result = new ArrayList<PsychoDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PsychoDatabase _item;
        _item = new PsychoDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpPhychoTherapySubTypeId;
        // PhychoTherapySubTypeId gets the same isNull check as Selected, so a stored NULL comes
        // back as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfPhychoTherapySubTypeId)) {
          _tmpPhychoTherapySubTypeId = null;
        } else {
          _tmpPhychoTherapySubTypeId = _cursor.getInt(_cursorIndexOfPhychoTherapySubTypeId);
        }
        _item.setPhychoTherapySubTypeId(_tmpPhychoTherapySubTypeId);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubExaminLocalPatientData> getAllSE() {
    // Reads every SubExaminPatient row, with ExaminationID as the fourth field.
    final String _sql = "SELECT * FROM SubExaminPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfExaminationID = _cursor.getColumnIndexOrThrow("ExaminationID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<SubExaminLocalPatientData> _result = new ArrayList<SubExaminLocalPatientData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubExaminLocalPatientData _item;
        _item = new SubExaminLocalPatientData();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpExaminationID;
        _tmpExaminationID = _cursor.getInt(_cursorIndexOfExaminationID);
        _item.setExaminationID(_tmpExaminationID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StressorsDatabase> getAllSTE() {
    // Reads every StressorsPatient row, with StressorsID as the fourth field.
    final String _sql = "SELECT * FROM StressorsPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfStressorsID = _cursor.getColumnIndexOrThrow("StressorsID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<StressorsDatabase> _result = new ArrayList<StressorsDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StressorsDatabase _item;
        _item = new StressorsDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpStressorsID;
        _tmpStressorsID = _cursor.getInt(_cursorIndexOfStressorsID);
        _item.setStressorsID(_tmpStressorsID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> findBySelected(Boolean selected) {
    // LIKE with a bound integer compares the text forms. With no % or _ in the pattern it acts as
    // equality, so 1 matches a stored 1 and 0 matches a stored 0.
    final String _sql = "SELECT * FROM PatientDetail where Selected LIKE ?";
    // 1 is the number of ? arguments the pooled query must hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    // A null argument is bound as NULL, and LIKE NULL is never true. findBySelected(null)
    // therefore returns an empty list, not the rows whose Selected is NULL.
    _tmp = selected == null ? null : (selected ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfComplaintID = _cursor.getColumnIndexOrThrow("ComplaintID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpComplaintID;
        _tmpComplaintID = _cursor.getInt(_cursorIndexOfComplaintID);
        _item.setComplaintID(_tmpComplaintID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        // The name _tmp_1 is used because _tmp already holds the converted argument.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProgressDataBase> findBySelectedPE(Boolean selected) {
    // Same lookup on ProgressPatient: true finds rows stored as 1 and false finds rows stored as
    // 0.
    final String _sql = "SELECT * FROM ProgressPatient where Selected LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = selected == null ? null : (selected ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfProgressID = _cursor.getColumnIndexOrThrow("ProgressID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<ProgressDataBase> _result = new ArrayList<ProgressDataBase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgressDataBase _item;
        _item = new ProgressDataBase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpProgressID;
        _tmpProgressID = _cursor.getInt(_cursorIndexOfProgressID);
        _item.setProgressID(_tmpProgressID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubExaminLocalPatientData> findBySelectedSE(Boolean selected) {
    // Same Selected lookup on SubExaminPatient. A null argument again returns an empty list.
    final String _sql = "SELECT * FROM SubExaminPatient where Selected LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = selected == null ? null : (selected ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfExaminationID = _cursor.getColumnIndexOrThrow("ExaminationID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<SubExaminLocalPatientData> _result = new ArrayList<SubExaminLocalPatientData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubExaminLocalPatientData _item;
        _item = new SubExaminLocalPatientData();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpExaminationID;
        _tmpExaminationID = _cursor.getInt(_cursorIndexOfExaminationID);
        _item.setExaminationID(_tmpExaminationID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PsychoDatabase> findBySelectedSPsE(Boolean selected) {
    // Same Selected lookup on PsychoPatient, whose rows also carry PhychoTherapySubTypeId.
    final String _sql = "SELECT * FROM PsychoPatient where Selected LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = selected == null ? null : (selected ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfPhychoTherapySubTypeId = _cursor.getColumnIndexOrThrow("PhychoTherapySubTypeId");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<PsychoDatabase> _result = new ArrayList<PsychoDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PsychoDatabase _item;
        _item = new PsychoDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpPhychoTherapySubTypeId;
        if (_cursor.isNull(_cursorIndexOfPhychoTherapySubTypeId)) {
          _tmpPhychoTherapySubTypeId = null;
        } else {
          _tmpPhychoTherapySubTypeId = _cursor.getInt(_cursorIndexOfPhychoTherapySubTypeId);
        }
        _item.setPhychoTherapySubTypeId(_tmpPhychoTherapySubTypeId);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StressorsDatabase> findBySelectedSTE(Boolean selected) {
    // Same Selected lookup on StressorsPatient.
    final String _sql = "SELECT * FROM StressorsPatient where Selected LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = selected == null ? null : (selected ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfStressorsID = _cursor.getColumnIndexOrThrow("StressorsID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<StressorsDatabase> _result = new ArrayList<StressorsDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StressorsDatabase _item;
        _item = new StressorsDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpStressorsID;
        _tmpStressorsID = _cursor.getInt(_cursorIndexOfStressorsID);
        _item.setStressorsID(_tmpStressorsID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> findByTypeId(int TypeID) {
    // TypeId LIKE ? with an int argument: 3 matches TypeId 3 but not 13 or 30, because without a
    // wildcard the whole text has to match.
    final String _sql = "SELECT * FROM PatientDetail where TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An int cannot be null, so the argument is bound with bindLong without a null branch.
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfComplaintID = _cursor.getColumnIndexOrThrow("ComplaintID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpComplaintID;
        _tmpComplaintID = _cursor.getInt(_cursorIndexOfComplaintID);
        _item.setComplaintID(_tmpComplaintID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProgressDataBase> findByTypeIdPE(int TypeID) {
    // Same TypeId filter on ProgressPatient.
    final String _sql = "SELECT * FROM ProgressPatient where TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfProgressID = _cursor.getColumnIndexOrThrow("ProgressID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<ProgressDataBase> _result = new ArrayList<ProgressDataBase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgressDataBase _item;
        _item = new ProgressDataBase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpProgressID;
        _tmpProgressID = _cursor.getInt(_cursorIndexOfProgressID);
        _item.setProgressID(_tmpProgressID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PsychoDatabase> findByTypeIdPsE(int TypeID) {
    // Same TypeId filter on PsychoPatient.
    final String _sql = "SELECT * FROM PsychoPatient where TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfPhychoTherapySubTypeId = _cursor.getColumnIndexOrThrow("PhychoTherapySubTypeId");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<PsychoDatabase> _result = new ArrayList<PsychoDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PsychoDatabase _item;
        _item = new PsychoDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpPhychoTherapySubTypeId;
        if (_cursor.isNull(_cursorIndexOfPhychoTherapySubTypeId)) {
          _tmpPhychoTherapySubTypeId = null;
        } else {
          _tmpPhychoTherapySubTypeId = _cursor.getInt(_cursorIndexOfPhychoTherapySubTypeId);
        }
        _item.setPhychoTherapySubTypeId(_tmpPhychoTherapySubTypeId);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubExaminLocalPatientData> findByTypeIdSE(int TypeID) {
    // Same TypeId filter on SubExaminPatient.
    final String _sql = "SELECT * FROM SubExaminPatient where TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfExaminationID = _cursor.getColumnIndexOrThrow("ExaminationID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<SubExaminLocalPatientData> _result = new ArrayList<SubExaminLocalPatientData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubExaminLocalPatientData _item;
        _item = new SubExaminLocalPatientData();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpExaminationID;
        _tmpExaminationID = _cursor.getInt(_cursorIndexOfExaminationID);
        _item.setExaminationID(_tmpExaminationID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StressorsDatabase> findByTypeIdSTE(int TypeID) {
    // Same TypeId filter on StressorsPatient.
    final String _sql = "SELECT * FROM StressorsPatient where TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfStressorsID = _cursor.getColumnIndexOrThrow("StressorsID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final List<StressorsDatabase> _result = new ArrayList<StressorsDatabase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StressorsDatabase _item;
        _item = new StressorsDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpStressorsID;
        _tmpStressorsID = _cursor.getInt(_cursorIndexOfStressorsID);
        _item.setStressorsID(_tmpStressorsID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User findByName(String Duration, String Description, int ComplaintID, boolean Selected,
      int TypeID) {
    // All five conditions must hold. LIKE ignores ASCII case, so a Description of "abc" also finds
    // "ABC". A % or _ inside Duration or Description acts as a wildcard, so "1%" matches any
    // Duration that starts with 1.
    final String _sql = "SELECT * FROM PatientDetail where Duration LIKE  ? AND Description LIKE ?  AND ComplaintID LIKE ? AND Selected LIKE ? AND TypeId LIKE ?";
    // 5 is the number of ? arguments bound below, at positions 1 to 5 in the order they appear in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null Duration or Description is bound as NULL, and because LIKE NULL never holds, the
    // method then returns null.
    if (Duration == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Duration);
    }
    _argIndex = 2;
    if (Description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Description);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, ComplaintID);
    _argIndex = 4;
    final int _tmp;
    // Selected is a primitive boolean here, so only 1 or 0 is bound and rows whose Selected is
    // NULL never match.
    _tmp = Selected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfComplaintID = _cursor.getColumnIndexOrThrow("ComplaintID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final User _result;
      // Only the first matching row is read. With several matches the method returns whichever row
      // SQLite scans first, and with none it returns null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpComplaintID;
        _tmpComplaintID = _cursor.getInt(_cursorIndexOfComplaintID);
        _result.setComplaintID(_tmpComplaintID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setSelected(_tmpSelected);
      } else {
        // Null means no row matched all five conditions.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProgressDataBase findByNamePE(String Duration, String Description, int ProgressID,
      boolean Selected, int TypeID) {
    // Same five-way match on ProgressPatient, with ProgressID as the third condition.
    final String _sql = "SELECT * FROM ProgressPatient where Duration LIKE  ? AND Description LIKE ?  AND ProgressID LIKE ? AND Selected LIKE ? AND TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (Duration == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Duration);
    }
    _argIndex = 2;
    if (Description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Description);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, ProgressID);
    _argIndex = 4;
    final int _tmp;
    _tmp = Selected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfProgressID = _cursor.getColumnIndexOrThrow("ProgressID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final ProgressDataBase _result;
      if(_cursor.moveToFirst()) {
        _result = new ProgressDataBase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpProgressID;
        _tmpProgressID = _cursor.getInt(_cursorIndexOfProgressID);
        _result.setProgressID(_tmpProgressID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PsychoDatabase findByNamePsE(String Duration, String Description,
      int PhychoTherapySubTypeId, boolean Selected, int TypeID) {
    // The third condition is PhychoTherapySubTypeId. Rows where it is NULL never match, because
    // the int argument cannot bind NULL.
    final String _sql = "SELECT * FROM PsychoPatient where Duration LIKE  ? AND Description LIKE ?  AND PhychoTherapySubTypeId LIKE ? AND Selected LIKE ? AND TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (Duration == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Duration);
    }
    _argIndex = 2;
    if (Description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Description);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, PhychoTherapySubTypeId);
    _argIndex = 4;
    final int _tmp;
    _tmp = Selected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfPhychoTherapySubTypeId = _cursor.getColumnIndexOrThrow("PhychoTherapySubTypeId");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final PsychoDatabase _result;
      if(_cursor.moveToFirst()) {
        _result = new PsychoDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Integer _tmpPhychoTherapySubTypeId;
        if (_cursor.isNull(_cursorIndexOfPhychoTherapySubTypeId)) {
          _tmpPhychoTherapySubTypeId = null;
        } else {
          _tmpPhychoTherapySubTypeId = _cursor.getInt(_cursorIndexOfPhychoTherapySubTypeId);
        }
        _result.setPhychoTherapySubTypeId(_tmpPhychoTherapySubTypeId);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SubExaminLocalPatientData findByNameSE(String Duration, String Description,
      int ExaminationID, boolean Selected, int TypeID) {
    // Same five-way match on SubExaminPatient, with ExaminationID as the third condition.
    final String _sql = "SELECT * FROM SubExaminPatient where Duration LIKE  ? AND Description LIKE ?  AND ExaminationID LIKE ? AND Selected LIKE ? AND TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (Duration == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Duration);
    }
    _argIndex = 2;
    if (Description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Description);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, ExaminationID);
    _argIndex = 4;
    final int _tmp;
    _tmp = Selected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfExaminationID = _cursor.getColumnIndexOrThrow("ExaminationID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final SubExaminLocalPatientData _result;
      if(_cursor.moveToFirst()) {
        _result = new SubExaminLocalPatientData();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpExaminationID;
        _tmpExaminationID = _cursor.getInt(_cursorIndexOfExaminationID);
        _result.setExaminationID(_tmpExaminationID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StressorsDatabase findByNameSTE(String Duration, String Description, int StressorsID,
      boolean Selected, int TypeID) {
    // Same five-way match on StressorsPatient, with StressorsID as the third condition.
    final String _sql = "SELECT * FROM StressorsPatient where Duration LIKE  ? AND Description LIKE ?  AND StressorsID LIKE ? AND Selected LIKE ? AND TypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (Duration == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Duration);
    }
    _argIndex = 2;
    if (Description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Description);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, StressorsID);
    _argIndex = 4;
    final int _tmp;
    _tmp = Selected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, TypeID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfStressorsID = _cursor.getColumnIndexOrThrow("StressorsID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final StressorsDatabase _result;
      if(_cursor.moveToFirst()) {
        _result = new StressorsDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpStressorsID;
        _tmpStressorsID = _cursor.getInt(_cursorIndexOfStressorsID);
        _result.setStressorsID(_tmpStressorsID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User findByComplaintID(int ComplaintID) {
    // Returns the first PatientDetail row with this ComplaintID, or null. Any further rows with
    // the same ComplaintID are ignored.
    final String _sql = "SELECT * FROM PatientDetail where ComplaintID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ComplaintID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfComplaintID = _cursor.getColumnIndexOrThrow("ComplaintID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final User _result;
      if(_cursor.moveToFirst()) {
        _result = new User();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpComplaintID;
        _tmpComplaintID = _cursor.getInt(_cursorIndexOfComplaintID);
        _result.setComplaintID(_tmpComplaintID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProgressDataBase findByComplaintIDPE(int ProgressID) {
    // Filters ProgressPatient on ProgressID and returns the first match or null.
    final String _sql = "SELECT * FROM ProgressPatient where ProgressID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ProgressID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfProgressID = _cursor.getColumnIndexOrThrow("ProgressID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final ProgressDataBase _result;
      if(_cursor.moveToFirst()) {
        _result = new ProgressDataBase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpProgressID;
        _tmpProgressID = _cursor.getInt(_cursorIndexOfProgressID);
        _result.setProgressID(_tmpProgressID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PsychoDatabase findByComplaintIDPsE(int PhychoTherapySubTypeId) {
    // Filters PsychoPatient on PhychoTherapySubTypeId. Rows where that column is NULL cannot
    // match.
    final String _sql = "SELECT * FROM PsychoPatient where PhychoTherapySubTypeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, PhychoTherapySubTypeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfPhychoTherapySubTypeId = _cursor.getColumnIndexOrThrow("PhychoTherapySubTypeId");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final PsychoDatabase _result;
      if(_cursor.moveToFirst()) {
        _result = new PsychoDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Integer _tmpPhychoTherapySubTypeId;
        if (_cursor.isNull(_cursorIndexOfPhychoTherapySubTypeId)) {
          _tmpPhychoTherapySubTypeId = null;
        } else {
          _tmpPhychoTherapySubTypeId = _cursor.getInt(_cursorIndexOfPhychoTherapySubTypeId);
        }
        _result.setPhychoTherapySubTypeId(_tmpPhychoTherapySubTypeId);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SubExaminLocalPatientData findByComplaintIDSE(int ComplaintID) {
    // The ComplaintID argument is matched against the ExaminationID column of SubExaminPatient.
    final String _sql = "SELECT * FROM SubExaminPatient where ExaminationID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ComplaintID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfExaminationID = _cursor.getColumnIndexOrThrow("ExaminationID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final SubExaminLocalPatientData _result;
      if(_cursor.moveToFirst()) {
        _result = new SubExaminLocalPatientData();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpExaminationID;
        _tmpExaminationID = _cursor.getInt(_cursorIndexOfExaminationID);
        _result.setExaminationID(_tmpExaminationID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StressorsDatabase findByComplaintIDSTE(int StressorsID) {
    // Filters StressorsPatient on StressorsID and returns the first match or null.
    final String _sql = "SELECT * FROM StressorsPatient where StressorsID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, StressorsID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("Description");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("Duration");
      final int _cursorIndexOfStressorsID = _cursor.getColumnIndexOrThrow("StressorsID");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("TypeId");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("Selected");
      final StressorsDatabase _result;
      if(_cursor.moveToFirst()) {
        _result = new StressorsDatabase();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final int _tmpStressorsID;
        _tmpStressorsID = _cursor.getInt(_cursorIndexOfStressorsID);
        _result.setStressorsID(_tmpStressorsID);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        _result.setSelected(_tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUsers() {
    // COUNT(*) yields exactly one row even for an empty table. The result is that row's value, and
    // the 0 branch only covers a cursor with no rows.
    final String _sql = "SELECT COUNT(*) from PatientDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 holds the count, read as an int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUsersPE() {
    // Counts ProgressPatient rows the same way.
    final String _sql = "SELECT COUNT(*) from ProgressPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUsersPsE() {
    // Counts PsychoPatient rows the same way.
    final String _sql = "SELECT COUNT(*) from PsychoPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUsersSE() {
    // Counts SubExaminPatient rows the same way.
    final String _sql = "SELECT COUNT(*) from SubExaminPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUsersSTE() {
    // Counts StressorsPatient rows the same way.
    final String _sql = "SELECT COUNT(*) from StressorsPatient";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
