/*
 * Plain fields filled from the server's frame-list response; PhotoFrameActivity turns each
 * category into count entries.
 */
package com.telletra.PhotoFramesCollageMaker.ui.model;

import java.util.List;

/**
 * The server's list: categories, each with its name and number of items.
 */
public class Data {
    public List<Category> categories;

    public static class Category {
        public String name;
        public int count;
    }
}
