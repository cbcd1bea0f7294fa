package core.common.data;

/**
 * State shared by every screen: the step count that decides when an interstitial shows, and the
 * quiz that Aidse asks.
 */
public class AdCounter
{
    /**
     * Raised by each counted step on any screen; an interstitial shows when it is a multiple of 4
     * before the raise.
     */
    public static int count = 0;

    /**
     * Each entry is "question_choice_choice_hint": Aidse splits it on "_" and shows the hint when
     * submit is pressed with no choice made.
     */
    public static String[] questions = {
            "What is an APK file?_An Android app package_A photo album_Hint: Android installs apps from it.",
            "Which tool can open an APK file to show its contents?_A Zip program_A music player_Hint: an APK is a compressed archive.",
            "Where do most people download mobile apps from?_An app store_A printer_Hint: it is where apps are listed and reviewed.",
            "Can a native Android app run on an Apple phone?_No_Yes_Hint: native apps target one mobile platform."
    };
}
