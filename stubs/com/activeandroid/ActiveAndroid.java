// Stand-in for com.activeandroid.ActiveAndroid (ActiveAndroid ORM): initialize opens the app's database.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";

    private static SQLiteOpenHelper sHelper;

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        // Unlike ActiveAndroid, which creates the models' tables, this database gets no tables.
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        sHelper.getWritableDatabase();
    }
}
