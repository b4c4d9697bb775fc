/*
 * Runs aapt on target/app.ap_ to check that every R id names its packaged resource, and that the
 * main layout's WebView and ProgressBar reference the webview and progressBar ids.
 */
package com.ralnerex.science31289;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RTest {

    private static String aapt(String args) throws Exception {
        // Splits on single spaces, so arguments cannot contain spaces; only standard output is
        // read.
        return new String(new ProcessBuilder(("aapt dump " + args).split(" ")).start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Dots become underscores so the package name matches the underscored form in each entry
        // below.
        String dump = aapt("resources target/app.ap_").replace('.', '_');
        for (var type : R.class.getDeclaredClasses()) {
            for (var id : type.getDeclaredFields()) {
                String entry = String.format("0x%08x com_ralnerex_science31289:%s/%s:",
                        id.getInt(null), type.getSimpleName(), id.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
        String tree = aapt("xmltree target/app.ap_ res/layout/activity_main.xml");
        // The WebView id must appear before the ProgressBar id.
        assertTrue(tree, tree.matches(String.format("(?s).*WebView[^E]*=@0x%08x.*ProgressBar[^E]*=@0x%08x.*",
                R.id.webview, R.id.progressBar)));
    }
}
