/*
 * An immutable home row compared by value: equals, hashCode and toString use id, title and items,
 * and a, b and c hold the very same references. All three must be non-null, since equals and
 * hashCode call methods on them.
 */
package unnamed;

import java.util.List;

/** A row of the hub's home: its items under a title (a/b/c are id/title/items). */
public final class HubCategory {
    public final String id;
    public final String title;
    public final List items;
    public final String a;
    public final String b;
    public final List c;

    public HubCategory(String id, String title, List items) {
        this.id = id;
        this.title = title;
        this.items = items;
        this.a = id;
        this.b = title;
        this.c = items;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof HubCategory)) {
            return false;
        }
        HubCategory category = (HubCategory) other;
        return id.equals(category.id) && title.equals(category.title) && items.equals(category.items);
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on the elements, so two rows with equal lists hash alike, as
        // equals requires.
        return (id.hashCode() * 31 + title.hashCode()) * 31 + items.hashCode();
    }

    @Override
    public String toString() {
        return "HubCategory(id=" + id + ", title=" + title + ", items=" + items + ")";
    }
}
