/*
 * Holds either one film, as MovieFragment builds it from the API's "film" array, or one film
 * category, as Database.getKategoriMovie reads it from kategori_film. Every field is a String,
 * tahun and id_kategori included, so a category id goes to the API's id_kategori query exactly as
 * stored.
 */
package com.dradario.bone.Model;

/**
 * One film, or one film category when only id_kategori and kategori are set.
 */
public class M_film {
    /**
     * Fields stay null until set: a film leaves id_kategori and kategori null, and a category
     * leaves the film fields null.
     */
    private String nama_film, banner, url, genre, sinopsis, tahun, id_kategori, kategori;

    public String getNama_film() {
        return nama_film;
    }

    public void setNama_film(String nama_film) {
        this.nama_film = nama_film;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getSinopsis() {
        return sinopsis;
    }

    public void setSinopsis(String sinopsis) {
        this.sinopsis = sinopsis;
    }

    public String getTahun() {
        return tahun;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public String getId_kategori() {
        return id_kategori;
    }

    public void setId_kategori(String id_kategori) {
        this.id_kategori = id_kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }
}
