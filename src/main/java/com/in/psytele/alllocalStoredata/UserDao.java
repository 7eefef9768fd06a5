/*
 * Declares, for Room, the SQL run against five local tables: PatientDetail (rows as User),
 * ProgressPatient, PsychoPatient, SubExaminPatient and StressorsPatient. Each table gets the same
 * ten kinds of operation: read all, filter by Selected, filter by TypeId, match on several
 * columns, match on one id column, insert, delete, update, delete all and count. Room builds the
 * implementation from these annotations and checks the query strings against the entity tables at
 * build time. Method suffixes tell the tables apart: none for PatientDetail, then PE, PsE or SPsE,
 * SE and STE.
 */
package com.in.psytele.alllocalStoredata;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

/**
 * Callers get an instance from the Room database object, not by implementing this interface.
 */
@Dao
public interface UserDao {
    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM PatientDetail")
    List<User> getAll();

    @Query("SELECT * FROM ProgressPatient")
    List<ProgressDataBase> getAllPE();

    @Query("SELECT * FROM PsychoPatient")
    List<PsychoDatabase> getAllPsE();

    @Query("SELECT * FROM SubExaminPatient")
    List<SubExaminLocalPatientData> getAllSE();

    @Query("SELECT * FROM StressorsPatient")
    List<StressorsDatabase> getAllSTE();

    /**
     * With no wildcard in the argument, LIKE works as a case-insensitive equality test. Room binds
     * the Boolean as 1 or 0, so true matches rows whose Selected holds 1. A null argument makes
     * LIKE yield NULL, so no rows come back.
     */
    @Query("SELECT * FROM PatientDetail where Selected LIKE :selected")
    List<User> findBySelected(Boolean selected);

    @Query("SELECT * FROM ProgressPatient where Selected LIKE :selected")
    List<ProgressDataBase> findBySelectedPE(Boolean selected);

    @Query("SELECT * FROM SubExaminPatient where Selected LIKE :selected")
    List<SubExaminLocalPatientData> findBySelectedSE(Boolean selected);

    @Query("SELECT * FROM PsychoPatient where Selected LIKE :selected")
    List<PsychoDatabase> findBySelectedSPsE(Boolean selected);

    @Query("SELECT * FROM StressorsPatient where Selected LIKE :selected")
    List<StressorsDatabase> findBySelectedSTE(Boolean selected);

    /**
     * The int is compared through LIKE as text, so TypeID 3 matches a stored 3 but not 13 or 30.
     */
    @Query("SELECT * FROM PatientDetail where TypeId LIKE :TypeID")
    List<User> findByTypeId(int TypeID);

    @Query("SELECT * FROM ProgressPatient where TypeId LIKE :TypeID")
    List<ProgressDataBase> findByTypeIdPE(int TypeID);

    @Query("SELECT * FROM PsychoPatient where TypeId LIKE :TypeID")
    List<PsychoDatabase> findByTypeIdPsE(int TypeID);

    @Query("SELECT * FROM SubExaminPatient where TypeId LIKE :TypeID")
    List<SubExaminLocalPatientData> findByTypeIdSE(int TypeID);

    @Query("SELECT * FROM StressorsPatient where TypeId LIKE :TypeID")
    List<StressorsDatabase> findByTypeIdSTE(int TypeID);

    /**
     * All five conditions must hold. Duration and Description are LIKE patterns, so a % or _ in
     * the caller's text acts as a wildcard, and the match ignores ASCII case. Room returns null
     * when no row matches and the first row when several do.
     */
    @Query("SELECT * FROM PatientDetail where Duration LIKE  :Duration AND Description LIKE :Description  AND ComplaintID LIKE :ComplaintID AND Selected LIKE :Selected AND TypeId LIKE :TypeID")
    User findByName(String Duration, String Description, int ComplaintID, boolean Selected, int TypeID);

    @Query("SELECT * FROM ProgressPatient where Duration LIKE  :Duration AND Description LIKE :Description  AND ProgressID LIKE :ProgressID AND Selected LIKE :Selected AND TypeId LIKE :TypeID")
    ProgressDataBase findByNamePE(String Duration, String Description, int ProgressID, boolean Selected, int TypeID);

    @Query("SELECT * FROM PsychoPatient where Duration LIKE  :Duration AND Description LIKE :Description  AND PhychoTherapySubTypeId LIKE :PhychoTherapySubTypeId AND Selected LIKE :Selected AND TypeId LIKE :TypeID")
    PsychoDatabase findByNamePsE(String Duration, String Description, int PhychoTherapySubTypeId, boolean Selected, int TypeID);

    @Query("SELECT * FROM SubExaminPatient where Duration LIKE  :Duration AND Description LIKE :Description  AND ExaminationID LIKE :ExaminationID AND Selected LIKE :Selected AND TypeId LIKE :TypeID")
    SubExaminLocalPatientData findByNameSE(String Duration, String Description, int ExaminationID, boolean Selected, int TypeID);

    @Query("SELECT * FROM StressorsPatient where Duration LIKE  :Duration AND Description LIKE :Description  AND StressorsID LIKE :StressorsID AND Selected LIKE :Selected AND TypeId LIKE :TypeID")
    StressorsDatabase findByNameSTE(String Duration, String Description, int StressorsID, boolean Selected, int TypeID);

    /**
     * Single-row lookup on the table's id column. It returns null when the id is absent and the
     * first row when the id repeats.
     */
    @Query("SELECT * FROM PatientDetail where ComplaintID LIKE :ComplaintID")
    User findByComplaintID(int ComplaintID);

    @Query("SELECT * FROM ProgressPatient where ProgressID LIKE :ProgressID")
    ProgressDataBase findByComplaintIDPE(int ProgressID);

    @Query("SELECT * FROM PsychoPatient where PhychoTherapySubTypeId LIKE :PhychoTherapySubTypeId")
    PsychoDatabase findByComplaintIDPsE(int PhychoTherapySubTypeId);

    /**
     * Despite the parameter name, this filters on the ExaminationID column.
     */
    @Query("SELECT * FROM SubExaminPatient where ExaminationID LIKE :ComplaintID")
    SubExaminLocalPatientData findByComplaintIDSE(int ComplaintID);

    @Query("SELECT * FROM StressorsPatient where StressorsID LIKE :StressorsID")
    StressorsDatabase findByComplaintIDSTE(int StressorsID);

    /**
     * Varargs lets a caller insert one row or many in one call. With Room's default conflict
     * strategy, a row whose primary key already exists aborts the insert with an exception.
     */
    @Insert
    void insertAll(User... users);

    @Insert
    void insertAll(ProgressDataBase... users);

    @Insert
    void insertAll(SubExaminLocalPatientData... users);

    @Insert
    void insertAll(PsychoDatabase... users);

    @Insert
    void insertAll(StressorsDatabase... users);

    /**
     * Delete and update find the row by the entity's primary key. An entity whose key is not
     * stored changes nothing and raises no error.
     */
    @Delete
    void delete(User user);

    @Delete
    void delete(ProgressDataBase UserDetail);

    @Delete
    void delete(PsychoDatabase UserDetail);

    @Delete
    void delete(SubExaminLocalPatientData UserDetail);

    @Delete
    void delete(StressorsDatabase UserDetail);

    @Update
    void updateRecord(User UserDetail);

    @Update()
    void updateRecord(ProgressDataBase UserDetail);

    @Update
    void updateRecord(PsychoDatabase UserDetail);

    @Update
    void updateRecord(StressorsDatabase UserDetail);

    @Update
    void updateRecord(SubExaminLocalPatientData UserDetail);

    /**
     * Removes every row but keeps the table, so later inserts work at once.
     */
    @Query("DELETE FROM PatientDetail")
    void deleteAll();

    @Query("DELETE FROM ProgressPatient")
    void deleteAllPE();

    @Query("DELETE FROM PsychoPatient")
    void deleteAllPsE();

    @Query("DELETE FROM SubExaminPatient")
    void deleteAllSE();

    @Query("DELETE FROM StressorsPatient")
    void deleteAllSTE();

    /**
     * Returns 0 on an empty table.
     */
    @Query("SELECT COUNT(*) from PatientDetail")
    int countUsers();

    @Query("SELECT COUNT(*) from ProgressPatient")
    int countUsersPE();

    @Query("SELECT COUNT(*) from PsychoPatient")
    int countUsersPsE();

    @Query("SELECT COUNT(*) from SubExaminPatient")
    int countUsersSE();

    @Query("SELECT COUNT(*) from StressorsPatient")
    int countUsersSTE();

}
