/*
 * Plain holder of a news feed: its title and link, plus entries that each have a title, link,
 * description and publication date.
 */
package com.brivivel.android.app.model.rss;

import java.util.Date;
import java.util.List;

/**
 * A news feed and its entries.
 */
public class RssFeed {

    public String title;
    public String link;
    public List<Item> items;

    public static class Item {
        public String title;
        public String link;
        public String description;
        public Date pubDate;
    }
}
