package base.libs.andengine;

/**
 * Stand-in for the maker's AndEngine base library: the screen size in pixels, set by the menu.
 */
public class ConfigScreen {
    public static int SCREENWIDTH;
    public static int SCREENHEIGHT;
}
