/*
 * Holds a fixed, in-code catalogue of step-by-step setup instructions, written in Russian, for
 * tasks that span several apps: using a phone as a gamepad, the remote's game mode, retro game
 * files, PSP images and streaming games from a PC. The data lives in one public static field that
 * is filled once, when the class is initialised, so no instance is ever needed and the abstract
 * modifier keeps the class from being created directly. Readers get the guides in the order
 * written below.
 */
package unnamed;

import java.util.List;

/**
 * Пошаговые инструкции, «как это настроить» вне отдельных программ.
 */
public abstract class SetupGuides {

    /**
     * Each of the five entries passes a short key, a title, an emoji and a list of step texts to
     * SetupGuide; the steps keep their array order, which is the order a user is meant to follow.
     * Keys must stay distinct if callers look a guide up by key, so a new entry needs an unused
     * one such as a new lowercase word.
     */
    public static final List<SetupGuide> guides = Lists.of(new SetupGuide[]{
            new SetupGuide("gpad", "Телефон как джойстик", "📱", Lists.of(new String[]{
                    "В хабе откройте карточку «G-Pad» и наведите камеру телефона на QR — G-Pad скачается с приставки.",
                    "Установите и откройте G-Pad, нажмите в нём «Bluetooth телефона» и не закрывайте страницу.",
                    "На приставке: карточка «G-Pad» → «Сопряжение Bluetooth» → «Добавить устройство» → выберите телефон.",
                    "Подтвердите код на телефоне и на приставке.",
                    "Стик увидит телефон как обычный геймпад — работает в PPSSPP, RetroArch, облачных сервисах.",
                    "Раскладка G-Pad: крестовина и стик слева, A B X Y справа, L1/L2/R1/R2 сверху, START/SELECT по центру.",
                    "В следующий раз стик подключит телефон сам — достаточно открыть G-Pad."
            })),
            new SetupGuide("keys", "Игровой режим пульта", "🎯", Lists.of(new String[]{
                    "Откройте Acme Keys из раздела «Система» на главном экране.",
                    "Включите игровой режим — кнопки пульта станут геймпадом.",
                    "Для серьёзных игр подключите Bluetooth-геймпад: Настройки → Пульты и аксессуары."
            })),
            new SetupGuide("roms", "Ретро-игры (ROM)", "📚", Lists.of(new String[]{
                    "Скопируйте игры на флешку или в память приставки — удобнее по папкам: nes, snes, gba, sega, psp…",
                    "Откройте «Мои игры» и один раз разрешите доступ к файлам.",
                    "Вкладка «Библиотека» — все найденные игры по приставкам, «Проводник» — папки и файлы.",
                    "ОК по игре запустит её: картриджи и PlayStation — в RetroArch, PSP — в PPSSPP.",
                    "Если RetroArch не открыл игру — откройте его сам и разрешите ему доступ к файлам."
            })),
            new SetupGuide("psp", "Игры PSP (PPSSPP)", "💾", Lists.of(new String[]{
                    "Скопируйте образы игр (.iso / .cso) на флешку или в память приставки, например в папку psp.",
                    "Откройте «Мои игры»: игры PSP появятся в библиотеке, ОК запустит их в PPSSPP.",
                    "Рекомендуемые настройки: рендер Vulkan, разрешение 2x PSP, пропуск кадров — авто.",
                    "Перед запуском хаб автоматически очистит память — для PSP это важно.",
                    "Золотая версия (PPSSPP Gold) тоже подхватывается карточкой."
            })),
            new SetupGuide("stream", "Стриминг игр с ПК (Apollo + Artemis)", "🌙", Lists.of(new String[]{
                    "На ПК установите Apollo — улучшенный сервер Sunshine: git.example/apollo/Apollo.",
                    "Apollo умеет виртуальный дисплей под любое разрешение ТВ и захват без подключённого монитора.",
                    "На стике откройте Artemis из раздела «Стриминг с ПК».",
                    "Artemis найдёт ПК в сети — введите PIN в веб-панели Apollo (https://localhost:47990).",
                    "Wi-Fi 5 ГГц или Ethernet — и лаг почти не чувствуется.",
                    "Альтернатива для библиотеки Steam — Steam Link."
            }))
    });
}
