/*
 * Plain mutable holder of layer parameters, plus an abstract Shape whose a turns a size, a layout
 * direction and a density into an outline.
 */
package unnamed;

/**
 * Compose ui's graphics layer scope, as DispatchTask kind 8 reads it: the
 * shape n, clip o, size q, layout direction t, density s and the outline v made from them.
 */
public abstract class gj1 {
    public Shape n;
    public boolean o;
    public long q;
    public Object s;
    public Object t;
    public pf0 v;

    public abstract static class Shape {
        public abstract pf0 a(long size, Object layoutDirection, Object density);
    }
}
