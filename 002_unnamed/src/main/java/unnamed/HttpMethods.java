/*
 * Shared RequestMethod constants: GET, the HttpDefaults.NAME default, and one built with null.
 */
package unnamed;

public abstract class HttpMethods {
    public static final RequestMethod GET = new RequestMethod("GET");
    public static final RequestMethod DEFAULT = new RequestMethod(HttpDefaults.NAME);
    public static final RequestMethod NONE = new RequestMethod(null);
}
