/*
 * Holds one dictionary entry as five strings, filled through the setters and read back through the
 * getters; index and weight stay text, so they are shown and searched as typed.
 */
package com.edu.chemicalformuladictionary;

/**
 * One entry of assets/document.json.
 */
public class Data {
    /**
     * Each field stays null until its setter runs, and no setter checks its value.
     */
    private String title, link, short_name, index, weight;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
