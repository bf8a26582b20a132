package com.renvato.desbt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvato.net.BaseDto;
import com.renvato.net.CacheUtils;
import com.renvato.net.HttpUtils;
import com.renvato.net.common.CommonApiService;
import com.renvato.net.common.dto.CreateOrderDto;
import com.renvato.net.constants.PayTypeEnum;
import com.renvato.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs each test on the app as it starts (BaseApplication logged in to the server stand-in) and
 * closes the screens it opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Holds the controllers created by open, in the order they were opened. A screen built
     * straight from Robolectric.buildActivity is not listed here, so the test that built it must
     * destroy it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void loggedIn() throws Exception {
        // Login counts as done once "loginDate" reads as something other than the default passed
        // to get; only then do tests that depend on cached login data start.
        await(() -> !"".equals(SharePreferenceUtils.get("loginDate", "")));
    }

    @After
    public void closeScreens() {
        // Each recorded screen gets its destroy lifecycle before the next test runs.
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
    }

    /**
     * Runs the main looper until the condition holds; network replies arrive from worker threads.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give about 10 s, which matches the failure text; the time
        // spent idling is not counted. The condition is checked after each idle, so results posted
        // to the main looper count.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // Reached only when every one of the 500 checks returned false.
        fail("condition not reached in 10 s");
    }

    /**
     * Marks an order paid on the server stand-in that ServerListener started outside the sandbox.
     */
    public static void markPaid(String orderNo) throws Exception {
        // Loading through the system class loader reaches the class that ServerListener started. A
        // copy loaded inside the sandbox would have separate static state. markPaid is static,
        // hence the null target.
        ClassLoader.getSystemClassLoader().loadClass("com.renvato.server.AppServer")
                .getMethod("markPaid", String.class).invoke(null, orderNo);
    }

    /**
     * Buys VIP the way a paid order does: an order, paid on the server, then the user's features.
     */
    public static void becomeVip() throws Exception {
        // These calls return their response directly on the test thread, so the order exists and
        // is paid before the features are fetched.
        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        markPaid(api.createOrder(new CreateOrderDto(1, PayTypeEnum.ALIPAY_APP)).getData().getOrderNo());
        // The fetched features are written into the cached login data, which is where
        // CacheUtils.canUse looks for them (see NetRulesTest). Without this step the app would
        // still see the user as not VIP.
        CacheUtils.getLoginData().setUserFeatures(api.userFeatures(new BaseDto()).getData());
    }

    /**
     * setup drives the activity through create, start and resume, so its views and fragments exist
     * on return. Registering the controller makes closeScreens destroy it.
     */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Opens the screen that the given one started, as Android would.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext(Activity from, Class<T> expected) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be consumed once, and null means nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        // The comparison is by component class name; the failure reports the screen that actually
        // started.
        if (!next.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + next.getComponent().getClassName());
        }
        // The same intent is reused so the new screen receives the extras its caller put in.
        return open(expected, next);
    }

    protected static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Looks up by a tag equal to the fragment's simple class name. It gives null when no
        // fragment was added under that tag.
        return activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /**
     * Binds a row of the list as it would be shown and taps it.
     */
    protected static void tapRow(RecyclerView list, int position) {
        // The click goes to a freshly bound holder, not a view attached to the list, so it fires
        // whatever listener the adapter sets in binding. Idling then runs the work that the click
        // posted.
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String rowText(RecyclerView list, int position) {
        // Reads the tvName label of a freshly bound row; the row layout must contain that id.
        return ((TextView) row(list, position).findViewById(com.yuli.shijingdituo.R.id.tvName)).getText().toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        // Raw types let any adapter be driven regardless of its holder type.
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for the row's own view type, so mixed layouts bind correctly. The
        // holder is never attached to the RecyclerView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The message of the latest dialog, "" when none is showing.
     */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, which also counts as no message.
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        // android.R.id.message is where AlertDialog puts its message; a dialog without that view
        // also gives "".
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    protected static void confirmDialog() {
        // android.R.id.button1 is the AlertDialog positive button. A dialog must have been shown,
        // otherwise getLatestDialog returns null.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the activity's last permission request as the system does.
     */
    protected static void answerPermissions(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Activity ignores new permission requests while this flag is set; clearing it lets the
        // screen ask again later in the same test.
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        // Every requested permission gets the same answer, e.g. 0 (PERMISSION_GRANTED) or -1
        // (PERMISSION_DENIED).
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean loadMoreOn(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        // Reads a private field of the layout through reflection.
        return ReflectionHelpers.getField(layout, "mEnableLoadMore");
    }

    protected static void grantLocation() {
        // Granting both permissions on the application shadow makes permission checks report them
        // as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
