/*
 * Fetches an RSS 2.0 feed over HTTP and turns it into an RssFeed. read resolves the address
 * against the app's server url, runs the call on the io scheduler, checks the status through
 * RestClient.checkedBody and hands the body stream to parse. parse walks the XML with a pull
 * parser, building one Item per item element and taking the channel's title and link from elements
 * at depth 3. parseDate converts each pubDate.
 */
package com.brivivel.android.app.rest;

import android.util.Xml;

import com.brivivel.android.app.model.rss.RssFeed;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Reads an RSS 2.0 feed: its channel's title and link and each item's title, link, description
 * and publication date.
 */
public final class RssClient {

    private RssClient() {
    }

    /**
     * Fetches and parses the feed at the url; a path is taken on the app's server
     * (RestClient.getServerUrl). HTTP failures and malformed feeds end in an error.
     */
    public static Observable<RssFeed> read(OkHttpClient client, String url) {
        return Observable.fromCallable(() -> {
            // A relative path resolves against the server address, and an absolute url replaces
            // it. resolve gives null for text it cannot turn into an address, as a null url does
            // here, and both end in the IOException below.
            final HttpUrl address = url == null ? null : HttpUrl.parse(RestClient.getServerUrl()).resolve(url);
            if (address == null) {
                throw new IOException("not a feed address: " + url);
            }
            // try-with-resources closes the response once parse has read the stream. checkedBody
            // throws first on a failed status, so parse only ever sees the body of a successful
            // response.
            try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
                return parse(RestClient.checkedBody(response).byteStream());
            }
        }).subscribeOn(Schedulers.io());
    }

    static RssFeed parse(InputStream in) throws XmlPullParserException, IOException {
        final XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser take it from the XML declaration.
        parser.setInput(in, null);
        final RssFeed feed = new RssFeed();
        feed.items = new ArrayList<>();
        RssFeed.Item item = null;
        // An item element sits at depth 3 like the channel's title, and its children sit at depth
        // 4. While an item is open, every start tag goes to the item switch, so an item's title
        // never becomes the channel's.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Closing an item stores it and clears item, so later elements at depth 3 are read as
            // the channel's again.
            if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
                feed.items.add(item);
                item = null;
            } else if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                item = new RssFeed.Item();
            } else if (event == XmlPullParser.START_TAG && item != null) {
                switch (parser.getName()) {
                    // nextText reads the element's text and leaves the parser on its end tag, so
                    // the loop's next call moves past it.
                    case "title": item.title = parser.nextText(); break;
                    case "link": item.link = parser.nextText(); break;
                    case "description": item.description = parser.nextText(); break;
                    // A date that does not parse stays null rather than failing the whole feed.
                    case "pubDate": item.pubDate = parseDate(parser.nextText()); break;
                    default: break;
                }
            } else if (event == XmlPullParser.START_TAG && parser.getDepth() == 3) {
                // the channel's own elements: rss > channel > element
                if (parser.getName().equals("title")) {
                    feed.title = parser.nextText();
                } else if (parser.getName().equals("link")) {
                    feed.link = parser.nextText();
                }
            }
        }
        // A document without a channel title at depth 3, for example XML of another kind, is not
        // taken as a feed even if it has items.
        if (feed.title == null) {
            throw new XmlPullParserException("not an RSS feed");
        }
        return feed;
    }

    /**
     * An RFC 822 date as RSS writes it; null when it is not one.
     */
    static Date parseDate(String text) {
        try {
            // A new formatter is made on each call, which keeps calls on different threads apart,
            // since SimpleDateFormat is not thread-safe. Locale.US matches the English day and
            // month names RSS uses.
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
