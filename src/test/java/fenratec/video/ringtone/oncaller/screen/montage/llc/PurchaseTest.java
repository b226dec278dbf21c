/*
 * Exercises the purchase screen: which answers passed to its method s set the bought flag in
 * preferences and open MainActivity. Each answer is an f_2 carrying a code, plus a list of
 * Purchase objects. It also checks that buying with no product, closing the screen and following
 * the terms link each lead where expected.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import g1.f_2;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly set-up screen.
     */
    final Fenratec_Activity_Purchase activity = Robolectric.buildActivity(Fenratec_Activity_Purchase.class).setup().get();

    boolean purchased() {
        // Checks only that the key is present, not its value.
        return activity.getSharedPreferences("Full_Screen_Video_Ringtone", 0).contains("video_purchase_google_remove_ads");
    }

    String opened() {
        // Idles first so a launch posted to the main thread is counted. Null means nothing was
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static f_2 result(int code) {
        f_2 result = new f_2();
        result.a = code;
        return result;
    }

    static Purchase purchase(String id, int state, boolean acknowledged) throws Exception {
        // Builds a Purchase from JSON with the given product, state and acknowledged flag, and a
        // fixed token.
        return new Purchase("{\"productId\":\"" + id + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + ",\"purchaseToken\":\"t\"}");
    }

    @Test
    public void unpaidAndBuyFindsNoProduct() {
        assertFalse(purchased());
        // With no product found, the buy button opens nothing and sets no flag.
        activity.findViewById(R.id.buy_now).performClick();
        assertNull(opened());
        assertFalse(purchased());
    }

    @Test
    public void ownedPurchaseSetsFlagAndOpensMain() throws Exception {
        // Code 0 with an acknowledged remove_ads_videoringtone purchase in state 0 sets the flag
        // and opens MainActivity.
        activity.s(result(0), Arrays.asList(purchase("remove_ads_videoringtone", 0, true)));
        assertTrue(purchased());
        assertEquals(MainActivity.class.getName(), opened());
    }

    @Test
    public void alreadyOwnedAnswerSetsFlag() {
        // Code 7 with no list at all also sets the flag.
        activity.s(result(7), null);
        assertTrue(purchased());
        assertEquals(MainActivity.class.getName(), opened());
    }

    @Test
    public void otherPendingOrUnacknowledgedPurchasesCountNothing() throws Exception {
        // the unacknowledged one can't be acknowledged: no billing service here
        activity.s(result(0), Arrays.asList(purchase("other", 0, true),
                purchase("remove_ads_videoringtone", 4, true), purchase("remove_ads_videoringtone", 0, false)));
        // None of these counts: a different product, state 4, or a purchase that is not
        // acknowledged.
        assertFalse(purchased());
        assertNull(opened());
    }

    @Test
    public void closeOpensMain() {
        activity.findViewById(R.id.img_close_activity).performClick();
        assertEquals(MainActivity.class.getName(), opened());
    }

    @Test
    public void termsLinkOpensPolicy() {
        TextView terms = activity.findViewById(R.id.txt_terms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals(PolicyApp.class.getName(), opened());
    }
}
