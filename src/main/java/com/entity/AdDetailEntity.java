/*
 * Parses the ad server's JSON answer into a tree of nested classes: the answer holds data, data
 * holds a list of adspaces, each adspace holds creatives, and each creative holds a banner, events
 * and report URLs. Each constructor reads its own object and passes child objects down to the next
 * class. Some keys are optional and leave a null, an empty string or an empty list. Other keys are
 * required, and a missing one throws a JSONException that aborts the whole parse. For example,
 * {"data":{"adspace":[{"creative":[]}]}} yields one adspace with no creatives.
 */
package com.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告服务器的应答: data.adspace[].creative[]
 */
public class AdDetailEntity {
    /**
     * Null when the answer has no "data" object.
     */
    private Data data;

    public AdDetailEntity(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        this.data = data == null ? null : new Data(data);
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Stays null, not empty, when the "adspace" array is absent, so callers must check for
         * null before indexing.
         */
        private List<Adspace> adspace;

        Data(JSONObject json) throws JSONException {
            JSONArray array = json.optJSONArray("adspace");
            if (array != null) {
                adspace = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    adspace.add(new Adspace(array.getJSONObject(i)));
                }
            }
        }

        public List<Adspace> getAdspace() {
            return adspace;
        }
    }

    public static class Adspace {
        private List<Creative> creative = new ArrayList<>();

        Adspace(JSONObject json) throws JSONException {
            // The "creative" array is required; getJSONArray throws if it is missing, which fails
            // the whole answer.
            JSONArray array = json.getJSONArray("creative");
            for (int i = 0; i < array.length(); i++) {
                creative.add(new Creative(array.getJSONObject(i)));
            }
        }

        public List<Creative> getCreative() {
            return creative;
        }
    }

    public static class Creative {
        private String admark;
        private Banner banner;
        private List<Event> event = new ArrayList<>();
        //展示上报和点击上报的地址
        private List<String> impression;
        private List<String> click;

        Creative(JSONObject json) throws JSONException {
            // optString yields an empty string when "admark" is absent.
            admark = json.optString("admark");
            // Both "banner" and "event" are required keys, unlike the report lists below.
            banner = new Banner(json.getJSONObject("banner"));
            JSONArray array = json.getJSONArray("event");
            for (int i = 0; i < array.length(); i++) {
                event.add(new Event(array.getJSONObject(i)));
            }
            // A missing "impression" or "click" array becomes an empty list, so reporting loops
            // simply do nothing.
            impression = strings(json.optJSONArray("impression"));
            click = strings(json.optJSONArray("click"));
        }

        public String getAdmark() {
            return admark;
        }

        public Banner getBanner() {
            return banner;
        }

        public List<Event> getEvent() {
            return event;
        }

        public List<String> getImpression() {
            return impression;
        }

        public List<String> getClick() {
            return click;
        }
    }

    public static class Banner {
        private String creative_url;

        Banner(JSONObject json) {
            creative_url = json.optString("creative_url");
        }

        public String getCreative_url() {
            return creative_url;
        }
    }

    public static class Event {
        private String eventValue;

        Event(JSONObject json) throws JSONException {
            // The "event_value" key is required; each event without it throws.
            eventValue = json.getString("event_value");
        }

        public String getEventValue() {
            return eventValue;
        }
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        // The null check sits in the loop condition, so a null array returns an empty list rather
        // than throwing.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
