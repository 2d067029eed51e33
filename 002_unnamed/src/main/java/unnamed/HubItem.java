/*
 * Immutable hub entry holding an id, title, subtitle, glyph, accent value, an Action and an
 * optional icon resource. The constructor stores each argument in its primary field and again
 * under alias fields, while equality, hashing and toString use only the primary fields.
 * getEntries, along with tags and a, which call it, exposes an entry list only when the action is
 * a ListAction.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class HubItem {
    public final Action action;
    public final long accent;
    public final int glyph;
    public final Integer iconRes;
    public final String id;
    public final String subtitle;
    public final String title;
    /** The same fields under the names the screens read them by (kind, accentColor, symbolRes) and the shrinker's letters. */
    public final Action kind;
    public final long accentColor;
    public final int symbolRes;
    public final String a;
    public final String b;
    public final String c;
    public final int d;
    public final long e;
    public final Action f;
    public final Integer g;

    /**
     * All fields are final, so each alias keeps its primary field's value for the object's whole
     * life.
     */
    public HubItem(String id, String title, String subtitle, int glyph, long accent, Action action, Integer iconRes) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.glyph = glyph;
        this.accent = accent;
        this.action = action;
        this.iconRes = iconRes;
        this.kind = action;
        this.accentColor = accent;
        this.symbolRes = glyph;
        this.a = id;
        this.b = title;
        this.c = subtitle;
        this.d = glyph;
        this.e = accent;
        this.f = action;
        this.g = iconRes;
    }

    /** The packages that stand for this item (getEntries). */
    public final List tags() {
        return getEntries();
    }

    public final List a() {
        return getEntries();
    }

    /**
     * Yields the ListAction's entries, or the shared empty list when the action is null, another
     * kind, or holds null entries, so callers never receive null.
     */
    public final List getEntries() {
        Action action = this.action;
        ListAction listAction;
        List list = null;
        if (action instanceof ListAction) {
            listAction = (ListAction) action;
        } else {
            listAction = null;
        }
        if (listAction != null) {
            list = listAction.entries;
        }
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HubItem)) {
            return false;
        }
        HubItem other = (HubItem) obj;
        // accent is compared with UnsignedLongs.equal and the reference fields with
        // GroupUtil.equal; the alias fields take no part.
        return GroupUtil.equal(this.id, other.id) && GroupUtil.equal(this.title, other.title) && GroupUtil.equal(this.subtitle, other.subtitle) && this.glyph == other.glyph && UnsignedLongs.equal(this.accent, other.accent) && GroupUtil.equal(this.action, other.action) && GroupUtil.equal(this.iconRes, other.iconRes);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with a multiplier of 31 in this order: id, title, subtitle, glyph,
        // accent, action, then iconRes.
        int prefixHash = HashCodes.combine(HashCodes.combine(this.id.hashCode() * 31, 31, this.title), 31, this.subtitle);
        int glyphHash = HashUtil.mixInt(this.glyph, prefixHash, 31);
        long accent = this.accent;
        int i = Duration.$r8$clinit;
        int hashCode = (this.action.hashCode() + HashUtil.mixLong(glyphHash, 31, accent)) * 31;
        Integer num = this.iconRes;
        // A null iconRes contributes 0.
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        // accent is rendered through Duration.format rather than as a raw number.
        String formatted = Duration.format(this.accent);
        StringBuilder startBuilder = HashUtil.startBuilder("HubItem(id=", this.id, ", title=", this.title, ", subtitle=");
        startBuilder.append(this.subtitle);
        startBuilder.append(", glyph=");
        startBuilder.append(this.glyph);
        startBuilder.append(", accent=");
        startBuilder.append(formatted);
        startBuilder.append(", action=");
        startBuilder.append(this.action);
        startBuilder.append(", iconRes=");
        startBuilder.append(this.iconRes);
        startBuilder.append(")");
        return startBuilder.toString();
    }
}
