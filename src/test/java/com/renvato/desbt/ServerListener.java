package com.renvato.desbt;

import com.renvato.server.AppServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the app's server stand-in before the first test, at the address the manifest's
 * API_BASE_URL setting gives the app.
 */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // android:value must follow the API_BASE_URL name with only whitespace between them; any
        // other attribute order finds no match and stops the run here.
        Matcher m = Pattern.compile("\"API_BASE_URL\"\\s+android:value=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) {
            throw new IllegalStateException("API_BASE_URL missing from the manifest");
        }
        AppServer.start(m.group(1));
    }
}
