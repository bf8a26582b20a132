/*
 * Tests of PolicyActivity, OptionActivity and ShareAppActivity. Policy pages are checked for
 * title, loaded address and the JavaScript bridge they expose, and the bundled assets are read to
 * confirm they use that bridge. Feedback is checked against blank input and its delayed finish,
 * driven by advancing the main looper's clock. The share screen's QR bitmap is decoded with ZXing
 * and compared to the download link.
 */
package com.renvato.desbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvato.desbt.ui.activity.OptionActivity;
import com.renvato.desbt.ui.activity.PolicyActivity;
import com.renvato.desbt.ui.activity.ShareAppActivity;
import com.yuli.shijingdituo.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Policy pages, feedback and sharing the app.
 */
public class PagesTest extends AppTestBase {

    @Test
    public void policyPagesLoadTheirDocumentWithTheAppsDetails() throws Exception {
        String[] titles = {"用户协议", "隐私政策", "用户协议和隐私政策"};
        String[] urls = {"file:///android_asset/user_agreement.html",
                "http://privacy.app.example/earthdq.html?n=实景地图&gs=街景地图工作室&qq=10001",
                "file:///android_asset/user_agreement_and_privacy.html"};
        // type runs from 1 to 3 and indexes titles and urls at type - 1.
        for (int type = 1; type <= 3; type++) {
            PolicyActivity policy = open(PolicyActivity.class, new Intent().putExtra("type", type));
            assertEquals(titles[type - 1], policy.viewBinding.tvTitle.getText().toString());
            ShadowWebView page = shadowOf((WebView) policy.findViewById(R.id.webView));
            assertEquals(urls[type - 1], page.getLastLoadedUrl());
            // Each page exposes the bridge under "DuanZiObject"; its QQ getter returns the same
            // value that the remote page gets in its query.
            PolicyActivity.AppInfoBridge bridge = (PolicyActivity.AppInfoBridge) page.getJavascriptInterface("DuanZiObject");
            assertEquals("10001", bridge.getKefuQQ());
        }
        // Both bundled pages mention the bridge name, so the interface serves the local pages as
        // well.
        for (String asset : new String[]{"user_agreement.html", "user_agreement_and_privacy.html"}) {
            assertTrue(new String(policyAsset(asset), "UTF-8").contains("DuanZiObject"));
        }
    }

    private static byte[] policyAsset(String name) throws Exception {
        // try-with-resources closes the asset stream even when reading fails.
        try (java.io.InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void feedbackRefusesBlankTextAndThanksAfterTwoSeconds() {
        OptionActivity option = open(OptionActivity.class, new Intent());
        // Whitespace-only text counts as blank and gets a snackbar instead of a submission.
        option.viewBinding.etContent.setText("   ");
        option.viewBinding.btCommit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = option.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("请输入反馈内容", snackbar.getText().toString());

        option.viewBinding.etContent.setText("地图很好用");
        option.viewBinding.btCommit.performClick();
        // A valid submission finishes after a delay between 1.5 s and 2.1 s: the activity is still
        // open at 1500 ms and, 600 ms later, has shown the thank-you toast and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(option.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("提交成功，谢谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(option.isFinishing());
    }

    @Test
    public void shareShowsAQrCodeOfTheDownloadLink() throws Exception {
        ShareAppActivity share = open(ShareAppActivity.class, new Intent());
        // The QR image's pixels are copied into an ARGB array and decoded by ZXing; the text must
        // equal the download link.
        Bitmap qr = ((BitmapDrawable) share.viewBinding.ivQrCode.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://download.app.example/jiejing.apk", link);
    }
}
