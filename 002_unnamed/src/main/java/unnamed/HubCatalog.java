/*
 * Builds a fixed catalog of HubItem entries once, in the static initializer. The items are grouped
 * into five HubCategory lists, published through categories, and one standalone item is published
 * in retroArchCores. Each HubItem gets an id, a title, a subtitle, a drawable, a value from au.g,
 * an action and an optional second drawable. Actions come in three kinds: a ListAction over
 * package-name strings, a singleton source object, or a ReadingStatus keyed by a short string. The
 * fields a and b end up pointing at the same two objects as retroArchCores and categories.
 */
package unnamed;

import com.welrobex.R;

import java.util.List;

public abstract class HubCatalog {
    /**
     * Built first in the initializer and never added to any category list, so it is reachable only
     * through this field and its alias a.
     */
    public static final HubItem retroArchCores;
    /**
     * Holds the five categories in the order emulators, PC streaming, cloud, system, guide. The
     * element type is left raw, so readers must cast each entry to HubCategory.
     */
    public static final List categories;
    /** retroArchCores and categories under the shrinker's letters. */
    public static final HubItem a;
    public static final List b;

    static {
        // Only one package-name string is passed here through pg.z. Items with several candidate
        // packages use pg.A with a String array instead, and both results go straight into a
        // ListAction.
        List listBuilder = pg.z("com.welrobex.cores");

        // The last constructor argument is a second drawable; myGames below passes null there
        // instead. This item reuses the au.g argument 4293870660L that is also given to the
        // retroarch and loudplay items.
        retroArchCores = new HubItem("retroarch-cores", "Ядра RetroArch",
                "PlayStation, \u0414\u0435\u043d\u0434\u0438, Sega, Nintendo \u0438 \u0434\u0440\u0443\u0433\u0438\u0435 \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438 \u0434\u043b\u044f RetroArch",
                R.drawable.ic_hub_gamepad, au.g(4293870660L),
                new ListAction(listBuilder), R.drawable.ic_app_retroarch);

        // Unlike most items, the action here is the shared MyGamesSource.INSTANCE rather than a
        // ListAction, and no second drawable is supplied.
        HubItem myGames = new HubItem("my_games", "Мои игры",
                "\u0418\u0433\u0440\u044b \u0441 \u0444\u043b\u0435\u0448\u043a\u0438 \u0438 \u043f\u0430\u043c\u044f\u0442\u0438 \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438",
                R.drawable.ic_hub_disc, au.g(4280468830L), MyGamesSource.INSTANCE, null);

        // Two package names are given for one item, so the ListAction is built from both
        // candidates in array order.
        List psppList = pg.A(new String[]{"org.ppsspp.ppsspp", "org.ppsspp.ppssppgold"});
        HubItem ppsspp = new HubItem("ppsspp", "PPSSPP",
                "\u042d\u043c\u0443\u043b\u044f\u0442\u043e\u0440 PSP \u0432 Full HD",
                R.drawable.ic_hub_gamepad, au.g(4284524026L), new ListAction(psppList), R.drawable.ic_app_ppsspp);

        // Three package names are given here, while retroArchCores above uses a different single
        // name.
        List raList = pg.A(new String[]{"com.retroarch", "com.retroarch.aarch64", "com.retroarch.ra32"});
        HubItem retroarch = new HubItem("retroarch", "RetroArch",
                "\u0412\u0441\u0435 \u0440\u0435\u0442\u0440\u043e-\u043a\u043e\u043d\u0441\u043e\u043b\u0438 \u0432 \u043e\u0434\u043d\u043e\u043c",
                R.drawable.ic_hub_gamepad, au.g(4293870660L), new ListAction(raList), R.drawable.ic_app_retroarch);

        // HubCategory receives whatever pg.A builds from this array, and the array order myGames,
        // ppsspp, retroarch is the only ordering given.
        List emulators = pg.A(new HubItem[]{myGames, ppsspp, retroarch});
        HubCategory hubCategory = new HubCategory("emulators", "Эмуляторы", emulators);

        List artemisList = pg.z("com.limelight.noir");
        HubItem artemis = new HubItem("artemis", "Artemis",
                "\u0421\u0442\u0440\u0438\u043c\u0438\u043d\u0433 \u0441 \u041f\u041a \u2014 \u0441\u0435\u0440\u0432\u0435\u0440 Apollo",
                R.drawable.ic_hub_gamepad, au.g(4294286859L), new ListAction(artemisList), R.drawable.ic_app_artemis);

        List steamList = pg.z("com.valvesoftware.steamlink");
        HubItem steamLink = new HubItem("steamlink", "Steam Link",
                "\u0418\u0433\u0440\u044b Steam \u043f\u043e \u0434\u043e\u043c\u0430\u0448\u043d\u0435\u0439 \u0441\u0435\u0442\u0438",
                R.drawable.ic_hub_gamepad, au.g(4284924148L), new ListAction(steamList), R.drawable.ic_app_steamlink);

        List pcStreaming = pg.A(new HubItem[]{artemis, steamLink});
        HubCategory pcStreamingCategory = new HubCategory("pc_streaming", "Стриминг с ПК", pcStreaming);

        // Sized for exactly six entries, and slots 0 to 5 are each filled below in order. Adding a
        // seventh item means growing this length; a slot left unfilled would reach pg.A as null.
        HubItem[] cloudItems = new HubItem[6];

        List loudplayList = pg.z("io.loudplay.android.app");
        cloudItems[0] = new HubItem("loudplay", "Loudplay",
                "\u041c\u043e\u0449\u043d\u044b\u0439 \u043e\u0431\u043b\u0430\u0447\u043d\u044b\u0439 \u041f\u041a",
                R.drawable.ic_hub_cloud, au.g(4293870660L), new ListAction(loudplayList), R.drawable.ic_app_loudplay);

        List fogList = pg.z("ru.mts.fogplay");
        cloudItems[1] = new HubItem("mtsfog", "MTS Fog Play",
                "\u041f\u041a-\u0438\u0433\u0440\u044b \u043f\u043e \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0435 \u0438 \u043f\u043e\u0447\u0430\u0441\u043e\u0432\u043e",
                R.drawable.ic_hub_cloud, au.g(4293425657L), new ListAction(fogList), R.drawable.ic_app_mtsfog);

        List vkList = pg.z("games.my.cloud.tv");
        cloudItems[2] = new HubItem("vkplay", "VK Play",
                "\u041e\u0431\u043b\u0430\u0447\u043d\u044b\u0435 \u0438\u0433\u0440\u044b \u043d\u0430 \u0422\u0412",
                R.drawable.ic_hub_cloud, au.g(4278220799L), new ListAction(vkList), R.drawable.ic_app_vkplay);

        List bxcList = pg.z("com.redphx.betterxc");
        // This is one of two cloud items, with yagames, that pass null as the second drawable.
        cloudItems[3] = new HubItem("bxcloud", "Better xCloud",
                "Xbox Cloud Gaming",
                R.drawable.ic_hub_cloud, au.g(4279270416L), new ListAction(bxcList), null);

        List gfnList = pg.z("com.nvidia.geforcenow");
        cloudItems[4] = new HubItem("gfn", "GeForce NOW",
                "\u041e\u0431\u043b\u0430\u043a\u043e NVIDIA",
                R.drawable.ic_hub_cloud, au.g(4285970688L), new ListAction(gfnList), R.drawable.ic_app_gfn);

        List yagamesList = pg.z("ru.yandex.games.tv");
        cloudItems[5] = new HubItem("yagames", "Яндекс Игры",
                "\u0418\u0433\u0440\u044b \u0431\u0435\u0437 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0438",
                R.drawable.ic_hub_cloud, au.g(4294286859L), new ListAction(yagamesList), null);

        List cloudGaming = pg.A(cloudItems);
        HubCategory cloudGamingCategory = new HubCategory("cloud", "Облачный гейминг", cloudGaming);

        // gpad and boost both use singleton source objects instead of a ListAction and share the
        // au.g argument 4280472558L.
        HubItem gpad = new HubItem("gpad", "G-Pad",
                "\u0422\u0435\u043b\u0435\u0444\u043e\u043d \u2014 \u0433\u0435\u0439\u043c\u043f\u0430\u0434: \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0430 \u043f\u043e QR",
                R.drawable.ic_hub_gpad, au.g(4280472558L), GpadSource.INSTANCE, null);
        HubItem boost = new HubItem("boost", "Game Booster",
                "\u041e\u0447\u0438\u0441\u0442\u043a\u0430 \u043f\u0430\u043c\u044f\u0442\u0438 \u043f\u0435\u0440\u0435\u0434 \u0438\u0433\u0440\u043e\u0439",
                R.drawable.ic_hub_boost, au.g(4280472558L), BoostSource.INSTANCE, null);

        List keysList = pg.z("com.greenline.keys");
        HubItem greenlineKeys = new HubItem("greenline_keys", "GreenLine Keys",
                "\u0418\u0433\u0440\u043e\u0432\u043e\u0439 \u0440\u0435\u0436\u0438\u043c \u043f\u0443\u043b\u044c\u0442\u0430",
                R.drawable.ic_hub_remote, au.g(4280468830L), new ListAction(keysList), null);

        List systemTools = pg.A(new HubItem[]{gpad, boost, greenlineKeys});
        HubCategory systemToolsCategory = new HubCategory("system", "Система", systemTools);

        // Guide items carry a ReadingStatus built from a short key (gpad, stream, psp, roms), and
        // each key matches the suffix of the item id. None of the guide items has a second
        // drawable.
        HubItem guideGpad = new HubItem("guide_gpad", "Телефон как джойстик",
                "G-Pad \u043f\u043e Bluetooth \u0437\u0430 \u043c\u0438\u043d\u0443\u0442\u0443",
                R.drawable.ic_hub_book, au.g(4280468830L), new ReadingStatus("gpad"), null);
        HubItem guideStream = new HubItem("guide_stream", "Стриминг с ПК",
                "Apollo + Artemis: \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430",
                R.drawable.ic_hub_book, au.g(4294286859L), new ReadingStatus("stream"), null);
        HubItem guidePsp = new HubItem("guide_psp", "Игры PSP",
                "ISO, \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 PPSSPP",
                R.drawable.ic_hub_book, au.g(4284524026L), new ReadingStatus("psp"), null);
        HubItem guideRoms = new HubItem("guide_roms", "Ретро-игры (ROM)",
                "\u041a\u0443\u0434\u0430 \u043a\u043b\u0430\u0441\u0442\u044c \u0438\u0433\u0440\u044b \u0438 \u043a\u0430\u043a \u0437\u0430\u043f\u0443\u0441\u043a\u0430\u0442\u044c",
                R.drawable.ic_hub_book, au.g(4289170426L), new ReadingStatus("roms"), null);

        List guideItems = pg.A(new HubItem[]{guideGpad, guideStream, guidePsp, guideRoms});
        HubCategory guideCategory = new HubCategory("guide", "Инструкции", guideItems);

        // The categories field can only be assigned here, after every item and category above
        // exists, because all of them are locals of this initializer.
        categories = pg.A(new HubCategory[]{hubCategory, pcStreamingCategory, cloudGamingCategory,
                systemToolsCategory, guideCategory});
        // Assigned last so that the aliases hold the very same objects as retroArchCores and
        // categories.
        a = retroArchCores;
        b = categories;
    }
}
