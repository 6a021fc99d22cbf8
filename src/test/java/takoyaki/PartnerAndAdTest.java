/*
 * Drives the locale, partner-game, banner and offerwall paths from an engine thread and compares
 * what the engine hears, as call strings recorded by ShadowJniObject. heard clears that list
 * first, so each assertion sees only the effects of one call. install adds a partner package to
 * the shadow package manager, which is where the activity's installed check finds it. The default
 * locale is put back after each test.
 */
package takoyaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.meteps.Meteps;
import com.seltenia.JniObject;
import com.seltenia.takoyakiActionPay.data.PurchaseData;

import engine.ShadowJniObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PartnerAndAdTest extends GameTest {
    /**
     * Captured when the test instance is built, before any test changes it.
     */
    final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    void install(int partner) {
        PackageInfo info = new PackageInfo();
        info.packageName = PurchaseData.PACKAGE_NAME[partner];
        shadowOf(game.getPackageManager()).installPackage(info);
    }

    List<String> heard(Runnable engineCall) throws InterruptedException {
        ShadowJniObject.calls.clear();
        fromEngine(engineCall);
        return ShadowJniObject.calls;
    }

    @Test
    public void languageAndCountryReachTheEngine() throws Exception {
        // Each row gives a locale tag, the expected language number and the expected country flag;
        // only ko-KR gives country 1.
        String[][] cases = {{"ko-KR", "0", "1"}, {"ja-JP", "2", "0"}, {"zh-CN", "3", "0"}, {"en-US", "1", "0"}};
        for (String[] c : cases) {
            Locale.setDefault(Locale.forLanguageTag(c[0]));
            // The engine hears only setLanguage; the number given to setLanguageNum is checked
            // through its getter on the next line.
            assertEquals(Collections.singletonList("setLanguage(" + c[1] + ")"), heard(() -> JniObject.doSetLanguage(0)));
            assertEquals(Integer.parseInt(c[1]), JniObject.getLanguageNum());
            assertEquals(Collections.singletonList("setCountry(" + c[2] + ")"), heard(() -> JniObject.doAdGameCountryCheck(0)));
        }
    }

    @Test
    public void moreGamesOpensTheStoreForTheCountry() throws Exception {
        Locale.setDefault(Locale.CHINA);
        fromEngine(() -> JniObject.doMoreGame(0));
        // A China locale must start callShop's China address and the US locale the store search.
        assertEquals(Uri.parse("http://wapgame.189.cn/hd/yx?CAF=20110041"), started().getData());
        Locale.setDefault(Locale.US);
        fromEngine(() -> JniObject.doMoreGame(0));
        assertEquals(Uri.parse("market://search?q=pub:Seltenia"), started().getData());
    }

    @Test
    public void anInstalledPartnerGameGivesItsGoldOnce() throws Exception {
        String[] gifts = {"setPackage(150)", "setPackageT2(100)", "setPackageT3(100)"};
        for (int n = 0; n < gifts.length; n++) {
            final int partner = n;
            // Yes on the offer opens the partner's store address and arms the check; before the
            // install the check must report nothing.
            press(popup(() -> JniObject.doFreePopup(partner)), DialogInterface.BUTTON_POSITIVE);
            assertEquals(Uri.parse(PurchaseData.PACKAGE_URL[n]), started().getData());
            assertEquals(Collections.emptyList(), heard(() -> JniObject.doFreeCheck(0)));
            install(n);
            // After the install the gift is heard exactly once, and the next check is silent
            // because the flag was cleared.
            assertEquals(Collections.singletonList(gifts[n]), heard(() -> JniObject.doFreeCheck(0)));
            assertEquals(Collections.emptyList(), heard(() -> JniObject.doFreeCheck(0)));
        }
    }

    @Test
    public void adGameCheckPicksTheFirstPartnerGameNotInstalled() throws Exception {
        install(0);
        // With partner 0 installed, the first partner missing is 1, and its gift amount follows.
        assertEquals(Arrays.asList("setAdGameSelect(1)", "setAdGameGold(100)"), heard(() -> JniObject.doAdGameCheck(0)));
        install(1);
        install(2);
        assertEquals(Collections.singletonList("setAdGameSelect(-1)"), heard(() -> JniObject.doAdGameCheck(0)));
    }

    @Test
    public void bannerAndOfferwalls() throws Exception {
        fromEngine(() -> JniObject.doAdAllHas(0));
        // Called twice; the loop below fails if a second AdView has been added.
        fromEngine(() -> JniObject.doAdAllHas(0));
        ViewGroup content = game.findViewById(android.R.id.content);
        AdView banner = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) {
                assertNull(banner);
                banner = (AdView) content.getChildAt(i);
            }
        }
        assertEquals(View.GONE, banner.getVisibility());
        Runnable[] shows = {() -> JniObject.doAdmobShow(0), () -> JniObject.doReadyAdview(0),
            () -> JniObject.doAdAllView(0), () -> JniObject.doStartAllView(0)};
        Runnable[] hides = {() -> JniObject.doAdmobHide(0), () -> JniObject.doReadyAdviewClose(0)};
        for (int i = 0; i < shows.length; i++) {
            fromEngine(shows[i]);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // i % 2 alternates the two hide calls while each of the four show calls is tried once.
            fromEngine(hides[i % hides.length]);
            assertEquals(View.GONE, banner.getVisibility());
        }

        fromEngine(() -> JniObject.doMetepsIconView(0));
        // Meteps.show must have put up a dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Meteps.addPoints(30);
        assertEquals(Collections.singletonList("setMetepsPoints(" + Meteps.getPoints() + ")"), heard(() -> JniObject.doMeteps(0)));
    }

    @Test
    public void setPackageSetsThreeFlagsAndKeepsThePopupNumber() {
        // Set before doSetPackage and expected unchanged after it.
        JniObject.setPackagePopupNum(7);
        JniObject.doSetPackage(1, 2, 3);
        assertEquals(Arrays.asList(1, 2, 3, 7), Arrays.asList(JniObject.getPackage1(), JniObject.getPackage2(),
                JniObject.getPackagePop(), JniObject.getPackagePopupNum()));
    }
}
