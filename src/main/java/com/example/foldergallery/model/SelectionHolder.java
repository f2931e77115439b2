/*
 * Folders keep the order in which addImage first saw them, and each folder's list keeps the order
 * of its photos. getFolders returns a fresh copy. getFolderImages and getSelectedImages return the
 * live lists, so adapters change them in place.
 */
package com.example.foldergallery.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The phone's photos by folder, the folder being shown and the photos chosen, in their order.
 * A photo may be chosen more than once.
 */
public class SelectionHolder {
    private final LinkedHashMap<String, List<String>> folders = new LinkedHashMap<>();
    private final ArrayList<String> selectedImages = new ArrayList<>();
    private String currentFolder;

    public void addImage(String folder, String path) {
        if (!folders.containsKey(folder)) {
            folders.put(folder, new ArrayList<String>());
        }
        folders.get(folder).add(path);
    }

    public List<String> getFolders() {
        return new ArrayList<>(folders.keySet());
    }

    public void setCurrentFolder(String folder) {
        currentFolder = folder;
    }

    public List<String> getFolderImages() {
        List<String> images = folders.get(currentFolder);
        // No folder chosen yet, or a name never added, gives an empty list that cannot be added
        // to.
        return images == null ? Collections.<String>emptyList() : images;
    }

    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }
}
