/*
 * Robolectric test that both activities keep the banner container hidden until an ad loads, and
 * then pass lifecycle calls to the AdView, which reloads only after a failed load. The AdView logs
 * each call under the tag "Ads". adCalls reads and clears that log, so each assertion sees only
 * the calls made since the previous read.
 */
package ua.evraren.alex1001000.capacitorconnect;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    private static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            calls.add(item.msg);
        }
        // Clearing the log means the next read returns only newer entries.
        ShadowLog.clear();
        return calls;
    }

    private static void checkBanner(ActivityController<? extends Activity> controller) {
        Activity activity = controller.create().get();
        View banner = activity.findViewById(R.id.LinLayAdview);
        assertEquals(View.GONE, banner.getVisibility());
        controller.start().resume();
        // loadAd posts onAdLoaded to the main looper, so the banner turns visible only after the
        // looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());

        // Drops the calls made during startup so the next read holds only the pause and resume
        // pair.
        adCalls();
        controller.pause().resume();
        assertEquals(List.of("banner pause", "banner resume"), adCalls());
        // The listener is taken from the AdView's private field to simulate a no-fill failure;
        // after it, the next resume is expected to add a loadAd call.
        AdListener listener = ReflectionHelpers.getField(activity.findViewById(R.id.adView), "adListener");
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        controller.pause().resume();
        assertEquals(List.of("banner pause", "banner resume", "banner loadAd"), adCalls());
        controller.pause().stop().destroy();
        assertEquals(List.of("banner pause", "banner destroy"), adCalls());
    }

    @Test
    public void bannerShowsWhenLoadedAndReloadsAfterFailure() {
        // Both activities must behave alike; MainActivity is built from the Intent that a real
        // grid tap sends.
        checkBanner(Robolectric.buildActivity(StartActivity.class));
        checkBanner(Robolectric.buildActivity(MainActivity.class,
                StartActivityTest.tap(Robolectric.setupActivity(StartActivity.class), 0)));
    }
}
