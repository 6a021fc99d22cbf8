/*
 * Every recorded call lands in one static list that nothing here clears, so each test must clear
 * it before acting.
 */
package engine;

import com.seltenia.JniObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's native engine under Robolectric: a shadow of JniObject's natives. Each
 * native that the project calls records its name and argument, in order, as "name(argument)",
 * and returns its argument.
 */
@Implements(JniObject.class)
public class ShadowJniObject {
    public static final List<String> calls = new ArrayList<String>();

    static int call(String name, int value) {
        calls.add(name + "(" + value + ")");
        return value;
    }

    @Implementation
    protected static int setMetepsPoints(int value) {
        return call("setMetepsPoints", value);
    }

    @Implementation
    protected static int setCountry(int value) {
        return call("setCountry", value);
    }

    @Implementation
    protected static int setLanguage(int value) {
        return call("setLanguage", value);
    }

    @Implementation
    protected static int setAdGameSelect(int value) {
        return call("setAdGameSelect", value);
    }

    @Implementation
    protected static int setAdGameGold(int value) {
        return call("setAdGameGold", value);
    }

    @Implementation
    protected static int saveGold(int value) {
        return call("saveGold", value);
    }

    @Implementation
    protected static int setPackage(int value) {
        return call("setPackage", value);
    }

    @Implementation
    protected static int setPackageT2(int value) {
        return call("setPackageT2", value);
    }

    @Implementation
    protected static int setPackageT3(int value) {
        return call("setPackageT3", value);
    }

    @Implementation
    protected static int doPopupCheck(int value) {
        return call("doPopupCheck", value);
    }

    @Implementation
    protected static int okdoFormal(int value) {
        return call("okdoFormal", value);
    }

    @Implementation
    protected static int saveMissionOpen(int value) {
        return call("saveMissionOpen", value);
    }

    @Implementation
    protected static int okHeart(int value) {
        return call("okHeart", value);
    }

    @Implementation
    protected static int noHeartMain(int value) {
        return call("noHeartMain", value);
    }

    @Implementation
    protected static int okHeartPurchase(int value) {
        return call("okHeartPurchase", value);
    }

    @Implementation
    protected static int okGameContinue(int value) {
        return call("okGameContinue", value);
    }

    @Implementation
    protected static int okGookChoice(int value) {
        return call("okGookChoice", value);
    }

    @Implementation
    protected static int okTakoLockOpen(int value) {
        return call("okTakoLockOpen", value);
    }

    @Implementation
    protected static int upgradeShop(int value) {
        return call("upgradeShop", value);
    }

    @Implementation
    protected static int itemShopGoldShop(int value) {
        return call("itemShopGoldShop", value);
    }

    @Implementation
    protected static int upgradeGoldShop(int value) {
        return call("upgradeGoldShop", value);
    }

    @Implementation
    protected static int goldShop(int value) {
        return call("goldShop", value);
    }

    @Implementation
    protected static int exitGame(int value) {
        return call("exitGame", value);
    }

    @Implementation
    protected static int aviewOk(int value) {
        return call("aviewOk", value);
    }

    @Implementation
    protected static int soundPauseMusic(int value) {
        return call("soundPauseMusic", value);
    }

    @Implementation
    protected static int soundResumeMusic(int value) {
        return call("soundResumeMusic", value);
    }
}
