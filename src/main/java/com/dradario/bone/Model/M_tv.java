/*
 * Holds either one TV channel, as Database.getTv reads it, or one TV category, as getKategori
 * reads it. The two ids are ints to match the INTEGER columns of the tv and kategori tables.
 */
package com.dradario.bone.Model;

/**
 * One TV channel, or one TV category when only id_kategori and kategori are set.
 */
public class M_tv {
    /**
     * Unset ints stay 0. A category from getKategori therefore has id 0, and a channel from getTv
     * carries the category id it was asked for.
     */
    private int id, id_kategori;
    private String nama_tv, logo, url, bg_text, c_text, kategori;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNama_tv() {
        return nama_tv;
    }

    public void setNama_tv(String nama_tv) {
        this.nama_tv = nama_tv;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBg_text() {
        return bg_text;
    }

    public void setBg_text(String bg_text) {
        this.bg_text = bg_text;
    }

    public String getC_text() {
        return c_text;
    }

    public void setC_text(String c_text) {
        this.c_text = c_text;
    }

    public int getId_kategori() {
        return id_kategori;
    }

    public void setId_kategori(int id_kategori) {
        this.id_kategori = id_kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }
}
