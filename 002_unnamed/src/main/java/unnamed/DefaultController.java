/*
 * Final subclass of ControllerBase that adds no members of its own.
 */
package unnamed;

public final class DefaultController extends ControllerBase {}
