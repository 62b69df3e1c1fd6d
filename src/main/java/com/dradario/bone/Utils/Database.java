/*
 * Keeps a local SQLite copy, in bone.db, of the API's channels (table tv), TV categories
 * (kategori) and film categories (kategori_film). A refresh calls a table's delete method and then
 * its insert method once per row. The screens read through getTv, getKategori and
 * getKategoriMovie, which build new model lists from the rows. Connections open on first use, so
 * any new Database(context) reaches the same file.
 */
package com.dradario.bone.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dradario.bone.Model.M_film;
import com.dradario.bone.Model.M_tv;

import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of the API's channels, TV categories and film categories, filled by
 * SplashScreenActivity and read by the TV and film screens.
 */
public class Database extends SQLiteOpenHelper {
    private static final String NAMA_DB = "bone.db";

    public Database(Context context) {
        // Version 1: onCreate makes the tables only when the file does not exist yet, and
        // onUpgrade has nothing to run.
        super(context, NAMA_DB, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is a key or unique, so every insert adds a row, duplicates included. A
        // channel's id_kategori links it to kategori by value alone.
        db.execSQL("CREATE TABLE tv (id_tv INTEGER, nama_tv TEXT, logo TEXT, url TEXT, bg_text TEXT, c_text TEXT, id_kategori INTEGER, kategori TEXT)");
        db.execSQL("CREATE TABLE kategori (id_kategori INTEGER, kategori TEXT)");
        // Film category ids are TEXT, unlike the INTEGER ids of TV categories, and come back as
        // the strings sent to the film API.
        db.execSQL("CREATE TABLE kategori_film (id_kategori TEXT, kategori TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Drops the whole database file; the tables come back empty on the next use. */
    public void clearDB(Context ct) {
        // close comes first so that this helper's connection is not left on the deleted file.
        close();
        ct.deleteDatabase(NAMA_DB);
    }

    public void deleteAll() {
        // A null where clause deletes every row; the tables themselves stay.
        getWritableDatabase().delete("tv", null, null);
    }

    public void deleteAllKategori() {
        getWritableDatabase().delete("kategori", null, null);
    }

    public void deleteAllKategoriMovie() {
        getWritableDatabase().delete("kategori_film", null, null);
    }

    public void insertData(int id_tv, String nama_tv, String logo, String url, String bg_text, String c_text, int id_kategori, String kategori) {
        ContentValues cv = new ContentValues();
        cv.put("id_tv", id_tv);
        cv.put("nama_tv", nama_tv);
        cv.put("logo", logo);
        cv.put("url", url);
        cv.put("bg_text", bg_text);
        cv.put("c_text", c_text);
        cv.put("id_kategori", id_kategori);
        cv.put("kategori", kategori);
        // Each insert commits on its own, with no enclosing transaction, so a refresh cut off
        // midway keeps the rows inserted so far.
        getWritableDatabase().insert("tv", null, cv);
    }

    public void insertKategori(int id_kategori, String kategori) {
        ContentValues cv = new ContentValues();
        cv.put("id_kategori", id_kategori);
        cv.put("kategori", kategori);
        getWritableDatabase().insert("kategori", null, cv);
    }

    public void insertKategoriMovie(String id_kategori, String kategori) {
        ContentValues cv = new ContentValues();
        cv.put("id_kategori", id_kategori);
        cv.put("kategori", kategori);
        getWritableDatabase().insert("kategori_film", null, cv);
    }

    /** The channels of one TV category, in the order they were stored. */
    public List<M_tv> getTv(int id_kategori) {
        List<M_tv> list = new ArrayList<>();
        // The id is bound as text. The INTEGER affinity of id_kategori makes SQLite compare it as
        // a number, so 2 matches rows stored with 2.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id_tv, nama_tv, logo, url, bg_text, c_text FROM tv WHERE id_kategori = ?",
                new String[]{String.valueOf(id_kategori)})) {
            while (c.moveToNext()) {
                M_tv m = new M_tv();
                m.setId(c.getInt(0));
                m.setNama_tv(c.getString(1));
                m.setLogo(c.getString(2));
                m.setUrl(c.getString(3));
                m.setBg_text(c.getString(4));
                m.setC_text(c.getString(5));
                m.setId_kategori(id_kategori);
                list.add(m);
            }
        }
        // A category with no channels gives an empty list, not null.
        return list;
    }

    public List<M_tv> getKategori() {
        List<M_tv> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id_kategori, kategori FROM kategori", null)) {
            while (c.moveToNext()) {
                M_tv m = new M_tv();
                m.setId_kategori(c.getInt(0));
                m.setKategori(c.getString(1));
                list.add(m);
            }
        }
        return list;
    }

    public List<M_film> getKategoriMovie() {
        List<M_film> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id_kategori, kategori FROM kategori_film", null)) {
            while (c.moveToNext()) {
                M_film m = new M_film();
                m.setId_kategori(c.getString(0));
                m.setKategori(c.getString(1));
                list.add(m);
            }
        }
        return list;
    }
}
