package model;

import java.util.List;

/**
 * One card of the report: a quiz category with its best score, the date of that score and the
 * recent scores of the category.
 */
public class ContinentGroup {
    public String category;
    public String name;
    public int count;
    public List<Country> items;

    public ContinentGroup(String category, List<Country> items, int count, String name) {
        this.category = category;
        this.items = items;
        this.count = count;
        this.name = name;
    }
}
