/*
 * The title is a public field that callers may change; the path is fixed at construction.
 */
package com.example.foldergallery.model;

/**
 * One song: its title and the path of its file.
 */
public class MusicData {
    public String title;
    private final String filePath;

    public MusicData(String title, String filePath) {
        this.title = title;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
