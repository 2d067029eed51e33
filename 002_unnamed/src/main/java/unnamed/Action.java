package unnamed;

/**
 * What a hub item does when pressed: launch one of its apps (ListAction), open My Games, G-Pad
 * pairing or the booster (MyGamesSource, GpadSource, BoostSource), read a setup guide
 * (ReadingStatus); items of HiddenKind and SystemKind stay off the home screen.
 */
public interface Action {
}
